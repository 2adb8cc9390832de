/*
 * Created by ItemService.uploadLocation, this task sends five strings to UserApi2.uploadLocation
 * and reports the object map to the callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskN implements Runnable {
    final ItemService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;
    final String arg5;

    ObjectMapTaskN(ItemService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, Object> result = UserApi2.uploadLocation(arg1, arg2, arg3, arg4, arg5);
        if (callback != null) {
            // Only null counts as failure: an empty map still reaches onSuccess, unlike the other
            // map tasks, which also reject empty maps.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
