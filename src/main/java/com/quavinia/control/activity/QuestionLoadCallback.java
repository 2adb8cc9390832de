/*
 * Turns the outcome of the question-page request into messages on QuestionActivity's handler,
 * using the codes RegistQuestionHandler switches on. It sends 3 on start and 0 when rstcode is
 * "1". Any other rstcode leaves a message in pendingData and sends 1, and a failure sends 2.
 */
package com.quavinia.control.activity;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

import unnamed.ResultCallback;

/** Callback for the question page's edit request */
class QuestionLoadCallback implements ResultCallback<HashMap<String, String>> {

	final QuestionActivity activity;

	QuestionLoadCallback(QuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		Message msg = new Message();
		msg.what = 3;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		// The reply is stored before the check, so the handler can read all of it once message 0
		// or 1 arrives.
		activity.paramMap = result;
		if ((activity.paramMap.get("rstcode")).equals("1")) {
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		} else {
			// An empty rsttext, or the literal text "null", falls back to a fixed message, so the
			// toast shown for code 1 always has text.
			if (TextUtils.isEmpty(activity.paramMap.get("rsttext"))
					|| (activity.paramMap.get("rsttext")).equals("null")) {
				activity.pendingData = "编辑信息失败，请稍后重试";
			} else {
				activity.pendingData = activity.paramMap.get("rsttext");
			}
			Message msg = new Message();
			msg.what = 1;
			activity.handler.sendMessage(msg);
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 2;
		activity.handler.sendMessage(msg);
	}
}
