/*
 * Handles a tap on a row's greet icon in SearchAdapter. A greeting starts only while that
 * position's reply state is "0"; otherwise a toast says the user was already greeted.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class GreetClickListener3 implements View.OnClickListener{

	final SearchAdapter adapter;
	final int position;
	final UserInfo item;
	
	GreetClickListener3(SearchAdapter adapter, int position, UserInfo item){
		this.adapter = adapter;
		this.position = position;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		if (adapter.replyStates.get(position).equals("0")) {
			MyLoveApplication.eventBuffer.append("hi2@"+CommonUtils.getTimeStamp()+"#");
			// clickedView and clickedPosition are what message 4 later marks as greeted.
			adapter.clickedView = v;
			adapter.sendGreeting(item);
			adapter.clickedPosition = position;
		} else {
			NewToast.makeText(adapter.context, 
					R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();  
		}
	}

}
