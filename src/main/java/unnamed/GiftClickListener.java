/*
 * Opens UserDetailActivity for the bound user when a view is tapped, putting the user's id under
 * "tuid" and an empty "from" extra, and starts it from the owning adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

class GiftClickListener implements View.OnClickListener {

	final GiftListAdapter adapter;
	final UserProfile2 item;

	GiftClickListener(GiftListAdapter giftListAdapter, UserProfile2 userProfile) {
		adapter = giftListAdapter;
		item = userProfile;
	}

	@Override
	public void onClick(View v) {

		Intent detailIntent = new Intent(adapter.context,
				UserDetailActivity.class);
		detailIntent.putExtra("tuid", item.getUserId());
		detailIntent.putExtra("from", "");
		adapter.context.startActivity(detailIntent);
	}
}
