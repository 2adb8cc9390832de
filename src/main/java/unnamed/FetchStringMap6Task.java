/*
 * Calls ApiClient2.submitAnswer with six strings, passed in constructor order, on whatever thread
 * runs this task. An optional callback receives onStart before the blocking call and onSuccess or
 * onFailure after it.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMap6Task implements Runnable {
    final MapRequestQueue manager;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;
    final String arg6;

    FetchStringMap6Task(MapRequestQueue manager, ResultCallback callback, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        this.manager = manager;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public void run() {
        // The null guard lets the task run without a listener; the request is still sent.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, String> result = ApiClient2.submitAnswer(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6);
        if (this.callback != null) {
            // An empty result map is reported as failure, the same as null, so onSuccess always
            // gets at least one entry.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
