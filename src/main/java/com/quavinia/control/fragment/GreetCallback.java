/*
 * Turns the outcome of a greeting request into InfoActivity handler codes: 3 on start shows the
 * loading dialog, 1006 reports a failure, and 1005 reports an rstcode other than "1" after storing
 * a text in savedName. On success, the open field of the GreetResult bean chooses the code. The
 * values "2", "3", "4" and "5" store the bean's value in savedValue and send 1070, 1080, 1090 and
 * 1100; any other open, including an empty or null one, sends 1004 with the bean. Each field is
 * set before sendMessage, so the handler finds it when it runs.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.GreetResult;
import unnamed.ResultCallback;

class GreetCallback implements ResultCallback<HashMap<String, Object>>{
	final InfoActivity activity;
	
	GreetCallback(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		
		// An rsttext that is empty, or that is the literal string "null", is replaced by a fixed
		// retry message.
		if (!result.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty((String) result.get("rsttext")) 
					|| result.get("rsttext").equals("null")) {
				activity.savedName = "打招呼失败，请稍后重试";
			} else {
				activity.savedName = (String) result.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 1005;
			activity.handler.sendMessage(msg);
		} else {
			
			GreetResult resultBean = (GreetResult) result.get("bean");
			
			String open = resultBean.getOpen();
			String value = resultBean.getValue();
			
			if (!TextUtils.isEmpty(open) && "2".equals(open)) {
				Message msg = new Message();
				msg.what = 1070;
				activity.savedValue = value;
				activity.handler.sendMessage(msg);
			}  else if (!TextUtils.isEmpty(open) 
					&& "3".equals(open)) {
				Message msg = new Message();
				msg.what = 1080;
				activity.savedValue = value;
				activity.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(open) 
					&& "4".equals(open)) {
				Message msg = new Message();
				msg.what = 1090;
				activity.savedValue = value;
				activity.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(open) 
					&& "5".equals(open)) {
				Message msg = new Message();
				msg.what = 1100;
				activity.savedValue = value;
				activity.handler.sendMessage(msg);
			} else {
				// 其他情况下都是打招呼成功的
				Message msg = new Message();
				msg.obj = resultBean;
				msg.what = 1004;
				activity.handler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 1006;
		activity.handler.sendMessage(msg);
	}
	
}
