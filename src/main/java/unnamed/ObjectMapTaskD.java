/*
 * Runs ApiClient4.sendSmsCode with four strings and passes the reply on; the reply is a HashMap of
 * String to String, which reaches the callback unchecked through the raw ResultCallback field.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskD implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;

    ObjectMapTaskD(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, String> result = ApiClient4.sendSmsCode(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // Null or empty replies call onFailure; when a callback is set, onStart has already
            // fired before either outcome.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
