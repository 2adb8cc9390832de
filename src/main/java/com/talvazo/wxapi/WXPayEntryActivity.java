/*
 * Receives WeChat SDK callbacks for payment. onCreate creates the IWXAPI and passes the launch
 * intent to handleIntent, which calls onReq or onResp on this activity; onNewIntent does the same
 * for later intents. onResp turns a pay response into text in payResult and posts a message, so
 * PayResultHandler writes that text into resultView.
 */
package com.talvazo.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sphwhoney.R;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	TextView resultView;
	String payResult = null;
	
	private TextView titleView;
	
	private LinearLayout titleBar;
	private TextView backTextView;
	private TextView clickTextView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // This runs before resultView is looked up. onResp only stores text and posts a message,
        // and the handler runs after onCreate returns, by which time resultView is set.
        api.handleIntent(getIntent(), this);
        
        resultView = (TextView) this.findViewById(R.id.result);
        
        titleView = (TextView) this.findViewById(R.id.id_title_name);
        
        backTextView = (TextView) this.findViewById(R.id.title_back_tv);
        backTextView.setText("返回");
        titleView.setText("支付结果");
        
        titleBar = (LinearLayout) this.findViewById(R.id.titlebar_goback);
        titleBar.setOnClickListener(new TitleBackListener(this));
        
        clickTextView = (TextView) this.findViewById(R.id.click_tv);
        clickTextView.setOnClickListener(new ClickTextListener(this));
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);		
		// Replacing the intent keeps getIntent in line with the one just handled.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests from WeChat are ignored; this screen reacts only to responses.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5 is the WeChat pay response type
		if (resp.getType() == 5) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.app_tip);
			// errCode is turned into a string, which is never empty, so only errCode 0 yields the
			// success text. Any other value, for example -2, gives the failure text.
			if (!TextUtils.isEmpty(String.valueOf(resp.errCode)) && String.valueOf(resp.errCode).equals("0")) {
				payResult = "支付成功";
			} else {
				payResult = "支付失败";
			}
			handler.sendEmptyMessage(0);
			builder.setMessage(payResult);
		}
	}
	
	/**
	 * Field initialisers run before onCreate, so the handler already exists when onResp fires
	 * inside onCreate.
	 */
	private Handler handler = new PayResultHandler(WXPayEntryActivity.this);
	
}
