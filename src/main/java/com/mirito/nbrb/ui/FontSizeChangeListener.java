/*
 * Saves the font size picked in FontActivity's radio group. The checked id is mapped to a
 * FontSize, kept on the owner and written to preferences on every change.
 */
package com.mirito.nbrb.ui;

import android.widget.RadioGroup;

import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.R;

class FontSizeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final FontActivity owner;

    FontSizeChangeListener(FontActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id leaves size as it was, but that value is still written back below.
        switch (checkedId) {
            case R.id.font_size_large:
                owner.size = FontSize.LARGE;
                break;
            case R.id.font_size_middle:
                owner.size = FontSize.MIDDLE;
                break;
            case R.id.font_size_small:
                owner.size = FontSize.SMALL;
                break;
            default:
                break;
        }
        // The ordinal is what gets stored, so LARGE saves 2; reordering FontSize would change the
        // meaning of values already saved.
        PrefsUtil.putInt(owner, "font_size", owner.size.ordinal());
    }
}
