/*
 * Wraps one UserApi.fetchRollMessages call with three stored strings as a Runnable, notifying an
 * optional callback before the call and with the outcome after it.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMapD3 implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;
    final String argB;
    final String argC;

    FetchObjectMapD3(WebApiClient owner, ResultCallback callback, String argA, String argB, String argC) {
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
        HashMap<String, Object> result = UserApi.fetchRollMessages(argA, argB, argC);
        if (callback != null) {
            // Success requires a non-null, non-empty map; anything else, including an empty one,
            // triggers onFailure.
            if (result != null && !result.isEmpty()) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
