package com.quavinia.control.activity;

import unnamed.CommonUtils;
import unnamed.UserInfo;

// Stores the viewed user locally, or marks an existing entry with type "3".
class SaveUserRecordThread extends Thread {
    final UserDetailActivity1 activity;

    SaveUserRecordThread(UserDetailActivity1 userDetailActivity) {
        activity = userDetailActivity;
    }

    @Override
    public void run() {
        super.run();
        // detailBean must already be loaded; it is read without a null check.
        UserInfo info = activity.dbHelper.findUserInfo(activity.recordType, activity.targetUid);
        if (info == null) {
            info = new UserInfo();
            info.setUnreadTotal(activity.detailBean.getUnreadTotal());
            info.setLastTime(activity.detailBean.getLastTime());
            info.setType(activity.recordType);
            // The uid is stored in the province field, and findUserInfo/updateUserInfo match on
            // that same value.
            info.setProvince(activity.targetUid);
            info.setCity(activity.detailBean.getCity());
            info.setAge(activity.detailBean.getAge());
            info.setMarry(activity.detailBean.getMarry());
            info.setUType(activity.detailBean.getUType());
            info.setTime(activity.detailBean.getTime());
            // Hometown and uuid each get their own getCurrentTime call.
            info.setHometown(CommonUtils.getCurrentTime());
            info.setCompany("0");
            info.setNickname("");
            // UserId holds the marker "3"; an entry already marked is left unchanged.
            info.setUserId("3");
            info.setUuid(CommonUtils.getCurrentTime());
            activity.dbHelper.insertUserInfo(info);
        } else if (info.getUserId() != null && !info.getUserId().equals("3")) {
            activity.dbHelper.updateUserInfo("3", activity.targetUid, activity.recordType);
        }
    }
}
