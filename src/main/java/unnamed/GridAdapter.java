/*
 * Binds UserInfo items into square grid cells, each a third of the screen width, showing an image
 * loaded from getAge, getUnreadTotal with the age suffix, and getMarry. The constructor needs an
 * Activity context because it reads display metrics from that Activity's window manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavinia.control.view.RoundAngleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter{

	private ArrayList<UserInfo> items;
	private LayoutInflater inflater;
	private Context context;
	private String listType;
	private int screenWidth;

	public GridAdapter(Context context, ArrayList<UserInfo> items, String listType) {
		this.context = context;
		this.items = items;
		this.listType = listType;
		this.inflater = LayoutInflater.from(context);
		DisplayMetrics dm = new DisplayMetrics();  
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);  
		screenWidth = dm.widthPixels;
	}
	
	/**
	 * Images are decoded as RGB_565 and cached in memory and on disk, and the moren drawable
	 * covers loading, an empty URI and failure.
	 */
	private void loadImage(ImageView iv, String source){
		ImageUtils.getImageLoader().displayImage(source, iv, 
				new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
				.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren)
				.showImageOnFail(R.drawable.moren).cacheInMemory(true)
				.cacheOnDisc(true).build());
	}

	@Override
	public int getCount() {
		// The "home" list shows every item, while any other listType caps the grid at 9. For
		// example, 12 items give a count of 9 and 4 items give 4.
		if (listType.equals("home")) {
			int count = 0;
			if (items.size() > 9) {
				count = items.size();
			} else {
				count = items.size();
			}
			return count;
		} else {
			if (items.size() > 9) {
				return 9;
			} else {
				return items.size();
			}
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
		GridViewHolder holder;
		if (convertView == null) {
			holder = new GridViewHolder();
			convertView = inflater.inflate(R.layout.main_grid_item, null);
			convertView.setTag(holder);
			holder.itemImage = (RoundAngleImageView)convertView.findViewById(R.id.main_item_iv);
			holder.gridLayout=(RelativeLayout) convertView.findViewById(R.id.grid_rel);
			// The size is set only when a cell is created. On a 1080-pixel-wide screen each cell
			// is 360 by 360, and recycled cells keep that size.
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(screenWidth/3, screenWidth/3);
			holder.gridLayout.setLayoutParams(layoutParams);
			holder.ageText = (TextView) convertView.findViewById(R.id.main_item_tv1);
			holder.addressText = (TextView) convertView.findViewById(R.id.main_item_tv2);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}
		UserInfo item = items.get(position);
		loadImage(holder.itemImage, item.getAge());
		// Alpha is reset to fully opaque on every bind, whatever a recycled cell had.
		holder.itemImage.setAlpha(255);
		holder.ageText.setText(item.getUnreadTotal() + "岁");
		holder.addressText.setText(item.getMarry());
		return convertView;
	}
}
