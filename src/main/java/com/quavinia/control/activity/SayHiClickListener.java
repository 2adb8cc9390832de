/*
 * Guards the greeting action. It refuses with a toast when targetUid is missing or pendingPhotoId
 * is "1", which case 4 of UserDetailHandler2 sets after a greeting. Otherwise it logs an event and
 * calls requestAlbum.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.CommonUtils;

class SayHiClickListener implements View.OnClickListener{

	final UserDetailActivity2 activity;

	SayHiClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		if(activity.targetUid == null){
			NewToast.makeText(activity, R.drawable.fail, "该用户信息不完整", Toast.LENGTH_SHORT).show();
			return;
		}
		if(activity.pendingPhotoId.equals("1")){
			NewToast.makeText(activity, R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();
			return;
		}
		// Event entries are appended to the shared buffer as name@timestamp#.
		MyLoveApplication.eventBuffer.append("hi4@" + CommonUtils.getTimeStamp() + "#");
			activity.requestAlbum();
	}
}
