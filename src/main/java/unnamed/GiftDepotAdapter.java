/*
 * Binds GroupInfo records to gift depot rows. setData stores a copy of the list, and getView fills
 * a GiftDepotViewHolder with three text fields and a gift image. The image is chosen in this
 * order: a local bitmap named inside brackets in the group name, then a remote image from the type
 * field, then the default drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

@SuppressWarnings("all")
public class GiftDepotAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Shallow copy made by setData. It stays null until setData receives a non-null list, and
	 * while it is null getCount reports zero.
	 */
	private ArrayList<GroupInfo> items;
	private LayoutInflater inflater;

	public GiftDepotAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 取出 [ ] 中的名称并加载礼物图片，没有时返回 null
	 */
	private Bitmap loadBitmap(String url) {
		// Splits on '[' and keeps the text up to the next ']', so "x[rose]y" gives "rose". "x["
		// splits to one element because trailing empty strings are dropped, so null is returned.
		String[] sps = url.split("\\[");
		Bitmap b = null;
		if (sps.length >= 2) {
			String rawname = sps[1].split("\\]")[0];
			b = FileUtils.loadGiftBitmap(rawname);
		}
		return b;
	}

	/**
	 * The options are rebuilt on every call. RGB_565 uses half the memory per pixel of ARGB_8888,
	 * and results are cached in memory and on disk.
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

	public void clear() {
		if (items != null) {
			items.clear();
		}
		this.notifyDataSetChanged();
	}

	/**
	 * A null argument is ignored and the previous rows stay. Otherwise the clone keeps later
	 * changes to the caller's list from reaching the adapter.
	 */
	public void setData(ArrayList<GroupInfo> d) {
		if (d != null) {
			items = (ArrayList<GroupInfo>) d.clone();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		if (items != null) {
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
		GiftDepotViewHolder holder;
		if (convertView == null) {
			holder = new GiftDepotViewHolder(this);
			convertView = inflater.inflate(R.layout.mygiftdepotsub, null);
			convertView.setTag(holder);
			holder.giftImage = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			holder.giftNumView = (TextView) convertView
					.findViewById(R.id.tv_giftnum);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_gifttime);
			holder.giftNameView = (TextView) convertView
					.findViewById(R.id.tv_giftname);
		} else {
			holder = (GiftDepotViewHolder) convertView.getTag();
		}

		if (items.size() != 0 && items != null) {
			
			GroupInfo gift = items.get(position);
			
			holder.timeView.setText(gift.getNotice());
			holder.giftNumView.setText(gift.getOwner());
			holder.giftNameView.setText(gift.getAvatar());
			if(!TextUtils.isEmpty(gift.getGroupName())){
				Bitmap b = loadBitmap(gift.getGroupName());
				if (b != null) {
					holder.giftImage.setImageBitmap(b);
				} else {
					// Reached only when no local bitmap was found. A null or empty type shows the
					// default drawable instead of starting a network load.
					if(gift.getType() != null && !"".equals(gift.getType())){
						loadImage(holder.giftImage, gift.getType());
					}else{
						holder.giftImage.setImageResource(R.drawable.moren);
					}
					
				}
			}else{
				holder.giftImage.setImageResource(R.drawable.moren);
			}
			

		}

		return convertView;
	}

}
