/*
 * Shows search results as rows with an avatar, name, age, height, location, two tag chips and a
 * greet icon, and drives the greeting for a tapped row. A tap goes from GreetClickListener3 to
 * sendGreeting and then to a web request with GreetCallback3, whose results return as Message
 * codes that GreetHandler4 handles. The package-visible fields are the state these classes share,
 * and each new greeting overwrites the values of the previous one.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchAdapter extends BaseAdapter{

	private LayoutInflater inflater;	 
	private ArrayList<UserInfo> items;
	String uuid = "";
	private String targetUserName = "";
	Context context;
	String targetUserId = "";
	View clickedView;
	int clickedPosition;
	
	ChatDatabase messageSender;
	
	/**
	 * Maps a row position to its reply state: "0" means not yet greeted and any other value means
	 * greeted.
	 */
	HashMap<Integer, String> replyStates;//状态
	String userSex = "1";
	String faceUrl = "";
	private Dialog progressDialog;
	/**
	 * These values match the msg.what numbers that GreetCallback3 posts and GreetHandler4 switches
	 * on, which both use the literals.
	 */
	private final int codeProgress = 3;
	private final int codeSuccess = 4;
	private final int codeFail = 5;
	private final int codeNetError = 6;
	private final int codeGoPost=70;//去发图
	private final int codeGoConfirm=80;//去真诚
	private final int codeGoPower=90;//去权限
	private final int codeGoAccount=100;//去余额
	
	String tipText = "";
	String errorMessage;
	
	public SearchAdapter(Context context, ArrayList<UserInfo> items) {
		this.context = context;
		this.items = items;
		this.inflater = LayoutInflater.from(context);
		replyStates=new HashMap<Integer, String>();
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"mylove", Context.MODE_PRIVATE);
		// The own uuid and face URL default to "0" when not stored, and the uuid also keys the
		// sound-prompt counter in GreetHandler4.
		uuid = sharedPreferences.getString("uuid", "0");
		faceUrl = sharedPreferences.getString("face_url", "0");
		SharedPreferences sharedPreferences1 = context
				.getSharedPreferences("select", Context.MODE_PRIVATE);
		String sex = sharedPreferences1.getString("usersex", "1");
		userSex = sex;
		messageSender = new ChatDatabase(context);
	}
	
	/**
	 * Each call creates a new dialog and replaces the held reference, so hideProgress dismisses
	 * only the latest one.
	 */
	final void showProgress(){
		progressDialog = CommonUtils.createLoadingDialog(context);
		progressDialog.show();
	}
	final void hideProgress(){
		// Does nothing when no dialog is held, and clearing the reference makes a second call a
		// no-op.
		if(progressDialog!=null){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
	final void showSoundDialog(String dialogStr){
		View v = inflater.inflate(R.layout.sound_dialog, null);
		TextView tv_content = (TextView) v.findViewById(R.id.dec);
		tv_content.setText(dialogStr);
		// The dialog cannot be cancelled by tapping outside: Cancel just closes it, and OK opens
		// the voice greeting settings through SoundSettingClickListener2.
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("设置语音招呼").setView(v).setCancelable(false).setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new SoundSettingClickListener2(this));
		builder.show();
	}
	
	private void displayAvatar(ImageView iv, String avatar){
		ImageUtils.getImageLoader().displayImage(avatar, iv,new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565).showStubImage(R.drawable.moren)
		.showImageForEmptyUri(R.drawable.moren).showImageOnFail(R.drawable.moren).cacheInMemory(true)
		.cacheOnDisc(true).build());
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			holder = new ItemViewHolder();
			convertView = inflater.inflate(R.layout.love_list_item, null);
			convertView.setTag(holder);
			holder.avatarImage = (ImageView) convertView.findViewById(R.id.love_item_iv);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.sex);
			holder.talkIcon = (ImageView) convertView.findViewById(R.id.iv_talk);
			
			holder.nameText = (TextView) convertView.findViewById(R.id.search_name_tv);
			holder.ageText = (TextView) convertView.findViewById(R.id.search_age_tv);
			holder.heightText = (TextView) convertView.findViewById(R.id.search_height_tv);
			holder.interestText=(TextView) convertView.findViewById(R.id.tv_search_user_interest);
			holder.photoNumText=(TextView) convertView.findViewById(R.id.tv_photo_num);
			holder.featureText=(TextView) convertView.findViewById(R.id.tv_search_user_feature);
			holder.cityText = (TextView) convertView.findViewById(R.id.search_city_tv);
			holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.ll3);
			holder.featureLayout=(LinearLayout) convertView.findViewById(R.id.ll6);
			holder.interestLayout=(LinearLayout) convertView.findViewById(R.id.ll5);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		UserInfo item = items.get(position);
		displayAvatar(holder.avatarImage, item.getAge());
		holder.nameText.setText(item.getCity());
		
		// Row id "2" selects the female icon and red styling, and any other value gets the male
		// icon and blue styling.
		if(item.getRowId().equals("2")){
			holder.sexIcon.setImageResource(R.drawable.sl_female);
			holder.bgLayout.setBackgroundResource(R.drawable.sl_item_red_bg2);
			holder.ageText.setTextColor(Color.parseColor("#fe5858"));
		}else{
			holder.sexIcon.setImageResource(R.drawable.sl_male);
			holder.bgLayout.setBackgroundResource(R.drawable.sl_item_blue_bg);
			holder.ageText.setTextColor(Color.parseColor("#17c7df"));
		}
		
		// The name turns red only when getHeight is exactly "2"; an empty or other value resets it
		// to dark gray, which recycled rows need.
		if(!TextUtils.isEmpty(item.getHeight())){
			if("2".equals(item.getHeight())){
				holder.nameText.setTextColor(Color.parseColor("#fe5958"));
			}else{
				holder.nameText.setTextColor(Color.parseColor("#333333"));
			}
		}else{
			holder.nameText.setTextColor(Color.parseColor("#333333"));
		}
		
		
		holder.ageText.setText(item.getUnreadTotal() + "岁");
		StringBuffer sb = new StringBuffer();
		// The height gets a "cm" suffix, and an empty value sets empty text, so no old height
		// stays on a recycled row.
		if(!TextUtils.isEmpty(item.getUType())){
			sb.append(item.getUType() + "cm");
		}
		holder.heightText.setText(sb.toString());
		holder.cityText.setText(item.getMarry()+item.getLastTime());
		
		
		if ((!TextUtils.isEmpty(item.getDistance()))) {
			// Only the part before the first space is shown, so "music reading" shows "music"; an
			// empty value hides the chip.
			holder.interestText.setText(item.getDistance().split(" ")[0]);
			holder.interestText.setVisibility(View.VISIBLE);
			holder.interestLayout.setVisibility(View.VISIBLE);
		}  else {
			holder.interestLayout.setVisibility(View.GONE);
			holder.interestText.setVisibility(View.GONE);
		}
		if ((!TextUtils.isEmpty(item.getLastMessage()))) {
			holder.featureText.setText(item.getLastMessage().split(" ")[0]);
			holder.featureText.setVisibility(View.VISIBLE);
			holder.featureLayout.setVisibility(View.VISIBLE);
		}  else {
			holder.featureLayout.setVisibility(View.GONE);
			holder.featureText.setVisibility(View.GONE);
		}
		if ((!TextUtils.isEmpty(item.getLastMessageTime()))) {
			holder.photoNumText.setText(item.getLastMessageTime());
		}  else {
			holder.photoNumText.setText("0");
		}
		
		// Seeding only missing positions keeps the "1" the handler writes after a greeting, so
		// scrolling back does not restore the item's original getSignature value.
		if (!replyStates.containsKey(position)) {
			replyStates.put(position, item.getSignature());
		}
		if (replyStates.get(position).equals("0")) {
			holder.talkIcon.setImageResource(R.drawable.sl_dzh);
			
		} else {
			
			holder.talkIcon.setImageResource(R.drawable.sl_daw);
		}
		
		
		// A new listener is set on each bind so that it captures this row's position and item
		// instead of a recycled row's.
		holder.talkIcon.setOnClickListener(new GreetClickListener3(this, position, item));
		return convertView;
	}
	final void sendGreeting(UserInfo item){
		// The target id is recorded first so that GreetHandler4 can store it with the chat. With
		// no network only a toast appears and no callback runs.
		targetUserId = item.getProvince();
		targetUserName = item.getCity();
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NewToast.makeText(context, 
					R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();  
		} else {
			WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(context), CommonUtils.getAppVersionName(context), 
					uuid, item.getProvince(), "1", new GreetCallback3(this));
		}
	}
	final void downloadSound(String url){
		// Without a network it returns without doing anything; otherwise the fetched result goes
		// to SoundCallback.
		if(NetworkUtils.isNetworkAvailable(context)){
			RemoteDataService.getInstance().fetchString(url, new SoundCallback(this));
		}
	}
	
	/**
	 * This field initializer runs before the constructor body, so the handler binds to the Looper
	 * of the thread that creates the adapter.
	 */
	Handler handler = new GreetHandler4(this);
}
