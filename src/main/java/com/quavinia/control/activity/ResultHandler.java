/*
 * Dispatches UI work for YFActivity1, fed by ProfileCallback and GreetCallback2, which share code
 * 2 for loading. Codes 0, 1 and 3 end a profile load with an error toast, a redirect, or by
 * filling the avatar, name, age and stage. Codes 4, 5 and 6 end a greeting, and 70, 80, 90 and 100
 * show tempText and then open another screen. A successful greeting is saved to local chat storage
 * and counted per uuid in the "mylove" preferences, and that count decides between a greeting
 * prompt and closing the screen.
 */
package com.quavinia.control.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

import unnamed.ChatMessage;
import unnamed.CommonUtils;
import unnamed.FileNameUtil;
import unnamed.GreetResult;
import unnamed.Order;

class ResultHandler extends Handler {
    final YFActivity1 activity;

    ResultHandler(YFActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                activity.hideLoading();
                // For rstcode "-2" the user is sent to AccountActivity with from "14" and this
                // screen is finished; the toast below is shown in either case.
                if (((String) message.obj).equals("-2")) {
                    Intent intent = new Intent(activity, AccountActivity.class);
                    intent.putExtra("from", "14");
                    activity.startActivity(intent);
                    activity.finish();
                }
                Toast.makeText(activity, activity.resultText, Toast.LENGTH_SHORT).show();
                break;
            case 1:
                activity.hideLoading();
                Toast.makeText(activity, "获取特权数据失败", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                activity.showLoading();
                break;
            case 3:
                activity.hideLoading();
                Order userInfo = (Order) message.obj;
                if (userInfo != null) {
                    activity.loadImage(activity.avatarImage, userInfo.getAvatarUrl());
                    activity.decText.setText(userInfo.getNickname() + "  " + userInfo.getAge() + "岁");
                    // An empty stage counts as 0; otherwise it must parse as an int, e.g. "3"
                    // gives showStage(3).
                    if (TextUtils.isEmpty(userInfo.getStage())) {
                        activity.showStage(0);
                    } else {
                        activity.showStage(Integer.valueOf(userInfo.getStage()));
                    }
                }
                break;
            case 4:
                activity.hideLoading();
                Toast.makeText(activity, "打招呼成功", Toast.LENGTH_SHORT).show();
                GreetResult greetResult = (GreetResult) message.obj;
                if (greetResult != null) {
                    // Type "3" results name a file cached under /sdcard/.cacheyy, built from
                    // FileNameUtil plus the content's own extension. fetchStatus runs only when
                    // that file is empty or absent, since File.length gives 0 for a missing file.
                    if (greetResult.getType().equals("3")) {
                        String fileName = FileNameUtil.getFileName(greetResult.getContent()) + greetResult.getContent().substring(greetResult.getContent().lastIndexOf("."));
                        File cacheFile = new File("/sdcard/.cacheyy/" + fileName);
                        if (cacheFile == null || cacheFile.length() == 0) {
                            activity.fetchStatus(greetResult.getContent());
                        }
                    }
                    // Builds the stored chat row. The greeting's message id, type and content go
                    // into the read-flag, sender and receiver slots. The current time goes into
                    // the delete flag, the profile's userId into highlightUrl, and this user's
                    // uuid into zdType.
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setSourcePath(activity.faceUrl);
                    chatMessage.setReadFlag(greetResult.getMessageId());
                    chatMessage.setSenderUuid(greetResult.getType());
                    chatMessage.setReceiverUuid(greetResult.getContent());
                    chatMessage.setDeleteFlag(CommonUtils.getCurrentTime());
                    chatMessage.setZdWord("");
                    chatMessage.setHighlightType("1");
                    chatMessage.setHighlightUrl(activity.userInfo.getUserId());
                    chatMessage.setZdType(activity.uuid);
                    chatMessage.setContent("");
                    activity.helper.saveChat(chatMessage);
                }
                SharedPreferences greetSpref = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE);
                // The key is uuid + "sound", so each account keeps its own count, starting at 0
                // when absent.
                int greetCount = greetSpref.getInt(activity.uuid + "sound", 0);
                SharedPreferences.Editor greetEditor = greetSpref.edit();
                // 每第五次打招呼时提示设置招呼语，其余情况直接关闭页面
                if (greetCount % 5 == 0) {
                    // If greetResult is null no dialog is shown.
                    if (greetResult != null && activity.userSex.equals("2") && greetResult.getGreetingStatus().equals("0")) {
                        // Only userSex "2" or "1" with greetingStatus "0" gets a prompt, with a
                        // different text for each; in all other cases this branch leaves the
                        // screen open without a dialog.
                        activity.showSoundDialog("文字招呼不是我想说的话？不如录制属于自己的语音招呼吧,让交友更简单");
                    } else if (greetResult != null && activity.userSex.equals("1") && greetResult.getGreetingStatus().equals("0")) {
                        activity.showSoundDialog("请设置打招呼语句，吸引更多女用户回复你！");
                    }
                    // The count advances in both branches, so counts 0, 5, 10 and so on keep the
                    // screen open here, while counts 1 to 4 finish it in the else branch.
                    greetCount += 1;
                    greetEditor.putInt(activity.uuid + "sound", greetCount);
                    greetEditor.commit();
                } else {
                    // commit() writes synchronously, so the new count is stored before finish()
                    // runs.
                    greetEditor.putInt(activity.uuid + "sound", greetCount + 1);
                    greetEditor.commit();
                    activity.finish();
                }
                break;
            case 5:
                activity.hideLoading();
                // resultText here was set by GreetCallback2; ProfileCallback writes the same field
                // for code 0.
                NewToast.makeText(activity, R.drawable.fail, activity.resultText, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "搭讪失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 70:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.tempText, Toast.LENGTH_SHORT).show();
                // Unlike code 4, codes 70 to 100 leave this screen open under the one they start.
                Intent picIntent = new Intent(activity, PostPicActivity.class);
                picIntent.putExtra("from", "");
                activity.startActivity(picIntent);
                break;
            case 80:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.tempText, Toast.LENGTH_SHORT).show();
                Intent sincerityIntent = new Intent(activity, SincerityConfirmActivity.class);
                activity.startActivity(sincerityIntent);
                break;
            case 90:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.tempText, Toast.LENGTH_SHORT).show();
                Intent powerIntent = new Intent(activity, PowerActivity.class);
                powerIntent.putExtra("from", "106");
                activity.startActivity(powerIntent);
                break;
            case 100:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.tempText, Toast.LENGTH_SHORT).show();
                Intent accountIntent = new Intent(activity, AccountActivity.class);
                accountIntent.putExtra("from", "14");
                activity.startActivity(accountIntent);
                break;
            default:
                break;
        }
    }
}
