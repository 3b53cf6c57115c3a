/*
 * Wraps a native particle effect view through a long handle, forwarding each public call with that
 * handle to a same-named private native method. Along with visibility, dirtying and autolayout, it
 * loads an effect configuration from a file path, sets a float scale and sets a float location.
 * The handle is passed to the superclass and kept here, and getNativePtr returns this copy for
 * other views' pivot calls. Nothing is checked or cached in Java.
 */
package com.dallevex.beautykit;

public class HBKOverlayParticleEffectView extends HBKOverlayView {

    /**
     * Set once in the constructor and read by every forwarding call; nothing in this class changes
     * it.
     */
    private long ptr = 0;

    /**
     * The handle goes to the superclass and is also stored here; 0 is not rejected.
     */
    public HBKOverlayParticleEffectView(long ptr) {
        super(ptr);
        this.ptr = ptr;
    }


    /**
     * Returns this class's own copy, used when this view is another view's autolayoutPivotView.
     */
    @Override
    public long getNativePtr() {
        return ptr;
    }

    // loads the particle effect configuration from the given file
    public void loadEffectConfig(String effectConfigFilePath) {
        // The path goes through unchecked and the native method returns void, so Java receives no
        // success or failure result from loading.
        loadEffectConfig(ptr, effectConfigFilePath);
    }

    /**
     * The scale value is passed unchecked, so zero or negative values reach native code.
     */
    public void setScale(float effectMainViewScale) {
        setScale(ptr, effectMainViewScale);
    }

    // sets the location of the effect container view on the canvas
    public void setLocation(float r, float t) {
        // r and t are floats, unlike the int pixel values of setPosition; Java keeps neither, so
        // how the two interact is decided natively.
        setLocation(ptr, r, t);
    }

    @Override
    public void setVisible(boolean visible) {
        setVisible(ptr, visible);
    }

    public boolean isVisible() {
        return isVisible(ptr);
    }

    @Override
    public void makeDirty() {
        makeDirty(ptr);
    }

    /**
     * Only forwards to native code; the field keeps its value, so later calls send the same
     * handle.
     */
    public void destroy() {
        destroy(ptr);
    }


    // autolayout
    public void setPosition(int xInPixels, int yInPixels) {
        setPosition(ptr, xInPixels, yInPixels);
    }

    public void setSize(int widthInPixels, int heightInPixels) {
        setSize(ptr, widthInPixels, heightInPixels);
    }

    /**
     * The flag is forwarded even when false, so these boolean setters both add and remove their
     * constraint.
     */
    public void centerInParent(boolean autolayoutConstraintEnabled) {
        centerInParent(ptr, autolayoutConstraintEnabled);
    }

    public void centerHorizontal(boolean autolayoutConstraintEnabled) {
        centerHorizontal(ptr, autolayoutConstraintEnabled);
    }

    public void centerVertical(boolean autolayoutConstraintEnabled) {
        centerVertical(ptr, autolayoutConstraintEnabled);
    }

    public void alignParentTop(boolean autolayoutConstraintEnabled) {
        alignParentTop(ptr, autolayoutConstraintEnabled);
    }

    public void alignParentBottom(boolean autolayoutConstraintEnabled) {
        alignParentBottom(ptr, autolayoutConstraintEnabled);
    }

    public void alignParentLeft(boolean autolayoutConstraintEnabled) {
        alignParentLeft(ptr, autolayoutConstraintEnabled);
    }

    public void alignParentRight(boolean autolayoutConstraintEnabled) {
        alignParentRight(ptr, autolayoutConstraintEnabled);
    }

    /**
     * No margin state is kept in Java; setMargin and the per-side setters each send one call.
     */
    public void setMargin(int marginInPixels) {
        setMargin(ptr, marginInPixels);
    }

    public void setMarginLeft(int marginInPixels) {
        setMarginLeft(ptr, marginInPixels);
    }

    public void setMarginRight(int marginInPixels) {
        setMarginRight(ptr, marginInPixels);
    }

    public void setMarginTop(int marginInPixels) {
        setMarginTop(ptr, marginInPixels);
    }

    public void setMarginBottom(int marginInPixels) {
        setMarginBottom(ptr, marginInPixels);
    }

    /**
     * A null pivot becomes handle 0; otherwise the pivot's getNativePtr supplies its handle, and
     * the pivot methods below follow the same rule.
     */
    public void toLeftOf(HBKOverlayView autolayoutPivotView) {
        toLeftOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void toRightOf(HBKOverlayView autolayoutPivotView) {
        toRightOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void aboveOf(HBKOverlayView autolayoutPivotView) {
        aboveOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void belowOf(HBKOverlayView autolayoutPivotView) {
        belowOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void alignTopOf(HBKOverlayView autolayoutPivotView) {
        alignTopOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void alignBottomOf(HBKOverlayView autolayoutPivotView) {
        alignBottomOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void alignLeftOf(HBKOverlayView autolayoutPivotView) {
        alignLeftOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void alignRightOf(HBKOverlayView autolayoutPivotView) {
        alignRightOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    public void alignBaselineOf(HBKOverlayView autolayoutPivotView) {
        alignBaselineOf(ptr, autolayoutPivotView == null ? 0 : autolayoutPivotView.getNativePtr());
    }

    // native methods, all operating on the native effect view pointer
    private native void destroy(long ptr);

    /**
     * Paired with loadEffectConfig above; the path string is the only data sent.
     */
    private native void loadEffectConfig(long ptr, String effectConfigFilePath);

    private native void setScale(long ptr, float effectMainViewScale);

    /**
     * Takes the same float r and t values given to setLocation, with no conversion.
     */
    private native void setLocation(long ptr, float r, float t);

    private native void setVisible(long ptr, boolean visible);

    private native boolean isVisible(long ptr);

    private native void makeDirty(long ptr);


    // autolayout methods
    private native void setPosition(long ptr, int xInPixels, int yInPixels);

    private native void setSize(long ptr, int widthInPixels, int heightInPixels);

    private native void centerInParent(long ptr, boolean enabled);

    private native void centerHorizontal(long ptr, boolean enabled);

    private native void centerVertical(long ptr, boolean enabled);

    private native void alignParentTop(long ptr, boolean enabled);

    private native void alignParentBottom(long ptr, boolean enabled);

    private native void alignParentLeft(long ptr, boolean enabled);

    private native void alignParentRight(long ptr, boolean enabled);

    private native void setMargin(long ptr, int marginInPixels);

    private native void setMarginLeft(long ptr, int marginInPixels);

    private native void setMarginRight(long ptr, int marginInPixels);

    private native void setMarginTop(long ptr, int marginInPixels);

    private native void setMarginBottom(long ptr, int marginInPixels);

    /**
     * autoLayoutPivotViewPtr is 0 when the Java pivot was null, here and in each pivot method
     * after it.
     */
    private native void toLeftOf(long ptr, long autoLayoutPivotViewPtr);

    private native void toRightOf(long ptr, long autoLayoutPivotViewPtr);

    private native void aboveOf(long ptr, long autoLayoutPivotViewPtr);

    private native void belowOf(long ptr, long autoLayoutPivotViewPtr);

    private native void alignTopOf(long ptr, long autoLayoutPivotViewPtr);

    private native void alignBottomOf(long ptr, long autoLayoutPivotViewPtr);

    private native void alignLeftOf(long ptr, long autoLayoutPivotViewPtr);

    private native void alignRightOf(long ptr, long autoLayoutPivotViewPtr);

    private native void alignBaselineOf(long ptr, long autoLayoutPivotViewPtr);
}
