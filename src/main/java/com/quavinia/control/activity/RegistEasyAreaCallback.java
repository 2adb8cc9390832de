/*
 * Flattens the VipPeriod list of a reply for RegistEasyActiviy into one string and passes it to
 * CommonUtils.readOrCreateSavedKeyAndIv, after deleting any file at MyLoveApplication.logFilePath.
 * onStart, onFailure, an rstcode other than "1", and an absent or empty list all do nothing.
 */
package com.quavinia.control.activity;

import com.quavinia.control.base.MyLoveApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;
import unnamed.ResultCallback;
import unnamed.VipPeriod;

/** 成功时用返回的列表重写本地账号文件 */
class RegistEasyAreaCallback implements ResultCallback<HashMap<String, Object>> {

	final RegistEasyActiviy activity;

	RegistEasyAreaCallback(RegistEasyActiviy activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// rstcode is checked for null first, so a reply without it is ignored rather than
		// dereferenced.
		if ((result.get("rstcode")) != null
				&& (result.get("rstcode")).equals("1")) {
			ArrayList<VipPeriod> periodList = (ArrayList<VipPeriod>) result.get("array");
			if (periodList != null && periodList.size() != 0) {
				StringBuffer log = new StringBuffer();
				for (int i = 0; i < periodList.size(); i++) {
					VipPeriod period = periodList.get(i);
					// Each period becomes endTime##duration##0##status##@. For example, periods
					// (30, 7, 1) and (60, 30, 2) give "30##7##0##1##@60##30##2##@".
					log
							.append(period.getEndTime()).append("##")
							.append(period.getDuration()).append("##")
							.append("0").append("##").append(period.getStatus())
							.append("##").append("@");
				}
				File logFile = new File(MyLoveApplication.logFilePath);
				if (logFile.exists()) {
					logFile.delete();
				}
				CommonUtils.readOrCreateSavedKeyAndIv("", log.toString());
			}
		}
	}

	@Override
	public void onFailure() {
	}
}
