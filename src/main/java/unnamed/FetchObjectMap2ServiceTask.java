/*
 * RemoteDataService.fetchObjectMap2 queues this task. It calls ApiClient3.checkUpdate with its two
 * strings and reports to an optional callback: onStart before the blocking call, then onSuccess or
 * onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap2ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;

    FetchObjectMap2ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        // With a null callback the request still runs and its result is dropped.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient3.checkUpdate(this.arg1, this.arg2);
        if (this.callback != null) {
            // A null map and an empty map are both treated as failure.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
