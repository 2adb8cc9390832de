/*
 * Runnable queued by PaymentService.requestPaymentsWithFrom that calls ContentApi.getRankList with
 * four strings and the int, bracketing the call with optional ResultCallback events.
 */
package unnamed;

import java.util.HashMap;

class PayWithFromTask implements Runnable {
    final PaymentService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3, arg4;
    final int arg5;

    PayWithFromTask(PaymentService owner, ResultCallback listener, String arg1, String arg2, String arg3, String arg4, int arg5) {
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
        if (listener != null) {
            listener.onStart();
        }
        HashMap<String, Object> result = ContentApi.getRankList(arg1, arg2, arg3, arg4, arg5);
        if (listener != null) {
            // Success needs a non-null map with at least one entry; anything else, including a
            // null reply, triggers onFailure.
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
