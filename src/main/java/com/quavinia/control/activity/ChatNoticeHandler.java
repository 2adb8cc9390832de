/*
 * Carries out UI work for ChatNoticeActivity on the handler's thread: code 0 saves fetched
 * messages from unusedMessages and appends them to notices, 1, 2 and 4 show failure toasts, and 3
 * shows the loaded notices, scrolls to the last and calls startPolling.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.ChatMessage;

class ChatNoticeHandler extends Handler {

    final ChatNoticeActivity activity;

    ChatNoticeHandler(ChatNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (activity.unusedMessages == null||activity.unusedMessages.size()==0) {

                } else {
                    // Each fetched message is saved through helper before being appended, and the
                    // adapter receives the whole notices list once after the loop.
                    for (int i = 0; i < activity.unusedMessages.size(); i++) {
                        ChatMessage m = activity.unusedMessages.get(i);
                        activity.helper.saveChat(m);
                        activity.notices.add(activity.unusedMessages.get(i));
                    }
                    if (activity != null && !activity.isFinishing()) {
                        activity.noticeAdapter.setItems(activity.notices);

                    }
                }
                break;
            case 1:
                NewToast.makeText(activity, R.drawable.fail,
                        activity.unusedText, Toast.LENGTH_SHORT).show();

                break;
            case 2:
                NewToast.makeText(activity, R.drawable.fail,
                        "sms_error", Toast.LENGTH_SHORT).show();

                break;
            case 3:
                if (!activity.isFinishing() && activity != null) {
                    activity.noticeAdapter.setItems(activity.notices);
                    // NoticeLoadThread posts code 3 after loading stored notices; with n notices
                    // row n - 1 is selected, and startPolling is called only afterwards.
                    activity.noticeList.setSelection(activity.notices.size() - 1);
                }
                activity.startPolling();
                break;
            case 4:
                NewToast.makeText(activity, R.drawable.cone, "网络异常，稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
