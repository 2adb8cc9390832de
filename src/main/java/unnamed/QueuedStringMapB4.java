/*
 * Task queued by MapRequestQueue.submitStringMap4 that calls ApiClient2.updateType with four
 * stored strings and notifies an optional callback with onStart and then onSuccess or onFailure.
 */
package unnamed;

import java.util.HashMap;

class QueuedStringMapB4 implements Runnable {
    final MapRequestQueue aOwner;
    final ResultCallback callb;
    final String x1;
    final String x2;
    final String x3;
    final String x4;

    QueuedStringMapB4(MapRequestQueue owner, ResultCallback callback, String a1, String a2, String a3, String a4) {
        this.aOwner = owner;
        this.callb = callback;
        this.x1 = a1;
        this.x2 = a2;
        this.x3 = a3;
        this.x4 = a4;
    }

    @Override
    public void run() {
        // No callback means no notifications, but the request still runs.
        if (callb != null) {
            callb.onStart();
        }
        HashMap<String, String> res = ApiClient2.updateType(x1, x2, x3, x4);
        if (callb != null) {
            // Only a non-empty map reaches onSuccess.
            if (res != null && !res.isEmpty()) {
                callb.onSuccess(res);
            } else {
                callb.onFailure();
            }
        }
    }
}
