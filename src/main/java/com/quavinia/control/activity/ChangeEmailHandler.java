/*
 * Turns the codes posted by the email callbacks into UI steps. 3 shows progress. 0 and 4 hide it,
 * show a success toast and close the screen. 1 shows the server text from emailCache. 2 shows a
 * fixed failure message.
 */
package com.quavinia.control.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

@SuppressLint("HandlerLeak")
class ChangeEmailHandler  extends Handler {
	
	final ChangeEmailActivity activity;
	
	ChangeEmailHandler(ChangeEmailActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.suc, "修改邮箱成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 1:
			activity.hideProgress();
			// emailCache must be set before code 1 is posted; both email callbacks do this in
			// their error branch.
			NewToast.makeText(activity, R.drawable.fail, activity.emailCache, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "修改邮箱失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			activity.showProgress();
			break;
		case 4:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.suc, "绑定成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		default:
			break;
		}
    }

}
