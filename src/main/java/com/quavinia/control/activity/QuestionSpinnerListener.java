/*
 * Copies the selected spinner entry into answerText8 by indexing jobNames with the position, so
 * the spinner's items must follow jobNames' order; clearing the selection leaves the last value in
 * place.
 */
package com.quavinia.control.activity;

import android.view.View;
import android.widget.AdapterView;

class QuestionSpinnerListener implements
        android.widget.AdapterView.OnItemSelectedListener {

    final HongniangQuestionActivity activity;

    QuestionSpinnerListener(HongniangQuestionActivity dialogactivtiy) {
        activity = dialogactivtiy;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        activity.answerText8 = activity.jobNames[position];
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
