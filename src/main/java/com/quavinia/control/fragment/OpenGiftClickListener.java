/*
 * Click listener on MineActivity that opens MyGiftActivity with no extras, so that screen gets
 * nothing from the current one.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.MyGiftActivity;

class OpenGiftClickListener implements View.OnClickListener{

    private final MineActivity activity;

    OpenGiftClickListener(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, MyGiftActivity.class);
        activity.startActivity(intent);
    }
}
