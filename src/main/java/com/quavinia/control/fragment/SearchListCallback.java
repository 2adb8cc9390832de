/*
 * Feeds search result pages into SearchActivity through handler codes: 10 on start, 9 on failure,
 * 8 with extraTextOne when rstcode is not "1", and 7 once the new page is stored in searchItems.
 */
package com.quavinia.control.fragment;

import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ResultCallback;

class SearchListCallback implements ResultCallback<HashMap<String, Object>> {

    private final SearchActivity activity;

    SearchListCallback(SearchActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Message message = new Message();
        message.what = 10;
        activity.handler.sendMessage(message);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(final HashMap<String, Object> data) {
        if(!data.get("rstcode").equals("1")){
            // Empty or literal "null" rsttext falls back to a fixed message, so message 8 always
            // has a toast text.
            if(TextUtils.isEmpty((String) data.get("rsttext")) || data.get("rsttext").equals("null")){
                activity.extraTextOne = "获取数据失败，请稍后重试";
            }else{
                activity.extraTextOne = (String)data.get("rsttext");
            }
            Message message = new Message();
            message.what = 8;
            activity.handler.sendMessage(message);
        }else{
            //先判断当前searchItem是否为空
            if(activity.searchItems != null){
                // The previous page is cleared before the reference is replaced; once message 7
                // has been handled, its items already live in listItems.
                activity.searchItems.clear();
                activity.searchItems = null;
            }
            // Incremented before posting 7, so the first page after a refresh arrives with
            // loadOffset 1 and SearchHandler builds a new adapter.
            activity.loadOffset = activity.loadOffset + 1;
            activity.searchItems = (ArrayList) data.get("array");
            Message message = new Message();
            message.what = 7;
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onFailure() {
        Message message = new Message();
        message.what = 9;
        activity.handler.sendMessage(message);
    }
}
