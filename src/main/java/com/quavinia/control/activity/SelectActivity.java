/*
 * Edits the partner search criteria (province, age range, height range, income and education) and
 * submits them as a search. onCreate reads the uuid, the user's age and sex, the province and the
 * saved spinner positions from preferences. It then builds the option arrays and calls initViews,
 * which fills the spinners, computes age defaults and then applies the saved positions, and
 * finally bindListeners. Each criterion is kept as a string value that is empty when
 * unconstrained, plus a spinner index. The commit button checks that each end index is not below
 * its start index before sending the values. Tapping the address opens CityActivity with request
 * code 100, and the returned province id and name are written back to the "select" preferences.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.CommonUtils;
import unnamed.DegreeItem;
import unnamed.KeyValuePair;
import unnamed.NetworkUtils;

public class SelectActivity extends Activity implements View.OnClickListener {

	/**
	 * 常量
	 */
	private static final int CODE_ONE = 1;
	private static final int CODE_TWO = 2;
	private static final int CODE_THREE = 3;
	private static final int CODE_FOUR = 4;
	
	/**
	 * View
	 */
	private LinearLayout backLayout;
	private TextView backText;
	private TextView titleText;
	private String cityName;
	private TextView addressText;
	
	private Spinner ageStartSpinner;
	private Spinner ageEndSpinner;
	private Spinner heightStartSpinner;
	private Spinner heightEndSpinner;
	private Spinner moneyStartSpinner;
	
	private TextView commitText;
	
	//学历
	private Spinner degreeSpinner;
	
	/**
	 * Values sent in the search request; an empty string means that criterion is unconstrained.
	 */
	String provinceId = "";
	String ageStartValue = "";
	String ageEndValue = "";
	String heightStartValue = "";
	String heightEndValue = "";
	String incomeValue = "";
	String degreeValue = "";
	
	//已保存的选择位置
	private int savedAgeStart = 0;
	/**
	 * Saved spinner positions read from the "select" preferences (keys age_start, age_end, and so
	 * on); each is an index into the matching items array.
	 */
	private int savedAgeEnd = 0;
	private int savedHeightStart = 0;
	private int savedHeightEnd = 0;
	private int savedMoneyStart = 0;
	private int savedDegree = 0;
	
	ArrayList<KeyValuePair> incomeList;
	ArrayList<DegreeItem> degreeList;
	/**
	 * Current spinner positions that onClick compares. The arrays are in ascending order, so an
	 * index comparison is a value comparison. Because "全部" sits at index 0, an end left at "全部"
	 * with a start already set is rejected.
	 */
	int ageStartIndex;
	int ageEndIndex;
	int heightStartIndex;
	int heightEndIndex;
	private ArrayAdapter<String> ageAdapter;
	private ArrayAdapter<String> heightAdapter;
	private ArrayAdapter<String> moneyAdapter;
	private ArrayAdapter<String> degreeAdapter;
	
	/**
	 * Progress
	 */
	private Dialog progressDialog;
	
	/**
	 * SharedPreferences
	 */
	SharedPreferences prefs;
	/**
	 * Used by onActivityResult to save the chosen province.
	 */
	SharedPreferences.Editor prefsEditor;
	
	/**
	 * 用户年龄和性别
	 */
	private String userAge = "";
	private String userSex = "";
	
	/**
	 * 数据组
	 */
	String[] ageItems = null;
	String[] heightItems = null;
	String[] incomeItems = null;
	String[] degreeItems = null;
	
	private String uuid = "";
	String pendingValue = "";
	
	/**
	 * Handler
	 */
	Handler handler = new SelectActivityHandler(this);
	
	/**
	 * 年龄单位
	 * @param startString
	 */
	String stripAgeUnit(String startString){
		// "30岁" gives "30"; a string without the unit, such as "全部", comes back unchanged.
		String[] ageUnit = startString.split("岁");
		return ageUnit[0];
	}
	
	/**
	 * 初始化
	 */
	private void initViews(){
		
		backLayout = (LinearLayout)findViewById(R.id.titlebar_goback);
		backText = (TextView)findViewById(R.id.title_back_tv);
		titleText = (TextView)findViewById(R.id.id_title_name);
		addressText = (TextView)findViewById(R.id.selection_address_et);
		ageStartSpinner = (Spinner)findViewById(R.id.selection_age_start);
		ageEndSpinner = (Spinner)findViewById(R.id.selection_age_end);
		heightStartSpinner = (Spinner)findViewById(R.id.selection_height_start);
		heightEndSpinner = (Spinner)findViewById(R.id.selection_height_end);
		moneyStartSpinner = (Spinner)findViewById(R.id.selection_money_start);
		degreeSpinner = (Spinner)findViewById(R.id.selection_degree);
		commitText = (TextView)findViewById(R.id.commit_tv);
		
		backText.setText("取消");
		titleText.setText("征友条件");
		
		setupSpinners();
		restoreSelection();
	}
	
	/**
	 * 身高单位
	 * @param startString
	 */
	String stripHeightUnit(String startString){
		// "172cm" gives "172"; a string without the unit comes back unchanged.
		String[] heightUnit = startString.split("cm");
		return heightUnit[0];
	}
	
	/**
	 * Spinner
	 */
	private void setupSpinners(){
		ageAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ageItems);
		ageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ageStartSpinner.setAdapter(ageAdapter);
		// Both age spinners share one adapter, and so do both height spinners, so start and end
		// offer the same options.
		ageEndSpinner.setAdapter(ageAdapter);
		heightAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, heightItems);
		heightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		heightStartSpinner.setAdapter(heightAdapter);
		heightEndSpinner.setAdapter(heightAdapter);
		moneyAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, incomeItems);
		moneyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		moneyStartSpinner.setAdapter(moneyAdapter);
		degreeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, degreeItems);
		degreeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		degreeSpinner.setAdapter(degreeAdapter);
		// Age defaults are only computed when both an age and a sex are present; otherwise the
		// spinners stay at position 0.
		if(!TextUtils.isEmpty(userAge) && userAge != null && !TextUtils.isEmpty(userSex) && userSex != null){
			// For sex "1" the range runs from age−7 to age+3, using index = age − 17. With the
			// default age 24: 24−7=17 is below 18, so the start uses index 1 ("18岁"); 24+3=27
			// gives index 10 ("27岁").
			if(userSex.equals("1")){
				int age = Integer.valueOf(userAge);
				if(age - 7 < 18){
					ageStartSpinner.setSelection(1, true);
					ageStartIndex = 1;
					ageStartValue = stripAgeUnit(ageItems[1]);
				}else{
					ageStartSpinner.setSelection(age - 24, true);
					ageStartIndex = age - 24;
					ageStartValue = stripAgeUnit(ageItems[age - 24]);
				}
				// Ages past 60 are clamped to index 43, the last entry ("60岁").
				if(age + 3 > 60){
					ageEndSpinner.setSelection(43, true);
					ageEndIndex = 43;
					ageEndValue = stripAgeUnit(ageItems[43]);
				}else{
					ageEndSpinner.setSelection(age - 14, true);
					ageEndIndex = age - 14;
					ageEndValue = stripAgeUnit(ageItems[age - 14]);
				}
			}
			// For sex "2" the range runs from age−3 to age+7. For age 30 the start index is 10
			// ("27岁") and the end index is 20 ("37岁").
			if(userSex.equals("2")){
				int age = Integer.valueOf(userAge);
				if(age - 3 < 18){
					ageStartSpinner.setSelection(1, true);
					ageStartIndex = 1;
					ageStartValue = stripAgeUnit(ageItems[1]);
				}else{
					ageStartSpinner.setSelection(age - 20, true);
					ageStartIndex = age - 20;
					ageStartValue = stripAgeUnit(ageItems[age - 20]);
				}
				if(age + 7 > 60){
					ageEndSpinner.setSelection(43, true);
					ageEndIndex = 43;
					ageEndValue = stripAgeUnit(ageItems[43]);
				}else{
					ageEndSpinner.setSelection(age - 10, true);
					ageEndIndex = age - 10;
					ageEndValue = stripAgeUnit(ageItems[age - 10]);
				}
			}
		}
		// The listeners are attached only after the default selections are set.
		ageStartSpinner.setOnItemSelectedListener(new SelectAgeStartListener(this));
		ageEndSpinner.setOnItemSelectedListener(new SelectAgeEndListener(this));
		heightStartSpinner.setOnItemSelectedListener(new SelectHeightStartListener(this));
		heightEndSpinner.setOnItemSelectedListener(new SelectHeightEndListener(this));
		moneyStartSpinner.setOnItemSelectedListener(new SelectMoneyListener(this));
		degreeSpinner.setOnItemSelectedListener(new SelectDegreeListener(this));
	}
	
	/**
	 * 恢复选择
	 */
	private void restoreSelection(){
		// Runs after setupSpinners, so the saved positions replace the age defaults computed
		// there. When nothing is saved, the age spinners go back to index 0 ("全部") and the age
		// values become empty.
		if(!TextUtils.isEmpty(cityName)){
			addressText.setText(cityName);
		}
		//AgeStart
		ageStartSpinner.setSelection(savedAgeStart, true);
		// Position 0 ("全部") maps to an empty value; any other position has its unit stripped.
		ageStartValue = ageItems[savedAgeStart];
		if(ageStartValue.equals("全部")){
			ageStartValue = "";
		}else{
			ageStartValue = stripAgeUnit(ageItems[savedAgeStart]);
		}
		ageStartIndex = savedAgeStart;
		//AgeEnd
		ageEndSpinner.setSelection(savedAgeEnd, true);
		ageEndValue = ageItems[savedAgeEnd];
		if(ageEndValue.equals("全部"))
			ageEndValue = "";
		else
			ageEndValue = stripAgeUnit(ageItems[savedAgeEnd]);
		ageEndIndex = savedAgeEnd;
		//HeightStart
		heightStartSpinner.setSelection(savedHeightStart, true);
		heightStartValue = heightItems[savedHeightStart];
		if(heightStartValue.equals("全部"))
			heightStartValue = "";
		else
			heightStartValue = stripHeightUnit(heightItems[savedHeightStart]);
		heightStartIndex = savedHeightStart;
		//HeightEnd
		heightEndSpinner.setSelection(savedHeightEnd, true);
		heightEndValue = heightItems[savedHeightEnd];
		if(heightEndValue.equals("全部"))
			heightEndValue = "";
		else
			heightEndValue = stripHeightUnit(heightItems[savedHeightEnd]);
		heightEndIndex = savedHeightEnd;
		//Income
		moneyStartSpinner.setSelection(savedMoneyStart, true);
		// incomeItems was built from incomeList in the same order, so the position picks the
		// matching pair; its key is sent, while "无限制" maps to an empty string.
		incomeValue = incomeItems[savedMoneyStart];
		if(incomeValue.equals("无限制"))
			incomeValue = "";
		else
			incomeValue = incomeList.get(savedMoneyStart).getKey();
		//degree
		degreeSpinner.setSelection(savedDegree,true);
		// Same mapping as income, using degreeList's keys.
		degreeValue = degreeItems[savedDegree];
		if(degreeValue.equals("无限制"))
			degreeValue = "";
		else
			degreeValue = degreeList.get(savedDegree).getKey();
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners(){
		
		backLayout.setOnClickListener(this);
		commitText.setOnClickListener(this);
		addressText.setOnClickListener(this);
		
	}
	
	/**
	 * 创建 List
	 */
	private String[] buildAgeItems(){
		// 44 entries: index 0 is "全部" and indexes 1 to 43 hold 18 to 60 years, so index = age −
		// 17.
		String[] items = new String[44];
		items[0] = "全部";
		for(int i = 18; i <= 60; i++){
			items[i-17] = i + "岁";
		}
		return items;
	}
	private String[] buildHeightItems(){
		// 51 entries: index 0 is "全部" and indexes 1 to 50 hold 150 to 199 cm, so index = height −
		// 149.
		String[] items = new String[51];
		items[0] = "全部";
		for(int i = 150; i < 200; i++){
			items[i-149] = i + "cm";
		}
		return items;
	}
	private String[] buildIncomeItems(){
		// Also stores incomeList, which restoreSelection needs to map positions to keys, so this
		// must run before initViews.
		incomeList = CommonUtils.getIncomeItemsWithNoLimit();
		String[] items = new String[incomeList.size()];
		for(int i = 0; i < incomeList.size(); i ++){
			items[i] = incomeList.get(i).getValue();
		}
		return items;
	}
	private String[] buildDegreeItems(){
		// Stores degreeList for the same key lookup in restoreSelection.
		degreeList = CommonUtils.getEducationItemsWithNoLimit();
		String[] items = new String[degreeList.size()];
		for(int i = 0; i < degreeList.size(); i++){
			items[i] = degreeList.get(i).getValue();
		}
		return items;
	}

	/**
	 * 提交
	 */
	private void submitSearch(){
		if(this == null) return;
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// Criteria left unset are sent as empty strings; SelectCallback receives the reply.
		ApiService.getInstance().fetchMap10(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, provinceId, 
				ageStartValue, ageEndValue, heightStartValue, heightEndValue, incomeValue, degreeValue, new SelectCallback(this));
	}
	
	/**
	 * Loading Bar
	 */
	void showProgress(){
		if(this == null || isFinishing()) return;
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}
	
	void hideProgress(){
		if(progressDialog != null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// When no result Intent comes back, the province is cleared both on screen and in
		// preferences.
		if(data == null){
			NewToast.makeText(this, R.drawable.fail, "选择城市失败", Toast.LENGTH_SHORT).show();
			addressText.setText("点击选择城市");
			provinceId = "";
			prefsEditor.putString("provinceid", "");
			prefsEditor.putString("name", "");
			prefsEditor.commit();
			return;
		}
		//省级选择
		if(requestCode == 100){
			String provinceName = data.getStringExtra("p_name");
			provinceId = data.getStringExtra("p_id");
			addressText.setText(provinceName);
			prefsEditor.putString("provinceid", provinceId);
			prefsEditor.putString("name", provinceName);
			prefsEditor.commit();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.titlebar_goback:
			finish();
			break;
			
		case R.id.commit_tv:
			// Height is checked before age, so at most one error toast appears per tap.
			if(heightEndIndex < heightStartIndex){
				NewToast.makeText(this, R.drawable.fail, "身高条件选择有误", Toast.LENGTH_SHORT).show();
				break;
			}
			if(ageEndIndex < ageStartIndex){
				NewToast.makeText(this, R.drawable.fail, "年龄条件选择有误", Toast.LENGTH_SHORT).show();
				break;
			}
			submitSearch();
			break;
			
		case R.id.selection_address_et:
			Intent pIntent = new Intent(SelectActivity.this, CityActivity.class);
			startActivityForResult(pIntent, 100);
			break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selection);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences settings = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = settings.getString("uuid", "0");
		// The editor opened here is kept for onActivityResult. The age and sex defaults are "24"
		// and "1".
		SharedPreferences prefs = getSharedPreferences("select", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		userAge = prefs.getString("userage", "24");
		userSex = prefs.getString("usersex", "1");
		provinceId = prefs.getString("provinceid", "");
		cityName = prefs.getString("name", "");
		savedAgeStart = prefs.getInt("age_start", 0);
		savedAgeEnd = prefs.getInt("age_end", 0);
		savedHeightStart = prefs.getInt("height_start", 0);
		savedHeightEnd = prefs.getInt("height_end", 0);
		savedMoneyStart = prefs.getInt("money_start", 0);
		savedDegree = prefs.getInt("degree", 0);
		// The arrays must exist before initViews, because setupSpinners and restoreSelection index
		// into them.
		ageItems = buildAgeItems();
		heightItems = buildHeightItems();
		incomeItems = buildIncomeItems();
		degreeItems = buildDegreeItems();
		initViews();
		bindListeners();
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
