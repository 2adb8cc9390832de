/*
 * Feeds a list view with rows built from a private copy of UserInfo objects. setItems and clear
 * change that copy and refresh the list. getView inflates a row once, caches its child views in a
 * BlackInfoViewHolder kept as the view's tag, and rebinds them for each position. An optional
 * field shows its layout only when it has a value. The constructor also copies the stored uuid
 * into the owning activity.
 */
package com.quavinia.control.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ImageUtils;
import unnamed.UserInfo;

class BlackInfoAdapter extends BaseAdapter{
	
	final BlackInfoActivity activity;
	/**
	 * The adapter's own list, separate from the caller's. It stays null until the first setItems
	 * with a non-null list.
	 */
	private ArrayList<UserInfo> items;
	/**
	 * Maps each row position to the getCompany text from its last bind; a later bind of the same
	 * position overwrites it.
	 */
	private HashMap<Integer,String> unreadCounts;
	private LayoutInflater inflater;
	private Context context;
	
	public BlackInfoAdapter(BlackInfoActivity activity,Context context) {
		this.activity = activity;
		this.context=context;
		unreadCounts = new HashMap<Integer, String>();
		inflater=LayoutInflater.from(context);
		// Reads "uuid" from the private "mylove" preferences, defaulting to "0", once when the
		// adapter is created.
		final SharedPreferences sp = context.getSharedPreferences("mylove", Activity.MODE_PRIVATE);
		activity.userUuid = sp.getString("uuid", "0");
	}

	@SuppressWarnings("unchecked")
	public void setItems(ArrayList<UserInfo> newItems) {
		if (newItems!=null) {
			// The clone is a shallow copy: later changes to the caller's list do not reach the
			// rows, but the UserInfo objects are shared. A null argument keeps the current rows
			// and sends no refresh.
			items = (ArrayList<UserInfo>) newItems.clone();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return items==null?0:items.size();
	}
	
	private void loadImage(ImageView headImage,String url){
		ImageLoader imageLoader=ImageUtils.getImageLoader();
		DisplayImageOptions options=new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren)
				.showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.build();
		imageLoader.displayImage(url, headImage, options);
	}
	
	/**
	 * Empties only the adapter's copy, and still notifies the view when no list was ever set.
	 */
	public void clear() {
		if (items!=null) {
			items.clear();
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public Object getItem(int position) {
		// Only valid for positions below getCount; with no list set this call throws.
		return items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BlackInfoViewHolder holder=null;
		// A new row inflates the layout and looks up its child views once. A recycled row takes
		// the cached holder from its tag, so every field below must be set or hidden again.
		if(convertView==null){
			holder=new BlackInfoViewHolder(BlackInfoAdapter.this);
			convertView=inflater.inflate(R.layout.info_list_item, null);
			convertView.setTag(holder);
			holder.icon = (ImageView) convertView.findViewById(R.id.info_item_iv);
			holder.timeText = (TextView) convertView.findViewById(R.id.info_time_tv);
			holder.nameText = (TextView) convertView.findViewById(R.id.info_name_tv);
			holder.addressText = (TextView) convertView.findViewById(R.id.info_address_tv);
			holder.ageText = (TextView) convertView.findViewById(R.id.info_age_tv);
			holder.heightText = (TextView) convertView.findViewById(R.id.info_height_tv);
			holder.cityText = (TextView) convertView.findViewById(R.id.info_city_tv);
			holder.marryText = (TextView) convertView.findViewById(R.id.info_marry_tv);
			holder.unreadText = (TextView) convertView.findViewById(R.id.info_unread_tv);
			holder.heightLayout = (LinearLayout) convertView.findViewById(R.id.ll1);
			holder.ageLayout = (LinearLayout) convertView.findViewById(R.id.ll2);
			holder.cityLayout = (LinearLayout) convertView.findViewById(R.id.ll3);
			holder.marryLayout = (LinearLayout) convertView.findViewById(R.id.ll4);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rel_info);
		}else{
			holder=(BlackInfoViewHolder) convertView.getTag();
		}
		if(items.size()!=0&&items!=null){
			final UserInfo ui=items.get(position);
			// A nickname of "6" gives the chat color and any other non-empty nickname gives white.
			// An empty nickname leaves whatever color the reused view already had.
			if (!TextUtils.isEmpty(ui.getNickname())) {
				if (ui.getNickname().equals("6")) {
					holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.chat_color));
				}else {
					holder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
				}
			}
			// The getAge value is the URL handed to the image loader; the stub image covers an
			// empty value or a failed load.
			loadImage(holder.icon, ui.getAge());
			holder.nameText.setText(ui.getCity());
			holder.addressText.setText(ui.getMarry()+" "+ui.getLastTime());
			// Each optional field shows its layout with a suffix when set, e.g. "25" becomes
			// "25岁". When empty the layout is hidden, so a recycled row shows no earlier value.
			if (!TextUtils.isEmpty(ui.getUnreadTotal())) {
				holder.ageText.setText(ui.getUnreadTotal()+"岁");
				holder.ageLayout.setVisibility(View.VISIBLE);
			}else {
				holder.ageLayout.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(ui.getUType())) {
				holder.heightText.setText(ui.getUType()+"cm");
				holder.heightLayout.setVisibility(View.VISIBLE);
			}else {
				holder.heightLayout.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(ui.getLastTime())) {
				holder.cityText.setText(ui.getLastTime());
				holder.cityLayout.setVisibility(View.VISIBLE);
			}else {
				holder.cityLayout.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(ui.getTime())) {
				holder.marryText.setText(CommonUtils.getMarriageName(ui.getTime()));
				holder.marryLayout.setVisibility(View.VISIBLE);
			}else {
				holder.marryLayout.setVisibility(View.GONE);
			}
			unreadCounts.put(position, ui.getCompany());
			// The badge shows only for a non-empty company that is neither "null" nor "0": "3"
			// shows 3, "0" hides the badge.
			if(!TextUtils.isEmpty(ui.getCompany())&&!ui.getCompany().equals("null")&&!ui.getCompany().equals("0")){
				holder.unreadText.setVisibility(View.VISIBLE);
				holder.unreadText.setText(ui.getCompany());
			}else{
				holder.unreadText.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	
}
