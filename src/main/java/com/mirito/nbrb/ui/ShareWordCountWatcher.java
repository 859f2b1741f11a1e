/*
 * Live character counter for ShareActivity's share text. On each change it computes 140 minus the
 * text length and shows either how many characters remain, in black, or how many are over the
 * limit, in red.
 */
package com.mirito.nbrb.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.mirito.nbrb.R;

class ShareWordCountWatcher implements TextWatcher {
    final ShareActivity owner;

    ShareWordCountWatcher(ShareActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateWordCount();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void updateWordCount() {
        // With 150 characters, num is -10, so share_hint_reach is filled with 10 in red. With 100
        // characters, share_hint_remain gets 40 in black. At exactly 140 it shows 0 remaining.
        int num = 140 - owner.contentEdit.getText().length();
        if (num < 0) {
            String text = String.format(owner.getString(R.string.share_hint_reach), String.valueOf(Math.abs(num)));
            owner.countText.setText(text);
            owner.countText.setTextColor(Color.RED);
        } else {
            String text = String.format(owner.getString(R.string.share_hint_remain), String.valueOf(Math.abs(num)));
            owner.countText.setText(text);
            owner.countText.setTextColor(Color.BLACK);
        }
    }
}
