/*
 * Records "2" in phoneNumber, which RegistEasyHandler later saves as usersex. It then calls
 * registerUser only if age holds a choice. An empty age, or the prompt text still in age, shows a
 * toast instead.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

/** 性别选 "2" 并在已选年龄时注册 */
class RegistEasyFemaleClickListener implements OnClickListener {

	final RegistEasyActiviy activity;

	RegistEasyFemaleClickListener(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.phoneNumber = "2";
		if (TextUtils.isEmpty(activity.age) || activity.age.equals("请选择您的年龄")) {
			NewToast.makeText(activity, R.drawable.fail, "请选择年龄", Toast.LENGTH_SHORT).show();
		} else {
			activity.registerUser();
		}
	}
}
