/*
 * Task queued by MapRequestQueue.submitStringMap6 that calls ApiClient2.reportHarass once with six
 * stored strings and reports its start and outcome to an optional callback.
 */
package unnamed;

import java.util.HashMap;

class QueuedStringMapB6 implements Runnable {
    final MapRequestQueue aOwner;
    final ResultCallback callb;
    final String x1;
    final String x2;
    final String x3;
    final String x4;
    final String x5;
    final String x6;

    QueuedStringMapB6(MapRequestQueue owner, ResultCallback callback, String a1, String a2, String a3, String a4, String a5, String a6) {
        this.aOwner = owner;
        this.callb = callback;
        this.x1 = a1;
        this.x2 = a2;
        this.x3 = a3;
        this.x4 = a4;
        this.x5 = a5;
        this.x6 = a6;
    }

    @Override
    public void run() {
        if (callb != null) {
            callb.onStart();
        }
        // x1 to x6 pass in constructor order; an exception here leaves run with no outcome
        // callback.
        HashMap<String, String> res = ApiClient2.reportHarass(x1, x2, x3, x4, x5, x6);
        if (callb != null) {
            // A null map and an empty one both trigger onFailure.
            if (res != null && !res.isEmpty()) {
                callb.onSuccess(res);
            } else {
                callb.onFailure();
            }
        }
    }
}
