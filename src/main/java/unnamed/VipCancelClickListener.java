/*
 * Handles the cancel button of VipListAdapter's pay dialog. It starts MyPayActivity as a type "3"
 * VIP payment with the stored time and money, logs a "letters" event keyed by time and dismisses
 * the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyPayActivity;
import com.quavinia.control.base.MyLoveApplication;

class VipCancelClickListener implements View.OnClickListener {
	final VipListAdapter adapter;
	final String money;
	final Dialog dialog;
	final String time;

	/**
	 * VipListAdapter.showPayDialog passes its detail and title arguments here as time and money.
	 */
	VipCancelClickListener(VipListAdapter adapter, String time, String money,
			Dialog dialog) {
		this.adapter = adapter;
		this.time = time;
		this.money = money;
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
		VipCancelClickListener.this.adapter.context.startActivity(intent);
		MyLoveApplication.eventBuffer.append("letters" + this.time + "@"
				+ CommonUtils.getTimeStamp() + "#");
		this.dialog.dismiss();
	}
}
