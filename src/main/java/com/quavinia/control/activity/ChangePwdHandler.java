/*
 * Runs on the handler's thread and turns codes from the password-change callbacks into UI actions.
 * Code 3 shows progress, and 0 confirms success and replaces this screen with the login screen.
 * Codes 1 and 2 hide progress and show a failure toast: 1 uses the server text left in
 * pendingToken, 2 uses a fixed message.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class ChangePwdHandler extends Handler {
	final ChangePwdActivity activity;
	
	ChangePwdHandler(ChangePwdActivity changePwdActivity) {
		activity = changePwdActivity;
	}
	
	public void handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.suc, "修改密码成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(activity,LoginActvity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		case 1:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.pendingToken, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "修改密码失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		//loading
		case 3:
			activity.showProgress();
			break;
		}
		super.handleMessage(msg);
	}
}
