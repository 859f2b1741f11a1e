/*
 * Orders CategoryCount entries by count, largest first.
 */
package com.mirito.nbrb.ui.quxian;

import com.mirito.nbrb.model.CategoryCount;

import java.util.Comparator;

class ChildCountComparator implements Comparator<CategoryCount>
{
    final QuxianMapActivity activity;

    ChildCountComparator(QuxianMapActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public int compare(CategoryCount lhs, CategoryCount rhs)
    {
        // Counts 3 and 7 give 7 - 3 = 4, a positive result, so 3 sorts after 7.
        return rhs.getCount() - lhs.getCount();
    }
}
