/*
 * Fills a grid with square pictures from either drawable ids or image URLs, chosen by the type
 * string. A type of "1" reads the int array, and any other type reads the URL list. Each
 * constructor sets only one source, so the type must match the constructor used.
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

import com.quavinia.control.view.RoundAngleImageView1;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class PicGridAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> urls;
	private int[] resIds;
	private LayoutInflater inflater;

	private String type;
	/**
	 * Base width for the cells; each picture is size / 4 on both sides, so a size of 720 gives
	 * 180-pixel squares.
	 */
	private int size;

	public PicGridAdapter(Context c, ArrayList<String> data, String t, int s) {
		this.context = c;
		this.urls = data;
		type = t;
		size = s;

		inflater = LayoutInflater.from(c);
	}

	public PicGridAdapter(Context c, int[] resIds, String t, int s) {
		this.context = c;
		this.resIds = resIds;
		this.type = t;
		size = s;

		inflater = LayoutInflater.from(c);
	}

	/**
	 * The options are rebuilt per call, decode in RGB_565, and cache results in memory and on
	 * disk.
	 */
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
		if (type.equals("1")) {
			return resIds.length;
		} else {
			return urls.size();
		}
	}

	@Override
	public Object getItem(int position) {
		if (type.equals("1")) {
			return resIds[position];
		} else {
			return urls.get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PicGridViewHolder holder;
		if (convertView == null) {
			holder = new PicGridViewHolder();
			convertView = inflater.inflate(R.layout.mypic_item, null);
			convertView.setTag(holder);
			holder.pic = (RoundAngleImageView1) convertView
					.findViewById(R.id.mypic_item_iv);
			// The layout params are set only when a cell is inflated, so recycled cells keep the
			// size computed at that time.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					size / 4, size / 4);
			holder.pic.setLayoutParams(params);
		} else {
			holder = (PicGridViewHolder) convertView.getTag();
		}

		if (type.equals("1")) {
			holder.pic.setImageResource(resIds[position]);
		} else {
			// The bound check skips positions past the end of the list. Such a cell keeps whatever
			// image its recycled view last showed.
			if (position < urls.size()) {
				String url = urls.get(position);
				this.loadImage(holder.pic, url);
			}

		}

		return convertView;
	}

}
