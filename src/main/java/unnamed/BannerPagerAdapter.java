/*
 * Builds one full-bleed ImageView per ItemSummary when the pager asks for a page and removes it
 * when the page is destroyed. The image address comes from getTitle and the link from getSubtitle.
 * A tap opens BannerWebActivity with the link as the "url" extra, and does nothing when the link
 * is empty or null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavinia.control.activity.BannerWebActivity;

import java.util.ArrayList;

/**
 * One page per banner: its image, and a tap opens its link in the banner web page.
 */
public class BannerPagerAdapter extends PagerAdapter {

	private Context context;
	private ArrayList<ItemSummary> items;

	/**
	 * items is kept by reference, so after the list changes the pager needs notifyDataSetChanged
	 * before it shows the change.
	 */
	public BannerPagerAdapter(Context context, ArrayList<ItemSummary> items, String type) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the view itself as the page key.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final ItemSummary item = items.get(position);
		ImageView imageView = new ImageView(context);
		// FIT_XY stretches the image to the page and ignores its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		ImageUtils.getImageLoader().displayImage(item.getTitle(), imageView,
				ImageLoaderHelper.DEFAULT_DISPLAY_OPTIONS);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(item.getSubtitle())) {
					Intent intent = new Intent(context, BannerWebActivity.class);
					intent.putExtra("url", item.getSubtitle());
					context.startActivity(intent);
				}
			}
		});
		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added.
		container.removeView((View) object);
	}
}
