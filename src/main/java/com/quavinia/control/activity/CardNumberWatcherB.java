/*
 * Applies the digit-grouping rules to passwordInput. beforeTextChanged snapshots the old length
 * and spaces, onTextChanged fills the shared buffer and sets pendingFormat, and afterTextChanged
 * rewrites the field and cursor. All three share state, so they depend on being called in that
 * order for every edit.
 */
package com.quavinia.control.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

// Re-formats the input into blocks of four characters separated by spaces.
class CardNumberWatcherB implements TextWatcher {
    final OuFeiPayActivity activity;
    int lastLength = 0;

    int currentLength = 0;
    boolean pendingFormat = false;

    int cursorPosition = 0;
    private StringBuffer digitsBuffer = new StringBuffer();
    private char[] charBuffer;

    int spaceCount = 0;

    CardNumberWatcherB(OuFeiPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingFormat) {
            cursorPosition = activity.passwordInput.getSelectionEnd();
            // Stripping every space first means user-typed or earlier-inserted spaces never
            // accumulate; each pass regroups from the bare characters.
            for (int i = 0; i < digitsBuffer.length(); ) {
                if (digitsBuffer.charAt(i) == ' ') {
                    digitsBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }
            int addSpace = 0;
            for (int i = 0; i < digitsBuffer.length(); i++) {
                // Seventeen characters get spaces at 4, 9 and 14, then at 19 before the last one,
                // giving four full blocks plus one.
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    addSpace++;
                    digitsBuffer.insert(i, ' ');
                }
            }

            // If the old text had one space and the new grouping has two, the cursor moves right
            // by one to stay after the character just typed.
            if (addSpace > spaceCount) {
                cursorPosition = cursorPosition + (addSpace - spaceCount);
            }
            charBuffer = new char[digitsBuffer.length()];
            digitsBuffer.getChars(0, digitsBuffer.length(), charBuffer, 0);
            String resultString = digitsBuffer.toString();
            // The clamp keeps the cursor between 0 and the new length, so setSelection never
            // receives an out-of-range index.
            if (cursorPosition > resultString.length()) {
                cursorPosition = resultString.length();
            } else if (cursorPosition < 0) {
                cursorPosition = 0;
            }
            // This setText fires the watcher again; with pendingFormat still true, the nested
            // onTextChanged resets it, so no second formatting pass runs.
            activity.passwordInput.setText(resultString);
            Selection.setSelection(activity.passwordInput.getText(),
                    cursorPosition);
            pendingFormat = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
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
        // Texts shorter than four characters, or edits that leave the length unchanged, are left
        // untouched.
        if (currentLength != lastLength && currentLength > 3
                && !pendingFormat) {
            pendingFormat = true;
        } else {
            pendingFormat = false;
        }
    }
}
