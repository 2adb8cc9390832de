/*
 * Applies HomeActivity1's request results on the handler's thread. Callbacks store data in the
 * activity's fields and then send a code here. Each case reads those fields, toggles the progress
 * views and shows toasts. Error texts come from regionCode or extraValue, which the sender fills
 * before sending.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.AccountActivity;
import com.quavinia.control.activity.PostPicActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.activity.SincerityConfirmActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.Random;

import unnamed.BannerPagerAdapter;
import unnamed.CommentInfo;
import unnamed.HomeListAdapter;
import unnamed.Slogan;

/**
 * Runs the callback and timer messages of HomeActivity1: 0 to 3 the user list, 4 to 7 the
 * banner, 8 and 9 the rolling notice, 10 to 13 the service message, 14 to 17 the coin gift, 18
 * the floating icon, 19 to 21 the cards, 22 to 24 and 70 to 100 the greeting, 999 the banner page.
 */
class HomeHandler extends Handler {
	final HomeActivity1 activity;

	HomeHandler(HomeActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			activity.hideLoading();
			// Appends the page just fetched. When loadCount is 1 the adapter is built once over
			// loadedItems; later pages only notify it.
			activity.loadedItems.addAll(activity.pageItems);
			if (activity.loadCount == 1) {
				activity.sessionManager = new HomeListAdapter(activity, activity.loadedItems, "home",
						activity.homeListView);
				activity.homeListView.setAdapter(activity.sessionManager);
			} else if (activity.sessionManager != null) {
				activity.sessionManager.notifyDataSetChanged();
			}
			// Both list indicators are stopped, whichever of refresh or load-more started the
			// request.
			activity.homeListView.stopRefresh();
			activity.homeListView.stopLoadMore();
			break;
		case 1:
			activity.hideLoading();
			activity.homeListView.stopRefresh();
			activity.homeListView.stopLoadMore();
			// regionCode carries the server's refusal text here and in cases 20 and 23.
			NewToast.makeText(activity, R.drawable.fail, activity.regionCode, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			activity.hideLoading();
			activity.homeListView.stopRefresh();
			activity.homeListView.stopLoadMore();
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			// The full loading dialog only covers the first load, while loadCount is still 0.
			if (activity.loadCount == 0) {
				activity.showLoading();
			}
			break;
		case 4:
			activity.showProgress();
			break;
		case 5:
		case 6:
			activity.hideProgress();
			// With no banner, both the pager and its close view are hidden.
			activity.galleryPager.setVisibility(View.GONE);
			activity.closeNoticeView.setVisibility(View.GONE);
			break;
		case 7:
			activity.hideProgress();
			if (activity.bannerItems != null && activity.bannerItems.size() > 0) {
				activity.galleryPager.setVisibility(View.VISIBLE);
				activity.galleryPager.setAdapter(new BannerPagerAdapter(activity, activity.bannerItems, "1"));
				activity.startBannerTimer();
			} else {
				activity.galleryPager.setVisibility(View.GONE);
				activity.closeNoticeView.setVisibility(View.GONE);
			}
			// Checked after the banner in both branches. Only "1" and "0" together open the bind
			// dialog, and a null field never matches because the literals call equals.
			if ("1".equals(activity.pendingNickname) && "0".equals(activity.pendingAvatar)) {
				activity.showBindDialog();
			}
			break;
		case 8:
			// The notice shows only when rolling is "1" and there are notices to rotate.
			if ("1".equals(activity.rollEnabled) && activity.extraItems.size() > 0) {
				activity.noticeLayout.setVisibility(View.VISIBLE);
			}
			break;
		case 9:
			// Returns early on an empty list, because nextInt(0) would throw
			// IllegalArgumentException.
			if (activity.extraItems.size() == 0) {
				return;
			}
			Slogan slogan = activity.extraItems.get(new Random().nextInt(activity.extraItems.size()));
			// Html.fromHtml(...).toString() keeps only the text and drops tags and styling.
			activity.noticeText.setText(Html.fromHtml(slogan.getContent()).toString());
			// A new listener on each tick ties the click to the slogan now on screen.
			activity.noticeLayout.setOnClickListener(new ListingItemClickListener(this, slogan));
			break;
		case 13:
			// msg.obj holds the gift text; a null or empty text shows no dialog.
			if (!TextUtils.isEmpty((String) msg.obj)) {
				activity.showLoginGiftDialog((String) msg.obj);
			}
			break;
		case 14:
			activity.showProgress();
			break;
		case 15:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "领取失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 16:
			activity.hideProgress();
			break;
		case 17:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.suc, "领取成功", Toast.LENGTH_SHORT).show();
			break;
		case 18:
			CommentInfo icon = (CommentInfo) msg.obj;
			// The icon's commentId is used as the image address. An empty one leaves the floating
			// icon untouched.
			if (!TextUtils.isEmpty(icon.getCommentId())) {
				activity.floatImage.setVisibility(View.VISIBLE);
				activity.loadImage(activity.floatImage, icon.getCommentId());
				activity.floatImage.setOnClickListener(new HdEntryClickListener(this, icon));
			}
			break;
		case 19:
			activity.refreshHome();
			break;
		case 20:
			NewToast.makeText(activity, R.drawable.fail, activity.regionCode, Toast.LENGTH_SHORT).show();
			break;
		case 21:
			NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 22:
			activity.hideProgress();
			// After a greeting the button shows the greeted image and is disabled, so the greeting
			// cannot be sent again.
			activity.pendingImage.setImageResource(R.drawable.ydzh);
			activity.pendingImage.setEnabled(false);
			NewToast.makeText(activity, R.drawable.suc, "打招呼成功", Toast.LENGTH_SHORT).show();
			break;
		case 23:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.regionCode, Toast.LENGTH_SHORT).show();
			break;
		case 24:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, "打招呼失败，请稍后重试", Toast.LENGTH_SHORT).show();
			break;
		case 70:
			// Cases 70 to 100 show extraValue in a long toast, then open a screen with a fixed
			// "from" extra: PostPicActivity with "", SincerityConfirmActivity with none,
			// PowerActivity with "105" and AccountActivity with "9".
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValue, Toast.LENGTH_LONG).show();
			Intent pic = new Intent(activity, PostPicActivity.class);
			pic.putExtra("from", "");
			activity.startActivity(pic);
			break;
		case 80:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValue, Toast.LENGTH_LONG).show();
			activity.startActivity(new Intent(activity, SincerityConfirmActivity.class));
			break;
		case 90:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValue, Toast.LENGTH_LONG).show();
			Intent power = new Intent(activity, PowerActivity.class);
			power.putExtra("from", "105");
			activity.startActivity(power);
			break;
		case 100:
			activity.hideProgress();
			NewToast.makeText(activity, R.drawable.fail, activity.extraValue, Toast.LENGTH_LONG).show();
			Intent upgrade = new Intent(activity, AccountActivity.class);
			upgrade.putExtra("from", "9");
			activity.startActivity(upgrade);
			break;
		case 999:
			// msg.obj must be an Integer page index; it is unboxed for setCurrentItem.
			activity.galleryPager.setCurrentItem((Integer) msg.obj);
			break;
		}
	}
}
