/*
 * Maps a greeting request's lifecycle onto message codes for adapter.handler: start sends 3,
 * failure sends 6, an rstcode other than "1" sends 5, and an rstcode of "1" is routed by the
 * result's action. Because the message carries only its code, the text the handler must show is
 * written to the adapter's label or pendingTag before each send. Code 4 is the one case that
 * carries the result object itself.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class GreetResponseCallback implements ResultCallback<HashMap<String, Object>> {
    final ProductListAdapter adapter;

    GreetResponseCallback(ProductListAdapter productListAdapter) {
        this.adapter = productListAdapter;
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 6;
        this.adapter.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, Object> hashMap) {
        Message message;
        // The map is read for "rstcode", "bean" and "rsttext"; only the exact string "1" counts as
        // success.
        if (hashMap.get("rstcode").equals("1")) {
            GreetResult greetResult = (GreetResult) hashMap.get("bean");
            String action = greetResult.getAction();
            String actionText = greetResult.getActionText();
            if (!TextUtils.isEmpty(action) && "2".equals(action)) {
                message = new Message();
                message.what = 70;
                // pendingTag is written before sendMessage so the handler finds the action text
                // when it processes code 70; codes 80, 90 and 100 do the same.
                this.adapter.pendingTag = actionText;
                this.adapter.handler.sendMessage(message);
            } else if (!TextUtils.isEmpty(action) && "3".equals(action)) {
                message = new Message();
                message.what = 80;
                this.adapter.pendingTag = actionText;
                this.adapter.handler.sendMessage(message);
            } else if (!TextUtils.isEmpty(action) && "4".equals(action)) {
                message = new Message();
                message.what = 90;
                this.adapter.pendingTag = actionText;
                this.adapter.handler.sendMessage(message);
            } else if (TextUtils.isEmpty(action) || !"5".equals(action)) {
                message = new Message();
                message.what = 4;
                message.obj = greetResult;
                this.adapter.handler.sendMessage(message);
            } else {
                message = new Message();
                message.what = 100;
                this.adapter.pendingTag = actionText;
                this.adapter.handler.sendMessage(message);
            }
        } else {
            // A missing, empty or literal "null" rsttext is replaced with a default failure
            // message before code 5 is sent.
            if (TextUtils.isEmpty((String) hashMap.get("rsttext")) || hashMap.get("rsttext").equals("null")) {
                this.adapter.label = "打招呼失败，请稍后重试";
            } else {
                this.adapter.label = (String) hashMap.get("rsttext");
            }
            Message message2 = new Message();
            message2.what = 5;
            this.adapter.handler.sendMessage(message2);
        }
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 3;
        this.adapter.handler.sendMessage(message);
    }
}
