/*
 * Carries a captured Bitmap and a boolean flag. They read null and false until the setters are
 * called.
 */
package com.dallevex.nimo.repository.living_room.bean;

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
        mBitmap = bitmap;
    }

    /**
     * The accessor pair is spelled isInitail and setInitail, and callers must use those names.
     */
    public boolean isInitail() {
        return mInitial;
    }

    public void setInitail(boolean initail) {
        mInitial = initail;
    }
}
