/*
 * Loads recommendation data for the activity and reports through viewHandler. It sends what 0 on
 * start, what 3 once the lists are stored, what 1 after an error reply, and what 2 on a failed
 * request.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class StrongRecommendCallback implements ResultCallback<HashMap<String, Object>> {
    final NewSelectOneActivity activity;

    StrongRecommendCallback(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 0;
        activity.viewHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(HashMap<String, Object> response) {
        // The reply is kept in paramMap and read back from there, so it stays on the activity
        // after this call.
        activity.paramMap = response;
        if (!activity.paramMap.get("rstcode").equals("1")) {
            // rsttext becomes spareText1 unless it is empty or the literal "null"; otherwise a
            // fixed message is used. spareText1 is set before what 1 is sent.
            if (!TextUtils.isEmpty((String) activity.paramMap.get("rsttext")) && !activity.paramMap.get("rsttext").equals("null")) {
                activity.spareText1 = (String) activity.paramMap.get("rsttext");
            } else {
                activity.spareText1 = "获取强烈推荐数据失败，请稍后重试";
            }
            Message message = new Message();
            message.what = 1;
            activity.viewHandler.sendMessage(message);
        } else {
            // Both lists are assigned before what 3 is sent, so the handler finds them when it
            // runs. The array entry goes to recommendList and array1 to list.
            activity.recommendList = (ArrayList) activity.paramMap.get("array");
            activity.list = (ArrayList) activity.paramMap.get("array1");
            Message message = new Message();
            message.what = 3;
            activity.viewHandler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 2;
        activity.viewHandler.sendMessage(message);
    }
}
