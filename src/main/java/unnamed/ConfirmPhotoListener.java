package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AccountActivity;

/**
 * Positive button of the photo dialog. Type "1" opens the account screen with from "203"; any
 * other type requests an unlock.
 */
class ConfirmPhotoListener implements DialogInterface.OnClickListener {
	final String type;
	final String targetUuid;
	final String content;
	final GalleryAdapter adapter;

	public void onClick(DialogInterface dialog, int which) {
		if (type.equals("1")) {
			Intent intent = new Intent(adapter.context, AccountActivity.class);
			intent.putExtra("from", "203");
			adapter.context.startActivity(intent);
		} else {
			// The constructor argument order puts the photo id in targetUuid and the unlock code
			// in content.
			adapter.requestPhotoUnlock(targetUuid, content);
		}
	}

	ConfirmPhotoListener(GalleryAdapter adapter, String type,
			String targetUuid, String content) {
		super();
		this.adapter = adapter;
		this.type = type;
		this.targetUuid = targetUuid;
		this.content = content;
	}
}
