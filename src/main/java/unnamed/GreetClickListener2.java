/*
 * Handles a tap on a row's greet button. It rejects same-sex targets with a toast; otherwise it
 * records the tapped button, the target and the position on the adapter and sends the greeting.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class GreetClickListener2 implements View.OnClickListener {
	final GreetUser item;

	GreetClickListener2(GreetAdapter greetAdapter, GreetUser item1,
			final int position) {
		adapter = greetAdapter;
		item = item1;
		this.position = position;
	}

	final int position;
	final GreetAdapter adapter;


	@Override
	public void onClick(View v) {

		// Viewer 1 with target "1", or viewer 2 with target "2", is refused; for example, viewer 1
		// with target "2" falls through to the send.
		if (adapter.viewerSex == 1 && item.getSex().equals("1")) {
  			NewToast.makeText(adapter.context, R.drawable.fail, "您只能给异性打招呼哦",
  					Toast.LENGTH_SHORT).show();
  		}
		else if (adapter.viewerSex == 2 && item.getSex().equals("2")) {
  			NewToast.makeText(adapter.context, R.drawable.fail, "您只能给异性打招呼哦",
  					Toast.LENGTH_SHORT).show();
		}
		else {
			adapter.clickedButton = (TextView) v;
			adapter.targetUserId = item.getUid();

			adapter.sendGreet(adapter.myUserId, item.getUid());
			adapter.clickedPosition = position;
		}

	}
	
}
