/*
 * Handles, on the looper of the thread that created it, the integer codes posted by
 * HomeActivity3's callbacks and timer tasks, turning them into UI changes. Codes 0 to 3 drive the
 * paged list, 4 to 7 the banner pager, 8 and 9 the notice strip, 13 to 17 the gift flow and its
 * progress, 18 the flIcon and 999 the pager page. Callbacks set fields on the activity before they
 * post, so most cases read homeList, bannerList or categoryList from the activity; only 13, 18 and
 * 999 take data from msg.obj.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.HongniangActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.util.HashMap;
import java.util.Random;

import unnamed.BannerPagerAdapter;
import unnamed.CommentInfo;
import unnamed.ProductListAdapter;
import unnamed.Slogan;
import unnamed.UserInfo;

class MainMessageHandler extends Handler {

    final HomeActivity3 activity;

    MainMessageHandler(HomeActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.hideLoading();
                // first page: build a new adapter, later pages: append
                if (activity.itemCount == 1) {
                    // The first page is copied into pendingList, and a fresh ProductListAdapter is
                    // built over it with an empty status map.
                    for (int index = 0; index < activity.homeList
                            .size(); index++) {
                        UserInfo bean = activity.homeList
                                .get(index);
                        activity.pendingList.add(bean);
                    }
                    HashMap<Integer, String> status = new HashMap<>();
                    activity.helper = new ProductListAdapter(activity,
                            activity.pendingList, status);
                    activity.homeListView
                            .setAdapter(activity.helper);
                } else {
                    for (int index = 0; index < activity.homeList
                            .size(); index++) {
                        activity.pendingList
                                .add(activity.homeList.get(index));
                    }
                    // With no adapter there is nothing to notify, and this break leaves the case
                    // before the two stop calls below.
                    if (activity.helper == null) {
                        break;
                    }
                    activity.helper.notifyDataSetChanged();
                }
                // Both stop calls run after either branch, so the pull header and the load-more
                // footer both end, whichever gesture started the load.
                activity.homeListView.stopRefresh();
                activity.homeListView.stopLoadMore();
                break;
            case 1:
                activity.hideLoading();
                activity.homeListView.stopRefresh();
                activity.homeListView.stopLoadMore();
                // Case 1 ends both gestures like case 0 but leaves the list alone, and it shows
                // activity.extraText in a failure toast.
                NewToast.makeText(activity, R.drawable.fail, activity.extraText, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.hideLoading();
                activity.homeListView.stopRefresh();
                activity.homeListView.stopLoadMore();
                // Case 2 differs from case 1 only in its fixed failure text.
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // The loading view appears only while itemCount is 0, which
                // MainListRefreshListener sets on each refresh.
                if (activity.itemCount == 0) {
                    activity.showLoading();
                }
                break;
            case 4:
                activity.showProgress();
                break;
            case 5:
                activity.hideProgress();
                // Cases 5 and 6, failure and rejection of the banner request, both hide the pager.
                activity.galleryPager.setVisibility(View.GONE);
                break;
            case 6:
                activity.hideProgress();
                activity.galleryPager.setVisibility(View.GONE);
                break;
            case 7:
                activity.hideProgress();
                // Each code 7 builds a new BannerPagerAdapter. startLoopTimer then moves the pages
                // through case 999. A null bannerList leaves the pager as it was.
                if (activity.bannerList != null) {
                    activity.galleryPager.setVisibility(View.VISIBLE);
                    BannerPagerAdapter adapter = new BannerPagerAdapter(activity, activity.bannerList, "1");
                    activity.galleryPager.setAdapter(adapter);
                    activity.startLoopTimer();
                }
                break;
            case 8:
                // The strip is shown only when rollEnabled is "1" and categoryList has items. This
                // case never hides it; ClearPanelsClickListener does that.
                if (activity.rollEnabled != null && activity.rollEnabled.equals("1") && activity.categoryList.size() != 0) {
                    activity.adContainer
                            .setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                // show a randomly picked notice
                if (activity.categoryList.size() != 0) {
                    // nextInt(size) gives 0 to size-1, so with four notices it returns 0 to 3. The
                    // guard above keeps it from being called with 0, which would throw.
                    Random r = new Random();
                    int randomInt = r.nextInt(activity.categoryList.size());
                    final Slogan item = activity.categoryList.get(randomInt);
                    // The content is parsed as HTML and reduced to plain text. The click listener
                    // is replaced on each tick, so a tap routes by the notice now on screen.
                    activity.adText.setText(Html.fromHtml(item.getContent()).toString());
                    activity.adContainer.setOnClickListener(new MsgRouteClickListener(this, item));
                }
                break;
            case 13:
                // A non-empty alertmsg opens the gift dialog, where ConfirmClickListener checks
                // pendingRefresh later. An empty one skips the dialog and checks the flag here at
                // once.
                if (!TextUtils.isEmpty((String) msg.obj)) {
                    activity.showGiftDialog((String) msg.obj);
                } else {
                    if (activity.pendingRefresh) {
                        Intent intent = new Intent(activity, HongniangActivity.class);
                        activity.startActivity(intent);
                    }
                }
                break;
            case 14:
                activity.showProgress();
                break;
            case 15:
                activity.hideProgress();
                break;
            case 16:
                activity.hideProgress();
                break;
            case 17:
                activity.hideProgress();
                // Only 17, a reply with rstcode "1", adds a toast; 15 and 16 just end the progress
                // that 14 started.
                NewToast.makeText(activity, R.drawable.suc, "领取成功", Toast.LENGTH_SHORT).show();
                break;
            case 18:
                CommentInfo bean1 = (CommentInfo) msg.obj;
                // The image and the click listener are set only for a non-null bean with a
                // non-empty comment id, which loadImage uses as the image source.
                if (bean1 != null && !TextUtils.isEmpty(bean1.getCommentId())) {
                    activity.loadImage(activity.flIcon, bean1.getCommentId());
                    activity.flIcon.setOnClickListener(new HdBannerClickListener(this, bean1));
                }
                break;
            case 999:
                // msg.obj must be an Integer page index, such as PagerRotateTask sends.
                activity.galleryPager.setCurrentItem((Integer) msg.obj);
                break;
        }
    }
}
