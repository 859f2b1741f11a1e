/*
 * A plain java.util.Observable subclass that adds no state or behaviour.
 */
package com.mirito.nbrb.ui.paper;

import java.util.Observable;

public class PaperObservable extends Observable {

    public PaperObservable() {
    }

}
