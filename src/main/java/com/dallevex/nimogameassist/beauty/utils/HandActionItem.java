/*
 * Pairs a gesture's display name with its icon bitmap; both fields are public and can be
 * reassigned.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.graphics.Bitmap;

public class HandActionItem {

    public String gestureName;

    public Bitmap gestureIcon;

    public HandActionItem(String gestureName, Bitmap gestureIcon) {
        this.gestureName = gestureName;
        this.gestureIcon = gestureIcon;
    }
}
