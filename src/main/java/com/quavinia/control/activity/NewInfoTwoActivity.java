/*
 * Lets the user pick two values on a pair of scroll wheels, both filled with either ages or
 * heights depending on the "type" intent extra. onCreate parses that extra, sets the title and the
 * starting picks, then setupWheels builds both adapters and registers this activity as their
 * change listener. onChanged keeps show1 and show2 in step with the wheels, and the commit button
 * is handed to TwoInfoSaveListener along with this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

public class NewInfoTwoActivity extends Activity implements OnWheelChangedListener {
	private AbstractWheel firstWheel;
	
	private AbstractWheel secondWheel;
	
	private TextView titleText;
	
	private String[] firstArrays;
	
	private String[] secondArrays;

	
	/**
	 * Parsed from a string extra, so a missing or non-numeric value makes Integer.valueOf throw in
	 * onCreate; only 1 (age) and 2 (height) fill the arrays.
	 */
	Integer type;
	
	String show1="";
	
	String show2="";
	

	private void setupWheels() {
		switch (type) {
		case 1:
			firstArrays = buildAgeValues();
			secondArrays = buildAgeValues();
			
			break;

		case 2:
			firstArrays = buildHeightValues();
			secondArrays = buildHeightValues();
			break;

		}

		firstWheel = (AbstractWheel) findViewById(R.id.ampm);
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, firstArrays);
		adapter.setItemResource(R.layout.wheel_text_centered1);
		adapter.setItemTextResource(R.id.text);
		firstWheel.setViewAdapter(adapter);
		// The wheel is set to item 0 before the listener is added, so no onChanged fires for the
		// start position; that is why onCreate presets show1 and show2 to the first entry.
		firstWheel.setCurrentItem(0);
		firstWheel.addChangingListener(this);

		secondWheel = (AbstractWheel) findViewById(R.id.ampm1);
		ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<String>(this, secondArrays);
		adapter1.setItemResource(R.layout.wheel_text_centered1);
		adapter1.setItemTextResource(R.id.text);
		secondWheel.setViewAdapter(adapter1);
		secondWheel.setCurrentItem(0);
		secondWheel.addChangingListener(this);
	}

	private String[] buildHeightValues() {
		// Covers 150 to 199, since the upper bound is exclusive: 50 entries, with index 0 holding
		// "150".
		int arraySize = 200 - 150;
		String heights[] = new String[arraySize];
		for (int i = 150; i < 200; i++) {
			heights[i - 150] = i + "";
		}
		return heights;
	}

	// 年龄
	private String[] buildAgeValues() {
		// The +1 keeps 65 in the range: 18 to 65 inclusive is 48 entries, so index 47 holds "65".
		int arraySize = 65 - 18 + 1;
		String ages[] = new String[arraySize];
		for (int i = 18; i <= 65; i++) {
			ages[i - 18] = i + "";
		}
		return ages;
	}
	
	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.ampm:
			// newValue is the wheel index, mapped back to its string; index 5 on the age wheel
			// gives "23".
			show1 = firstArrays[newValue];
			break;
		case R.id.ampm1:
			show2 = secondArrays[newValue];
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_newinfotwo);
		MyLoveApplication.getInstance().addActivity(this);
		titleText = (TextView) findViewById(R.id.tv_choose_title);
		type = Integer.valueOf(getIntent().getStringExtra("type"));
		switch (type) {
		case 1:// 年龄
			titleText.setText("年龄");
			show1="18";
			show2="18";
			break;
		case 2:// 身高
			titleText.setText("身高");
			show1="150";
			show2="150";
			break;
		}
		
		setupWheels();
		findViewById(R.id.commit).setOnClickListener(new TwoInfoSaveListener(this));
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
