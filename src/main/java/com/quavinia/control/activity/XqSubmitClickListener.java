/*
 * When submit is tapped, returns the buffer's tag text to the calling activity under "data_xq"
 * with result code 2100, then finishes.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class XqSubmitClickListener implements View.OnClickListener {
    final MoreXqActivity activity;

    XqSubmitClickListener(MoreXqActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("data_xq", activity.buffer.toString());
        activity.setResult(2100, intent);
        activity.finish();
    }
}
