/*
 * Deferred call to ApiClient4.getTaskList with three strings; the returned map decides between
 * onSuccess and onFailure.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskC implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    ObjectMapTaskC(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, Object> result = ApiClient4.getTaskList(arg1, arg2, arg3);
        if (callback != null) {
            // A map of size zero is handled as onFailure, the same as a null reply, so callers
            // never see an empty list reported as success.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
