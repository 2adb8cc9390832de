/*
 * Supplies one full-size image page per task in the chosen shared list, passing each task's id to
 * the activity so it loads the picture. The list is chosen again on every call through items().
 * Count and pages therefore come from the same list as long as fromSource does not change while
 * the pager is shown.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

import unnamed.SharedLists;
import unnamed.TaskInfo;

/**
 * Pages over my album's pictures: the public ones (SharedLists.pendingItems) when "from" is "1",
 * else the private ones (SharedLists.historyItems).
 */
class PicturesDetailPagerAdapter extends PagerAdapter {
	final Context context;
	final PicturesDetailActivity activity;

	PicturesDetailPagerAdapter(Context context, PicturesDetailActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	/**
	 * fromSource is compared as text; any value other than "1", including "2", selects the private
	 * list.
	 */
	private ArrayList<TaskInfo> items() {
		return activity.fromSource.equals("1") ? SharedLists.pendingItems : SharedLists.historyItems;
	}

	@Override
	public int getCount() {
		return items().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new ImageView(context);
		activity.showImage(image, items().get(position).getTaskId());
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
