/*
 * Handles ScoreMallActivity's goods list request, sending code 3 on start and 2 on failure. When
 * rstcode is not "1", the error text is stored in activity.contact and code 1 is sent. Otherwise
 * the returned products are appended to goodsList, the mobile and total fields update contactText
 * and totalScore, and code 4 asks the handler to refresh.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.GoodsItem;
import unnamed.ResultCallback;

class ScoreMallLoadCallback implements ResultCallback<HashMap<String, Object>>{
	
	final ScoreMallActivity activity;
	
	ScoreMallLoadCallback(ScoreMallActivity activity){
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message message = new Message();
		message.what = 3;
		activity.handler.sendMessage(message);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		if(!result.get("rstcode").equals("1")){
			// An empty rsttext or the string "null" falls back to a fixed message.
			if(!TextUtils.isEmpty((String) result.get("rsttext")) &&
					!result.get("rsttext").equals("null")){
				activity.contact = (String) result.get("rsttext");
			}else{
				activity.contact = "获取数据失败，请稍后重试";
			}
			
			Message message = new Message();
			message.what = 1;
			activity.handler.sendMessage(message);
		}else{
			ArrayList<GoodsItem> tmpList = 
				(ArrayList<GoodsItem>) result.get("products");
			// 请求到的商品列表，加入已存的列表中
			if(tmpList != null){
				// Appending means repeated loads pile up entries in the same list.
				activity.goodsList.addAll(tmpList);
			}
			
			// The mobile and total entries must be present, since toString is called on them; an
			// empty value leaves the current field unchanged.
			if(!TextUtils.isEmpty((result.get("mobile")).toString())){
				activity.contactText = result.get("mobile").toString();
			}
			
			if(!TextUtils.isEmpty((result.get("total")).toString())){
				// A total of "1500" makes totalScore 1500; a value that is not numeric throws
				// NumberFormatException.
				activity.totalScore = new Integer(result.get("total").toString());
			}
			
			Message message = new Message();
			message.what = 4;
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure() {
		Message message = new Message();
		message.what = 2;
		activity.handler.sendMessage(message);
	}
}
