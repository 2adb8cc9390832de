/*
 * Calls ApiClient2.getUnreadCount with three strings on the thread that runs it, bracketed by
 * callback events: onStart before, then onSuccess for a non-empty map or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMap3Task implements Runnable {
    final MapRequestQueue owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;

    FetchStringMap3Task(MapRequestQueue owner, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // The request is made even when no callback was supplied.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, String> result = ApiClient2.getUnreadCount(this.arg1, this.arg2, this.arg3);
        if (this.callback != null) {
            // An empty map counts as failure, just like null.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
