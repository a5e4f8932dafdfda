/*
 * Lookup table from each ActionsOverlayLayout.Listener.Action ordinal to a case number: EDIT_NOTE
 * 1, PIN 2, UNPIN 3, MOVE_HERE 4, and 0 for any other action, since a new int array starts filled
 * with zeros.
 */
package com.fenbeza.ui;

import com.fenbeza.view.ActionsOverlayLayout;

public final class ActionsOverlayActionMap {
    static final int[] $SwitchMap$com$fenbeza$view$ActionsOverlayLayout$Listener$Action = new int[ActionsOverlayLayout.Listener.Action.values().length];

    static {
        // Each write sits in its own try, so a constant that is missing at run time only leaves
        // its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$fenbeza$view$ActionsOverlayLayout$Listener$Action[ActionsOverlayLayout.Listener.Action.EDIT_NOTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenbeza$view$ActionsOverlayLayout$Listener$Action[ActionsOverlayLayout.Listener.Action.PIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenbeza$view$ActionsOverlayLayout$Listener$Action[ActionsOverlayLayout.Listener.Action.UNPIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$fenbeza$view$ActionsOverlayLayout$Listener$Action[ActionsOverlayLayout.Listener.Action.MOVE_HERE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
