/*
 * Click listener that opens NewInfoSingleActivity with "type" "6" for a result under request code
 * 100; unlike the VIP variants it does not check searchType first.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NewInfoSingleActivity;

class OpenInfoType6Listener implements View.OnClickListener{

    private final SearchActivity activity;

    OpenInfoType6Listener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewInfoSingleActivity.class);
        intent.putExtra("type", "6");
        activity.startActivityForResult(intent, 100);
    }
}
