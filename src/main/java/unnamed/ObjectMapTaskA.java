/*
 * Wraps ApiClient4.getPhotoInfos with four strings as a Runnable, announcing onStart first and
 * then onSuccess or onFailure depending on the map returned.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskA implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;

    ObjectMapTaskA(ApiService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, Object> result = ApiClient4.getPhotoInfos(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // An empty map counts as failure just like null, so a reply with zero entries never
            // reaches onSuccess.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
