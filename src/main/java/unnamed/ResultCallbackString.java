/*
 * Reports an operation's outcome to GalleryAdapter's handler: 3 on start, 13 when rstcode is "1",
 * 12 for any other code after errorMessage is set, and 11 when the request fails. rstcode must be
 * present in the result map.
 */
package unnamed;

import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;

class ResultCallbackString implements ResultCallback<HashMap<String, String>> {

	final GalleryAdapter owner;

	ResultCallbackString(GalleryAdapter _o) {
		owner = _o;
	}

	@Override
	public void onStart() {
		Message why = new Message();
		why.what = 3;
		owner.handler.sendMessage(why);
	}

	@Override
	public void onSuccess(HashMap<String, String> result) {
		if (!result.get("rstcode").equals("1")) {
			// An empty rsttext, or the literal text "null", falls back to a default message.
			if (TextUtils.isEmpty(result.get("rsttext"))
					|| result.get("rsttext").equals("null")) {
				owner.errorMessage = "操作失败，请稍后重试";
			} else {
				owner.errorMessage = result.get("rsttext");
			}

			Message why = new Message();
			why.what = 12;
			owner.handler.sendMessage(why);
		} else {
			Message why = new Message();
			why.what =13;
			owner.handler.sendMessage(why);
		}
	}

	@Override
	public void onFailure() {
		Message why = new Message();
		why.what = 11;
		owner.handler.sendMessage(why);
	}
}
