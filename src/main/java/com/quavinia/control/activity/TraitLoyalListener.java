/*
 * Records one fixed trait label as the answer to the second question and submits it at once
 * through requestQuestion.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TraitLoyalListener implements CompoundButton.OnCheckedChangeListener {

    final HongniangQuestionActivity activity;

    TraitLoyalListener(HongniangQuestionActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both fields are set before requestQuestion is called, so the request can use them;
        // uncheck events are ignored.
        if (isChecked) {
            activity.questionType2 = activity.questionTexts[1];
            activity.answerText2 = "讲义气";
            activity.requestQuestion();
        }
    }
}
