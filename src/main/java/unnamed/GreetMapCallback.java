/*
 * Receives the greeting request's lifecycle and turns each outcome into a message code on
 * controller.handler, and GreetHandler2 does the UI work for those codes. A success map must carry
 * "rstcode". When it equals "1", the code of the "bean" GreetResult picks the message; otherwise
 * "rsttext" becomes the error text.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class GreetMapCallback implements ResultCallback<HashMap<String, Object>> {
	final NearbyUserAdapter controller;

	GreetMapCallback(NearbyUserAdapter controller) {
		this.controller = controller;
	}

	public void onStart() {
		Message localMessage = new Message();
		localMessage.what = 3;
		controller.handler.sendMessage(localMessage);
	}

	public void onSuccess(HashMap<String, Object> result) {
		if (result.get("rstcode").equals("1")) {
			GreetResult localGreetResult = (GreetResult) result.get("bean");
			String code = localGreetResult.getCode();
			String str1 = localGreetResult.getName();
			Message localMessage2;
			// Codes "2" to "5" map to 70, 80, 90 and 100, so "4" gives 90, which opens the power
			// screen. targetName is set before sending so the handler reads the fresh name.
			if ((!TextUtils.isEmpty(code)) && ("2".equals(code))) {
				localMessage2 = new Message();
				localMessage2.what = 70;
				controller.targetName = str1;
				controller.handler.sendMessage(localMessage2);
			} else if ((!TextUtils.isEmpty(code)) && ("3".equals(code))) {
				localMessage2 = new Message();
				localMessage2.what = 80;
				controller.targetName = str1;
				controller.handler.sendMessage(localMessage2);
			} else if ((!TextUtils.isEmpty(code)) && ("4".equals(code))) {
				localMessage2 = new Message();
				localMessage2.what = 90;
				controller.targetName = str1;
				controller.handler.sendMessage(localMessage2);
			} else if ((!TextUtils.isEmpty(code)) && ("5".equals(code))) {
				localMessage2 = new Message();
				localMessage2.what = 100;
				controller.targetName = str1;
				controller.handler.sendMessage(localMessage2);
			} else {
				// Any other code, including an empty or null one, passes the whole result as obj
				// to the success branch.
				Message localMessage1 = new Message();
				localMessage1.what = 4;
				localMessage1.obj = localGreetResult;
				controller.handler.sendMessage(localMessage1);
			}
		} else {
			// The literal text "null" counts as absent, so the fallback message is used in its
			// place.
			if ((!TextUtils.isEmpty((String) result.get("rsttext")))
					&& (!result.get("rsttext").equals("null")))
				controller.stringValue = ((String) result.get("rsttext"));
			else
				controller.stringValue = "打招呼失败，请稍后重试";
			Message localMessage = new Message();
			localMessage.what = 5;
			controller.handler.sendMessage(localMessage);
		}
	}

	public void onFailure() {
		Message localMessage = new Message();
		localMessage.what = 6;
		controller.handler.sendMessage(localMessage);
	}
}
