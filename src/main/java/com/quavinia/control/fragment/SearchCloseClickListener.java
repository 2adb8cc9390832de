/*
 * Click listener that ends SearchActivity by calling finish, returning to the screen that started
 * it.
 */
package com.quavinia.control.fragment;

import android.view.View;

/**
 *关闭界面
 */
class SearchCloseClickListener implements View.OnClickListener{

    private final SearchActivity activity;

    SearchCloseClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
