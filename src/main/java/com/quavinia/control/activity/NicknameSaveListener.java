/*
 * Checks a nickname typed into NewSelectOneActivity, saves it to the activity's preferences and
 * then submits the selection.
 */
package com.quavinia.control.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.quavinia.control.view.NewToast;
import com.sphwhoney.R;

class NicknameSaveListener implements View.OnClickListener {

    final NewSelectOneActivity activity;
    final EditText editText;

    NicknameSaveListener(NewSelectOneActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // remark is overwritten before validation, so a name that is too long stays in remark even
        // though it is rejected.
        activity.remark = editText.getText().toString().trim();
        int length = activity.remark.length();

        if (!TextUtils.isEmpty(activity.remark)) {
            // length counts UTF-16 chars, so 7 is the most allowed; an 8-character name such as
            // abcdefgh gets a toast and nothing is saved.
            if (length > 7) {
                NewToast.makeText(activity, "昵称长度不能多于7个字符", Toast.LENGTH_SHORT).show();
            } else {
                activity.prefsEditor.putString("nickname", activity.remark);
                activity.prefsEditor.commit();
                activity.submitSelection();
            }
        } else {
            // Whitespace-only input trims to empty and also lands here.
            activity.remark = "";
            NewToast.makeTextWithIcon(activity, R.drawable.fail, "输入内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
