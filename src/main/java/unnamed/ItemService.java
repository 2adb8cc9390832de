/*
 * Singleton front for account requests. Each public method wraps its strings and callback in a
 * dedicated task and passes it to the executor inherited from AsyncRequestBase. Every method
 * returns void, so results arrive only through the callback. The task later calls the matching
 * UserApi2 method and reports start, then success or failure.
 */
package unnamed;

import java.util.HashMap;

public class ItemService extends AsyncRequestBase {
    private static ItemService instance;

    /**
     * The first call builds the instance, and later calls return that same object.
     */
    public static ItemService getInstance() {
        if (instance == null) {
            instance = new ItemService();
        }
        return instance;
    }

    /**
     * Positions carry meaning: ObjectMapTaskO forwards them unchanged to UserApi2.login, so
     * username is its first argument and region its seventh.
     */
    public void login(String username, String password, String deviceId, String deviceType, String lat, String lng, String region, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskO(this, callback, username, password, deviceId, deviceType, lat, lng, region));
    }

    public void verifyAuthCode(String n1, String n2, String n3, String n4, String n5, String n6, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskI(this, callback, n1, n2, n3, n4, n5, n6));
    }

    public void uploadLocation(String n1, String n2, String n3, String n4, String n5, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskN(this, callback, n1, n2, n3, n4, n5));
    }

    /**
     * This is the only method here whose callback receives a UserBean; a null account result ends
     * in onFailure.
     */
    public void createAccount(String n1, String n2, String n3, String n4, ResultCallback<UserBean> callback) {
        executor.execute(new ApiResultTask(this, callback, n1, n2, n3, n4));
    }

    public void postStatus(String n1, String n2, String n3, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskK(this, callback, n1, n2, n3));
    }

    public void sendSmsCode(String n1, String n2, String n3, String n4, String n5, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskH(this, callback, n1, n2, n3, n4, n5));
    }

    public void resetPassword(String n1, String n2, String n3, String n4, String n5, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskJ(this, callback, n1, n2, n3, n4, n5));
    }
}
