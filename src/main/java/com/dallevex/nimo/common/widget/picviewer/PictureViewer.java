package com.dallevex.nimo.common.widget.picviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture the user zooms with two fingers or a double tap, from its minimum scale (as laid out)
 * up to three times that, and drags while zoomed. A single tap is a click. Touches are told to the
 * OnViewDownUpListener.
 */
public class PictureViewer extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix zoomMatrix = new Matrix();
    private float scale = MIN_SCALE;
    private float lastX;
    private float lastY;
    private OnViewDownUpListener onViewDownUpListener;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PictureViewer(Context context) {
        this(context, null);
    }

    public PictureViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoomTo(scale > MIN_SCALE ? MIN_SCALE : MAX_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public float getMinScale() {
        return MIN_SCALE;
    }

    public void setOnViewDownUpListener(OnViewDownUpListener onViewDownUpListener) {
        this.onViewDownUpListener = onViewDownUpListener;
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, newScale));
        if (target == MIN_SCALE) {
            zoomMatrix.reset();
        } else {
            zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        }
        scale = target;
        moveBy(0, 0);
    }

    /** Moves the zoomed picture, keeping it over the whole view. */
    private void moveBy(float dx, float dy) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        zoomMatrix.mapRect(bounds);
        dx = Math.max(getWidth() - bounds.right, Math.min(-bounds.left, dx));
        dy = Math.max(getHeight() - bounds.bottom, Math.min(-bounds.top, dy));
        zoomMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(zoomMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (onViewDownUpListener != null) {
                    onViewDownUpListener.onViewDown(x, y);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    if (scale > MIN_SCALE) {
                        moveBy(x - lastX, y - lastY);
                    }
                    if (onViewDownUpListener != null) {
                        onViewDownUpListener.onViewDrag(x, y);
                    }
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (onViewDownUpListener != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        onViewDownUpListener.onViewUp(x, y);
                    }
                    onViewDownUpListener.onTouchEnd(event);
                }
                break;
            default:
                break;
        }
        // While zoomed, or while two fingers are down, the drags are the picture's, not the pager's.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(scale > MIN_SCALE || event.getPointerCount() > 1);
        }
        return true;
    }
}
