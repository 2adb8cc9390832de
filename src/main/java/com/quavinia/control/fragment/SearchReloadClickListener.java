/*
 * Works the same as SearchRefreshClickListener: queues message 16 to collapse the filter panel,
 * then calls resetAndReload.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.view.View;

class SearchReloadClickListener implements View.OnClickListener{

    private final SearchActivity activity;

    SearchReloadClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        message.what = 16;
        activity.handler.sendMessage(message);
        activity.resetAndReload();
    }
}
