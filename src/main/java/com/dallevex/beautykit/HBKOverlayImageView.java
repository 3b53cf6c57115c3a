/*
 * Wraps a native image overlay that is reached only through a long handle. Each public method
 * passes that handle, unchanged, to a private native method of the same name, so the overlay's
 * state is held by native code and not by Java fields. The handle goes to the superclass and is
 * also kept here, and getNativePtr returns this copy, which other views read when this one is
 * their layout pivot. Enum arguments cross as ordinals and a null pivot crosses as 0, with no
 * other Java-side argument checks.
 */
package com.dallevex.beautykit;

public class HBKOverlayImageView extends HBKOverlayView {

    /**
     * setScaleType sends the ordinal, so Stretch is 0, PreserveAspectRatio 1 and
     * PreserveAspectRatioAndFill 2; inserting or reordering constants changes the integer native
     * code receives for the same name.
     */
    public enum HBKOverlayImageViewScaleType {
        HBKOverlayImageViewScaleTypeStretch,
        HBKOverlayImageViewScaleTypePreserveAspectRatio,
        HBKOverlayImageViewScaleTypePreserveAspectRatioAndFill,
    }

    /**
     * Set once in the constructor and never reassigned in this class, so every forwarding call
     * below uses the construction-time handle.
     */
    private long ptr = 0;

    /**
     * The same handle is given to the superclass constructor and stored here; a 0 value is
     * accepted without a check.
     */
    public HBKOverlayImageView(long ptr) {
        super(ptr);
        this.ptr = ptr;
    }


    /**
     * Returns this class's own copy, which the pivot methods of any view read when this view is
     * passed as autolayoutPivotView.
     */
    @Override
    public long getNativePtr() {
        return ptr;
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
     * Only forwards to native code; the field keeps its value afterwards, so later calls on this
     * object still pass the same handle.
     */
    public void destroy() {
        destroy(ptr);
    }

    public HBoundingBox getBoundingBox() {
        return getBoundingBox(ptr);
    }

    /**
     * type.ordinal() dereferences type, so a null argument throws NullPointerException before
     * native code is reached.
     */
    public void setScaleType(HBKOverlayImageViewScaleType type) {
        setScaleType(ptr, type.ordinal());
    }

    /**
     * The array and both sizes go through as given; nothing here compares rgbaData.length with w
     * and h, and a null array is passed on as null.
     */
    public void setImageByRgbaData(byte[] rgbaData, int w, int h) {
        setImageByRgbaData(ptr, rgbaData, w, h);
    }

    public void setImageByFile(String imgFilePath) {
        setImageByFile(ptr, imgFilePath);
    }

    public void setImageByName(String imgName) {
        setImageByName(ptr, imgName);
    }

    /**
     * Both source sizes are read from native code on each call; nothing is cached in Java, so they
     * reflect whatever image native code holds at that moment.
     */
    public int getSrcImageWidth() {
        return getSrcImageWidth(ptr);
    }

    public int getSrcImageHeight() {
        return getSrcImageHeight(ptr);
    }

    // ===== Mask shape =====

    public void setShapeAsRectangle() {
        // use rectangle shape
        setShapeAsRectangle(ptr);
    }

    /**
     * cornerRadius is passed with no range check, so zero or negative values reach native code as
     * they are.
     */
    public void setShapeAsRoundedRectangle(float cornerRadius) {
        setShapeAsRoundedRectangle(ptr, cornerRadius);
    }

    public void setShapeAsCircle() {
        setShapeAsCircle(ptr);
    }

    public void setShapeUsingCustomMaskImage(String maskImagePath) {
        setShapeUsingCustomMaskImage(ptr, maskImagePath);
    }

    /**
     * Color parts go in the order r, g, b, a with no clamping; the Java side does not fix their
     * range.
     */
    public void setBorder(float borderWidthInLogicUnits,
                          float colorR, float colorG, float colorB, float colorA) {
        setBorder(ptr, borderWidthInLogicUnits, colorR, colorG, colorB, colorA);
    }

    /**
     * animInterpolation.ordinal() throws NullPointerException on null; the duration is passed as a
     * double in seconds without a check for zero or negative values.
     */
    public void animateToRect(int x, int y, int width, int height,
                              double animationDurationInSeconds,
                              HBKCommon.HBKAnimationInterpolation animInterpolation) {
        animateToRect(ptr, x, y, width, height,
                animationDurationInSeconds, animInterpolation.ordinal());
    }

    public void setRenderGroup(int grp) {
        setRenderGroup(ptr, grp);
    }


    // autolayout
    public void setPosition(int xInPixels, int yInPixels) {
        setPosition(ptr, xInPixels, yInPixels);
    }

    public void setSize(int widthInPixels, int heightInPixels) {
        setSize(ptr, widthInPixels, heightInPixels);
    }

    /**
     * The flag is forwarded even when false, so the same call both turns the parent-relative
     * constraint on and off; the other centerX and alignParentX methods behave the same way.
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
     * No margin is stored in Java, so what happens when setMargin and a per-side setter are both
     * called is decided by native code.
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
     * A null pivot becomes handle 0, so callers may pass null; otherwise the pivot's getNativePtr
     * override supplies its own stored handle, and the other pivot methods below follow this same
     * rule.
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

    // native methods, all operating on the native view pointer
    private native void destroy(long ptr);

    private native void setVisible(long ptr, boolean visible);

    private native boolean isVisible(long ptr);

    private native HBoundingBox getBoundingBox(long ptr);

    private native void makeDirty(long ptr);

    /**
     * Receives the ordinal of HBKOverlayImageViewScaleType, not the enum, so the native mapping
     * must follow the constant order above.
     */
    private native void setScaleType(long ptr, int scaleType);

    private native void setImageByRgbaData(long ptr, byte[] rgbaData, int w, int h);

    private native void setImageByFile(long ptr, String imgFilePath);

    private native void setImageByName(long ptr, String imgName);

    private native int getSrcImageWidth(long ptr);

    private native int getSrcImageHeight(long ptr);

    private native void setShapeAsRectangle(long ptr);

    private native void setShapeAsRoundedRectangle(long ptr, float cornerRadius);

    private native void setShapeAsCircle(long ptr);

    private native void setShapeUsingCustomMaskImage(long ptr, String maskImagePath);

    private native void setBorder(long ptr, float borderWidthInLogicUnits,
                                  float r, float g, float b, float a);

    /**
     * interpolation is the ordinal of HBKCommon.HBKAnimationInterpolation taken in animateToRect.
     */
    private native void animateToRect(long ptr, int x, int y, int width, int height,
                                      double animationDurationInSeconds,
                                      int interpolation);

    private native void setRenderGroup(long ptr, int renderGroup);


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
     * autoLayoutPivotViewPtr is 0 whenever the Java pivot argument was null, for this and each
     * pivot method after it.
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
