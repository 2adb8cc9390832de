/*
 * Builds one full-size image page per entry of the shared application picture list, which is read
 * fresh on every call. For each page it decides whether the picture is open and asks the activity
 * to show it, passing "0" for open and "1" for locked. It then attaches either the bar toggle or
 * the unlock listener for that item.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavinia.control.base.MyLoveApplication;

import unnamed.PicItem;

/**
 * Pages over MyLoveApplication.items. A public picture, a VIP-only one for a VIP ("2") and a paid
 * one already bought show clear and toggle the bars when tapped; the others show blurred and
 * offer to unlock.
 */
class PicsDetailPagerAdapter extends PagerAdapter {
	final Context context;
	final PicsDetailActivity activity;

	PicsDetailPagerAdapter(Context context, PicsDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return MyLoveApplication.getInstance().items.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		PicItem item = MyLoveApplication.getInstance().items.get(position);
		ImageView image = new ImageView(context);
		// Status "0" is always open. Otherwise type "1" needs a vipStatus of "2", and type "2"
		// needs any buy status other than "0". For example, type "2" with buy status "1" is open,
		// while type "1" for a vipStatus of "1" stays locked. The literal comes first in
		// "2".equals, so a null vipStatus counts as not VIP.
		boolean open = item.getStatus().equals("0")
				|| (item.getPrivateType().equals("1") && "2".equals(activity.vipStatus))
				|| (item.getPrivateType().equals("2") && !item.getBuyStatus().equals("0"));
		activity.showImageWithCallback(image, item.getUrl(), open ? "0" : "1");
		if (open) {
			image.setOnClickListener(new PicsDetailToggleListener(activity));
		} else {
			image.setOnClickListener(new PicsDetailPicClickListener(activity, item));
		}
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
