/*
 * Lets the user pick one of three font sizes with radio buttons. The saved choice is a FontSize
 * ordinal under the preference key font_size, the same key ArticleActivity reads to size its
 * WebView text. restoreSelection checks the saved button before the change listener is attached,
 * so restoring the selection does not trigger FontSizeChangeListener.
 */
package com.mirito.nbrb.ui;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.hualong.framework.util.PrefsUtil;
import com.mirito.nbrb.R;

public class FontActivity extends LoadingActivity {

    RadioButton largeButton;
    RadioButton middleButton;
    RadioButton smallButton;
    RadioGroup  group;
    
    FontSize size = FontSize.MIDDLE;
    
    private void restoreSelection(){
        // When nothing is saved, the ordinal of MIDDLE is used.
        int ordinal = PrefsUtil.getInt(this, "font_size", FontSize.MIDDLE.ordinal());
        size = FontSize.values()[ordinal];
        int checkedRadioId = 0;
        switch (size) {
        case SMALL:
            checkedRadioId = R.id.font_size_small;
            break;
        case MIDDLE:
            checkedRadioId = R.id.font_size_middle;
            break;
        case LARGE:
            checkedRadioId = R.id.font_size_large;
            break;
        default:
            break;
        }
        // With an unmatched size the id stays 0 and is passed to check as it is.
        group.check(checkedRadioId);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.font_size);
        setTitle(R.string.text_fontsize_settings);
        group = (RadioGroup)findViewById(R.id.font_size_group);
        largeButton = (RadioButton)findViewById(R.id.font_size_large);
        middleButton = (RadioButton)findViewById(R.id.font_size_middle);
        smallButton = (RadioButton)findViewById(R.id.font_size_small);
        restoreSelection();
        group.setOnCheckedChangeListener(new FontSizeChangeListener(this));
    }
}
