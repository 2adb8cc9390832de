/*
 * RemoteDataService.fetchObjectMap3 queues this task. It calls ApiClient3.fetchConfig with three
 * strings and reports to an optional callback: onStart before the blocking call, then onSuccess or
 * onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap3ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;

    FetchObjectMap3ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // A missing callback does not stop the request; its result is simply discarded.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient3.fetchConfig(this.arg1, this.arg2, this.arg3);
        if (this.callback != null) {
            // An empty map counts as failure, the same as null, so onSuccess never sees zero
            // entries.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
