/*
 * RemoteDataService.fetchObjectMap4 queues this task. It calls ApiClient3.getAccountsByCcid with
 * four strings in order and notifies an optional callback: onStart first, then onSuccess for a
 * non-empty map or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap4ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchObjectMap4ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // The request runs whether or not a callback was given; only the notifications depend on
        // it.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient3.getAccountsByCcid(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // A null result and an empty map both lead to onFailure.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
