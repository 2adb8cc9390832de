/*
 * Opens NewInfoSingleActivity with "type" "8" for a result under request code 100 only when
 * searchType, set from the "vip" field by SearchVipCallback, is "2"; any other value, null
 * included, shows the VIP dialog instead.
 */
package com.quavinia.control.fragment;

import android.content.Intent;
import android.view.View;

import com.quavinia.control.activity.NewInfoSingleActivity;

class VipOpenInfoType8Listener implements View.OnClickListener{

    private final SearchActivity activity;

    VipOpenInfoType8Listener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if("2".equals(activity.searchType)){
            Intent intent = new Intent(activity, NewInfoSingleActivity.class);
            intent.putExtra("type", "8");
            activity.startActivityForResult(intent, 100);
        }else{
            activity.showVipDialog();
        }
    }
}
