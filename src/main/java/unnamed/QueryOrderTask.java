/*
 * Runnable queued by PaymentService.requestOrderPay; the call it makes is ContentApi.recordAdClick
 * with its four strings, and it reports the outcome through an optional ResultCallback.
 */
package unnamed;

import java.util.HashMap;

class QueryOrderTask implements Runnable {
    final PaymentService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3, arg4;

    QueryOrderTask(PaymentService owner, ResultCallback listener, String arg1, String arg2, String arg3, String arg4) {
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
        HashMap<String, Object> result = ContentApi.recordAdClick(arg1, arg2, arg3, arg4);
        if (listener != null) {
            // An empty map is reported as onFailure, the same as a null one.
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
