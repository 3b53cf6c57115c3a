package com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.listener.OnRectTouchListener;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect.listener.onDrawRectClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame drawn around the caption or sticker being edited over the player. One finger inside
 * drags it, two fingers scale and rotate it, and a tap reports a click: on a caption (mode 0) the
 * click asks to edit its text. A mosaic sticker's frame is dashed.
 */
public class DrawRect extends View {

    private static final int TAP_SLOP = 10;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<PointF> drawRect = new ArrayList<>();
    private int mode;
    private boolean moveEnable = true;
    private boolean drawEnable = true;
    private OnRectTouchListener rectTouchListener;
    private onDrawRectClickListener drawRectClickListener;

    private final PointF downPoint = new PointF();
    private final PointF lastPoint = new PointF();
    private boolean dragging;
    private boolean moved;
    private float lastDistance;
    private float lastAngle;

    public DrawRect(Context context) {
        this(context, null);
    }

    public DrawRect(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density * 1.5f);
    }

    public void setOnRectTouchListener(OnRectTouchListener listener) {
        this.rectTouchListener = listener;
    }

    public void setDrawRectClickListener(onDrawRectClickListener listener) {
        this.drawRectClickListener = listener;
    }

    public void setMoveEnable(boolean moveEnable) {
        this.moveEnable = moveEnable;
    }

    public void setDrawEnable(boolean drawEnable) {
        this.drawEnable = drawEnable;
        invalidate();
    }

    public void setIsMosaic(boolean isMosaic) {
        paint.setPathEffect(isMosaic ? new DashPathEffect(new float[]{12, 8}, 0) : null);
        invalidate();
    }

    /** The frame's corners in view coordinates, its rotation in degrees, and the edit mode. */
    public void setDrawRect(List<PointF> points, float rotateAngle, int mode) {
        this.drawRect = points == null ? new ArrayList<PointF>() : points;
        this.mode = mode;
        invalidate();
    }

    public List<PointF> getDrawRect() {
        return drawRect;
    }

    public void clearPoints() {
        drawRect = new ArrayList<>();
        invalidate();
    }

    public boolean isInnerDrawRect(int x, int y) {
        return drawRect.size() >= 4 && DrawRectUtil.isPointInPolygon(drawRect, x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawEnable || drawRect.size() < 4) {
            return;
        }
        Path path = new Path();
        path.moveTo(drawRect.get(0).x, drawRect.get(0).y);
        for (int i = 1; i < drawRect.size(); i++) {
            path.lineTo(drawRect.get(i).x, drawRect.get(i).y);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rectTouchListener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(event.getX(), event.getY());
                lastPoint.set(event.getX(), event.getY());
                moved = false;
                rectTouchListener.onPointerDown(1, new PointF(event.getX(), event.getY()));
                dragging = moveEnable && isInnerDrawRect((int) event.getX(), (int) event.getY());
                if (dragging) {
                    rectTouchListener.onDragStart();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    rectTouchListener.onPointerDown(2, new PointF(event.getX(1), event.getY(1)));
                    lastDistance = distance(event);
                    lastAngle = angle(event);
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() >= 2 && moveEnable) {
                    float distance = distance(event);
                    float angle = angle(event);
                    if (lastDistance > 0) {
                        PointF focus = new PointF((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                        rectTouchListener.onScaleRotate(distance / lastDistance, focus, angle - lastAngle);
                    }
                    lastDistance = distance;
                    lastAngle = angle;
                } else if (dragging) {
                    if (Math.abs(event.getX() - downPoint.x) > TAP_SLOP || Math.abs(event.getY() - downPoint.y) > TAP_SLOP) {
                        moved = true;
                    }
                    rectTouchListener.onDrag(new PointF(lastPoint.x, lastPoint.y), new PointF(event.getX(), event.getY()));
                    lastPoint.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    rectTouchListener.onDragEnd();
                }
                if (!moved && isInnerDrawRect((int) event.getX(), (int) event.getY())) {
                    if (mode == 0 && drawRectClickListener != null) {
                        drawRectClickListener.onDrawRectClick();
                    } else {
                        rectTouchListener.onRectClick();
                    }
                }
                dragging = false;
                rectTouchListener.onPointerUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                rectTouchListener.onPointerUp();
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
