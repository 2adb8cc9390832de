/*
 * Shows a screen of 18 check boxes and a commit text view. onCreate finds each box by id and gives
 * it its own change listener built with this activity, and the commit view gets a
 * TagSubmitListener. The only state the activity holds for them is the selectedText buffer.
 * MoreInfoActivity starts this screen for a result and accepts a result coded 2200, reading its
 * "data_xq" extra.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class MoreGxActivity extends Activity {
	/**
	 * Package-visible and created once per activity instance, so classes in this package that hold
	 * this activity reach the same buffer; StringBuffer methods are synchronized.
	 */
	StringBuffer selectedText = new StringBuffer();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pop_gx_item);
		MyLoveApplication.getInstance().addActivity(this);
		// The ids ch1 to ch18 must exist in pop_gx_item; otherwise the lookup returns null and
		// setting its listener throws.
		CheckBox checkBox1 = (CheckBox)findViewById(R.id.ch1);
		CheckBox checkBox2 = (CheckBox)findViewById(R.id.ch2);
		CheckBox checkBox3 = (CheckBox)findViewById(R.id.ch3);
		CheckBox checkBox4 = (CheckBox)findViewById(R.id.ch4);
		CheckBox checkBox5 = (CheckBox)findViewById(R.id.ch5);
		CheckBox checkBox6 = (CheckBox)findViewById(R.id.ch6);
		CheckBox checkBox7 = (CheckBox)findViewById(R.id.ch7);
		CheckBox checkBox8 = (CheckBox)findViewById(R.id.ch8);
		CheckBox checkBox9 = (CheckBox)findViewById(R.id.ch9);
		CheckBox checkBox10 = (CheckBox)findViewById(R.id.ch10);
		CheckBox checkBox11 = (CheckBox)findViewById(R.id.ch11);
		CheckBox checkBox12 = (CheckBox)findViewById(R.id.ch12);
		CheckBox checkBox13 = (CheckBox)findViewById(R.id.ch13);
		CheckBox checkBox14 = (CheckBox)findViewById(R.id.ch14);
		CheckBox checkBox15 = (CheckBox)findViewById(R.id.ch15);
		CheckBox checkBox16 = (CheckBox)findViewById(R.id.ch16);
		CheckBox checkBox17 = (CheckBox)findViewById(R.id.ch17);
		CheckBox checkBox18 = (CheckBox)findViewById(R.id.ch18);
		TextView cTextView = (TextView)findViewById(R.id.gx_commit);
		// The commit view's listener is built with this activity, as the box listeners are.
		cTextView.setOnClickListener(new TagSubmitListener(this));
		// Listener classes do not follow the box numbers: ch1 and ch2 use TagToggleListener11 and
		// 12, ch3 to ch8 use the named listeners, and ch9 to ch18 use TagToggleListener1 to 10.
		checkBox1.setOnCheckedChangeListener(new TagToggleListener11(this));
		checkBox2.setOnCheckedChangeListener(new TagToggleListener12(this));
		checkBox3.setOnCheckedChangeListener(new GentleTagListener(this));
		checkBox4.setOnCheckedChangeListener(new HonestTagListener(this));
		checkBox5.setOnCheckedChangeListener(new ConsiderateTagListener(this));
		checkBox6.setOnCheckedChangeListener(new CalmTagListener(this));
		checkBox7.setOnCheckedChangeListener(new HumorTagListener(this));
		checkBox8.setOnCheckedChangeListener(new EasygoingTagListener(this));
		checkBox9.setOnCheckedChangeListener(new TagToggleListener1(this));
		checkBox10.setOnCheckedChangeListener(new TagToggleListener2(this));
		checkBox11.setOnCheckedChangeListener(new TagToggleListener3(this));
		checkBox12.setOnCheckedChangeListener(new TagToggleListener4(this));
		checkBox13.setOnCheckedChangeListener(new TagToggleListener5(this));
		checkBox14.setOnCheckedChangeListener(new TagToggleListener6(this));
		checkBox15.setOnCheckedChangeListener(new TagToggleListener7(this));
		checkBox16.setOnCheckedChangeListener(new TagToggleListener8(this));
		checkBox17.setOnCheckedChangeListener(new TagToggleListener9(this));
		checkBox18.setOnCheckedChangeListener(new TagToggleListener10(this));
	}

	/**===============统计相关==============*/
	@Override
	public void onPause() {
		super.onPause();
		// Paired with onResume so the analytics agent can track this screen's session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
