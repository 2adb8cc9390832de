package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Maps a greet result to handler messages. Status codes "2" to "5" become 70, 80, 90 and 100, each
 * with toastMessage set before sending.
 */
class GreetCallback implements ResultCallback<HashMap<String, Object>> {
	final PhotoGalleryAdapter adapter;

	public void onFailure() {
		Message message = new Message();
		message.what = 6;
		adapter.handler.sendMessage(message);
	}

	public void onSuccess(HashMap<String, Object> map) {
		String resultCode = (String) map.get("rstcode");
		if (resultCode.equals("1")) {
			GreetResult greetResult = (GreetResult) map.get("bean");
			String tempCode = greetResult.getStatusCode();
			String resultText = greetResult.getStatusText();
			// Any other status code, or an empty one, is a plain success. Message 4 carries the
			// GreetResult in obj.
			if (!TextUtils.isEmpty(tempCode) && "2".equals(tempCode)) {
				Message msg = new Message();
				msg.what = 70;
				adapter.toastMessage = resultText;
				adapter.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(tempCode) && "3".equals(tempCode)) {
				Message msg = new Message();
				msg.what = 80;
				adapter.toastMessage = resultText;
				adapter.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(tempCode) && "4".equals(tempCode)) {
				Message msg = new Message();
				msg.what = 90;
				adapter.toastMessage = resultText;
				adapter.handler.sendMessage(msg);
			} else if (!TextUtils.isEmpty(tempCode) && "5".equals(tempCode)) {
				Message msg = new Message();
				msg.what = 100;
				adapter.toastMessage = resultText;
				adapter.handler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 4;
				msg.obj = greetResult;
				adapter.handler.sendMessage(msg);
			}
		} else {
			// The server text is used unless it is empty or the literal "null". Either of those
			// gives the default greet-failure text.
			String text = (String) map.get("rsttext");
			if (!TextUtils.isEmpty(text) && !(map.get("rsttext").equals("null"))) {
				text = (String) map.get("rsttext");
			} else {
				text = "打招呼失败，请稍后重试";
			}
			adapter.errorMessage = text;
			Message msg = new Message();
			msg.what = 5;
			adapter.handler.sendMessage(msg);
		}
	}

	public void onStart() {
		Message message = new Message();
		message.what = 3;
		adapter.handler.sendMessage(message);
	}

	GreetCallback(PhotoGalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
