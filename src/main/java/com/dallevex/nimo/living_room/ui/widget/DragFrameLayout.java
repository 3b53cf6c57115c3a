/*
 * Lets the children of a FrameLayout be dragged through a ViewDragHelper, with the limits and
 * behaviour set from XML attributes. The touch hooks pass every event to the helper, which calls
 * the anonymous Callback. onViewCaptured records where the child started, the two clamp methods
 * keep the child within per-side pixel limits of that start, and onViewReleased either snaps it
 * back or settles it outside the layout. The child goes out only when dragging out is enabled and
 * the move passed the threshold in the configured direction. computeScroll drives the settle
 * animation frame by frame, and an optional OnDragListener hears about the start and end of each
 * drag.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import com.dallevex.nimo.R;

/**
 * 可滑动view的容器。
 * 可以在xml中进行配置
 */

public class DragFrameLayout extends FrameLayout {
    /** android:edgeDirection设置从哪个方向可划出边界 */
    public static final int DIRECTION_RIGHT = 2; //右侧划出边界
    public static final int DIRECTION_LEFT = 1;  //左侧划出边界
    public static final int DIRECTION_TOP = 3;
    public static final int DIRECTION_BOTTOM = 4;

    /**
     * Created in the constructor and never replaced in this class, so it is non-null for every
     * touch event after construction.
     */
    private ViewDragHelper dragHelper;

    /**
     * Farthest distance in pixels a child may move left, right, up or down from its captured
     * position. Each defaults to twice dp10 when XML attributes are given, and all stay 0 when the
     * view is built without attributes, which pins the child at its captured position.
     */
    private int leftLimit;
    private int rightLimit;
    private int topLimit;
    private int bottomLimit;

    /** 从哪个方向拖动可以划出边界 */
    private int edgeDirection;
    /** 拖动的临界值，超过这个值会划出边界 */
    private int edgeThreshold;
    /** 开始拖动时，view的位置 */
    private int capturedLeft;
    private int capturedTop;
    /** 是否可以从边界拖动出view */
    private boolean dragEnabled = false;

    private OnDragListener dragListener;

    public DragFrameLayout(Context context) {
        this(context, null);
    }

    public DragFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        setupDragHelper();
    }

    /**
     * 读取view的自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // Without attributes the limits, the threshold and edgeDirection stay 0 and dragEnabled
        // stays false.
        if (attrs == null) {
            return;
        }
        int defaultLimit = context.getResources().getDimensionPixelOffset(R.dimen.dp10) * 2;
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.DragFrameLayout);
        // Values are read by position in the styleable array. The direction falls back to 2, which
        // is DIRECTION_RIGHT, and each distance falls back to defaultLimit.
        dragEnabled = arr.getBoolean(0, false);
        edgeDirection = arr.getInteger(5, 2);
        edgeThreshold = arr.getDimensionPixelOffset(6, defaultLimit);
        leftLimit = arr.getDimensionPixelOffset(2, defaultLimit);
        rightLimit = arr.getDimensionPixelOffset(3, defaultLimit);
        topLimit = arr.getDimensionPixelOffset(4, defaultLimit);
        bottomLimit = arr.getDimensionPixelOffset(1, defaultLimit);
        arr.recycle();
    }

    /**
     * 初始化DragHelper
     */
    private void setupDragHelper() {
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                // Recorded before the listener runs, so clamping during this drag and the release
                // decision both measure from this start point.
                capturedLeft = capturedChild.getLeft();
                capturedTop = capturedChild.getTop();
                if (dragListener != null) {
                    dragListener.onDragStart(capturedChild);
                }
            }

            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Any child may be captured; the helper picks the child under the touch.
                return true;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {

                //左边界可动范围
                if (left < capturedLeft - leftLimit) {
                    // Example: captured at left 100 with leftLimit 20, a requested left of 70 is
                    // raised to 80. It passes through unchanged only when dragEnabled is true and
                    // edgeDirection is DIRECTION_LEFT.
                    if (!dragEnabled || edgeDirection != DIRECTION_LEFT) {
                        left = capturedLeft - leftLimit;
                    }
                } else if (left > capturedLeft + rightLimit) {
                    if (!dragEnabled || edgeDirection != DIRECTION_RIGHT) {
                        left = capturedLeft + rightLimit;
                    }
                }
                return left;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {


                // Same rule as the horizontal clamp; for example, capturedTop 50 with bottomLimit
                // 20 caps a downward drag at 70 unless dragging out toward DIRECTION_BOTTOM is
                // enabled.
                if (top < capturedTop - topLimit) {
                    if (!dragEnabled || edgeDirection != DIRECTION_TOP) {
                        top = capturedTop - topLimit;
                    }
                } else if (top > capturedTop + bottomLimit) {
                    if (!dragEnabled || edgeDirection != DIRECTION_BOTTOM) {
                        top = capturedTop + bottomLimit;
                    }
                }
                return top;
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // gone stays false when dragging out is disabled. It also stays false when
                // edgeDirection matches no case, and then no settle is started, so the child rests
                // where it was released.
                boolean gone = false;
                if (dragEnabled) {
                    switch (edgeDirection) {
                        case DIRECTION_LEFT:
                            // Moving left lowers the child's left, so the distance is start minus
                            // current; the out-of-bounds target x is getLeft() - getWidth() of
                            // this layout.
                            gone = capturedLeft - releasedChild.getLeft() > edgeThreshold;
                            if (gone) {
                                dragHelper.settleCapturedViewAt(getLeft() - getWidth(), capturedTop);
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                        case DIRECTION_RIGHT:
                            gone = releasedChild.getLeft() - capturedLeft > edgeThreshold;
                            if (gone) {
                                // The layout's own right edge becomes the child's new left
                                // coordinate.
                                dragHelper.settleCapturedViewAt(getRight(), capturedTop);
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                        case DIRECTION_TOP:
                            gone = capturedTop - releasedChild.getTop() > edgeThreshold;
                            if (gone) {
                                dragHelper.settleCapturedViewAt(capturedLeft, getTop() - getHeight());
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                        case DIRECTION_BOTTOM:
                            gone = releasedChild.getTop() - capturedTop > edgeThreshold;
                            if (gone) {
                                dragHelper.settleCapturedViewAt(capturedLeft, getBottom());
                            } else {
                                dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                            }
                            break;
                    }
                } else {
                    // With dragging out disabled, every release snaps the child back to its
                    // captured position.
                    dragHelper.settleCapturedViewAt(capturedLeft, capturedTop);
                }

                if (dragListener != null) {
                    dragListener.onDragEnd(releasedChild, gone);
                }
                // Leads to computeScroll, which advances the settle started above.
                invalidate();

            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (dragHelper != null) {
            // The helper decides when a drag has begun and then takes the gesture away from the
            // children.
            return dragHelper.shouldInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.dragHelper != null) {
            dragHelper.processTouchEvent(event);
        }
        // Returning true consumes every event reaching this method, including touches that never
        // became a drag.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) moves the child one animation step and returns true while motion
        // remains; each invalidate schedules the next computeScroll until it ends.
        if (dragHelper != null && dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public OnDragListener getDragListener() {
        return dragListener;
    }

    public void setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * onDragStart runs after the start position is recorded. onDragEnd runs after the settle
     * begins, with gone true only when the child is being sent out.
     */
    public interface OnDragListener {
        void onDragStart(View child);

        void onDragEnd(View releasedChild, boolean gone);
    }

}
