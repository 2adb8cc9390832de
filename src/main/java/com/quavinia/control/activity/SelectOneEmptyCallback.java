/*
 * Reports SelectOneActivity's greeting request through empty messages: 0 on start, 6 on success, 4
 * when rstcode is not "1", and 5 on failure. SelectOneHandler2 leaves for the main screen in the
 * last three cases.
 */
package com.quavinia.control.activity;

import java.util.HashMap;

import unnamed.ResultCallback;

class SelectOneEmptyCallback implements ResultCallback<HashMap<String, String>>{
	
	final SelectOneActivity activity;
	
	SelectOneEmptyCallback(SelectOneActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.uiHandler.sendEmptyMessage(0);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if(!result.get("rstcode").equals("1")){
			// 打招呼失败
			activity.uiHandler.sendEmptyMessage(4);
		}else{
			// 打招呼成功
			activity.uiHandler.sendEmptyMessage(6);
		}
	}

	@Override
	public void onFailure() {
		// 接口出错
		activity.uiHandler.sendEmptyMessage(5);
	}
}
