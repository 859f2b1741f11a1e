/*
 * Receives a tapped pager item's position together with the pager's whole item list.
 */
package com.mirito.nbrb.ui.paper;

import java.util.List;

public interface OnPaperClickListener {
    public void onPaperClick(int index, List items);
}
