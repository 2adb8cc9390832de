/*
 * Calls ApiClient4.getHiSettings with three strings and reports the returned string map to the
 * callback.
 */
package unnamed;

import java.util.HashMap;

class StringMapTaskB implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    StringMapTaskB(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, String> result = ApiClient4.getHiSettings(arg1, arg2, arg3);
        if (callback != null) {
            // The raw ResultCallback field lets this string map reach onSuccess without a
            // compile-time type check.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
