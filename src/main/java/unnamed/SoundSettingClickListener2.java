/*
 * Handles the OK button of SearchAdapter's voice greeting dialog by opening AdlyActivity with the
 * user's sex and an empty "from" extra. It keeps the adapter only to reach its context and
 * userSex.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.quavinia.control.activity.AdlyActivity;

class SoundSettingClickListener2 implements DialogInterface.OnClickListener{

	final SearchAdapter adapter;
	
	SoundSettingClickListener2(SearchAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(adapter.context, AdlyActivity.class);
		i.putExtra("sex", adapter.userSex);
		i.putExtra("from", "");
		adapter.context.startActivity(i);
	}
	
}
