/*
 * Holds the four views of one hourly row, found once when the row is inflated and kept in the
 * row's tag for reuse.
 */
package com.mirito.nbrb.ui.weather;

import android.widget.ImageView;
import android.widget.TextView;

class HourlyViewHolder {
    TextView timeView;
    ImageView iconView;
    TextView windView;
    TextView temperatureView;
    final HourlyAdapter owner;
    HourlyViewHolder(HourlyAdapter owner) {
        this.owner = owner;
    }
}
