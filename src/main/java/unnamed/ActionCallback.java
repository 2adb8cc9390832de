package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Turns a follow-style result into handler messages: 3 on start, 13 on success, 12 with an error
 * text on failure, and 11 on end.
 */
class ActionCallback implements ResultCallback<HashMap<String, String>> {
	final PhotoGalleryAdapter adapter;

	public void onFailure() {
		Message message = new Message();
		message.what = 11;
		adapter.handler.sendMessage(message);
	}

	public void onSuccess(HashMap<String, String> map) {
		String rstcode = map.get("rstcode");
		// A missing "rstcode" key throws here. Only "1" counts as success.
		if (rstcode.equals("1")) {
			Message actionSuccessMessage = new Message();
			actionSuccessMessage.what = 13;
			adapter.handler.sendMessage(actionSuccessMessage);
		} else {
			String text = map.get("rsttext");
			// An empty text, or the literal string "null", falls back to the generic failure text.
			if ((TextUtils.isEmpty(text)) || (map.get("rsttext").equals("null"))) {
				adapter.errorMessage = "操作失败，请稍后重试";
			} else {
				adapter.errorMessage = map.get("rsttext");
			}
			Message errorMessage = new Message();
			errorMessage.what = 12;
			adapter.handler.sendMessage(errorMessage);
		}
	}

	public void onStart() {
		Message message = new Message();
		message.what = 3;
		adapter.handler.sendMessage(message);
	}

	ActionCallback(PhotoGalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
