/*
 * Static helpers that pass meta-state and Ctrl-key checks straight to the matching KeyEvent
 * methods. They add no logic of their own.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.view.KeyEvent;

class KeyEventCompatHoneycomb {
    public static int normalizeMetaState(int metaState) {
        return KeyEvent.normalizeMetaState(metaState);
    }

    /**
     * Returns true only when metaState holds exactly the given modifiers, as
     * KeyEvent.metaStateHasModifiers defines it.
     */
    public static boolean hasModifiers(int metaState, int modifiers) {
        return KeyEvent.metaStateHasModifiers(metaState, modifiers);
    }

    public static boolean hasNoModifiers(int metaState) {
        return KeyEvent.metaStateHasNoModifiers(metaState);
    }

    public static boolean isCtrlPressed(KeyEvent event) {
        return event.isCtrlPressed();
    }
}
