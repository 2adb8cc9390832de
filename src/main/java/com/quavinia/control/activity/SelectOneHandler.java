/*
 * Runs UI steps for NewSelectOneActivity from message codes: the loading view, failure toasts,
 * drawing cards with a random tip, saving a chat record from a greeting result, and counting down
 * the remaining cards. Code 1 sends the user to LoginActvity, and code 7 leaves for
 * MainLoveActivity once remainingCount reaches zero. The toast texts for codes 1 and 10 come from
 * spareText1 and spareText2, which must be set before those codes are sent.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.base.MainLoveActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GreetResult;

class SelectOneHandler extends Handler {

    final NewSelectOneActivity activity;

    SelectOneHandler(NewSelectOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 4 and 5 have no case and are ignored.
        switch (msg.what) {
            case 0:
                activity.showLoading();
                break;
            case 1:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, activity.spareText1, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, LoginActvity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 2:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, "获取数据失败，稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.hideLoading();
                activity.showCards(activity.remainingCount);
                activity.showRandomTip();
                break;
            case 6:
                // obj must be a GreetResult or null; a null result skips the whole case.
                GreetResult result = (GreetResult) msg.obj;

                if (result != null) {
                    // Only type "3" checks the local cache under /sdcard/.cacheyy before saving
                    // the record.
                    if (result.getType().equals("3")) {
                        // The file name is FileNameUtil's name for the face URL plus the URL's
                        // extension from its last dot, e.g. ".jpg" for a URL ending in b.jpg; the
                        // URL must contain a dot, since lastIndexOf returns -1 otherwise and
                        // substring(-1) throws.
                        String hashName = FileNameUtil.getFileName(result.getFaceUrl()) +
                                result.getFaceUrl().substring(result.getFaceUrl().lastIndexOf("."));
                        File cached = new File("/sdcard/.cacheyy/" + hashName);
                        // File.length() is 0 for a missing file as well as an empty one, so either
                        // case triggers loadProfile.
                        if (cached == null || cached.length() == 0) {
                            activity.loadProfile(result.getFaceUrl());
                        }
                    }

                    // The record takes the activity's faceUrl, chosenId and userUuid, the result's
                    // message id, type and face URL, and the current time from CommonUtils.
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSourcePath(activity.faceUrl);
                    chatMessage.setReadFlag(result.getMessageId());
                    chatMessage.setSenderUuid(result.getType());
                    chatMessage.setReceiverUuid(result.getFaceUrl());
                    chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
                    chatMessage.setZdWord("");
                    chatMessage.setHighlightType("1");
                    chatMessage.setHighlightUrl(activity.chosenId);
                    chatMessage.setZdType(activity.userUuid);
                    chatMessage.setContent("");
                    activity.viewHelper.saveChat(chatMessage);
                }
                break;
            case 7:
                // The count drops before the zero check, so arriving here with 1 left leaves the
                // screen.
                activity.remainingCount--;

                // countdownTimer may be null and is checked; anim is cancelled without a check, so
                // it must be set by then.
                if (activity.countdownTimer != null) {
                    activity.countdownTimer.cancel();
                }

                activity.anim.cancel();

                if (activity.remainingCount == 0) {
                    // Both branches start MainLoveActivity with an empty from and finish;
                    // fromSource must not be null, since equals is called on it.
                    if (activity.fromSource.equals("login")) {
                        Intent intent2 = new Intent(activity, MainLoveActivity.class);
                        intent2.putExtra("from", "");
                        activity.startActivity(intent2);
                        activity.finish();
                    } else {
                        Intent intent3 = new Intent(activity, MainLoveActivity.class);
                        intent3.putExtra("from", "");
                        activity.startActivity(intent3);
                        activity.finish();
                    }
                } else {
                    // Otherwise a new tip is shown and the cards are redrawn with the lowered
                    // count, e.g. 3 becomes 2.
                    activity.showRandomTip();

                    activity.showCards(activity.remainingCount);
                }
                break;
            case 8:
                // Code 8 only hides the loading view; code 9 adds a fixed failure toast.
                activity.hideLoading();
                break;
            case 9:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, "编辑昵称失败，稍后基本资料设置中重试", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                activity.hideLoading();
                NewToast.makeTextWithIcon(activity, R.drawable.fail, activity.spareText2, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
