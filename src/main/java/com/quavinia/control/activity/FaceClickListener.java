/*
 * Handles an avatar tap. With no face to show it only toasts; otherwise it tags sourceType "face"
 * and requests private status, so case 400 in UserDetailHandler2 can open the viewer.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class FaceClickListener implements View.OnClickListener{
	final UserDetailActivity2 activity;

	FaceClickListener(UserDetailActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v){
		// The null test runs first, so getFaceUrl is never called on a missing userInfo.
		if(activity.userInfo == null || TextUtils.isEmpty(activity.userInfo.getFaceUrl())){
			NewToast.makeText(activity, R.drawable.fail, "该用户没有上传头像", Toast.LENGTH_SHORT).show();
		} else {
			activity.sourceType = "face";
			activity.requestPrivateStatus();
		}
	}
}
