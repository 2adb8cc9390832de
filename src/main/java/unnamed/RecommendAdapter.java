/*
 * Lists recommended users and lets the viewer send each one a greeting. Tapping a row's button
 * records the tapped view and position, then requestCall sends the request. CallResponseCallback
 * turns the reply into one Message for resultHandler, which runs on the thread that built the
 * adapter. The handler shows the loading dialog or toasts, or opens follow-up screens. On success
 * it marks the row greeted, saves a ChatMessage record and counts greetings to prompt for a voice
 * greeting. Greeted state lives in positionStates, so it survives view recycling but not a new
 * adapter instance.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.AdlyActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RecommendAdapter extends BaseAdapter {

	ArrayList<ContactRecord> users;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Maps list position to "0" (not greeted) or "1" (greeted). Entries are added lazily in
	 * getView and set to "1" only by a successful greeting. Keys are positions, not user ids.
	 */
	HashMap<Integer, String> positionStates;
	/**
	 * The button and position of the last tap. Each request's callback keeps its own copy when the
	 * request starts, so msgSuccess updates the row that sent it.
	 */
	ImageView clickedImage;
	int clickedIndex;
	/**
	 * Uid of the last tapped user. The next CallResponseCallback copies it and returns it as the
	 * third element of the success message.
	 */
	String targetUid;
	private String targetName; //打招呼用户名
	private Dialog loadingDialog;
	/**
	 * The what-codes sent from CallResponseCallback to resultHandler. Each callback event (start,
	 * failure, or reply) sends exactly one of them.
	 */
	private final int msgLoading = 0x3;   //加载中
	private final int msgSuccess = 0x4;   //成功
	private final int msgFail = 0x5;      //失败
	private final int msgNetError = 0x6;  //网络异常
	private final int msgNeedPost = 0x46; //需要提交头像
	private final int msgNeedSincerity = 0x50; //需要诚信
	private final int msgNeedPower = 0x5a;
	private final int msgNeedAccount = 0x64;
	/**
	 * errorMessage is written by the callback just before it sends msgFail, and toastMessage just
	 * before one of the four redirect codes. Both are read when the handler runs.
	 */
	String errorMessage;
	String toastMessage;
	/**
	 * Read once in the constructor; it is "0" when no uuid is stored. It is also the prefix of the
	 * per-account greeting counter key.
	 */
	String userUuid; //用户uuid，本地存储
	String userSex;
	/**
	 * Viewer's avatar URL, stored as the source path on each saved greeting record. It is "0" when
	 * unset.
	 */
	String faceUrl="";
	ChatDatabase callRecordStore; //打招呼记录存储

	public RecommendAdapter(Context context, ArrayList<ContactRecord> users) {
		this.context = context;
		this.users = users;
		inflater = LayoutInflater.from(context);
		positionStates = new HashMap<Integer, String>();
		SharedPreferences sp = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
		userUuid = sp.getString("uuid", "0");
		faceUrl=sp.getString("face_url", "0");
		SharedPreferences select = context.getSharedPreferences("select", Context.MODE_PRIVATE);
		userSex = select.getString("usersex", "1"); // 性别1:男，2：女
		callRecordStore = new ChatDatabase(context);
	}

	final void showLoading() {
		// Each call creates a new dialog. One that is still showing is dismissed before the
		// field is overwritten.
		dismissLoading();
		loadingDialog = CommonUtils.createLoadingDialog(context);
		loadingDialog.show();
	}

	private void loadImage(ImageView image, String url){
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
		.cacheOnDisc(true).build(); 
		ImageUtils.getImageLoader().displayImage(url,image,options);
	}

	/**
	 * Requests the URL through RemoteDataService only when a network is available; otherwise
	 * nothing happens.
	 */
	private void playSound(String url){
		if(NetworkUtils.isNetworkAvailable(context)){
			RemoteDataService.getInstance().fetchString(url, new EmptyStringCallback(this));
		}
	}

	/**
	 * Stores the target's uid and name before building the callback, because
	 * CallResponseCallback's constructor copies targetUid, clickedImage and clickedIndex at that
	 * moment. Without a network it only shows a toast, and the button keeps its current icon.
	 */
	private void requestCall(ContactRecord item){
		targetUid = item.getUid();
		targetName = item.getNickname();
		if(NetworkUtils.isNetworkAvailable(context)){
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(
					CommonUtils.getAppId(context),
					CommonUtils.getAppVersionName(context), 
					userUuid, 
					item.getUid(),
					"1",
					new CallResponseCallback(this)
					);
		}else{
			NewToast.makeText(context,
					R.drawable.cone, "网络异常，稍后重试",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Does nothing when no dialog exists. Clearing the field lets showLoading and every handler
	 * branch call this in any order.
	 */
	final void dismissLoading(){
		if(loadingDialog != null){
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	/**
	 * Not cancelable, so only its two buttons close it. The positive button opens AdlyActivity
	 * through SoundSettingClickListener; the negative one just dismisses.
	 */
	final void showSoundDialog(String message) {
		View dView = inflater.inflate(R.layout.sound_dialog, null);
		TextView tv = (TextView) dView.findViewById(R.id.dec);
		tv.setText(message);
		new AlertDialog.Builder(context).setTitle("设置语音招呼").setView(dView)
		.setCancelable(false).setNegativeButton("取消", null)
		.setPositiveButton("确定", new SoundSettingClickListener()).show();
	}

	@Override
	public int getCount() {
		return this.users.size();
	}

	@Override
	public Object getItem(int position) {
		return this.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder;
		if (convertView == null) {
			holder = new RecommendViewHolder();
			convertView = inflater.inflate(R.layout.tj_item, null);
			convertView.setTag(holder);
			holder.avatar  = (ImageView) convertView.findViewById(R.id.iv_pic);
			holder.vipBadge = (ImageView) convertView.findViewById(R.id.iv_vip);
			holder.photoIcon = (ImageView) convertView.findViewById(R.id.pic_iv);
			holder.callButton = (ImageView) convertView.findViewById(R.id.dzh_iv);
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ageText = (TextView) convertView.findViewById(R.id.tv_age);
			holder.addressText = (TextView) convertView.findViewById(R.id.tv_adss);
			holder.photoCountText = (TextView) convertView.findViewById(R.id.pic_num);
			holder.heightText = (TextView) convertView.findViewById(R.id.tv_high);
			holder.moneyText = (TextView) convertView.findViewById(R.id.tv_money);
			holder.requirementText = (TextView) convertView.findViewById(R.id.et_xqah);
			holder.skillText = (TextView) convertView.findViewById(R.id.et_gxtz);
			holder.requirementLayout = (LinearLayout) convertView.findViewById(R.id.ll6);
			holder.skillLayout = (LinearLayout) convertView.findViewById(R.id.ll5);
		}else{
			holder = (RecommendViewHolder) convertView.getTag();
		}
		ContactRecord item = users.get(position);
		//绑定item数据
		holder.nameText.setText(item.getNickname()); //名称
		// Only VIP level "2" gets the badge and orange name. Both branches set the color so a
		// recycled row does not keep the previous user's.
		if(item.getVipLevel().equals("2")){ //VIP显示
			holder.vipBadge.setVisibility(View.VISIBLE);
			holder.nameText.setTextColor(Color.parseColor("#ff6c00"));
		}else{
			holder.vipBadge.setVisibility(View.GONE);
			holder.nameText.setTextColor(Color.parseColor("#2f2f2f"));
		}
		//地址
		holder.addressText.setText(item.getProvince()+" "+item.getCity());
		// The photo icon is hidden for a null, empty or "0" count.
		if(!TextUtils.isEmpty(item.getPhotoCount())
				&& !item.getPhotoCount().equals("0")){ //相册显示
			holder.photoIcon.setVisibility(View.VISIBLE);
			holder.photoCountText.setText(item.getPhotoCount()+"张");
		}else{
			holder.photoIcon.setVisibility(View.GONE);
		}
		//年龄 
		if(!TextUtils.isEmpty(item.getAge())){ 
			holder.ageText.setText(item.getAge()+"岁");
		}else{
			holder.ageText.setText("");
		}
		//身高
		if(!TextUtils.isEmpty(item.getHeight())){ 
			holder.heightText.setText(item.getHeight()+"cm");
		}else{
			holder.heightText.setText("");
		}
		//金额
		if(!TextUtils.isEmpty(item.getMoney())){ 
			holder.moneyText.setText(CommonUtils.getIncomeName(item.getMoney())+"元");
		}else{
			holder.moneyText.setText("");
		}
		//需求
		String requirement = item.getRequirement();
		if(TextUtils.isEmpty(requirement)){
			holder.requirementLayout.setVisibility(View.GONE);
		}else{
			holder.requirementLayout.setVisibility(View.VISIBLE);
			// Only the first space-separated word is shown, e.g. "travel music" shows "travel".
			// The same applies to skill below.
			holder.requirementText.setText(requirement.split(" ")[0]);
		}
		//技能
		String skill = item.getSkill();
		if(TextUtils.isEmpty(skill)){
			holder.skillLayout.setVisibility(View.GONE);
		}else{
			holder.skillLayout.setVisibility(View.VISIBLE);
			holder.skillText.setText(skill.split(" ")[0]);
		}

		loadImage(holder.avatar, item.getAvatarUrl());

		// The first bind of a position marks it not greeted; later binds keep whatever a success
		// stored. The icon is then chosen from that value.
		if (positionStates.containsKey(position) == false) {
			positionStates.put(position, "0");
		}

		if (positionStates.get(position).equals("0")) {
			holder.callButton.setImageResource(R.drawable.dzh);
		} else {
			holder.callButton.setImageResource(R.drawable.ydzh);
		}

		//打招呼按钮点击
		holder.callButton.setOnClickListener(new CallClickListener(this, item,position));
		return convertView;
	}
	
	 /**
	  * Built with no Looper argument, so it runs on the looper of the thread that created the
	  * adapter. Dialogs, toasts and activity starts happen there, whichever thread delivered the
	  * callback.
	  */
	 private class CallResultHandler extends Handler{
		 @Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				case msgLoading:
					showLoading();
					break;
				// A transport failure closes the loading dialog and shows a generic retry toast;
				// the button icon is unchanged.
				case msgNetError:
					 dismissLoading();
					NewToast.makeText(context,
							R.drawable.fail, "搭讪失败，请稍后重试",
							Toast.LENGTH_SHORT).show();
					break;
				case msgSuccess:
					//更新打招呼按钮状态
					 dismissLoading();
					// Marks the row as greeted so it keeps the greeted icon after scrolling.
					// The button that sent this request is updated directly because the list is not
					// refreshed.
					Object[] parts = (Object[]) msg.obj;
					positionStates.put(msg.arg1,"1");
					((ImageView) parts[1]).setImageResource(R.drawable.ydzh);
					// parts holds the GreetResult, the tapped button and the target uid, in the
					// order onSuccess packed them. msg.arg1 is the position captured when the
					// request started.
					GreetResult banResult = (GreetResult)parts[0];
					if (banResult != null) {
						//处理语音招呼
						if(banResult.getGreetType().equals("3")){ //语音招呼
							//判断目录中有无该音频
							String originUrl = banResult.getGreetContent();
							String flag = FileNameUtil.getFileName(originUrl);
							String extension = originUrl.substring(originUrl.lastIndexOf("."));
							String filename = flag+extension;
							File cacheFile = new File("/sdcard/.cacheyy/" + filename);
							// File.length() is 0 for a missing file as well as an empty one, so
							// either case triggers the fetch.
							if(cacheFile == null || cacheFile.length() == 0){
								playSound(originUrl);
							}
						}

						//保存招呼记录
						String highlightRecord = (String) parts[2];
						String highlightType = "1";
						String dzhWord = "";
						String content ="";

						ChatMessage sr = new ChatMessage();
						sr.setSourcePath(faceUrl);
						sr.setReadFlag(banResult.getReadFlag());
						sr.setSenderUuid(banResult.getGreetType());
						sr.setReceiverUuid(banResult.getGreetContent());
						sr.setDeleteFlag(CommonUtils.getCurrentTime());
						sr.setZdWord(dzhWord);
						sr.setHighlightType(highlightType);
						sr.setHighlightUrl(highlightRecord);
						sr.setZdType(userUuid); //当前账号Uuid
						sr.setContent(content);

						callRecordStore.saveChat(sr); //保存打招呼记录
					}

					SharedPreferences sp = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
					// The per-account counter is read before it is incremented, so the prompt
					// check sees 0, 5, 10 and so on. That means the first greeting and every fifth
					// one after it; e.g. a stored 5 prompts, then 6 is written.
					int sound = sp.getInt(userUuid+"sound", 0);
					SharedPreferences.Editor editor = sp.edit();
					// 每第5次打招呼提示设置语音招呼
					if(sound % 5 == 0){
						// Only sex "2" or "1" combined with sound flag "0" gets a prompt; the two
						// cases differ only in the message text. The counter still advances either
						// way.
						if(userSex.equals("2")
								&& banResult.getSoundFlag().equals("0")){
							showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
						}else if(userSex.equals("1") && banResult.getSoundFlag().equals("0")){
							showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
						}
					}
					sound = sound+1;
					editor.putInt(userUuid+"sound", sound);
					// commit writes the preference synchronously on this thread before the branch
					// ends.
					editor.commit();
					break;
				case msgFail:
					// 提示错误原因
					dismissLoading();
					// Shows errorMessage, which the callback set to the server text or a default.
					NewToast.makeText(context, R.drawable.fail, errorMessage,
							Toast.LENGTH_SHORT).show();
					break;
				// The four redirect codes share one pattern: close the dialog, toast the server's
				// resultText, then start a different activity. Each passes a "from" extra, except
				// SincerityConfirmActivity.
				case msgNeedPost:
					dismissLoading();
					NewToast.makeText(context, R.drawable.fail, toastMessage,
							Toast.LENGTH_SHORT).show();
					Intent i1 = new Intent(context, PostPicActivity.class);
					i1.putExtra("from", "");
					context.startActivity(i1);
					break;
				case msgNeedSincerity:
					dismissLoading();
					NewToast.makeText(context, R.drawable.fail, toastMessage,
							Toast.LENGTH_SHORT).show();
					Intent i2 = new Intent(context, SincerityConfirmActivity.class);
					context.startActivity(i2);
					break;
				case msgNeedPower:
					dismissLoading();
					NewToast.makeText(context, R.drawable.fail, toastMessage,
							Toast.LENGTH_SHORT).show();
					Intent i3 = new Intent(context, PowerActivity.class);
					i3.putExtra("from", "113");
					context.startActivity(i3);
					break;
				case msgNeedAccount:
					dismissLoading();
					NewToast.makeText(context, R.drawable.fail, toastMessage,
							Toast.LENGTH_SHORT).show();
					Intent i4 = new Intent(context, AccountActivity.class);
					i4.putExtra("from", "21");
					context.startActivity(i4);
					break;
				default:
					break;
				}

			}
	}
	/**
	 * Built during adapter construction, so the adapter must be created on a thread with a Looper,
	 * or the Handler constructor throws.
	 */
	Handler resultHandler = new CallResultHandler();

	private class SoundSettingClickListener implements DialogInterface.OnClickListener{
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Intent i = new Intent(context, AdlyActivity.class);
			i.putExtra("sex", userSex);
			i.putExtra("from", "");
			context.startActivity(i);
		}
	}

	private class CallClickListener implements View.OnClickListener{
		private RecommendAdapter adapter;
		private ContactRecord item;
		private int index;
		CallClickListener(RecommendAdapter adapter,ContactRecord item,int index){
			this.adapter =adapter;
			this.item = item;
			this.index = index;
		}
		@Override
		public void onClick(View v) {
			MyLoveApplication.eventBuffer.append("hitj@" + CommonUtils.getTimeStamp() + "#");
			clickedImage = (ImageView) v;
			// Set before requestCall, whose callback keeps this index for its own reply.
			clickedIndex = index;
			requestCall(item);
		}
	}

	/**
	 * Created inside requestCall, copying the tapped view, position and uid at that moment, so
	 * overlapping requests each update their own row. The callback touches no views itself; every
	 * event is forwarded to resultHandler.
	 */
	private class CallResponseCallback implements ResultCallback<HashMap<String, Object>>{
		private RecommendAdapter adapter;
		private ImageView image;
		private int index;
		private String uid;
		CallResponseCallback(RecommendAdapter adapter){
			this.adapter = adapter;
			this.image = adapter.clickedImage;
			this.index = adapter.clickedIndex;
			this.uid = adapter.targetUid;
		}
		@Override
		public void onFailure() {
			Message msg = new Message();
			msg.what = msgNetError;
			adapter.resultHandler.sendMessage(msg);
		}

		@Override
		public void onStart() {
			Message msg = new Message();
			msg.what = msgLoading;
			adapter.resultHandler.sendMessage(msg);
		}

		@Override
		public void onSuccess(HashMap<String, Object> result) {
			// Any rstcode other than "1" is a failure. The server's rsttext is used unless it is
			// empty or the literal "null". A reply with no rstcode makes this comparison throw.
			if(!result.get("rstcode").equals("1")){
				//失败
				String text = (String) result.get("rsttext");
				if(!TextUtils.isEmpty(text)
						&& !result.get("rsttext").equals("null")){
					adapter.errorMessage = (String) result.get("rsttext");
				}else{
					adapter.errorMessage = "打招呼失败，请稍后重试";
				}
				Message msg = new Message();
				msg.what = msgFail;
				adapter.resultHandler.sendMessage(msg);
			}else{//成功
				GreetResult banResult = (GreetResult) result.get("bean");
				String resultCode = banResult.getResultCode();
				String resultText = banResult.getResultText();
				// With rstcode "1", resultCode "2" to "5" each map to a redirect code with
				// resultText as the toast. An empty or any other code counts as success.
				if(!TextUtils.isEmpty(resultCode) && "2".equals(resultCode)){
					Message msg = new Message();
					msg.what = msgNeedPost;
					adapter.toastMessage = resultText;
					adapter.resultHandler.sendMessage(msg);
				}else if(!TextUtils.isEmpty(resultCode) && "3".equals(resultCode)){
					Message msg = new Message();
					msg.what = msgNeedSincerity;
					adapter.toastMessage = resultText;
					adapter.resultHandler.sendMessage(msg);
				}else if(!TextUtils.isEmpty(resultCode) && "4".equals(resultCode)){
					Message msg = new Message();
					msg.what = msgNeedPower;
					adapter.toastMessage = resultText;
					adapter.resultHandler.sendMessage(msg);
				}else if(!TextUtils.isEmpty(resultCode) && "5".equals(resultCode)){
					Message msg = new Message();
					msg.what = msgNeedAccount;
					adapter.toastMessage = resultText;
					adapter.resultHandler.sendMessage(msg);
				}else{
					Message msg = new Message();
					msg.what = msgSuccess;
					// Packed as {result, tapped view, uid}, with the position in arg1, matching
					// how the success branch unpacks it.
					msg.obj = new Object[]{banResult, image, uid};
					msg.arg1 = index;
					adapter.resultHandler.sendMessage(msg);
				}
			}
		}
	}
	
	private class EmptyStringCallback implements ResultCallback<String>{
		private RecommendAdapter adapter;
		EmptyStringCallback(RecommendAdapter adapter){
			this.adapter = adapter;
		}
		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess(String result) {

		}

		@Override
		public void onFailure() {

		}
	}

}
