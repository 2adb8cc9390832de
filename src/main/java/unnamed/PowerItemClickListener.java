/*
 * Handles a tap on one PowerListAdapter row. A record whose currency is "1" opens the adapter's
 * pay dialog with eight of its fields. Any other record goes straight to MyPayActivity with its
 * user id as "time" and its order id as "money", and logs a "letters" event.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyPayActivity;
import com.quavinia.control.base.MyLoveApplication;

class PowerItemClickListener implements View.OnClickListener {
	final PowerListAdapter adapter;
	final OrderRecord item;

	PowerItemClickListener(PowerListAdapter adapter, OrderRecord item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		// getCurrency must return a non-null value, or equals throws before either path runs.
		if (this.item.getCurrency().equals("1"))
			this.adapter.showPayDialog(this.item.getAddress(), this.item.getStatus(), this.item.getOrderId(), this.item.getUserId(), this.item.getPhone(), this.item.getCreatedAt(), this.item.getPaidAt(), this.item.getRemark());
		else {
			Intent intent = new Intent(this.adapter.context, MyPayActivity.class);
			intent.putExtra("from", this.adapter.from);
			intent.putExtra("time", this.item.getUserId());
			intent.putExtra("type", "3");
			intent.putExtra("money", this.item.getOrderId());
			intent.putExtra("pic", "vip");
			intent.putExtra("typename", "VIP会员");
			this.adapter.context.startActivity(intent);
			MyLoveApplication.eventBuffer.append("letters" + this.item.getUserId() + "@" + CommonUtils.getTimeStamp() + "#");
		}
	}
}
