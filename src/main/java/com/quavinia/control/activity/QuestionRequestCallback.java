/*
 * Reports each stage of a question request to HongniangQuestionActivity's handler: 3 on start, 1
 * on outright failure, and 2 after a rejection text is put in extraText. On acceptance it sends
 * either 0 to advance or 4 to finish.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class QuestionRequestCallback implements
        ResultCallback<HashMap<String, String>> {

    final HongniangQuestionActivity activity;

    QuestionRequestCallback(HongniangQuestionActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        if (!result.get("rstcode").equals("1")) {
            if (TextUtils.isEmpty(result.get("rsttext"))
                    || (result.get("rsttext").equals("null"))) {
                activity.extraText = "获取数据失败，请稍后重试";
            } else {
                activity.extraText = result.get("rsttext");
            }
            Message msg = new Message();
            msg.what = 2;
            activity.handler.sendMessage(msg);
        } else {
            // Question 4 is treated as the last one: accepting any other question posts 0, which
            // makes the handler increment currentQuestion and show the next question, while
            // accepting question 4 posts 4 so the handler closes the activity.
            if (activity.currentQuestion != 4) {
                Message msg = new Message();
                msg.what = 0;
                activity.handler.sendMessage(msg);
                return;
            } else {
                Message msg = new Message();
                msg.what = 4;
                activity.handler.sendMessage(msg);
                return;
            }
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
