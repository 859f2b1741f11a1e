/*
 * Text watcher tied to one ArticleActivity. Only afterTextChanged acts, so the button state
 * follows the whole text after each edit; the other two callbacks do nothing.
 */
package com.mirito.nbrb.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the article's comment input: the submit button is enabled only while there is text.
 */
class SearchTextWatcher implements TextWatcher {
    final ArticleActivity activity;

    SearchTextWatcher(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming keeps whitespace-only input disabled: "  " trims to length 0.
        activity.submitButton.setEnabled(s.toString().trim().length() > 0);
    }
}
