/*
 * Confirm handler for MainActivity's exit dialog; it ends the whole process with System.exit
 * rather than finishing the activity.
 */
package com.mirito.nbrb.ui;

import android.content.DialogInterface;

class ExitDialogConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity owner;

    ExitDialogConfirmListener(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(1);
    }
}
