/*
 * Receives fast-mode reports: notifyFastSpeed calls it with true for durations of 5 or more.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

public interface IBarrageCallBack {
    void onFastSpeedChanged(Boolean fastMode);
}
