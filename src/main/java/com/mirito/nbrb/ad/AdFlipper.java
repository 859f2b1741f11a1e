/*
 * Plain ViewFlipper that declares only the context constructor, so instances are created in code
 * rather than inflated from a layout.
 */
package com.mirito.nbrb.ad;

import android.content.Context;
import android.widget.ViewFlipper;

/**
 * The flipper that AdView fills with one page per ad.
 */
public class AdFlipper extends ViewFlipper {

    public AdFlipper(Context context) {
        super(context);
    }
}
