package com.quavinia.control.base;

import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.UserInfo;

/**
 * Merges the fetched items into local status records. The items are taken, and the list
 * emptied, on the UI thread that starts it, so the next poll can refill the list meanwhile.
 */
class ListSyncThread extends Thread {
    final MainLoveMessageHandler handler;
    final ArrayList<UserInfo> items;

    ListSyncThread(MainLoveMessageHandler h) {
        handler = h;
        items = new ArrayList<UserInfo>(h.activity.items);
        h.activity.items.clear();
    }

    @Override
    public void run() {
        super.run();
        UserInfo tempBean;

        for (int i = 0; i < items.size(); i++) {
            tempBean = items.get(i);

            //update
            UserInfo statusBean = handler.activity.statusHelper.getList(handler.activity.uuid, tempBean.getProvince());

            if (statusBean != null) {
                //更新
                int num = TextUtils.isEmpty(tempBean.getCompany()) ? 0 : Integer.valueOf(tempBean.getCompany());
                int back = TextUtils.isEmpty(statusBean.getCompany()) ? 0 : Integer.valueOf(statusBean.getCompany());

                handler.activity.statusHelper.updateUnreadAndTime("" + (back + num), tempBean.getHometown(), tempBean.getProvince(), handler.activity.uuid);

            } else {
                //新增
                tempBean.setType(handler.activity.uuid);
                handler.activity.statusHelper.saveList(tempBean);
            }
        }
    }
}
