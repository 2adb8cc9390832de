package unnamed;

import android.os.Message;

import java.util.HashMap;

/**
 * Unlock result: 200 on success and 300 on failure, each carrying "resultmsg" as the toast text.
 * 1000 on end only closes loading.
 */
class SendCallback implements ResultCallback<HashMap<String, String>> {
	final GalleryAdapter adapter;

	public void onFailure() {
		Message message = new Message();
		message.what = 1000;
		adapter.handler.sendMessage(message);
	}

	public void onSuccess(HashMap<String, String> map) {
		String rstcode = map.get("rstcode");
		if (!rstcode.equals("1")) {
			Message message = new Message();
			message.obj = map.get("resultmsg");
			message.what = 300;
			adapter.handler.sendMessage(message);

		} else {
			Message message = new Message();
			message.obj = map.get("resultmsg");
			message.what = 200;
			adapter.handler.sendMessage(message);
		}
	}

	public void onStart() {
		Message message = new Message();
		message.what = 3;
		adapter.handler.sendMessage(message);
	}

	SendCallback(GalleryAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
