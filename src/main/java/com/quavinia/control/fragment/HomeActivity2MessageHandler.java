/*
 * Applies HomeActivity2's load results to its views on the main thread, chosen by msg.what. Codes
 * 0 to 2 end a list load: 0 appends adList to adItems, while 1 and 2 show failure toasts. Codes 3
 * and 4 show dialogs, 5 to 7 settle the banner pager, 8 and 9 drive the notice strip, and 999
 * moves the pager. Senders must fill the activity fields before posting, because only code 999
 * reads data from the message itself.
 */
package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.Random;

import unnamed.BannerPagerAdapter;
import unnamed.HomeListAdapter;
import unnamed.Slogan;
import unnamed.UserInfo;

class HomeActivity2MessageHandler extends Handler {
	final HomeActivity2 activity;

	HomeActivity2MessageHandler(final HomeActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			activity.dismissLoadingDialog();
			// A loadedCount of 1 means the first page, so a new HomeListAdapter is built over
			// adItems. Later pages only notify the existing adapter. Both branches append, so
			// adItems keeps growing across pages.
			if (activity.loadedCount == 1) {
				for (int i = 0; i < activity.adList.size(); i++) {
					UserInfo pp = activity.adList.get(i);
					activity.adItems.add(pp);
				}
				activity.adapter = new HomeListAdapter(activity, activity.adItems, "home", activity.homeListView);
				activity.homeListView.setAdapter(activity.adapter);
			} else {
				for (int i = 0; i < activity.adList.size(); i++) {
					UserInfo pp = activity.adList.get(i);
					activity.adItems.add(pp);
				}
				// With no adapter yet, the break skips stopRefresh and stopLoadMore, so the list's
				// indicators keep running.
				if (activity.adapter == null) {
					break;
				}
				activity.adapter.notifyDataSetChanged();
			}
			activity.homeListView.stopRefresh();
			activity.homeListView.stopLoadMore();
			break;
		case 1:
			activity.dismissLoadingDialog();
			activity.homeListView.stopRefresh();
			activity.homeListView.stopLoadMore();
			// rollText holds the text shown in the toast.
			NewToast.makeText(activity, R.drawable.fail, activity.rollText, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.dismissLoadingDialog();
			activity.homeListView.stopRefresh();
			activity.homeListView.stopLoadMore();
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// The blocking loading dialog appears only while loadedCount is 0, so paging loads run
			// without it.
			if (activity.loadedCount == 0) {
				activity.showLoadingDialog();
			}
			break;
		case 4:
			activity.showWaitDialog();
			break;
		case 5:
			activity.dismissWaitDialog();
			activity.galleryPager.setVisibility(View.GONE);
			break;
		case 6:
			activity.dismissWaitDialog();
			activity.galleryPager.setVisibility(View.GONE);
			break;
		case 7:
			activity.dismissWaitDialog();
			if (activity.recommendList != null) {
				activity.galleryPager.setVisibility(View.VISIBLE);
				BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(activity, activity.recommendList, "1");
				activity.galleryPager.setAdapter(bannerAdapter);
				activity.startGalleryTimer();
			}
			break;
		case 8:
			if (activity.isRoll != null && activity.isRoll.equals("1")) {
				// With isRoll "1" and an empty galleryItems, the method returns rather than
				// breaking, which leaves adLayout's visibility unchanged.
				if (activity.galleryItems.size() == 0) {
					return;
				}
				activity.adLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 9:
			if (activity.galleryItems.size() == 0) {
				return;
			}
			Random rand = new Random();
			// Picks an index in [0, size); for example, 3 slogans give 0, 1 or 2. The empty check
			// above keeps nextInt from receiving 0, which throws.
			int randNum = rand.nextInt(activity.galleryItems.size());
			Slogan slogan = activity.galleryItems.get(randNum);
			activity.adText.setText(Html.fromHtml(slogan.getContent()).toString());
			activity.adLayout.setOnClickListener(new NoticeRouteClickListener(this, slogan));
			break;
		case 999:
			// msg.obj must be an Integer page index, otherwise the cast throws.
			activity.galleryPager.setCurrentItem((Integer) msg.obj);
			break;
		}
	}

}
