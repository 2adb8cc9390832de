/*
 * Created by ItemService.login, this task calls UserApi2.login with seven strings and reports the
 * object map through the callback.
 */
package unnamed;

import java.util.HashMap;

class ObjectMapTaskO implements Runnable {
    final ItemService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;
    final String arg5;

    final String arg6;
    final String arg7;

    /**
     * Fields follow ItemService.login's order: arg1 username, arg2 password, arg3 deviceId, arg4
     * deviceType, arg5 lat, arg6 lng, arg7 region.
     */
    ObjectMapTaskO(ItemService service, ResultCallback callback, String arg1, String arg2,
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
        HashMap<String, Object> result = UserApi2.login(arg1, arg2, arg3, arg4, arg5, arg6, arg7);
        if (callback != null) {
            // An empty login reply is treated as failure, the same as null.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
