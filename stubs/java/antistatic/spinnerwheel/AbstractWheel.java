// Stand-in for AbstractWheel of the android-spinnerwheel library.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

/**
 * Shows the current item between its neighbours; a vertical drag or a tap on a neighbour selects
 * another item, and each change is told to the changing listeners.
 */
public abstract class AbstractWheel extends LinearLayout {

    private static final int VISIBLE_ITEMS = 5;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final int rowHeight;

    private ArrayWheelAdapter<?> viewAdapter;

    private int currentItem;

    private float lastY;

    private float dragged;

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = Math.max(0, Math.min(currentItem, viewAdapter.getItemsCount() - 1));
        showItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        showItems();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private void showItems() {
        removeAllViews();
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            final int index = currentItem - VISIBLE_ITEMS / 2 + row;
            FrameLayout cell = new FrameLayout(getContext());
            if (viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount()) {
                View item = viewAdapter.getItem(index, cell);
                cell.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                cell.setAlpha(index == currentItem ? 1.0F : 0.4F);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCurrentItem(index);
                    }
                });
            }
            addView(cell, new LayoutParams(LayoutParams.MATCH_PARENT, rowHeight));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragged = 0;
        }
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getY() - lastY) > rowHeight / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragged = 0;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            dragged += event.getY() - lastY;
            lastY = event.getY();
            // Moves in whole rows only: each full row height of drag moves one item, and the
            // remainder carries over. The library's wheel instead scrolls and flings smoothly and
            // settles on an item when the touch ends.
            while (Math.abs(dragged) >= rowHeight) {
                int step = dragged > 0 ? -1 : 1;
                dragged += step * rowHeight;
                setCurrentItem(currentItem + step);
            }
        }
        return true;
    }
}
