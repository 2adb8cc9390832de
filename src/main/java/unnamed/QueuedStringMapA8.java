/*
 * Task queued by MapRequestQueue.enqueueStringMap8 that sends all eight stored strings to
 * ApiClient2.sendMessage in one call and reports its start and outcome to an optional callback, on
 * whichever thread the executor uses.
 */
package unnamed;

import java.util.HashMap;

class QueuedStringMapA8 implements Runnable {
    final MapRequestQueue aOwner;
    final ResultCallback callb;
    final String x1;
    final String x2;
    final String x3;
    final String x4;
    final String x5;
    final String x6;
    final String x7;
    final String x8;

    QueuedStringMapA8(MapRequestQueue owner, ResultCallback callback, String a1, String a2, String a3, String a4, String a5, String a6, String a7, String a8) {
        this.aOwner = owner;
        this.callb = callback;
        this.x1 = a1;
        this.x2 = a2;
        this.x3 = a3;
        this.x4 = a4;
        this.x5 = a5;
        this.x6 = a6;
        this.x7 = a7;
        this.x8 = a8;
    }

    @Override
    public void run() {
        if (callb != null) {
            callb.onStart();
        }
        // Order matters: x1 is the first argument and x8 the last, matching the caller's p1 to p8.
        HashMap<String, String> res = ApiClient2.sendMessage(x1, x2, x3, x4, x5, x6, x7, x8);
        if (callb != null) {
            // A null or empty map leads to onFailure.
            if (res != null && !res.isEmpty()) {
                callb.onSuccess(res);
            } else {
                callb.onFailure();
            }
        }
    }
}
