/*
 * Runs UI work for BlackInfoActivity from codes posted by the loader thread and the remove
 * callback. Code 3 shows loading, code 4 rebinds the adapter with the freshly loaded blackList,
 * and code 5 completes a confirmed removal. Codes 200 and 300 hide loading and show the same
 * delete failure toast, while codes 1 and 2 only show toasts. A removal keeps three places in
 * step: the in-memory list, the dataLoader entries of type "3", and the chats removed through
 * listHelper.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.UserInfo;

class BlackInfoHandler extends Handler {
    final BlackInfoActivity activity;

    BlackInfoHandler(BlackInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                NewToast.makeText(activity,
                        R.drawable.fail, activity.pendingUserId,
                        Toast.LENGTH_SHORT).show();
                break;
            case 2:
                NewToast.makeText(activity,
                        R.drawable.fail, "获取数据失败，请稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;
            case 3:
                activity.showLoading();
                break;
            case 4:
                // Adapter updates are skipped once the activity is finishing, because a load can
                // complete after the screen has closed.
                if (activity.blackListAdapter != null && activity != null && !activity.isFinishing()) {
                    activity.blackListAdapter.setItems(activity.blackList);
                }
                break;
            case 5:
                // Removal confirmed: drop the entry from the list and the local store. The row is
                // found again by the removed user's id, as the list may have been reloaded since
                // the swipe.
                for (int i = 0; i < activity.blackList.size(); i++) {
                    // Each entry's getProvince() is compared with the removed user's id, and the
                    // last match wins. With no match, positionIndex keeps the value set when the
                    // swipe menu was clicked.
                    if (activity.blackList.get(i).getProvince().equals(msg.obj)) {
                        activity.positionIndex = i;
                    }
                }
                final UserInfo otherInfo1 = activity.blackList.get(activity.positionIndex);
                activity.blackList.remove(activity.positionIndex);
                // Type "3" is the same list type that BlackInfoLoadThread reads with
                // getListsByType.
                activity.dataLoader.deleteListItem(activity.userUuid, otherInfo1.getProvince(), "3");
                activity.listHelper.deleteChatsByUuidAndTuid(activity.userUuid, otherInfo1.getProvince());
                if (activity.blackListAdapter != null && activity != null && !activity.isFinishing()) {
                    activity.blackListAdapter.setItems(activity.blackList);
                }
                activity.dismissLoading();
                break;
            case 200:
                activity.dismissLoading();
                NewToast.makeText(activity,
                        R.drawable.fail, "删除失败，稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;
            case 300:
                activity.dismissLoading();
                NewToast.makeText(activity,
                        R.drawable.fail, "删除失败，稍后重试",
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
