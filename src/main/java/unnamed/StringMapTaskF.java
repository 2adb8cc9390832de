/*
 * Calls ApiClient4.setGreeting with six strings and relays the string map result through the
 * callback.
 */
package unnamed;

import java.util.HashMap;

class StringMapTaskF implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;
    final String arg5;

    final String arg6;

    StringMapTaskF(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3, String arg4, String arg5, String arg6)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        this.arg4 = arg4;
        this.arg5 = arg5;

        this.arg6 = arg6;
    }

    @Override
    public void run() {
        // onStart precedes the request, and the request is made even when no callback is set.
        if (callback != null) callback.onStart();
        HashMap<String, String> result = ApiClient4.setGreeting(arg1, arg2, arg3, arg4, arg5, arg6);
        if (callback != null) {
            // A null or empty reply triggers onFailure; a map with any entry goes to onSuccess
            // unchanged.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
