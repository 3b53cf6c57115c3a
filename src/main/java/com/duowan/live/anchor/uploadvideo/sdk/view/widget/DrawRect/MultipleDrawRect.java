/*
 * A custom view that draws one editable four-cornered shape, given as corner points in parent
 * coordinates, and turns touches on it into callbacks. updateDrawRect stores the corners, and
 * updateLayout shrinks the view to their padded bounding box and keeps view-local copies in
 * transformedPoints. onDraw and the hit tests use those local copies. onTouchEvent works on raw
 * screen coordinates and decides on ACTION_DOWN whether the gesture aims at the scale handle, the
 * delete handle or the body. It then reports scale/rotate, move, delete or click to the
 * OnMultipleTouchListener. Touches are ignored and nothing is drawn until updateDrawRect has
 * supplied four points.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.widget.DrawRect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.SystemUI;

import java.util.ArrayList;
import java.util.List;

public class MultipleDrawRect extends View {

    public MultipleDrawRect(Context context) {
        this(context, null);
    }

    /**
     * Corner list as passed in by the caller, in parent coordinates; the reference itself is
     * stored and handed back by getDrawRect.
     */
    private List drawRect;
    /**
     * The same corners minus offsetX/offsetY, i.e. in this view's own coordinates; rebuilt as a
     * new list on every updateLayout.
     */
    private List transformedPoints;
    private boolean drawEnabled = true;
    private PointF lastTouch = new PointF(0, 0);
    /**
     * Screen position of the second pointer, refreshed on each two-finger move so that distance
     * and angle compare consecutive events.
     */
    private PointF secondTouch = new PointF(0, 0);
    /**
     * Filled in onDraw, so ACTION_DOWN hit tests use the handle positions from the most recent
     * draw.
     */
    private RectF scaleBounds = new RectF();
    private RectF deleteBounds = new RectF();
    private RectF emptyRect = new RectF();
    private Path linePath = new Path();
    private OnMultipleTouchListener listener;
    /**
     * True when the gesture drives scale/rotate: either the down landed on the scale handle, or a
     * second finger went down with the finger midpoint inside the shape.
     */
    private boolean touchInside = false;
    /**
     * True when the down landed inside the shape, so drags translate it.
     */
    private boolean moving = false;
    private boolean deleteTouched = false;
    private int index = 0;
    private int mode = 0;
    /**
     * Left/top of this view in parent coordinates, as computed by updateLayout.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Raw minus view-local coordinates at ACTION_DOWN, i.e. the view's screen position when the
     * gesture began.
     */
    private int touchOffsetX;
    private int touchOffsetY;
    private boolean keepRegion = false;

    private Bitmap scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ve_draw_scale);
    private Bitmap deleteBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ve_draw_delete);

    /**
     * Half the scale bitmap's width; it pads the layout bounds and centres handle bitmaps on
     * corners. It stays 0 if the bitmap failed to decode.
     */
    private int handleRadius;

    private long downTime = 0L;
    /**
     * Distance of the latest move step only, since each ACTION_MOVE recomputes it from lastTouch;
     * it separates a tap from a drag.
     */
    private double moveDistance = 0d;

    private Paint linePaint = new Paint();
    private Paint textPaint = new Paint();
    private boolean selected = false;
    /**
     * Selects the labelled outline style, which is drawn only in mode 4.
     */
    private boolean emptyMode = false;
    private int label = 0;

    public interface OnMultipleTouchListener {
        void onScaleRotate(float scale, PointF center, float degrees);

        void onMove(PointF from, PointF to);

        void onRectTouched(int i, PointF p);

        void onDelete();

        void onRectClicked(int index);
    }

    public MultipleDrawRect(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private PointF subtractOffset(PointF input, int offsetX, int offsetY) {
        return new PointF(input.x - offsetX, input.y - offsetY);
    }

    private PointF addOffset(PointF input, int offsetX, int offsetY) {
        return new PointF(input.x + offsetX, input.y + offsetY);
    }

    private PointF addBoundsOffset(PointF input) {
        return new PointF(input.x + offsetX, input.y + offsetY);
    }

    private void initPaints() {
        if (scaleBitmap != null) {
            handleRadius = scaleBitmap.getWidth() / 2;
        }
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFFFFF"));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(SystemUI.dp2px(1.5f));
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#222222"));
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(SystemUI.dp2px(1f));
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(SystemUI.dp2px(12f));
    }

    /**
     * Pads the corners' bounding box by handleRadius plus 2dp, so handles on the corners are not
     * clipped. Example: corner x from 100 to 300, radius 20, correction 4 gives offsetX 76 and
     * right edge 324, so width 248. Points at indices 0 to 3 must exist.
     */
    private void updateLayout(boolean updateLayoutParams) {
        if (drawRect == null) return;
        int correction = SystemUI.dp2px(2f);
        offsetX = (int) (Math.min(Math.min(Math.min(((PointF) drawRect.get(0)).x, ((PointF) drawRect.get(1)).x), ((PointF) drawRect.get(2)).x), ((PointF) drawRect.get(3)).x) - handleRadius) - correction;
        int boundWidth = (int) (Math.max(Math.max(Math.max(((PointF) drawRect.get(0)).x, ((PointF) drawRect.get(1)).x), ((PointF) drawRect.get(2)).x), ((PointF) drawRect.get(3)).x) + handleRadius + correction);
        offsetY = (int) (Math.min(Math.min(Math.min(((PointF) drawRect.get(0)).y, ((PointF) drawRect.get(1)).y), ((PointF) drawRect.get(2)).y), ((PointF) drawRect.get(3)).y) - handleRadius) - correction;
        int boundHeight = (int) (Math.max(Math.max(Math.max(((PointF) drawRect.get(0)).y, ((PointF) drawRect.get(1)).y), ((PointF) drawRect.get(2)).y), ((PointF) drawRect.get(3)).y) + handleRadius) + correction;
        transformedPoints = new ArrayList<>();
        transformedPoints.add(subtractOffset((PointF) drawRect.get(0), offsetX, offsetY));
        transformedPoints.add(subtractOffset((PointF) drawRect.get(1), offsetX, offsetY));
        transformedPoints.add(subtractOffset((PointF) drawRect.get(2), offsetX, offsetY));
        transformedPoints.add(subtractOffset((PointF) drawRect.get(3), offsetX, offsetY));
        // The layout-params path changes width and margins for the parent's next layout pass. The
        // other path calls layout() directly, which moves the view at once; layout takes right and
        // bottom edges, so boundWidth and boundHeight are passed as they are.
        if (updateLayoutParams) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp instanceof FrameLayout.LayoutParams) {
                lp.width = boundWidth - offsetX;
                lp.height = boundHeight - offsetY;
                ((FrameLayout.LayoutParams) lp).leftMargin = offsetX;
                ((FrameLayout.LayoutParams) lp).topMargin = offsetY;
            }
        } else {
            layout(offsetX, offsetY, boundWidth, boundHeight);
        }
    }

    /**
     * Expects view-local coordinates, matching transformedPoints.
     */
    public boolean containsPoint(int x, int y) {
        return DrawRectUtil.isPointInPolygon(transformedPoints, x, y);
    }

    /**
     * Full update that also sets index, label and draw mode, and sizes the view through its layout
     * params.
     */
    public void updateDrawRect(int index, int label, List drawRect, int mode) {
        L.info("MultipleDrawRect", "updateDrawRect:" + drawRect);
        this.index = index;
        this.label = label;
        this.drawRect = drawRect;
        this.mode = mode;
        updateLayout(true);
    }

    public List<PointF> getDrawRect() {
        return drawRect;
    }


    public int getIndex() {
        return index;
    }

    /**
     * Redraws only when the value actually changes and update is true.
     */
    public void setSelected(boolean selected, boolean update) {
        if (this.selected != selected) {
            this.selected = selected;
            if (update) {
                invalidate();
            }
        }
    }

    /**
     * Lightweight update for continuous changes such as dragging: it repositions with layout() and
     * leaves the layout params alone.
     */
    public void updateDrawRect(List drawRect) {
        L.info("MultipleDrawRect", "updateDrawRect:" + drawRect);
        this.drawRect = drawRect;
        updateLayout(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawEnabled) return;
        if (transformedPoints == null || transformedPoints.size() < 4) return;
        linePath.reset();
        linePath.moveTo(((PointF) transformedPoints.get(0)).x, ((PointF) transformedPoints.get(0)).y);
        linePath.lineTo(((PointF) transformedPoints.get(1)).x, ((PointF) transformedPoints.get(1)).y);
        linePath.lineTo(((PointF) transformedPoints.get(2)).x, ((PointF) transformedPoints.get(2)).y);
        linePath.lineTo(((PointF) transformedPoints.get(3)).x, ((PointF) transformedPoints.get(3)).y);
        linePath.close();
        linePaint.setStyle(Paint.Style.STROKE);

        // Only mode 4 draws an outline. In empty mode it draws the outline and a numbered badge,
        // then returns before the handles. Selected gives a solid orange outline and white text;
        // otherwise the outline is dashed white and the text dark.
        if (mode == 4) {
            if (emptyMode) {
                if (selected) {
                    linePaint.setColor(Color.parseColor("#FFA900"));
                    linePaint.setPathEffect(null);
                    textPaint.setColor(Color.parseColor("#FFFFFF"));
                } else {
                    linePaint.setColor(Color.parseColor("#FFFFFF"));
                    linePaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
                    textPaint.setColor(Color.parseColor("#222222"));
                }
                canvas.drawPath(linePath, linePaint);

                String text = String.valueOf(label);
                float width = textPaint.measureText(text);
                Rect rect = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), rect);
                linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
                linePaint.setPathEffect(null);
                // The badge circle sits on corner 3, nudged half a dp left and down. The text is
                // centred horizontally by its measured width, and its baseline is moved down by
                // half its bounds height.
                int off = SystemUI.dp2px(0.5f);
                float x = ((PointF) transformedPoints.get(3)).x - off;
                float y = ((PointF) transformedPoints.get(3)).y + off;
                canvas.drawCircle(x, y, handleRadius, linePaint);
                canvas.drawText(text, x - width / 2f, y + rect.height() / 2f, textPaint);
                return;
            } else {
                linePaint.setColor(Color.parseColor("#FFFFFF"));
                linePaint.setPathEffect(null);
                canvas.drawPath(linePath, linePaint);
            }
        }

        if ((mode == 1) && !keepRegion) {
            emptyRect.set(0, 0, 0, 0);
        }

        // The delete handle is centred on corner 0 and the scale handle on corner 2; the bounds
        // set here are kept for hit testing.
        deleteBounds.set(((PointF) transformedPoints.get(0)).x - handleRadius, ((PointF) transformedPoints.get(0)).y - handleRadius, ((PointF) transformedPoints.get(0)).x + handleRadius, ((PointF) transformedPoints.get(0)).y + handleRadius);
        canvas.drawBitmap(deleteBitmap, deleteBounds.left, deleteBounds.top, linePaint);


        scaleBounds.set(((PointF) transformedPoints.get(2)).x - handleRadius, ((PointF) transformedPoints.get(2)).y - handleRadius, ((PointF) transformedPoints.get(2)).x + handleRadius, ((PointF) transformedPoints.get(2)).y + handleRadius);
        canvas.drawBitmap(scaleBitmap, scaleBounds.left, scaleBounds.top, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw coordinates keep the gesture math stable while the listener moves this view during
        // the drag.
        float tX = event.getRawX();
        float tY = event.getRawY();
        if (transformedPoints == null) return true;
        switch (event.getActionMasked()) {
            // The second pointer is converted to screen space by adding the view's location. The
            // finger midpoint is turned back to view-local space with touchOffset and tested
            // against the shape. Example: fingers at (500,400) and (600,500), offset (100,50),
            // give midpoint (550,450) and local point (450,400).
            case MotionEvent.ACTION_POINTER_DOWN: {
                int[] loc = new int[2];
                getLocationOnScreen(loc);
                secondTouch.set(event.getX(1) + loc[0], event.getY(1) + loc[1]);
                touchInside = containsPoint((int) (0.5f * (tX + secondTouch.x - touchOffsetX * 2)), (int) (0.5f * (tY + secondTouch.y - touchOffsetY * 2)));
                break;
            }
            // onRectTouched receives the local point plus touchOffset, which is the raw touch
            // position.
            case MotionEvent.ACTION_DOWN: {
                int tXi = (int) event.getX();
                int tYi = (int) event.getY();
                touchOffsetX = (int) (tX - tXi);
                touchOffsetY = (int) (tY - tYi);
                downTime = System.currentTimeMillis();
                touchInside = scaleBounds.contains(tXi, tYi);
                deleteTouched = deleteBounds.contains(tXi, tYi);
                if (listener != null) {
                    listener.onRectTouched(index, addOffset(new PointF(tXi, tYi), touchOffsetX, touchOffsetY));
                }
                if (transformedPoints != null && transformedPoints.size() == 4) {
                    moving = containsPoint(tXi, tYi);
                }
                lastTouch.set(tX, tY);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                touchInside = false;
                break;
            case MotionEvent.ACTION_CANCEL: {
                touchInside = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // scale + rotate, or move
                moveDistance = Math.sqrt(Math.pow(tX - lastTouch.x, 2) + Math.pow(tY - lastTouch.y, 2));
                float scale;
                double rad;
                float theta;
                PointF center = new PointF();
                // Copies the offsets before any callback, so both callbacks in this event use the
                // same values even if the listener calls updateDrawRect and changes the fields.
                int offsetX = this.offsetX;
                int offsetY = this.offsetY;
                if (transformedPoints != null && transformedPoints.size() == 4) {
                    // The pivot is the midpoint of the diagonal from corner 0 to corner 2, in view
                    // coordinates.
                    center.x = (((PointF) transformedPoints.get(0)).x + ((PointF) transformedPoints.get(2)).x) / 2f;
                    center.y = (((PointF) transformedPoints.get(0)).y + ((PointF) transformedPoints.get(2)).y) / 2f;
                }
                if (listener != null && touchInside) {
                    moving = false;
                    // A pinch compares the current finger distance and angle with the previous
                    // event's. Ratios between 0.98 and 1.02 pass unchanged, and ratios outside
                    // that range snap to a fixed 1.03 or 0.97 step; for example, 1.10 becomes
                    // 1.03. The angle change is negated before it is reported.
                    if (event.getPointerCount() > 1) {
                        int[] loc = new int[2];
                        getLocationOnScreen(loc);
                        float newSecondTouchX = event.getX(1) + loc[0];
                        float newSecondTouchY = event.getY(1) + loc[1];
                        double lastDist = Math.sqrt(Math.pow(lastTouch.x - secondTouch.x, 2) + Math.pow(lastTouch.y - secondTouch.y, 2));
                        if (lastDist != 0) {
                            scale = (float) (Math.sqrt(Math.pow(tX - newSecondTouchX, 2) + Math.pow(tY - newSecondTouchY, 2)) / lastDist);
                            if (scale > 1.02f) {
                                scale = 1.03f;
                            } else if (scale < 0.98) {
                                scale = 0.97f;
                            }
                        } else {
                            scale = 1f;
                        }
                        rad = Math.atan2(tY - newSecondTouchY, tX - newSecondTouchX) - Math.atan2(lastTouch.y - secondTouch.y, lastTouch.x - secondTouch.x);
                        theta = (float) ((float) rad * 180f / Math.PI);
                        secondTouch.x = newSecondTouchX;
                        secondTouch.y = newSecondTouchY;
                        listener.onScaleRotate(scale, addOffset(center, offsetX, offsetY), -theta);
                    } else {
                        // Dragging the scale handle with one finger scales by the square of the
                        // distance ratio to the shape's centre on screen, so 100 to 110 pixels
                        // gives 1.21. It rotates by the change in the finger's angle around that
                        // centre.
                        int[] loc = new int[2];
                        getLocationOnScreen(loc);
                        PointF screenCenter = addOffset(center, loc[0], loc[1]);
                        double dist = Math.sqrt(Math.pow(lastTouch.x - screenCenter.x, 2) + Math.pow(lastTouch.y - screenCenter.y, 2));
                        scale = (float) Math.pow(Math.sqrt(Math.pow(tX - screenCenter.x, 2) + Math.pow(tY - screenCenter.y, 2)) / dist, 2);

                        rad = Math.atan2(tY - screenCenter.y, tX - screenCenter.x) - Math.atan2(lastTouch.y - screenCenter.y, lastTouch.x - screenCenter.x);
                        theta = (float) ((float) rad * 180f / Math.PI);
                        listener.onScaleRotate(scale, addOffset(center, offsetX, offsetY), -theta);
                    }
                }
                if (listener != null && moving) {
                    // Both points get the same offset, so their difference is exactly the raw
                    // finger delta.
                    listener.onMove(addBoundsOffset(new PointF(lastTouch.x, lastTouch.y)), addBoundsOffset(new PointF(tX, tY)));
                }
                lastTouch.set(tX, tY);
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Delete fires only when the down hit the delete handle and not the scale handle.
                if (!touchInside && deleteTouched) {
                    if (listener != null && deleteTouched) {
                        moving = false;
                        listener.onDelete();
                    }
                }

                long interval = System.currentTimeMillis() - downTime;
                // A click needs a down inside the shape, no handle involved, at most 200 ms
                // elapsed, and a last move step under 10 pixels. A scale gesture has already
                // cleared moving, so it cannot count as a click.
                if (moveDistance < 10 && interval <= 200 && moving && !touchInside && !deleteTouched) {
                    if (listener != null) {
                        listener.onRectClicked(index);
                    }
                }
                // Resets per-gesture state so the next ACTION_DOWN starts clean.
                deleteTouched = false;
                touchInside = false;
                moving = false;
                moveDistance = 0;
                break;
            }
        }
        return true;
    }

    /**
     * Only affects drawing in mode 4, and does not invalidate, so the change shows on the next
     * draw.
     */
    public void setEmptyRect(boolean emptyRect) {
        this.emptyMode = emptyRect;
    }

    public void setOnMultipleTouchListener(OnMultipleTouchListener listener) {
        this.listener = listener;
    }
}
