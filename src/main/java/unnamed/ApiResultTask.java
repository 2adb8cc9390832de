/*
 * Created by ItemService.createAccount, this task calls UserApi2.createAccount with its four
 * strings in order and reports the returned UserBean, or its absence, to an optional callback.
 */
package unnamed;

class ApiResultTask implements Runnable {
    final ItemService service;
    final ResultCallback callback;
    final String arg1;

    final String arg2;
    final String arg3;

    final String arg4;

    ApiResultTask(ItemService service, ResultCallback callback, String arg1, String arg2,
    String arg3, String arg4)
    {
        this.service = service;
        this.callback = callback;
        this.arg1 = arg1;

        this.arg2 = arg2;
        this.arg3 = arg3;

        this.arg4 = arg4;
    }

    @Override
    public void run() {
        // A null callback silences onStart, onSuccess and onFailure alike, yet the account request
        // is still made.
        if (callback != null) callback.onStart();
        UserBean result = UserApi2.createAccount(arg1, arg2, arg3, arg4);
        if (callback != null) {
            // Only null means failure here; any UserBean returned goes to onSuccess, whatever it
            // holds.
            if (result != null) {
                callback.onSuccess(result);
            } else {
                callback.onFailure();
            }
        }
    }
}
