/*
 * Singleton with one request method: getNotifications hands a UserFetchTask to the executor
 * inherited from AsyncRequestBase and returns void, so results come only through the callback.
 */
package unnamed;

import java.util.HashMap;

public class UserService extends AsyncRequestBase {
    private static UserService instance;

    public static UserService getInstance() {
        if (instance == null) {
            instance = new UserService();
        }
        return instance;
    }

    public void getNotifications(String accessToken, String deviceId, String limit, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new UserFetchTask(this, callback, accessToken, deviceId, limit));
    }

}
