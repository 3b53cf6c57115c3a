/*
 * Carries the beauty-filter settings as one mutable holder: four integer adjustment levels, a
 * selected Filter with its progress value, a flag and an optional list of Filters. The constructor
 * and setData assign the same six values. isFromMode and modeList are set only through their own
 * setters, so a call to setData keeps whatever those two already hold.
 */
package com.dallevex.nimogameassist.bean.openlive;

import com.dallevex.nimogameassist.beauty.BeautySettingConfig;

import java.util.List;

public class BeautyControlData {

    private int white;
    private int faceLift;
    private int buffing;
    private int bigEye;
    private int modeProgress;
    private BeautySettingConfig.Filter mode;
    /**
     * Never set by the constructor or setData, so it stays false until setFromMode is called.
     */
    private boolean isFromMode = false;
    /**
     * Null after construction; getModeList returns null until setModeList supplies a list, and the
     * list is stored by reference.
     */
    private List<BeautySettingConfig.Filter> modeList;

    public BeautyControlData(int white, int faceLift, int buffing, int bigEye, int modeProgress, BeautySettingConfig.Filter mode) {
        this.white = white;
        this.faceLift = faceLift;
        this.buffing = buffing;
        this.bigEye = bigEye;
        this.modeProgress = modeProgress;
        this.mode = mode;
    }

    public int getWhite() {
        return white;
    }

    public void setWhite(int white) {
        this.white = white;
    }

    public int getFaceLift() {
        return faceLift;
    }

    public void setFaceLift(int faceLift) {
        this.faceLift = faceLift;
    }

    public int getBuffing() {
        return buffing;
    }

    public void setBuffing(int buffing) {
        this.buffing = buffing;
    }

    public int getBigEye() {
        return bigEye;
    }

    public void setBigEye(int bigEye) {
        this.bigEye = bigEye;
    }

    public BeautySettingConfig.Filter getMode() {
        return mode;
    }

    public int getModeProgress() {
        return modeProgress;
    }

    public void setModeProgress(int modeProgress) {
        this.modeProgress = modeProgress;
    }

    public void setMode(BeautySettingConfig.Filter mode) {
        this.mode = mode;
    }

    public boolean isFromMode() {
        return isFromMode;
    }

    public void setFromMode(boolean fromMode) {
        isFromMode = fromMode;
    }

    public List<BeautySettingConfig.Filter> getModeList() {
        return modeList;
    }

    public void setModeList(List<BeautySettingConfig.Filter> modeList) {
        this.modeList = modeList;
    }

    /**
     * Replaces the six values in a single call, for example to re-apply saved settings. It leaves
     * isFromMode and modeList untouched.
     */
    public void setData(int white, int faceLift, int buffing, int bigEye, int modeProgress, BeautySettingConfig.Filter mode) {
        this.white = white;
        this.faceLift = faceLift;
        this.buffing = buffing;
        this.bigEye = bigEye;
        this.modeProgress = modeProgress;
        this.mode = mode;
    }

}
