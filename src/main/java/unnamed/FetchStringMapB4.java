/*
 * Performs a single UserApi.fetchOpenStatus request with four stored strings, reporting onStart
 * and then onSuccess or onFailure to an optional callback on the thread running it.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapB4 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;
    final String argD;

    FetchStringMapB4(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC, String argD) {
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
        // Arguments pass in constructor order, unchanged.
        HashMap<String, String> result = UserApi.fetchOpenStatus(argA, argB, argC, argD);
        if (callback != null) {
            // A null or zero-entry map triggers onFailure; onSuccess gets the map object itself.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
