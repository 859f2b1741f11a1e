/*
 * Negative-button handler for MainActivity's exit dialog; it only cancels the dialog, and the app
 * keeps running.
 */
package com.mirito.nbrb.ui;

import android.content.DialogInterface;

class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    ExitDialogCancelListener(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
