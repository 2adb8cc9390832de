/*
 * Checks an exchange request for one goods item before handing it to
 * ScoreMallActivity.submitExchange. The chosen quantity must be affordable from totalScore, and
 * the contact field must hold a mobile number. Each failed check shows a toast and returns without
 * submitting.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.CommonUtils;
import unnamed.GoodsItem;

class ScoreMallExchangeClickListener implements View.OnClickListener{
	
	final ScoreMallActivity activity;
	final GoodsItem item;
	
	ScoreMallExchangeClickListener(ScoreMallActivity activity, GoodsItem item){
		this.activity = activity;
		this.item = item;
	}

	@Override
	public void onClick(View button) {
		int count = activity.numberPicker.getValue();
		
		// Cost is unit price times quantity: a price of "200" with a count of 3 needs 600, so a
		// total of 500 is rejected. getPrice must parse as an integer.
		if(Integer.valueOf(item.getPrice()) * count > activity.totalScore){
			NewToast.makeText(activity, 
					R.drawable.fail, "您的积分不足", 
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		String contact = activity.contactEdit.getText().toString();
		if(TextUtils.isEmpty(contact) || !CommonUtils.isMobileNumber(contact)){
			NewToast.makeText(activity, 
					R.drawable.fail, "请输入正确手机号", 
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The quantity is sent as a string, such as "3".
		activity.submitExchange(item.getId(), String.valueOf(count), contact);
	}
}
