/*
 * An Android screen that searches other users' profiles by filter criteria and lists the results
 * page by page. onCreate reads the stored user id, wires the filter rows, title bar and list to
 * listener classes that each get this activity, then sends a filter-options request and a first
 * search request. Picker screens send their choices back through onActivityResult, where each
 * choice is stored as an id/label pair and shown in text views. requestSearchList sends every
 * current filter id together with pageIndex, and resetAndReload empties the list and starts again
 * from page 1. The dialogs and the banner timer live in fields and are released in onStop and
 * onDestroy.
 */
package com.quavinia.control.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.SelectActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.quavinia.control.view.xListView.XListView;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.CommonUtils;
import unnamed.ItemSummary;
import unnamed.NetworkUtils;
import unnamed.ProfileService;
import unnamed.SearchAdapter;
import unnamed.UserInfo;
import unnamed.WebApiClient;

public class SearchActivity extends Activity implements View.OnClickListener {

	/**
	 * Built when the activity object is created, so it already exists before onCreate runs and
	 * before any listener or callback can use it.
	 */
	Handler handler = new SearchHandler(this);
	
	SearchAdapter adapter;
	
	private Dialog loadingDialog;
	
	private Dialog waitDialog;
	
	ArrayList<UserInfo> searchItems;
	
	ArrayList<ItemSummary> filterItems;
	
	Timer timer;
	
	int tickCount;
	
	ImageView arrowImage;
	
	XListView listView;
	
	ViewPager galleryPager;
	
	LinearLayout chooseLayout;
	
	/**
	 * Page number of the search, starting at 1; requestSearchList sends it as a decimal string and
	 * resetAndReload sets it back to 1.
	 */
	int pageIndex = 1;
	
	/**
	 * Filter ids start as empty strings, so a search sent before any choice passes "" for each
	 * criterion; onActivityResult can set them to null, because getStringExtra returns null when
	 * the extra is absent.
	 */
	private String areaId = "";
	private String areaName = "";
	
	private String genderId = "";
	
	private String choiceOne = "";
	
	
	private String userId;
	private final int slotSeven = 7;
    private final int slotEight = 8;
    private final int slotNine = 9;
    private final int slotTen = 10;
    private final int slotOne = 1;
    private final int slotTwo = 2;
    private final int slotThree = 3;
    private final int slotFour = 4;
    private final int slotEleven = 11;
    private final int slotTwelve = 12;
    private final int slotThirteen = 13;
    private final int slotFourteen = 14;
    private final int slotFifteen = 15;
    private final int slotSixteen = 16;
    private final int slotSeventeen = 17;
    private final int slotEighteen = 18;
    
    int loadOffset = 0;
    
    ArrayList<UserInfo> listItems = new ArrayList<>();
    
    String extraTextOne, extraTextTwo;
	
    private String ageStart = "", ageEnd = "";
    private String marryId = "", marryLabel = "";
    private String heightStart = "", heightEnd = "";
    /**
     * Unlike the other labels, moneyLabel starts as null and only gets a value when result code
     * 1100 arrives.
     */
    private String moneyId = "", moneyLabel;
    private String houseId = "", houseLabel = "";
    private String carId = "", carLabel = "";
    private String workId = "", workLabel = "";
    private String degreeId = "", degreeLabel = "";
    private String constellationId = "", constellationLabel = "";
	private TextView cmoneyText;
	private TextView chouseText;
	private TextView ccarText;
	private TextView cworkText;
	private TextView cdegreeText;
	private TextView constellationText;
	private TextView cmarryText;
	private TextView cheightText;
	private TextView cageText;
	private TextView careaText;
	
	String searchType = "1";
	
	int pageSize = 10;
	int totalCount = 0;
	
    private RelativeLayout ageRow, heightRow, cageRow, careaRow, cheightRow,
            cworkRow, cdegreeRow, cmoneyRow, chouseRow, ccarRow;
	
    private TextView ageText, heightText;
    
	private LinearLayout backLayout;
	
	/**
	 * Set to true in startLoadTask before the slide thread starts; while it is true, further calls
	 * start no thread.
	 */
	boolean hasLoaded = false;
	
	boolean isLoading = false;
	
    private RelativeLayout rightLayout;

