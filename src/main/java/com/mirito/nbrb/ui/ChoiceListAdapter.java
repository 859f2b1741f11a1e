/*
 * Array adapter for the chooser dialog that styles each row from the activity's positions array.
 * The base adapter inflates the row and fills text1 from the item's toString, and getView then
 * overwrites that text and adds a left icon.
 */
package com.mirito.nbrb.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

final class ChoiceListAdapter extends ArrayAdapter
{
    final ChoiceDialogClickListener dialogListener;

    ChoiceListAdapter(ChoiceDialogClickListener dialogListener, Context context, int resource, int textViewResourceId, ArticlePosition items[])
    {
        super(context, resource, textViewResourceId, items);
        this.dialogListener = dialogListener;
    }

    public View getView(int position, View view, ViewGroup parent)
    {
        // Calling the base getView keeps convertView recycling.
        View v = super.getView(position, view, parent);
        // Each row's text and left icon come from positions[position]: textId is the text, iconId is
        // the drawable.
        TextView tv = (TextView)v.findViewById(android.R.id.text1);
        tv.setText(dialogListener.activity.positions[position].textId);
        // The row text is set to 18sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F);
        tv.setCompoundDrawablesWithIntrinsicBounds(dialogListener.activity.positions[position].iconId, 0, 0, 0);
        // The 10dp gap is converted to pixels with rounding: at density 1.5 this is 10 × 1.5 + 0.5
        // = 15.5, which the cast turns into 15.
        tv.setCompoundDrawablePadding((int)(10F * dialogListener.activity.getResources().getDisplayMetrics().density + 0.5F));
        return v;
    }
}
