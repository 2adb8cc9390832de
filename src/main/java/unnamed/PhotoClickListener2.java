/*
 * On a photo tap, logs a timestamped "hitj" event, stores the tapped ImageView on the controller
 * and calls requestCall for the row's record. It then stores the row position, which GreetHandler2
 * reads on success.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quavinia.control.base.MyLoveApplication;

class PhotoClickListener2 implements View.OnClickListener {
	final NearbyUserAdapter controller;
	final TransferRecord item;
	final int position;

	PhotoClickListener2(NearbyUserAdapter controller, TransferRecord record,
			int position) {
		this.controller = controller;
		this.item = record;
		this.position = position;
	}

	public void onClick(View view) {
		MyLoveApplication.eventBuffer.append("hitj@"
				+ CommonUtils.getTimeStamp() + "#");
		controller.image = ((ImageView) view);
		controller.requestCall(item);
		controller.intValue = position;
	}
}
