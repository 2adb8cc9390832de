/*
 * Touch listener for the input field: it asks the input method manager to show the soft keyboard
 * and hides the emoji grid when that request returns true. Returning false lets the view handle
 * the touch as usual.
 */
package com.quavinia.control.activity;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EditTextTouchListener implements View.OnTouchListener {

    final ChatLoveActivity activity;
    final InputMethodManager inputManager;

    EditTextTouchListener(ChatLoveActivity activity, InputMethodManager m) {
        this.activity = activity;
        this.inputManager = m;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (inputManager.showSoftInput(v, InputMethodManager.SHOW_FORCED)) {
            activity.emojiGrid.setVisibility(View.GONE);
        }
        return false;
    }
}
