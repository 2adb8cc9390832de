/*
 * Runnable that makes one ApiClient4.searchUsersByFilter call with its ten stored strings, passed
 * in order, on whatever thread runs it. If a callback is present, it gets onStart before the call.
 * It then gets onSuccess with the map when the map is non-null and non-empty, or onEmpty
 * otherwise.
 */
package unnamed;

import java.util.HashMap;

class FetchStringMap10Task implements Runnable {
    final ApiService owner;
    final ResultCallback callback;
    final String arg1;
    final String arg2;
    final String arg3;
    final String arg4;
    final String arg5;
    final String arg6;
    final String arg7;
    final String arg8;
    final String arg9;
    final String arg10;

    FetchStringMap10Task(ApiService owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10) {
        this.owner = owner;
        this.callback = callback;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
    }

    @Override
    public void run() {
        // A null callback still lets the request run; only the notifications are skipped.
        if (callback != null) {
            callback.onStart();
        }
        HashMap<String, String> map = ApiClient4.searchUsersByFilter(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
        if (callback != null) {
            if (map != null && !map.isEmpty()) {
                callback.onSuccess(map);
            } else {
                callback.onEmpty();
            }
        }
    }
}
