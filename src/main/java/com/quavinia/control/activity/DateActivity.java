/*
 * Shows five spinner wheels for year, month, day, hour and minute, and tracks the picked value of
 * each as a bare zero-padded string. onCreate reads the babyid from the "milk" preferences and
 * then calls initWheels. initWheels binds each label array to its wheel, moves the wheel to a
 * stored index and registers this activity as the changing listener. The indices stay 0, the first
 * label, unless parseTime runs before initWheels. After that, onChanged picks the wheel by its
 * view id and updates the matching selected field.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 选择日期
 * 
 */
public class DateActivity extends Activity implements OnWheelChangedListener {
	AbstractWheel yearWheel;
	AbstractWheel monthWheel;
	AbstractWheel dayWheel;
	AbstractWheel hourWheel;
	AbstractWheel minuteWheel;
	String dateText;
	/**
	 * Only two years are offered, so yearIndex can only be 0 or 1, and parseTime leaves it at its
	 * earlier value for any other year.
	 */
	String[] yearItems = { "2014年", "2015年" };
	/**
	 * Each label is a zero-padded number followed by one unit character, and onChanged strips that
	 * character to get the bare value, so "03月" becomes "03".
	 */
	String[] monthItems = { "01月", "02月", "03月", "04月", "05月", "06月", "07月", "08月",
			"09月", "10月", "11月", "12月" };
	/**
	 * The day wheel always has 31 entries, whatever month is picked.
	 */
	String[] dayItems = { "01日", "02日", "03日", "04日", "05日", "06日", "07日", "08日",
			"09日", "10日", "11日", "12日", "13日", "14日", "15日", "16日", "17日", "18日",
			"19日", "20日", "21日", "22日", "23日", "24日", "25日", "26日", "27日", "28日",
			"29日", "30日", "31日" };
	String[] hourItems = { "00时", "01时", "02时", "03时", "04时", "05时", "06时", "07时",
			"08时", "09时", "10时", "11时", "12时", "13时", "14时", "15时", "16时", "17时",
			"18时", "19时", "20时", "21时", "22时", "23时" };
	String[] minuteItems = { "00分", "01分", "02分", "03分", "04分", "05分", "06分", "07分",
			"08分", "09分", "10分", "11分", "12分", "13分", "14分", "15分", "16分", "17分",
			"18分", "19分", "20分", "21分", "22分", "23分", "24分", "25分", "26分", "27分",
			"28分", "29分", "30分", "31分", "32分", "33分", "34分", "35分", "36分", "37分",
			"38分", "39分", "40分", "41分", "42分", "43分", "44分", "45分", "46分", "47分",
			"48分", "49分", "50分", "51分", "52分", "53分", "54分", "55分", "56分", "57分",
			"58分", "59分" };
	AlertDialog dateDialog;
	/**
	 * Raw date and time parts cut from the string passed to parseTime.
	 */
	private String yearText;
	private String monthText;
	private String dayText;
	private String hourText;
	/**
	 * The current picks without unit suffixes. parseTime seeds them with the parsed parts and
	 * onChanged overwrites them as wheels move.
	 */
	String selectedYear;
	String selectedMonth;
	String selectedDay;
	String selectedHour;
	String selectedMinute;
	/**
	 * Wheel positions found by parseTime and read by initWheels. They default to 0, the first
	 * label.
	 */
	private int yearIndex;
	private String minuteText;
	private int monthIndex;
	private int dayIndex;
	private int hourIndex;
	private int minuteIndex;
	private String babyId;

	/**
	 * Expects text such as "2015-03-07 09:05": a date of at least 10 characters, one space, then
	 * hour and minute joined by ':'. For that input it yields year "2015", month "03", day "07",
	 * hour "09" and minute "05". Input without a space or a colon throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void parseTime(String timeStr) {
		// date part is read at fixed positions (year 0-4, month 5-7, day 8-10), time part split by ':'
		String[] strs = timeStr.split(" ");
		String dateStr = strs[0];
		String timeStrs = strs[1];
		String[] hourStr = timeStrs.split(":");
		yearText = dateStr.substring(0, 4);
		monthText = dateStr.substring(5, 7);
		dayText = dateStr.substring(8, 10);
		hourText = hourStr[0];
		minuteText = hourStr[1];
		selectedYear = yearText;
		selectedMonth = monthText;
		selectedDay = dayText;
		selectedHour = hourText;
		selectedMinute = minuteText;
		// Matching uses contains, so a part selects the first label that holds it as a substring:
		// minute "05" selects "05分" at index 5. An unmatched part leaves the index unchanged.
		for (int i = 0; i < yearItems.length; i++) {
			if (yearItems[i].contains(yearText)) {
				yearIndex = i;
				break;
			}
		}

		for (int i = 0; i < monthItems.length; i++) {
			if (monthItems[i].contains(monthText)) {
				monthIndex = i;
				break;
			}
		}
		for (int i = 0; i < dayItems.length; i++) {
			if (dayItems[i].contains(dayText)) {
				dayIndex = i;
				break;
			}
		}
		for (int i = 0; i < hourItems.length; i++) {
			if (hourItems[i].contains(hourText)) {
				hourIndex = i;
				break;
			}
		}
		for (int i = 0; i < minuteItems.length; i++) {
			if (minuteItems[i].contains(minuteText)) {
				minuteIndex = i;
				break;
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initWheels, because findViewById looks up the wheels in
		// it.
		setContentView(R.layout.time_layout);
		SharedPreferences preferences = getSharedPreferences(
				"milk", Context.MODE_PRIVATE);
		// The babyid falls back to "" when none is stored, and buildParams passes it on as sent.
		babyId = preferences.getString("babyid", "");
		initWheels();

	}

	/**
	 * Every wheel uses the same centered item layout and text id. The listener is added after
	 * setCurrentItem, so the initial positioning runs before this activity listens and does not
	 * reach onChanged.
	 */
	private void initWheels() {
		yearWheel = (AbstractWheel) findViewById(R.id.ampm);
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				yearItems);
		adapter.setItemResource(R.layout.wheel_text_centered1);
		adapter.setItemTextResource(R.id.text);
		yearWheel.setViewAdapter(adapter);
		yearWheel.setCurrentItem(yearIndex);
		yearWheel.addChangingListener(this);
		monthWheel = (AbstractWheel) findViewById(R.id.ampm1);
		ArrayWheelAdapter<String> adapter1 = new ArrayWheelAdapter<String>(this,
				monthItems);
		adapter1.setItemResource(R.layout.wheel_text_centered1);
		adapter1.setItemTextResource(R.id.text);
		monthWheel.setViewAdapter(adapter1);
		monthWheel.setCurrentItem(monthIndex);
		monthWheel.addChangingListener(this);

