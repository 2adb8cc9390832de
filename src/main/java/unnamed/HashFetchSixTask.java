/*
 * Runnable that ApiClient.fetchMapSixArgs queues. run reports onStart, calls
 * PaymentRequests.createPayment with itemKey and str1 to str5 in that order, and reports the
 * resulting string map.
 */
package unnamed;

import java.util.HashMap;

class HashFetchSixTask implements Runnable {
    final ApiClient owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;
    final String arg6;

    HashFetchSixTask(ApiClient owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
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
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, String> map = PaymentRequests.createPayment(arg1, arg2, arg3, arg4, arg5, arg6);
        if (callback != null) {
            // Empty counts as failure: a map with zero entries calls onFailure, so onSuccess never
            // receives an empty map.
            if (map != null && !map.isEmpty()) {
                callback.onSuccess(map);
            } else {
                callback.onFailure();
            }
        }
    }
}
