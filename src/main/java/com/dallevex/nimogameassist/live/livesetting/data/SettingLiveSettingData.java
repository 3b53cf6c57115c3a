/*
 * Mutable holder for two independent boolean flags, each with a plain getter and setter; both are
 * false until set.
 */
package com.dallevex.nimogameassist.live.livesetting.data;

public class SettingLiveSettingData {

    private boolean flagOne;
    private boolean flagTwo;

    public boolean getFlagOne() {
        return flagOne;
    }

    public void setFlagOne(boolean isFlagOn) {
        this.flagOne = isFlagOn;
    }

    public boolean getFlagTwo() {
        return flagTwo;
    }

    public void setFlagTwo(boolean isFlagOn) {
        this.flagTwo = isFlagOn;
    }
}
