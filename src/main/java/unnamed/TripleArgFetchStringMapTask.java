/*
 * Runs ApiClient4.takeCoin with the captured url, key and token. An optional ResultCallback is
 * told when the call starts, then receives onSuccess with a non-empty string map or onEmpty for a
 * null or empty one.
 */
package unnamed;

import java.util.HashMap;

class TripleArgFetchStringMapTask implements Runnable {
    final ResultCallback callback;
    final String url;
    final String key;
    final String token;
    final ApiService owner;

    TripleArgFetchStringMapTask(ApiService ownerArg, ResultCallback callbackArg, String urlArg, String keyArg, String tokenArg) {
        this.owner = ownerArg;
        this.callback = callbackArg;
        this.url = urlArg;
        this.key = keyArg;
        this.token = tokenArg;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }

        HashMap<String, String> result = ApiClient4.takeCoin(this.url, this.key, this.token);

        // Callbacks fire on whichever thread runs this task. Null and empty results both go to
        // onEmpty.
        if (this.callback != null) {
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onEmpty();
            }
        }
    }
}
