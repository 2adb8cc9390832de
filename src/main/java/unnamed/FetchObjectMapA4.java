/*
 * Runs one UserApi.fetchUsersByTuid call with four stored strings and reports to an optional
 * callback: onStart first, then onSuccess or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMapA4 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;
    final String argD;

    FetchObjectMapA4(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC, String argD) {
        this.owner = owner;
        this.callback = callback;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        // Arguments pass in constructor order; if this call throws, run exits before either
        // outcome callback fires.
        HashMap<String, Object> result = UserApi.fetchUsersByTuid(argA, argB, argC, argD);
        if (callback != null) {
            // A null map and an empty map both count as failure, so onSuccess never sees an empty
            // result.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
