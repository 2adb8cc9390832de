/*
 * Runs ApiClient4.bindPhone with the captured url, key, token, name and code. It tells an optional
 * ResultCallback when it starts, then calls onSuccess if the returned string map has entries and
 * onEmpty otherwise.
 */
package unnamed;

import java.util.HashMap;

class FiveArgFetchStringTask implements Runnable {
    final ResultCallback callback;
    final String url;
    final String key;
    final String token;
    final String name;
    final String code;
    final ApiService owner;

    FiveArgFetchStringTask(ApiService ownerArg, ResultCallback callbackArg, String urlArg, String keyArg, String tokenArg, String nameArg, String codeArg) {
        this.owner = ownerArg;
        this.callback = callbackArg;
        this.url = urlArg;
        this.key = keyArg;
        this.token = tokenArg;
        this.name = nameArg;
        this.code = codeArg;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }

        HashMap<String, String> result = ApiClient4.bindPhone(this.url, this.key, this.token, this.name, this.code);

        // With a null callback the request still goes out, but its result is discarded. An
        // exception from bindPhone ends run before either outcome callback.
        if (this.callback != null) {
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onEmpty();
            }
        }
    }
}
