/*
 * Click listener that opens NewInfoTwoActivity with "type" set to "2" for a result under request
 * code 100, which SearchActivity receives when that screen returns.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NewInfoTwoActivity;

class OpenInfoTwoListener implements View.OnClickListener{

    private final SearchActivity activity;

    OpenInfoTwoListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, NewInfoTwoActivity.class);
        intent.putExtra("type", "2");
        activity.startActivityForResult(intent, 100);
    }
}
