/*
 * Shows two linked spinner wheels for picking a province and then one of its cities, from the
 * lists held by MyLoveApplication. onCreate takes those lists, builds the province labels and only
 * then calls initWheels, which selects the first province and fills the city wheel from the map
 * entry under that province's code. onChanged keeps the four selected* fields in step as either
 * wheel turns. The commit button's listener receives this activity together with those fields.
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

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CityItem2;
import unnamed.ReplyInfo;

public class JgActivity extends Activity implements OnWheelChangedListener {

	AbstractWheel provinceWheel, cityWheel;
	String[] provinceNames, cityNames;

	private ArrayList<CityItem2> provinceItems;
	/**
	 * Keyed by the province code from CityItem2.getCode; the value holds that province's cities in
	 * wheel order.
	 */
	private HashMap<String, ArrayList<ReplyInfo>> cityMap;
	/**
	 * City list of the province now on screen, shared by initWheels and onChanged so a city wheel
	 * index can be turned back into its ReplyInfo.
	 */
	private ArrayList<ReplyInfo> currentCities;
	String selectedProvinceCode, selectedProvinceName, selectedCityCode,
			selectedCityName;

	private void initWheels() {
		provinceWheel = (AbstractWheel) findViewById(R.id.ampm);
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				provinceNames);
		adapter.setItemResource(R.layout.wheel_text_centered1);
		adapter.setItemTextResource(R.id.text);
		this.provinceWheel.setViewAdapter(adapter);
		this.provinceWheel.setCurrentItem(0);
		this.provinceWheel.addChangingListener(this);
		// The first province is preselected to match setCurrentItem(0), so the selected fields are
		// filled even if the user never turns a wheel; provinceItems must therefore hold at least
		// one entry.
		selectedProvinceCode = provinceItems.get(0).getCode();
		selectedProvinceName = provinceItems.get(0).getName();

		currentCities = this.cityMap.get(selectedProvinceCode);
		this.cityNames = new String[currentCities.size()];
		for (int i = 0; i < currentCities.size(); i++) {
			cityNames[i] = currentCities.get(i).getName();
		}
		this.cityWheel = (AbstractWheel) findViewById(R.id.ampm1);
		// With an empty city list the city wheel gets no adapter or listener, and the city fields
		// stay null.
		if (currentCities == null || currentCities.size() == 0) {
			return;
		}
		selectedCityCode = currentCities.get(0).getCode();
		selectedCityName = currentCities.get(0).getName();
		adapter = new ArrayWheelAdapter<String>(this, cityNames);
		adapter.setItemResource(R.layout.wheel_text_centered1);
		adapter.setItemTextResource(R.id.text);
		this.cityWheel.setViewAdapter(adapter);
		this.cityWheel.setCurrentItem(0);
		this.cityWheel.addChangingListener(this);

	}

	private String[] buildProvinceNames() {
		String[] names = new String[this.provinceItems.size()];
		for (int i = 0; i < this.provinceItems.size(); i++) {
			CityItem2 item = this.provinceItems.get(i);
			names[i] = item.getName();
		}
		return names;
	}

	@Override
	public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
		// Both wheels share this listener, so the wheel's view id tells which one moved.
		switch (wheel.getId()) {
		case R.id.ampm:
			this.selectedProvinceCode = provinceItems.get(newValue).getCode();
			this.selectedProvinceName = provinceItems.get(newValue).getName();

			// A new province rebuilds the city wheel from scratch and resets the city choice to
			// its first entry. For example, a province with 5 cities gives a 5-label wheel at
			// index 0.
			currentCities = this.cityMap.get(selectedProvinceCode);
			if (currentCities == null || currentCities.size() == 0) {
				// The city selection is cleared to null and an empty wheel is shown, so city
				// values from the previous province are not carried over.
				selectedCityCode = null;
				selectedCityName = null;
				this.cityNames = new String[0];
				this.cityWheel.setViewAdapter(new ArrayWheelAdapter<String>(
						this, cityNames));
				return;
			}
			this.cityNames = new String[currentCities.size()];
			for (int i = 0; i < currentCities.size(); i++) {
				cityNames[i] = currentCities.get(i).getName();
			}
			selectedCityCode = currentCities.get(0).getCode();
			selectedCityName = currentCities.get(0).getName();
			ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
					this, cityNames);
			adapter.setItemResource(R.layout.wheel_text_centered1);
			adapter.setItemTextResource(R.id.text);
			this.cityWheel.setViewAdapter(adapter);
			this.cityWheel.setCurrentItem(0);
			break;
		case R.id.ampm1:
			// Skips indexes outside the current list, for example newValue 4 when only 3 cities
			// are loaded, and skips the case where no list is loaded.
			if (currentCities == null || newValue >= currentCities.size()) {
				break;
			}
			selectedCityCode = currentCities.get(newValue).getCode();
			selectedCityName = currentCities.get(newValue).getName();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.jg);
		MyLoveApplication.getInstance().addActivity(this);
		// Both fields are read from MyLoveApplication and must be filled before this screen opens,
		// because buildProvinceNames and initWheels read them at once.
		provinceItems = MyLoveApplication.provinces;
		this.cityMap = MyLoveApplication.cities;

		// Labels must exist before initWheels, which hands them to the province wheel's adapter.
		this.provinceNames = buildProvinceNames();
		initWheels();

		findViewById(R.id.commit).setOnClickListener(
				new ConfirmSelectionClickListener(this));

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
