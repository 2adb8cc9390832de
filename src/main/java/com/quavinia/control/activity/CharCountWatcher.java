/*
 * Keeps a 160-character budget for the loveEdit field on NewInfoActivity. On every change it
 * copies the field into loveContent and shows the remaining count in countText. At or past the
 * limit it shows a failure toast and trims loveContent to its first 160 characters.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class CharCountWatcher implements TextWatcher {
    final NewInfoActivity activity;

    CharCountWatcher(NewInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String message = "您已经输入了160个字符，多余部分将被截去";
        this.activity.loveContent = this.activity.loveEdit.getText().toString();
        // Remaining is 160 minus the length, so 150 typed characters show "10" and 165 show "-5".
        this.activity.countText.setText(new StringBuilder().append(160 - this.activity.loveContent.length()).append("").toString());
        if ((160 - this.activity.loveContent.length()) <= 0) {
            NewToast.makeText(this.activity, R.drawable.fail, message, Toast.LENGTH_SHORT).show();
            // Only loveContent is trimmed; this code never writes back to loveEdit. At exactly 160
            // characters the substring keeps everything, though the toast still appears.
            this.activity.loveContent = this.activity.loveContent.substring(0, 160);
        }
    }
}
