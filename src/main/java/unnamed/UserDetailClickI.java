/*
 * Tap handler that opens UserDetailActivity from the adapter's context for the user bound at
 * construction, with an empty "from" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

class UserDetailClickI implements View.OnClickListener {
    final UserInfo user;
    final ProductListAdapter adapter;

    UserDetailClickI(ProductListAdapter productListAdapter, UserInfo userInfo) {
        this.adapter = productListAdapter;
        this.user = userInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, UserDetailActivity.class);
        intent.putExtra("from", "");
        // The "tuid" extra is filled from getProvince() on the bound UserInfo, not from any other
        // field.
        intent.putExtra("tuid", this.user.getProvince());
        this.adapter.context.startActivity(intent);
    }
}
