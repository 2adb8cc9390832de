/*
 * Handles a tap on a row's greet button. A row whose greetMap value is "0" logs an event, records
 * the tapped view and position on the adapter and sends the greeting; any other value only shows
 * an already-greeted toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.base.MyLoveApplication;
import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class GreetClickListener implements View.OnClickListener {
    final HomeAdapter adapter;
    final int position;
    final ProductInfo bean;

    GreetClickListener(HomeAdapter homeAdapter, int i, ProductInfo productInfo) {
        this.adapter = homeAdapter;
        this.position = i;
        this.bean = productInfo;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.adapter.greetMap.get(Integer.valueOf(this.position)).equals("0")) {
            // Each appended entry is the tag "hi2", then '@', the timestamp and a closing '#'.
            MyLoveApplication.eventBuffer.append("hi2@" + CommonUtils.getTimeStamp() + "#");
            this.adapter.mView = v;
            this.adapter.sendGreet(this.bean);
            this.adapter.pointPosition = this.position;
            return;
        }
        NewToast.makeText(this.adapter.context, R.drawable.fail, "您已经向该用户打过招呼了", Toast.LENGTH_SHORT).show();
    }
}
