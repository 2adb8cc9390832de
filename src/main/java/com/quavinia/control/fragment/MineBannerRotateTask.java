package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that posts message 999 with the banner page to show, wrapping pCount back to zero
 * at the end of dateList.
 */
class MineBannerRotateTask extends TimerTask {

    private final MineActivity activity;

    MineBannerRotateTask(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // The modulo is redundant inside this branch; an empty dateList makes size zero and would
        // throw on it.
        if(activity.pCount < activity.dateList.size()){
            Message message = new Message();
            message.what = 999;
            message.obj = activity.pCount % activity.dateList.size();
            activity.handler.sendMessage(message);
        }else{
            activity.pCount = 0;
            Message message = new Message();
            message.what = 999;
            message.obj = 0;
            activity.handler.sendMessage(message);
        }
        // Incremented after sending, so a reset leaves pCount at 1 for the next tick.
        activity.pCount ++;
    }
}
