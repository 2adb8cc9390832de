/*
 * Confirms the pay dialog built by PowerListAdapter.showPayDialog. It starts MyPayActivity with
 * the adapter's from value, a fixed type "3" VIP description, the stored time and money, and three
 * extra strings. It then logs a "letters" event keyed by time and dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyPayActivity;
import com.quavinia.control.base.MyLoveApplication;

class PowerOkClickListener implements View.OnClickListener {
	final PowerListAdapter adapter;
	final String extra1;
	final String extra2;
	final String extra3;
	final String money;
	final Dialog dialog;
	final String time;

	/**
	 * showPayDialog supplies its money argument as time and its time argument as money, and the
	 * extras follow this constructor's order.
	 */
	PowerOkClickListener(PowerListAdapter adapter, String time, String money,
			String extra1, String extra2, String extra3, Dialog dialog) {
		this.adapter = adapter;
		this.time = time;
		this.money = money;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.context, MyPayActivity.class);
		intent.putExtra("from", this.adapter.from);
		intent.putExtra("time", this.time);
		intent.putExtra("type", "3");
		intent.putExtra("money", this.money);
		intent.putExtra("pic", "vip");
		intent.putExtra("typename", "VIP会员");
		intent.putExtra("str1", this.extra1);
		intent.putExtra("str2", this.extra2);
		intent.putExtra("str3", this.extra3);
		PowerOkClickListener.this.adapter.context.startActivity(intent);
		MyLoveApplication.eventBuffer.append("letters" + this.time + "@"
				+ CommonUtils.getTimeStamp() + "#");
		// Dismissal comes last, so the dialog closes only after the payment screen has been
		// requested and the event logged.
		this.dialog.dismiss();
	}
}
