/*
 * Loads a Bitmap through ApiClient3.loadBitmap on whatever thread runs this task, calling onStart
 * first and onFailure when no bitmap comes back.
 */
package unnamed;

import android.graphics.Bitmap;

class FetchBitmapTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;

    FetchBitmapTask(RemoteDataService service, ResultCallback callback, String arg1) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }
        Bitmap result = ApiClient3.loadBitmap(this.arg1);
        if (this.callback != null) {
            // Only a null result counts as failure; any non-null Bitmap goes to onSuccess.
            if (result != null) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
