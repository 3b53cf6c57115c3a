/*
 * Carries a captured Bitmap together with a boolean flag.
 */
package com.dallevex.nimo.livingroom.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class CaptureBitmapBean implements Serializable {

    private static final long serialVersionUID = -5322207277608964021L;
    private Bitmap mBitmap;
    private boolean mInitial;

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    /**
     * The accessors are spelled "Initail" while the field is mInitial, so callers must use the
     * method names exactly as written.
     */
    public boolean isInitail() {
        return mInitial;
    }

    public void setInitail(boolean initial) {
        this.mInitial = initial;
    }
}
