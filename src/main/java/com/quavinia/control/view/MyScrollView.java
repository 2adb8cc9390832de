package com.quavinia.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.quavinia.control.activity.BitmapCache;
import com.quavinia.control.base.MyLoveApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiService;
import unnamed.NetworkUtils;
import unnamed.SharedLists;

/**
 * Photo wall: lays the photos of SharedLists.listItems into two columns, a page at a time, and
 * lays out the next page when scrolled to the bottom, fetching the wall's next page from the
 * server once all listed photos are shown.
 */
public class MyScrollView extends ScrollView {

    public interface ScrollListener {
        void onScrollChanged(int y);
    }

    static final int PAGE_SIZE = 15;

    static Set<PhotoWallTask> taskCollection = new HashSet<PhotoWallTask>();

    final Context context;

    int count;

    String vip = "";

    int columnWidth;

    int firstColumnHeight;

    int secondColumnHeight;

    LinearLayout firstColumn;

    LinearLayout secondColumn;

    final BitmapCache imageCache = BitmapCache.getInstance();

    final List<View> imageViewList = new ArrayList<View>();

    private int laidOut;

    private boolean loadOnce;

    /** Pages of the wall fetched so far, and the last page the server has ("0" while unknown). */
    int fetchedPages;

    String lastPage = "0";

    boolean fetching;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addColumns();
    }

    private void addColumns() {
        if (firstColumn != null) {
            return;
        }
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        firstColumn = new LinearLayout(context);
        firstColumn.setOrientation(LinearLayout.VERTICAL);
        secondColumn = new LinearLayout(context);
        secondColumn.setOrientation(LinearLayout.VERTICAL);
        columns.addView(firstColumn, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        columns.addView(secondColumn, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
        if (getChildAt(0) instanceof ViewGroup) {
            ((ViewGroup) getChildAt(0)).addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else {
            addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed && !loadOnce && getWidth() > 0) {
            loadOnce = true;
            columnWidth = getWidth() / 2;
            loadMoreImages();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View content = getChildAt(0);
        if (content != null && t + getHeight() >= content.getHeight()) {
            loadMoreImages();
        }
    }

    void loadMoreImages() {
        addColumns();
        count = SharedLists.listItems.size();
        int start = laidOut;
        int end = Math.min(start + PAGE_SIZE, count);
        if (start >= end) {
            fetchNextPage();
            return;
        }
        laidOut = end;
        for (int i = start; i < end; i++) {
            PhotoWallTask task = new PhotoWallTask(this, i);
            taskCollection.add(task);
            task.execute(SharedLists.listItems.get(i).getImageUrl());
        }
    }

    void fetchNextPage() {
        if (fetching || (!lastPage.equals("0") && fetchedPages >= Integer.parseInt(lastPage))
                || !NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        fetching = true;
        ApiService.getInstance().fetchObjectMapWithIndex(MyLoveApplication.getInstance().appId,
                MyLoveApplication.getInstance().versionName, MyLoveApplication.uuid, fetchedPages + 1,
                new PhotoWallPageCallback(this));
    }
}
