/*
 * Holds a layout type, a multi code, a selection flag and a Resolution, with plain accessors and a
 * toString that lists all four.
 */
package com.dallevex.nimo.livingroom.serviceapi.response;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.Resolution;

public class LivingMultiLineBean {

    private int mLayoutType;
    private int mMultiCode;
    private boolean mSelected;
    /**
     * Null until setResolution is called; toString then prints null, otherwise the Resolution's
     * own toString.
     */
    private Resolution resolution;

    public int getLayoutType() {
        return mLayoutType;
    }

    public void setLayoutType(int mLayoutType) {
        this.mLayoutType = mLayoutType;
    }

    public int getMultiCode() {
        return mMultiCode;
    }

    public void setMultiCode(int mMultiCode) {
        this.mMultiCode = mMultiCode;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    public Resolution getResolution() {
        return resolution;
    }

    public void setResolution(Resolution resolution) {
        this.resolution = resolution;
    }

    /**
     * With default values the output is LivingMultiLineBean{mLayoutType=0, mMultiCode=0,
     * mSelected=false, resolution=null}.
     */
    @Override
    public String toString() {
        return "LivingMultiLineBean{" +
                "mLayoutType=" + mLayoutType +
                ", mMultiCode=" + mMultiCode +
                ", mSelected=" + mSelected +
                ", resolution=" + resolution +
                '}';
    }
}
