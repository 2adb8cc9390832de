/*
 * Confirm handler for the voice-greeting dialog that opens AdlyActivity, passing the adapter's
 * userSex as "sex" and an empty "from" extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class SoundSettingListener implements android.content.DialogInterface.OnClickListener{//语音弹出框监听
	final PhotoGalleryAdapter owner;

	SoundSettingListener(PhotoGalleryAdapter owner){
		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(owner.context,AdlyActivity.class);
		intent.putExtra("sex", owner.userSex);
		intent.putExtra("from", "");
		owner.context.startActivity(intent);
	}
}
