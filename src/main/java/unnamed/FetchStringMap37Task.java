package unnamed;

import java.util.HashMap;

/**
 * Runnable that makes one ApiClient4.updateProfile call with all of its stored strings on whatever
 * thread runs it. If a callback is present, it gets onStart before the call. It then gets
 * onSuccess when the returned map is non-null and non-empty, or onEmpty otherwise.
 */
class FetchStringMap37Task implements Runnable {
    /**
     * Kept for the creator's reference; run() reads only callback and the arguments.
     */
    final ApiService owner;
    final ResultCallback callback;
    /**
     * arg1 through arg38 go to updateProfile in declaration order, so reordering fields or
     * constructor parameters silently changes which value fills which parameter.
     */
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
    final String arg11;
    final String arg12;
    final String arg13;
    final String arg14;
    final String arg15;
    final String arg16;
    final String arg17;
    final String arg18;
    final String arg19;
    final String arg20;
    final String arg21;
    final String arg22;
    final String arg23;
    final String arg24;
    final String arg25;
    final String arg26;
    final String arg27;
    final String arg28;
    final String arg29;
    final String arg30;
    final String arg31;
    final String arg32;
    final String arg33;
    final String arg34;
    final String arg35;
    final String arg36;
    final String arg37;
    final String arg38;

    /**
     * Each argument is stored as given, nulls included; nothing is checked here, so null or empty
     * values reach updateProfile as passed.
     */
    FetchStringMap37Task(ApiService owner, ResultCallback callback, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16, String arg17, String arg18, String arg19, String arg20, String arg21, String arg22, String arg23, String arg24, String arg25, String arg26, String arg27, String arg28, String arg29, String arg30, String arg31, String arg32, String arg33, String arg34, String arg35, String arg36, String arg37, String arg38) {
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
        this.arg11 = arg11;
        this.arg12 = arg12;
        this.arg13 = arg13;
        this.arg14 = arg14;
        this.arg15 = arg15;
        this.arg16 = arg16;
        this.arg17 = arg17;
        this.arg18 = arg18;
        this.arg19 = arg19;
        this.arg20 = arg20;
        this.arg21 = arg21;
        this.arg22 = arg22;
        this.arg23 = arg23;
        this.arg24 = arg24;
        this.arg25 = arg25;
        this.arg26 = arg26;
        this.arg27 = arg27;
        this.arg28 = arg28;
        this.arg29 = arg29;
        this.arg30 = arg30;
        this.arg31 = arg31;
        this.arg32 = arg32;
        this.arg33 = arg33;
        this.arg34 = arg34;
        this.arg35 = arg35;
        this.arg36 = arg36;
        this.arg37 = arg37;
        this.arg38 = arg38;
    }

    @Override
    public void run() {
        // A null callback still lets the request run; only the notifications are skipped.
        if (callback != null) {
            callback.onStart();
        }
        // The call is synchronous, so run() returns only after updateProfile does.
        HashMap<String, String> map = ApiClient4.updateProfile(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18, arg19, arg20, arg21, arg22, arg23, arg24, arg25, arg26, arg27, arg28, arg29, arg30, arg31, arg32, arg33, arg34, arg35, arg36, arg37, arg38);
        if (callback != null) {
            // Null and empty results both go to onEmpty, so callers cannot tell them apart.
            if (map != null && !map.isEmpty()) {
                callback.onSuccess(map);
            } else {
                callback.onEmpty();
            }
        }
    }
}
