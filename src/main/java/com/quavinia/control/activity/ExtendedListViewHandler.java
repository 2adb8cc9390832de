/*
 * Applies every result code of the list screen on the handler's thread. Codes 1 and 11 show
 * lastMessage, 2 and 21 show a fixed failure text, 3 shows loading, and 5 and 6 only hide it. Code
 * 4 chains to loadFanList, 9 chains to loadFollowList, 41 shows the list with a new
 * InfoListAdapter, and 7 removes the deleted entry.
 */
package com.quavinia.control.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

import unnamed.UserInfo;

class ExtendedListViewHandler extends Handler {
    final ExtendedListView view;

    ExtendedListViewHandler(ExtendedListView view) {
        super();
        this.view = view;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 1:
                view.hideLoading();
                NewToast toast1 = NewToast.makeText(view, R.drawable.fail, view.lastMessage, Toast.LENGTH_SHORT);
                toast1.show();
                break;
            case 2:
                view.hideLoading();
                NewToast toast2 = NewToast.makeText(view, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
                toast2.show();
                break;
            case 3:
                view.showLoading();
                break;
            case 4:
                view.hideLoading();
                view.loadFanList();
                break;
            case 5:
                view.hideLoading();
                break;
            case 6:
                view.hideLoading();
                break;
            case 7:
                view.hideLoading();
                Toast.makeText(view, "删除成功", Toast.LENGTH_SHORT).show();
                // relationType 0 removes the entry from followers only. Any other type also
                // deletes the stored type "3" row and the local chats for that user, both keyed by
                // the entry's getProvince value.
                if (view.relationType == 0) {
                    // pageIndex must still point at the entry chosen for deletion when this
                    // success arrives.
                    view.followers.remove(view.pageIndex);
                } else {
                    UserInfo blackUUID = view.blacklist.get(view.pageIndex);
                    view.adapter.deleteListItem(view.uuid, blackUUID.getProvince(), "3");
                    view.requestHelper.deleteChatsByUuidAndTuid(view.uuid, blackUUID.getProvince());
                    // Removed last, because the entry is read at pageIndex above.
                    view.blacklist.remove(view.pageIndex);
                }
                // itemAdapter stays null until message 41 has built it.
                if (view.itemAdapter != null) {
                    view.itemAdapter.notifyDataSetChanged();
                }
                break;
            case 9:
                view.hideLoading();
                view.loadFollowList();
                break;
            case 11:
                view.hideLoading();
                NewToast toast3 = NewToast.makeText(view, R.drawable.fail, view.lastMessage, Toast.LENGTH_SHORT);
                toast3.show();
                break;
            case 21:
                view.hideLoading();
                NewToast toast4 = NewToast.makeText(view, R.drawable.fail, "获取数据失败，请稍后重试", Toast.LENGTH_SHORT);
                toast4.show();
                break;
            case 41:
                view.hideLoading();
                view.listView.setVisibility(View.VISIBLE);
                // Each 41 message replaces any earlier adapter with a fresh one.
                view.itemAdapter = new InfoListAdapter(view);
                view.listView.setAdapter(view.itemAdapter);
                break;
        }
    }
}
