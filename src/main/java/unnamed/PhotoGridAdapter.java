/*
 * Shows a user's photos in a four-column grid, followed by one extra trailing cell with a fixed
 * image and caption. For each photo, getView decides between clear and blurred display from the
 * photo's state, VIP and unlock flags and the viewer's sex. When the photo is blurred it also
 * shows the overlay container. loadPhoto then starts an asynchronous load whose ImageBlurListener
 * applies that choice once the bitmap arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sphwhoney.R;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<PicItem> photos;
	private LayoutInflater inflater;
	private String userSex;
	/**
	 * Square size shared by every cell: (screen width − 6dp) / 4. On a 1080px-wide screen where
	 * dpToPx turns 6dp into 18px, each cell is 1062 / 4 = 265px (integer division).
	 */
	FrameLayout.LayoutParams itemLayoutParams;
	int screenWidth;

	public PhotoGridAdapter(Context context,ArrayList<PicItem> photos, String userSex){
		this.context = context;
		this.photos = photos;
		this.userSex = userSex;
		inflater = LayoutInflater.from(context);
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm); 
		screenWidth = dm.widthPixels;
		itemLayoutParams = new FrameLayout.LayoutParams((screenWidth - CommonUtils.dpToPx(context, 6.0F)) / 4, (screenWidth - CommonUtils.dpToPx(context, 6.0F)) / 4);
	}

	private void loadPhoto(final ImageView image, String url, final String blurType){
		// RGB_565 uses two bytes per pixel instead of four. The default drawable stands in while
		// loading, for an empty URI and on failure. Memory and disk caching avoid reloading when
		// cells are rebound.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
		.bitmapConfig(Bitmap.Config.RGB_565)
		.showStubImage(R.drawable.moren).showImageForEmptyUri(R.drawable.moren)
		.showImageOnFail(R.drawable.moren).cacheInMemory(true).cacheOnDisc(true).build(); 
		ImageUtils.getImageLoader().displayImage(url,image,options, new ImageBlurListener(this,blurType,image));
	}
	@Override
	public int getCount() {
		// One more than the photo count, for the trailing cell, so even an empty photo list yields
		// a single cell.
		return photos.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoGridHolder holder;
		if(convertView == null){
			holder = new PhotoGridHolder();
			convertView = inflater.inflate(R.layout.new_detail_pic1, null);
			convertView.setTag(holder);
			holder.photo = (ImageView) convertView.findViewById(R.id.user_detai_item_iv);
			holder.photoContainer = (RelativeLayout) convertView.findViewById(R.id.user_detai_item_iv1);
		}else{
			holder = (PhotoGridHolder) convertView.getTag();
		}
		// Size is reapplied on every bind, so recycled views also get the computed square.
		holder.photo.setLayoutParams(itemLayoutParams);
		holder.photoContainer.setLayoutParams(itemLayoutParams);
		// Only the trailing cell carries its word.
		convertView.findViewById(R.id.user_detai_item_tv).setVisibility(position == photos.size() ? View.VISIBLE : View.GONE);
		// Trailing cell: it hides the overlay, shows a fixed drawable and starts no load.
		if(position == photos.size()){
			holder.photoContainer.setVisibility(View.GONE);
			holder.photo.setImageResource(R.drawable.yct);
		}else{
			PicItem item = photos.get(position);
			String blurType;
			// State "0" is always clear. Otherwise, a VIP-flagged photo ("1") is clear only for a
			// viewer whose sex is "2", and any other photo is blurred while its unlock flag is
			// "0". E.g. state "1", VIP "0", unlock "0" gives blur "1" and a visible overlay;
			// unlock "1" gives clear.
			if(item.getState().equals("0")){
				holder.photoContainer.setVisibility(View.GONE);
				blurType = "0";
			}else{
				if(item.getVipFlag().equals("1")){
					if(userSex.equals("2")){
						holder.photoContainer.setVisibility(View.GONE);
						blurType = "0";
					}else{ 
						holder.photoContainer.setVisibility(View.VISIBLE);
						blurType = "1";
					}
				}else{
					if(item.getUnlockFlag().equals("0")){
						holder.photoContainer.setVisibility(View.VISIBLE);
						blurType = "1";
					}else{
						holder.photoContainer.setVisibility(View.GONE);
						blurType = "0";
					}
				}
			}
			//加载图片
			loadPhoto(holder.photo, item.getUrl(),blurType);
		}
		return convertView;
	}

}
