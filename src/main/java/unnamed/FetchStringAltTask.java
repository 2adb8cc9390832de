/*
 * RemoteDataService.fetchStringOne queues this task. It calls ApiClient3.downloadPicture with one
 * string and reports the String result to an optional callback, calling onStart first.
 */
package unnamed;

class FetchStringAltTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;

    FetchStringAltTask(RemoteDataService service, ResultCallback callback, String arg1) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }
        String result = ApiClient3.downloadPicture(this.arg1);
        if (this.callback != null) {
            // Only null goes to onFailure; an empty string still counts as success.
            if (result != null) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
