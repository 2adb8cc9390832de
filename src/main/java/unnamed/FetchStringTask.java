/*
 * RemoteDataService.fetchString queues this task. It calls ApiClient3.downloadToCache with one
 * string and reports the String result to an optional callback, calling onStart first.
 */
package unnamed;

class FetchStringTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;

    FetchStringTask(RemoteDataService service, ResultCallback callback, String arg1) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }
        String result = ApiClient3.downloadToCache(this.arg1);
        if (this.callback != null) {
            // Only null is failure; an empty string is passed to onSuccess.
            if (result != null) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
