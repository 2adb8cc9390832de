/*
 * ApiService.fetchObjectMap4 queues this task. It calls ApiClient4.getCoinPackages with its four
 * strings in order and reports to an optional callback: onStart before the blocking call, then
 * onSuccess or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchObjectMap4ApiTask implements Runnable {
    final ApiService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchObjectMap4ApiTask(ApiService service, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // A null callback suppresses the notifications but not the request itself.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, Object> result = ApiClient4.getCoinPackages(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // An empty map is handled as failure, so onSuccess only ever receives a map with
            // entries.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
