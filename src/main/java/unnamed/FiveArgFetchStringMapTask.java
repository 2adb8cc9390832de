/*
 * Runs ApiClient4.changePhone with six captured strings (url, key, token, name, code, label), in
 * constructor order. An optional ResultCallback gets onStart first, then onSuccess with a
 * non-empty string map or onEmpty for a null or empty one.
 */
package unnamed;

import java.util.HashMap;

class FiveArgFetchStringMapTask implements Runnable {
    final ResultCallback callback;
    final String url;
    final String key;
    final String token;
    final String name;
    final String code;
    final String label;
    final ApiService owner;

    FiveArgFetchStringMapTask(ApiService ownerArg, ResultCallback callbackArg, String urlArg, String keyArg, String tokenArg, String nameArg, String codeArg, String labelArg) {
        this.owner = ownerArg;
        this.callback = callbackArg;
        this.url = urlArg;
        this.key = keyArg;
        this.token = tokenArg;
        this.name = nameArg;
        this.code = codeArg;
        this.label = labelArg;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }

        // This call is blocking, and every callback fires on whichever thread invokes run. A
        // caller that updates views from the callback must run this task on the main thread, or
        // hand the work over to it.
        HashMap<String, String> result = ApiClient4.changePhone(this.url, this.key, this.token, this.name, this.code, this.label);

        if (this.callback != null) {
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onEmpty();
            }
        }
    }
}
