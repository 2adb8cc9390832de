/*
 * On a tap in a row's second photo slot, records a "hihome@<timestamp>#" token in the shared event
 * buffer, then stores greeting state on the adapter and starts follow for the bound user.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.quavinia.control.base.MyLoveApplication;

class PhotoSlotClickC1 implements View.OnClickListener {
    final int row;
    final UserInfo user;
    final ProductListAdapter adapter;

    PhotoSlotClickC1(ProductListAdapter productListAdapter, UserInfo userInfo, int i) {
        this.adapter = productListAdapter;
        this.user = userInfo;
        this.row = i;
    }

    @Override
    public void onClick(View view) {
        MyLoveApplication.eventBuffer.append(new StringBuffer().append("hihome@").append(CommonUtils.getTimeStamp()).append("#").toString());
        // This is the image GreetHandler replaces once the greeting is confirmed.
        this.adapter.coverView = (ImageView) view;
        this.adapter.follow(this.user);
        // The slot index is three per row plus one: row 0 gives 1 and row 1 gives 4.
        this.adapter.pageIndex = (this.row * 3) + 1;
    }
}
