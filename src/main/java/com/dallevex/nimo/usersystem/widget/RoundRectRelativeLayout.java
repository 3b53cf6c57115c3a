/*
 * Clips a RelativeLayout's children, and optionally its background, to a rounded rectangle or
 * circle inside its padding, with an optional inward stroke in a fixed color. Shape settings come
 * from the RoundRectView styleable. The clip path is rebuilt on size change and by every shape
 * setter. dispatchDraw then draws the children into an offscreen layer, which drawBorder strokes
 * and masks before it is composited. The stroke color is taken once from the state list's default
 * and changes only through setStrokeColor.
 */
package com.dallevex.nimo.usersystem.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallevex.nimo.R;

public class RoundRectRelativeLayout extends RelativeLayout {

    public Path mClipPath;
    public RectF mBounds;
    public Region mClipRegion;
    public float[] mRadii = new float[8];

    public int mStrokeWidth;
    public int mStrokeColor;
    public int mDefaultStrokeColor;
    public ColorStateList mStrokeColorStateList;

    public boolean mClipBackground;
    public boolean mRoundAsCircle = false;

    public Paint mPaint;

    public RoundRectRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRectRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    //region read Attr Region
    public void readAttributes(Context context, AttributeSet attrs) {
        // attribute indices within R.styleable.RoundRectView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView);
        mRoundAsCircle = typedArray.getBoolean(0, false);
        mStrokeColorStateList = typedArray.getColorStateList(7);
        if (mStrokeColorStateList != null) {
            mStrokeColor = mStrokeColorStateList.getDefaultColor();
            mDefaultStrokeColor = mStrokeColorStateList.getDefaultColor();
        } else {
            mStrokeColor = Color.WHITE;
            mDefaultStrokeColor = Color.WHITE;
        }
        mStrokeWidth = typedArray.getDimensionPixelSize(8, 0);
        mClipBackground = typedArray.getBoolean(1, false);

        int defaultRadius = typedArray.getDimensionPixelSize(2, 0);
        // Every corner falls back to the general radius. With no radius attributes at all, every
        // value in mRadii is 0 and the path is a plain rectangle over the padded area.
        int topLeftRadius = typedArray.getDimensionPixelSize(4, defaultRadius);
        int topRightRadius = typedArray.getDimensionPixelSize(6, defaultRadius);
        int bottomLeftRadius = typedArray.getDimensionPixelSize(3, defaultRadius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(5, defaultRadius);
        typedArray.recycle();

        mRadii[0] = mRadii[1] = topLeftRadius;
        mRadii[2] = mRadii[3] = topRightRadius;
        mRadii[4] = mRadii[5] = bottomRightRadius;
        mRadii[6] = mRadii[7] = bottomLeftRadius;

        mBounds = new RectF();
        mClipPath = new Path();
        mClipRegion = new Region();

        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
    }
    //endregion

    //region Draw relative Region
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBounds.set(0, 0, w, h);
        updateClipPath(this);
    }

    /**
     * In circle mode the radius is half the shorter padded side and the centre is half the full
     * view size; a 200x100 layout with no padding gives radius 50 at (100, 50). If a shape setter
     * runs before the first layout, mBounds is still empty and the path is built for a zero-size
     * view. onSizeChanged replaces that path once the real size is known.
     */
    public void updateClipPath(View view) {
        int w = (int) mBounds.width();
        int h = (int) mBounds.height();

        // content area inside the view's padding
        RectF borderRect = new RectF();
        borderRect.left = view.getPaddingLeft();
        borderRect.top = view.getPaddingTop();
        borderRect.right = w - view.getPaddingRight();
        borderRect.bottom = h - view.getPaddingBottom();

        mClipPath.reset();

        if (mRoundAsCircle) {
            float radius = borderRect.width() >= borderRect.height() ? borderRect.height() / 2.0f : borderRect.width() / 2.0f;
            PointF centerPoint = new PointF(w / 2, h / 2);
            mClipPath.addCircle(centerPoint.x, centerPoint.y, radius, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(borderRect, mRadii, Path.Direction.CW);
        }
        mClipPath.moveTo(0, 0);
        mClipPath.moveTo(w, h);
        Region clip = new Region((int) borderRect.left, (int) borderRect.top, (int) borderRect.right, (int) borderRect.bottom);
        mClipRegion.setPath(mClipPath, clip);
    }

    /**
     * Children are drawn into a layer covering the whole layout, so the blend modes in drawBorder
     * reach only them. The layout's own background is drawn before dispatchDraw and lies outside
     * this mask.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.saveLayer(mBounds, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.dispatchDraw(canvas);
        drawBorder(canvas);
        canvas.restore();
    }

    /**
     * A padding change alone therefore does not reshape the clip until the size changes or a shape
     * setter runs.
     */
    @Override
    public void draw(Canvas canvas) {
        // This draw does not rebuild the path. It uses the path as it was last built in
        // onSizeChanged or a shape setter.
        if (mClipBackground) {
            canvas.save();
            canvas.clipPath(mClipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Three passes: erase under a doubled stroke, paint the stroke, then a DST_IN fill keeps only
     * pixels inside the path. Half of the doubled stroke survives, so a width of 3 leaves 3 px
     * inside the edge.
     */
    public void drawBorder(Canvas canvas) {
        if (mStrokeWidth > 0) {
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            mPaint.setColor(Color.WHITE);
            mPaint.setStrokeWidth(mStrokeWidth * 2);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mClipPath, mPaint);
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            mPaint.setColor(mStrokeColor);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(mClipPath, mPaint);
        }
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mClipPath, mPaint);
    }

    //endregion

    //region Setter Region

    public void setClipBackground(boolean isClip) {
        // This only toggles the clip applied at draw time. The path is unchanged, so no rebuild is
        // needed.
        this.mClipBackground = isClip;
        invalidate();
    }

    public void setRoundAsCircle(boolean isCircle) {
        this.mRoundAsCircle = isCircle;
        // The path has to be rebuilt here because draw reuses the last one built.
        updateClipPath(this);
        invalidate();
    }

    /**
     * Writes all eight values, giving every corner the same radius, then rebuilds the path.
     */
    public void setRadius(int radius) {
        for (int i = 0; i < mRadii.length; i++) {
            mRadii[i] = radius;
        }
        updateClipPath(this);
        invalidate();
    }

    public void setTopLeftRadius(int topLeftRadius) {
        mRadii[0] = mRadii[1] = topLeftRadius;
        updateClipPath(this);
        invalidate();
    }

    public void setTopRightRadius(int topRightRadius) {
        mRadii[2] = mRadii[3] = topRightRadius;
        updateClipPath(this);
        invalidate();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        mRadii[6] = mRadii[7] = bottomLeftRadius;
        updateClipPath(this);
        invalidate();
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        mRadii[4] = mRadii[5] = bottomRightRadius;
        updateClipPath(this);
        invalidate();
    }

    public void setStrokeWidth(int width) {
        // Stroke width and color do not affect the path, so these setters only invalidate.
        this.mStrokeWidth = width;
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.mStrokeColor = color;
        invalidate();
    }

    //endregion

    public boolean isClipBackground() {
        return mClipBackground;
    }

    public boolean isRoundAsCircle() {
        return mRoundAsCircle;
    }

    public float getTopLeftRadius() {
        return mRadii[0];
    }

    public float getTopRightRadius() {
        return mRadii[2];
    }

    public float getBottomLeftRadius() {
        return mRadii[6];
    }

    public float getBottomRightRadius() {
        return mRadii[4];
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }


}
