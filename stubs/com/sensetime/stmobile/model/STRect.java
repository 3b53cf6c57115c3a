/*
 * Stand-in for com.sensetime.stmobile.model.STRect (the SenseTime face and hand detection SDK, a native engine
 * that no registry serves). Not rebuilt: its licence is never activated, no model loads, and a frame
 * yields no face and no hand.
 */
package com.sensetime.stmobile.model;

import android.graphics.Rect;

/** A rectangle of a frame. */
public class STRect {

    private int left;
    private int top;
    private int right;
    private int bottom;

    public Rect convertToRect() {
        return new Rect(left, top, right, bottom);
    }
}
