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
 * 修改昵称，最多7个字符，确定后把昵称返回给资料页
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
		nameEdit = (EditText) findViewById(R.id.name_et);
		remainCountText = (TextView) findViewById(R.id.name_count);
		remainCountText.setText("7");
		nameEdit.addTextChangedListener(new NameTextWatcher(this));
		findViewById(R.id.commit).setOnClickListener(new NameConfirmListener(this));
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
