/*
 * Maps the codes from ResetPwdCallback to UI on the handler's thread. Code 3 shows progress. Code
 * 0 hides it, toasts success and closes the activity. Code 1 toasts the server text from
 * pendingValue, and code 2 toasts a fixed failure message. Other codes are ignored.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class ResetPwdHandler extends Handler{
	
	final ResetPwdActivity activity;
	
	ResetPwdHandler(ResetPwdActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		switch(msg.what){
			case 0:
				activity.hideProgress();
				NewToast.makeText(activity, 
						R.drawable.suc, "密码重置成功", 
						Toast.LENGTH_SHORT).show();
				
				activity.finish();
				break;
			case 1:
				activity.hideProgress();
				NewToast.makeText(activity, 
						R.drawable.fail, activity.pendingValue, 
						Toast.LENGTH_SHORT).show();
				break;
			case 2:
				activity.hideProgress();
				NewToast.makeText(activity, 
						R.drawable.fail, "注册失败，请稍后重试", 
						Toast.LENGTH_SHORT).show();
				break;
			case 3:
				activity.showProgress();
				break;
		}
	}
}
