/*
 * Turns the greet request's progress into handler messages for the chat activity. It sends 200 on
 * start and 400 on failure, 300 when the server rejects the request, and on success a code chosen
 * from the result bean's type. Any text to show is written into an activity field before the
 * message is sent, so the handler reads that text from the field rather than from the message.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetCallback3 implements ResultCallback<HashMap<String, Object>> {
    final ChatActivity activity;

    GreetCallback3(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 400;
        this.activity.handler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, Object> result) {
        // Any rstcode other than "1" is a rejection. The error text is rsttext unless it is empty
        // or the string "null", in which case a fixed fallback is used, and it is stored in
        // faceUrlTemp rather than emptyText.
        if (!result.get("rstcode").equals("1")) {
            if ((TextUtils.isEmpty((String) result.get("rsttext"))) || (result.get("rsttext").equals("null"))) {
                this.activity.faceUrlTemp = "打招呼失败，请稍后重试";
            } else {
                this.activity.faceUrlTemp = ((String) result.get("rsttext"));
            }
            Message failMessage = new Message();
            failMessage.what = 300;
            this.activity.handler.sendMessage(failMessage);
            return;
        }
        GreetResult greetResultBean = (GreetResult) result.get("bean");
        String type = greetResultBean.getResultType();
        String reason = greetResultBean.getText();
        // Types "2" to "5" each send their own code (70, 80, 90 and 100), with the bean's text
        // placed in emptyText. For example, type "4" sends 90, and any other or empty type falls
        // through to 500.
        if ((!TextUtils.isEmpty(type)) && ("2".equals(type))) {
            Message message = new Message();
            message.what = 70;
            this.activity.emptyText = reason;
            this.activity.handler.sendMessage(message);
            return;
        }
        if ((!TextUtils.isEmpty(type)) && ("3".equals(type))) {
            Message message = new Message();
            message.what = 80;
            this.activity.emptyText = reason;
            this.activity.handler.sendMessage(message);
            return;
        }
        if ((!TextUtils.isEmpty(type)) && ("4".equals(type))) {
            Message message = new Message();
            message.what = 90;
            this.activity.emptyText = reason;
            this.activity.handler.sendMessage(message);
            return;
        }
        if ((!TextUtils.isEmpty(type)) && ("5".equals(type))) {
            Message message = new Message();
            message.what = 100;
            this.activity.emptyText = reason;
            this.activity.handler.sendMessage(message);
            return;
        }
        // Only this default path puts the bean itself in obj for the handler.
        Message beanMessage = new Message();
        beanMessage.obj = greetResultBean;
        beanMessage.what = 500;
        this.activity.handler.sendMessage(beanMessage);
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 200;
        this.activity.handler.sendMessage(message);
    }
}
