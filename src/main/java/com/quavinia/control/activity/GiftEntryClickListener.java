/*
 * Routes a click by options[0], so options must hold at least one element: "1" opens GiftActivity
 * with the activity's tuid and an empty "from" extra, "3" opens AccountActivity with "from" set to
 * "5", and any other value does nothing.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class GiftEntryClickListener implements View.OnClickListener {

    final ChatMessageAdapter holder;

    final String[] options;

    GiftEntryClickListener(ChatMessageAdapter holder, String[] options) {
        this.holder = holder;
        this.options = options;
    }

    @Override
    public void onClick(View v) {
        if (options[0].equals("1")) {
            Intent i = new Intent(holder.activity, GiftActivity.class);
            i.putExtra("tuid", holder.activity.tuid);
            i.putExtra("from", "");
            holder.activity.startActivity(i);
        } else if (options[0].equals("3")) {
            Intent i = new Intent(holder.activity, AccountActivity.class);
            i.putExtra("from", "5");
            holder.activity.startActivity(i);
        }
    }
}
