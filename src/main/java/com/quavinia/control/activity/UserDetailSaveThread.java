/*
 * Runs off the UI thread to make sure a list row exists for the pair myUuid and targetUid: it
 * inserts a new row built from the activity's loaded profile, or marks an existing row with type
 * "3".
 */
package com.quavinia.control.activity;

import unnamed.CommonUtils;
import unnamed.UserInfo;

class UserDetailSaveThread extends Thread {

	UserDetailSaveThread(UserDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final UserDetailActivity activity;

	@Override
	public void run() {
		super.run();
		final UserInfo entity = activity.chatController.getList(
				activity.myUuid, activity.targetUid);
		// With no row yet, userInfo must already be loaded; its getters fill the new row, userId
		// is "3", and hometown and uuid both take CommonUtils.getCurrentTime().
		if (entity == null) {
			final UserInfo info = new UserInfo();
			info.setUnreadTotal(activity.userInfo.getWeight());
			info.setLastTime("");
			info.setType(activity.myUuid);
			info.setProvince(activity.targetUid);
			info.setCity(activity.userInfo.getBloodType());
			info.setAge(activity.userInfo.getConstellation());
			info.setMarry(activity.userInfo.getHeight());
			info.setU_type(activity.userInfo.getSmoking());
			info.setTime(activity.userInfo.getAge());
			info.setHometown(CommonUtils.getCurrentTime());
			info.setCompany("0");
			info.setNickname("");
			info.setUserId("3");
			info.setUuid(CommonUtils.getCurrentTime());
			activity.chatController.saveList(info);
		} else {
			// An existing row whose userId is not "3" is retyped "3".
			if (entity.getUserId() != null && !entity.getUserId().equals("3")) {
				activity.chatController.updateListType("3",
						activity.targetUid, activity.myUuid);
			}
		}
	}
}
