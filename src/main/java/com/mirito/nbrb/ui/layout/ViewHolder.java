/*
 * Holds a list row's TextView so PageListAdapter need not look it up again when the row is reused.
 */
package com.mirito.nbrb.ui.layout;

import android.widget.TextView;

class ViewHolder {
	TextView title;
}
