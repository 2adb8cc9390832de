/*
 * Toggles SearchActivity's filter panel by queuing message 16 when hasLoaded is true and 17
 * otherwise; the handler then flips hasLoaded, starts the slide and swaps the arrow image, so this
 * listener changes no state itself.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.view.View;

class SearchArrowClickListener implements View.OnClickListener{

    private final SearchActivity activity;

    SearchArrowClickListener(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if(activity.hasLoaded){
            //当前已经是加载状态，更换成卷起状态
            Message message = new Message();
            message.what = 16;
            activity.handler.sendMessage(message);
        }else{
            //当前还未加载，更换成加载状态
            Message message = new Message();
            message.what = 17;
            activity.handler.sendMessage(message);
        }
    }
}
