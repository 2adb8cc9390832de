/*
 * Reacts to a tap on a PaidGridAdapter image cell. If the adapter's gender equals "2", it starts
 * UserDetailActivity with the entry's user id. Otherwise it shows a fixed failure toast.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.quavinia.control.activity.UserDetailActivity;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class OpenProfileClickListener8 implements View.OnClickListener {
	final PaidGridAdapter adapter;
	final  Session item;

	OpenProfileClickListener8(PaidGridAdapter adapter, final Session item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View arg0) {
		if(adapter.gender.equals("2"))
		{
			Intent intent = new Intent(adapter.context, UserDetailActivity.class);
			intent.putExtra("tuid", item.getUserId());
			intent.putExtra("from", "");
			// The intent starts from the adapter's context, which must be an Activity because the
			// adapter constructor casts it.
			adapter.context.startActivity(intent);
		}
		else{
			 NewToast.makeText(adapter.context, R.drawable.fail, "您只能看异性的空间哦", Toast.LENGTH_SHORT).show();
		}					}
	}
