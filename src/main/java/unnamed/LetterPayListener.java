/*
 * Click handler for a payment dialog: a tap opens MyPayActivity with the stored time and money,
 * fixed letter extras and the enclosing PowerItemAdapter's from value, which is read at tap time
 * rather than copied at construction, then logs the tap and closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyPayActivity;
import com.quavinia.control.base.MyLoveApplication;

/**
 * 
 * <信件包月支付listener>
 */
class LetterPayListener implements View.OnClickListener
{
	final String time;
	
	final String money;
	
	final Dialog dialog;

	final PowerItemAdapter outer;
	
	LetterPayListener(PowerItemAdapter powerItemAdapter, String time, String money,Dialog dialog)
    {
	    outer = powerItemAdapter;
		this.time = time;
		this.money = money;
		this.dialog = dialog;
    }

	@Override
	public void onClick(View v)
	{
		//点击支付进入支付页面
		Intent intent = new Intent(outer.context, MyPayActivity.class);
		intent.putExtra("from", outer.from);
		intent.putExtra("time", time);
		intent.putExtra("type", "2");
		intent.putExtra("money", money);
		intent.putExtra("pic", "letters");
		intent.putExtra("typename", "写信包月");
		outer.context.startActivity(intent);
		// One record per tap; with time "3" the buffer gains "letters3@", the
		// CommonUtils.getTimeStamp value, then "#".
		MyLoveApplication.eventBuffer.append("letters"+time+"@"+CommonUtils.getTimeStamp()+"#");
		dialog.dismiss();
		return;
	}
	
	
}
