/*
 * Background thread that records the viewed user in listDb, looked up by uuid and tuid. When no
 * row exists yet, detailRecord must already be loaded, because the new row is filled from it.
 */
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
        UserInfo info = activity.listDb.getList(activity.uuid, activity.tuid);
        // With no stored row, a new UserInfo is filled from detailRecord's age, city, marry and
        // height, plus the two ids and two current-time stamps. It also gets company "0", an empty
        // nickname and userId "3", and is then saved.
        if (info == null) {
            info = new UserInfo();
            info.setUnreadTotal(activity.detailRecord.getAge());
            info.setLastTime(activity.detailRecord.getCity());
            info.setType(activity.uuid);
            info.setProvince(activity.tuid);
            info.setCity(activity.detailRecord.getCity());
            info.setAge(activity.detailRecord.getAge());
            info.setMarry(activity.detailRecord.getMarry());
            info.setUType(activity.detailRecord.getHeight());
            info.setTime(activity.detailRecord.getMarry());
            // Hometown and uuid each get their own getCurrentTime call.
            info.setHometown(CommonUtils.getCurrentTime());
            info.setCompany("0");
            info.setNickname("");
            info.setUserId("3");
            info.setUuid(CommonUtils.getCurrentTime());
            activity.listDb.saveList(info);
        } else if (info.getUserId() != null && !info.getUserId().equals("3")) {
            activity.listDb.updateListType("3", activity.tuid, activity.uuid);
        }
    }
}
