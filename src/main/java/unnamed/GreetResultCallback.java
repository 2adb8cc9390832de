/*
 * Turns the greet request's lifecycle into handler messages. Start posts the loading code and
 * failure posts the network-failure code; a response is sorted by rstcode and then by the bean's
 * result type. Toast text is written to the adapter before each message is sent, so the handler
 * reads it when the message runs.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class GreetResultCallback implements
		ResultCallback<HashMap<String, Object>> {
	GreetResultCallback(final GreetAdapter greetAdapter) {
		adapter = greetAdapter;

	}

	final GreetAdapter adapter;

	@Override
	public void onStart() {

		Message msg = new Message();
		msg.what = 3000;
		adapter.messageHandler.sendMessage(msg);
	}

	@Override
	public void onSuccess(HashMap<String, Object> result) {
	
		// Any rstcode other than "1" is an error. Its rsttext is shown unless it is empty or the
		// literal "null", in which case a generic failure text is used.
		if (!result.get("rstcode").equals("1")) {
			Message msg = new Message();
			if (!TextUtils.isEmpty((String) result.get("rsttext")) && !result.get("rsttext").equals("null")) {
				adapter.errorText = (String) result
						.get("rsttext");
			} else {
				adapter.errorText = "打招呼失败，请稍后重试";
			}
			msg.what = 5000;
			adapter.messageHandler.sendMessage(msg);
		}
		else {
			GreetResult bean = (GreetResult)result.get("bean");
			String status = bean.getResultType();
			String text = bean.getText();
			// Result types "2" to "5" map to codes 70 to 100; for example, "4" stores the bean
			// text and posts 90. Any other type, or none, counts as success and passes the bean
			// along.
			if (!TextUtils.isEmpty(status) && "2".equals(status)) {
				Message msg = new Message();
				msg.what = 70;
				adapter.resultText = text;
				adapter.messageHandler.sendMessage(msg);
			}
			else if (!TextUtils.isEmpty(status) && "3".equals(status)) {
				Message msg = new Message();
				msg.what = 80;
				adapter.resultText = text;
				adapter.messageHandler.sendMessage(msg);
			}
			else if (!TextUtils.isEmpty(status) && "4".equals(status)) {
				Message msg = new Message();
				msg.what = 90;
				adapter.resultText = text;
				adapter.messageHandler.sendMessage(msg);
			}
			else if (!TextUtils.isEmpty(status) && "5".equals(status)) {
				Message msg = new Message();
				msg.what = 100;
				adapter.resultText = text;
				adapter.messageHandler.sendMessage(msg);
			}
			else {
				Message msg = new Message();
				msg.what = 4000;
				msg.obj = bean;
				adapter.messageHandler.sendMessage(msg);
			}
		}
	}

	@Override
	public void onFailure() {
		Message msg = new Message();
		msg.what = 6000;
		adapter.messageHandler.sendMessage(msg);
	}
}
