/*
 * Holds the four text views of one PM2.5 row, kept in the row's tag so recycled rows skip the
 * lookups.
 */
package com.mirito.nbrb.ui.weather;

import android.widget.TextView;

class Pm25ViewHolder {
    TextView timeView;
    TextView levelView;
    final Pm25Adapter owner;
    Pm25ViewHolder(Pm25Adapter owner) {
        this.owner = owner;
    }
    TextView valueView;
    TextView descriptionView;
}
