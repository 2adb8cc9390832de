/*
 * Shows TaskInfo items as rounded pictures using the pics_item layout, binding them the same way
 * PicsItem1Adapter does. The task id is loaded as an image URL, and the badge is visible only for
 * reporter "3". The list is kept by reference, so the caller's edits appear on the next redraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavinia.control.view.RoundAngleImageView2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class PicsItemAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Must be non-null, because getCount calls size() without a check.
	 */
	private ArrayList<TaskInfo> items;

	public PicsItemAdapter(Context c, ArrayList<TaskInfo> items) {
		this.context = c;
		this.items = items;
		inflater = LayoutInflater.from(c);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		PicsItemViewHolder holder;
		if (convertView == null) {
			holder = new PicsItemViewHolder();
			convertView = inflater.inflate(R.layout.pics_item, null);
			convertView.setTag(holder);
			holder.pic = (RoundAngleImageView2) convertView
					.findViewById(R.id.civ);
			holder.badgeLayout = (RelativeLayout) convertView
					.findViewById(R.id.civ_);

		} else {
			holder = (PicsItemViewHolder) convertView.getTag();
		}

		// getTaskId supplies the string that is handed to the image loader as the URL.
		String url = items.get(position).getTaskId();
		this.loadImage(holder.pic, url);

		// Both branches set visibility because a recycled row may keep the previous item's badge.
		// The reporter value must be non-null.
		if (items.get(position).getReporter().equals("3")) {
			holder.badgeLayout.setVisibility(View.VISIBLE);
		} else {
			holder.badgeLayout.setVisibility(View.GONE);
		}

		return convertView;
	}

}
