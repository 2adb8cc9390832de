/*
 * Runs ApiClient4.checkJoinStatus with three strings and forwards the string map, or a failure, to
 * the callback.
 */
package unnamed;

import java.util.HashMap;

class StringMapTaskC implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    StringMapTaskC(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, String> result = ApiClient4.checkJoinStatus(arg1, arg2, arg3);
        if (callback != null) {
            // A status reply with no entries is reported as onFailure, the same as null.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
