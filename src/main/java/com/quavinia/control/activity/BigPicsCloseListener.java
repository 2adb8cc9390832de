/*
 * Click listener that closes the BigPicsDetailActivity passed to it by calling finish on every
 * click.
 */
package com.quavinia.control.activity;

import android.view.View;

class BigPicsCloseListener implements View.OnClickListener {
    final BigPicsDetailActivity activity;

    BigPicsCloseListener(BigPicsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
