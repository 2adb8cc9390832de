/*
 * Runnable queued by PaymentService.requestPayCreate that runs ContentApi.getRankedPersons with
 * its five stored strings and reports through an optional ResultCallback: onStart first, then
 * onSuccess with a non-empty map or onFailure.
 */
package unnamed;

import java.util.HashMap;

class PayCreateTask implements Runnable {
    final PaymentService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3, arg4, arg5;

    PayCreateTask(PaymentService owner, ResultCallback listener, String arg1, String arg2, String arg3, String arg4, String arg5) {
        this.owner = owner;
        this.listener = listener;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public void run() {
        // With no listener the call still runs and its result is discarded.
        if (listener != null) {
            listener.onStart();
        }
        HashMap<String, Object> result = ContentApi.getRankedPersons(arg1, arg2, arg3, arg4, arg5);
        if (listener != null) {
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
