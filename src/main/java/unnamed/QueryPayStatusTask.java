/*
 * Runnable queued by PaymentService.requestPayStatus that runs ContentApi.getUserList with three
 * strings and passes the outcome to an optional ResultCallback.
 */
package unnamed;

import java.util.HashMap;

class QueryPayStatusTask implements Runnable {
    final PaymentService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3;

    QueryPayStatusTask(PaymentService owner, ResultCallback listener, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.listener = listener;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }
        HashMap<String, Object> result = ContentApi.getUserList(arg1, arg2, arg3);
        if (listener != null) {
            // onSuccess fires only for a non-null, non-empty map; every other reply, null
            // included, leads to onFailure.
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
