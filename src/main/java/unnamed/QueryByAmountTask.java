/*
 * Runnable queued by PaymentService.requestPaymentsByAmount that calls ContentApi.getGreetingUsers
 * with three strings and an int, then sends an optional ResultCallback onSuccess for a non-empty
 * map and onFailure otherwise, after an initial onStart.
 */
package unnamed;

import java.util.HashMap;

class QueryByAmountTask implements Runnable {
    final PaymentService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3;
    final int arg4;

    QueryByAmountTask(PaymentService owner, ResultCallback listener, String arg1, String arg2, String arg3, int arg4) {
        this.owner = owner;
        this.listener = listener;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // A null listener is allowed: each callback is guarded, and the request runs regardless.
        if (listener != null) {
            listener.onStart();
        }
        HashMap<String, Object> result = ContentApi.getGreetingUsers(arg1, arg2, arg3, arg4);
        if (listener != null) {
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
