/*
 * Controls a native overlay animation view. Its input is either an effect config package or a
 * spine animation; its playback covers play, pause, restart, play-once and a named listener; and
 * it has visibility and layout. Layout combines absolute position, size and scale with centering
 * and parent-edge flags, margins, and placement relative to another overlay view given by its
 * native handle. Every method forwards to a private native overload with the stored handle first,
 * and no other Java state exists, so scale and visibility are read back from native code.
 */
package com.dallevex.beautykit;

public class HBKOverlayAnimationView extends HBKOverlayView {
    /**
     * Kept alongside the copy passed to the superclass constructor; both hold the same value, and
     * getNativePtr returns this one.
     */
    private long ptr = 0;

    public HBKOverlayAnimationView(long ptr) {
        super(ptr);
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setInputUsingEffectConfigPackage(String effectPath) {
        setInputUsingEffectConfigPackage(ptr, effectPath);
    }

    private native void setInputUsingEffectConfigPackage(long nativePtr, String effectPath);

    public void setInputUsingSpineAnimation(String defaultImagePath) {
        setInputUsingSpineAnimation(ptr, defaultImagePath);
    }

    private native void setInputUsingSpineAnimation(long nativePtr, String defaultImagePath);

    public void setPlayOnce(boolean once) {
        setPlayOnce(ptr, once);
    }

    private native void setPlayOnce(long nativePtr, boolean once);

    public void pause() {
        pause(ptr);
    }

    private native void pause(long nativePtr);

    public void play() {
        play(ptr);
    }

    private native void play(long nativePtr);

    public void restart() {
        restart(ptr);
    }

    private native void restart(long nativePtr);

    public void setAnimationListener(String name, HBKCallback1 callback) {
        // The callback object is handed straight to native code together with the name; this class
        // keeps no reference to it.
        setAnimationListener(ptr, name, callback);
    }

    private native void setAnimationListener(long nativePtr, String name, HBKCallback1 callback);

    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    private native void setRenderGroup(long nativePtr, int renderGroup);

    @Override
    public void setVisible(boolean visitable) {
        // Overrides the superclass method but calls this class's own native setVisible with its
        // handle instead of calling super.
        setVisible(ptr, visitable);
    }

    private native void setVisible(long nativePtr, boolean visitable);

    public boolean isVisible() {
        return isVisible(ptr);
    }

    private native boolean isVisible(long nativePtr);

    @Override
    public void makeDirty() {
        // Forwarded to this class's native makeDirty, not to the superclass.
        makeDirty(ptr);
    }

    private native void makeDirty(long nativePtr);

    public void destroy() {
        // ptr is not cleared after destroy, so later calls still forward the same handle.
        destroy(ptr);
    }

    private native void destroy(long nativePtr);

    public void setPosition(int x, int y) {
        setPosition(ptr, x, y);
    }

    private native void setPosition(long nativePtr, int x, int y);

    public void setSize(int width, int height) {
        setSize(ptr, width, height);
    }

    private native void setSize(long nativePtr, int width, int height);

    public void setScale(float scale) {
        setScale(ptr, scale);
    }

    private native void setScale(long nativePtr, float scale);

    public void animateToRect(int x, int y, int width, int height, double duration, HBKCommon.HBKAnimationInterpolation interpolation) {
        // The interpolation enum is sent as its ordinal: the first declared constant becomes 0,
        // the second 1, and so on, so reordering HBKCommon.HBKAnimationInterpolation changes what
        // native code receives. A null interpolation throws NullPointerException before any native
        // call. Duration is a double and is forwarded unchanged.
        animateToRect(ptr, x, y, width, height, duration, interpolation.ordinal());
    }

    private native void animateToRect(long nativePtr, int x, int y, int width, int height, double duration, int interpolation);

    public float getScale() {
        return getScale(ptr);
    }

    private native float getScale(long nativePtr);

    public void centerInParent(boolean centerInParent) {
        // Each centering and alignment flag is forwarded on its own, and Java does not reset the
        // other flags, so combining them is left to native code.
        centerInParent(ptr, centerInParent);
    }

    private native void centerInParent(long nativePtr, boolean centerInParent);

    public void centerHorizontal(boolean centerHorizontal) {
        centerHorizontal(ptr, centerHorizontal);
    }

    private native void centerHorizontal(long nativePtr, boolean centerHorizontal);

    public void centerVertical(boolean centerVertical) {
        centerVertical(ptr, centerVertical);
    }

    private native void centerVertical(long nativePtr, boolean centerVertical);

    public void alignParentTop(boolean alignParentTop) {
        alignParentTop(ptr, alignParentTop);
    }

    private native void alignParentTop(long nativePtr, boolean alignParentTop);

    public void alignParentBottom(boolean alignParentBottom) {
        alignParentBottom(ptr, alignParentBottom);
    }

    private native void alignParentBottom(long nativePtr, boolean alignParentBottom);

    public void alignParentLeft(boolean alignParentLeft) {
        alignParentLeft(ptr, alignParentLeft);
    }

    private native void alignParentLeft(long nativePtr, boolean alignParentLeft);

    public void alignParentRight(boolean alignParentRight) {
        alignParentRight(ptr, alignParentRight);
    }

    private native void alignParentRight(long nativePtr, boolean alignParentRight);

    public void setMargin(int margin) {
        // The overall margin and the four side margins are separate native calls, and native code
        // decides how they interact.
        setMargin(ptr, margin);
    }

    private native void setMargin(long nativePtr, int margin);

    public void setMarginLeft(int marginLeft) {
        setMarginLeft(ptr, marginLeft);
    }

    private native void setMarginLeft(long nativePtr, int marginLeft);

    public void setMarginRight(int marginRight) {
        setMarginRight(ptr, marginRight);
    }

    private native void setMarginRight(long nativePtr, int marginRight);

    public void setMarginTop(int marginTop) {
        setMarginTop(ptr, marginTop);
    }

    private native void setMarginTop(long nativePtr, int marginTop);

    public void setMarginBottom(int marginBottom) {
        setMarginBottom(ptr, marginBottom);
    }

    private native void setMarginBottom(long nativePtr, int marginBottom);

    public void toLeftOf(HBKOverlayView _this) {
        // Relative placement passes the other view's native handle, or 0 for a null view; any
        // HBKOverlayView, including a button, can be the reference.
        toLeftOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void toLeftOf(long nativePtr, long _this);

    public void toRightOf(HBKOverlayView _this) {
        toRightOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void toRightOf(long nativePtr, long _this);

    public void aboveOf(HBKOverlayView _this) {
        aboveOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void aboveOf(long nativePtr, long _this);

    public void belowOf(HBKOverlayView _this) {
        belowOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void belowOf(long nativePtr, long _this);

    public void alignTopOf(HBKOverlayView _this) {
        alignTopOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void alignTopOf(long nativePtr, long _this);

    public void alignBottomOf(HBKOverlayView _this) {
        alignBottomOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void alignBottomOf(long nativePtr, long _this);

    public void alignLeftOf(HBKOverlayView _this) {
        alignLeftOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void alignLeftOf(long nativePtr, long _this);

    public void alignRightOf(HBKOverlayView _this) {
        alignRightOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void alignRightOf(long nativePtr, long _this);

    public void alignBaselineOf(HBKOverlayView _this) {
        // Like the other relative rules, this reads the reference handle through getNativePtr, so
        // a subclass that overrides it decides which handle is sent.
        alignBaselineOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void alignBaselineOf(long nativePtr, long _this);
}
