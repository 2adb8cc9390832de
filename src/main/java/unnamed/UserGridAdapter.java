/*
 * Shows a ranked grid of ShopInfo entries; each cell has an avatar, name, charm value, age,
 * address, VIP mark and rank. setUsers stores a copy of the given list and redraws, and before it
 * is called the grid has no cells. The rank comes from the position alone, so the order of the
 * list is the ranking.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class UserGridAdapter extends BaseAdapter {


	public UserGridAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	private void loadImage(ImageView iv, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		imageLoader.displayImage(url, iv,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren)
						.cacheInMemory(true).cacheOnDisc(true).build());
	}

	/**
	 * A null list is ignored and keeps the previous data. The shallow clone means later changes to
	 * the caller's list do not alter the grid, but the ShopInfo objects are shared.
	 */
	public void setUsers(ArrayList<ShopInfo> users) {
		if (users != null) {
			this.users = (ArrayList<ShopInfo>) (users.clone());
			notifyDataSetChanged();
		}
	}

	ArrayList<ShopInfo> users;
	Context context;
	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return users != null ? users.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return users.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		UserViewHolder vh = null;
		if (arg1 == null) {
			vh = new UserViewHolder();
			arg1 = inflater.inflate(R.layout.butiful_item, null);
			arg1.setTag(vh);

			vh.avatar = (ImageView) arg1.findViewById(R.id.butiful_iv);
			vh.nameView = (TextView) arg1.findViewById(R.id.butiful_name);
			vh.moneyView = (TextView) arg1.findViewById(R.id.butiful_money);
			vh.vipIcon = (ImageView) arg1.findViewById(R.id.butiful_vip);
			vh.ageView = (TextView) arg1.findViewById(R.id.butiful_age);
			vh.addressView = (TextView) arg1.findViewById(R.id.butiful_address);
			vh.rankView = (TextView) arg1.findViewById(R.id.butiful_order);

			vh.contentLayout = (LinearLayout) arg1.findViewById(R.id.ml_ll);
		} else {
			vh = (UserViewHolder) arg1.getTag();
		}
		// A null entry skips all binding for that cell.
		ShopInfo u = users.get(arg0);
		if (u != null) {
			loadImage(vh.avatar, u.getAvatarUrl());
			vh.nameView.setText(u.getName());
			vh.moneyView.setText("魅力值:" + u.getCharm());
			// A VIP flag of "2" shows the icon and an orange name. Anything else, null included,
			// hides the icon with INVISIBLE, which keeps its space, and sets a dark gray name.
			// Every bind of a non-null entry therefore resets both.
			if (u.getVipFlag() != null && u.getVipFlag().equals("2")) {
				vh.vipIcon.setVisibility(View.VISIBLE);
				vh.nameView.setTextColor(Color.parseColor("#ff6c00"));
			} else {
				vh.vipIcon.setVisibility(View.INVISIBLE);
				vh.nameView.setTextColor(Color.parseColor("#2f2f2f"));
			}
			vh.ageView.setText(u.getAge() + "岁");
			vh.addressView.setText(u.getAddress());

			// Positions 0 to 2 show a medal background with no text. Later positions clear any
			// background left by a recycled top-three cell and show the 1-based rank, so position
			// 3 shows "4".
			if (arg0 == 0) {// 第一名
				vh.rankView.setText("");
				vh.rankView.setBackgroundResource(R.drawable.no1);
			} else if (arg0 == 1) {// 第二名
				vh.rankView.setText("");
				vh.rankView.setBackgroundResource(R.drawable.no2);
			} else if (arg0 == 2) {// 第三名
				vh.rankView.setText("");
				vh.rankView.setBackgroundResource(R.drawable.no3);
			} else {
				vh.rankView.setBackgroundDrawable(null);
				vh.rankView.setText((arg0 + 1) + "");
			}
		}
		return arg1;
	}

}
