/*
 * Task queued by MapRequestQueue.enqueueObjectMap5 that calls ApiClient2.getMessages once with
 * five stored strings and reports to an optional callback: onStart, then onSuccess or onFailure,
 * on whichever thread the executor uses.
 */
package unnamed;

import java.util.HashMap;

class QueuedObjectMapA5 implements Runnable {
    final MapRequestQueue aOwner;
    final ResultCallback callb;
    final String x1;
    final String x2;
    final String x3;
    final String x4;
    final String x5;

    QueuedObjectMapA5(MapRequestQueue owner, ResultCallback callback, String a1, String a2, String a3, String a4, String a5) {
        this.aOwner = owner;
        this.callb = callback;
        this.x1 = a1;
        this.x2 = a2;
        this.x3 = a3;
        this.x4 = a4;
        this.x5 = a5;
    }

    @Override
    public void run() {
        if (callb != null) {
            callb.onStart();
        }
        // x1 to x5 pass in constructor order; an exception skips both outcome callbacks.
        HashMap<String, Object> res = ApiClient2.getMessages(x1, x2, x3, x4, x5);
        if (callb != null) {
            // Null or empty maps count as failure.
            if (res != null && !res.isEmpty()) {
                callb.onSuccess(res);
            } else {
                callb.onFailure();
            }
        }
    }
}
