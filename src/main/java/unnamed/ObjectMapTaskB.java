/*
 * Calls ApiClient4.getIntegrity with three stored strings when run and reports the object map to
 * the callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskB implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    ObjectMapTaskB(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        // Every callback hook fires on the thread executing run, and none fires when the callback
        // is null.
        if (callback != null) callback.onStart();
        HashMap<String, Object> result = ApiClient4.getIntegrity(arg1, arg2, arg3);
        if (callback != null) {
            // Success needs a map that is both non-null and non-empty.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
