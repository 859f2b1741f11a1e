/*
 * Three font sizes whose ordinals 0, 1 and 2 are what FontSizeChangeListener saves under the
 * "font_size" preference.
 */
package com.mirito.nbrb.ui;

public enum FontSize {
    SMALL, MIDDLE, LARGE
}
