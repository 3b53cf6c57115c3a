/*
 * Wraps a native text label through a long handle, forwarding each public call with that handle to
 * a same-named private native method. The constructor gives the handle to the superclass and keeps
 * its own copy, returned by getNativePtr for other views' pivot calls. Text, font, color, border
 * and shadow settings are all held natively and are not read back, except the measured content
 * size, which is fetched on every call. Enum choices cross as ordinals, and a null layout pivot
 * crosses as 0.
 */
package com.dallevex.beautykit;

public class HBKOverlayLabel extends HBKOverlayView {

    /**
     * setTextBaseline sends the ordinal: Alphabetic 0, Top 1, Hanging 2, Bottom 3, Middle 4;
     * reordering constants changes which value native code sees.
     */
    public enum HBKOverlayLabelTextBaseline {
        HBKOverlayLabelTextBaselineAlphabetic,
        HBKOverlayLabelTextBaselineTop,
        HBKOverlayLabelTextBaselineHanging,
        HBKOverlayLabelTextBaselineBottom,
        HBKOverlayLabelTextBaselineMiddle
    }

    /**
     * setTextAlign sends the ordinal: Left 0, Start 1, Right 2, End 3, Center 4, so Left and
     * Start, and Right and End, reach native code as distinct integers.
     */
    public enum HBKOverlayLabelTextAlign {
        HBKOverlayLabelTextAlignLeft,
        HBKOverlayLabelTextAlignStart,
        HBKOverlayLabelTextAlignRight,
        HBKOverlayLabelTextAlignEnd,
        HBKOverlayLabelTextAlignCenter
    }

    /**
     * Assigned once in the constructor; all wrappers below read it and none change it.
     */
    private long ptr = 0;

    public HBKOverlayLabel(long ptr) {
        super(ptr);
        this.ptr = ptr;
    }


    /**
     * Returns this class's own copy, so views that take this label as autolayoutPivotView pass
     * this handle to native code.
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
     * Only forwards to native code; the field is left as it was, so later calls still send the
     * same handle.
     */
    public void destroy() {
        destroy(ptr);
    }

    public HBoundingBox getBoundingBox() {
        return getBoundingBox(ptr);
    }

    /**
     * A null baseline throws NullPointerException from ordinal() before native code is reached;
     * setTextAlign below behaves the same.
     */
    public void setTextBaseline(HBKOverlayLabelTextBaseline baseline) {
        setTextBaseline(ptr, baseline.ordinal());
    }

    public void setTextAlign(HBKOverlayLabelTextAlign align) {
        setTextAlign(ptr, align.ordinal());
    }

    public void setFont(String fontName) {
        setFont(ptr, fontName);
    }

    /**
     * Font size is an int and is passed unchecked, so zero or negative sizes reach native code.
     */
    public void setFontSize(int fontSize) {
        setFontSize(ptr, fontSize);
    }

    /**
     * The string is forwarded as given; a null text is not turned into an empty string here.
     */
    public void setText(String text) {
        setText(ptr, text);
    }

    /**
     * Fill color parts go r, g, b, a with no clamping; the border and shadow color setters take
     * the same four-float order.
     */
    public void setColor(float r, float g, float b, float a) {
        setColor(ptr, r, g, b, a);
    }

    public void setBorderWidth(float width) {
        setBorderWidth(ptr, width);
    }

    public void setBorderColor(float r, float g, float b, float a) {
        setBorderColor(ptr, r, g, b, a);
    }

    public void setShadowColor(float r, float g, float b, float a) {
        setShadowColor(ptr, r, g, b, a);
    }

    /**
     * Blur is an int while both shadow offsets are floats; each setter sends a single value, so
     * changing one does not resend the others.
     */
    public void setShadowBlur(int blur) {
        setShadowBlur(ptr, blur);
    }

    public void setShadowOffsetX(float offsetX) {
        setShadowOffsetX(ptr, offsetX);
    }

    public void setShadowOffsetY(float offsetY) {
        setShadowOffsetY(ptr, offsetY);
    }

    /**
     * Content width and height come from native code on every call as floats; nothing is cached,
     * so a read after setText or setFontSize reflects native state at that time.
     */
    public float getContentWidth() {
        return getContentWidth(ptr);
    }

    public float getContentHeight() {
        return getContentHeight(ptr);
    }

    /**
     * The group number is passed through unchanged with no range check.
     */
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
     * false is forwarded, not skipped, so each of these boolean setters also switches its
     * constraint off.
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
     * Margins live only in native code; Java does not merge setMargin with the per-side setters.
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
     * A null pivot is sent as handle 0; a non-null pivot supplies its handle through getNativePtr,
     * and the following pivot methods use the same rule.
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

    // native methods, all operating on the native label pointer
    private native void destroy(long ptr);

    private native void setVisible(long ptr, boolean visible);

    private native boolean isVisible(long ptr);

    private native HBoundingBox getBoundingBox(long ptr);

    private native void makeDirty(long ptr);

    /**
     * Takes the HBKOverlayLabelTextBaseline ordinal, and setTextAlign's native method below takes
     * the HBKOverlayLabelTextAlign ordinal.
     */
    private native void setTextBaseline(long ptr, int baseline);

    private native void setTextAlign(long ptr, int align);

    private native void setFont(long ptr, String fontName);

    private native void setFontSize(long ptr, int fontSize);

    private native void setText(long ptr, String text);

    private native void setColor(long ptr, float r, float g, float b, float a);

    private native void setBorderWidth(long ptr, float width);

    private native void setBorderColor(long ptr, float r, float g, float b, float a);

    private native void setShadowColor(long ptr, float r, float g, float b, float a);

    private native void setShadowBlur(long ptr, int blur);

    private native void setShadowOffsetX(long ptr, float offsetX);

    private native void setShadowOffsetY(long ptr, float offsetY);

    /**
     * Returns float sizes straight to the Java wrappers above.
     */
    private native float getContentWidth(long ptr);

    private native float getContentHeight(long ptr);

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
