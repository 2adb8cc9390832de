/*
 * Supplies the VIP screen's banner pager with one stretched image page per entry of the activity's
 * titles array, which loadImage fills from that entry. The count is read from the array at call
 * time, so it follows whatever array the activity holds. Pages are removed from the container when
 * the pager lets them go.
 */
package com.quavinia.control.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The banner pages of the VIP screen, one image per URL in titles.
 */
class BannerPagerAdapter extends PagerAdapter {
    final AccountActivity activity;

    BannerPagerAdapter(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own view, which instantiateItem returns and destroyItem
        // removes.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.loadImage(image, activity.titles[position]);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
