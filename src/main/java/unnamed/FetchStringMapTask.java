/*
 * Calls ApiClient2.followUser with four strings in constructor order on the running thread. An
 * optional callback is told onStart before the call and onSuccess or onFailure after it.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapTask implements Runnable {
    final MapRequestQueue manager;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchStringMapTask(MapRequestQueue manager, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.manager = manager;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // The request is sent even when no callback was supplied.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, String> result = ApiClient2.followUser(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // An empty map counts as failure, the same as null, so onSuccess always gets at least
            // one entry.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
