package com.duowan.live.anchor.uploadvideo.widget.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.live.anchor.uploadvideo.widget.imagezoom.clip.ClipPathRatio;
import com.duowan.live.anchor.uploadvideo.widget.imagezoom.clip.ColorMask;

/**
 * An image the user moves and pinches under a fixed crop frame (the shape); the mask dims what
 * lies outside it, and getCurrentBitmap gives the part of the image inside the frame.
 */
public class ZoomImageView extends AppCompatImageView {

    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector moveDetector;
    private ColorMask mask;
    private ClipPathRatio shape;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                imageMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
        moveDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                imageMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setMask(ColorMask mask) {
        this.mask = mask;
        invalidate();
    }

    public void setShape(ClipPathRatio shape) {
        this.shape = shape;
        fitToClip();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitToClip();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToClip();
    }

    /** The image first fills the crop frame, centred on it. */
    private void fitToClip() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF clip = getClipRect();
        float scale = Math.max(clip.width() / drawable.getIntrinsicWidth(), clip.height() / drawable.getIntrinsicHeight());
        imageMatrix.reset();
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(clip.centerX() - drawable.getIntrinsicWidth() * scale / 2f,
                clip.centerY() - drawable.getIntrinsicHeight() * scale / 2f);
        setImageMatrix(imageMatrix);
    }

    private RectF getClipRect() {
        if (shape == null) {
            return new RectF(0, 0, getWidth(), getHeight());
        }
        return shape.getClipRect(getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mask != null) {
            mask.draw(canvas, getClipRect());
        }
    }

    /** The part of the image inside the crop frame, as it shows now; null when there is none. */
    public Bitmap getCurrentBitmap() {
        Drawable drawable = getDrawable();
        RectF clip = getClipRect();
        if (drawable == null || clip.width() < 1 || clip.height() < 1) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) clip.width(), (int) clip.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-clip.left, -clip.top);
        canvas.concat(imageMatrix);
        drawable.draw(canvas);
        return bitmap;
    }
}
