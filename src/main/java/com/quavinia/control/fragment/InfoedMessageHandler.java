/*
 * Runs on the thread whose Looper it was created with and turns message codes from
 * InfoedActivity's callbacks and loader threads into UI work. Codes 3 and 904 show the loading
 * dialog, and 4 and 5 push userList into the adapter; 5 first deletes one user locally and from
 * the stored chats. 200, 300, 201 and 301 close the dialog with a failure toast, 401 opens a chat
 * screen or a completion prompt, and 901 to 903 open a chat or PowerActivity. Senders set shared
 * fields such as savedName, userList and currentUser before posting.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.quavinia.control.activity.ChatActivity;
import com.quavinia.control.activity.ChatNoticeActivity;
import com.quavinia.control.activity.PowerActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.ActionResult;
import unnamed.UserInfo;

class InfoedMessageHandler extends Handler
{
    final InfoedActivity activity;

    InfoedMessageHandler(InfoedActivity activity)
    {
        this.activity = activity;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            // Code 1 shows savedName, so the sender must assign it first.
            case 1:
                NewToast.makeText(activity, R.drawable.fail, activity.savedName, Toast.LENGTH_SHORT)
                        .show();
                break;

            // Code 2 shows a fixed text meaning "failed to fetch data, please retry later".
            case 2:
                NewToast.makeText(activity, R.drawable.fail,
                        "获取数据失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showLoadingDialog();
                break;
            // The loader posts code 4 after assigning a fresh userList; setData clones it, so the
            // adapter keeps its own copy. Nothing is bound while the activity is finishing.
            case 4:
                if (activity.adapter != null && activity != null && !activity.isFinishing()) {
                    activity.adapter.setData(activity.userList);
                }
                break;

            case 5:
                if (activity.userList != null && activity.userList.size() > 0) {
                    // The row is found again by the deleted user's id, as the list may have been
                    // reloaded since the long press.
                    for (int i = 0; i < activity.userList.size(); i++) {
                        // When several rows match, the last match wins; with no match, pageIndex
                        // keeps the position set by the long press.
                        if (activity.userList.get(i).getProvince().equals(msg.obj)) {
                            activity.pageIndex = i;
                        }
                    }
                    // E.g. ids [a, b, c] with msg.obj b give pageIndex 1. Row b is then taken out
                    // of userList and deleted from the stored "2" list and from the chats for this
                    // uuid.
                    UserInfo user = activity.userList.get(activity.pageIndex);
                    activity.userList.remove(activity.pageIndex);
                    activity.chatTracker.deleteListItem(activity.uuid, user.getProvince(), "2");
                    activity.helperC.deleteChatsByUuidAndTuid(activity.uuid, user.getProvince());
                }
                // The adapter copy is refreshed even when userList was empty, and the dialog shown
                // by code 3 is then closed.
                if (activity.adapter != null && activity != null && !activity.isFinishing()) {
                    activity.adapter.setData(activity.userList);
                }
                activity.dismissDialog();
                break;

            // 200 comes from onFailure and 300 from a rstcode other than "1". Both show the same
            // text, meaning "delete failed, retry later".
            case 200:
                activity.dismissDialog();
                NewToast.makeText(activity, R.drawable.fail, "删除失败，稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 300:
                activity.dismissDialog();
                NewToast.makeText(activity, R.drawable.fail, "删除失败，稍后重试", Toast.LENGTH_SHORT).show();
                break;
            // 201 follows a failed status request and shows a fixed text. 301 shows savedName,
            // which InfoedRequestCallback sets before posting.
            case 201:
                activity.dismissDialog();
                NewToast.makeText(activity, R.drawable.fail,
                        "获取状态信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                break;
            case 301:
                activity.dismissDialog();
                NewToast.makeText(activity, R.drawable.fail, activity.savedName, Toast.LENGTH_SHORT)
                        .show();
                break;

            // currentUser is the row stored by InfoedItemClickListener, and msg.obj is the
            // ActionResult from a successful status request.
            case 401:
                activity.dismissDialog();
                ActionResult bean = (ActionResult) msg.obj;

                // getNickname picks the route. "5" opens ChatNoticeActivity and "6" opens
                // ChatActivity with from "99", and neither checks the bean. Any other value, or an
                // empty one, needs the bean's pic and info states to be "1" before ChatActivity
                // opens with the user's name.
                if (!TextUtils.isEmpty(activity.currentUser.getNickname())) {
                    if (activity.currentUser.getNickname().equals("5")) {
                        Intent intent = new Intent(activity, ChatNoticeActivity.class);
                        // updateUnreadAndTime with "0" runs before the new screen starts.
                        activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getHometown(), activity.currentUser.getProvince(), activity.uuid
                        );
                        intent.putExtra("tuid", activity.currentUser.getProvince());
                        intent.putExtra("from", "");
                        // Request code 0 returns the notice screen's result to InfoedActivity
                        // through startActivityForResult.
                        activity.startActivityForResult(intent, 0);
                    } else if (activity.currentUser.getNickname().equals("6")) {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getHometown(), activity.currentUser.getProvince(), activity.uuid
                        );
                        intent.putExtra("tuid", activity.currentUser.getProvince());
                        intent.putExtra("from", "99");
                        activity.startActivityForResult(intent, 0);
                    } else {
                        // The photo check comes first, so a missing photo prompts "pic" even when
                        // the info is also incomplete.
                        if (!bean.getPicState().equals("1")) {
                            activity.showCompleteInfoDialog("pic");
                        } else if (!bean.getInfoState().equals("1")) {
                            activity.showCompleteInfoDialog("info");
                        } else {
                            Intent intent = new Intent(activity, ChatActivity.class);
                            activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getHometown(), activity.currentUser.getProvince(), activity.uuid
                            );
                            intent.putExtra("tuid", activity.currentUser.getProvince());
                            intent.putExtra("from", "");
                            intent.putExtra("name", activity.currentUser.getCity());
                            activity.startActivityForResult(intent, 0);
                        }
                    }
                } else {
                    // An empty nickname goes through the same photo-then-info gate before
                    // ChatActivity opens.
                    if (!bean.getPicState().equals("1")) {
                        activity.showCompleteInfoDialog("pic");
                    } else if (!bean.getInfoState().equals("1")) {
                        activity.showCompleteInfoDialog("info");
                    } else {
                        Intent intent = new Intent(activity, ChatActivity.class);
                        activity.chatTracker.updateUnreadAndTime("0", activity.currentUser.getHometown(), activity.currentUser.getProvince(), activity.uuid
                        );
                        intent.putExtra("tuid", activity.currentUser.getProvince());
                        intent.putExtra("from", "");
                        intent.putExtra("name", activity.currentUser.getCity());
                        activity.startActivityForResult(intent, 0);
                    }
                }
                break;

            // 901 comes from a failed open request and 902 from a rstcode other than "1"; both
            // still open the chat.
            case 901:
                activity.dismissDialog();
                activity.openChat();
                break;

            case 902:
                activity.dismissDialog();
                activity.openChat();
                break;

            // 903 carries the "open" value: "0" opens the chat, and any other non-null value
            // starts PowerActivity with from "99".
            case 903:
                activity.dismissDialog();
                String open = (String) msg.obj;

                if (open.equals("0")) {
                    activity.openChat();
                } else {
                    Intent intent = new Intent(activity, PowerActivity.class);
                    intent.putExtra("from", "99");
                    activity.startActivity(intent);
                }

                break;
            // InfoedOpenCallback.onStart posts 904 so the loading dialog shows during the open
            // check.
            case 904:
                activity.showLoadingDialog();
                break;

        }
    }
}
