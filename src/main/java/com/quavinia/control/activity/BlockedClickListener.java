/*
 * Click listener for the blocked-status view of an outgoing chat row; it shows a failure toast on
 * the adapter's activity and sends nothing.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class BlockedClickListener implements View.OnClickListener {
    final ChatMessageAdapter2 adapter;
    BlockedClickListener(ChatMessageAdapter2 adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        NewToast.makeText(adapter.activity, R.drawable.fail,
                "发送失败，对方将你加入了黑名单或设置了防骚扰", Toast.LENGTH_SHORT)
                .show();
    }
}
