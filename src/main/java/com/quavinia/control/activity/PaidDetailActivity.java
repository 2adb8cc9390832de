/*
 * Lets the user bid coins for a place in a ranking and confirm the bid in a dialog. onCreate reads
 * the stored uuid and the incoming "myrank" extra, picks the hint and button text from that rank,
 * then asks PaymentService for the current detail. Pressing the commit button checks the entered
 * amount against balance, disables the button and opens a confirmation dialog; submitBid later
 * sends the trimmed amount string with the uuid. Replies arrive through callback objects that hold
 * this activity, and showProgress and dismissProgress share the one loading dialog kept in the
 * dialog field.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.CommonUtils;
import unnamed.NetworkUtils;
import unnamed.PaymentService;
import unnamed.CoinInfo;

public class PaidDetailActivity extends Activity implements View.OnClickListener {

	private LinearLayout titleBarBack;
	private TextView backText;
	private TextView titleText;

	private EditText moneyEdit;

	TextView commitText;

	TextView paidListText;
	TextView paidMineText;
	private TextView paidGetText;

	LinearLayout decLayout1;
	LinearLayout decLayout2;

	/**
	 * Read from the "mylove" preferences in onCreate and sent with both payment requests; it is
	 * the empty string when nothing was stored.
	 */
	private String uuid;
	CoinInfo userInfo;

	/**
	 * Trimmed text of the amount field, captured in onClick; submitBid sends this string, not the
	 * parsed amount.
	 */
	private String money;

	int amount;
	/**
	 * Compared with amount in onClick; it holds Java's default of 0 until something assigns it,
	 * and while it is 0 every bid is refused.
	 */
	int balance;

	private Dialog dialog;
	/**
	 * onCreate replaces this with the "myrank" extra, which is null when the extra is absent;
	 * initViews treats null and empty alike.
	 */
	private String rank = "";
	final private int msgSuccess = 0;
	final private int msgFail = 1;
	final private int msgLoading = 2;
	final private int msgNone = 3;
	final private int msgUpdate = 4;
	final private int msgRefresh = 5;
	final private int msgClose = 6;

	String tag;
	String label;

	Handler handler;

	/**
	 * The handler is built here so it already exists when onCreate starts the first request.
	 */
	public PaidDetailActivity() {
		handler = new PaidDetailHandler(this);
	}

	private void initViews() {
		titleBarBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		backText = (TextView) findViewById(R.id.title_back_tv);
		titleText = (TextView) findViewById(R.id.id_title_name);
		moneyEdit = (EditText) findViewById(R.id.money_tv);
		commitText = (TextView) findViewById(R.id.commit_tv);
		paidListText = (TextView) findViewById(R.id.paid_list);
		paidMineText = (TextView) findViewById(R.id.paid_mine);
		paidGetText = (TextView) findViewById(R.id.paid_get);
		decLayout1 = (LinearLayout) findViewById(R.id.dec_tv1);
		decLayout2 = (LinearLayout) findViewById(R.id.dec_tv2);
		titleText.setText("展示我");
		backText.setText("返回");
		// The rank picks the texts: null or "" gives the bidding prompt, "3" gives the raise-price
		// prompt with the star button text, and "15" gives the raise-price prompt with the move-up
		// button text.
		if (TextUtils.isEmpty(rank)) {
			moneyEdit.setHint("点击竞拍");
			commitText.setText("我要曝光");
		} else if (Integer.valueOf(rank) <= 10) {
			moneyEdit.setHint("点击加价");
			commitText.setText("我要当”大明星“");
		} else if (Integer.valueOf(rank) > 10) {
			moneyEdit.setHint("点击加价");
			commitText.setText("我要提升排名");
		} else {
			moneyEdit.setHint("点击竞拍");
			commitText.setText("我要曝光");
		}
	}

	private void showBidConfirm(String text) {
		// Inflated without a parent so the dialog can host it as its custom view.
		View view = getLayoutInflater().inflate(R.layout.paid_tv_item, null);
		TextView tv = (TextView) view.findViewById(R.id.paid_item_tv);
		tv.setText("你确定出价" + text + "爱币吗？");
		new AlertDialog.Builder(this).setTitle("我要上头条").setView(view)
				.setPositiveButton("确定", new RetryDialogListener(this))
				.setNegativeButton("取消", new EnableButtonDialogListener(this))
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface d) {
						// Cancelling by back or an outside touch bypasses both buttons, so the
						// commit button, disabled in onClick, is made clickable again here.
						commitText.setClickable(true);
					}
				})
				.show();
	}

	private void bindListeners() {
		titleBarBack.setOnClickListener(this);
		commitText.setOnClickListener(this);
		paidGetText.setOnClickListener(this);
	}

	/**
	 * The parameter shadows the rank field, so the dialog shows the value passed in, not the one
	 * from the intent.
	 */
	final void showWinDialog(String rank) {
		View view = getLayoutInflater().inflate(R.layout.paid_tv_item, null);
		TextView tv = (TextView) view.findViewById(R.id.paid_item_tv);
		tv.setText("恭喜您已经成功登上我要上头条！当前名次" + rank + "。感受聚光灯下的荣耀吧");
		new AlertDialog.Builder(this).setTitle("竞拍成功").setView(view)
				.setPositiveButton("确定", new ExitDialogListener(this)).show();
	}

	private void loadBalance() {
		if (this == null || isFinishing()) {
			return;
		}
		// Offline, no request is made and only a toast is shown; nothing retries on its own.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Sends app id, version name and uuid; the reply goes to PaidDetailDataCallback.
		PaymentService.getInstance().requestPayDetail(CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), uuid, new PaidDetailDataCallback(this));
	}

	final void submitBid() {
		if (this == null || isFinishing()) {
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		// Sends the money string captured in onClick together with the uuid; the reply goes to
		// PaidDetailRankCallback.
		PaymentService.getInstance().requestPayOptions(CommonUtils.getAppId(this),
				CommonUtils.getAppVersionName(this), uuid, money, new PaidDetailRankCallback(this));
	}

	final void showProgress() {
		if (this == null || isFinishing()) {
			return;
		}
		dialog = CommonUtils.createLoadingDialog(this);
		dialog.show();
	}

	final void dismissProgress() {
		// Clearing the field after dismissing makes a second call, including the one in onDestroy,
		// do nothing.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.titlebar_goback:
			finish();
			break;
		case R.id.commit_tv:
			// The amount is trimmed, but it must still parse as an int. Letters or a value above
			// Integer.MAX_VALUE are rejected in the branch below.
			money = moneyEdit.getText().toString().trim();
			// Three outcomes: empty text, a zero balance, or a parsed amount checked against
			// balance. With balance 30, entering 50 shows the shortfall toast; entering 20
			// disables the button, clears the field and asks to confirm 20.
			if (TextUtils.isEmpty(money)) {
				Toast.makeText(this, "输入爱币数量不能为空", Toast.LENGTH_SHORT).show();
			}else if(balance!=0){
				try {
					amount = Integer.valueOf(money);
				} catch (NumberFormatException e) {
					Toast.makeText(this, "请输入有效的爱币数量", Toast.LENGTH_SHORT).show();
					// Leaves the switch so the balance check never runs on text that did not
					// parse.
					break;
				}
				if(amount>balance){
					Toast.makeText(this, "爱币余额不足，请购买", Toast.LENGTH_SHORT).show();
				}else{
					// Disabling the button keeps a second tap from opening another confirmation
					// dialog while this one is up.
					commitText.setClickable(false);
					moneyEdit.setText("");
					showBidConfirm(money);
				}
			}else{
				Toast.makeText(this, "您当前无可用爱币", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.paid_get:
			intent = new Intent(PaidDetailActivity.this, AbActivity.class);
			// Opens AbActivity with a "from" extra of "55"; this screen is not finished and stays
			// on the back stack.
			intent.putExtra("from", "55");
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.paid_detail);
		MyLoveApplication.getInstance().addActivity(this);
		SharedPreferences prefs = getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		uuid = prefs.getString("uuid", "");
		// rank must be set before initViews, which reads it to choose the hint and button text.
		rank = getIntent().getStringExtra("myrank");
		initViews();
		// bindListeners uses the views that initViews looks up, so this order cannot be swapped.
		bindListeners();
		// The detail is requested once per creation; returning to this screen does not reload it.
		loadBalance();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps a still-showing loading dialog from outliving the activity's
		// window.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking needs onPause and onResume called in pairs for each activity.
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

}
