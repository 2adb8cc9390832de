/*
 * Calls ApiClient2.getQuestion with three strings on the thread that runs it, and notifies an
 * optional callback with onStart before the call and onSuccess or onFailure after it.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap3Task implements Runnable {
    final MapRequestQueue owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;

    FetchObjectMap3Task(MapRequestQueue owner, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // Without a callback the request still happens and its result is dropped.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient2.getQuestion(this.arg1, this.arg2, this.arg3);
        if (this.callback != null) {
            // A null or empty map takes the onFailure branch.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
