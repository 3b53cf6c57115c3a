/*
 * FrameLayout that fades its children's pixels toward transparent along chosen edges. It draws the
 * children into an offscreen layer, then masks strips inside the padding with linear-gradient
 * paints in DST_IN mode. Edges and their lengths come from XML attributes or from setEdgeEnabled
 * and setEdgeSizes. Those setters, setPadding and onSizeChanged only set per-edge bits in
 * dirtyFlags. dispatchDraw then rebuilds the strip rect and gradient shader for each marked edge
 * before drawing, so the rects and shaders are refreshed only during a draw pass.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;

public class FadingEdgeLayout extends FrameLayout {

    private static final String TAG = "FadingEdgeLayout";

    /**
     * Public bit values for the fel_edge attribute; they can be ORed, e.g. EDGE_TOP | EDGE_BOTTOM
     * = 3 enables the top and bottom fades.
     */
    public static final int EDGE_TOP = 1;
    public static final int EDGE_BOTTOM = 1 << 1;
    public static final int EDGE_LEFT = 1 << 2;
    public static final int EDGE_RIGHT = 1 << 3;

    /**
     * Converted to pixels in initAttributes; on a 3x density screen 80 dp becomes 240 px.
     */
    private static final int DEFAULT_EDGE_SIZE = 80; // dp

    /**
     * Internal dirty bits with the same values as the EDGE constants; a set bit means that edge's
     * rect and shader must be rebuilt on the next dispatchDraw.
     */
    private static final int FLAG_TOP = 1;
    private static final int FLAG_BOTTOM = 1 << 1;
    private static final int FLAG_LEFT = 1 << 2;
    private static final int FLAG_RIGHT = 1 << 3;

    /**
     * Stops for the start edges (top, left). Under DST_IN the content's alpha is multiplied by the
     * gradient alpha, so content is hidden at the outer border and fully kept at the inner end of
     * the strip.
     */
    private static final int[] FADE_IN_COLORS = new int[]{Color.TRANSPARENT, Color.BLACK};
    /**
     * Reversed stops for the end edges (bottom, right), where the strip runs from kept content at
     * its inner end to hidden content at the outer border.
     */
    private static final int[] FADE_OUT_COLORS = new int[]{Color.BLACK, Color.TRANSPARENT};

    /**
     * Requested fade lengths in pixels; the update methods clamp them to the padded width or
     * height.
     */
    private int topSize;
    private int bottomSize;
    private int leftSize;
    private int rightSize;

    private boolean enableTop;
    private boolean enableBottom;
    private boolean enableLeft;
    private boolean enableRight;

    /**
     * One paint per edge, each holding that edge's shader; all share the DST_IN transfer mode
     * created in initAttributes.
     */
    private Paint topPaint;
    private Paint bottomPaint;
    private Paint leftPaint;
    private Paint rightPaint;

    /**
     * Mask areas in view coordinates, reused and overwritten by the update*Gradient methods.
     */
    private Rect topRect;
    private Rect leftRect;
    private Rect bottomRect;
    private Rect rightRect;

    /**
     * Bitmask of FLAG_* values, set by the change hooks and cleared bit by bit in dispatchDraw.
     */
    private int dirtyFlags;

    public FadingEdgeLayout(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {

        // applyDimension returns a float; the cast truncates, so a fractional pixel result is
        // rounded down.
        int defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_EDGE_SIZE, getResources().getDisplayMetrics());

        // Without attributes no edge is enabled and dirtyFlags stays 0, so nothing fades until
        // setEdgeEnabled turns an edge on.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout,
                    defStyle, 0);

            // A missing fel_edge reads as 0, which leaves every edge disabled.
            int edgeFlags = a.getInt(R.styleable.FadingEdgeLayout_fel_edge, 0);
            enableTop = (edgeFlags & EDGE_TOP) == EDGE_TOP;
            enableBottom = (edgeFlags & EDGE_BOTTOM) == EDGE_BOTTOM;
            enableLeft = (edgeFlags & EDGE_LEFT) == EDGE_LEFT;
            enableRight = (edgeFlags & EDGE_RIGHT) == EDGE_RIGHT;

            topSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_top, defaultSize);
            bottomSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_bottom, defaultSize);
            leftSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_left, defaultSize);
            rightSize = a.getDimensionPixelSize(R.styleable.FadingEdgeLayout_fel_size_right, defaultSize);

            // Only edges that are both enabled and have a positive length are marked for their
            // first rebuild.
            if (enableTop && topSize > 0) {
                dirtyFlags |= FLAG_TOP;
            }
            if (enableLeft && leftSize > 0) {
                dirtyFlags |= FLAG_LEFT;
            }
            if (enableBottom && bottomSize > 0) {
                dirtyFlags |= FLAG_BOTTOM;
            }
            if (enableRight && rightSize > 0) {
                dirtyFlags |= FLAG_RIGHT;
            }

            // All values have been copied into fields above, so the TypedArray can be recycled
            // here.
            a.recycle();
        } else {
            topSize = bottomSize = leftSize = rightSize = defaultSize;
        }

        // DST_IN keeps the content already drawn only where the paint's source alpha is non-zero,
        // scaled by that alpha; one mode instance is shared by all four paints.
        PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setXfermode(mode);

        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setXfermode(mode);

        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setXfermode(mode);

        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setXfermode(mode);

        // Only allocated here; their bounds are first set by a rebuild in dispatchDraw.
        topRect = new Rect();
        leftRect = new Rect();
        bottomRect = new Rect();
        rightRect = new Rect();

    }

    /**
     * Sets the length of each fading edge.
     *
     * @param top    The top length of the fading edge in pixels.
     * @param left   The left length of the fading edge in pixels.
     * @param bottom The bottom length of the fading edge in pixels.
     * @param right  The right length of the fading edge in pixels.
     */
    public void setEdgeSizes(int top, int left, int bottom, int right) {

        // Each changed side marks its own dirty bit and the shader is rebuilt lazily on the next
        // draw. Example: setEdgeSizes(40, 80, 40, 80) after defaults of 80 marks top and bottom
        // only.
        if (topSize != top) {
            topSize = top;
            dirtyFlags |= FLAG_TOP;
        }

        if (leftSize != left) {
            leftSize = left;
            dirtyFlags |= FLAG_LEFT;
        }

        if (bottomSize != bottom) {
            bottomSize = bottom;
            dirtyFlags |= FLAG_BOTTOM;
        }

        if (rightSize != right) {
            rightSize = right;
            dirtyFlags |= FLAG_RIGHT;
        }

        // dirtyFlags may still hold bits from earlier changes, so this invalidates whenever any
        // rebuild is pending, not only when this call changed something.
        if (dirtyFlags != 0) {
            invalidate();
        }
    }

    /**
     * 动态控制不同Edge是否显示
     *
     * @param top    是否显示TopEdge
     * @param left   是否显示LeftEdge
     * @param bottom 是否显示BottomEdge
     * @param right  是否显示RightEdge
     */
    public void setEdgeEnabled(boolean top, boolean left, boolean bottom, boolean right) {

        // A change only marks the edge dirty; dispatchDraw skips drawing a disabled edge, but its
        // rect may still be rebuilt.
        if (enableTop != top) {
            enableTop = top;
            dirtyFlags |= FLAG_TOP;
        }

        if (enableLeft != left) {
            enableLeft = left;
            dirtyFlags |= FLAG_LEFT;
        }

        if (enableBottom != bottom) {
            enableBottom = bottom;
            dirtyFlags |= FLAG_BOTTOM;
        }

        if (enableRight != right) {
            enableRight = right;
            dirtyFlags |= FLAG_RIGHT;
        }

        if (dirtyFlags != 0) {
            invalidate();
        }
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Rects are inset by padding, so each changed side marks its edge. The comparison reads
        // the old padding, which is why it runs before super.setPadding stores the new values.
        if (getPaddingLeft() != left) {
            dirtyFlags |= FLAG_LEFT;
        }
        if (getPaddingTop() != top) {
            dirtyFlags |= FLAG_TOP;
        }
        if (getPaddingRight() != right) {
            dirtyFlags |= FLAG_RIGHT;
        }
        if (getPaddingBottom() != bottom) {
            dirtyFlags |= FLAG_BOTTOM;
        }

        super.setPadding(left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The next dispatchDraw consumes these flags and recomputes the rects from the new
        // getWidth and getHeight. A width change marks left and right, and a height change marks
        // all four edges.
        if (w != oldw) {
            dirtyFlags |= FLAG_LEFT;
            dirtyFlags |= FLAG_RIGHT;
        }
        if (h != oldh) {
            dirtyFlags |= FLAG_TOP;
            dirtyFlags |= FLAG_BOTTOM;
            dirtyFlags |= FLAG_LEFT;
            dirtyFlags |= FLAG_RIGHT;
        }

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // With no edge enabled the offscreen layer and masks are skipped entirely.
        final boolean haveEdge =
                enableTop
                        || enableBottom
                        || enableLeft
                        || enableRight;

        // A zero width or height would give an empty layer and degenerate gradients, so the plain
        // draw path is used.
        if (getVisibility() == GONE
                || w == 0
                || h == 0
                || !haveEdge
                ) {
            super.dispatchDraw(canvas);
            return;
        }

        // Each dirty bit is cleared and its edge rebuilt here, so the masks drawn below use the
        // flagged size, padding and length changes.
        if ((dirtyFlags & FLAG_TOP) == FLAG_TOP) {
            dirtyFlags &= ~FLAG_TOP;
            updateTopGradient();
        }

        if ((dirtyFlags & FLAG_LEFT) == FLAG_LEFT) {
            dirtyFlags &= ~FLAG_LEFT;
            updateLeftGradient();
        }

        if ((dirtyFlags & FLAG_BOTTOM) == FLAG_BOTTOM) {
            dirtyFlags &= ~FLAG_BOTTOM;
            updateBottomGradient();
        }

        if ((dirtyFlags & FLAG_RIGHT) == FLAG_RIGHT) {
            dirtyFlags &= ~FLAG_RIGHT;
            updateRightGradient();
        }

        try {
            // Children are drawn into an offscreen layer so the DST_IN masks only reduce the alpha
            // of this view's own content. Drawn directly on the canvas, the masks would also erase
            // whatever lies beneath the view.
            int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null,
                    Canvas.ALL_SAVE_FLAG
            );

            super.dispatchDraw(canvas);

            // A mask is drawn only for an enabled edge with a positive length; where two masks
            // overlap at a corner, their alphas multiply.
            if (enableTop && topSize > 0) {
                canvas.drawRect(topRect, topPaint);
            }

            if (enableBottom && bottomSize > 0) {
                canvas.drawRect(bottomRect, bottomPaint);
            }

            if (enableLeft && leftSize > 0) {
                canvas.drawRect(leftRect, leftPaint);
            }

            if (enableRight && rightSize > 0) {
                canvas.drawRect(rightRect, rightPaint);
            }

            // Restoring to the saved count composites the masked layer back onto the canvas.
            canvas.restoreToCount(sc);
        } catch (Exception e) {
            // The error is logged and a redraw is posted so the next frame tries again.
            KLog.error(TAG, e);
            postInvalidate();
        } catch (OutOfMemoryError e) {
            // If the layer cannot be allocated, the children are drawn without any fade so the
            // content still appears.
            KLog.error(TAG, e);
            super.dispatchDraw(canvas);
        }

    }

    private void updateTopGradient() {

        // The fade length is capped by the height inside the padding. Example: getHeight 300 with
        // top and bottom padding 20 gives h = 260, so topSize 80 yields a rect from y 20 to 100,
        // while topSize 400 is capped to 260.
        final int h = getHeight() - getPaddingTop() - getPaddingBottom();
        final int tempTopSize = Math.min(topSize, h);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int bottom = top + tempTopSize;
        topRect.set(left, top, right, bottom);

        // The gradient is vertical, from transparent at the rect's top to black at its bottom;
        // CLAMP holds the end colors beyond that span.
        LinearGradient gradient = new LinearGradient(left, top, left, bottom,
                FADE_IN_COLORS,
                null,
                Shader.TileMode.CLAMP);
        topPaint.setShader(gradient);
    }

    private void updateLeftGradient() {
        // Same scheme horizontally: the strip starts at the left padding, spans min(leftSize,
        // padded width) and its gradient runs left to right.
        final int w = getWidth() - getPaddingLeft() - getPaddingRight();
        final int tempLeftSize = Math.min(leftSize, w);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + tempLeftSize;
        int bottom = getHeight() - getPaddingBottom();
        leftRect.set(left, top, right, bottom);

        LinearGradient gradient = new LinearGradient(left, top, right, top,
                FADE_IN_COLORS,
                null,
                Shader.TileMode.CLAMP);
        leftPaint.setShader(gradient);
    }

    private void updateBottomGradient() {
        final int h = getHeight() - getPaddingTop() - getPaddingBottom();
        final int tempBottomSize = Math.min(bottomSize, h);

        int left = getPaddingLeft();
        // The strip ends at the bottom padding. With getHeight 300, padding 20/20 (h = 260) and
        // bottomSize 80, top = 20 + 260 − 80 = 200 and bottom = 280.
        int top = getPaddingTop() + h - tempBottomSize;
        int right = getWidth() - getPaddingRight();
        int bottom = top + tempBottomSize;
        bottomRect.set(left, top, right, bottom);

        LinearGradient gradient = new LinearGradient(left, top, left, bottom,
                FADE_OUT_COLORS,
                null,
                Shader.TileMode.CLAMP);
        bottomPaint.setShader(gradient);
    }

    private void updateRightGradient() {
        final int w = getWidth() - getPaddingLeft() - getPaddingRight();
        final int tempRightSize = Math.min(rightSize, w);

        // Mirror of the bottom case on the x axis: width 500, padding 10/10 (w = 480) and
        // rightSize 80 give left = 10 + 480 − 80 = 410 and right = 490.
        int left = getPaddingLeft() + w - tempRightSize;
        int top = getPaddingTop();
        int right = left + tempRightSize;
        int bottom = getHeight() - getPaddingBottom();
        rightRect.set(left, top, right, bottom);

        LinearGradient gradient = new LinearGradient(left, top, right, top,
                FADE_OUT_COLORS,
                null,
                Shader.TileMode.CLAMP);
        rightPaint.setShader(gradient);
    }
}
