/*
 * Submits five strings through ApiClient4.submitFeedback and reports the string map it returns to
 * the callback.
 */
package unnamed;

import java.util.HashMap;

class StringMapTaskE implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;
    final String arg5;

    /**
     * The five values are forwarded in constructor order, arg1 first through arg5 last.
     */
    StringMapTaskE(ApiService service, ResultCallback callback, String arg1, String arg2,
    String arg3, String arg4, String arg5)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, String> result = ApiClient4.submitFeedback(arg1, arg2, arg3, arg4, arg5);
        if (callback != null) {
            // Success is decided only by the map having entries; their contents are not inspected
            // here.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
