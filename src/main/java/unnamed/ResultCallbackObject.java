/*
 * Turns the result of a greeting request into numbered messages for GalleryAdapter's handler. Any
 * text the handler should show is written into the adapter's errorMessage or toastText before the
 * message is sent, so it is already in place when the message is handled.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class ResultCallbackObject implements ResultCallback<HashMap<String, Object>> {

	final GalleryAdapter owner;

	ResultCallbackObject(GalleryAdapter _o) {
		owner = _o;
	}

	@Override
	public void onStart() {
		Message why = new Message();
		why.what = 3;
		owner.handler.sendMessage(why);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
		// rstcode must be present, since equals is called on it, and any value other than "1"
		// counts as an error. An empty rsttext, or the literal text "null", is replaced with a
		// default message.
		if (!result.get("rstcode").equals("1")) {
			if (TextUtils.isEmpty((String) result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				owner.errorMessage = "打招呼失败，请稍后重试";
			} else {
				owner.errorMessage = (String) result.get("rsttext");
			}

			Message why = new Message();
			why.what = 5;
			owner.handler.sendMessage(why);
		} else {
			GreetResult greetResult = (GreetResult) result.get("bean");

			String signStartFlag = greetResult.getSignStartFlag();
			String startText = greetResult.getStartText();

			// Sign-start flags "2" to "5" map to messages 70, 80, 90 and 100, with startText as
			// the toast. Any other flag, including empty or null, sends message 4 with the
			// GreetResult attached.
			if (!TextUtils.isEmpty(signStartFlag)
					&& "2".equals(signStartFlag)) {
				Message _why = new Message();
				_why.what = 70;
				owner.toastText = startText;
				owner.handler.sendMessage(_why);
			} else if (!TextUtils.isEmpty(signStartFlag)
					&& "3".equals(signStartFlag)) {
				Message _why = new Message();
				_why.what = 80;
				owner.toastText = startText;
				owner.handler.sendMessage(_why);
			} else if (!TextUtils.isEmpty(signStartFlag)
					&& "4".equals(signStartFlag)) {
				Message _why = new Message();
				_why.what = 90;
				owner.toastText = startText;
				owner.handler.sendMessage(_why);
			} else if (!TextUtils.isEmpty(signStartFlag)
					&& "5".equals(signStartFlag)) {
				Message _why = new Message();
				_why.what = 100;
				owner.toastText = startText;
				owner.handler.sendMessage(_why);
			} else {
				Message _why = new Message();
				_why.what = 4;
				_why.obj = greetResult;
				owner.handler.sendMessage(_why);
			}
		}
	}

	@Override
	public void onFailure() {
		Message why = new Message();
		why.what = 6;
		owner.handler.sendMessage(why);
	}
}
