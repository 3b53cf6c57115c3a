/*
 * Carries one public flag, shown, set by the constructor.
 */
package com.dallevex.nimogameassist.event;

public class BeautySettingDialogEvent {

    public boolean shown = false;

    public BeautySettingDialogEvent(boolean shown) {
        this.shown = shown;
    }
}
