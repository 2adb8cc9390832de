/*
 * Records one fixed trait label as the answer to the second question and submits it at once
 * through requestQuestion.
 */
package com.quavinia.control.activity;

import android.widget.CompoundButton;

class TraitResponsibleListener implements
        CompoundButton.OnCheckedChangeListener {

    final HongniangQuestionActivity activity;

    TraitResponsibleListener(HongniangQuestionActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void onCheckedChanged(CompoundButton v, boolean isChecked) {
        // Both fields are assigned before requestQuestion runs, so the request can use them;
        // uncheck events do nothing.
        if (isChecked) {
            activity.questionType2 = activity.questionTexts[1];
            activity.answerText2 = "责任心";
            activity.requestQuestion();
        }
    }
}
