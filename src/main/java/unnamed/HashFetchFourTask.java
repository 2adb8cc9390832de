/*
 * Runnable that ApiClient.fetchObjectMapFourArgs queues. run reports onStart, calls
 * PaymentRequests.getPaymentList with the four stored strings in order, then reports the map.
 */
package unnamed;

import java.util.HashMap;

class HashFetchFourTask implements Runnable {
    final ApiClient owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    HashFetchFourTask(ApiClient owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, Object> map = PaymentRequests.getPaymentList(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // Null and empty results both go to onFailure, which takes no argument, so the
            // callback cannot tell them apart.
            if (map != null && !map.isEmpty()) {
                callback.onSuccess(map);
            } else {
                callback.onFailure();
            }
        }
    }
}
