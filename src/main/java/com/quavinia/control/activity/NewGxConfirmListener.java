/*
 * Returns the selected tags to the caller as one string, each tag followed by a space, under
 * "data_xq" with result code 2200, and then finishes NewGxActivity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class NewGxConfirmListener implements View.OnClickListener {
    final NewGxActivity activity;

    NewGxConfirmListener(NewGxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 确定按钮
        Intent intent = new Intent();
        // 把返回数据存入 Intent
        intent.putExtra("data_xq", activity.selectedTags.toString());
        activity.setResult(2200, intent);
        // 销毁
        activity.finish();
    }
}
