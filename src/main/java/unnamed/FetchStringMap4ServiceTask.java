/*
 * RemoteDataService.fetchStringMap queues this task. It calls ApiClient3.setUserType with four
 * strings in order and notifies an optional callback: onStart before the blocking call, then
 * onSuccess or onFailure.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMap4ServiceTask implements Runnable {
    final RemoteDataService service;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;

    FetchStringMap4ServiceTask(RemoteDataService service, ResultCallback callback, String arg1, String arg2, String arg3, String arg4) {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // Leaving out the callback skips the notifications but still sends the request.
        if (this.callback != null) {
            this.callback.onStart();
        }
        HashMap<String, String> result = ApiClient3.setUserType(this.arg1, this.arg2, this.arg3, this.arg4);
        if (this.callback != null) {
            // Both a null and an empty map lead to onFailure, so onSuccess only ever receives a
            // map with entries.
            if (result != null && !result.isEmpty()) {
                this.callback.onSuccess(result);
            } else {
                this.callback.onFailure();
            }
        }
    }
}
