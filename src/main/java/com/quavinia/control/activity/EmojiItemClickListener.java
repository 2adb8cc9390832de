/*
 * Handles taps in the emoji grid: the last cell deletes text before the cursor, and every other
 * cell appends the span activity.buildEmojiSpan builds from that item's count and text.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {

    final ChatLoveActivity activity;

    EmojiItemClickListener(ChatLoveActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (position == activity.emojiIcons.length - 1) {
            int selection = activity.inputEdit.getSelectionStart();
            // 删除光标前的一个表情代码（最多 4 个字符）
            if (selection > 0) {
                // Math.max keeps the start at 0, e.g. a cursor at 2 deletes characters 0 to 2
                // rather than from -2.
                activity.inputEdit.getText().delete(Math.max(0, selection - 4), selection);
            }
        } else {
            activity.inputEdit.append(activity.buildEmojiSpan(activity.emojiItems.get(position)
                            .getCount(),
                    activity.emojiItems.get(position).getText()));
        }
    }
}
