/*
 * Background thread that checks, through qoHelper, for a stored list record between myUid and
 * targetUid. If none exists it saves a new one built from userInfo. If one exists and its userId
 * is set to something other than "3", it asks qoHelper to update the type to "3". The qoHelper
 * calls run on this thread rather than on the one that starts it.
 */
package com.quavinia.control.activity;

import unnamed.CommonUtils;
import unnamed.UserInfo;

class SaveChatRecordThread extends Thread {
  SaveChatRecordThread(UserDetailActivity2 activity) {
    ctx = activity;
  }
  final UserDetailActivity2 ctx;

    @Override
    public void run() {
      super.run();
      
      UserInfo record = ctx.qoHelper.getList(ctx.myUid, ctx.targetUid);
			
			// A new record takes profile values from userInfo through the setters shown, sets both
			// hometown and uuid to the current time, and fixes company "0", an empty nickname and
			// userId "3".
			if (record == null) {
				record = new UserInfo();
				
				record.setUnreadTotal(ctx.userInfo.getWeight());
				record.setLastTime("");
				record.setType(ctx.myUid);
				record.setProvince(ctx.targetUid);
				record.setCity(ctx.userInfo.getBloodType());
				record.setAge(ctx.userInfo.getConstellation());
				record.setMarry(ctx.userInfo.getHeight());
				record.setUType(ctx.userInfo.getSmoking());
				record.setTime(ctx.userInfo.getAge());
				record.setHometown(CommonUtils.getCurrentTime());
				record.setCompany("0");
				record.setNickname("");
				record.setUserId("3");
				record.setUuid(CommonUtils.getCurrentTime());
				
				ctx.qoHelper.saveList(record);
			} else {
				// A null userId skips the update, and a record already at "3" is left alone.
				if (record.getUserId() != null && !record.getUserId().equals("3")) {
					ctx.qoHelper.updateListType("3", ctx.targetUid, ctx.myUid);
				}
			}
    }
  }
