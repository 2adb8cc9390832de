/*
 * Fetches through ApiClient4.getReceivedGifts using four strings and delivers the outcome to an
 * optional callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskG implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;

    ObjectMapTaskG(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3, String arg4)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        this.arg4 = arg4;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, Object> result = ApiClient4.getReceivedGifts(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // The check sits inside the null-callback guard, so without a callback the result is
            // discarded after the call.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
