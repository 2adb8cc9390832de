/*
 * Posts three strings and a JSONArray through ApiClient4.uploadPhotoList and turns the string map
 * it gets back into a callback outcome.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;

class JsonStringMapTask implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final JSONArray jsonArray;

    JsonStringMapTask(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3, JSONArray jsonArray)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        // Only the reference is kept, so edits made to the array before run executes are what
        // uploadPhotoList receives.
        this.jsonArray = jsonArray;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, String> result = ApiClient4.uploadPhotoList(arg1, arg2, arg3, jsonArray);
        if (callback != null) {
            // Null and empty maps both end in onFailure; onSuccess is reached only when the reply
            // has at least one entry.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
