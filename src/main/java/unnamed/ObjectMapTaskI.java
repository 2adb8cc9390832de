/*
 * Sends six strings to ApiClient4.buyProduct when run and reports the returned object map to the
 * callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskI implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;
    final String arg5;

    final String arg6;

    /**
     * Arguments keep their order end to end: arg1 through arg6 reach buyProduct as its first
     * through sixth parameters, so swapping two at construction changes the request.
     */
    ObjectMapTaskI(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        if (callback != null) callback.onStart();
        HashMap<String, Object> result = ApiClient4.buyProduct(arg1, arg2, arg3, arg4, arg5, arg6);
        if (callback != null) {
            // An empty map is failure here too, so a purchase reply with no fields reaches
            // onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
