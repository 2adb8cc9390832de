/*
 * RemoteDataService.sendRequest4 queues this task. It calls onStart on an optional callback, then
 * calls ApiClient3.reportBug on the thread that runs it.
 */
package unnamed;

class SendVoid4ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    SendVoid4ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onStart();
        }
        // The four strings are forwarded in the order sendRequest4 received them.
        ApiClient3.reportBug(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
        }
    }
}
