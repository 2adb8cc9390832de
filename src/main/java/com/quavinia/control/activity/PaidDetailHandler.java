/*
 * Applies UI changes for the paid-detail screen on the handler's thread. Codes 0–3 come from
 * PaidDetailDataCallback and codes 0 and 4–6 from PaidDetailRankCallback. The callbacks first
 * write tag, userInfo or label on the activity, and the matching case here reads them. Cases that
 * end a bid request also make commitText clickable again.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class PaidDetailHandler extends Handler {
    final PaidDetailActivity activity;

    PaidDetailHandler(PaidDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {

            case 0:
                activity.showProgress();
                break;
            case 1:
                activity.dismissProgress();
                NewToast.makeText(
                        activity, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            // tag holds the server's error text or the fallback set by PaidDetailDataCallback.
            case 2:
                activity.dismissProgress();
                NewToast.makeText(activity, R.drawable.fail,
                        activity.tag, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.dismissProgress();
                if (activity.userInfo != null) {

                    // balance is updated only when the string is non-empty; a non-numeric value
                    // makes Integer.valueOf throw.
                    if (!TextUtils.isEmpty(activity.userInfo.getBalance())) {
                        activity.balance = Integer.valueOf(activity.userInfo
                                .getBalance());
                    }

                    activity.paidListText.setText(activity.userInfo.getListText());
                    activity.paidMineText.setText(activity.userInfo.getBalance());
                    // Status "1" shows decLayout2 and hides decLayout1. Any other value, including
                    // an empty one, shows decLayout1 instead.
                    if (!TextUtils.isEmpty(activity.userInfo.getStatus())
                            && activity.userInfo.getStatus().equals("1")) {
                        activity.decLayout2.setVisibility(View.VISIBLE);
                        activity.decLayout1.setVisibility(View.GONE);
                    } else {

                        activity.decLayout1.setVisibility(View.VISIBLE);
                        activity.decLayout2.setVisibility(View.GONE);
                    }

                }
                break;
            case 4:
                activity.dismissProgress();
                // label holds the myrank value stored by PaidDetailRankCallback just before it
                // sent code 4.
                activity.showWinDialog(activity.label);
                activity.commitText.setClickable(true);
                // The displayed balance is reduced locally rather than reloaded; for example, a
                // balance of 100 with amount 20 shows "80".
                activity.balance = activity.balance
                        - activity.amount;
                activity.paidMineText.setText(activity.balance
                        + "");
                break;
            case 5:
                activity.dismissProgress();
                NewToast.makeText(activity,
                        R.drawable.fail, activity.tag, Toast.LENGTH_SHORT).show();
                // Re-enabling commitText lets the user try the bid again after the server rejected
                // it.
                activity.commitText.setClickable(true);
                break;
            case 6:
                activity.dismissProgress();
                NewToast.makeText(
                        activity, R.drawable.fail, "竞价失败，请稍后重试", Toast.LENGTH_SHORT).show();
                activity.commitText.setClickable(true);
                break;

            default:
                break;
        }
    }

}
