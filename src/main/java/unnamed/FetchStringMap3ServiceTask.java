/*
 * RemoteDataService.fetchStringMap3 queues this task. It calls ApiClient3.getUserType with three
 * strings and reports to an optional callback: onStart before the blocking call, then onSuccess or
 * onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMap3ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;

    FetchStringMap3ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public void run() {
        // With a null callback the call still happens and its result is discarded.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, String> result = ApiClient3.getUserType(this.arg1, this.arg2, this.arg3);
        if (this.callback != null) {
            // A null map and an empty map both go to onFailure, so onSuccess never receives zero
            // entries.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
