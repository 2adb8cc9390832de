/*
 * Starts the payment screen for a VIP purchase when tapped. It passes the adapter's from value,
 * the plan time and money, and fixed type, picture and name extras.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyPayActivity;
import com.quavinia.control.base.MyLoveApplication;

class VipPayClickListener implements View.OnClickListener {
	final PowerListAdapter adapter;
	final String time;
	final String money;
	final Dialog dialog;

	VipPayClickListener(PowerListAdapter powerListAdapter, String time, String money, Dialog vipdialog) {
	    adapter = powerListAdapter;
	    this.time = time;
	    this.money = money;
	    dialog = vipdialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		intent = new Intent(adapter.context, MyPayActivity.class);
		intent.putExtra("from", adapter.from);
		intent.putExtra("time", time);
		intent.putExtra("type", "3");
		intent.putExtra("money", money);
		intent.putExtra("pic", "vip");
		intent.putExtra("typename", "VIP会员");
		adapter.context.startActivity(intent);
		// Records the tap in a shared buffer as "letters", the time, "@", a timestamp and "#",
		// then closes the dialog.
		MyLoveApplication.eventBuffer.append("letters" + time + "@" + CommonUtils.getTimeStamp() + "#");
		dialog.dismiss();
	}
}
