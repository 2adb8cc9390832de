package com.quavinia.control.service;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.NotifyBean;
import unnamed.ResultCallback;

/**
 * Shows every notice of a successful reply; failures wait for the next tick.
 */
class NoticeCallback implements ResultCallback<HashMap<String, Object>> {
	final Noticeservice service;

	NoticeCallback(Noticeservice service) {
		this.service = service;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HashMap<String, Object> map) {
		if ("1".equals(map.get("rstcode"))) {
			ArrayList<NotifyBean> notices = (ArrayList<NotifyBean>) map.get("array");
			if (notices != null) {
				for (NotifyBean bean : notices) {
					service.showNotice(bean);
				}
			}
		}
	}

	@Override
	public void onFailure() {
	}
}
