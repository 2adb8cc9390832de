/*
 * Calls ApiClient4.getBanners with four strings once executed and relays the object map through
 * the callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskE implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;

    ObjectMapTaskE(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        // onStart is sent before the request is made, and the request runs whether or not a
        // callback exists.
        if (callback != null) callback.onStart();
        HashMap<String, Object> result = ApiClient4.getBanners(arg1, arg2, arg3, arg4);
        if (callback != null) {
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
