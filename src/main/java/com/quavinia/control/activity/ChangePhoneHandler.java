/*
 * Turns codes from the phone callbacks and the countdown task into UI steps. 3 shows progress. 0
 * and 8 hide it, show the submitted toast and close the screen. 1 and 5 show the server text in
 * currentCode, while 2 and 6 show fixed failure messages. 7 is one countdown tick.
 */
package com.quavinia.control.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

@SuppressLint("HandlerLeak") 
class ChangePhoneHandler extends Handler {
	
	final ChangePhone phone;
	
	ChangePhoneHandler(ChangePhone phone) {
		this.phone = phone;
	}
	
	@Override
    public void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	switch (msg.what) {
		case 0:
			phone.hideProgress();
			NewToast.makeText(phone, R.drawable.suc, "提交成功，等待审核...", Toast.LENGTH_SHORT).show();
			phone.finish();
			break;
		case 1:
			phone.hideProgress();
			NewToast.makeText(phone, R.drawable.fail, phone.currentCode, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			phone.hideProgress();
			NewToast.makeText(phone, R.drawable.fail, "修改手机号失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			phone.showProgress();
			break;
		// Codes 5 and 6 come from the code request, whose start posts no 3, so no progress hiding
		// is needed.
		case 5:
			NewToast.makeText(phone, R.drawable.fail, phone.currentCode, Toast.LENGTH_SHORT).show();
			break;
		case 6:
			NewToast.makeText(phone, R.drawable.fail, "获取验证码失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 7:
			// A tick shows the current value and then decrements it. With seconds at 3, three
			// ticks show 3秒, 2秒 and 1秒; the fourth, at 0, ends the countdown.
			if (phone.seconds>0) {
				phone.codetimeTv.setText((phone.seconds--)+"秒");
			}else {
				phone.codetimeTv.setVisibility(View.GONE);
				phone.phoneCodeButton.setVisibility(View.VISIBLE);
				phone.phoneCodeButton.setText("重新获取验证码");
				// Both task and timer are cancelled and cleared so no further ticks are posted,
				// and the button reappears to request a new code.
				phone.task.cancel();
				phone.task = null;
				phone.timer.cancel();
				phone.timer = null;
			}
			break;
		case 8:
			phone.hideProgress();
			NewToast.makeText(phone, R.drawable.fail, "提交成功，等待审核...", Toast.LENGTH_SHORT).show();
			phone.finish();
			break;
		default:
			break;
		}
    }

}
