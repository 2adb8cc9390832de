/*
 * Dispatches NewInfoActivity's background results by message.what. Code 3 shows the progress
 * dialog. Codes 0, 1 and 2 end a save, as SaveInfoCallback2 sends them: success, a server-reported
 * failure and a failed request. Codes 4, 5 and 6 end a profile load: fill the form, show the
 * server text, or show a fixed failure text. Code 7 opens the greeting dialog, and code 9 reports
 * a group greeting success and closes the activity. Every handled code except 3, 7 and 9 first
 * dismisses the progress dialog.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class InfoHandler2 extends Handler {
    final NewInfoActivity activity;

    InfoHandler2(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
            case 0: {
                this.activity.dismissProgressDialog();
                // Persists the value the save returned, which SaveInfoCallback2 put in
                // pendingText, under the "coin" key. This happens before deciding which feedback
                // to show.
                this.activity.prefsEditor.putString("coin", this.activity.pendingText);
                this.activity.prefsEditor.commit();
                // A non-empty alertmsg other than the literal "null" takes precedence. In that
                // case the coin dialog is shown instead of the percentage toast, and fetchDetail
                // is not called.
                if (!(TextUtils.isEmpty(this.activity.coinCount)) && !(this.activity.coinCount.equals("null"))) {
                    this.activity.showCoinDialog();
                    break;
                }
                // The toast appends statusCode and "%", so a statusCode of "80" ends the text with
                // 80%. fetchDetail then reloads the profile.
                NewToast.makeText(this.activity, R.drawable.suc, new StringBuilder().append("当前完成度").append(this.activity.statusCode).append("%").toString(), Toast.LENGTH_SHORT).show();
                this.activity.fetchDetail();
                break;
            }
            case 1: {
                this.activity.dismissProgressDialog();
                NewToast.makeText(this.activity, R.drawable.fail, this.activity.statusText, Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                this.activity.dismissProgressDialog();
                NewToast.makeText(this.activity, R.drawable.fail, "编辑基本信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                this.activity.showProgressDialog();
                return;
            }
            case 4: {
                this.activity.dismissProgressDialog();
                // Fills the form only when a profile was loaded; otherwise the dialog just closes.
                if (this.activity.userProfile != null) {
                    this.activity.fillFields();
                }
                break;
            }
            case 5: {
                this.activity.dismissProgressDialog();
                NewToast.makeText(this.activity, R.drawable.fail, this.activity.statusText, Toast.LENGTH_SHORT).show();
                return;
            }
            case 6: {
                this.activity.dismissProgressDialog();
                NewToast.makeText(this.activity, R.drawable.fail, "获取基本信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                this.activity.showGreetDialog();
                return;
            }
            case 9: {
                NewToast.makeText(this.activity, R.drawable.suc, "群打招呼成功", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                break;
            }
            // Any other code, such as 8, is ignored.
            default: {
            }
        }
        return;
    }
}
