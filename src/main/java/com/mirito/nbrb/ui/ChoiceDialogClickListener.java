package com.mirito.nbrb.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Each click builds a new chooser dialog from activity.positions. The chosen row goes to
 * ChoiceSelectListener.
 */
final class ChoiceDialogClickListener implements View.OnClickListener {
    final ArticleActivity activity;

    ChoiceDialogClickListener(ArticleActivity a)
    {
        activity = a;
    }

    public void onClick(View v)
    {
        (new AlertDialog.Builder(activity)).setAdapter(new ChoiceListAdapter(this, activity, android.R.layout.select_dialog_item, android.R.id.text1, activity.positions), new ChoiceSelectListener(this)).show();
    }
}
