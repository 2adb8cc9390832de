/*
 * Reports a generic operation request to the activity's handler: 3 on start, 2003 on transport
 * failure, 2002 on success with the "resultmsg" string in obj, and 2004 or 2001 on a server
 * refusal. The refusal text is stored in reserved before posting.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

class OperationCallback implements ResultCallback<HashMap<String, String>> {

    final UserDetailActivity activity;

    OperationCallback(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msgStart = new Message();
        msgStart.what = 3;
        activity.handler.sendMessage(msgStart);
    }

    @Override
    public void onSuccess(HashMap<String,String> resultMap) {
        if(!resultMap.get("rstcode").equals("1")){
            String resultText = resultMap.get("rsttext");
            // Empty or literal "null" rsttext falls back to a fixed message.
            if(TextUtils.isEmpty(resultText) || resultText.equals("null")){
                activity.reserved = "操作失败，请稍后重试";
            }else{
                activity.reserved = resultMap.get("rsttext");
            }
            Message msg = new Message();
            // rstcode "2" is singled out as 2004; any other non-"1" code, e.g. "0" or "3", posts
            // 2001.
            if (resultMap.get("rstcode").equals("2")) {
                msg.what = 2004;
            } else {
                msg.what = 2001;
            }
            activity.handler.sendMessage(msg);
        }else{
            Message msg = new Message();
            msg.obj = resultMap.get("resultmsg");
            msg.what = 2002;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message error = new Message();
        error.what = 2003;
        activity.handler.sendMessage(error);
    }
}
