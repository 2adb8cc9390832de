/*
 * Runs one UserApi.fetchCountResult call with five stored strings and reports to an optional
 * callback: onStart, then onSuccess with the string map or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMapC5 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;
    final String argD;
    final String argE;

    /**
     * Only stores the references; nothing is requested until run.
     */
    FetchStringMapC5(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC, String argD, String argE) {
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
        if (callback != null) {
            callback.onStart();
        }
        // If this throws, run ends after onStart without either outcome callback.
        HashMap<String, String> result = UserApi.fetchCountResult(argA, argB, argC, argD, argE);
        if (callback != null) {
            // Null and empty maps are both failures.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
