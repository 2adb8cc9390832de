/*
 * Edits a user's extended profile. onCreate reads the stored uuid into userId, initViews finds the
 * widgets, and initSpinners fills seven spinners from CommonUtils lists. bindClicks routes the
 * title and text views to onClick, and loadInfo requests the stored details. fillFields copies
 * userInfo into the widgets and turns stored numbers into spinner positions. Two fields are picked
 * in other screens and come back through onActivityResult, and two come from popup lists. On
 * commit the count field is checked, then submitInfo sends every value in one positional
 * ApiService call.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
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
import unnamed.AvatarInfo;
import unnamed.CategoryInfo;
import unnamed.CityItem;
import unnamed.CityItem3;
import unnamed.CommonUtils;
import unnamed.EducationItem;
import unnamed.ExtendedRecord;
import unnamed.NamedValue;
import unnamed.NetworkUtils;
import unnamed.SessionInfo;
import unnamed.WebApiClient;

public class MoreInfoActivity extends Activity implements View.OnClickListener {
	/**
	 * 下拉选择
	 */
	private ArrayAdapter<String> provinceAdapter;
	private ArrayAdapter<String> cityAdapter;
	private ArrayAdapter<String> jobAdapter;
	private ArrayAdapter<String> educationAdapter;
	private ArrayAdapter<String> incomeAdapter;
	private ArrayAdapter<String> housingAdapter;
	private ArrayAdapter<String> carAdapter;
	/**
	 * Each list sits beside a String array of its names in the same order, so a spinner position
	 * is also an index into its list.
	 */
	ArrayList<NamedValue> provinces;
	ArrayList<CityItem3> cities;
	ArrayList<CategoryInfo> jobs;
	ArrayList<EducationItem> educations;
	ArrayList<SessionInfo> incomes;
	ArrayList<CityItem> housings;
	ArrayList<AvatarInfo> cars;
	private String[] provinceNames;
	private String[] cityNames;
	private String[] jobNames;
	private String[] educationNames;
	ExtendedRecord userInfo;
	private String[] incomeNames;
	private String[] housingNames;
	private String[] carNames;
	/**
	 * Weight labels from buildNumberOptions, indexed like the rows of the number popup.
	 */
	String[] numberOptions;
	/**
	 * 标题相关
	 */
	private LinearLayout goBackLayout;
	private TextView titleBackText;
	private TextView titleNameText;

	EditText introEdit;
	TextView introText;
	private Dialog loadingDialog;
	HashMap<String, String> stringParams;
	HashMap<String, Object> objectParams;
	String pendingTitle;
	String pendingText;
	/**
	 * The text showCoinDialog puts into its dialog; it has to be set before that call.
	 */
	String coinText;
	SharedPreferences.Editor prefsEditor;
	private Spinner sxSpinner;
	private Spinner xzSpinner;
	private Spinner xxSpinner;
	private Spinner mzSpinner;
	TextView tzText;
	TextView likeText;
	private Spinner ydSpinner;
	private Spinner ptzSpinner;
	private Spinner xhSpinner;
	private TextView xqText;
	private TextView gxText;
	private EditText loveNumEdit;
	private TextView commitText;
	/**
	 * Set in onCreate from the stored uuid, or to "0" when none is saved.
	 */
	private String userId = "";
	/**
	 * Spinner and popup choices start as empty strings, so submitInfo sends blanks for anything
	 * never chosen.
	 */
	String sxValue = "";
	String xzValue = "";
	String xxValue = "";
	String mzValue = "";
	String ydValue = "";
	String ptzValue = "";
	String xhValue = "";
	String likeValue = "";
	String loveNum = "";
	private String xqValue = "";
	private String gxValue = "";
	String tzValue = "";
	/**
	 * Filled from the count field only when commit is tapped.
	 */
	private String commitNum = "";
	private String locationText = "";
	/**
	 * The nine rows of the charm popup, in display order.
	 */
	String[] charmTypes = { "成熟魅力", "眉清目秀", "活泼开朗", "性感妩媚", "善解人意",
			"娇小可爱", "落落大方", "雍容华贵", "温柔体贴" };
	private final int requestCodeZero = 0;
	private final int requestCodeOne = 1;
	private final int requestCodeTwo = 2;
	private final int requestCodeThree = 3;
	private final int requestCodeFour = 4;
	private final int requestCodeFive = 5;
	private final int requestCodeSix = 6;

	/**
	 * Built with this activity during field initialization, before onCreate runs.
	 */
	Handler handler = new InfoHandler(this);

	/**
	 * 初始化View
	 */
	private void initViews() {
		goBackLayout = (LinearLayout) this
				.findViewById(R.id.titlebar_goback);
		titleBackText = (TextView) this.findViewById(R.id.title_back_tv);
		titleNameText = (TextView) this.findViewById(R.id.id_title_name);
		introEdit = (EditText) findViewById(R.id.intro_et);
		introText = (TextView) findViewById(R.id.intro_tv);
		sxSpinner = (Spinner) this.findViewById(R.id.more_sx);
		xzSpinner = (Spinner) this.findViewById(R.id.more_xz);
		xxSpinner = (Spinner) this.findViewById(R.id.more_xx);
		mzSpinner = (Spinner) this.findViewById(R.id.more_mz);
		tzText = (TextView) findViewById(R.id.more_tz);
		likeText = (TextView) findViewById(R.id.more_like);
		ydSpinner = (Spinner) this.findViewById(R.id.more_yd);
		ptzSpinner = (Spinner) this.findViewById(R.id.more_ptz);
		xhSpinner = (Spinner) this.findViewById(R.id.more_xh);
		xqText = (TextView) findViewById(R.id.more_xq);
		gxText = (TextView) findViewById(R.id.more_gx);
		loveNumEdit = (EditText) findViewById(R.id.love_num);
		commitText = (TextView) findViewById(R.id.more_commit);
		titleBackText.setText("返回");
		titleNameText.setText("更多资料");
		// Attached before any text is loaded, so text that fillFields sets later also passes
		// through this watcher.
		introEdit.addTextChangedListener(new CharLimitWatcher(this));
		// The spinners need the views found above, so this call must follow the findViewById
		// calls.
		initSpinners();
	}

	/**
	 * 自定义Spinner
	 */
	private void initSpinners() {
		// Each block below repeats one pattern. It fetches a list, copies every getName into an
		// array of the same length, wraps that array in an adapter using info_spinner with
		// spinner_tv, and attaches a listener. An empty list gives a spinner with no rows.
		provinces = CommonUtils.getZodiacAnimals();
		provinceNames = new String[provinces.size()];
		for (int i = 0; i < provinces.size(); ++i) {
			provinceNames[i] = provinces.get(i).getName();
		}
		provinceAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv, provinceNames);
		sxSpinner.setAdapter(this.provinceAdapter);
		sxSpinner.setOnItemSelectedListener(new FirstOptionSelectListener(this));
		cities = CommonUtils.getConstellations();
		cityNames = new String[cities.size()];
		for (int i = 0; i < cities.size(); ++i) {
			cityNames[i] = cities.get(i).getName();
		}

		this.cityAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv,
				cityNames);
		xzSpinner.setAdapter(this.cityAdapter);
		xzSpinner.setOnItemSelectedListener(new SecondOptionSelectListener(this));
		jobs = CommonUtils.getBloodTypes();
		jobNames = new String[jobs.size()];
		for (int i = 0; i < jobs.size(); ++i) {
			jobNames[i] = jobs.get(i).getName();
		}
		jobAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv,
				jobNames);
		xxSpinner.setAdapter(this.jobAdapter);
		this.xxSpinner.setOnItemSelectedListener(new ThirdOptionSelectListener(this));
		educations = CommonUtils.getEthnicList();
		educationNames = new String[educations.size()];
		for (int i = 0; i < educations.size(); ++i) {
			educationNames[i] = educations.get(i).getName();
		}
		this.educationAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv,
				educationNames);
		mzSpinner.setAdapter(this.educationAdapter);
		mzSpinner.setOnItemSelectedListener(new FourthOptionSelectListener(this));
		// The order of this list matters to fillFields, which adds one to the stored yd value
		// before selecting it.
		incomes = CommonUtils.getAdvisableItems2();
		incomeNames = new String[incomes.size()];
		for (int i = 0; i < incomes.size(); ++i) {
			incomeNames[i] = incomes.get(i).getName();
		}
		incomeAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv,
				incomeNames);
		ydSpinner.setAdapter(incomeAdapter);
		this.ydSpinner.setOnItemSelectedListener(new FifthOptionSelectListener(this));
		housings = CommonUtils.getAdvisableItems();
		housingNames = new String[housings.size()];
		for (int i = 0; i < housings.size(); ++i) {
			housingNames[i] = housings.get(i).getName();
		}
		housingAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv,
				housingNames);
		ptzSpinner.setAdapter(this.housingAdapter);
		this.ptzSpinner.setOnItemSelectedListener(new SixthOptionSelectListener(this));
		cars = CommonUtils.getOpinionItems();
		carNames = new String[cars.size()];
		for (int i = 0; i < cars.size(); ++i) {
			carNames[i] = cars.get(i).getName();
		}
		carAdapter = new ArrayAdapter<String>(this, R.layout.info_spinner, R.id.spinner_tv, carNames);
		xhSpinner.setAdapter(this.carAdapter);
		this.xhSpinner.setOnItemSelectedListener(new SeventhOptionSelectListener(this));
	}

	/**
	 * 创建第一个PopupWindow
	 */
	private PopupWindow createNumberPopup() {
		// Inflated with a null parent, so the row list gets no parent layout params; the popup's
		// size is set below.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView lsView = (ListView) contentView.findViewById(R.id.list);
		ArrayAdapter<String> lsArrayAdapter = new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, this.buildNumberOptions());
		// buildNumberOptions runs a second time here, so the field gets an equal but separate
		// array from the one the adapter shows.
		numberOptions = this.buildNumberOptions();
		lsView.setAdapter(lsArrayAdapter);
		PopupWindow popupWindow = new PopupWindow(contentView,
				CommonUtils.dpToPx(this, 160), ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// A background drawable together with outside-touchable and focusable lets a tap outside,
		// or the back key, close the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		// The row listener is given both this activity and the popup it belongs to.
		lsView.setOnItemClickListener(new UnitPopupListener(this, popupWindow));
		return popupWindow;
	}

	/**
	 * 创建第二个PopupWindow
	 */
	private PopupWindow createCharmPopup() {
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.popu_item, null);
		ListView lsView = (ListView) contentView.findViewById(R.id.list);
		// Same layout and popup setup as createNumberPopup, but the rows are the nine charmTypes
		// entries.
		ArrayAdapter<String> lsArrayAdapter = new ArrayAdapter<String>(this,
				R.layout.info_spinner, R.id.spinner_tv, charmTypes);
		numberOptions = this.buildNumberOptions();
		lsView.setAdapter(lsArrayAdapter);
		PopupWindow popupWindow = new PopupWindow(contentView,
				CommonUtils.dpToPx(this, 160), ViewGroup.LayoutParams.WRAP_CONTENT,
				false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		lsView.setOnItemClickListener(new ItemPopupListener(this, popupWindow));
		return popupWindow;
	}

	private void bindClicks() {
		goBackLayout.setOnClickListener(this);
		tzText.setOnClickListener(this);
		likeText.setOnClickListener(this);
		xqText.setOnClickListener(this);
		gxText.setOnClickListener(this);
		commitText.setOnClickListener(this);
	}

	/**
	 * 自定义创建选项数据
	 */
	private String[] buildNumberOptions() {
		// The fixed size of 121 covers 80 to 200 inclusive. Value i goes to index i - 80, so
		// values[0] is "80斤" and values[120] is "200斤".
		String[] values = new String[121];

		for (int i = 80; i <= 200; ++i) {
			values[i - 80] = (i + "斤");
		}

		return values;
	}

	/**
	 * 提交所有的更多资料信息
	 */
	private void submitInfo() {
		// When offline it stops with a toast; nothing is sent and the field values stay as they
		// are.
		if (!(NetworkUtils.isNetworkAvailable(this.getApplicationContext()))) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		ApiService service = ApiService.getInstance();
		String authKey = CommonUtils.getAppId(getApplicationContext());
		String authToken = CommonUtils.getAppVersionName(getApplicationContext());
		// The location detail comes from the same preferences file and is empty when never saved.
		String locText = getSharedPreferences("mylove", Context.MODE_PRIVATE).getString("locdetail", "");
		// The arguments are positional and most are blank. The fixed "2" and the order of the
		// spinner values must match the fetchMap37 signature exactly.
		service.fetchMap37(authKey, authToken, userId, "", "", "", "", "", "", sxValue,
			"", "", "", xzValue, xxValue, mzValue, ydValue, ptzValue, xhValue, likeValue, "", "",
			loveNum, xqValue, gxValue, "", tzValue, commitNum, "", "2", "", "", "", "", "", "", "",
			locText, new InfoLoadCallback(this));
	}

	private void loadInfo() {
		// When offline only a toast is shown, and the fields keep their defaults.
		if (!(NetworkUtils.isNetworkAvailable(getApplicationContext()))) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// userId fills both id arguments, and the response goes to a DetailLoadCallback that holds
		// this activity.
		WebApiClient.getInstance().fetchRequestFourArgs(CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()), this.userId, userId, new DetailLoadCallback(this));
	}

	/**
	 * 显示加载框
	 */
	final void showLoading() {
		// Skips the dialog once the activity is finishing; each call creates a new dialog and
		// overwrites the previous reference.
		if (this == null || this.isFinishing()) {
			return;
		}
		this.loadingDialog = CommonUtils.createLoadingDialog(this);
		this.loadingDialog.show();
	}

	/**
	 * 隐藏加载框
	 */
	final void dismissLoading() {
		// Does nothing when no dialog is held, and clearing the field makes repeat calls no-ops.
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			this.loadingDialog = null;
		}
	}

	/**
	 * 显示金币框
	 */
	final void showCoinDialog() {
		// Does nothing once the activity is finishing.
		if ((this == null) || (this.isFinishing())) {
			return;
		}
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.icon, null);
		TextView contentText = (TextView) contentView
				.findViewById(R.id.coin_tv);
		contentText.setText(this.coinText);
		Dialog coinDialog = new Dialog(this, R.style.DialogStyle);
		coinDialog.setCanceledOnTouchOutside(false);
		// The dialog is shown before its window is sized and given content, so setLayout, the
		// attributes and setContentView apply to the live window.
		coinDialog.show();
		Window win = coinDialog.getWindow();
		// Fixed at 180 by 280 dp, converted to pixels.
		win.setLayout(CommonUtils.dpToPx(this, 180), CommonUtils.dpToPx(this, 280));
		WindowManager.LayoutParams params = win.getAttributes();
		// A dim amount of zero leaves the screen behind the dialog undimmed.
		params.dimAmount = 0.0F;
		win.setAttributes(params);
		win.setContentView(contentView);
		View vTextView11 = contentView.findViewById(R.id.dialog_ok);
		// Touches outside do not close the dialog; the OK button's listener is given both this
		// activity and the dialog.
		vTextView11.setOnClickListener(new DialogCloseListener(this, coinDialog));
	}

	protected void fillFields() {
		// userInfo must be set before this runs. Each text field is filled only when its value is
		// non-empty, so blank values keep the layout's default text.
		if (!TextUtils.isEmpty(userInfo.getIntro()))
			this.introEdit.setText(userInfo.getIntro());
		// The stored weight is a bare number and "斤" is added only for display, so "120" shows as
		// "120斤".
		if (!TextUtils.isEmpty(userInfo.getTz()))
			this.tzText.setText(new StringBuilder(
					String.valueOf(userInfo.getTz())).append("斤")
					.toString());
		if (!TextUtils.isEmpty(userInfo.getLike()))
			this.likeText.setText(userInfo.getLike());
		if (!TextUtils.isEmpty(userInfo.getXq()))
			this.xqText.setText(userInfo.getXq());
		if (!TextUtils.isEmpty(userInfo.getGx()))
			this.gxText.setText(userInfo.getGx());
		// Unlike the fields above, this one is set without any emptiness check.
		this.loveNumEdit.setText(userInfo.getLoveNum());

		// Spinner values are stored as position numbers. Empty values and the literal string
		// "null" are skipped, and any other non-numeric text makes Integer.valueOf throw
		// NumberFormatException.
		if ((!(TextUtils.isEmpty(userInfo.getSx())))
				&& (!userInfo.getSx().equals("null"))) {
			this.sxSpinner.setSelection(Integer.valueOf(userInfo.getSx())
					.intValue(), true);
		}
		if ((!(TextUtils.isEmpty(userInfo.getXz())))
				&& (!userInfo.getXz().equals("null"))) {
			this.xzSpinner.setSelection(Integer.valueOf(userInfo.getXz())
					.intValue(), true);
		}
		if ((!(TextUtils.isEmpty(userInfo.getXx())))
				&& (!userInfo.getXx().equals("null"))) {
			this.xxSpinner.setSelection(Integer.valueOf(userInfo.getXx())
					.intValue(), true);
		}
		if ((!(TextUtils.isEmpty(userInfo.getMz())))
				&& (!userInfo.getMz().equals("null"))) {
			this.mzSpinner.setSelection(Integer.valueOf(userInfo.getMz())
					.intValue(), true);
		}
		// These two are offset by one: a stored "0" selects position 1 and a stored "2" selects
		// position 3. The other five spinners use the number directly.
		if ((!(TextUtils.isEmpty(userInfo.getYd())))
				&& (!userInfo.getYd().equals("null")))
			this.ydSpinner.setSelection(
					Integer.valueOf(userInfo.getYd()).intValue() + 1, true);
		if ((!(TextUtils.isEmpty(userInfo.getPtz())))
				&& (!userInfo.getPtz().equals("null")))
			this.ptzSpinner.setSelection(
					Integer.valueOf(userInfo.getPtz()).intValue() + 1, true);
		if ((!(TextUtils.isEmpty(userInfo.getXh())))
				&& (!userInfo.getXh().equals("null")))
			this.xhSpinner.setSelection(
					Integer.valueOf(userInfo.getXh()).intValue(), true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results are told apart by resultCode (2100 or 2200), not requestCode. Returning with no
		// data leaves the earlier choice in place.
		if (data != null) {
			// Both branches read the same "data_xq" extra. An empty or missing value puts the
			// "点击选择" prompt back, while the field keeps that empty or null value.
			if (resultCode == 2100) {
				xqValue = data.getStringExtra("data_xq");
				if (TextUtils.isEmpty(xqValue))
					xqText.setText("点击选择");
				else {
					xqText.setText(xqValue);
				}
			}
			if (resultCode == 2200) {
				gxValue = data.getStringExtra("data_xq");
				if (TextUtils.isEmpty(gxValue))
					gxText.setText("点击选择");
				else {
					gxText.setText(gxValue);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.more_xq: {
			// Opens the picker whose result arrives in onActivityResult with code 2100.
			Intent intent = new Intent(this, MoreXqActivity.class);
			startActivityForResult(intent, 100);
			break;
		}
		case R.id.more_gx: {
			// Its result arrives with code 2200.
			Intent intent = new Intent(this, MoreGxActivity.class);
			startActivityForResult(intent, 200);
			break;
		}
		case R.id.more_tz: {
			// Each tap builds a new popup and shows it below the tapped view.
			PopupWindow popupWindow = this.createNumberPopup();
			popupWindow.showAsDropDown(v);
			break;
		}
		case R.id.more_like: {
			PopupWindow popupWindow = this.createCharmPopup();
			popupWindow.showAsDropDown(v);
			break;
		}
		case R.id.more_commit:
			// The count is trimmed, and an empty value goes straight to submitInfo. A value over
			// 100, such as "150", shows a toast and stops, while "100" passes. Non-numeric text
			// makes Integer.valueOf throw.
			commitNum = loveNumEdit.getText().toString().trim();
			if ((!TextUtils.isEmpty(commitNum))
					&& (Integer.valueOf(commitNum).intValue() > 100)) {
				Toast.makeText(this, "输入数量不能大于100", Toast.LENGTH_SHORT).show();
				return;
			}
			submitInfo();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.moreinfo);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences sp = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		userId = sp.getString("uuid", "0");
		prefsEditor = sp.edit();
		initViews();
		bindClicks();
		// Runs last, after the spinners have their adapters, which the setSelection calls in
		// fillFields need.
		loadInfo();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog still open at teardown so its window does not outlive the activity.
		if (this.loadingDialog != null) {
			this.loadingDialog.dismiss();
			this.loadingDialog = null;
		}
	}

	/**
	 * =============统计相关==================
	 */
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
