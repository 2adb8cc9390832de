/*
 * Dialog button handler that opens AdlyActivity from the controller's context. It passes the
 * controller's sexPreference as the "sex" extra and an empty "from" extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class AdlyClickListener implements DialogInterface.OnClickListener {
	final NearbyUserAdapter controller;

	AdlyClickListener(NearbyUserAdapter controller) {
		this.controller = controller;
	}

	public void onClick(DialogInterface dialog, int which) {
		Intent localIntent = new Intent(this.controller.context,
				AdlyActivity.class);
		localIntent.putExtra("sex", this.controller.sexPreference);
		localIntent.putExtra("from", "");
		this.controller.context.startActivity(localIntent);
	}
}
