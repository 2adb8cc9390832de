/*
 * Turns a tap on the load-more footer into a load-more request; startLoadMore ignores it while
 * loading is off or already running.
 */
package com.quavinia.control.view.xListView;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
    final XListView owner;

    FooterClickListener(XListView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startLoadMore();
    }
}
