/*
 * Steps SearchActivity's totalCount between minOffset and maxOffset while isLoading holds, posting
 * message 18 after each step so SearchHandler resizes chooseLayout. hasLoaded picks the direction,
 * growing from minOffset or shrinking from maxOffset by pageSize per step.
 */
package com.quavinia.control.fragment;

import android.os.Message;

class SearchSlideAnimRunnable implements Runnable{

    private final SearchActivity activity;

    private final int minOffset;

    private final int maxOffset;

    SearchSlideAnimRunnable(SearchActivity activity, int minOffset, int maxOffset){
        this.activity = activity;
        this.minOffset = minOffset;
        this.maxOffset = maxOffset;
    }

    @Override
    public void run() {
        //当前一直处于正在加载状态
        int loop = 1;
        // Each step sleeps 5 ms before posting, so the run blocks its thread for the whole slide.
        while (activity.isLoading){
            try{
                if(activity.hasLoaded){
                    activity.totalCount = minOffset + (activity.pageSize * loop);
                }else{
                    activity.totalCount = maxOffset - (activity.pageSize * loop);
                }
                // Crossing either bound clears isLoading and stops before posting, so the bound
                // itself is never sent: with min 36, max 600 and pageSize 20, growing posts 56 up
                // to 596 and stops at 616.
                if(activity.totalCount > maxOffset || activity.totalCount <= minOffset){
                    activity.isLoading = false;
                    break;
                }else{
                    Thread.sleep(5);
                    Message message = new Message();
                    message.what = 18;
                    activity.handler.sendMessage(message);
                }
            }catch (InterruptedException e){
                e.printStackTrace();
            }
            //变换计数器
            loop++;
        }
    }
}
