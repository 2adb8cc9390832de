/*
 * Applies question request results to HongniangQuestionActivity on the handler's thread: 3 shows
 * progress, 0 advances to the next question, 1 and 2 show failure toasts, and 4 shows a success
 * toast and closes the activity.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class QuestionMessageHandler extends Handler {

    final HongniangQuestionActivity activity;

    QuestionMessageHandler(HongniangQuestionActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.hideProgress();
                // The counter is incremented before showQuestion, so with currentQuestion at 2 the
                // activity moves on to question 3.
                activity.currentQuestion++;
                activity.showQuestion(activity.currentQuestion);
                break;
            case 1:
                activity.hideProgress();
                NewToast.makeText(
                        activity,
                        R.drawable.fail,
                        "获取数据失败，请稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;
            // Case 2 shows extraText, which QuestionRequestCallback fills from rsttext or a fixed
            // fallback just before posting.
            case 2:
                activity.hideProgress();
                NewToast.makeText(
                        activity,
                        R.drawable.fail,
                        activity.extraText,
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showProgress();
                break;
            case 4:
                activity.hideProgress();
                NewToast.makeText(
                        activity,
                        R.drawable.suc,
                        "设置成功",
                        Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            default:
                break;
        }
    }
}
