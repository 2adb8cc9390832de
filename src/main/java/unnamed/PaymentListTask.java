/*
 * Runnable built with a ProfileService rather than a PaymentService; it calls
 * UserApi3.getRecommendUsers with five strings and an int and reports through an optional
 * ResultCallback.
 */
package unnamed;

import java.util.HashMap;

class PaymentListTask implements Runnable {
    final ProfileService owner;
    final ResultCallback listener;
    final String arg1, arg2, arg3, arg4, arg5;
    final int arg6;

    PaymentListTask(ProfileService owner, ResultCallback listener, String arg1, String arg2, String arg3, String arg4, String arg5, int arg6) {
        this.owner = owner;
        this.listener = listener;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.onStart();
        }
        HashMap<String, Object> result = UserApi3.getRecommendUsers(arg1, arg2, arg3, arg4, arg5, arg6);
        if (listener != null) {
            // When a listener is set, onStart always precedes this check and exactly one of
            // onSuccess or onFailure follows it; an empty map counts as failure.
            if (result != null && !result.isEmpty()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure();
            }
        }
    }
}
