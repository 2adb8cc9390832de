/*
 * Adapts a list of OrderDetail records into rows that each show one round avatar image. getView
 * inflates a row on first use, keeps its CircleAvatarHolder as the view tag, and on reuse takes
 * the holder back from that tag, so only the image is reloaded on each bind. The list is kept by
 * reference and must be non-null, since getCount reads its size directly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quavinia.control.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

public class CircleAvatarAdapter extends BaseAdapter {
	

	private Context context;
	private ArrayList<OrderDetail> items;

	private LayoutInflater inflater;

	public CircleAvatarAdapter(Context context,ArrayList<OrderDetail> items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}
	/**
	 * The moren drawable is shown while loading, for an empty URL and after a failed load. RGB_565
	 * stores 16 bits per pixel instead of 32 and has no alpha channel, and each image is cached in
	 * memory and on disk.
	 */
	private void loadImage(ImageView iv, String url) {
		ImageLoader imageLoader = ImageUtils.getImageLoader();
		imageLoader.displayImage(url, iv,
				new DisplayImageOptions.Builder()
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showStubImage(R.drawable.moren)
						.showImageForEmptyUri(R.drawable.moren)
						.showImageOnFail(R.drawable.moren).cacheInMemory(true)
						.cacheOnDisc(true)
						.build());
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
		CircleAvatarHolder vh =null;
		if(convertView==null){
			vh = new CircleAvatarHolder();
			convertView = inflater.inflate(R.layout.fk_item, null);
			convertView.setTag(vh);
			vh.avatar = (CircleImageView) convertView.findViewById(R.id.civ);
		}else{
			vh = (CircleAvatarHolder) convertView.getTag();
		}
		loadImage(vh.avatar, items.get(position).getAvatarUrl());//加载头像
		return convertView;
	}
}
