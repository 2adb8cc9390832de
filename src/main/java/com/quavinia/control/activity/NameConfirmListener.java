/*
 * Returns the typed name to the caller under the "name" extra with result code 200, rather than
 * RESULT_OK (-1), and then finishes NameActivity.
 */
package com.quavinia.control.activity;

import android.content.Intent;
import android.view.View;

class NameConfirmListener implements View.OnClickListener {
    final NameActivity activity;

    NameConfirmListener(NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 确定按钮
        Intent intent = new Intent();
        // 把返回数据存入 Intent
        intent.putExtra("name", activity.inputName);
        activity.setResult(200, intent);
        // 销毁
        activity.finish();
    }
}
