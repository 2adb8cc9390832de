/*
 * Runs MoreInfoActivity's UI work for the message codes that the request callbacks post. Codes 0
 * to 2 are the results InfoLoadCallback posts for the save request. Codes 4 to 6 are the results
 * DetailLoadCallback posts for the load request, and both callbacks post 3 when their request
 * starts. Every case except 3 first hides the loading view, so each started request ends with the
 * loading view hidden again.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class InfoHandler extends Handler {
    InfoHandler(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // On success the returned coin is saved to preferences with a synchronous commit. An
            // empty or "null" alertmsg then shows a toast and closes the screen, and any other
            // text opens the coin dialog.
            case 0:
                activity.dismissLoading();
                activity.pendingText = activity.stringParams.get("coin");
                activity.prefsEditor.putString("coin", activity.pendingText);
                activity.prefsEditor.commit();
                activity.coinText = activity.stringParams.get("alertmsg");
                if (TextUtils.isEmpty(activity.coinText) || activity.coinText.equals("null")) {
                    NewToast.makeText(activity, R.drawable.suc, "编辑更多信息成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    activity.showCoinDialog();
                }
                break;
            case 1:
                activity.dismissLoading();
                // pendingTitle is set by the callback just before it posts this code, so the toast
                // shows the server's text or the fallback message.
                NewToast.makeText(activity, R.drawable.fail, activity.pendingTitle, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, "编辑更多信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showLoading();
                break;
            case 4:
                activity.dismissLoading();
                // The fields are filled only when the callback stored a bean, so a null record
                // leaves the form as it is.
                if (activity.userInfo != null) {
                    activity.fillFields();
                }
                break;
            case 5:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.pendingTitle, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                activity.dismissLoading();
                NewToast.makeText(activity, R.drawable.fail, "获取更多信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    final MoreInfoActivity activity;
}
