/*
 * Opens the chat screen for a row's user when its chat area is tapped, passing the row's product
 * id as tuid, its product name as name and an empty from.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.ChatActivity;

class ChatClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final ProductInfo bean;

    ChatClickListener(HomeAdapter homeAdapter, ProductInfo productInfo) {
        this.adapter = homeAdapter;
        this.bean = productInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent in = new Intent(this.adapter.context, ChatActivity.class);
        in.putExtra("tuid", this.bean.getProductId());
        in.putExtra("from", "");
        in.putExtra("name", this.bean.getProductName());
        this.adapter.context.startActivity(in);
    }
}
