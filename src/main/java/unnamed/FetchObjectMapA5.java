/*
 * Performs a single UserApi.fetchUsersByArea request using five stored strings, bracketing it with
 * callback notifications: onStart before the call, then onSuccess with the map or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMapA5 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;
    final String argD;
    final String argE;

    FetchObjectMapA5(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC, String argD, String argE) {
        this.owner = owner;
        this.callback = callback;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
        this.argE = argE;
    }

    @Override
    public void run() {
        // A null callback is allowed; the request still runs and its result is simply discarded.
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, Object> result = UserApi.fetchUsersByArea(argA, argB, argC, argD, argE);
        if (callback != null) {
            // Only a non-null map with at least one entry counts as success.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
