/*
 * Sends four strings to ApiClient4.blockUsers when run and relays the string map through an
 * optional callback.
 */
package unnamed;

import java.util.HashMap;

class StringMapTaskD implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;

    StringMapTaskD(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3, String arg4)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        this.arg4 = arg4;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, String> result = ApiClient4.blockUsers(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // Null or empty replies go to onFailure; a single entry, whatever its value, counts as
            // success.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
