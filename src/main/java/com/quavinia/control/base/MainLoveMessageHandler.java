/*
 * Dispatches the numeric codes sent through the activity's handler field by callbacks, timer tasks
 * and the activity into UI work on MainLoveActivity. That work covers merging polled items,
 * failure toasts, paging a settings fetch, showing the main panel, an upgrade prompt, storing
 * received greetings, switching tabs, an unread badge and submitting text. Most cases read or
 * write shared activity fields, so they depend on running on the thread that owns the activity's
 * views. Codes without a case fall to default and are ignored.
 */
package com.quavinia.control.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import java.io.File;

import unnamed.ChatMessage;
import unnamed.GreetResult;
import unnamed.FileNameUtil;
import unnamed.CommonUtils;

class MainLoveMessageHandler extends Handler {
    final MainLoveActivity activity;

    MainLoveMessageHandler(MainLoveActivity a) {
        activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch(msg.what) {

            // Code 0 comes from ListRefreshCallback. ListSyncThread copies and empties items in
            // its constructor, on this thread, before its run() writes to the status store in the
            // background.
            case 0:
                if (activity.items != null && activity.items.size() != 0) {
                    //background
                    (new ListSyncThread(MainLoveMessageHandler.this)).start();
                }
                break;

            // The toast text is activity.tempValue, so whoever sends code 1 must set tempValue
            // first.
            case 1:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, activity.tempValue, Toast.LENGTH_SHORT).show();
                break;

            case 2:
                activity.hideLoading();
                NewToast.makeText(activity, R.drawable.fail, "获取未读信息条数失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;

            // Code 4 acts only while menuState is "1". Each message fetches settings and advances
            // currentPage, and pollTimer is cancelled when currentPage equals questionTotal. For
            // example, with currentPage 2 and questionTotal "3", this message makes it 3 and
            // cancels the timer. questionTotal must hold a decimal integer, or Integer.valueOf
            // throws.
            case 4:
                if (activity.menuState.equals("1")) {

                    //进行对应数据的拉取操作
                    activity.fetchSettings();

                    activity.currentPage++;
                    if (activity.currentPage == Integer.valueOf(activity.questionTotal))
                        activity.pollTimer.cancel();
                }
                break;

            // Code 5 is posted by ConfigCallback after it stores userInfo.
            case 5:
                activity.showPanel(activity.mainLayout);
                break;

            //版本更新提示
            case 8:

                // Every code 8 hides the loading view. A null configHelper or an update type other
                // than "1" or "2" stops there, with no dialog.
                activity.hideLoading();

                //在非提示更新状态下不显示提示框
                if (activity.configHelper == null || (!activity.configHelper.getUpdateType().equals("2") && !activity.configHelper.getUpdateType().equals("1"))) {
                    break;
                }


                //可选择稍后升级
                if (activity.configHelper.getUpdateType().equals("2")) {
                    // For the optional type "2" the progress dialog is only prepared here. The
                    // button listeners decide what follows: "later" does nothing beyond the button
                    // closing the dialog.
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    activity.progressDialog.setMessage(activity.configHelper.getContent());
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.setCanceledOnTouchOutside(false);
                    activity.progressDialog.setIndeterminate(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.configHelper.getTitle());
                    builder.setMessage(activity.configHelper.getContent());
                    builder.setCancelable(false);
                    builder.setPositiveButton("立即升级", new UpgradeNowListener(MainLoveMessageHandler.this));

                    builder.setNegativeButton("稍后升级", new UpgradeLaterListener(MainLoveMessageHandler.this));
                    builder.create().show();
                }

                //只能立即升级
                if (activity.configHelper.getUpdateType().equals("1")) {
                    // Type "1" offers a single upgrade button on a non-cancelable dialog, so back
                    // presses and outside touches cannot skip it.
                    activity.progressDialog = new ProgressDialog(activity);
                    activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    activity.progressDialog.setMessage(activity.configHelper.getContent());
                    activity.progressDialog.setCancelable(false);
                    activity.progressDialog.setCanceledOnTouchOutside(false);
                    activity.progressDialog.setIndeterminate(false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(activity.configHelper.getTitle());
                    builder.setMessage(activity.configHelper.getContent());
                    builder.setCancelable(false);
                    builder.setPositiveButton("立即升级", new UpgradeConfirmListener(MainLoveMessageHandler.this));
                    builder.create().show();
                }
                break;

            // Codes 9 and 10 do nothing but hide the loading view.
            case 9:
                activity.hideLoading();
                break;

            case 10:
                activity.hideLoading();
                break;

            // Code 101 shows a network error toast and leaves the loading view as it is.
            case 101:
                NewToast.makeText(activity, R.drawable.cone, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                break;

            // Code 202 comes from BeanMessageCallback, with the GreetResult in obj.
            case 202:
                GreetResult result = (GreetResult) msg.obj;

                if (result != null) {
                    //检测目录，如果文件不存在，进行下载
                    if (result.getMsgType().equals("3")) {
                        String local = FileNameUtil.getFileName(result.getMediaUrl()) + result.getMediaUrl().substring(result.getMediaUrl().lastIndexOf("."));

                        File file = new File("/sdcard/.cacheyy/" + local);

                        // File.length() returns 0 for a missing file, so both a missing and an
                        // empty file trigger a download.
                        if (file == null || file.length() == 0)
                            activity.downloadFile(result.getMediaUrl());
                    }

                    // Content goes into readFlag, msgType into senderUuid, mediaUrl into
                    // receiverUuid, the time into deleteFlag and the uuid into zdType. Code that
                    // reads saved chats must use this same mapping.
                    ChatMessage bean = new ChatMessage();
                    bean.setSourcePath(activity.faceUrl);
                    bean.setReadFlag(result.getMsgContent());
                    bean.setSenderUuid(result.getMsgType());
                    bean.setReceiverUuid(result.getMediaUrl());
                    bean.setDeleteFlag(CommonUtils.getCurrentTime());
                    bean.setZdWord("");
                    bean.setHighlightType("1");
                    // highlightUrl copies whatever getPrimaryKey returns before the record is
                    // saved.
                    bean.setHighlightUrl(bean.getPrimaryKey());
                    bean.setZdType(activity.uuid);
                    bean.setContent("");
                    activity.sessionHelper.saveChat(bean);
                }
                break;

            // Code 966 resets the "initstatus" preference to "0", highlights tab 3, selects tab 2
            // and appends a "msg@<timestamp>#" event.
            case 966:
                SharedPreferences.Editor initEditor = activity.getSharedPreferences("mylove", Context.MODE_PRIVATE).edit();

                initEditor.putString("initstatus", "0");
                initEditor.commit();

                activity.highlightTab(3);
                // Selecting tab 0 first makes tab 2 get selected afresh even if it was already
                // current, since TabHost ignores a switch to the current tab.
                activity.tabHost.setCurrentTab(0);
                activity.tabHost.setCurrentTab(2);
                MyLoveApplication.eventBuffer.append("msg@" + CommonUtils.getTimeStamp() + "#");

                break;


            // Code 99 hides the badge when selectedIndex is 0 and otherwise shows the count; for
            // example, 3 shows "3".
            case 99:
                if (activity.selectedIndex == 0) {
                    activity.fragmentLayout.setVisibility(View.GONE);
                } else {
                    activity.fragmentLayout.setVisibility(View.VISIBLE);
                    activity.countText.setText("" + activity.selectedIndex);
                }

                break;

            // Code 996 submits obj as a string, skipping it when it is null or empty.
            case 996:
                String content = (String) msg.obj;

                if (!TextUtils.isEmpty(content)) {
                    activity.submitData(content);
                }
                break;

            default:
                break;
        }
    }
}