		dayWheel = (AbstractWheel) findViewById(R.id.ampm2);
		ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(this,
				dayItems);
		adapter2.setItemResource(R.layout.wheel_text_centered1);
		adapter2.setItemTextResource(R.id.text);
		dayWheel.setViewAdapter(adapter2);
		dayWheel.setCurrentItem(dayIndex);
		dayWheel.addChangingListener(this);

		hourWheel = (AbstractWheel) findViewById(R.id.ampm3);
		ArrayWheelAdapter<String> adapter3 = new ArrayWheelAdapter<String>(this,
				hourItems);
		adapter3.setItemResource(R.layout.wheel_text_centered1);
		adapter3.setItemTextResource(R.id.text);
		hourWheel.setViewAdapter(adapter3);
		hourWheel.setCurrentItem(hourIndex);
		hourWheel.addChangingListener(this);

		minuteWheel = (AbstractWheel) findViewById(R.id.ampm4);
		ArrayWheelAdapter<String> adapter4 = new ArrayWheelAdapter<String>(this,
				minuteItems);
		adapter4.setItemResource(R.layout.wheel_text_centered1);
		adapter4.setItemTextResource(R.id.text);
		minuteWheel.setViewAdapter(adapter4);
		minuteWheel.setCurrentItem(minuteIndex);
		minuteWheel.addChangingListener(this);

	}

	/**
	 * Closes dateDialog if one exists; when it is null the call does nothing.
	 */
	private void dismissDialog() {
		if (dateDialog != null) {
			dateDialog.dismiss();
		}
	}

	/**
	 * 获取当前日期并返回, 格式 yyyy.MM.dd
	 * 
	 * @return String
	 */
	private String getCurrentDate() {
		// Calendar.MONTH is zero-based, hence the +1. Parts under 10 get a leading zero, so a
		// MONTH of 2 becomes "03" and a DAY_OF_MONTH of 5 becomes "05".
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		int h = c.get(Calendar.HOUR_OF_DAY);
		int m = c.get(Calendar.MINUTE);
		String date = "";
		String mm = "";
		if ((month + 1) < 10) {
			date = "0" + (month + 1);
		} else {
			date = "" + (month + 1);

		}
		String d;
		if (day < 10) {
			d = "0" + day;
		} else {
			d = "" + day;
		}
		String hours = "";
		if (h < 10) {
			hours = "0" + h;
		} else {
			hours = "" + h;
		}
		if (m < 10) {
			mm = "0" + m;
		} else {
			mm = "" + m;
		}
		// Only year, month and day make up the result, joined by dots.
		return year + "." + date + "." + d;
	}

	/*
	 * 构建请求参数
	 */

	public List<BasicNameValuePair> buildParams() {

		// Builds two parameters: the stored babyId, which may be "", and a fixed CRUD value of
		// "1".
		List<BasicNameValuePair> infoList = new LinkedList<BasicNameValuePair>();
		infoList = new LinkedList<BasicNameValuePair>();
		infoList.add(new BasicNameValuePair("babyId", babyId));
		infoList.add(new BasicNameValuePair("CRUD", "1"));
		return infoList;
	}

	/*
	 * 返回
	 */
	public void onBackClick(View v) {
		finish();
	}

	public void onSubmitClick(View v) {

	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// Each branch reads the wheel's current item rather than newValue and strips the unit
		// suffix, so a month wheel at index 2 sets selectedMonth to "03". The local index
		// variables shadow the fields of the same name, so those fields keep the values parseTime
		// set.
		switch (wheel.getId()) {
		case R.id.ampm:
			int yearIndex = yearWheel.getCurrentItem();
			selectedYear = yearItems[yearIndex].replace("年", "");
			break;
		case R.id.ampm1:
			int monthIndex = monthWheel.getCurrentItem();
			selectedMonth = monthItems[monthIndex].replace("月", "");
			break;
		case R.id.ampm2:
			int dayIndex = dayWheel.getCurrentItem();
			selectedDay = dayItems[dayIndex].replace("日", "");
			break;
		case R.id.ampm3:
			int hourIndex = hourWheel.getCurrentItem();
			selectedHour = hourItems[hourIndex].replace("时", "");
			break;
		case R.id.ampm4:
			int minuteIndex = minuteWheel.getCurrentItem();
			selectedMinute = minuteItems[minuteIndex].replace("分", "");
			break;
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pairs with MobclickAgent.onResume below so Umeng analytics can track the session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
