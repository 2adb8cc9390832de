/*
 * Binds UserProfile2 records to gift list rows. setData stores a copy, and getView fills a
 * GiftViewHolder2 with the avatar, texts and a gift bitmap, then attaches a GiftClickListener to
 * the avatar. The context field is package-visible because that listener reads it to start the
 * detail screen.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavinia.control.view.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sphwhoney.R;

import java.util.ArrayList;

@SuppressWarnings("all")
public class GiftListAdapter extends BaseAdapter {
	private ArrayList<UserProfile2> items;
	private LayoutInflater inflater;
	Context context;

	public GiftListAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * 取出 [ ] 中的名称并加载礼物图片
	 */
	private Bitmap loadBitmap(String url) {
		// Requires a '[' followed by text, so "x[rose]y" yields "rose". A string without '['
		// leaves one element, and sps[1] then throws ArrayIndexOutOfBoundsException. getView
		// treats a null result as a missing image.
		String[] sps = url.split("\\[");
		String rawname = sps[1].split("\\]")[0];
		return FileUtils.loadGiftBitmap(rawname);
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

	public void clear() {
		if (items != null) {
			items.clear();
		}
		this.notifyDataSetChanged();
	}

	/**
	 * Null is ignored and the old rows are kept. The clone is shallow, so the list is independent
	 * but its UserProfile2 elements are shared with the caller.
	 */
	public void setData(ArrayList<UserProfile2> d) {
		if (d != null) {
			items = (ArrayList<UserProfile2>) d.clone();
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
		GiftViewHolder2 holder;
		if (convertView == null) {
			holder = new GiftViewHolder2(this);
			convertView = inflater.inflate(R.layout.mygiftsub, null);
			convertView.setTag(holder);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.cv_face);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_name);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.tv_score);
			holder.giftImage = (ImageView) convertView
					.findViewById(R.id.iv_gift);
			holder.costView = (TextView) convertView
					.findViewById(R.id.tv_giftcost);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_gifttime);
			holder.giftNameView = (TextView) convertView
					.findViewById(R.id.tv_giftname);
		} else {
			holder = (GiftViewHolder2) convertView.getTag();
		}

		if (items.size() != 0 && items != null) {

			UserProfile2 gift = items.get(position);
			// A new listener is made on each bind, so a recycled row opens the user it now shows
			// and not the one it was inflated for.
			holder.avatar.setOnClickListener(new GiftClickListener(this, gift));
			// A level of 20 renders as "获得20礼物积分", and a region of 5 renders as "5爱币".
			holder.scoreView.setText("获得" + gift.getLevel() + "礼物积分");
			holder.nameView.setText(gift.getGender());
			holder.costView.setText(gift.getRegion() + "爱币");
			holder.timeView.setText(gift.getExperience());
			holder.giftNameView.setText(gift.getSignature());

			// The avatar loads asynchronously through the image loader. The gift image below is
			// set directly from the bitmap that loadBitmap returns.
			this.loadImage(holder.avatar, gift.getAvatarUrl());

			Bitmap b = loadBitmap(gift.getRegisteredAt());

			if (b != null) {
				holder.giftImage.setImageBitmap(b);
			} else {
				holder.giftImage.setImageResource(R.drawable.moren);
			}

		}

		return convertView;
	}

}
