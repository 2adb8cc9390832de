/*
 * Created by ProfileService.getFaceCheckUsers, this task calls UserApi3.getFaceCheckUsers with
 * three strings and reports the object map through the callback.
 */
package unnamed;

import java.util.HashMap;

class ProfileUpdateTask implements Runnable {
    final ProfileService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    ProfileUpdateTask(ProfileService service, ResultCallback callback, String arg1, String arg2,
    String arg3)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        if (callback != null) callback.onStart();
        HashMap<String, Object> result = UserApi3.getFaceCheckUsers(arg1, arg2, arg3);
        if (callback != null) {
            // An empty map is a failure here, so a reply with no entries ends in onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
