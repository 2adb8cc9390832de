/*
 * Turns message codes from SquareActivity's request callbacks into UI changes on this handler's
 * looper thread. Each section has a start code that shows its loading dialog and a success code
 * that dismisses the dialog and binds data the callback already stored on the activity. Each
 * section also has two failure codes that dismiss the dialog and show a toast. The sections are
 * discover (0 to 3), today star (4 to 7), liking (8 to 11), greeting (12 to 15) and love show (17
 * to 20). Callbacks must write fields such as bannerList, itemList, extraString1 and extraString4
 * before sending, because this handler reads them when the message arrives. Code 16 and any
 * unlisted code fall to the default and do nothing.
 */
package com.quavinia.control.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.LoveItem;

class SquareHandler extends Handler {
    final SquareActivity activity;

    SquareHandler(SquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                // 发现内容获取成功
                activity.dismissFirstDialog();
                // A success with a null or empty userList still dismisses the dialog but skips
                // bindUsers, so the previous content stays on screen.
                if (activity.userList == null || activity.userList.size() == 0)
                    break;
                activity.bindUsers();
                break;
            case 1:
                // 发现内容获取失败
                activity.dismissFirstDialog();
                // extraString1 is also read by cases 9 and 13, so the toast shows whatever text
                // the last writer stored there.
                NewToast.makeText(activity, R.drawable.fail, activity.extraString1, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.dismissFirstDialog();
                NewToast.makeText(activity, R.drawable.fail, "获取强烈推荐数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // 发现内容开始加载数据
                activity.showFirstDialog();
                break;
            case 4:
                // 今日明星数据获取成功
                activity.dismissSecondDialog();
                // Same rule as case 0: with no banners, the dialog closes and nothing is bound.
                if ((activity.bannerList == null) || (activity.bannerList.size() == 0)) {
                    break;
                }
                activity.bindBanner();
                break;
            case 5:
                // 今日明星数据获取失败
                activity.dismissSecondDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.extraString3, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                // 今日明星数据获取失败
                activity.dismissSecondDialog();
                NewToast.makeText(activity, R.drawable.fail, "获取今日明星数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                // 今日明星开始加载数据
                activity.showSecondDialog();
                break;
            case 8:
                // 心动成功
                activity.dismissThirdDialog();
                // An extraString4 equal to "1" marks the first slot as liked. Any other value,
                // null included, marks the second slot.
                if ("1".equals(activity.extraString4))
                    activity.likeStatus1 = "1";
                else
                    activity.likeStatus2 = "1";
                break;
            case 9:
                // 心动失败
                activity.dismissThirdDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.extraString1, Toast.LENGTH_SHORT).show();
                break;
            case 10:
                // 心动失败
                activity.dismissThirdDialog();
                NewToast.makeText(activity, R.drawable.fail, "心动失败", Toast.LENGTH_SHORT).show();
                break;
            case 11:
                // 心动开始加载数据
                activity.showThirdDialog();
                break;
            case 12:
                // 打招呼成功
                activity.dismissFourthDialog();
                // Same slot rule as case 8. A "1" sets talkStatus1 and switches squareTalk's icon,
                // and anything else does the same for talkStatus2 and squareTalk1.
                if ("1".equals(activity.extraString4)) {
                    activity.talkStatus1 = "1";
                    activity.squareTalk.setImageResource(R.drawable.talked);
                } else {
                    activity.talkStatus2 = "1";
                    activity.squareTalk1.setImageResource(R.drawable.talked);
                }
                break;
            case 13:
                // 打招呼失败
                activity.dismissFourthDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.extraString1, Toast.LENGTH_SHORT).show();
                break;
            case 14:
                // 打招呼失败
                activity.dismissFourthDialog();
                NewToast.makeText(activity, R.drawable.fail, "打招呼失败", Toast.LENGTH_SHORT).show();
                break;
            case 15:
                // 打招呼开始加载数据
                activity.showFourthDialog();
                break;
            case 17:
                // 恋爱秀数据获取成功
                activity.dismissFifthDialog();

                // Only the first LoveItem is shown. Its two image URLs go to loveIv1 and loveIv2
                // through loadImage, and its six texts go to loveTv1 through loveTv6.
                if (activity.itemList == null || activity.itemList.size() == 0) {
                    break;
                }
                LoveItem item = activity.itemList.get(0);
                activity.loadImage(activity.loveIv1, item.getImageUrl1());
                activity.loadImage(activity.loveIv2, item.getImageUrl2());
                activity.loveTv1.setText(item.getText1());
                activity.loveTv2.setText(item.getText2());
                activity.loveTv3.setText(item.getText3());
                activity.loveTv4.setText(item.getText4());
                activity.loveTv5.setText(item.getText5());
                activity.loveTv6.setText(item.getText6());
                break;
            case 18:
                // 恋爱秀数据获取失败
                activity.dismissFifthDialog();
                NewToast.makeText(activity, R.drawable.fail, "获取恋爱秀数据失败，稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 19:
                // 恋爱秀数据获取失败
                activity.dismissFifthDialog();
                NewToast.makeText(activity, R.drawable.fail, "获取恋爱秀数据失败，稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 20:
                // 恋爱秀开始加载数据
                activity.showFifthDialog();
                break;
            default:
                break;
        }
    }
}
