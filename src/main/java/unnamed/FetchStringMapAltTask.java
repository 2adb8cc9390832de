/*
 * Calls ApiClient2.getUserTags with four strings in constructor order, on whatever thread runs
 * this task. An optional callback is told onStart before the call and onSuccess or onFailure after
 * it.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapAltTask implements Runnable {
    final MapRequestQueue manager;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchStringMapAltTask(MapRequestQueue manager, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.manager = manager;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // Without a callback the request still runs and its result is dropped.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, String> result = ApiClient2.getUserTags(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // A null or empty map takes the onFailure branch, so onSuccess never sees zero
            // entries.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
