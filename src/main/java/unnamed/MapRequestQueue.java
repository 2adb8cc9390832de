/*
 * Single shared entry point that wraps each request in a Runnable task and hands it to the
 * inherited executor, so callers return at once and learn the outcome only through the supplied
 * callback. Every public method has the same shape whatever verb its name uses: its string
 * parameters go to the task constructor in the same order, together with this queue and the
 * callback, and the callback's map type matches the map the task produces. No arguments are
 * checked before queuing, so nulls reach the request call.
 */
package unnamed;

import java.util.HashMap;

public class MapRequestQueue extends AsyncRequestBase {
    /**
     * Held in a static field, so all callers after the first share one queue.
     */
    private static MapRequestQueue instance;

    /**
     * Builds the queue on the first call, while the field is still null, and returns that same
     * object afterwards.
     */
    public static MapRequestQueue getInstance() {
        if (instance == null) {
            instance = new MapRequestQueue();
        }
        return instance;
    }

    /**
     * Queues QueuedStringMapA8, which sends p1 to p8 to ApiClient2.sendMessage.
     */
    public void enqueueStringMap8(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new QueuedStringMapA8(this, callback, p1, p2, p3, p4, p5, p6, p7, p8));
    }

    public void enqueueStringMap6(String p1, String p2, String p3, String p4, String p5, String p6, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap6Task(this, callback, p1, p2, p3, p4, p5, p6));
    }

    /**
     * Queues QueuedObjectMapA5, which calls ApiClient2.getMessages.
     */
    public void enqueueObjectMap5(String p1, String p2, String p3, String p4, String p5, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapA5(this, callback, p1, p2, p3, p4, p5));
    }

    /**
     * Queues QueuedStringMapA4, which calls ApiClient2.uploadApps.
     */
    public void enqueueStringMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new QueuedStringMapA4(this, callback, p1, p2, p3, p4));
    }

    public void enqueueObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap3Task(this, callback, p1, p2, p3));
    }

    /**
     * Queues QueuedStringMapB6, which calls ApiClient2.reportHarass.
     */
    public void submitStringMap6(String p1, String p2, String p3, String p4, String p5, String p6, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new QueuedStringMapB6(this, callback, p1, p2, p3, p4, p5, p6));
    }

    /**
     * Queues QueuedStringMapB4, which calls ApiClient2.updateType.
     */
    public void submitStringMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new QueuedStringMapB4(this, callback, p1, p2, p3, p4));
    }

    public void submitObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap3AltTask(this, callback, p1, p2, p3));
    }

    public void scheduleStringMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMapTask(this, callback, p1, p2, p3, p4));
    }

    public void scheduleStringMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap3Task(this, callback, p1, p2, p3));
    }

    public void startStringMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMapAltTask(this, callback, p1, p2, p3, p4));
    }

    /**
     * Queues QueuedObjectMapD3, which calls ApiClient2.getNearbyUsers.
     */
    public void startObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapD3(this, callback, p1, p2, p3));
    }

    public void postObjectMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap4Task(this, callback, p1, p2, p3, p4));
    }

    /**
     * Queues QueuedObjectMapC3, which calls ApiClient2.getFavoriteUsers.
     */
    public void postObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapC3(this, callback, p1, p2, p3));
    }

    /**
     * Queues QueuedObjectMapE4, which calls ApiClient2.getUsersSince.
     */
    public void dispatchObjectMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapE4(this, callback, p1, p2, p3, p4));
    }

    /**
     * Queues QueuedObjectMapF3, which calls ApiClient2.getFaceInfo.
     */
    public void dispatchObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapF3(this, callback, p1, p2, p3));
    }

    /**
     * Queues QueuedObjectMapF4, which calls ApiClient2.getUserStatus.
     */
    public void pushObjectMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapF4(this, callback, p1, p2, p3, p4));
    }

    /**
     * Queues QueuedObjectMapG3, which calls ApiClient2.getVipUsers.
     */
    public void pushObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapG3(this, callback, p1, p2, p3));
    }

    /**
     * Queues QueuedStringMapH4, which calls ApiClient2.unfollowUser.
     */
    public void launchStringMap4(String p1, String p2, String p3, String p4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new QueuedStringMapH4(this, callback, p1, p2, p3, p4));
    }

    /**
     * Queues QueuedObjectMapH3, which calls ApiClient2.getUsersByUtype.
     */
    public void launchObjectMap3(String p1, String p2, String p3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new QueuedObjectMapH3(this, callback, p1, p2, p3));
    }
}