    private TextView backText, titleText, confirmText;
    
	private ImageView homeImage;
	

    
    /**
     * Must run after setContentView, because findViewById looks only in the layout that is already
     * inflated; each listener gets this activity so it can reach the fields and methods here.
     */
    private void initViews() {
        arrowImage = (ImageView) findViewById(R.id.iv_arrow);
        confirmText = (TextView) findViewById(R.id.tv_confirm);
        confirmText.setOnClickListener(new SearchRefreshClickListener(this));

        chooseLayout = (LinearLayout) findViewById(R.id.ll_slchoose);
        chooseLayout.setOnClickListener(new SearchArrowClickListener(this));

        listView = (XListView) findViewById(R.id.love_list);
        backLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
        rightLayout = (RelativeLayout) findViewById(R.id.titlebar_right);
        rightLayout.setVisibility(View.VISIBLE);
        backText = (TextView) findViewById(R.id.title_back_tv);
        backText.setText("返回");
        titleText = (TextView) findViewById(R.id.id_title_name);
        titleText.setText("搜爱");
        homeImage = (ImageView) findViewById(R.id.home_iv);
        homeImage.setOnClickListener(new SearchReloadClickListener(this));
        backLayout.setOnClickListener(new SearchCloseClickListener(this));

        // Both pull-to-refresh and load-more are turned on, and both events go to
        // SearchListViewListener.
        listView.setLoadMoreEnabled(true);
        listView.setRefreshEnabled(true);
        listView.setListViewListener(new SearchListViewListener(this));
        listView.setOnItemClickListener(new SearchItemClickListener(this));

        galleryPager = (ViewPager) findViewById(R.id.gallery);

        ageRow = (RelativeLayout) findViewById(R.id.rl_1);
        ageRow.setOnClickListener(new NewInfoTwoClickListener(this));

        heightRow = (RelativeLayout) findViewById(R.id.rl_2);
        heightRow.setOnClickListener(new NewInfoSingleClickListener(this));

        cageRow = (RelativeLayout) findViewById(R.id.rl_3);
        cageRow.setOnClickListener(new OpenInfoTwoListener(this));

        careaRow = (RelativeLayout) findViewById(R.id.rl_4);
        careaRow.setOnClickListener(new OpenInfoType6Listener(this));

        cheightRow = (RelativeLayout) findViewById(R.id.rl_5);
        cheightRow.setOnClickListener(new VipOpenInfoType5Listener(this));

        cworkRow = (RelativeLayout) findViewById(R.id.rl_6);
        cworkRow.setOnClickListener(new VipOpenInfoType7Listener(this));

        cdegreeRow = (RelativeLayout) findViewById(R.id.rl_7);
        cdegreeRow.setOnClickListener(new VipOpenInfoType9Listener(this));

        cmoneyRow = (RelativeLayout) findViewById(R.id.rl_8);
        cmoneyRow.setOnClickListener(new VipOpenInfoType8Listener(this));

        chouseRow = (RelativeLayout) findViewById(R.id.rl_9);
        chouseRow.setOnClickListener(new VipOpenInfoType18Listener(this));

        ccarRow = (RelativeLayout) findViewById(R.id.rl_10);
        ccarRow.setOnClickListener(new VipOpenInfoType10Listener(this));

        ageText = (TextView) findViewById(R.id.tv_slage);
        heightText = (TextView) findViewById(R.id.tv_slheight);
        cageText = (TextView) findViewById(R.id.tv_slcage);
        careaText = (TextView) findViewById(R.id.tv_slcarea);
        cheightText = (TextView) findViewById(R.id.tv_slcheight);
        cworkText = (TextView) findViewById(R.id.tv_slcwork);
        cdegreeText = (TextView) findViewById(R.id.tv_slcdegree);
        cmoneyText = (TextView) findViewById(R.id.tv_slcmoney);
        chouseText = (TextView) findViewById(R.id.tv_slchouse);
        ccarText = (TextView) findViewById(R.id.tv_slccar);
        constellationText = (TextView) findViewById(R.id.tv_slcconstellation);
        cmarryText = (TextView) findViewById(R.id.tv_slcmarry);
    }
	

	
	/**
	 * Starts at most one SearchSlideAnimRunnable thread with the given offsets; a call made while
	 * isLoading is true does nothing.
	 */
	final void startLoadTask(LinearLayout layout, int minOffset, int maxOffset) {
		if (!isLoading) {
			isLoading = true;
			new Thread(new SearchSlideAnimRunnable(this, minOffset, maxOffset)).start();
		}
	}
	
