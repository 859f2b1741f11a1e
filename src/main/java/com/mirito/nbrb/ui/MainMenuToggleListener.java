/*
 * Click handler that toggles MainActivity's sliding menu and does nothing while that menu is null.
 */
package com.mirito.nbrb.ui;

import android.view.View;

class MainMenuToggleListener implements View.OnClickListener {
    final MainActivity owner;

    MainMenuToggleListener(MainActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.slidingMenu != null) {
            owner.slidingMenu.toggle();
        }
    }
}
