/*
 * Fades chosen edges of its children to transparency by drawing them into an offscreen layer and
 * then multiplying that layer's alpha with linear gradients in DST_IN mode. Each edge has an
 * enable flag, a fade size and a paint and rect pair, and dirtyFlags records which edge gradients
 * are stale. Size, padding and top-size changes only set bits; dispatchDraw rebuilds the marked
 * gradients just before drawing and clears each bit. Edges are enabled only from XML attributes,
 * so a view built in code without attributes never fades.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.R;

public class FadingEdgeLayout extends FrameLayout
{
    /**
     * Bit values 1, 2, 4 and 8 let one int hold any combination of edges, e.g. an attribute value
     * of 5 enables top and left.
     */
    private static final int TOP     = 1;
    private static final int BOTTOM  = 1 << 1;
    private static final int LEFT    = 1 << 2;
    private static final int RIGHT   = 1 << 3;

    /**
     * Only alpha matters under DST_IN: fadeInColors runs from transparent to opaque, so content is
     * hidden at the gradient's start point and fully kept at its end; fadeOutColors is the
     * reverse.
     */
    private static final int[] fadeInColors = new int[]  {0x00000000, 0xff000000};
    private static final int[] fadeOutColors = new int[] {0xff000000, 0x00000000};

    private Paint topPaint, leftPaint, bottomPaint, rightPaint;
    private Rect topRect, leftRect, bottomRect, rightRect;
    private int topFadeSize, leftFadeSize, bottomFadeSize, rightFadeSize;
    private boolean topFadeEnabled, leftFadeEnabled, bottomFadeEnabled, rightFadeEnabled;

    /**
     * Bitmask of edges whose rect and shader must be recomputed before the next draw.
     */
    private int dirtyFlags;

    public FadingEdgeLayout(Context context)
    {
        super(context);

        applyAttributes(null, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        applyAttributes(attrs, 0);
    }

    public FadingEdgeLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        applyAttributes(attrs, defStyle);
    }

    private void applyAttributes(AttributeSet attrs, int defStyle)
    {
        // 80dp converted to pixels for the current density, e.g. 160 px at density 2.0.
        int defaultFadeSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());

        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FadingEdgeLayout, defStyle, 0);

            // index 0: edge flags, 1..4: bottom, left, right and top fade sizes
            int gradientDirectionFlags = a.getInt(0, 0);
            topFadeEnabled = (gradientDirectionFlags & TOP) == TOP ;
            bottomFadeEnabled = (gradientDirectionFlags & BOTTOM) == BOTTOM ;
            leftFadeEnabled = (gradientDirectionFlags & LEFT) == LEFT ;
            rightFadeEnabled = (gradientDirectionFlags & RIGHT) == RIGHT ;

            topFadeSize = a.getDimensionPixelSize(4, defaultFadeSize);
            bottomFadeSize = a.getDimensionPixelSize(1, defaultFadeSize);
            leftFadeSize = a.getDimensionPixelSize(2, defaultFadeSize);
            rightFadeSize = a.getDimensionPixelSize(3, defaultFadeSize);

            // Only edges that are enabled with a positive size start out dirty; onSizeChanged
            // later marks edges dirty whatever their enable flag.
            if (topFadeEnabled && topFadeSize > 0)
                dirtyFlags |= TOP;
            if (leftFadeEnabled && leftFadeSize > 0)
                dirtyFlags |= LEFT;
            if (bottomFadeEnabled && bottomFadeSize > 0)
                dirtyFlags |= BOTTOM;
            if (rightFadeEnabled && rightFadeSize > 0)
                dirtyFlags |= RIGHT;

            a.recycle();
        }
        else
        {
            // Without attributes every size falls back to the default, but all four enable flags
            // stay false.
            topFadeSize = defaultFadeSize;
            bottomFadeSize = defaultFadeSize;
            leftFadeSize = defaultFadeSize;
            rightFadeSize = defaultFadeSize;
        }

        // DST_IN keeps the already-drawn children where the gradient is opaque and removes them
        // where it is transparent, scaling alpha in between; one mode object is shared by all four
        // paints.
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        topPaint.setXfermode(xfermode);
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint.setXfermode(xfermode);
        leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        leftPaint.setXfermode(xfermode);
        rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rightPaint.setXfermode(xfermode);

        topRect = new Rect();
        leftRect = new Rect();
        bottomRect = new Rect();
        rightRect = new Rect();
    }

    private void updateBottomGradient()
    {
        // The fade height is clamped to the inner height, e.g. a 500 px tall view with no padding
        // and a 160 px fade gives a rect from y 340 to 500, opaque at 340 and transparent at 500.
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        int height = Math.min(bottomFadeSize, h);

        int x = getPaddingLeft();
        int y = h + getPaddingTop() - height;
        int width = getWidth() - getPaddingRight();

        bottomRect.set(x, y, width, y + height);

        Shader bottomShader = new LinearGradient(x, y, x, y + height, fadeOutColors, null, Shader.TileMode.CLAMP);
        bottomPaint.setShader(bottomShader);
    }

    private void updateLeftGradient()
    {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();

        int width = Math.min(leftFadeSize, w);

        int x = getPaddingLeft();
        int y = getPaddingTop();
        // Here height holds the right x coordinate x + width, so the rect and gradient run from
        // the left padding inward by the clamped fade width, transparent at the edge.
        int height = x + width;

        leftRect.set(x, y, height, getHeight() - getPaddingBottom());

        Shader leftShader = new LinearGradient(x, y, height, y, fadeInColors, null, Shader.TileMode.CLAMP);
        leftPaint.setShader(leftShader);
    }

    private void updateRightGradient()
    {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();

        int width = Math.min(rightFadeSize, w);

        // The strip starts fade-width short of the inner right edge, e.g. width 400, no padding
        // and a 160 px fade give x from 240 to 400, opaque at 240 and transparent at 400.
        int x = getPaddingLeft() + w - width;
        int y = getPaddingTop();
        int height = x + width;

        rightRect.set(x, y, height, getHeight() - getPaddingBottom());

        Shader rightShader = new LinearGradient(x, y, height, y, fadeOutColors, null, Shader.TileMode.CLAMP);
        rightPaint.setShader(rightShader);
    }

    private void updateTopGradient()
    {
        int h = getHeight() - getPaddingTop() - getPaddingBottom();

        // Clamped like the bottom strip, with the gradient transparent at the top padding and
        // opaque toward the inside.
        int height = Math.min(topFadeSize, h);

        int x = getPaddingLeft();
        int y = getPaddingTop();

        topRect.set(x, y, getWidth() - getPaddingRight(), height + y);

        Shader topShader = new LinearGradient(x, y, x, height + y, fadeInColors, null, Shader.TileMode.CLAMP);
        topPaint.setShader(topShader);
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        int w = getWidth();
        int h = getHeight();
        boolean hasFading = topFadeEnabled || bottomFadeEnabled || leftFadeEnabled || rightFadeEnabled;

        // This plain path skips the offscreen layer entirely when no edge can fade or there is no
        // area to draw.
        if (getVisibility() == View.GONE || w == 0 || h == 0 || !hasFading)
        {
            super.dispatchDraw(canvas);
            return;
        }

        // Rebuilding here rather than in the setters means width, height and padding hold their
        // final values; each bit is cleared before its update runs.
        if ((dirtyFlags & TOP) == TOP)
        {
            dirtyFlags &= ~TOP;

            updateTopGradient();
        }
        if ((dirtyFlags & LEFT) == LEFT)
        {
            dirtyFlags &= ~LEFT;

            updateLeftGradient();
        }
        if ((dirtyFlags & BOTTOM) == BOTTOM)
        {
            dirtyFlags &= ~BOTTOM;

            updateBottomGradient();
        }
        if ((dirtyFlags & RIGHT) == RIGHT)
        {
            dirtyFlags &= ~RIGHT;

            updateRightGradient();
        }

        // The separate layer confines DST_IN to this view's children; without it the gradients
        // would also erase what the parent drew beneath. restoreToCount then composites the faded
        // layer back.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        super.dispatchDraw(canvas);

        // Same condition as the initial dirty marking, so a disabled or zero-size edge never draws
        // its rect.
        if (topFadeEnabled && topFadeSize > 0)
            canvas.drawRect(topRect, topPaint);

        if (bottomFadeEnabled && bottomFadeSize > 0)
            canvas.drawRect(bottomRect, bottomPaint);

        if (leftFadeEnabled && leftFadeSize > 0)
            canvas.drawRect(leftRect, leftPaint);

        if (rightFadeEnabled && rightFadeSize > 0)
            canvas.drawRect(rightRect, rightPaint);

        canvas.restoreToCount(saved);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        // The bits are distinct, so + acts as |. A width change marks only the left and right
        // gradients; a height change marks all four.
        if (w != oldw)
            dirtyFlags |= LEFT + RIGHT;

        if (h != oldh)
            dirtyFlags |= TOP + BOTTOM + LEFT + RIGHT;
    }

    /**
     * Changes only the size: the top fade still draws only if attributes enabled it, and a size of
     * 0 stops its rect from being drawn.
     */
    public void setGradientSizeTop(int gradientSize) {
        topFadeSize = gradientSize;
        dirtyFlags |= TOP;
        invalidate();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom)
    {
        // Only sides whose padding actually changes are marked, before super stores the new
        // values; the rebuild reads them later at draw time.
        if (getPaddingLeft() != left)
            dirtyFlags |= LEFT;
        if (getPaddingTop() != top)
            dirtyFlags |= TOP;
        if (getPaddingRight() != right)
            dirtyFlags |= RIGHT;
        if (getPaddingBottom() != bottom)
            dirtyFlags |= BOTTOM;

        super.setPadding(left, top, right, bottom);
    }
}
