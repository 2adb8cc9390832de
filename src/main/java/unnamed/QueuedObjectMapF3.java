/*
 * Task queued by MapRequestQueue.dispatchObjectMap3 that calls ApiClient2.getFaceInfo with three
 * stored strings and reports start and outcome to an optional callback.
 */
package unnamed;

import java.util.HashMap;

class QueuedObjectMapF3 implements Runnable {
    final MapRequestQueue aOwner;
    final ResultCallback callb;
    final String x1;
    final String x2;
    final String x3;

    QueuedObjectMapF3(MapRequestQueue owner, ResultCallback callback, String a1, String a2, String a3) {
        this.aOwner = owner;
        this.callb = callback;
        this.x1 = a1;
        this.x2 = a2;
        this.x3 = a3;
    }

    @Override
    public void run() {
        // With no callback the request still runs and the result is dropped.
        if (callb != null) {
            callb.onStart();
        }
        HashMap<String, Object> res = ApiClient2.getFaceInfo(x1, x2, x3);
        if (callb != null) {
            // A map with zero entries is handled like null.
            if (res != null && !res.isEmpty()) {
                callb.onSuccess(res);
            } else {
                callb.onFailure();
            }
        }
    }
}
