/*
 * Runnable that ApiClient.postMapSixArgs queues. run calls PaymentRequests.createOrder with the
 * six stored strings in order and reports the string map through the callback.
 */
package unnamed;

import java.util.HashMap;

class HashPostSixTask implements Runnable {
    final ApiClient owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;
    final String arg6;

    HashPostSixTask(ApiClient owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public void run() {
        // Each callback call is guarded on its own, so with a null callback the request still runs
        // and its result is discarded.
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, String> map = PaymentRequests.createOrder(arg1, arg2, arg3, arg4, arg5, arg6);
        if (callback != null) {
            if (map != null && !map.isEmpty()) {
                callback.onSuccess(map);
            } else {
                callback.onFailure();
            }
        }
    }
}
