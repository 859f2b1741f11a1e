/*
 * Forwards the row picked in the chooser dialog to activity.share with the same index. Rows 0 to 5
 * each map to share of that number, and any other index is ignored.
 */
package com.mirito.nbrb.ui;

import android.content.DialogInterface;

final class ChoiceSelectListener
    implements DialogInterface.OnClickListener
{
    final ChoiceDialogClickListener dialogListener;

    ChoiceSelectListener(ChoiceDialogClickListener dialogListener)
    {
        this.dialogListener = dialogListener;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
        case 0:
            dialogListener.activity.share(0);
            break;
        case 1:
            dialogListener.activity.share(1);
            break;
        case 2:
            dialogListener.activity.share(2);
            break;
        case 3:
            dialogListener.activity.share(3);
            break;
        case 4:
            dialogListener.activity.share(4);
            break;
        case 5:
            dialogListener.activity.share(5);
            break;
        default:
            break;
        }
    }
}