	/**
	 * 请求网络，获取搜索列表
	 */
	final void requestSearchList() {
		// When there is no network, a toast is shown and no request is sent, so SearchListCallback
		// never runs and the list stays as it was.
		if (NetworkUtils.isNetworkAvailable(this) == false) {
			NewToast.makeText(this, 
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
	        // Arguments go by position, so their order must match the parameters of searchUsers;
	        // for example, pageIndex 1 becomes "1".
	        ProfileService.getInstance().searchUsers(CommonUtils.getAppId(this),
	        		CommonUtils.getAppVersionName(this),
	        		userId,
	        		pageIndex+"",
	        		areaId,
	        		genderId,
	        		ageStart,
	        		ageEnd,
	        		marryId,
	        		heightStart,
	        		heightEnd,
	        		moneyId,
	        		houseId,
	        		degreeId,
	        		workId,
	        		carId,
	        		constellationId,
	        		new SearchListCallback(SearchActivity.this));
		}
	}
	
	private void requestFilterOptions() {
		if (NetworkUtils.isNetworkAvailable(this) == false) {
			NewToast.makeText(this, 
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		} else {
	        // Sent with a fixed "2" as the fourth argument, and the reply is handled by
	        // SearchVipCallback.
	        WebApiClient.getInstance().fetchObjectMapFourArgsG(CommonUtils.getAppId(this),
	        		CommonUtils.getAppVersionName(this),
	        		userId,
	        		"2",
	        		new SearchVipCallback(SearchActivity.this));
		}
	}
	
	/**
	 * Show loading dialog
	 */
	final void showLoadingDialog() {
		// Each call makes a new dialog and overwrites the field, so dismissLoadingDialog closes
		// only the one created last.
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}
	
	/**
	 * Close loading dialog
	 */
	final void dismissLoadingDialog() {
		// The field is set to null after dismissing, so a second call, or the one in onDestroy,
		// does nothing.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	final void showWaitDialog() {
		waitDialog = CommonUtils.createLoadingDialog(this);
		waitDialog.show();
	}
	
	final void dismissWaitDialog() {
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
	}
	
	/**
	 * Start banner scroll timer
	 */
	final void startTimer() {
		// tickCount is reset on every call, but a new Timer is made only when none exists, so
		// repeated calls never stack banner tasks; the task runs at once and then every 6000 ms.
		tickCount = 0;
		if (timer == null) {
			timer = new Timer();
			SearchBannerRotateTask bannerTask = 
					new SearchBannerRotateTask(this);
			timer.scheduleAtFixedRate(bannerTask, 0, 6000);
		}
	}
	
	final void resetAndReload() {
	  	// The list is cleared before the adapter is notified, so the adapter redraws an empty list
	  	// while the first page loads.
	  	listItems.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		pageIndex = 1;
		loadOffset = 0;
		requestSearchList();
	}
	
	final void showVipDialog() {
		// The layout is inflated with no parent and then installed as the dialog window's content.
		View openview = LayoutInflater.from(this).inflate(
				R.layout.vip_dialog, null);
		final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCanceledOnTouchOutside(true);
		// show() comes first so that AlertDialog has built its own window layout; setContentView
		// afterwards replaces that layout with vip_dialog.
		alertDialog.show();
		alertDialog.getWindow().setContentView(openview);

		final View tv_cancle = openview
				.findViewById(R.id.dialog_cancle);
		final View tv_ok = openview
				.findViewById(R.id.dialog_ok);
		tv_cancle.setOnClickListener(new OpenAccountDismissListener(this, alertDialog));
		tv_ok.setOnClickListener(new DismissSearchDialogListener(this, alertDialog));
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A null Intent, as when the picker closes without a result, leaves every filter
		// unchanged; the switch uses resultCode, not requestCode.
		if (data != null) {
			switch (resultCode) {
			case 10:
				// Example: result 10 with start "20" and end "30" shows "20 - 30" in both age
				// views; if either value is empty, the fields are still overwritten but the text
				// keeps its old value.
				ageStart = data.getStringExtra("start");
				ageEnd = data.getStringExtra("end");
				
				if (TextUtils.isEmpty(ageStart) == false &&
						TextUtils.isEmpty(ageEnd) == false) {
					ageText.setText(ageStart + " - " + ageEnd);
					cageText.setText(ageStart + " - " + ageEnd);
				}
				
				break;
			case 20:
				heightStart = data.getStringExtra("start");
				heightEnd = data.getStringExtra("end");
				
				if (TextUtils.isEmpty(heightStart) == false &&
						TextUtils.isEmpty(heightEnd) == false) {
					heightText.setText(heightStart + " - " + heightEnd);
					cheightText.setText(heightStart + " - " + heightEnd);
				}
				
				break;
			case 800:
				// Only the label is checked; the id is stored even when the label is empty, so the
				// next search uses it while the view shows the old text.
				constellationLabel = data.getStringExtra("xzstr");
				constellationId = data.getStringExtra("xz");
				
				if (TextUtils.isEmpty(constellationLabel) == false) {
					constellationText.setText(constellationLabel);
				}
				
				break;
			case 900:
				degreeLabel = data.getStringExtra("degreestr");
				degreeId = data.getStringExtra("degree");
				
				if (TextUtils.isEmpty(degreeLabel) == false) {
					cdegreeText.setText(degreeLabel);
				}
				
				break;
			case 1000:
				workLabel = data.getStringExtra("workstr");
				workId = data.getStringExtra("work");
				
				if (TextUtils.isEmpty(workLabel) == false) {
					cworkText.setText(workLabel);
				}
				
				break;
			case 1100:
				moneyLabel = data.getStringExtra("moneystr");
				moneyId = data.getStringExtra("money");
				
				if (TextUtils.isEmpty(moneyLabel) == false) {
					cmoneyText.setText(moneyLabel);
				}
				
				break;
			case 1200:
				carLabel = data.getStringExtra("carstr");
				carId = data.getStringExtra("car");
				
				if (TextUtils.isEmpty(carLabel) == false) {
					ccarText.setText(carLabel);
				}
				
				break;
			case 1300:
				houseLabel = data.getStringExtra("housestr");
				houseId = data.getStringExtra("house");
				
				if (TextUtils.isEmpty(houseLabel) == false) {
					chouseText.setText(houseLabel);
				}
				
				break;
			case 1400:
				marryLabel = data.getStringExtra("marrystr");
				marryId = data.getStringExtra("marry");
				
				if (TextUtils.isEmpty(marryLabel) == false) {
					cmarryText.setText(marryLabel);
				}
				
				break;
			case 2400:
				// The area result uses the keys "pid" and "pname", not the "...str" pattern used
				// by the other pickers.
				areaId = data.getStringExtra("pid");
				areaName = data.getStringExtra("pname");
				
				if (TextUtils.isEmpty(areaName) == false) {
					careaText.setText(areaName);
				}
				
				break;
			default:
				break;
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// Only titlebar_goback is handled; it opens SelectActivity with request code 100, and that
		// screen's answer comes back through onActivityResult by result code.
		switch (v.getId()) {
		case R.id.titlebar_goback:
			startActivityForResult(new Intent(this, SelectActivity.class), 100);
			break;
			
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchlove);
		MyLoveApplication.getInstance().addActivity(this);
		final SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		// If no id is stored, "0" is used as the user id in both requests.
		userId = sp.getString("uuid", "0");

		initViews();
		
		// Both requests are sent during onCreate; the clearing below matches resetAndReload,
		// except that pageIndex keeps its initial value.
		requestFilterOptions();
		
		loadOffset = 0;
		listItems.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		requestSearchList();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dialogs still showing are dismissed here so that their windows do not outlive the
		// activity.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (waitDialog != null) {
			waitDialog.dismiss();
			waitDialog = null;
		}
		
		// The timer is cancelled here as well, in case onStop did not run first.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause and onResume calls to come in pairs, so each
		// lifecycle callback forwards to MobclickAgent.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// The banner timer is stopped whenever the screen is no longer visible; because the field
		// is set to null, a later startTimer creates a new Timer.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
}
