/*
 * Shows a NewToast with the fail icon, saying the send failed because the other side blacklisted
 * the user or turned on anti-harassment; no state changes.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class SendFailClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;

    SendFailClickListener(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NewToast.make(adapter.activity, R.drawable.fail, "发送失败，对方将你加入了黑名单或设置了防骚扰", Toast.LENGTH_SHORT).show();
    }
}
