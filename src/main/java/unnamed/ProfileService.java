/*
 * Singleton that turns profile and user-list requests into tasks for the executor inherited from
 * AsyncRequestBase. Every method returns void, so results arrive only through the callback each
 * one is given.
 */
package unnamed;

import java.util.HashMap;

public class ProfileService extends AsyncRequestBase {
    private static ProfileService instance;

    public static ProfileService getInstance() {
        if (instance == null) {
            instance = new ProfileService();
        }
        return instance;
    }

    /**
     * The int id is passed straight through to the task alongside the five strings.
     */
    public void getRecommendUsers(String n1, String n2, String n3, String n4, String n5, int id, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new PaymentListTask(this, callback, n1, n2, n3, n4, n5, id));
    }

    /**
     * The seventeen strings are forwarded to UserSearchTask in the same order, so argument
     * position is the only thing that tells them apart.
     */
    public void searchUsers(String n1, String n2, String n3, String n4, String n5, String n6, String n7, String n8, String n9,
                             String n10, String n11, String n12, String n13, String n14, String n15, String n16, String n17, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new UserSearchTask(this, callback, n1, n2, n3, n4, n5, n6, n7, n8, n9, n10, n11, n12, n13, n14, n15, n16, n17));
    }

    public void getProfile(String n1, String n2, String n3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ProfileFetchTask(this, callback, n1, n2, n3));
    }

    /**
     * Backed by ProfileUpdateTask, which calls UserApi3.getFaceCheckUsers with these three
     * strings.
     */
    public void getFaceCheckUsers(String n1, String n2, String n3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ProfileUpdateTask(this, callback, n1, n2, n3));
    }

}
