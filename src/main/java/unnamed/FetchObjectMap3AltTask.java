/*
 * Calls ApiClient2.getWords with three strings on the thread that runs it, and surrounds the
 * blocking call with callback events: onStart before, then onSuccess for a non-empty map or
 * onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap3AltTask implements Runnable {
    final MapRequestQueue owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;

    FetchObjectMap3AltTask(MapRequestQueue owner, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // A null callback skips every notification but still performs the request.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient2.getWords(this.arg1, this.arg2, this.arg3);
        if (this.callback != null) {
            // An empty map is routed to onFailure, the same as null.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
