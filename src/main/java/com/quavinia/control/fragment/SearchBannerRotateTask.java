/*
 * Timer task that advances SearchActivity's banner by posting message 15 with the page index,
 * which SearchHandler passes to setCurrentItem.
 */
package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

class SearchBannerRotateTask extends TimerTask {

    private final SearchActivity activity;

    SearchBannerRotateTask(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pages wrap past the end: with three filterItems the posted pages run 0, 1, 2, 0, 1; an
        // empty list takes the else branch and posts 0 on every tick.
        if(activity.tickCount < activity.filterItems.size()){
            Message message = new Message();
            message.what = 15;
            message.obj = activity.tickCount % activity.filterItems.size();
            activity.handler.sendMessage(message);
        }else{
            activity.tickCount = 0;
            Message message = new Message();
            message.what = 15;
            message.obj = 0;
            activity.handler.sendMessage(message);
        }
        activity.tickCount ++;
    }
}
