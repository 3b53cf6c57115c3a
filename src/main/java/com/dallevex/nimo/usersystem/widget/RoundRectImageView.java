/*
 * Draws an image view's content clipped to a rounded rectangle or circle that fits inside its
 * padding, with an optional inward stroke whose color can follow the view's state. Corner radii,
 * stroke and shape come from the RoundRectView styleable at construction and can be changed by
 * setters. The clip path is rebuilt from mBounds, padding and mRadii on size change and at the
 * start of every draw. onDraw renders the image into an offscreen layer, then drawBorder strokes
 * and masks that layer with the path before it is composited. A checked-state change refreshes the
 * drawable state, which recomputes the stroke color from the state list.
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
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.dallevex.nimo.R;

import huya.com.libcommon.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RoundRectImageView extends AppCompatImageView implements Checkable {

    public Path mClipPath;
    public RectF mBounds;
    public Region mClipRegion;
    /**
     * Corner radii in the order Path.addRoundRect expects: x and y pairs for top-left, top-right,
     * bottom-right and bottom-left. Each setter writes both values of a pair, so every corner is a
     * circular arc.
     */
    public float[] mRadii = new float[8];

    public int mStrokeWidth;
    public int mStrokeColor;
    public int mDefaultStrokeColor;
    public ColorStateList mStrokeColorStateList;

    public boolean mClipBackground;
    public boolean mRoundAsCircle = false;
    public Paint mPaint;

    //region CheckAble Relative variables
    public boolean mChecked;
    public OnCheckedChangeListener onCheckedChangeListener;
    //endregion

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    //region read Attr Region
    public void readAttributes(Context context, AttributeSet attrs) {
        // attribute indices within R.styleable.RoundRectView
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundRectView);
        mRoundAsCircle = typedArray.getBoolean(0, false);
        // The state list is kept so updateStrokeColorForState can pick a color per state later.
        // Its default color is also the fallback for states it does not match.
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

        // Unset top corners fall back to 3 dp converted to pixels, not to this general radius.
        // Only the bottom corners use the general radius, whose own default is 0.
        int defaultRadius = typedArray.getDimensionPixelSize(2, 0);
        int topLeftRadius = typedArray.getDimensionPixelSize(4, DensityUtil.dip2px(getContext(), 3.0f));
        int topRightRadius = typedArray.getDimensionPixelSize(6, DensityUtil.dip2px(getContext(), 3.0f));
        int bottomLeftRadius = typedArray.getDimensionPixelSize(3, defaultRadius);
        int bottomRightRadius = typedArray.getDimensionPixelSize(5, defaultRadius);
        typedArray.recycle();

        mRadii[0] = mRadii[1] = topLeftRadius;
        mRadii[2] = mRadii[3] = topRightRadius;
        mRadii[4] = mRadii[5] = bottomRightRadius;
        mRadii[6] = mRadii[7] = bottomLeftRadius;

        // These objects must exist before the first onSizeChanged. They are reused on every path
        // rebuild and every draw.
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
        // mBounds is the full view size. It sizes both the clip path rebuild and the offscreen
        // layer in onDraw.
        mBounds.set(0, 0, w, h);
        updateClipPath(this);
    }

    /**
     * Rebuilds mClipPath from the given view's padding: a rounded rectangle over the padded
     * content area, or in circle mode a circle whose radius is half the shorter side of that area.
     * Example: a 120x80 view with 10 px padding on every side gives a 100x60 area and a radius of
     * 30, centred at (60, 40). The centre comes from the full view size with integer division, so
     * uneven padding does not move it.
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
        // The region holds the path's area, limited to the padded content rectangle.
        Region clip = new Region((int) borderRect.left, (int) borderRect.top, (int) borderRect.right, (int) borderRect.bottom);
        mClipRegion.setPath(mClipPath, clip);
    }

    /**
     * The layer spans the whole view, so the DST_OUT and DST_IN modes in drawBorder act only on
     * the image just drawn into it and not on what lies beneath the view. restore then composites
     * the masked result back.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.saveLayer(mBounds, null, Canvas.MATRIX_SAVE_FLAG |
                Canvas.CLIP_SAVE_FLAG |
                Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        super.onDraw(canvas);

        drawBorder(canvas);

        canvas.restore();
    }

    /**
     * The path is rebuilt on every draw, so setters need only invalidate. With mClipBackground
     * set, the whole view draw, background included, is clipped to the path. Otherwise the
     * background fills the full rectangle and only the image is shaped by the mask in onDraw.
     */
    @Override
    public void draw(Canvas canvas) {
        updateClipPath(this);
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
     * With a stroke, this first erases the image under a doubled-width outline so a translucent
     * stroke color does not mix with the picture, then paints the outline in mStrokeColor. The
     * stroke is centred on the path, so the final DST_IN fill, which keeps only layer pixels
     * inside the path, removes its outer half. A width of 4 therefore paints 8 px and leaves 4
     * visible. Mode, color and style are set on each pass because all passes share mPaint.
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
        this.mClipBackground = isClip;
        invalidate();
    }

    public void setRoundAsCircle(boolean isCircle) {
        this.mRoundAsCircle = isCircle;
        invalidate();
    }

    /**
     * Writes all eight values, giving every corner the same circular radius.
     */
    public void setRadius(int radius) {
        for (int i = 0; i < mRadii.length; i++) {
            mRadii[i] = radius;
        }
        invalidate();
    }

    public void setTopLeftRadius(int topLeftRadius) {
        mRadii[0] = mRadii[1] = topLeftRadius;
        invalidate();
    }

    public void setTopRightRadius(int topRightRadius) {
        mRadii[2] = mRadii[3] = topRightRadius;
        invalidate();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        mRadii[6] = mRadii[7] = bottomLeftRadius;
        invalidate();
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        mRadii[4] = mRadii[5] = bottomRightRadius;
        invalidate();
    }

    public void setStrokeWidth(int width) {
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

    /**
     * Each corner getter returns the x value of its pair in mRadii.
     */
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

    //region CheckAble Relative Methods
    @Override
    protected void drawableStateChanged() {
        // Runs after any drawable-state refresh, including the one setChecked requests, so the
        // stroke color tracks pressed, focused, checked and similar states.
        super.drawableStateChanged();
        updateStrokeColorForState(this);
    }

    /**
     * Does nothing when the state is unchanged. The listener therefore fires only on a real
     * change, and only after the stroke color has been refreshed.
     */
    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();

            if (null != onCheckedChangeListener) {
                onCheckedChangeListener.onCheckedChanged(this, mChecked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    /**
     * Builds the state set by querying the view directly instead of reading getDrawableState.
     * Example: an enabled, checked view gives checkable, checked and enabled, so a list item for
     * state_checked matches. Only a stateful list changes the color; states with no matching item
     * get mDefaultStrokeColor, and any color passed earlier to setStrokeColor is overwritten.
     */
    public void updateStrokeColorForState(View view) {
        List<Integer> states = new ArrayList<>();

        if (view instanceof Checkable) {
            states.add(android.R.attr.state_checkable);
            if (((Checkable) view).isChecked()) {
                states.add(android.R.attr.state_checked);
            }
        }

        if (view.isEnabled()) {
            states.add(android.R.attr.state_enabled);
        }

        if (view.isFocused()) {
            states.add(android.R.attr.state_focused);
        }

        if (view.isPressed()) {
            states.add(android.R.attr.state_pressed);
        }

        if (view.isHovered()) {
            states.add(android.R.attr.state_hovered);
        }

        if (view.isSelected()) {
            states.add(android.R.attr.state_selected);
        }

        if (view.isActivated()) {
            states.add(android.R.attr.state_activated);
        }

        if (view.hasWindowFocus()) {
            states.add(android.R.attr.state_window_focused);
        }

        if (null != mStrokeColorStateList && mStrokeColorStateList.isStateful()) {
            // Copies the boxed list into the int array that getColorForState takes.
            int new_states[] = new int[states.size()];
            for (int i = 0; i < states.size(); i++) {
                new_states[i] = states.get(i);
            }
            setStrokeColor(mStrokeColorStateList.getColorForState(new_states, mDefaultStrokeColor));
        }
    }

    /**
     * Receives this view and its new checked value from setChecked.
     */
    public static interface OnCheckedChangeListener {
        public void onCheckedChanged(View v, boolean isChecked);
    }

    //endregion
}
