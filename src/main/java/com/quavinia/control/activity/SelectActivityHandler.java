/*
 * Turns SelectCallback's codes into UI steps for the condition screen. Code 1 shows progress, 2
 * toasts the server text in pendingValue, and 4 toasts a fixed failure message. Code 3 returns the
 * chosen conditions to the caller and saves them. The values read in case 3 are the ones the
 * spinner listeners wrote into the activity, so they match the last selections.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class SelectActivityHandler extends Handler{
	
	final SelectActivity activity;
	
	SelectActivityHandler(SelectActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		
		switch(msg.what){
			case 1:
				activity.showProgress();
				break;
			case 2:
				activity.hideProgress();
				if(activity != null){
					NewToast.makeText(activity, 
							R.drawable.fail, activity.pendingValue, 
							Toast.LENGTH_SHORT).show();
				}
				break;
			case 3:
				// 请求成功，保存条件并返回结果
				Intent data = new Intent();
				// The Intent extras use plain keys, while the preferences below use the same names
				// with a trailing underscore, so these strings do not overwrite the int spinner
				// positions that the listeners store under the plain names.
				data.putExtra("provinceid", activity.provinceId);
				data.putExtra("age_start", activity.ageStartValue);
				data.putExtra("age_end", activity.ageEndValue);
				data.putExtra("height_start", activity.heightStartValue);
				data.putExtra("height_end", activity.heightEndValue);
				data.putExtra("money_start", activity.incomeValue);
				data.putExtra("degree", activity.degreeValue);
				
				activity.prefsEditor.putString("provinceid_", activity.provinceId);
				activity.prefsEditor.putString("age_start_", activity.ageStartValue);
				activity.prefsEditor.putString("age_end_", activity.ageEndValue);
				activity.prefsEditor.putString("height_start_", activity.heightStartValue);
				activity.prefsEditor.putString("height_end_", activity.heightEndValue);
				activity.prefsEditor.putString("money_start_", activity.incomeValue);
				activity.prefsEditor.putString("degree_", activity.degreeValue);
				// commit writes synchronously, so the values are stored before the activity
				// finishes.
				activity.prefsEditor.commit();
				
				// The caller receives result code 20 along with these extras.
				activity.setResult(20, data);
				activity.finish();
				break;
			case 4:
				activity.hideProgress();
				if(activity != null){
					NewToast.makeText(activity, 
							R.drawable.fail, "获取信息失败，请稍后重试", 
							Toast.LENGTH_SHORT).show();
				}
				break;
		}
	}
}
