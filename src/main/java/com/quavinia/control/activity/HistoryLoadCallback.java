/*
 * Handles a history-list response for ChangePwdActivity. When rstcode is "1" and "array" holds
 * VipPeriod items, it deletes the file at MyLoveApplication.logFilePath, joins the items into one
 * string and passes it to CommonUtils.readOrCreateSavedKeyAndIv. Any rstcode "1" response then
 * posts code 0 to uiHandler, which ChangePwdHandler treats as success. Start and failure do
 * nothing, so a failed load posts no message.
 */
package com.quavinia.control.activity;

import android.os.Message;

import com.quavinia.control.base.MyLoveApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ResultCallback;
import unnamed.VipPeriod;

class HistoryLoadCallback implements ResultCallback<HashMap<String, Object>> {
	final ChangePwdActivity activity;
	
	HistoryLoadCallback(ChangePwdActivity changePwdActivity) {
		activity = changePwdActivity;
	}
	
	public void onStart() {
		
	}
	
	public void onSuccess(HashMap<String, Object> result) {
		if(result.get("rstcode") != null && result.get("rstcode").equals("1")){
			ArrayList<VipPeriod> historyList = (ArrayList<VipPeriod>) result.get("array");
			if (historyList != null && historyList.size() != 0) {
				// 清空历史文件
				File f = new File(MyLoveApplication.logFilePath);
				if(f.exists()) {
					f.delete();
				}
				
				StringBuffer sb = new StringBuffer();
				// 将历史数据缓存到本地
				for (int i = 0; i < historyList.size(); i++) {
					VipPeriod bean = historyList.get(i);
					// Each item becomes endTime##duration##0##status##@, so two items give
					// e1##d1##0##s1##@e2##d2##0##s2##@ with no separator between them.
					sb.append(bean.getEndTime()).append("##").append(bean.getDuration()).append("##").append("0").append("##").append(bean.getStatus()).append("##").append("@");
				}
				CommonUtils.readOrCreateSavedKeyAndIv("", sb.toString());
			}
			
			Message message = new Message();
			message.what = 0;
			activity.uiHandler.sendMessage(message);
		}
	}
	
	public void onFailure() {
		
	}
}
