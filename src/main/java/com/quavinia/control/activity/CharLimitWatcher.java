/*
 * On each change to the intro box, copies its text into loveNum and shows how many of the 160
 * allowed characters remain.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class CharLimitWatcher implements TextWatcher {
    final MoreInfoActivity activity;

    CharLimitWatcher(MoreInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.loveNum = activity.introEdit.getText().toString();
        activity.introText.setText((160 - activity.loveNum.length()) + "");
        // Example: 150 characters shows 10. 165 characters shows -5, shows the toast, and cuts
        // loveNum to its first 160 characters.
        if (160 - activity.loveNum.length() <= 0) {
            NewToast.makeText(activity, R.drawable.suc, "您已经输入了160个字符，多余部分将被截去", Toast.LENGTH_SHORT).show();
            activity.loveNum = activity.loveNum.substring(0, 160);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
