package com.quavinia.control.base;

import android.text.TextUtils;

import unnamed.UserInfo;

/**
 * Merges the fetched items into local status records, then empties the list.
 */
class ListSyncThread extends Thread {
    final MainLoveMessageHandler handler;

    ListSyncThread(MainLoveMessageHandler h) {
        handler = h;
    }

    @Override
    public void run() {
        super.run();
        UserInfo tempBean;

        // Reads activity.items from this thread while the UI thread may change it; the size is
        // re-read every loop.
        for (int i = 0; i < handler.activity.items.size(); i++) {
            tempBean = handler.activity.items.get(i);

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

        if (handler.activity.items != null)
            handler.activity.items.clear();
    }
}
