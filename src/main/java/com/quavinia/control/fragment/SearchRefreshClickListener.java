/*
 * Restarts the search: queues message 16, which collapses the filter panel and points the arrow
 * down, then calls resetAndReload.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.view.View;

/**
 *重新搜索
 */
class SearchRefreshClickListener implements View.OnClickListener{

    private final SearchActivity activity;

    SearchRefreshClickListener(SearchActivity activity){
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
