/*
 * Opens the user detail screen when a row's profile area is tapped, passing the row's product id
 * as tuid and an empty from. Unlike the chat listener, it sends no name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.UserDetailActivity;

class UserDetailClickListener2 implements View.OnClickListener {
    final HomeAdapter adapter;
    final ProductInfo bean;

    UserDetailClickListener2(HomeAdapter homeAdapter, ProductInfo productInfo) {
        this.adapter = homeAdapter;
        this.bean = productInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent in = new Intent(this.adapter.context, UserDetailActivity.class);
        in.putExtra("tuid", this.bean.getProductId());
        in.putExtra("from", "");
        this.adapter.context.startActivity(in);
    }
}
