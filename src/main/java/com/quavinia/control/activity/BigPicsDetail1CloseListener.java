/*
 * Click listener that closes the BigPicsDetailActivity1 passed to it by calling finish whenever
 * any view is clicked.
 */
package com.quavinia.control.activity;

import android.view.View;

class BigPicsDetail1CloseListener implements View.OnClickListener {
    final BigPicsDetailActivity1 activity;

    BigPicsDetail1CloseListener(BigPicsDetailActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
