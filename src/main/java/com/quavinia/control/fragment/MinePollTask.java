package com.quavinia.control.fragment;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that posts message 19 only while the activity's pager exists.
 */
class MinePollTask extends TimerTask {

    private final MineActivity activity;

    MinePollTask(MineActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        if(activity.pager != null){
            Message message = new Message();
            message.what = 19;
            activity.handler.sendMessage(message);
        }
    }
}
