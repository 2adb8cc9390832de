/*
 * Follows the same click flow as LetterPayListener, but also carries three strings: the
 * constructor stores content, constellation text and backup text as str1 to str3, and onClick adds
 * them to the MyPayActivity intent before starting it, then logs the tap and dismisses the dialog.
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
class LetterPayWithDetailsListener implements View.OnClickListener
{
	final String time;
	
	final String money;
	
	final Dialog dialog;
	
	final String str1;
	
	final String str2;
	
	final String str3;
	final PowerItemAdapter outer;
	
	LetterPayWithDetailsListener(PowerItemAdapter powerItemAdapter, String time, String money,
			String content,String constellationText,String backupText,Dialog dialog)
    {
	    outer = powerItemAdapter;
		this.time = time;
		this.money = money;
		this.str1 = content;
		this.str2 = constellationText;
		this.str3 = backupText;
		this.dialog = dialog;
    }

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(outer.context, MyPayActivity.class);
		intent.putExtra("from", outer.from);
		intent.putExtra("time", time);
		intent.putExtra("type", "2");
		intent.putExtra("money", money);
		intent.putExtra("pic", "letters");
		intent.putExtra("typename", "写信包月");
		// The extra keys are str1 to str3, not the constructor's parameter names, so the receiving
		// screen must read them under those keys.
		intent.putExtra("str1", str1);
		intent.putExtra("str2", str2);
		intent.putExtra("str3", str3);
		outer.context.startActivity(intent);
		MyLoveApplication.eventBuffer.append("letters"+time+"@"+CommonUtils.getTimeStamp()+"#");
		// Runs only after startActivity and the log append; if either throws, the dialog stays
		// open.
		dialog.dismiss();
		return;
	}
	
	
}
