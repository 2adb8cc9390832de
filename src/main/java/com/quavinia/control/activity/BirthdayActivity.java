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
 * 选择生日：年、月、日三个滚轮，年份覆盖18到60岁，确定后把生日返回给资料页
 */
public class BirthdayActivity extends Activity implements OnWheelChangedListener {

	AbstractWheel yearWheel, monthWheel, dayWheel;
	String year, month, day;
	private int firstYear;

	private String[] buildItems(int from, int to, String unit) {
		String[] items = new String[to - from + 1];
		for (int i = from; i <= to; i++) {
			items[i - from] = i + unit;
		}
		return items;
	}

	private void setItems(AbstractWheel wheel, String[] items) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, items);
		adapter.setItemResource(R.layout.wheel_text_centered1);
		adapter.setItemTextResource(R.id.text);
		wheel.setViewAdapter(adapter);
	}

	/**
	 * The day wheel holds as many days as the chosen month has; a day past the end moves to the
	 * month's last day.
	 */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, 1);
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		setItems(dayWheel, buildItems(1, days, "日"));
		if (Integer.parseInt(day) > days) {
			day = String.valueOf(days);
		}
		dayWheel.setCurrentItem(Integer.parseInt(day) - 1);
	}

	private void initWheels() {
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		firstYear = thisYear - 60;
		yearWheel = (AbstractWheel) findViewById(R.id.ampm);
		setItems(yearWheel, buildItems(firstYear, thisYear - 18, "年"));
		// Starts at 23 years old, the same default age as registration.
		yearWheel.setCurrentItem(60 - 23);
		year = String.valueOf(thisYear - 23);
		monthWheel = (AbstractWheel) findViewById(R.id.ampm1);
		setItems(monthWheel, buildItems(1, 12, "月"));
		monthWheel.setCurrentItem(0);
		month = "1";
		dayWheel = (AbstractWheel) findViewById(R.id.ampm2);
		day = "1";
		updateDays();
		yearWheel.addChangingListener(this);
		monthWheel.addChangingListener(this);
		dayWheel.addChangingListener(this);
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		switch (wheel.getId()) {
		case R.id.ampm:
			year = String.valueOf(firstYear + newValue);
			updateDays();
			break;
		case R.id.ampm1:
			month = String.valueOf(newValue + 1);
			updateDays();
			break;
		case R.id.ampm2:
			day = String.valueOf(newValue + 1);
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.birthday);
		MyLoveApplication.getInstance().addActivity(this);
		initWheels();
		findViewById(R.id.commit).setOnClickListener(new BirthdaySaveListener(this));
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
