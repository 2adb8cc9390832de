/*
 * Executes one UserApi.fetchPopup call with three stored strings and tells an optional callback
 * when it starts and whether a string-valued map came back with entries.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapA3 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;

    FetchStringMapA3(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC) {
        this.owner = owner;
        this.callback = callback;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        // An exception here leaves run after onStart with no outcome callback.
        HashMap<String, String> result = UserApi.fetchPopup(argA, argB, argC);
        if (callback != null) {
            // Null and empty maps both go to onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
