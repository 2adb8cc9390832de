/*
 * Turns message codes into UI changes on AdlyActivity. Codes 0, 2, 4 and 6 hide the loading
 * indicator and show a result toast, 1 only hides it, and 3 shows it. Code 5 chooses which layout
 * is visible, 7 is a recording timer tick, and 8 ends audio playback. Each case reads fields that
 * were set on the activity before the message was sent, such as audioUrl, tempFilePath,
 * recordSeconds and extraText.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class AdlyHandler extends Handler {
    final AdlyActivity activity;

    AdlyHandler(AdlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.suc, "保存成功", Toast.LENGTH_SHORT).show();
                break;

            case 1:
                activity.hideLoading();
                break;

            case 2:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "保存失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                activity.showLoading();
                break;

            case 4:
                activity.hideLoading();
                // The toast text is whatever string the activity holds in tempFilePath, shown with
                // the failure icon.
                NewToast.makeText(activity, R.drawable.fail, activity.tempFilePath, Toast.LENGTH_SHORT).show();
                break;

            case 5:
                activity.hideLoading();
                // 展示相应地页面
                if (TextUtils.isEmpty(activity.audioUrl)) {
                    activity.bottomLayout.setVisibility(View.GONE);
                    activity.touchLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.bottomLayout.setVisibility(View.VISIBLE);
                    activity.touchLayout.setVisibility(View.GONE);
                }
                break;

            case 6:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "获取信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            case 7:
                // Each tick shows recordSeconds as a time, padding single digits: 7 gives "00:07"
                // and 10 gives "00:10". Once the count passes 10, for example at 11, recording is
                // shut down instead and the text keeps its last value.
                if (activity.recordSeconds <= 10) {
                    if (activity.recordSeconds >= 0 && activity.recordSeconds <= 9) {
                        activity.timeText.setText("00:0" + activity.recordSeconds);
                    } else {
                        activity.timeText.setText("00:" + activity.recordSeconds);
                    }
                } else {
                    // 停止计时
                    activity.recordTimer.cancel();
                    // 停止定时器
                    if (activity.blinkTimer != null) {
                        activity.blinkTimer.cancel();
                    }
                    // 停止录音器
                    if (activity.recorder != null) {
                        // The recorder is stopped, reset and released in that order and then set
                        // to null, so later null checks skip it rather than reaching a released
                        // instance.
                        activity.recorder.stop();
                        activity.recorder.reset();
                        activity.recorder.release();
                        activity.recorder = null;
                    }
                    Toast.makeText(activity, "最长录音时间为10秒", Toast.LENGTH_SHORT).show();
                }
                break;

            case 8:
                // When extraText equals "1", the stop icon is shown and the play icon hidden. Any
                // other value hides listenButtonAlt and shows listenButton.
                if (activity.extraText.equals("1")) {
                    activity.stopIcon.setVisibility(View.VISIBLE);
                    activity.playIcon.setVisibility(View.GONE);
                } else {
                    activity.listenButtonAlt.setVisibility(View.GONE);
                    activity.listenButton.setVisibility(View.VISIBLE);
                }
                // 取消播放声音计时
                activity.playTimer.cancel();
                break;
        }
    }
}
