/*
 * Opens NewInfoSingleActivity from SearchActivity with "type" set to "32", and waits for a result.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NewInfoSingleActivity;

class NewInfoSingleClickListener implements View.OnClickListener {
    final SearchActivity activity;

    NewInfoSingleClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, NewInfoSingleActivity.class);
        intent.putExtra("type", "32");
        // Request code 100 is the same code that NewInfoTwoClickListener uses.
        activity.startActivityForResult(intent, 100);

    }
}
