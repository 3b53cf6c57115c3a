package com.dallevex.nimo.commons.views.widget.datePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of labels. The item in the middle row is the selected one; its label is drawn
 * in the selected color and the others fade toward the normal color with their distance from the
 * middle. Dragging or flinging scrolls the wheel, which then settles on the nearest item and
 * tells the OnWheelChangeListener its value and position.
 *
 * @param <T> the type of the items' values
 */
public class WheelView<T> extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SELECTED_COLOR = Color.BLACK;
    private static final int NORMAL_COLOR = Color.LTGRAY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearGradient gradient = new LinearGradient(SELECTED_COLOR, NORMAL_COLOR);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int maxFlingVelocity;
    private final int minFlingVelocity;

    private List<? extends ItemData> dataList = new ArrayList<>();
    private OnWheelChangeListener<T> onWheelChangeListener;
    private String itemMaxWidthText = "";
    private int itemHeight;
    private int scrollOffsetY;
    private int currentPosition;
    private float lastY;
    private float downY;
    private boolean dragging;
    private VelocityTracker velocityTracker;

    public interface OnWheelChangeListener<T> {
        void onWheelSelected(T item, int position);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (44 * density);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnWheelChangeListener(OnWheelChangeListener<T> listener) {
        onWheelChangeListener = listener;
    }

    /**
     * The widest label the wheel will show; the wheel is measured to fit it.
     */
    public void setItemMaxWidthText(String text) {
        itemMaxWidthText = text == null ? "" : text;
        requestLayout();
    }

    public void setDataList(List<? extends ItemData> list) {
        dataList = list == null ? new ArrayList<ItemData>() : new ArrayList<>(list);
        if (currentPosition >= dataList.size()) {
            currentPosition = Math.max(dataList.size() - 1, 0);
        }
        scrollOffsetY = -currentPosition * itemHeight;
        invalidate();
    }

    public List<? extends ItemData> getDataList() {
        return dataList;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Moves the wheel to position, with or without scrolling there, and tells the listener.
     */
    public void setCurrentPosition(int position, boolean smoothScroll) {
        if (dataList.isEmpty()) {
            return;
        }
        position = Math.max(0, Math.min(position, dataList.size() - 1));
        int target = -position * itemHeight;
        scroller.forceFinished(true);
        if (smoothScroll) {
            scroller.startScroll(0, scrollOffsetY, 0, target - scrollOffsetY, 250);
            postInvalidateOnAnimation();
        } else {
            scrollOffsetY = target;
            select(position);
            invalidate();
        }
    }

    public void scrollToPosition(int position, boolean smoothScroll) {
        setCurrentPosition(position, smoothScroll);
    }

    @SuppressWarnings("unchecked")
    private void select(int position) {
        currentPosition = position;
        if (onWheelChangeListener != null && position >= 0 && position < dataList.size()) {
            onWheelChangeListener.onWheelSelected((T) dataList.get(position).getValue(), position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) textPaint.measureText(itemMaxWidthText) + getPaddingLeft() + getPaddingRight()
                + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (dataList.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int first = Math.max(0, -scrollOffsetY / itemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(dataList.size() - 1, -scrollOffsetY / itemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float itemCenter = centerY + i * itemHeight + scrollOffsetY;
            float distance = Math.min(Math.abs(itemCenter - centerY) / (itemHeight * (VISIBLE_ITEMS / 2f)), 1f);
            textPaint.setColor(gradient.interpolate(distance));
            String label = dataList.get(i).getLabel();
            canvas.drawText(label == null ? "" : label, centerX, itemCenter + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dataList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffsetY = clampOffset(scrollOffsetY + (int) (event.getY() - lastY));
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, scrollOffsetY, 0, velocity, 0, 0,
                                -(dataList.size() - 1) * itemHeight, 0);
                        int finalY = Math.round(scroller.getFinalY() / (float) itemHeight) * itemHeight;
                        scroller.setFinalY(clampOffset(finalY));
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    int tapped = Math.round((event.getY() - getHeight() / 2f) / itemHeight) + currentPosition;
                    setCurrentPosition(tapped, true);
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private int clampOffset(int offset) {
        return Math.max(-(dataList.size() - 1) * itemHeight, Math.min(0, offset));
    }

    private void settle() {
        int position = Math.round(-scrollOffsetY / (float) itemHeight);
        setCurrentPosition(position, true);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffsetY = clampOffset(scroller.getCurrY());
            if (scroller.isFinished()) {
                select(Math.round(-scrollOffsetY / (float) itemHeight));
            }
            postInvalidateOnAnimation();
        }
    }
}
