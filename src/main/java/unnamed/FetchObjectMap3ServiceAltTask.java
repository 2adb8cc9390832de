/*
 * RemoteDataService.fetchObjectMap3Alt queues this task. It calls ApiClient3.getAccounts with
 * three strings and tells an optional callback onStart first, then onSuccess or onFailure when the
 * call returns.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap3ServiceAltTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;

    FetchObjectMap3ServiceAltTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // The request runs even without a callback; only the notifications are skipped.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient3.getAccounts(this.arg1, this.arg2, this.arg3);
        if (this.callback != null) {
            // A null or empty map is treated as failure, so onSuccess always gets at least one
            // entry.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
