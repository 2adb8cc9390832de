/*
 * Guards the greeting action. It refuses with a toast when no target user is known or when
 * pendingValue shows an earlier greeting; otherwise it logs an event and asks the activity to send
 * the greeting.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

import unnamed.CommonUtils;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class GreetClickListener implements View.OnClickListener{

	final UserDetailActivity activity;
	
	GreetClickListener(UserDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(activity.targetUid==null){
			NewToast.makeText(activity, R.drawable.fail, "该用户信息不完整", Toast.LENGTH_SHORT).show();
		}else{
			// The handler sets pendingValue to "1" after a successful greeting, and
			// NextUserClickListener clears it; it must be non-null here.
			if(activity.pendingValue.equals("1")){
				NewToast.makeText(activity, R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();
			}else{
				// Appends a timestamped entry to the shared application event buffer before the
				// request is made.
				MyLoveApplication.eventBuffer.append("hi4@" + CommonUtils.getTimeStamp()+"#");
				activity.requestContactByType();
			}
		}
	}
	
}
