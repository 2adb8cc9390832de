/*
 * Toggles between the soft keyboard and the emoji grid, with gridState "0" meaning the grid is
 * visible.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class EmojiToggleClickListener implements View.OnClickListener {

    final ChatLoveActivity activity;
    final InputMethodManager inputManager;

    EmojiToggleClickListener(ChatLoveActivity activity,
                             InputMethodManager m) {
        this.activity = activity;
        this.inputManager = m;
    }
    @Override
    public void onClick(View v) {
        // From state "1" the keyboard is hidden and the grid shown, setting "0"; any other value
        // hides the grid and sets "1", and the keyboard is not reopened here.
        if (activity.gridState.equals("1")) {
            inputManager.hideSoftInputFromWindow(activity.inputEdit
                    .getWindowToken(), 0); // 隐藏键盘
            activity.gridState = "0";
            activity.emojiGrid.setVisibility(View.VISIBLE);
        } else {
            activity.gridState = "1";
            activity.emojiGrid.setVisibility(View.GONE);
        }
    }
}
