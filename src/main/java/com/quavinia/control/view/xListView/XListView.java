/*
 * Extends a ListView with a pull-down header and a load-more footer, both driven from
 * onTouchEvent. While the list is at its top, moves grow the header by a damped amount; on release
 * the header either starts a refresh or collapses. Upward pulls past the last row add up to a
 * distance that can start a load. pullRefreshing and pullLoading stay set until the caller runs
 * stopRefresh or stopLoadMore, which blocks repeat triggers in the meantime. Listener callbacks
 * run on the main thread inside touch or click handling.
 */
package com.quavinia.control.view.xListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with pull-down-to-refresh (a header that tells its listener to refresh when pulled
 * far enough) and load-more (a footer that tells its listener to load the next page when tapped
 * or when the list is pulled up at its end).
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Damps the drag: a 90-pixel finger move changes the header height or the pull-up distance by
     * 50 pixels.
     */
    private static final float OFFSET_RATIO = 1.8F;

    /**
     * -1 means no gesture is being tracked; it is set again on up, cancel or any other action that
     * is not down or move.
     */
    private float lastY = -1;

    /**
     * Damped upward drag gathered while the last row is visible; reset on each down and each
     * release.
     */
    private float pullUpDistance;

    private IXListViewListener listViewListener;

    private XListViewHeader header;

    private XListViewFooter footer;

    /**
     * The header height or pull-up distance must exceed this pixel value to fire; 60 dip gives 120
     * pixels at density 2.0.
     */
    private int triggerHeight;

    private boolean enablePullRefresh = true;

    private boolean pullRefreshing;

    private boolean enablePullLoad;

    private boolean pullLoading;

    /**
     * Keeps a repeated setAdapter call from adding the same footer twice.
     */
    private boolean footerAdded;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The header is added before any adapter is set, as older ListView versions require. The
     * footer is built here but only attached in setAdapter, and its hint stays hidden until
     * load-more is enabled.
     */
    private void init(Context context) {
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new XListViewHeader(context);
        addHeaderView(header);
        footer = new XListViewFooter(context);
        footer.setOnClickListener(new FooterClickListener(this));
        footer.show(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        // Disabling also collapses the header, even mid-refresh; pullRefreshing stays set until
        // stopRefresh.
        if (!enable) {
            header.setVisibleHeight(0);
        }
    }

    public void setRefreshEnabled(boolean enable) {
        setPullRefreshEnable(enable);
    }

    /**
     * Either way an unfinished load is dropped: pullLoading is cleared and the idle hint returns,
     * so a later stopLoadMore has no effect.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        pullLoading = false;
        footer.setLoading(false);
        footer.show(enable);
    }

    public void setLoadMoreEnabled(boolean enable) {
        setPullLoadEnable(enable);
    }

    public void stopRefresh() {
        // Has no effect unless a refresh is running, so extra calls do nothing.
        if (pullRefreshing) {
            pullRefreshing = false;
            header.setState(XListViewHeader.STATE_NORMAL);
            header.setVisibleHeight(0);
        }
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footer.setLoading(false);
        }
    }

    public void setRefreshTime(String time) {
        header.setTime(time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    public void setListViewListener(IXListViewListener listener) {
        setXListViewListener(listener);
    }

    public void setListListener(IXListViewListener listener) {
        setXListViewListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no tracked gesture starts from its own position, so its delta is 0.
                if (lastY == -1) {
                    lastY = ev.getRawY();
                }
                // Raw screen coordinates keep the delta independent of the list scrolling under
                // the finger.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Applies only while position 0, the header row, is visible and the header is
                // already open or the finger moves down; once it is open, moving up shrinks it.
                // Each step truncates to int, so 240 pixels spread over many moves can add a
                // little less than 133.
                if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (header.getVisibleHeight() > 0 || deltaY > 0)) {
                    header.setVisibleHeight((int) (header.getVisibleHeight() + deltaY / OFFSET_RATIO));
                    // At density 2.0 a height of 121 shows the ready hint and 120 the normal one.
                    header.setState(header.getVisibleHeight() > triggerHeight
                            ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
                } else if (enablePullLoad && getLastVisiblePosition() == getCount() - 1 && deltaY < 0) {
                    // Moving up gives a negative deltaY, so subtracting grows the distance;
                    // getCount includes the header and footer, so the last position is the footer
                    // row.
                    pullUpDistance -= deltaY / OFFSET_RATIO;
                }
                break;
            default:
                // Up, cancel and every other action, including multi-touch pointer actions, end
                // the gesture here.
                lastY = -1;
                if (enablePullRefresh && !pullRefreshing && header.getVisibleHeight() > 0) {
                    // Past the threshold the refresh starts and the header settles at
                    // triggerHeight; otherwise it closes.
                    if (header.getVisibleHeight() > triggerHeight) {
                        startRefresh();
                    } else {
                        header.setVisibleHeight(0);
                    }
                }
                // startLoadMore itself checks that load-more is enabled and not already running.
                if (pullUpDistance > triggerHeight) {
                    startLoadMore();
                }
                pullUpDistance = 0;
                break;
        }
        // The event always reaches ListView as well, so normal scrolling continues alongside the
        // pull handling.
        return super.onTouchEvent(ev);
    }

    /**
     * The state changes before the listener runs, so a listener that calls stopRefresh at once
     * collapses the header right away; without a listener the header stays in its refreshing state
     * until stopRefresh.
     */
    private void startRefresh() {
        pullRefreshing = true;
        header.setState(XListViewHeader.STATE_REFRESHING);
        header.setVisibleHeight(triggerHeight);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    /**
     * Package-private so FooterClickListener can call it; the guard means repeated taps or pulls
     * start only one load until stopLoadMore or setPullLoadEnable clears pullLoading.
     */
    void startLoadMore() {
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        footer.setLoading(true);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }
}
