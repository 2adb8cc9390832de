/*
 * Sends seven strings to ApiClient4.reportUser when run and reports the string map through an
 * optional callback.
 */
package unnamed;

import java.util.HashMap;

class StringMapTaskG implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;
    final String arg5;

    final String arg6;
    final String arg7;

    /**
     * The seven values reach reportUser in the order given here, so arg1 is its first parameter
     * and arg7 its last.
     */
    StringMapTaskG(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3, String arg4, String arg5, String arg6, String arg7)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        this.arg4 = arg4;
        this.arg5 = arg5;

        this.arg6 = arg6;
        this.arg7 = arg7;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, String> result = ApiClient4.reportUser(arg1, arg2, arg3, arg4, arg5, arg6, arg7);
        if (callback != null) {
            // Entries in the reply are not examined: any non-empty map is success, and null or
            // empty is failure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
