/*
 * Runs ApiClient4.getPhotoPage with url, key, token and the int retryCount, which is passed
 * through unchanged. An optional ResultCallback gets onStart, then onSuccess with a non-empty
 * object map or onEmpty for a null or empty one.
 */
package unnamed;

import java.util.HashMap;

class IntArgFetchTask implements Runnable {
    final ResultCallback callback;
    final String url;
    final String key;
    final String token;
    final int retryCount;
    final ApiService owner;

    IntArgFetchTask(ApiService ownerArg, ResultCallback callbackArg, String urlArg, String keyArg, String tokenArg, int retryCountArg) {
        this.owner = ownerArg;
        this.callback = callbackArg;
        this.url = urlArg;
        this.key = keyArg;
        this.token = tokenArg;
        this.retryCount = retryCountArg;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }

        HashMap<String, Object> result = ApiClient4.getPhotoPage(this.url, this.key, this.token, this.retryCount);

        // Only a non-null map with at least one entry counts as success; anything else goes to
        // onEmpty. Callbacks run on the caller's thread.
        if (this.callback != null) {
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onEmpty();
            }
        }
    }
}
