/*
 * Screen for editing the nickname. onCreate binds the name field and the remaining-count label,
 * then attaches a text watcher to the field and a confirm listener to the commit button. Both
 * listeners get the activity itself, so its package-visible fields are the state they share.
 * Analytics sessions pause and resume along with the activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 修改昵称
 */
public class NameActivity extends Activity {
	EditText nameEdit;
	TextView remainCountText;
	String inputName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.name);
		MyLoveApplication.getInstance().addActivity(this);
		nameEdit = (EditText) findViewById(R.id.et_name);
		remainCountText = (TextView) findViewById(R.id.tv_count);
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		findViewById(R.id.commit).setOnClickListener(new NameConfirmListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
