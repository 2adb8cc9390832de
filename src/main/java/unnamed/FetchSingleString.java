/*
 * Runs owner.downloadImage on the one stored string and reports the returned string to an optional
 * callback, onStart first and then success or failure.
 */
package unnamed;

import android.text.TextUtils;

class FetchSingleString implements Runnable {
    final WebApiClient owner;
    final ResultCallback callback;
    final String argA;

    FetchSingleString(WebApiClient owner, ResultCallback callback, String argA) {
        this.owner = owner;
        this.callback = callback;
        this.argA = argA;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onStart();
        }
        String result = owner.downloadImage(argA);
        if (callback != null) {
            // TextUtils.isEmpty treats null and zero-length strings alike, so both lead to
            // onFailure.
            if (!TextUtils.isEmpty(result)) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
