/*
 * Executes ApiClient4.getFollowList with three strings and forwards the object map, or a failure
 * signal, to the callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskF implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    ObjectMapTaskF(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, Object> result = ApiClient4.getFollowList(arg1, arg2, arg3);
        if (callback != null) {
            // After onStart, a map holding entries goes to onSuccess, while null or empty goes to
            // onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
