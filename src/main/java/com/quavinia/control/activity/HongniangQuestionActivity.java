/*
 * Runs a four-step questionnaire that builds up the answers in fields and sends all of them to the
 * server on each submitting tap. onCreate loads the uuid and the application's province and city
 * data, then initViews finds and wires the views, and showQuestion(1) shows the first step. Taps
 * on an answer for question 1 or 3, and the final submit, each store the tapped text and call
 * requestQuestion, which passes every answer field to fetchMap16 with a QuestionRequestCallback.
 * The checkbox, spinner and picker listeners each receive this activity. Province and city choices
 * come from popups built out of the shared province list and the city-name arrays.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ApiService;
import unnamed.CityItem2;
import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.ReplyInfo;

public class HongniangQuestionActivity extends Activity implements OnClickListener {

	private Dialog progressDialog;
	private String uuid;
	
	private LinearLayout titleBarGoBack;
	private TextView titleBackTv, titleNameTv,questionTitleTv,submitTv,cancelTv;
	private LinearLayout bottomLayout;
	
	private LinearLayout questionLayout1,questionLayout2,questionLayout3,questionLayout4;
	private LinearLayout buttonsLayout;
	private TextView answer11Tv,answer12Tv,answer13Tv,answer31Tv,answer32Tv,answer33Tv,answer34Tv,
		answer35Tv,answer36Tv;
	private CheckBox checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,
				checkBox8,checkBox9,checkBox10,checkBox11,checkBox12,checkBox13,checkBox14,checkBox15,
				checkBox16,checkBox17,checkBox18;
	
	private void initViews(){
		titleBarGoBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleBackTv = (TextView) findViewById(R.id.title_back_tv);
		titleNameTv = (TextView) findViewById(R.id.id_title_name);
		titleBackTv.setText("返回");
		
		questionTitleTv = (TextView) findViewById(R.id.tv_quetitle);
		// This title is replaced with questionTexts[0] when onCreate calls showQuestion(1) right
		// after initViews.
		questionTitleTv.setText(questionTexts[1]);
		questionLayout1 = (LinearLayout) findViewById(R.id.ll_que1);
		questionLayout2 = (LinearLayout) findViewById(R.id.ll_que2);
		questionLayout3 = (LinearLayout) findViewById(R.id.ll_que3);
		questionLayout4 = (LinearLayout) findViewById(R.id.ll_que4);
		buttonsLayout = (LinearLayout) findViewById(R.id.ll_buttons);
		submitTv = (TextView) findViewById(R.id.tv_quesibmit);
		cancelTv = (TextView) findViewById(R.id.tv_quecannel);
		answer11Tv = (TextView) findViewById(R.id.tv_que11);
		answer12Tv = (TextView) findViewById(R.id.tv_que12);
		answer13Tv = (TextView) findViewById(R.id.tv_que13);
		answer31Tv = (TextView) findViewById(R.id.tv_que31);
		answer32Tv = (TextView) findViewById(R.id.tv_que32);
		answer33Tv = (TextView) findViewById(R.id.tv_que33);
		answer34Tv = (TextView) findViewById(R.id.tv_que34);
		answer35Tv = (TextView) findViewById(R.id.tv_que35);
		answer36Tv = (TextView) findViewById(R.id.tv_que36);
		
		// These views must be found before bindListeners, which registers clicks on the four
		// province and city texts.
		basicProvinceTv = (TextView) findViewById(R.id.basic_p);
		basicCityTv = (TextView) findViewById(R.id.basic_c);
		liveProvinceTv = (TextView) findViewById(R.id.live_p);
		liveCityTv = (TextView) findViewById(R.id.live_c);
		basicNameEdit = (EditText) findViewById(R.id.basic_name);
		workspaceEdit = (EditText) findViewById(R.id.workspace);
		basicWorkSpinner = (Spinner) findViewById(R.id.basic_work);
		// Spinner positions follow the order of jobNames, and QuestionSpinnerListener receives the
		// activity to handle each selection.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, jobNames);
			basicWorkSpinner.setAdapter(adapter);
			basicWorkSpinner.setOnItemSelectedListener(new QuestionSpinnerListener(this));
		
		checkBox1 = (CheckBox) findViewById(R.id.ch1);
		checkBox2 = (CheckBox) findViewById(R.id.ch2);
		checkBox3 = (CheckBox) findViewById(R.id.ch3);
		checkBox4 = (CheckBox) findViewById(R.id.ch4);
		checkBox5 = (CheckBox) findViewById(R.id.ch5);
		checkBox6 = (CheckBox) findViewById(R.id.ch6);
		checkBox7 = (CheckBox) findViewById(R.id.ch7);
		checkBox8 = (CheckBox) findViewById(R.id.ch8);
		checkBox9 = (CheckBox) findViewById(R.id.ch9);
		checkBox10 = (CheckBox) findViewById(R.id.ch10);
		checkBox11 = (CheckBox) findViewById(R.id.ch11);
		checkBox12 = (CheckBox) findViewById(R.id.ch12);
		checkBox13 = (CheckBox) findViewById(R.id.ch13);
		checkBox14 = (CheckBox) findViewById(R.id.ch14);
		checkBox15 = (CheckBox) findViewById(R.id.ch15);
		checkBox16 = (CheckBox) findViewById(R.id.ch16);
		checkBox17 = (CheckBox) findViewById(R.id.ch17);
		checkBox18 = (CheckBox) findViewById(R.id.ch18);
		
		// Each checkbox gets its own listener instance, and each instance holds a reference to
		// this activity.
		checkBox1.setOnCheckedChangeListener(new TraitResponsibleListener(this));
		checkBox2.setOnCheckedChangeListener(new TraitUprightListener(this));
		checkBox3.setOnCheckedChangeListener(new TraitGentleListener(this));
		checkBox4.setOnCheckedChangeListener(new TraitSimpleHonestListener(this));
		checkBox5.setOnCheckedChangeListener(new TraitConsiderateListener(this));
		checkBox6.setOnCheckedChangeListener(new TraitCalmListener(this));
		checkBox7.setOnCheckedChangeListener(new TraitHumorousListener(this));
		checkBox8.setOnCheckedChangeListener(new TraitEasygoingListener(this));
		checkBox9.setOnCheckedChangeListener(new TraitBraveListener(this));
		checkBox10.setOnCheckedChangeListener(new TraitSexyListener(this));
		checkBox11.setOnCheckedChangeListener(new TraitCompetitiveListener(this));
		checkBox12.setOnCheckedChangeListener(new TraitSelfCenteredListener(this));
		checkBox13.setOnCheckedChangeListener(new TraitFilialListener(this));
		checkBox14.setOnCheckedChangeListener(new TraitLivelyListener(this));
		checkBox15.setOnCheckedChangeListener(new TraitHomebodyListener(this));
		checkBox16.setOnCheckedChangeListener(new TraitSteadyListener(this));
		checkBox17.setOnCheckedChangeListener(new TraitPlayfulListener(this));
		checkBox18.setOnCheckedChangeListener(new TraitLoyalListener(this));
		
		bindListeners(); 
	}
	/**
	 * Index 0 to 3 holds the title of question 1 to 4, and onClick copies index 0 or 2 as the
	 * question type it sends.
	 */
	String[] questionTexts = {"问题4——1：你对对方的身高有要求吗？",
			"问题4——2：你希望对方具有以下哪方面品质？",
			"问题4——3：如果找到心仪的有缘人，你希望知心红娘帮你了解对方哪方面的情况？",
			"问题4——4：最后填写以下基础资料，即可免费升级到价值1198的红娘会员"
			};
	/**
	 * flag must be 1 to 4, because questionTexts[flag - 1] throws for any other value; for example
	 * flag 3 reads index 2, hides all four layouts and then shows only questionLayout3.
	 * buttonsLayout is only shown for flag 4 and is never hidden here.
	 */
	final void showQuestion(int flag) {
		questionTitleTv.setText(questionTexts[flag - 1]);
		questionLayout1.setVisibility(View.GONE);
		questionLayout2.setVisibility(View.GONE);
		questionLayout3.setVisibility(View.GONE);
		questionLayout4.setVisibility(View.GONE);
		if (flag == 1) {
			questionLayout1.setVisibility(View.VISIBLE);
		}
		if (flag == 2) {
			questionLayout2.setVisibility(View.VISIBLE);
		}
		if (flag == 3) {
			questionLayout3.setVisibility(View.VISIBLE);
		}
		if (flag == 4) {
			questionLayout4.setVisibility(View.VISIBLE);
			buttonsLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Every view registered here is routed to onClick and told apart by its id.
	 */
	private void bindListeners(){
		titleBarGoBack.setOnClickListener(this);
		submitTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		answer11Tv.setOnClickListener(this);
		answer12Tv.setOnClickListener(this);
		answer13Tv.setOnClickListener(this);
		answer31Tv.setOnClickListener(this);
		answer32Tv.setOnClickListener(this);
		answer33Tv.setOnClickListener(this);
		answer34Tv.setOnClickListener(this);
		answer35Tv.setOnClickListener(this);
		answer36Tv.setOnClickListener(this);
		basicProvinceTv.setOnClickListener(this);
		basicCityTv.setOnClickListener(this);
		liveProvinceTv.setOnClickListener(this);
		liveCityTv.setOnClickListener(this);
	}
	
	/**
	 * All answer fields start as "", so a question that has not been answered is sent as an empty
	 * string.
	 */
	private String questionType1 = "";
	private String answerText1 = "";
	String questionType2 = "";
	String answerText2 = "";
	private String questionType3 = "";
	private String answerText3 = "";
	private String basicName = "";
	String answerText4 = "";
	String answerText5 = "";
	String answerText6 = "";
	String answerText7 = ""; 
	private String workspace = "";
	String answerText8 = "";
	/**
	 * Each call sends the whole accumulated state, so an answer to question 3 also sends the
	 * answer already stored for question 1.
	 */
	final void requestQuestion() {
		if (this == null || isFinishing()) {
			return;
		}
		// Without a network, only a toast is shown, and the stored answers stay in place for the
		// next tap.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		ApiService.getInstance().fetchMap16(CommonUtils.getAppId(this), CommonUtils.getAppVersionName(this), uuid, questionType1, answerText1, 
				questionType2, answerText2, questionType3, answerText3, basicName, answerText4, answerText5, answerText6,
				answerText7, workspace, answerText8, new QuestionRequestCallback(this));
	}
	
	final void showProgress() {
		if (this == null || isFinishing()) {
			return;
		}
		progressDialog = CommonUtils.createLoadingDialog(this);
		progressDialog.show();
	}

	final void hideProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	
	// 省市 职业
	TextView basicProvinceTv,basicCityTv,liveProvinceTv,liveCityTv;
	private Spinner basicWorkSpinner;
	private EditText basicNameEdit,workspaceEdit;
	ArrayList<CityItem2> provinces ;
	HashMap<String, ArrayList<ReplyInfo>> cityMap ;
	ArrayList<ReplyInfo> basicCities,liveCities;
	
	String[] basicCityNames;
	private String[] liveProvinceNames;
	String[] liveCityNames;
	/**
	 * Each tap builds a new popup; the list shows the names from provinceNames(), in the order of
	 * provinces.
	 */
	private PopupWindow createBasicProvincePopup() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView listView = (ListView) contentView.findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, provinceNames()));
		PopupWindow pup = new PopupWindow(contentView,
				CommonUtils.dpToPx(this, 70.0F), LayoutParams.WRAP_CONTENT, false);
		// A background drawable with outside touch enabled lets a tap outside the popup dismiss
		// it.
		pup.setBackgroundDrawable(new BitmapDrawable());
		pup.setOutsideTouchable(true);
		pup.setFocusable(true);
		// The listener is given the popup so that it can close it after a pick.
		listView.setOnItemClickListener(new FirstPickerItemClickListener(this, pup));
		return pup;
	}
	
	/**
	 * Lists basicCityNames; onClick only opens this popup when that array is non-null and
	 * non-empty.
	 */
	private PopupWindow createBasicCityPopup() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView listView = (ListView) contentView.findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, basicCityNames));
		PopupWindow pup = new PopupWindow(contentView,
				CommonUtils.dpToPx(this, 70.0F), LayoutParams.WRAP_CONTENT, false);
		pup.setBackgroundDrawable(new BitmapDrawable());
		pup.setOutsideTouchable(true);
		pup.setFocusable(true);
		listView.setOnItemClickListener(new FirstPickerSubItemClickListener(this, pup));
		return pup;
	}
	
	/**
	 * Builds the same kind of popup as the first province picker, but its picks go to
	 * SecondPickerItemClickListener.
	 */
	private PopupWindow createLiveProvincePopup() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView listView = (ListView) contentView.findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, provinceNames()));
		PopupWindow pup = new PopupWindow(contentView,
				CommonUtils.dpToPx(this, 70.0F), LayoutParams.WRAP_CONTENT, false);
		pup.setBackgroundDrawable(new BitmapDrawable());
		pup.setOutsideTouchable(true);
		pup.setFocusable(true);
		listView.setOnItemClickListener(new SecondPickerItemClickListener(this, pup));
		return pup;
	}
	
	/**
	 * Lists liveCityNames, which onClick also checks for null or empty first.
	 */
	private PopupWindow createLiveCityPopup() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView listView = (ListView) contentView.findViewById(R.id.list);
		listView.setAdapter(new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, liveCityNames));
		PopupWindow pup = new PopupWindow(contentView,
				CommonUtils.dpToPx(this, 70.0F), LayoutParams.WRAP_CONTENT, false);
		pup.setBackgroundDrawable(new BitmapDrawable());
		pup.setOutsideTouchable(true);
		pup.setFocusable(true);
		listView.setOnItemClickListener(new SecondPickerSubItemClickListener(this, pup));
		return pup;
	}
	
	private String[] allProvinceNames;
	/**
	 * Rebuilds the array on every call, one name per entry in provinces and in the same order; for
	 * example, 3 provinces give an array of length 3. It requires provinces to be non-null.
	 */
	private String[] provinceNames() {
		allProvinceNames = new String[provinces.size()];
		for (int i = 0; i < provinces.size(); i++) {
			allProvinceNames[i] = provinces.get(i).getName();
		}
		return allProvinceNames;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.tv_que11://问题1   提交 1-
			// Question 1 stores its title as the type and the tapped option's text as the answer,
			// then sends at once.
			questionType1 = questionTexts[0];
			answerText1 = answer11Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que12://问题1   提交 2-
			questionType1 = questionTexts[0];
			answerText1 = answer12Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que13://问题1   提交  3-
			questionType1 = questionTexts[0];
			answerText1 = answer13Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que31://问题3   提交1-
			// Question 3 works the same way, using the title at index 2.
			questionType3 = questionTexts[2];
			answerText3 = answer31Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que32://问题3   提交2-
			questionType3 = questionTexts[2];
			answerText3 = answer32Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que33://问题3   提交3-
			questionType3 = questionTexts[2];
			answerText3 = answer33Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que34://问题3   提交4-
			questionType3 = questionTexts[2];
			answerText3 = answer34Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que35://问题3   提交5-
			questionType3 = questionTexts[2];
			answerText3 = answer35Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_que36://问题3   提交6-
			questionType3 = questionTexts[2];
			answerText3 = answer36Tv.getText().toString();
			requestQuestion();
			break;
		case R.id.basic_p:// 选择省-
			PopupWindow basicProvincePopup = createBasicProvincePopup();
			basicProvincePopup.showAsDropDown(v);
			break;
		case R.id.basic_c:// 选择市-
			// Returning here has the same effect as break, so no popup opens until city names
			// exist.
			if (basicCityNames == null || basicCityNames.length == 0) {
				return;
			}
			PopupWindow basicCityPopup = createBasicCityPopup();
			basicCityPopup.showAsDropDown(v);
			break;
		case R.id.live_p:// 选择省-
			PopupWindow liveProvincePopup = createLiveProvincePopup();
			liveProvincePopup.showAsDropDown(v);
			break;
		case R.id.live_c:// 选择市-
			if (liveCityNames == null || liveCityNames.length == 0) {
				return;
			}
			PopupWindow liveCityPopup = createLiveCityPopup();
			liveCityPopup.showAsDropDown(v);
			break;
		case R.id.tv_quesibmit://问题4   提交
			// The name and workspace are read only at submit time, so edits made after this tap
			// are not sent until the next submit.
			basicName = basicNameEdit.getText().toString();
			workspace = workspaceEdit.getText().toString();
			requestQuestion();
			break;
		case R.id.tv_quecannel://问题4   取消
			finish();
			break;
		case R.id.tv_face://预览头像
			Intent ity = new Intent(this,ButifulActivity.class);
			startActivity(ity);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(com.sphwhoney.R.layout.hongniang_question);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = sp.getString("uuid", "");
		// Keeps references to the application's shared lists; the province popups read provinces
		// when they are opened.
		provinces = MyLoveApplication.provinces;
		cityMap = MyLoveApplication.cities;
		initViews();
		// Called after initViews, because showQuestion uses the layout and title fields that
		// initViews assigns.
		showQuestion(1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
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
	
	private final int statusIdle = 0;
	private final int statusLoading = 1;
	private final int statusSuccess = 2;
	private final int statusFailed = 3;
	private final int statusCancel = 4;
	/**
	 * The spinner shows these entries in this order, so a spinner position indexes into this
	 * array.
	 */
	String[] jobNames = {"技术员", "公务员","医护工作", "服务工作", "职员","主管", "在校学生", "经理", "经理","市场工作" };
	String extraText = "";
	/**
	 * Starts at 1, matching the first step that onCreate shows.
	 */
	int currentQuestion = 1;
	Handler handler = new QuestionMessageHandler(this);
}
