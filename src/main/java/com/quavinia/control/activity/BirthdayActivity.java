/*
 * Lets the user pick a birth date on three wheels, for year, month and day. onCreate builds the
 * value lists, seeds year, month and day with the first entry of each list, and wires each wheel
 * to onChanged. onChanged copies the newly selected entry into the matching string, chosen by the
 * wheel's view id. The save listener gets the activity, whose fields hold the current choice.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.quavinia.control.base.MyLoveApplication;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

/**
 * 选择生日
 */
public class BirthdayActivity extends Activity implements OnWheelChangedListener {
	private AbstractWheel yearWheel;
	private AbstractWheel monthWheel;
	private AbstractWheel dayWheel;
	private String[] yearItems;
	private String[] monthItems;
	private String[] dayItems;
	String year = "";
	String month = "";
	String day = "";

	/**
	 * Builds the numbers from first to last inclusive as strings; buildValues(1, 12) gives "1"
	 * through "12", twelve entries with no zero padding.
	 */
	private String[] buildValues(int first, int last) {
		String[] values = new String[last - first + 1];
		for (int i = first; i <= last; i++) {
			values[i - first] = i + "";
		}
		return values;
	}

	private AbstractWheel setupWheel(int id, String[] items) {
		AbstractWheel wheel = (AbstractWheel) findViewById(id);
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, items);
		adapter.setItemResource(R.layout.wheel_text_centered1);
		adapter.setItemTextResource(R.id.text);
		wheel.setViewAdapter(adapter);
		// The changing listener is added only after setCurrentItem(0), so this first positioning
		// does not call onChanged. The defaults set in onCreate cover index 0.
		wheel.setCurrentItem(0);
		wheel.addChangingListener(this);
		return wheel;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.ampm:
			year = yearItems[newValue];
			break;
		case R.id.ampm1:
			month = monthItems[newValue];
			break;
		case R.id.ampm2:
			day = dayItems[newValue];
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.birthday);
		MyLoveApplication.getInstance().addActivity(this);
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		// For a current year Y the list runs from Y-65 to Y-18, which is 48 entries with the
		// oldest year at index 0.
		yearItems = buildValues(thisYear - 65, thisYear - 18);
		monthItems = buildValues(1, 12);
		dayItems = buildValues(1, 31);
		year = yearItems[0];
		month = monthItems[0];
		day = dayItems[0];
		yearWheel = setupWheel(R.id.ampm, yearItems);
		monthWheel = setupWheel(R.id.ampm1, monthItems);
		dayWheel = setupWheel(R.id.ampm2, dayItems);
		findViewById(R.id.commit).setOnClickListener(new BirthdaySaveListener(this));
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
