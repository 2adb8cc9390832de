/*
 * Lazily created shared service whose request methods each wrap their arguments and a
 * ResultCallback in a task and hand it to the executor inherited from AsyncRequestBase; results
 * reach the caller only through that callback, never as a return value. The backend call made is
 * fixed by the task class, for example requestPayStatus leads to ContentApi.getUserList and
 * requestOrderPay to ContentApi.recordAdClick. A static helper separately builds Gallery objects
 * from JSON text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.quavinia.control.model.Gallery;

public class PaymentService extends AsyncRequestBase {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static PaymentService instance;

    public static PaymentService getInstance() {
        if (instance == null) {
            instance = new PaymentService();
        }
        return instance;
    }

    /**
     * Each request method only builds its task from this service, the callback and the arguments
     * in order, and passes it to executor; the backend call and all callbacks happen when executor
     * runs the task.
     */
    public void requestPaymentsByAmount(String arg1, String arg2, String arg3, int arg4, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new QueryByAmountTask(this, listener, arg1, arg2, arg3, arg4));
    }

    public void requestPaymentsWithFrom(String arg1, String arg2, String arg3, String arg4, int arg5, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new PayWithFromTask(this, listener, arg1, arg2, arg3, arg4, arg5));
    }

    public void requestCardPayment(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new CardPayTask(this, listener, arg1, arg2, arg3, arg4, arg5, arg6));
    }

    public void requestPayCreate(String arg1, String arg2, String arg3, String arg4, String arg5, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new PayCreateTask(this, listener, arg1, arg2, arg3, arg4, arg5));
    }

    /**
     * This is the one request whose callback takes a map of string values, because its task
     * produces a HashMap<String, String>.
     */
    public void requestPayOptions(String arg1, String arg2, String arg3, String arg4, ResultCallback<HashMap<String, String>> listener) {
        executor.execute(new QueryPayOptionsTask(this, listener, arg1, arg2, arg3, arg4));
    }

    public void requestPayInfo(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new QueryPayInfoTask(this, listener, arg1, arg2, arg3));
    }

    public void requestOrderPay(String arg1, String arg2, String arg3, String arg4, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new QueryOrderTask(this, listener, arg1, arg2, arg3, arg4));
    }

    public void requestPayStatus(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new QueryPayStatusTask(this, listener, arg1, arg2, arg3));
    }

    public void requestPayDetail(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new QueryPayDetailTask(this, listener, arg1, arg2, arg3));
    }

    public void requestPayRecord(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> listener) {
        executor.execute(new QueryPayRecordTask(this, listener, arg1, arg2, arg3));
    }

    /**
     * The users of a recommendation reply as one gallery, or null when the text is no such reply.
     */
    public static ArrayList<Gallery> parseUsers(String text) {
        try {
            // A reply without a "users" array, or text that is not a JSON object, throws
            // JSONException and the method returns null.
            JSONArray users = new JSONObject(text).getJSONArray("users");
            ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
            for (int i = 0; i < users.length(); i++) {
                GalleryItem item = new GalleryItem();
                // Each user entry must have string "id" and "faceurl" keys; one missing key fails
                // the whole parse, so no partial gallery is returned.
                item.setUserId(users.getJSONObject(i).getString("id"));
                item.setAvatar(users.getJSONObject(i).getString("faceurl"));
                items.add(item);
            }
            Gallery gallery = new Gallery();
            gallery.setItems(items);
            // All users go into one Gallery, so a successful result always has exactly one
            // element, even when "users" is empty.
            ArrayList<Gallery> galleries = new ArrayList<Gallery>();
            galleries.add(gallery);
            return galleries;
        } catch (JSONException e) {
            return null;
        }
    }
}
