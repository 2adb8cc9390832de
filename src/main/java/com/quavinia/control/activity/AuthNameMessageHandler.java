/*
 * Turns the numeric codes posted by AuthNameSubmitCallback and AuthNameUploadCallback into UI
 * steps on AuthNameActivity. Code 3 shows the loading view, and every other handled code hides it
 * before showing a toast, finishing the activity or starting the next request. Codes 0, 1 and 2
 * come from the submit request, and 4, 5 and 6 come from the image upload. Code 4 chains the two
 * requests by passing the uploaded picture references on to submitAuth. Any code outside 0 to 6 is
 * ignored.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import org.json.JSONArray;

class AuthNameMessageHandler extends Handler {
    final AuthNameActivity activity;

    AuthNameMessageHandler(AuthNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, "实名认证提交成功，请等待审核", Toast.LENGTH_SHORT)
                        .show();
                // Only the success code closes the screen; every failure code leaves it open.
                activity.finish();
                break;
            case 1:
                activity.dismissLoading();
                // The submit callback sets statusText before it posts code 1, either to the
                // server's rsttext or to its fixed fallback text.
                NewToast.makeText(activity, R.drawable.fail, activity.statusText, Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, "实名认证失败，请稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showLoading();
                break;
            case 4:
                activity.dismissLoading();
                try {
                    new JSONArray();
                    // Images uploaded: submit the returned picture references
                    if (activity.stringList != null) {
                        // stringList needs at least two entries, and the first two are passed in
                        // order. With a shorter list, get throws, the catch below only logs it,
                        // and no toast is shown.
                        activity.submitAuth(activity.stringList.get(0), activity.stringList.get(1));
                    } else {
                        // Reached when the upload reported success but its response held no
                        // "array" value.
                        NewToast.makeText(activity,
                                R.drawable.fail, "实名认证失败,稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.statusText, Toast.LENGTH_SHORT)
                        .show();
                break;
            case 6:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, "上传图片失败，请稍后重试", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
