/*
 * Turns each stage of the greeting request into a handler message code, so all dialog, toast and
 * row updates happen through the adapter's handler rather than in this callback.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class GreetCallback2 implements ResultCallback<HashMap<String, Object>> {
    final HomeAdapter adapter;

    GreetCallback2(HomeAdapter homeAdapter) {
        this.adapter = homeAdapter;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        this.adapter.myHandler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> data) {
        // Any rstcode other than "1" is a failure. The server's rsttext becomes the toast text
        // unless it is empty or the literal string "null", in which case a fixed failure text is
        // used.
        if (!data.get("rstcode").equals("1")) {
            if (!TextUtils.isEmpty((String) data.get("rsttext")) && !data.get("rsttext").equals("null")) {
                this.adapter.errorMessage = (String) data.get("rsttext");
            } else {
                this.adapter.errorMessage = "打招呼失败，请稍后重试";
            }
            Message msg = new Message();
            msg.what = 5;
            this.adapter.myHandler.sendMessage(msg);
            return;
        }
        // On success the parsed result travels as the message object, so code 4 can build the chat
        // record from it.
        GreetResult result = (GreetResult) data.get("bean");
        Message msg2 = new Message();
        msg2.what = 4;
        msg2.obj = result;
        this.adapter.myHandler.sendMessage(msg2);
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 6;
        this.adapter.myHandler.sendMessage(msg);
    }
}
