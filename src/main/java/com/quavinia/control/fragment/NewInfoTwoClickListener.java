/*
 * Opens NewInfoTwoActivity from SearchActivity with "type" set to "1", and waits for a result.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NewInfoTwoActivity;

class NewInfoTwoClickListener implements View.OnClickListener {
    final SearchActivity activity;

    NewInfoTwoClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, NewInfoTwoActivity.class);
        intent.putExtra("type", "1");
        // Request code 100 is the same code that NewInfoSingleClickListener uses.
        activity.startActivityForResult(intent, 100);
    }
}
