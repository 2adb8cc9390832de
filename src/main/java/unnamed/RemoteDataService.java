/*
 * Gives the program one shared RemoteDataService whose methods each wrap their arguments in one
 * task and run it on the executor inherited from AsyncRequestBase. Every method returns without
 * waiting, and results arrive only through the ResultCallback. The map, String and Bitmap tasks
 * call onStart, make one blocking ApiClient3 call, and then report onSuccess or onFailure. Map
 * results fail when null or empty; String and Bitmap results fail only when null.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.HashMap;

public class RemoteDataService extends AsyncRequestBase {

    private static RemoteDataService instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one service.
     */
    public static RemoteDataService getInstance() {
        if (instance == null) {
            instance = new RemoteDataService();
        }
        return instance;
    }

    /**
     * FetchStringMap4ServiceTask passes these four strings, in order, to ApiClient3.setUserType.
     */
    public void fetchStringMap(String arg1, String arg2, String arg3, String arg4, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap4ServiceTask(this, callback, arg1, arg2, arg3, arg4));
    }

    public void fetchObjectMap3(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap3ServiceTask(this, callback, arg1, arg2, arg3));
    }

    public void fetchObjectMap2(String arg1, String arg2, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap2ServiceTask(this, callback, arg1, arg2));
    }

    public void fetchBitmap(String arg1, ResultCallback<Bitmap> callback) {
        executor.execute(new FetchBitmapTask(this, callback, arg1));
    }

    public void fetchString4(String arg1, String arg2, String arg3, String arg4, ResultCallback<String> callback) {
        executor.execute(new FetchString4ServiceTask(this, callback, arg1, arg2, arg3, arg4));
    }

    public void fetchStringMap3(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap3ServiceTask(this, callback, arg1, arg2, arg3));
    }

    /**
     * fetchString and fetchStringOne take the same single string but reach different calls:
     * downloadToCache here and downloadPicture there.
     */
    public void fetchString(String arg1, ResultCallback<String> callback) {
        executor.execute(new FetchStringTask(this, callback, arg1));
    }

    public void sendRequest4(String arg1, String arg2, String arg3, String arg4, ResultCallback callback) {
        // SendVoid4ServiceTask forwards the four strings to ApiClient3.reportBug after calling
        // onStart.
        executor.execute(new SendVoid4ServiceTask(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * The arguments have the same shape as fetchObjectMap3, but this task calls
     * ApiClient3.getAccounts instead of fetchConfig.
     */
    public void fetchObjectMap3Alt(String arg1, String arg2, String arg3, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap3ServiceAltTask(this, callback, arg1, arg2, arg3));
    }

    public void fetchStringOne(String arg1, ResultCallback<String> callback) {
        executor.execute(new FetchStringAltTask(this, callback, arg1));
    }

    public void fetchObjectMap4(String arg1, String arg2, String arg3, String arg4, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap4ServiceTask(this, callback, arg1, arg2, arg3, arg4));
    }
}
