/*
 * Called with true for night or false for day once a mode switch is dispatched to listeners.
 */
package com.dallevex.libnightshift.manager;

public interface NightShiftChangeListener {
    void onNightModeChanged(boolean isNightMode);
}
