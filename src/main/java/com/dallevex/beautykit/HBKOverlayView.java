/*
 * Wraps a native overlay view handle and forwards visibility changes and dirty marking to native
 * overloads that take the handle first.
 */
package com.dallevex.beautykit;

public class HBKOverlayView implements HBKObjectInterface {
    private long ptr = 0;

    public HBKOverlayView(long ptr) { this.ptr = ptr; }

    @Override
    public long getNativePtr(){ return ptr; }

    public void setVisible(boolean visibility){ setVisible(ptr,visibility); }

    public void makeDirty(){ makeDirty(ptr); }

    private native void setVisible(long ptr, boolean visibility);
    private native void makeDirty(long ptr);
}
