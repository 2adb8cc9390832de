/*
 * Runs ApiClient4.deletePhotos with url, key, token and a JSONArray of items. An optional
 * ResultCallback is told when the call starts, then gets onSuccess with a non-empty string map or
 * onEmpty for a null or empty result.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;

class JsonArrayFetchStringTask implements Runnable {
    final ResultCallback callback;
    final String url;
    final String key;
    final String token;
    final JSONArray items;
    final ApiService owner;

    JsonArrayFetchStringTask(ApiService ownerArg, ResultCallback callbackArg, String urlArg, String keyArg, String tokenArg, JSONArray itemsArg) {
        this.owner = ownerArg;
        this.callback = callbackArg;
        this.url = urlArg;
        this.key = keyArg;
        this.token = tokenArg;
        this.items = itemsArg;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }

        HashMap<String, String> result = ApiClient4.deletePhotos(this.url, this.key, this.token, this.items);

        // The array is passed by reference, so it must not change between building the task and
        // running it. If deletePhotos throws, no outcome callback fires.
        if (this.callback != null) {
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onEmpty();
            }
        }
    }
}
