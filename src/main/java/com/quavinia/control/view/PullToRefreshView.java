package com.quavinia.control.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Wraps a list, grid or scroll view: pulled down at its top it asks its header listener to
 * refresh, pulled up at its end it asks its footer listener for more; each shows a hint until
 * told the refresh is complete.
 */
public class PullToRefreshView extends LinearLayout {

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final int PULL_NONE = 0;

    private static final int PULL_DOWN = 1;

    private static final int PULL_UP = 2;

    private final TextView headerView;

    private final TextView footerView;

    private final int triggerHeight;

    private final int touchSlop;

    private View contentView;

    private OnHeaderRefreshListener headerRefreshListener;

    private OnFooterRefreshListener footerRefreshListener;

    private float lastY;

    private int pullState = PULL_NONE;

    private boolean refreshing;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = createHint(context, "下拉刷新");
        footerView = createHint(context, "上拉加载更多");
    }

    private static TextView createHint(Context context, String text) {
        TextView hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setTextColor(Color.GRAY);
        hint.setText(text);
        return hint;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount() && contentView == null; i++) {
            View child = getChildAt(i);
            if (child instanceof AdapterView || child instanceof ScrollView) {
                contentView = child;
            }
        }
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerRefreshListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerRefreshListener = listener;
    }

    public void onHeaderRefreshComplete() {
        setHintHeight(headerView, 0);
        headerView.setText("下拉刷新");
        refreshing = false;
    }

    public void onFooterRefreshComplete() {
        setHintHeight(footerView, 0);
        footerView.setText("上拉加载更多");
        refreshing = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = e.getRawY();
            pullState = PULL_NONE;
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float deltaY = e.getRawY() - lastY;
            if (Math.abs(deltaY) > touchSlop && startsPull(deltaY)) {
                lastY = e.getRawY();
                return true;
            }
        }
        return false;
    }

    private boolean startsPull(float deltaY) {
        if (refreshing) {
            return false;
        }
        if (deltaY > 0 && headerRefreshListener != null && atTop()) {
            pullState = PULL_DOWN;
            return true;
        }
        if (deltaY < 0 && footerRefreshListener != null && atBottom()) {
            pullState = PULL_UP;
            return true;
        }
        return false;
    }

    private boolean atTop() {
        if (contentView instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) contentView;
            View first = list.getChildAt(0);
            return first == null || (list.getFirstVisiblePosition() == 0 && first.getTop() >= list.getPaddingTop());
        }
        return contentView == null || contentView.getScrollY() == 0;
    }

    private boolean atBottom() {
        if (contentView instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) contentView;
            View last = list.getChildAt(list.getChildCount() - 1);
            return last == null || (list.getLastVisiblePosition() == list.getCount() - 1
                    && last.getBottom() <= list.getHeight());
        }
        if (contentView instanceof ScrollView) {
            View child = ((ScrollView) contentView).getChildAt(0);
            return child == null || child.getHeight() <= contentView.getScrollY() + contentView.getHeight();
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                if (pullState == PULL_NONE && !startsPull(deltaY)) {
                    return false;
                }
                if (pullState == PULL_DOWN) {
                    int height = addHintHeight(headerView, deltaY / 2);
                    headerView.setText(height > triggerHeight ? "松开后刷新" : "下拉刷新");
                } else if (pullState == PULL_UP) {
                    int height = addHintHeight(footerView, -deltaY / 2);
                    footerView.setText(height > triggerHeight ? "松开后加载" : "上拉加载更多");
                }
                return true;
            default:
                if (pullState == PULL_DOWN) {
                    if (headerView.getLayoutParams().height > triggerHeight) {
                        refreshing = true;
                        setHintHeight(headerView, triggerHeight);
                        headerView.setText("正在刷新...");
                        headerRefreshListener.onHeaderRefresh(this);
                    } else {
                        setHintHeight(headerView, 0);
                    }
                } else if (pullState == PULL_UP) {
                    if (footerView.getLayoutParams().height > triggerHeight) {
                        refreshing = true;
                        setHintHeight(footerView, triggerHeight);
                        footerView.setText("正在加载...");
                        footerRefreshListener.onFooterRefresh(this);
                    } else {
                        setHintHeight(footerView, 0);
                    }
                }
                pullState = PULL_NONE;
                return true;
        }
    }

    private int addHintHeight(TextView hint, float delta) {
        int height = Math.max(0, (int) (hint.getLayoutParams().height + delta));
        setHintHeight(hint, height);
        return height;
    }

    private void setHintHeight(TextView hint, int height) {
        LayoutParams params = (LayoutParams) hint.getLayoutParams();
        if (params != null) {
            params.height = height;
            hint.setLayoutParams(params);
        }
    }
}
