/*
 * Controls a native overlay button: visibility, normal and focused images, a click listener,
 * pressed-state and bounding-box queries, and the same relative layout rules as the animation
 * view. Each public method forwards its arguments to a private native overload with the stored
 * handle first. The class keeps no state beyond that handle, so pressed state, visibility and
 * bounds come from native code on every call.
 */
package com.dallevex.beautykit;

public class HBKOverlayButton extends HBKOverlayView {
    /**
     * Duplicates the handle given to the superclass. getNativePtr returns this copy, which is also
     * what another view's layout rule reads when this button is its reference.
     */
    private long ptr = 0;

    public HBKOverlayButton(long ptr) {
        super(ptr);
        this.ptr = ptr;
    }

    @Override
    public long getNativePtr() {
        return ptr;
    }

    public void setRenderGroup(int renderGroup) {
        setRenderGroup(ptr, renderGroup);
    }

    /**
     * JNI binds each private native by class, name and parameter types; the public method and its
     * native share a name but differ in their leading long, so renaming either side needs a
     * matching native change.
     */
    private native void setRenderGroup(long nativePtr, int renderGroup);

    @Override
    public void setVisible(boolean visitable) {
        // Overrides the superclass but calls this class's own native setVisible instead of super.
        setVisible(ptr, visitable);
    }

    private native void setVisible(long nativePtr, boolean visitable);

    public boolean isVisible() {
        return isVisible(ptr);
    }

    private native boolean isVisible(long nativePtr);

    @Override
    public void makeDirty() {
        makeDirty(ptr);
    }

    private native void makeDirty(long nativePtr);

    public void destroy() {
        // ptr is not cleared after destroy, so later calls forward the same handle.
        destroy(ptr);
    }

    private native void destroy(long nativePtr);

    public boolean isPressed() {
        // Answered by native code on each call, with no Java-side caching.
        return isPressed(ptr);
    }

    private native boolean isPressed(long nativePtr);

    public HBoundingBox getBoundingBox() {
        // Returns the HBoundingBox object produced by native code directly, whereas HBKModel wraps
        // a handle in an HBKBoundingBox.
        return getBoundingBox(ptr);
    }

    private native HBoundingBox getBoundingBox(long nativePtr);

    public void setOnClickListener(HBKCallback0 listener) {
        // The listener object is passed straight to native code, and this class holds no reference
        // to it.
        setOnClickListener(ptr, listener);
    }

    private native void setOnClickListener(long nativePtr, HBKCallback0 listener);

    public void setImage(String iamge) {
        // Image paths for the normal and focused states are forwarded as strings without checks,
        // so a null path reaches native code unchanged.
        setImage(ptr, iamge);
    }

    private native void setImage(long nativePtr, String iamge);

    public void setFocusedImage(String focusedImage) {
        setFocusedImage(ptr, focusedImage);
    }

    private native void setFocusedImage(long nativePtr, String focusedImage);

    public void setPosition(int x, int y) {
        setPosition(ptr, x, y);
    }

    private native void setPosition(long nativePtr, int x, int y);

    public void setSize(int width, int height) {
        setSize(ptr, width, height);
    }

    private native void setSize(long nativePtr, int width, int height);

    public void centerInParent(boolean centerInParent) {
        // Each centering or alignment flag is a separate native call, and Java does not clear the
        // others, so native code resolves their combination.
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
        // The overall margin and the per-side margins are independent native calls; nothing in
        // Java orders or merges them.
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
        // Sends the reference view's handle read through its getNativePtr, or 0 when the view is
        // null.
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
        // All nine relative rules in this class use the same null-to-0 conversion.
        alignBaselineOf(ptr, _this == null ? 0:_this.getNativePtr());
    }

    private native void alignBaselineOf(long nativePtr, long _this);
}
