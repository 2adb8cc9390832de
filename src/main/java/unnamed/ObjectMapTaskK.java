/*
 * Wraps ApiClient4.getContentList with three strings and passes the map, or a failure, to the
 * callback once run.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskK implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    ObjectMapTaskK(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, Object> result = ApiClient4.getContentList(arg1, arg2, arg3);
        if (callback != null) {
            // Success requires a non-null map with at least one entry; otherwise onFailure is
            // called with no details.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
