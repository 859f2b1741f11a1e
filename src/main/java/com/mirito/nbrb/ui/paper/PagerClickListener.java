/*
 * Click handler bound to one pager item when that item is created; it passes that fixed position
 * and the adapter's current item list to the adapter's OnPaperClickListener, if one is set.
 */
package com.mirito.nbrb.ui.paper;

import android.view.View;

class PagerClickListener implements View.OnClickListener {

    private final int position;
    final PaperPagerAdapter pager;

    PagerClickListener(PaperPagerAdapter pager, int position) {
        this.pager = pager;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (pager.clickListener != null) {
            pager.clickListener.onPaperClick(position, pager.items);
        }
    }
}
