/*
 * Runs ApiClient4.uploadFace with url, key, token and name, and informs an optional
 * ResultCallback. onStart precedes the call; onSuccess follows when the string map has entries,
 * and onEmpty follows when it is null or empty.
 */
package unnamed;

import java.util.HashMap;

class FourArgFetchStringTask implements Runnable {
    final ResultCallback callback;
    final String url;
    final String key;
    final String token;
    final String name;
    final ApiService owner;

    FourArgFetchStringTask(ApiService ownerArg, ResultCallback callbackArg, String urlArg, String keyArg, String tokenArg, String nameArg) {
        this.owner = ownerArg;
        this.callback = callbackArg;
        this.url = urlArg;
        this.key = keyArg;
        this.token = tokenArg;
        this.name = nameArg;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }

        HashMap<String, String> result = ApiClient4.uploadFace(this.url, this.key, this.token, this.name);

        // Callbacks fire on the thread running this task. If uploadFace throws, neither onSuccess
        // nor onEmpty is reached.
        if (this.callback != null) {
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onEmpty();
            }
        }
    }
}
