/*
 * Carries one flag that tells event subscribers whether the floating view should be visible.
 */
package com.dallevex.nimogameassist.ui.liveroom.statue;

public class ShowFloatViewState {
    public boolean visible = false;

    public ShowFloatViewState(boolean show) {
        visible = show;
    }
}
