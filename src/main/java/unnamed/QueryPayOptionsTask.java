/*
 * Runnable queued by PaymentService.requestPayOptions that calls ContentApi.getCoinRank with four
 * strings; unlike the other tasks it handles a map of string values, matching the HashMap<String,
 * String> callback that method accepts.
 */
package unnamed;

import java.util.HashMap;

class QueryPayOptionsTask implements Runnable {
    final PaymentService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3, arg4;

    QueryPayOptionsTask(PaymentService owner, ResultCallback listener, String arg1, String arg2, String arg3, String arg4) {
        this.owner = owner;
        this.listener = listener;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }
        HashMap<String, String> result = ContentApi.getCoinRank(arg1, arg2, arg3, arg4);
        if (listener != null) {
            // An empty map is reported as onFailure, the same as null.
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
