/*
 * Handles a tap on a row's profile area with the same same-sex rule as the greet button. Viewer 1
 * with user "1", or viewer 2 with user "2", gets a toast; any other pair opens the user detail
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class ProfileClickListener implements View.OnClickListener {
	final GreetUser item;

	ProfileClickListener(final GreetAdapter greetAdapter, GreetUser vo) {
		item = vo;
		adapter = greetAdapter;
	}

	final GreetAdapter adapter;

	@Override
	public void onClick(View v) {
		
		if (adapter.viewerSex == 1 && item.getSex().equals("1")) {
			
			NewToast.makeText(adapter.context, R.drawable.fail, "您只能查看异性空间",
					Toast.LENGTH_SHORT).show();
		}
		else if (adapter.viewerSex == 2 && item.getSex().equals("2")) {
			NewToast.makeText(adapter.context, R.drawable.fail, "您只能查看异性空间",
				Toast.LENGTH_SHORT).show();
		}
		else {
		Intent intent2 = new Intent(adapter.context, UserDetailActivity.class);
		// The user's uid goes in the "tuid" extra, and "from" is left empty.
		intent2.putExtra("tuid", item.getUid());
		intent2.putExtra("from", "");
		adapter.context.startActivity(intent2);   
		}
	}
}
