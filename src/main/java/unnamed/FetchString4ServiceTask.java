/*
 * RemoteDataService.fetchString4 queues this task. It calls ApiClient3.fetchRstCode with four
 * strings and hands the returned String to an optional callback, after an onStart issued before
 * the blocking call.
 */
package unnamed;

class FetchString4ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchString4ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // The request runs even when no callback was given.
        if (this.callback != null) {
            this.callback.onStart();
        }
        String result = ApiClient3.fetchRstCode(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // Only null is failure here, so an empty string is still delivered through onSuccess.
            if (result != null) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
