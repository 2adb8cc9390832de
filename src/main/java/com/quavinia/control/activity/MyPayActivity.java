/*
 * Shows the payment screen for one product whose name, price, type, duration and source come in
 * through the launching Intent, lists the payment methods the server returns, and routes the
 * chosen method to an order request or to another activity. onCreate reads the extras and
 * preferences, builds the views, registers the result receiver and asks for the method list, which
 * fillPayItems then renders. The amount state (money, savedMoney, originalMoney, fallbackMoney,
 * jqMoney, offsetId) is shared by deductAndPay and submitOrder. Each helper object (callbacks,
 * listeners, tasks, receiver) is handed this activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import unnamed.ApiClient;
import unnamed.Base64Util;
import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.NetworkUtils;
import unnamed.PayItem;
import unnamed.RsaSigner;
import unnamed.ServerConfig;

public class MyPayActivity extends Activity implements View.OnClickListener {
	/**
	 * Broadcast action that registerPayReceiver listens for, together with the default category.
	 */
	private static final String ACTION_PAY = "com.quavinia.broadcast";

	private static final String TAG = "PayActivity";

	private LinearLayout titleBarGoBack;
	
	private LinearLayout itemContainer;
	TextView serverTv;
	
	ArrayList<PayItem> payItems;
	
	private TextView titleBackTv; // title bar 返回 文本.
	private TextView titleNameTv; // title bar 文本名字.
	private TextView productTv;
	private TextView moneyTv;

	/**
	 * Holds at most the last dialog made by showLoading; dismissLoading and onDestroy set it back
	 * to null, so a second dismiss does nothing.
	 */
	private  Dialog loadingDialog;
	

	private final int payCode1 = 1;
	private final int payCode2 = 2;
	private final int payCode3 = 3;
	private final int payCode4 = 4;
	private final int payCode5 = 5;
	private final int payCode6 = 6;
	private final int payCode7 = 7;
	private final int payCode8 = 8;
	private final int payCode9 = 9;
	private final int payCode10 = 10;

	/** 当前选择的支付类型 **/
	String payType;
	/**当前的金钱数目**/
	String money;
	
	String typeName;

	/** 充值的类型 **/
	String type;
	
	/** 当前的包时天数 **/
	String time;
	/**
	 * Coupon amount as a whole-number string; "0" means no coupon. submitOrder changes this field
	 * to "" when it is "0" or when useJqMoney is false.
	 */
	String jqMoney = "0";
	boolean useJqMoney = false;
	
	/**用户唯一标识**/
	String uuid;
	
	/**
	 * Coupon record id sent with the order; submitOrder clears it under the same rule as jqMoney.
	 */
	String offsetId="0";
	
	/**流水号**/
	String outTradeNo ;
	
	String url;
	
	String no_n;
	String pic;
	String memo;
	String from;
	
	/**
	 * Created when the field is initialised, with no app id; sendToWx registers the id before
	 * every send.
	 */
	final IWXAPI wxApi = WXAPIFactory.createWXAPI(this, null);
	/**
	 * Built in onCreate, filled by sendWxPay and sent by sendToWx, so sendWxPay has to run before
	 * sendToWx.
	 */
	PayReq payReq;

	/**
	 * Collects every string built by signParams; created in onCreate, so signing cannot happen
	 * before onCreate.
	 */
	StringBuffer signLog;

	Handler handler = new PayHandler(this);
	
	/**
	 * Select icons for the rendered rows, in list order; fillPayItems only appends to it and never
	 * clears it.
	 */
	ArrayList<ImageView> selectViews = new ArrayList<ImageView>();

	HashMap<String, String> payParams;
	HashMap<String, Object> payObjects;
	
	/**
	 * Price before any coupon, captured the first time deductAndPay takes the plain path, so that
	 * later attempts start again from the full price instead of deducting twice. With money "30"
	 * and coupon "10": the first call saves "30" and sends "20"; a second call restores "30" and
	 * sends "20" again.
	 */
	private String savedMoney="";
	String pendingText;
	String tagText;
	String noteText;
	
	private BroadcastReceiver payReceiver;
	
	
	/**
	 * Holds the "str1" extra; onCreate also copies it into money and fallbackMoney.
	 */
	String extra1="";
	/**
	 * Holds the "str2" extra, which replaces the amount text shown in moneyTv.
	 */
	String extra2="";
	/**
	 * Holds the "str3" extra. When set, the method equal to it is charged originalMoney and every
	 * other method is charged fallbackMoney.
	 */
	String overridePayType="";
	
	
	/**
	 * Price from the "money" extra, stored before "str1" can overwrite money.
	 */
	String originalMoney="";
	
	String fallbackMoney="";
	
	final void showLoading(){
		if(this == null || isFinishing()){
			return;
		}
		loadingDialog = CommonUtils.createLoadingDialog(this);
		loadingDialog.show();
	}
	
	/**
	 * Sets the field to null after dismissing, so calling this again, or reaching onDestroy, does
	 * nothing.
	 */
	final void dismissLoading(){
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * Every branch first chooses the base amount: originalMoney if payType equals overridePayType,
	 * fallbackMoney if overridePayType is set to another method, otherwise savedMoney. It then
	 * subtracts the coupon and floors the result at zero. Types "1", "3", "5", "7", "8" and "9"
	 * submit an order with the codes "1", "2", "3", "7", "8" and "9". Type "2" opens
	 * OuFeiPayActivity and type "4" opens SoundPayActivity. Any other payType does nothing.
	 * Example: with str3 "3", money "50" and str1 "40", type "3" starts from 50 and type "1"
	 * starts from 40.
	 */
	final void deductAndPay(String jqMoney){
		
		if (payType.equals("1")) {
			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
			}
			
			
			// money and jqMoney have to be whole-number strings for Integer.valueOf. A negative
			// difference becomes "0", so 30 - 50 gives "0".
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			submitOrder(money, "1");

		} else if (payType.equals("2")) {

			// Records this method's event marker in the shared application buffer before the
			// amount is computed.
			MyLoveApplication.eventBuffer.append("pay2@" + CommonUtils.getCurrentTime() + "#");

			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
			}

			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			
			// The limit is checked after the coupon is taken off, so a 120 price with a 30 coupon
			// gives 90 and goes through.
			if(Float.valueOf(money)>100){
				
				NewToast.makeText(this, R.drawable.fail,"充值卡暂不支持100元以上金额充值。请选择其他支付方式！", Toast.LENGTH_SHORT).show();
				
			}else{
				
				Intent intent=new Intent(this,OuFeiPayActivity.class);
				intent.putExtra("name", typeName);
				intent.putExtra("type", type);
				intent.putExtra("time", time);
				intent.putExtra("money", money);
				intent.putExtra("pic", pic);
				// this.jqMoney is the field, not the parameter of the same name that was just
				// subtracted.
				intent.putExtra("jqmoney", this.jqMoney);
				intent.putExtra("isjq", useJqMoney);
				intent.putExtra("offsetid", offsetId);
				
				this.startActivity(intent);
			}
			

		} else if (payType.equals("3")) {
			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
			}
			
			
			
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			submitOrder(money, "2");
			// The marker is appended after submitOrder is called. Marker numbers do not always
			// match payType: "5" logs pay4, "7" logs pay9 and "9" logs pay10.
			MyLoveApplication.eventBuffer.append("pay3@" + CommonUtils.getCurrentTime() + "#");

		} else if (payType.equals("4")) {
			
			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
			}
			
			
			
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			// Like type "2", this passes the post-coupon amount plus the coupon field and offset
			// id, but has no upper limit and no pic extra.
			Intent intent=new Intent(this,SoundPayActivity.class);
			intent.putExtra("name", typeName);
			intent.putExtra("type", type);
			intent.putExtra("time", time);
			intent.putExtra("money", money);
			intent.putExtra("jqmoney", this.jqMoney);
			intent.putExtra("isjq", useJqMoney);
			intent.putExtra("offsetid", offsetId);
			startActivity(intent);

		} else if (payType.equals("5")) {

			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
			}
			
			
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			submitOrder(money, "3");
			MyLoveApplication.eventBuffer.append("pay4@" + CommonUtils.getCurrentTime() + "#");

		} else if (payType.equals("8")) {

			
			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
			}
			
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			submitOrder(money, "8");
			MyLoveApplication.eventBuffer.append("pay8@" + CommonUtils.getCurrentTime() + "#");

		} else if (payType.equals("7")) {

			
			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
			}
			
			
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			submitOrder(money, "7");
			
			MyLoveApplication.eventBuffer.append("pay9@" + CommonUtils.getCurrentTime() + "#");

		} else if (payType.equals("9")) {

			
			if(payType.equals(overridePayType)){
				
				money = originalMoney;
				
			}else if(!TextUtils.isEmpty(overridePayType)){
				money = fallbackMoney;
			}else{
				if (TextUtils.isEmpty(savedMoney)) {
					savedMoney = money;
				} else {
					money = savedMoney;
				}
				
				
				
			}
			
			
			int temp = Integer.valueOf(money) - Integer.valueOf(jqMoney);
			if (temp <= 0) {
				money = "0";
			} else {
				money = temp + "";
			}
			submitOrder(money, "9");
			MyLoveApplication.eventBuffer.append("pay10@" + CommonUtils.getCurrentTime() + "#");

		}

	}
	

	
	final void onPayCallback(String result){
	}

	final void signAndPay(String orderInfo){
		// The argument is replaced here, so the string that gets signed always comes from
		// buildOrderInfo, which uses the current outTradeNo and money.
		orderInfo = buildOrderInfo();

		String sign = RsaSigner.sign(
				orderInfo,
				"YOUR_RSA_PRIVATE_KEY");

		// The signature is URL-encoded and appended as a quoted sign field, followed by sign_type,
		// in the same key="value" style as the order string.
		String payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign) + "\"&"
				+ "sign_type=\"RSA\"";

		// The signed string goes to AlipayThread, which runs on its own thread so the main thread
		// is not blocked.
		new AlipayThread(this, payInfo).start();
		
	}
	
	
	final void sendToWx(){
		wxApi.registerApp("YOUR_WECHAT_APP_ID");
		wxApi.sendReq(payReq);
		
		
	}
	
	final void sendWxPay(String orderID){
		
		// Fills every PayReq field except sign, then signs the six values. prepayId is the order
		// id passed in.
		payReq.appId ="YOUR_WECHAT_APP_ID";
		payReq.partnerId="YOUR_WECHAT_PARTNER_ID";

		payReq.prepayId=orderID;
		payReq.packageValue ="Sign=WXPay";
		payReq.nonceStr = createNonce();
		payReq.timeStamp = String.valueOf(getTimestamp());

		// 构造参数列表
		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		// The list is kept in alphabetical key order. signParams joins the entries in list order,
		// so the order of these lines sets the string that is signed.
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		payReq.sign = signParams(signParams);
	}
	
	
	/**
	 * Blocking POST of form fields encoded as UTF-8. Returns the body only for status 200, returns
	 * null for any other status, and passes IOException to the caller. Android refuses network
	 * calls on the main thread, so this must run elsewhere.
	 */
	String postForm(String url,ArrayList<NameValuePair> params) throws IOException {

		HttpPost post = new HttpPost(url);
		post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		DefaultHttpClient client = new DefaultHttpClient();
		HttpResponse response = client.execute(post);

		if (response.getStatusLine().getStatusCode() == 200) {
			return EntityUtils.toString(response.getEntity());
		} else {
			return null;
		}

	}
	
	
	private String createNonce() {
		Random random = new Random();
		// Picks a number from 0 to 9999 and Base64-encodes its decimal text; for example 42
		// encodes the two bytes of "42".
		return Base64Util.encode(String.valueOf(random.nextInt(10000)).getBytes());
	}
	private long getTimestamp() {
		// Unix time in whole seconds, which is the timeStamp format set on PayReq.
		return System.currentTimeMillis() / 1000;
	}
	
	private String signParams(List<NameValuePair> signParams) {
		// Builds "name=value&" for each entry and then appends "key=..."; for example
		// "appid=A&noncestr=N&...&timestamp=T&key=K". The whole string is logged to signLog, and
		// its bytes (default charset) are Base64-encoded as the result.
		StringBuilder buffer = new StringBuilder();
		
		for (int i = 0; i < signParams.size(); i++) {
			buffer.append(signParams.get(i).getName());
			buffer.append('=');
			buffer.append(signParams.get(i).getValue());
			buffer.append('&');
		}
		
		buffer.append("key=");
		buffer.append("YOUR_WECHAT_API_KEY");
		
		signLog.append("sign str\n" + buffer.toString() + "\n\n");
		
		return Base64Util.encode(buffer.toString().getBytes());
	}
	
	
	
	private void registerPayReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyPayActivity.ACTION_PAY);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// payReceiver must already exist; onCreate calls initReceiver just before this.
		registerReceiver(payReceiver, filter);
	}

	private void unregisterPayReceiver() {
		if (payReceiver != null) {
			// Setting payReceiver to null means a second call does not try to unregister it again.
			this.unregisterReceiver(payReceiver);
			payReceiver = null;
		}
	}
	
	
	
	
	private void initReceiver() {
		payReceiver = new PayResultReceiver(this);
	}
	
	
	
	private void initViews() {
		// onCreate reads typeName and money from the Intent before calling this, so the labels
		// show the product name and the price from the "money" extra.
		this.titleBarGoBack = (LinearLayout) findViewById(R.id.titlebar_goback);
		this.itemContainer = (LinearLayout) findViewById(R.id.ll);
		
		this.titleBackTv = (TextView) findViewById(R.id.title_back_tv);
		this.titleNameTv = (TextView) findViewById(R.id.id_title_name);
		
		this.productTv = (TextView) findViewById(R.id.mypay_product);
		this.moneyTv = (TextView) findViewById(R.id.mypay_money);
		this.serverTv=(TextView)this.findViewById(R.id.server);
		
		this.titleBackTv.setText("返回");
		this.titleNameTv.setText("支付");
		this.productTv.setText(typeName);
		this.moneyTv.setText(money+"元");
	
	}
	
	/**
	 * 获取所支持的支付类型信息
	 */
	private void loadPayItems() {

		// Asks the server for the list of supported methods using app id, version, uuid and
		// source; QueryCallback receives the result. Without network it only shows a toast.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(MyPayActivity.this, R.drawable.cone, 
					"网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		
		
		
		ApiClient.getInstance().fetchObjectMapFourArgs(
				CommonUtils.getAppId(getApplicationContext()),
				CommonUtils.getAppVersionName(getApplicationContext()), uuid,
				from, new QueryCallback(MyPayActivity.this));
		
		

	}
	

	private void bindListeners() {
		// Only the back button is wired here; fillPayItems gives each payment row its own
		// listener.
		this.titleBarGoBack.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {

		switch (v.getId()) {



		/** 返回 **/
		case R.id.titlebar_goback:
			MyPayActivity.this.finish();
			break;

	
		default:
			break;
		}

	}
	
	
	/**
	 * 请求生成支付单
	 */
	final void submitCardPay(String cardType){
		// Requests a card-payment order for the current money, the given card type and the product
		// type; PayResultCallback handles the reply. Without network it only shows a toast.
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			NewToast.makeText(this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}

		ApiClient.getInstance().fetchMapSixArgs(
				CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()), uuid,
				String.valueOf(money), cardType, type, new PayResultCallback(MyPayActivity.this));

	}
	
	
	/**
	 * 提交订单.
	 */
	private void submitOrder(String money, String payType) {

		// Sends the order with the already-deducted amount and the backend method code;
		// PayOrderCallback handles the reply.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(MyPayActivity.this, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		
		
		// An unused or zero coupon is sent as an empty string. The fields themselves are changed,
		// so this lasts for the rest of the activity.
		if(jqMoney.equals("0")||!useJqMoney){
			jqMoney="";
		}
		
		if(offsetId.equals("0")||!useJqMoney){
			offsetId="";
		}


		ApiClient.getInstance().fetchMapTenArgs(
				CommonUtils.getAppId(getApplicationContext()), CommonUtils.getAppVersionName(getApplicationContext()), uuid,
				type, money, time, payType, from,jqMoney,offsetId, new PayOrderCallback(MyPayActivity.this));
	}
	
	
	
	void fillPayItems(ArrayList<PayItem> payItems){
		// Inflates one row per item and adds it to itemContainer; an empty list adds nothing. Each
		// row's click listener gets its select icon and item.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		
		for(int i=0;i<payItems.size();i++ ){
			
			PayItem payItem  = payItems.get(i);
		
			View view = layoutInflater.inflate(R.layout.pay_item, null);
			RelativeLayout everyLayout=(RelativeLayout) view.findViewById(R.id.rel);
			ImageView payItemIv = (ImageView) view.findViewById(R.id.pay_item_iv);
			TextView payItemTv = (TextView) view.findViewById(R.id.pay_item_tv);
			TextView payItemTuiJianTv = (TextView) view.findViewById(R.id.pay_item_tj_tv);
			TextView payItemDecTv = (TextView) view.findViewById(R.id.pay_item_dec_tv);
			ImageView selectIv = (ImageView) view.findViewById(R.id.select_iv);
			
			LinearLayout ll_line = (LinearLayout) view.findViewById(R.id.ll_line);
			
			// The divider is hidden on the last row only.
			if (i == payItems.size()-1) {
				ll_line.setVisibility(View.GONE);

			} else {
				ll_line.setVisibility(View.VISIBLE);
			}
			
			selectViews.add(selectIv);
			
			payItemTv.setText(payItem.getTitle());
			// Sets a description for each known method; other types keep whatever the layout
			// provides.
			if (payItem.getPayType().equals("1")) {
				payItemDecTv.setText("支持银联标识储蓄卡，信用卡");
			} else if (payItem.getPayType().equals("2")) {
				payItemDecTv.setText("移动 联通 电信 游戏点卡 等");
			} else if (payItem.getPayType().equals("3")) {
				payItemDecTv.setText("推荐有支付宝账号用户使用");
			} else if (payItem.getPayType().equals("5")) {
				payItemDecTv.setText("无需登录，有卡就能付");
			} else if (payItem.getPayType().equals("4")) {
				payItemDecTv.setText("无需开通网银即可使用");
			} else if (payItem.getPayType().equals("8")) {
				payItemDecTv.setText("无需登录，有卡就能付");
			} else if (payItem.getPayType().equals("7")) {
				payItemDecTv.setText("支持微信钱包和银行卡支付");
			} else if (payItem.getPayType().equals("9")) {
				payItemDecTv.setText("支持绝大多数储蓄卡，信用卡");
			}
			
			// The recommendation label shows only on the first row, whatever that item is.
			if(i!=0){
				payItemTuiJianTv.setVisibility(View.GONE);
			}else{
				payItemTuiJianTv.setVisibility(View.VISIBLE);
			}
			
			
			loadImage(payItemIv, payItem.getIconUrl());

			// 渲染ui.
			everyLayout.setOnClickListener(new PayMethodClickListener(this, selectIv, payItem));
			itemContainer.addView(view);
		}
	} 
	
	
	private void loadImage(ImageView iv, String url) {
		// RGB_565 uses less memory per pixel. The same placeholder covers loading, empty URLs and
		// failures, and images are cached in memory and on disk.
		ImageUtils.getImageLoader().displayImage(url, iv,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}
	
	
	/**
	 * 拼接支付字符串
	 */
	private String buildOrderInfo() {

		// Builds key="value" pairs joined by "&". outTradeNo and money are read from fields, so
		// both must be set first. The notify URL is built from ServerConfig.notifyHost and
		// URL-encoded.
		String body = "你相信缘分吗，缘来有你";
		StringBuilder sb = new StringBuilder();
		sb.append("partner=\"").append("YOUR_ALIPAY_PARTNER_ID").append("\"").append("&seller_id=\"")
				.append("YOUR_ALIPAY_PARTNER_ID").append("\"").append("&out_trade_no=\"").append(outTradeNo)
				.append("\"").append("&subject=\"").append("2131296276").append("\"")
				.append("&body=\"").append(body).append("\"").append("&total_fee=\"" + money)
				.append("\"").append("&notify_url=\"")
				.append(URLEncoder.encode("http://" + ServerConfig.notifyHost)).append("\"")
				.append("&service=\"mobile.securitypay.pay").append("\"")
				.append("&payment_type=\"1").append("\"").append("&_input_charset=\"UTF-8")
				.append("\"").append("&it_b_pay=\"").append("1m").append("\"");
		return new String(sb);
	}
	
	
	public void startPayTask(String orderID) {
		// Runs PayOrderTask with this activity and the order id.
		new PayOrderTask(this,orderID).execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// Android requires window features to be requested before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pay);
		

		MyLoveApplication.getInstance().addActivity(this);

		initReceiver();
		registerPayReceiver();

		payReq = new PayReq();
	
		signLog = new StringBuffer();
		
		SharedPreferences sharedPreferences = this.getSharedPreferences("mylove",
				Context.MODE_PRIVATE);
		
		// An empty string is used when no uuid has been stored.
		this.uuid = sharedPreferences.getString("uuid", "");
		
		time = getIntent().getStringExtra("time");
		type = getIntent().getStringExtra("type");
		money=getIntent().getStringExtra("money");
		// Taken before the "str1" block below can overwrite money.
		originalMoney=money;
		pic=getIntent().getStringExtra("pic");
		from = getIntent().getStringExtra("from");
		
		typeName=getIntent().getStringExtra("typename");

		initViews();
		bindListeners();

		// Sent before the extras below are read; the request does not use money.
		loadPayItems();
		
		
		
		Intent paintent=getIntent();
		
		// "str1" changes money after initViews, so the displayed amount changes only if "str2" is
		// also present.
		if(paintent.hasExtra("str1")){
			extra1=paintent.getStringExtra("str1");
			money=extra1;
			
			fallbackMoney=extra1;
		}
		
		
		
		if(paintent.hasExtra("str2")){
			extra2=paintent.getStringExtra("str2");
			moneyTv.setText(extra2);
		}
		
		if(paintent.hasExtra("str3")){
			overridePayType=paintent.getStringExtra("str3");
		}
		
		
		
	}

	@Override
	public void onResume() {
		
		super.onResume();
		 // Opens an analytics session that onPause closes; the two calls come as a pair.
		 MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		 MobclickAgent.onPause(this);
		
		

	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy so the receiver is not left registered when the
		// activity ends.
		unregisterPayReceiver();
		if(loadingDialog!=null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		super.onDestroy();
		
		
	}
	
	  final void showCouponDialog() {
		  if(this == null || isFinishing()){
				return;
			}
      // Shows a dialog offering the jqMoney coupon. The layout is set after show(), and the cancel
      // and confirm listeners each get the dialog so they can close it.
      View view = LayoutInflater.from(this).inflate(R.layout.jq, null);
   
      final Dialog dialog = new Dialog(this, R.style.DialogStyle);
      
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();

      Window window = dialog.getWindow();
      WindowManager.LayoutParams lp = window.getAttributes();
      // 此处可以设置dialog显示的位置
      window.setGravity(Gravity.CENTER);

      // 将属性设置给窗体
      window.setAttributes(lp);
      window.setContentView(view);
      
      // This local money hides the field of the same name; only the dialog text uses it.
      TextView money=(TextView) view.findViewById(R.id.money);
      money.setText(""+jqMoney);
      TextView dec=(TextView) view.findViewById(R.id.dec);
      dec.setText("是否使用"+jqMoney+"元现金券");
      

      TextView dialog_cancle= (TextView) view.findViewById(R.id.dialog_cancle);
      dialog_cancle.setOnClickListener(new PayCancelClickListener(this, dialog));

      View confir = view.findViewById(R.id.dialog_ok);
      confir.setOnClickListener(new PayConfirmClickListener(this, dialog));


}

	
}
