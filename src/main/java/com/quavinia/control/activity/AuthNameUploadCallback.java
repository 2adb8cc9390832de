/*
 * Reports the image upload to AuthNameActivity's handler as codes: 3 on start, 4 on success, 5
 * with a statusText when rstcode is not "1", and 6 when the request fails.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class AuthNameUploadCallback implements ResultCallback<HashMap<String, Object>> {
    final AuthNameActivity activity;

    AuthNameUploadCallback(AuthNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onSuccess(HashMap<String, Object> params) {
        activity.objectParams = params;
        if (!activity.objectParams.get("rstcode").equals("1")) {
            // rsttext is cast to String for the empty check. Empty, missing or literal "null" text
            // uses the upload failure fallback.
            if (TextUtils.isEmpty((String) activity.objectParams.get("rsttext"))
                    || activity.objectParams.get("rsttext").equals("null")) {
                activity.statusText = "上传图片失败，请稍后重试";
            } else {
                activity.statusText = (String) activity.objectParams.get("rsttext");
            }

            Message msg = new Message();
            msg.what = 5;
            activity.handler.sendMessage(msg);
        } else {
            // The "array" value is cast unchecked to ArrayList<String>. A missing key leaves
            // stringList null, which the handler's code 4 reports as a failure; otherwise it
            // submits the first two entries.
            activity.stringList = (ArrayList<String>) activity.objectParams.get("array");
            Message msg = new Message();
            msg.what = 4;
            activity.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFailure() {
        Message msg = new Message();
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }
}
