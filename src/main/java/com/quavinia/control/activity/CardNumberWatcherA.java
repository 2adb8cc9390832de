/*
 * Formatting is spread across the three TextWatcher callbacks, which share the buffer and counters
 * and so depend on Android calling them in order for each edit. beforeTextChanged records the old
 * length and space count, onTextChanged copies the new text and decides whether to format, and
 * afterTextChanged rebuilds the spacing and places the cursor.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

// Re-formats the input into blocks of four characters separated by spaces.
class CardNumberWatcherA implements TextWatcher {
    final OuFeiPayActivity activity;
    int lastLength = 0;

    int currentLength = 0;
    boolean pendingFormat = false;

    int cursorPosition = 0;
    private StringBuffer digitsBuffer = new StringBuffer();
    private char[] charBuffer;

    int spaceCount = 0;

    CardNumberWatcherA(OuFeiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingFormat) {
            cursorPosition = activity.cardNumberInput.getSelectionEnd();
            for (int i = 0; i < digitsBuffer.length(); ) {
                if (digitsBuffer.charAt(i) == ' ') {
                    digitsBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int addSpace = 0;
            // Spaces go in at 4, 9, 14 and 19 because each insert shifts later characters by one.
            // "12345678" becomes "1234 5678", and sixteen digits get three spaces for a length of
            // 19.
            for (int i = 0; i < digitsBuffer.length(); i++) {
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    addSpace++;
                    digitsBuffer.insert(i, ' ');
                }
            }
            // The cursor moves right only by spaces added beyond those already there. Typing a
            // fifth digit after "1234" adds one space, so cursor 5 becomes 6 at the end of "1234
            // 5".
            if (addSpace > spaceCount) {
                cursorPosition = cursorPosition + (addSpace - spaceCount);
            }
            charBuffer = new char[digitsBuffer.length()];
            digitsBuffer.getChars(0, digitsBuffer.length(), charBuffer, 0);
            String resultString = digitsBuffer.toString();
            // Clamping keeps setSelection inside the rebuilt text, whose length can differ from
            // the edited text.
            if (cursorPosition > resultString.length()) {
                cursorPosition = resultString.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            // setText re-enters this watcher while pendingFormat is still true, so the nested
            // onTextChanged clears it and the nested afterTextChanged does nothing.
            activity.cardNumberInput.setText(resultString);
            Selection.setSelection(activity.cardNumberInput.getText(),
                    cursorPosition);
            pendingFormat = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // Runs before each edit; the space count of the old text is compared against the spaces
        // afterTextChanged adds.
        lastLength = s.length();
        if (digitsBuffer.length() > 0) {
            digitsBuffer.delete(0, digitsBuffer.length());
        }
        spaceCount = 0;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ') {
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentLength = s.length();
        digitsBuffer.append(s.toString());
        // Formatting is scheduled only when the length changed and the new text has at least four
        // characters. The !pendingFormat test stops the pass triggered by setText from formatting
        // again.
        if (currentLength != lastLength && currentLength > 3
                && !pendingFormat) {
            pendingFormat = true;
        } else {
            pendingFormat = false;
        }
    }
}
