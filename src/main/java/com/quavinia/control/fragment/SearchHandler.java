/*
 * Runs SearchActivity's UI updates for the message codes posted by its callbacks, listeners and
 * tasks. Codes 1 to 4 drive the wait dialog and error toasts, 7 to 10 the result list and its
 * loading dialog, 12 to 15 the banner pager, and 16 to 18 the sliding filter panel and its arrow.
 * Codes with no case, such as 11, are ignored.
 */
package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.BannerPagerAdapter;
import unnamed.CommonUtils;
import unnamed.SearchAdapter;

class SearchHandler extends Handler {

    private final SearchActivity activity;

    SearchHandler(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){

            //关闭Loading弹窗
            case 1:
                activity.dismissWaitDialog();
                break;

            case 2:
                // Case 2 shows extraTextTwo, which must be set before the message is sent; case 3
                // uses a fixed failure text instead.
                activity.dismissWaitDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.extraTextTwo, Toast.LENGTH_SHORT).show();
                break;

            //错误提示
            case 3:
                activity.dismissWaitDialog();
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 4:
                activity.showWaitDialog();
                break;

            case 7:
                activity.dismissLoadingDialog();
                // SearchListCallback raises loadOffset before posting 7, so 1 means the first page
                // after a refresh: a fresh adapter is built over listItems, while later pages
                // append and only notify the existing adapter.
                if(activity.loadOffset == 1){
                    for(int i = 0; i < activity.searchItems.size(); i++){
                        activity.listItems.add(activity.searchItems.get(i));
                    }
                    activity.adapter = new SearchAdapter(activity, activity.listItems);
                    activity.listView.setAdapter(activity.adapter);
                }else{
                    for(int i = 0; i < activity.searchItems.size(); i++){
                        activity.listItems.add(activity.searchItems.get(i));
                    }
                    if(activity.adapter != null){
                        activity.adapter.notifyDataSetChanged();
                    }else{
                        return;
                    }
                }
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                break;

            case 8:
                activity.dismissLoadingDialog();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                NewToast.makeText(activity, R.drawable.fail, activity.extraTextOne, Toast.LENGTH_SHORT).show();
                break;

            case 9:
                activity.dismissLoadingDialog();
                activity.listView.stopRefresh();
                activity.listView.stopLoadMore();
                NewToast.makeText(activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 10:
                // The loading dialog is shown only for the first request after a refresh, when
                // loadOffset is still 0; later pages show none.
                if(activity.loadOffset == 0){
                    activity.showLoadingDialog();
                }
                break;

            case 12:
                activity.galleryPager.setVisibility(View.GONE);
                break;

            case 13:
                activity.galleryPager.setVisibility(View.GONE);
                break;

            case 14:
                // SearchVipCallback stores filterItems just before posting 14; the banner adapter
                // gets the "2" argument, and the rotation timer starts only once the pager has an
                // adapter.
                if(activity.filterItems != null){
                    activity.galleryPager.setVisibility(View.VISIBLE);
                    BannerPagerAdapter adapter = new BannerPagerAdapter(activity, activity.filterItems, "2");
                    activity.galleryPager.setAdapter(adapter);
                    activity.startTimer();
                }
                break;

            case 15:
                // msg.obj must be an Integer page index, as SearchBannerRotateTask posts it;
                // anything else fails the cast.
                activity.galleryPager.setCurrentItem((Integer)msg.obj);
                break;

            case 16:
                //当前已经是加载状态，更换成卷起状态
                activity.hasLoaded = false;
                // hasLoaded is flipped before the slide starts; SearchSlideAnimRunnable reads it
                // to choose whether totalCount grows or shrinks.
                activity.startLoadTask(activity.chooseLayout, 36, 600);
                //箭头换成向下
                activity.arrowImage.setImageResource(R.drawable.sl_arrow_d);
                break;

            case 17:
                //标记为已加载
                activity.hasLoaded = true;
                activity.startLoadTask(activity.chooseLayout, 36, 600);
                //箭头换成向上
                activity.arrowImage.setImageResource(R.drawable.sl_arrow_u);
                break;

            case 18:
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) activity.chooseLayout.getLayoutParams();
                // Message 18 comes from SearchSlideAnimRunnable on each step; a totalCount of 600
                // or more lets the panel wrap its content, otherwise totalCount is used as a
                // height in dp, so 300 becomes dpToPx(300).
                if (activity.totalCount >= 600) {
                    params1.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                } else {
                    params1.height = CommonUtils.dpToPx(activity, activity.totalCount);
                }
                params1.width = LinearLayout.LayoutParams.MATCH_PARENT;
                activity.chooseLayout.setLayoutParams(params1);
                break;
        }
    }
}
