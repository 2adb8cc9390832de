package com.quavinia.control.view;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PhotoItem;
import unnamed.ResultCallback;
import unnamed.SharedLists;

/**
 * Appends a fetched page of the wall to SharedLists.listItems, keeps the VIP value and the last
 * page, then lays the new photos out on the main thread.
 */
class PhotoWallPageCallback implements ResultCallback<HashMap<String, Object>>, Runnable {
    final MyScrollView scrollView;

    PhotoWallPageCallback(MyScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onStart() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(HashMap<String, Object> result) {
        if (result.get("rstcode").equals("1")) {
            ArrayList<PhotoItem> list = (ArrayList<PhotoItem>) result.get("array");
            scrollView.vip = (String) result.get("vip");
            scrollView.lastPage = (String) result.get("m");
            scrollView.fetchedPages++;
            if (list != null && list.size() != 0) {
                SharedLists.listItems.addAll(list);
                scrollView.post(this);
            }
        }
        scrollView.fetching = false;
    }

    @Override
    public void onFailure() {
        scrollView.fetching = false;
    }

    @Override
    public void run() {
        scrollView.loadMoreImages();
    }
}
