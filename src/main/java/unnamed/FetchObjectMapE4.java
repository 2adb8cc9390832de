/*
 * Executes a single UserApi.fetchGiftList call with four stored strings, informing an optional
 * callback when it starts and whether the returned map held any entries.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMapE4 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;
    final String argD;

    FetchObjectMapE4(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC, String argD) {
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
        // If this call throws, neither onSuccess nor onFailure is called after onStart.
        HashMap<String, Object> result = UserApi.fetchGiftList(argA, argB, argC, argD);
        if (callback != null) {
            // Non-null and non-empty is the only success case; a null or empty map leads to
            // onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
