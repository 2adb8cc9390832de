/*
 * Keeps NameActivity's inputName and its remaining-character count in step with nameEdit, capping
 * the stored name at seven characters.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class NameTextWatcher implements TextWatcher {
    final NameActivity activity;

    NameTextWatcher(NameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The name is re-read from nameEdit on every change. Eight characters show -1 remaining
        // and cut inputName to its first seven. Exactly seven shows 0 and triggers the toast, but
        // the substring changes nothing. Only inputName is cut, and the text in nameEdit keeps its
        // extra characters.
        activity.inputName = activity.nameEdit.getText().toString();
        activity.remainCountText.setText(7 - activity.inputName.length() + "");
        if (7 - activity.inputName.length() <= 0) {
            NewToast.makeText(activity, R.drawable.fail, "您已经输入了7个字符，多余部分将被截去", Toast.LENGTH_SHORT)
                    .show();
            activity.inputName = activity.inputName.substring(0, 7);
        }
    }
}
