/*
 * Gives the program one shared ApiService whose request methods never do network work themselves.
 * Each method packs its arguments into a task object, together with this instance and the
 * ResultCallback, and hands that task to the executor inherited from AsyncRequestBase. The method
 * then returns without waiting for the task, so the caller learns the outcome only through the
 * callback. The one task defined in this document, FetchObjectMap4ApiTask, shows the sequence:
 * onStart, then a blocking ApiClient4 call, then onSuccess with a non-empty map or onFailure. This
 * class keeps no reference to the tasks it builds, so nothing here can cancel or wait for one.
 */
package unnamed;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Every request method has the same shape: a void method that builds one task with (this,
 * callback, arguments…) and executes it. No method returns a value or throws for a failed request,
 * so callers must rely on the callback.
 */
public class ApiService extends AsyncRequestBase {

    /**
     * Holds the shared instance; it stays null until getInstance first runs, and no code in this
     * class resets it.
     */
    private static ApiService instance;

    /**
     * Creates the instance lazily on the first call and returns that same object on every later
     * call, so all callers share one ApiService.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * This is the only request method with a numeric argument. retryCount is passed to
     * IntArgFetchTask unchanged after url, key and token, with no range check here, so zero or
     * negative values reach the task as given.
     */
    public void fetchObjectMapWithIndex(String url, String key, String token, int retryCount, ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new IntArgFetchTask(this, callback, url, key, token, retryCount));
    }

    /**
     * All 38 strings go to FetchStringMap37Task in parameter order, arg1 through arg38. Every slot
     * has the same String type, so the compiler cannot catch a shifted or swapped argument when
     * either signature is edited.
     */
    public void fetchMap37(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7,
                           String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14,
                           String arg15, String arg16, String arg17, String arg18, String arg19, String arg20, String arg21,
                           String arg22, String arg23, String arg24, String arg25, String arg26, String arg27, String arg28,
                           String arg29, String arg30, String arg31, String arg32, String arg33, String arg34, String arg35,
                           String arg36, String arg37, String arg38, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap37Task(this, callback, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31, arg32, arg33, arg34, arg35, arg36, arg37, arg38));
    }

    /**
     * This method does not keep parameter order. arg3 is moved to the end, so FetchStringMap16Task
     * receives arg1, arg2, arg4 … arg16, and then arg3. Edits to either signature must account for
     * this position.
     */
    public void fetchMap16(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7,
                           String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14,
                           String arg15, String arg16, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap16Task(this, callback, arg1, arg2, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg3));
    }

    /**
     * The thirteen strings are forwarded unchanged and in order.
     */
    public void fetchMap13(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7,
                           String arg8, String arg9, String arg10, String arg11, String arg12, String arg13,
                           ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap13Task(this, callback, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13));
    }

    /**
     * The ten strings are forwarded unchanged and in order to the task's constructor.
     */
    public void fetchMap10(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7,
                           String arg8, String arg9, String arg10, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FetchStringMap10Task(this, callback, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10));
    }

    /**
     * The seven named strings keep their declared order. As in every method here, the callback is
     * the second constructor argument, right after this.
     */
    public void fetchMap7(String url, String key, String token, String name, String code, String label, String tag,
                          ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new SevenArgFetchStringMapTask(this, callback, url, key, token, name, code, label, tag));
    }

    /**
     * The arguments match fetchMap7 without tag, but the callback is typed for a HashMap<String,
     * Object> result.
     */
    public void fetchObjectMap6(String url, String key, String token, String name, String code, String label,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new SixArgFetchTask(this, callback, url, key, token, name, code, label));
    }

    /**
     * url, key, token, name and code reach the task in this order.
     */
    public void fetchMap5(String url, String key, String token, String name, String code,
                          ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FourArgFetchStringMapTask2(this, callback, url, key, token, name, code));
    }

    /**
     * FetchObjectMap4ApiTask passes the four strings in order to ApiClient4.getCoinPackages. It
     * reports onFailure when that call returns null or an empty map, so the callback never sees an
     * empty map through onSuccess.
     */
    public void fetchObjectMap4(String arg1, String arg2, String arg3, String arg4,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FetchObjectMap4ApiTask(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * The JSONArray becomes the fourth task argument after url, key and token. This method does
     * not copy it.
     */
    public void fetchObjectMapWithArray(String url, String key, String token, JSONArray items,
                                        ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new JsonArrayFetchObjectTask(this, callback, url, key, token, items));
    }

    /**
     * Three-string request whose callback is typed for a string-valued map.
     */
    public void fetchMap3(String url, String key, String token, ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new TripleArgFetchStringMapAltTask(this, callback, url, key, token));
    }

    /**
     * Seven strings, url through tag, are forwarded in declared order.
     */
    public void postMap6(String url, String key, String token, String name, String code, String label, String tag,
                         ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new SevenArgFetchStringTask(this, callback, url, key, token, name, code, label, tag));
    }

    /**
     * Six strings, url through label, are forwarded in declared order.
     */
    public void postMap5(String url, String key, String token, String name, String code, String label,
                         ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FiveArgFetchStringMapTask(this, callback, url, key, token, name, code, label));
    }

    /**
     * Five strings are forwarded, ending with code.
     */
    public void postMap4(String url, String key, String token, String name, String code,
                         ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FiveArgFetchStringTask(this, callback, url, key, token, name, code));
    }

    /**
     * The four generic strings keep their order.
     */
    public void postMap3(String arg1, String arg2, String arg3, String arg4,
                         ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskD(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * Uses the same url, key, token and JSONArray order as fetchObjectMapWithArray, but the
     * callback expects string values. The array is not copied here.
     */
    public void postArrayMap(String url, String key, String token, JSONArray items,
                             ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new JsonArrayFetchStringTask(this, callback, url, key, token, items));
    }

    /**
     * Three strings with an object-valued map result.
     */
    public void postObjectMap3(String url, String key, String token,
                               ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchObjectTask2(this, callback, url, key, token));
    }

    /**
     * Seven strings are forwarded in order.
     */
    public void putMap6(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7,
                        ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskG(this, callback, arg1, arg2, arg3, arg4, arg5, arg6, arg7));
    }

    /**
     * Six strings are forwarded in order.
     */
    public void putMap5(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                        ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskF(this, callback, arg1, arg2, arg3, arg4, arg5, arg6));
    }

    /**
     * url, key, token, name and code are forwarded in order.
     */
    public void putMap4(String url, String key, String token, String name, String code,
                        ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FiveArgFetchStringAltTask(this, callback, url, key, token, name, code));
    }

    /**
     * Four strings, with the callback typed for an object-valued map.
     */
    public void putObjectMap4(String arg1, String arg2, String arg3, String arg4,
                              ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskM(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * The three strings come first and the JSONArray last, matching the task's constructor. The
     * array is passed without a copy.
     */
    public void putArrayMap(String arg1, String arg2, String arg3, JSONArray jsonArray,
                            ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new JsonStringMapTask(this, callback, arg1, arg2, arg3, jsonArray));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void putObjectMap3(String arg1, String arg2, String arg3,
                              ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskF(this, callback, arg1, arg2, arg3));
    }

    /**
     * Six strings are forwarded in order.
     */
    public void deleteObjectMap6(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskI(this, callback, arg1, arg2, arg3, arg4, arg5, arg6));
    }

    /**
     * Five strings with a string-valued map result.
     */
    public void deleteMap5(String arg1, String arg2, String arg3, String arg4, String arg5,
                           ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskE(this, callback, arg1, arg2, arg3, arg4, arg5));
    }

    /**
     * Four strings, url through name, in order.
     */
    public void deleteMap4(String url, String key, String token, String name,
                           ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FourArgFetchStringMapTask(this, callback, url, key, token, name));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void deleteObjectMap3(String arg1, String arg2, String arg3,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskJ(this, callback, arg1, arg2, arg3));
    }

    /**
     * Four strings, url through name, with a string-valued result.
     */
    public void patchMap4(String url, String key, String token, String name,
                          ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FourArgFetchStringTask(this, callback, url, key, token, name));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void patchObjectMap3(String arg1, String arg2, String arg3,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskK(this, callback, arg1, arg2, arg3));
    }

    /**
     * Four strings, url through name, with a string-valued result.
     */
    public void headMap4(String url, String key, String token, String name,
                         ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new FourArgFetchStringTask2(this, callback, url, key, token, name));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void headObjectMap3(String arg1, String arg2, String arg3,
                               ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskL(this, callback, arg1, arg2, arg3));
    }

    /**
     * Four strings, url through name, with an object-valued result.
     */
    public void optionsObjectMap4(String url, String key, String token, String name,
                                  ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FourArgFetchObjectTask(this, callback, url, key, token, name));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void optionsObjectMap3(String url, String key, String token,
                                  ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchTask(this, callback, url, key, token));
    }

    /**
     * Four strings, url through name, with an object-valued result.
     */
    public void traceObjectMap4(String url, String key, String token, String name,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FourArgFetchObjectTask2(this, callback, url, key, token, name));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void traceObjectMap3(String url, String key, String token,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchAltTask(this, callback, url, key, token));
    }

    /**
     * Four strings with an object-valued result.
     */
    public void connectObjectMap4(String url, String key, String token, String name,
                                  ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FourArgFetchObjectTask3(this, callback, url, key, token, name));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void connectObjectMap3(String url, String key, String token,
                                  ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchObjectTask(this, callback, url, key, token));
    }

    /**
     * Four strings with an object-valued result.
     */
    public void requestObjectMap4(String url, String key, String token, String name,
                                  ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new FourArgFetchObjectTask4(this, callback, url, key, token, name));
    }

    /**
     * Three strings with a string-valued map result.
     */
    public void requestMap3(String url, String key, String token,
                            ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new TripleArgFetchStringMapTask(this, callback, url, key, token));
    }

    /**
     * Four strings with an object-valued result.
     */
    public void uploadObjectMap4(String arg1, String arg2, String arg3, String arg4,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskA(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * url, key and token are forwarded in order.
     */
    public void uploadObjectMap3(String url, String key, String token,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchWithPwTask(this, callback, url, key, token));
    }

    /**
     * The four strings go to ObjectMapTaskD, while the callback here is typed for a string-valued
     * map.
     */
    public void downloadMap4(String arg1, String arg2, String arg3, String arg4,
                             ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new ObjectMapTaskD(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void downloadObjectMap3(String url, String key, String token,
                                   ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchObjectAltTask(this, callback, url, key, token));
    }

    /**
     * Four strings with an object-valued result.
     */
    public void syncObjectMap4(String arg1, String arg2, String arg3, String arg4,
                               ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskE(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * Three strings with a string-valued map result.
     */
    public void syncMap3(String url, String key, String token,
                         ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new TripleArgFetchStringMapTask2(this, callback, url, key, token));
    }

    /**
     * Four strings with an object-valued result.
     */
    public void notifyObjectMap4(String arg1, String arg2, String arg3, String arg4,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskG(this, callback, arg1, arg2, arg3, arg4));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void notifyObjectMap3(String url, String key, String token,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new TripleArgFetchObjectTask3(this, callback, url, key, token));
    }

    /**
     * Three strings with a string-valued map result.
     */
    public void reportMap3(String arg1, String arg2, String arg3,
                           ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskC(this, callback, arg1, arg2, arg3));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void probeObjectMap3(String arg1, String arg2, String arg3,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskC(this, callback, arg1, arg2, arg3));
    }

    /**
     * Three strings with a string-valued map result.
     */
    public void queryMap3(String arg1, String arg2, String arg3,
                          ResultCallback<HashMap<String, String>> callback) {
        executor.execute(new StringMapTaskB(this, callback, arg1, arg2, arg3));
    }

    /**
     * Three strings with an object-valued result.
     */
    public void resetObjectMap3(String arg1, String arg2, String arg3,
                                ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskB(this, callback, arg1, arg2, arg3));
    }

    /**
     * Three strings with an object-valued result. Like every method here, it returns without
     * waiting for the task.
     */
    public void submitObjectMap3(String arg1, String arg2, String arg3,
                                 ResultCallback<HashMap<String, Object>> callback) {
        executor.execute(new ObjectMapTaskH(this, callback, arg1, arg2, arg3));
    }
}
