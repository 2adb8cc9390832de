/*
 * Shows up to six suggested users, each in a row with an avatar and a check mark, lets the user
 * choose which to keep, and sends the kept ids to the server or skips on to MainLoveActivity.
 * onCreate reads the uuid from the "mylove" preferences, binds views and listeners, then
 * fetchUsers asks for six users. The success handler fills rows through fillSlot, which appends
 * each id plus a comma to selectedBuffer, and that buffer becomes selectedIds. Row clicks in
 * onClick remove or re-append "id," pieces of selectedIds, and submitSelection strips the last
 * comma before sending. Commit success, skip and the back key each start MainLoveActivity with an
 * empty "from" extra and finish this screen.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ChatDatabase;
import unnamed.CommonUtils;
import unnamed.GalleryItem;
import unnamed.MapRequestQueue;
import unnamed.NetworkUtils;
import unnamed.PaymentService;

public class SelectOneActivity extends Activity implements View.OnClickListener{
	
	private LinearLayout titleBackLayout;
	private TextView titleText;
	private TextView descText;
	private TextView skipText;
	private RelativeLayout row1Layout;
	private RelativeLayout row2Layout;
	private RelativeLayout row3Layout;
	private RelativeLayout row4Layout;
	private RelativeLayout row5Layout;
	private RelativeLayout row6Layout;
	private ImageView check1;
	private ImageView check2;
	private ImageView check3;
	private ImageView check4;
	private ImageView check5;
	private ImageView check6;
	private CircleImageView avatar1;
	private CircleImageView avatar2;
	private CircleImageView avatar3;
	private CircleImageView avatar4;
	private CircleImageView avatar5;
	private CircleImageView avatar6;
	/**
	 * Server ids of the users shown in rows 1 to 6, set by fillSlot and used by onClick to add or
	 * remove their "id," piece in selectedIds.
	 */
	String userId1;
	String userId2;
	String userId3;
	String userId4;
	String userId5;
	String userId6;
	/**
	 * Each flag tells whether row N's id is currently in selectedIds; they start true because
	 * fillSlot adds the id of every filled row to the buffer.
	 */
	boolean selected1 = true;
	boolean selected2 = true;
	boolean selected3 = true;
	boolean selected4 = true;
	boolean selected5 = true;
	boolean selected6 = true;
	/**
	 * Comma-terminated list of chosen ids, such as "11,22,"; it stays null until the user list
	 * loads, and submitSelection trims the final comma before sending.
	 */
	String selectedIds;
	String errorText;
	
	/**
	 * Filled once by fillSlot while rows are populated, then copied into selectedIds; later
	 * toggles change only selectedIds, not this buffer.
	 */
	StringBuffer selectedBuffer = new StringBuffer();
	
	private Dialog loadingDialog;
	
	SharedPreferences.Editor prefsEditor;
	
	String uuid;
	String faceUrl;
	
	ChatDatabase chatDb;
	
	String from;
	
	ArrayList<GalleryItem> items;
	
	/**
	 * Zero-based slot numbers shared by the onSuccess switch, where they are compared with the
	 * item count minus one, and by fillSlot, where they pick the row.
	 */
	private final int slot0 = 0;
	private final int slot1 = 1;
	private final int slot2 = 2;
	private final int slot3 = 3;
	private final int slot4 = 4;
	private final int slot5 = 5;
	private final int slot6 = 6;
	
	/**
	 * With no network this shows the error toast and returns without a request; otherwise it asks
	 * PaymentService for six entries for this uuid and hands the answer to SelectOneCallback.
	 */
	void fetchUsers() {
		if (!NetworkUtils.isNetworkAvailable(SelectOneActivity.this)) {
			NewToast.makeText(SelectOneActivity.this , R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		PaymentService.getInstance().requestPaymentsByAmount(CommonUtils.getAppId(SelectOneActivity.this), CommonUtils.getAppVersionName(SelectOneActivity.this), uuid, 6, new SelectOneCallback(this));
	}
	
	/**
	 * Parses the server text into Gallery objects and fills the rows from the items of the first
	 * Gallery only.
	 */
	public class UsersCallback extends HeaderTextCallback {
		
		protected void onSuccess(String ok) {
			ArrayList<com.quavinia.control.model.Gallery> data = PaymentService.parseUsers(ok);
			// A null or empty parse result and an empty item list both end in the same error
			// toast, leaving the rows as the layout set them.
			if ((data == null) || (data.size() == 0)) {
				NewToast.makeText(SelectOneActivity.this , R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
				return;
		    }
			items = data.get(0).getItems();
			if ((items == null) || (items.size() == 0))
			{
				NewToast.makeText(SelectOneActivity.this , R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
				return;
			}
			// Switching on the count minus one fills the first count items in order: with three
			// items the value is 2, so the slot2 case fills slots 0, 1 and 2.
			switch(items.size() - 1) {
				case slot0: 
					fillSlot(items.get(0), slot0);
					break;
				case slot1:
					fillSlot(items.get(0), slot0);
					fillSlot(items.get(1), slot1);
					break;
				case slot2:
					fillSlot(items.get(0), slot0);
					fillSlot(items.get(1), slot1);
					fillSlot(items.get(2), slot2);
					break;
				case slot3:
					fillSlot(items.get(0), slot0);
					fillSlot(items.get(1), slot1);
					fillSlot(items.get(2), slot2);
					fillSlot(items.get(3), slot3);
					break;
				case slot4:
					fillSlot(items.get(0), slot0);
					fillSlot(items.get(1), slot1);
					fillSlot(items.get(2), slot2);
					fillSlot(items.get(3), slot3);
					fillSlot(items.get(4), slot4);
					break;
				case slot5:
					fillSlot(items.get(0), slot0);
					fillSlot(items.get(1), slot1);
					fillSlot(items.get(2), slot2);
					fillSlot(items.get(3), slot3);
					fillSlot(items.get(4), slot4);
					fillSlot(items.get(5), slot5);
					break;
				case slot6:
					fillSlot(items.get(0), slot0);
					fillSlot(items.get(1), slot1);
					fillSlot(items.get(2), slot2);
					fillSlot(items.get(3), slot3);
					fillSlot(items.get(4), slot4);
					fillSlot(items.get(5), slot5);
					fillSlot(items.get(6), slot6);
					break;
			}
			// every shown user starts out selected
			selectedIds = selectedBuffer.toString();
		}
		
		protected void onFailed(Error error) {
			NewToast.makeText(SelectOneActivity.this , R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Makes the row visible, loads its avatar, stores the id and appends "id," to selectedBuffer,
	 * so calls made in slot order for ids a, b, c build "a,b,c,".
	 */
	void fillSlot(GalleryItem item, int slot) {
		switch(slot) {
			case slot0: 
				row1Layout.setVisibility(View.VISIBLE);
				loadImage(avatar1, item.getAvatarUrl());
				userId1 = item.getUserId();
				selectedBuffer.append(userId1 + ",");
				break;
			case slot1:
				row2Layout.setVisibility(View.VISIBLE);
				loadImage(avatar2, item.getAvatarUrl());
				userId2 = item.getUserId();
				selectedBuffer.append(userId2 + ",");
				break;
			case slot2:
				row3Layout.setVisibility(View.VISIBLE);
				loadImage(avatar3, item.getAvatarUrl());
				userId3 = item.getUserId();
				selectedBuffer.append(userId3 + ",");
				break;
			case slot3:
				row4Layout.setVisibility(View.VISIBLE);
				loadImage(avatar4, item.getAvatarUrl());
				userId4 = item.getUserId();
				selectedBuffer.append(userId4 + ",");
				break;
			case slot4:
				row5Layout.setVisibility(View.VISIBLE);
				loadImage(avatar5, item.getAvatarUrl());
				userId5 = item.getUserId();
				selectedBuffer.append(userId5 + ",");
				break;
			case slot5:
				row6Layout.setVisibility(View.VISIBLE);
				loadImage(avatar6, item.getAvatarUrl());
				userId6 = item.getUserId();
				selectedBuffer.append(userId6 + ",");
				break;
		}
	}
	
	/**
	 * Loads the URL into the view through Universal Image Loader with RGB_565 bitmaps, caching in
	 * memory and on disc, and shows the moren drawable while loading, for an empty URL and on
	 * failure.
	 */
	private void loadImage(ImageView iv, String url) {
		ImageLoader.getInstance().displayImage(url, iv,
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren)
				.cacheInMemory(true).cacheOnDisc(true).build());
	}
	
	private void bindClickListeners() {
		row1Layout.setOnClickListener(this);
		row2Layout.setOnClickListener(this);
		row3Layout.setOnClickListener(this);
		row4Layout.setOnClickListener(this);
		row5Layout.setOnClickListener(this);
		row6Layout.setOnClickListener(this);
	}
	
	/**
	 * Must run before bindClickListeners and before any fillSlot call, since both use the row,
	 * avatar and check fields assigned here; it also shows the skip text, hides the back control
	 * and wires the skip and commit listeners.
	 */
	private void bindViews() {
		titleBackLayout = (LinearLayout) findViewById(R.id.titlebar_goback);
		titleText = (TextView) findViewById(R.id.id_title_name);
		descText = (TextView) findViewById(R.id.dec);
		skipText = (TextView) findViewById(R.id.login_tv);
		skipText.setVisibility(View.VISIBLE);
		skipText.setText("跳过");
		row1Layout = (RelativeLayout) findViewById(R.id.rel1);
		row2Layout = (RelativeLayout) findViewById(R.id.rel2);
		row3Layout = (RelativeLayout) findViewById(R.id.rel3);
		row4Layout = (RelativeLayout) findViewById(R.id.rel4);
		row5Layout = (RelativeLayout) findViewById(R.id.rel5);
		row6Layout = (RelativeLayout) findViewById(R.id.rel6);
		avatar1 = (CircleImageView) findViewById(R.id.iv1);
		avatar2 = (CircleImageView) findViewById(R.id.iv2);
		avatar3 = (CircleImageView) findViewById(R.id.iv3);
		avatar4 = (CircleImageView) findViewById(R.id.iv4);
		avatar5 = (CircleImageView) findViewById(R.id.iv5);
		avatar6 = (CircleImageView) findViewById(R.id.iv6);
		check1 = (ImageView) findViewById(R.id.iv1_);
		check2 = (ImageView) findViewById(R.id.iv2_);
		check3 = (ImageView) findViewById(R.id.iv3_);
		check4 = (ImageView) findViewById(R.id.iv4_);
		check5 = (ImageView) findViewById(R.id.iv5_);
		check6 = (ImageView) findViewById(R.id.iv6_);
		
		titleText.setText("邂逅新朋友");
		titleBackLayout.setVisibility(View.GONE);
		skipText.setOnClickListener(new SkipClickListener());
		findViewById(R.id.commit).setOnClickListener(new CommitClickListener());
	}

	/**
	 * Creates and shows a new loading dialog unless the activity is finishing; hideLoading
	 * dismisses it and clears the field, so a second hide does nothing.
	 */
	final void showLoading() {
		if (SelectOneActivity.this == null || SelectOneActivity.this.isFinishing())
			return;
		loadingDialog = CommonUtils.createLoadingDialog(SelectOneActivity.this);
		loadingDialog.show();
	}

	final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	class CommitClickListener implements View.OnClickListener {
		CommitClickListener() {
		}

		public void onClick(View v) {
			// Appends a "selectone@commit#" event record to the shared event buffer before
			// submitting.
			MyLoveApplication.eventBuffer.append("selectone").append("@").append("commit").append("#");
			submitSelection();
		}
	}
	
	class SkipClickListener implements View.OnClickListener {
		SkipClickListener() {
		}

		public void onClick(View v) {
			MyLoveApplication.eventBuffer.append("selectone").append("@").append("skip").append("#");
			// Both branches start MainLoveActivity with an empty "from" extra and finish, so
			// skipping leaves this screen whatever the source value was.
			if (from.equals("login"))
			{
				Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
				intent.putExtra("from", "");
				startActivity(intent);
				finish();
			} 
			else {
				Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
				intent.putExtra("from", "");
				startActivity(intent);
				finish();
			}
		}
	}
	
	// Sends the selected ids without the trailing comma.
	final void submitSelection() {
		// Uses the application context for the network check and toast.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty string means every row was deselected, and null means the list never loaded; in
		// both cases nothing is sent and no message is shown.
		if (selectedIds == null || selectedIds.length() == 0) {
			return;
		}
		// The substring drops the trailing comma, so "11,22," is sent as "11,22"; the length check
		// above keeps the end index at zero or more.
		MapRequestQueue.getInstance().scheduleStringMap4(CommonUtils.getAppId(getApplicationContext()), 
				CommonUtils.getAppVersionName(getApplicationContext()), uuid, selectedIds.substring(0, selectedIds.length() - 1), new SelectOneEmptyCallback(this));
	}
	
	/**
	 * On success shows a confirmation toast and moves on to MainLoveActivity exactly as skip does;
	 * on failure it only shows a toast, leaving the screen open for another commit.
	 */
	public class SubmitCallback extends SubmitTextCallback {
		protected void onSuccess(JSONObject object) {
			NewToast.makeText(SelectOneActivity.this , R.drawable.doge, "提交成功", Toast.LENGTH_SHORT).show();
			if (from.equals("login")) {
				Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
				intent.putExtra("from", "");
				startActivity(intent);
				finish();
			} 
			else {
				Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
				intent.putExtra("from", "");
				startActivity(intent);
				finish();
			}
		}
		
		protected void onFailed(Error error) {
			NewToast.makeText(getApplicationContext(), R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		// Each row toggles its flag, its check image and its "id," piece in selectedIds. Starting
		// from "11,22,", clicking row 1 gives "22," and clicking it again gives "22,11,", so order
		// can change while each selected id keeps one comma after it.
		switch (v.getId()) {
		case R.id.rel1 :
			if (selected1) {
				selected1 = false;
				selectedIds = selectedIds.replace(userId1 + ",", "");
				check1.setImageResource(R.drawable.weixuanze);
			} 
			else {
				selected1 = true;
				selectedIds = selectedIds.concat(userId1 + ",");
				check1.setImageResource(R.drawable.xuanzhong);
			}
			break;
		case R.id.rel2 :
			if (selected2) {
				selected2 = false;
				selectedIds = selectedIds.replace(userId2 + ",", "");
				check2.setImageResource(R.drawable.weixuanze);
			} 
			else {
				selected2 = true;
				selectedIds = selectedIds.concat(userId2 + ",");
				check2.setImageResource(R.drawable.xuanzhong);
			}
			break;
		case R.id.rel3 :
			if (selected3) {
				selected3 = false;
				selectedIds = selectedIds.replace(userId3 + ",", "");
				check3.setImageResource(R.drawable.weixuanze);
			} 
			else {
				selected3 = true;
				selectedIds = selectedIds.concat(userId3 + ",");
				check3.setImageResource(R.drawable.xuanzhong);
			}
			break;
		case R.id.rel4 :
			if (selected4) {
				selected4 = false;
				selectedIds = selectedIds.replace(userId4 + ",", "");
				check4.setImageResource(R.drawable.weixuanze);
			} 
			else {
				selected4 = true;
				selectedIds = selectedIds.concat(userId4 + ",");
				check4.setImageResource(R.drawable.xuanzhong);
			}
			break;
		case R.id.rel5 :
			if (selected5) {
				selected5 = false;
				selectedIds = selectedIds.replace(userId5 + ",", "");
				check5.setImageResource(R.drawable.weixuanze);
			} 
			else {
				selected5 = true;
				selectedIds = selectedIds.concat(userId5 + ",");
				check5.setImageResource(R.drawable.xuanzhong);
			}
			break;
		case R.id.rel6 :
			if (selected6) {
				selected6 = false;
				selectedIds = selectedIds.replace(userId6 + ",", "");
				check6.setImageResource(R.drawable.weixuanze);
			} 
			else {
				selected6 = true;
				selectedIds = selectedIds.concat(userId6 + ",");
				check6.setImageResource(R.drawable.xuanzhong);
			}
			break;
		default :
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Preferences and the "from" extra are read before bindViews and fetchUsers, because the
		// request sends uuid and the description text depends on from; uuid falls back to an empty
		// string when not stored.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.newselectone);
		MyLoveApplication.getInstance().addActivity(SelectOneActivity.this);
		// Records a "choose@" event with the current timestamp in the shared event buffer.
		MyLoveApplication.eventBuffer.append("choose@" + CommonUtils.getTimeStamp() + "#");
		chatDb = new ChatDatabase(SelectOneActivity.this);
		SharedPreferences prefs = getSharedPreferences("mylove", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		uuid = prefs.getString("uuid", "");
		faceUrl = prefs.getString("face_url", "");
		from = getIntent().getStringExtra("from");
		
		bindViews();
		bindClickListeners();
		fetchUsers();
		
		if (from.equals("login"))
		{
			descText.setText("系统根据您的兴趣爱好精选一批用户\n赶紧打个招呼吧~");
		} else {
			descText.setText("系统为你精选一批用户，赶紧打个招呼吧~");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismisses a loading dialog still showing when the activity is destroyed and clears the
		// field.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key acts on key down only, leaving for MainLoveActivity the same way skip does.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (from.equals("login")) {
					Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
					intent.putExtra("from", "");
					startActivity(intent);
					finish();
				} 
				else {
					Intent intent = new Intent(SelectOneActivity.this, MainLoveActivity.class);
					intent.putExtra("from", "");
					startActivity(intent);
					finish();
				}
			}
		}
		// Only back is consumed here; other keys go to the default Activity handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Umeng session tracking, paired between onPause and onResume.
		MobclickAgent.onPause(SelectOneActivity.this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(SelectOneActivity.this);
	}
	
	public class UiHandler extends Handler {
		public void handleMessage(Message message) {
			Message.obtain();
		}
	}
	
	Handler uiHandler = new SelectOneHandler2(this);
}
