/*
 * Calls ApiClient2.getUsersByType with four strings on the thread running it, and tells an
 * optional callback onStart beforehand and onSuccess or onFailure afterwards.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap4Task implements Runnable {
    final MapRequestQueue owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchObjectMap4Task(MapRequestQueue owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // Without a callback the request is still sent and its result goes nowhere.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient2.getUsersByType(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // A null or empty map counts as failure, so onSuccess always receives at least one
            // entry.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
