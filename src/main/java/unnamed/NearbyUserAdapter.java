/*
 * Shows nearby users from TransferRecord items. Each row has an avatar, name, an age and distance
 * line, the first feature and interest tag, a VIP icon, and a per-row icon whose click goes to
 * PhotoClickListener2. Beyond binding rows, requestCall and requestAudio send network requests
 * whose callbacks receive this adapter. showSoundDialog asks for confirmation, and showLoading and
 * hideLoading manage one shared progress dialog. The user's own identity values are read from
 * shared preferences at construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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

import com.quavinia.control.view.CircleImageView;
import com.quavinia.control.view.NewToast;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NearbyUserAdapter extends BaseAdapter {
	ArrayList<TransferRecord> items;
	Context context;
	private LayoutInflater inflater;
	ImageView image;
	String uuid;
	private String nickname;
	String sexPreference;
	ChatDatabase userHelper;
	/**
	 * Maps a row position to a state string that is filled lazily in getView and is not reset by
	 * setData. "0" selects the dzh drawable, and any other value selects ydzh.
	 */
	HashMap<Integer, String> likedStates;
	String faceUrl = "";
	String targetUid;
	String targetName;

	String stringValue;
	int intValue;

	private Dialog dialog;

	private final int valueThree = 3;
	private final int valueFour = 4;
	private final int valueFive = 5;
	private final int valueSix = 6;
	private final int valueSeventy = 70;
	private final int valueEighty = 80;
	private final int valueNinety = 90;
	private final int valueHundred = 100;

	final void showLoading() {

		dialog = CommonUtils.createLoadingDialog(context);
		dialog.show();
	}

	/**
	 * Clears the reference after dismissing, so a second call does nothing.
	 */
	final void hideLoading() {
		if (null != dialog) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/**
	 * Field initializers run before the constructor body, so this handler is built while context
	 * is still null.
	 */
	@SuppressWarnings("rawtypes")
	Handler handler = new GreetHandler2(this);

	public NearbyUserAdapter(Context context) {
		this.context = context;

		this.inflater = LayoutInflater.from(context);
		likedStates = new HashMap<Integer, String>();

		// Missing keys fall back to "0" for uuid and face_url, and to "1" for usersex.
		SharedPreferences sp = context.getSharedPreferences("mylove", Context.MODE_PRIVATE);
		uuid = sp.getString("uuid", "0");
		faceUrl = sp.getString("face_url", "0");

		SharedPreferences selectSp = context.getSharedPreferences("select", Context.MODE_PRIVATE);
		sexPreference = selectSp.getString("usersex", "1");

		userHelper = new ChatDatabase(context);
	}

	private void loadImage(ImageView iv, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		// 空地址或加载失败时显示默认图
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build();

		imageLoader.displayImage(url, iv, options);
	}

	/**
	 * Stores the target id and nickname before the network check, so they are updated even when no
	 * request is sent. The callback is given this adapter.
	 */
	void requestCall(TransferRecord nearbyPerson) {
		targetUid = nearbyPerson.getUserId();
		nickname = nearbyPerson.getNickname();

		if (!NetworkUtils.isNetworkAvailable(context)) {
			NewToast.makeText(context, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();

			return;
		}

		WebApiClient.getInstance().fetchObjectMapFiveArgsF(CommonUtils.getAppId(context),
				CommonUtils.getAppVersionName(context), uuid, nearbyPerson.getUserId(), "1",
				new GreetMapCallback(this));
	}

	/**
	 * With no network the method returns silently, unlike requestCall, which shows a toast.
	 */
	void requestAudio(String url) {
		if (!NetworkUtils.isNetworkAvailable(context)) {

			return;
		}

		RemoteDataService.getInstance().fetchString(url,
				new GreetStringCallback(this));
	}

	/**
	 * The url text is shown in the dialog body. Cancel only closes the dialog, confirm hands off
	 * to AdlyClickListener, and back or an outside tap cannot dismiss it.
	 */
	final void showSoundDialog(String url) {
		View view1 = inflater.inflate(R.layout.sound_dialog, null);
		TextView dec = (TextView) view1.findViewById(R.id.dec);
		dec.setText(url);
		new AlertDialog.Builder(context).setTitle("设置语音招呼").setView(view1)
				.setCancelable(false).setNegativeButton("取消", null)
				.setPositiveButton("确定", new AdlyClickListener(this)).show();

	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later edits to it appear on the next
	 * redraw. A null list is accepted and gives zero rows.
	 */
	public void setData(ArrayList<TransferRecord> d) {
		this.items = d;

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (null != items) {
			return items.size();
		} else {
			return 0;
		}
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
	public View getView(int position, View convertView, ViewGroup parent) {
		UserItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.newnearitem, null);
			holder = new UserItemHolder();
			convertView.setTag(holder);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.iv);
			holder.vipIcon = (ImageView) convertView.findViewById(R.id.lsy_iv);
			holder.onlineIcon = (ImageView) convertView
					.findViewById(R.id.dzh_iv);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.ageView = (TextView) convertView.findViewById(R.id.dec);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_search_user_feature);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_search_user_interest);
			holder.contentLayout = (LinearLayout) convertView
					.findViewById(R.id.ll6);
			holder.actionLayout = (LinearLayout) convertView
					.findViewById(R.id.ll5);
		} else {
			holder = (UserItemHolder) convertView.getTag();
		}
		// Every view is rebound on each call because a recycled row still carries the previous
		// person's values.
		TransferRecord person = items.get(position);
		this.loadImage(holder.avatar, person.getAvatarUrl());
		holder.nameView.setText(person.getNickname());

		StringBuffer ageSb = new StringBuffer();
		// 拼接年龄和距离

		if (!TextUtils.isEmpty(person.getAge())
				&& person.getVip().equals("1")) {

			ageSb.append(person.getAge() + "岁 | " + person.getDistance() + "Km |");
		} else if (!TextUtils.isEmpty(person.getAge())) {

			ageSb.append(person.getAge() + "岁 | " + person.getDistance() + "Km");
		} else {
			if (person.getVip().equals("1")) {
				ageSb.append(person.getDistance() + "Km |");
			} else {
				ageSb.append(person.getDistance() + "Km");
			}
		}

		holder.ageView.setText(ageSb.toString());

		// 只显示第一个特点
		if (!TextUtils.isEmpty(person.getFeature())) {
			holder.contentLayout.setVisibility(View.VISIBLE);
			// Splits on single spaces, so "music travel" shows "music", while a leading space
			// would give an empty first token.
			holder.statusView.setText(person.getFeature().split(" ")[0]);

		} else {
			holder.contentLayout.setVisibility(View.GONE);

		}

		if (!TextUtils.isEmpty(person.getInterest())) {

			holder.actionLayout.setVisibility(View.VISIBLE);
			holder.timeView.setText(person.getInterest().split(" ")[0]);

		} else {
			holder.actionLayout.setVisibility(View.GONE);

		}

		// vip
		if (person.getVip().equals("1")) {
			holder.vipIcon.setVisibility(View.VISIBLE);

		} else {
			holder.vipIcon.setVisibility(View.GONE);
		}

		// 每个位置的点击状态，默认 "0"
		if (!likedStates.containsKey(position)) {
			likedStates.put(position, "0");
		}

		String state = likedStates.get(position);
		if (state.equals("0")) {
			holder.onlineIcon.setImageResource(R.drawable.dzh);
		} else {
			holder.onlineIcon.setImageResource(R.drawable.ydzh);
		}

		// A new listener on each bind carries the current person and position, so a reused row
		// reports the item it now shows.
		holder.onlineIcon.setOnClickListener(new PhotoClickListener2(this,
				person, position));

		return convertView;
	}
}
