/*
 * Pull-to-refresh container that wraps its first child, adding a header above it and a footer
 * below it. Vertical drags are intercepted once they pass the touch slop. Pulling down while the
 * content is at its top moves the header with growing resistance; pulling up while it is at its
 * bottom calls the load-more listener until reset. On release, a pull past refreshTriggerOffset
 * animates the header into view and calls the refresh listener when that animation ends, while a
 * shorter pull animates it back to restOffset. headTop mirrors the header's real top, and onLayout
 * places the content and footer from it.
 */
package com.dallevex.nimo.commons.views.widget.pullrefreshview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import androidx.core.view.ViewCompat;

public class RefreshLayout extends ViewGroup {

    private static final String TAG = "RefreshLayout";
    /**
     * Only android:enabled is read, at index 0, defaulting to true.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.enabled};
    protected int restOffset;   //头部未刷新时候的偏移
    int refreshTriggerOffset;   //刷新Trigger位置
    int headTop;    //头部当前top
    boolean refreshing = false; //是否在刷新
    /**
     * Tells onAnimationEnd whether to call refreshListener; it is true only for refreshes started
     * by a finished drag, false for setRefreshing.
     */
    boolean notifyRefresh;
    RefreshHeadView headView;
    OnRefreshListener refreshListener;
    OnLoadMoreListener loadMoreListener;
    private int headHeight; //头部高度
    private int footHeight; //底部高度
    private int touchSlop; //判定移动状态的阈值
    private View targetView;
    /**
     * 是否加载中
     */
    private boolean loadingMore;
    /**
     * 是否拖动中
     */
    private boolean isBeingDragged;
    /**
     * 活动点
     */
    private int activePointerId = -1;
    /**
     * Attached only to the animation toward the refreshing position; if refreshing is still set at
     * its end, the listener may fire and headTop is resynced, otherwise the header is reset.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (refreshing) {
                if (notifyRefresh && refreshListener != null)
                    refreshListener.onRefresh();
                headTop = headView.getTop();
            } else {
                reset();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };
    private float initialDownY;
    private DecelerateInterpolator interpolator;
    /**
     * Finger Y where the drag counts as starting, initialDownY plus touchSlop, so drag offsets
     * start near zero instead of jumping by the slop.
     */
    private float startDragY;
    private RefreshFootView footView;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        //滑动的插值器
        interpolator = new DecelerateInterpolator(2f);
        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        setEnabled(a.getBoolean(0, true));
        a.recycle();
    }

    /**
     * Runs for 200 ms with the decelerating interpolator; any running header animation is cleared
     * first so only the newest one moves the header.
     */
    private void animateOffset(int startPos, int endPos, Animation.AnimationListener listener) {
        Animation animation = new AnimateFromToTarget(startPos, endPos);
        animation.setDuration(200);
        animation.setInterpolator(interpolator);
        if (listener != null) {
            animation.setAnimationListener(listener);
        }
        headView.clearAnimation();
        headView.startAnimation(animation);
    }

    /**
     * The content is child 0 because head and foot are added after it in onFinishInflate.
     */
    private void ensureTarget() {
        if (targetView == null)
            targetView = getChildAt(0);
    }

    /**
     * 结束拖动
     *
     * @param eventY
     */
    private void finishDrag(float eventY) {
        // eventY is the halved drag distance from onTouchEvent; with a trigger of 60 px, a 150 px
        // pull gives 75 and refreshes, while 100 px gives 50 and springs back.
        if (eventY > refreshTriggerOffset) {
            updateRefreshing(true, true /* notify */);
        } else {
            refreshing = false;
            animateOffset(headTop, restOffset, null);
        }
    }

    /**
     * 加载更多
     */
    private void startLoadMore() {
        // While loadingMore is set, touch handling ignores events and this cannot fire again; only
        // reset clears it.
        if (!loadingMore && null != loadMoreListener) {
            // Lifts the header by footHeight; onLayout places the content from headTop, so the
            // content follows it up at the next layout.
            animateOffset(headTop, headTop - footHeight, null);
            loadMoreListener.onLoadMore();
            loadingMore = true;
        }
    }

    /**
     * 移动Spinner
     *
     * @param distance 滑动距离
     */
    private void moveSpinner(float distance) {
        // Up to the trigger the header follows the distance 1:1; beyond it, extra travel is capped
        // at twice the trigger and bent by a parabola into at most one more trigger height. With
        // trigger 60 and restOffset -60, distance 30 gives top -30, distance 120 gives tension
        // 0.375, extraOffset 45 and top 45, and any distance of 180 or more gives top 60.
        final float originalDragPercent = Math.min(1f, Math.abs(distance / refreshTriggerOffset));
        float slingshotDist = refreshTriggerOffset;
        float extraOS = Math.abs(distance) - refreshTriggerOffset;
        float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, slingshotDist * 2) / slingshotDist);
        float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow((tensionSlingshotPercent / 4), 2));
        tensionPercent = tensionPercent * 2f;
        float extraOffset = slingshotDist * tensionPercent * 2;
        int targetY = restOffset + (int) (slingshotDist * originalDragPercent + extraOffset);
        // reset may have hidden the header, so it is shown before it moves.
        if (headView.getVisibility() != View.VISIBLE) {
            headView.setVisibility(View.VISIBLE);
        }
        setTargetOffsetTopAndBottom(targetY - headTop);
    }

    /**
     * If the tracked finger lifts, tracking moves to index 1 when the lifted one was index 0,
     * otherwise to index 0.
     */
    private void onPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            activePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    /**
     * 更新刷新状态
     *
     * @param refreshing  刷新
     * @param notifyRefresh 通知刷新监听
     */
    private void updateRefreshing(boolean refreshing, boolean notifyRefresh) {
        // Only a change of state starts an animation, so repeated calls with the same value do
        // nothing.
        if (this.refreshing != refreshing) {
            this.notifyRefresh = notifyRefresh;
            ensureTarget();
            this.refreshing = refreshing;
            if (this.refreshing) {
                // With trigger 60 and restOffset -60 the header ends with its top at 0, fully
                // visible at the top edge.
                int endTarget = refreshTriggerOffset - Math.abs(restOffset);
                animateOffset(headTop, endTarget, animationListener);
            } else {
                animateOffset(headTop, restOffset, null);
            }
        }
    }

    /**
     * Direction 1 asks whether the content can still scroll toward its end, and -1 toward its
     * start; both need targetView set.
     */
    public boolean canChildScrollDown() {
        return ViewCompat.canScrollVertically(targetView, 1);
    }

    public boolean canChildScrollUp() {
        return ViewCompat.canScrollVertically(targetView, -1);
    }

    /**
     * View移动到初始位置
     */
    void moveToRestPosition() {
        // Offsets by the gap between the current top and restOffset, so it works from any
        // position.
        setTargetOffsetTopAndBottom(restOffset - headView.getTop());
    }

    /**
     * Called when a refresh animation ends without refreshing, on detach and when disabled; it
     * clears load-more and parks the header, hidden, at rest.
     */
    void reset() {
        loadingMore = false;
        headView.clearAnimation();
        headView.setVisibility(View.GONE);
        moveToRestPosition();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        reset();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header and footer are added, since they become later children.
        targetView = getChildAt(0);
        headView = new RefreshHeadView(getContext());
        addView(headView);
        footView = new RefreshFootView(getContext());
        addView(footView);
        headHeight = headView.headHeight;
        footHeight = footView.footHeight;
        refreshTriggerOffset = (int) (headHeight * 1f);
        ViewCompat.setChildrenDrawingOrderEnabled(this, true);
        // At rest the header sits exactly above the top edge, fully hidden.
        headTop = -headHeight;
        restOffset = headTop;
        moveToRestPosition();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();

        final int action = ev.getActionMasked();
        final float eventY;
        final int pointerIndex;
        float yDiff;

        // Nothing is intercepted while disabled, while the content can scroll both ways, or while
        // a refresh or load-more is running.
        if (!isEnabled() || (canChildScrollUp() && canChildScrollDown()) || refreshing || loadingMore) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //按下时候移动到原始位置
                moveToRestPosition();
                activePointerId = ev.getPointerId(0);
                isBeingDragged = false;
                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }
                // initialDownY is set only here, so onTouchEvent measures moves against the down
                // seen during interception.
                initialDownY = ev.getY(pointerIndex);
                break;

            case MotionEvent.ACTION_MOVE:
                if (activePointerId == -1) {
                    Log.e(TAG, "Got ACTION_MOVE event but don't have an active pointer id.");
                    return false;
                }

                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    return false;
                }

                eventY = ev.getY(pointerIndex);
                yDiff = eventY - initialDownY;
                canChildScrollUp();
                // at the bottom, an upward drag counts as a positive distance
                if (!canChildScrollDown() && (yDiff < 0 || canChildScrollUp())) {
                    // At the bottom with the finger 20 px above the down point, yDiff -20 becomes
                    // 20 and can pass the slop.
                    yDiff = -yDiff;
                }

                if (yDiff > touchSlop && !isBeingDragged) {
                    startDragY = initialDownY + touchSlop;
                    isBeingDragged = true;
                    // Returning true takes the rest of the gesture from the child, so later moves
                    // arrive in onTouchEvent.
                    return true;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isBeingDragged = false;
                activePointerId = -1;
                break;
            default:
                break;
        }

        return false;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (getChildCount() == 0) {
            return;
        }
        if (targetView == null) {
            ensureTarget();
        }
        if (targetView == null) {
            return;
        }
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int childWidth = width - getPaddingLeft() - getPaddingRight();
        final int childHeight = height - getPaddingTop() - getPaddingBottom();
        // The content sits directly below the header: at rest headTop is -headHeight and the
        // header is headHeight tall, so the content starts at paddingTop, and any rise in headTop
        // pushes it down by the same amount.
        int tempTop = paddingTop + headTop + headView.getMeasuredHeight();
        targetView.layout(paddingLeft, tempTop, paddingLeft + childWidth, tempTop + childHeight);
        int headViewWidth = headView.getMeasuredWidth();
        int headViewHeight = headView.getMeasuredHeight();
        int headLeft = (width - headViewWidth) / 2;
        // The header is centred horizontally and placed at headTop without adding paddingTop.
        headView.layout(headLeft, headTop, headLeft + headViewWidth, headTop + headViewHeight);
        int footViewWidth = footView.getMeasuredWidth();
        int footViewHeight = footView.getMeasuredHeight();
        int footLeft = (width - footViewWidth) / 2;
        // The footer starts at the content's bottom edge.
        footView.layout(footLeft, tempTop + childHeight, footLeft + footViewWidth, tempTop + childHeight + footViewHeight);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (targetView == null) {
            ensureTarget();
        }
        if (targetView == null) {
            return;
        }
        targetView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(),
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        // Zero means an unspecified spec; the header and footer replace the height with their own
        // fixed value.
        headView.measure(0, 0);
        footView.measure(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();
        int pointerIndex;

        if (!isEnabled() || (canChildScrollUp() && canChildScrollDown()) || refreshing || loadingMore) {
            return false;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                isBeingDragged = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                pointerIndex = ev.findPointerIndex(activePointerId);

                if (pointerIndex < 0) {
                    Log.e(TAG, "Got ACTION_MOVE event but have an invalid active pointer id.");
                    return false;
                }
                final float eventY = ev.getY(pointerIndex);
                float yDiff = eventY - initialDownY;

                canChildScrollUp();
                // at the bottom, an upward drag counts as a positive distance
                if (!canChildScrollDown() && (yDiff < 0 || canChildScrollUp())) {
                    yDiff = -yDiff;
                }
                if (yDiff > touchSlop && !isBeingDragged) {
                    startDragY = initialDownY + touchSlop;
                    isBeingDragged = true;
                }
                if (isBeingDragged) {
                    // Distance from the slop point, halved for resistance: with a down at 100,
                    // slop 8 and finger at 228, (228 - 108) * 0.5 = 60 is passed to moveSpinner.
                    float offsetY = eventY - startDragY;
                    offsetY = offsetY * 0.5f;
                    // A downward pull works only when the content is at its top and an upward pull
                    // only when it is at its bottom; any other move is left unhandled.
                    if (offsetY > 0 && !canChildScrollUp()) {
                        moveSpinner(offsetY);
                    } else if (offsetY < 0 && !canChildScrollDown()) {
                        startLoadMore();
                    } else {
                        return false;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                pointerIndex = ev.getActionIndex();
                if (pointerIndex < 0) {
                    Log.e(TAG, "Got ACTION_POINTER_DOWN event but have an invalid action index.");
                    return false;
                }
                // The newest finger becomes the tracked one.
                activePointerId = ev.getPointerId(pointerIndex);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                onPointerUp(ev);
                break;

            case MotionEvent.ACTION_UP: {
                pointerIndex = ev.findPointerIndex(activePointerId);
                if (pointerIndex < 0) {
                    Log.e(TAG, "Got ACTION_UP event but don't have an active pointer id.");
                    return false;
                }

                if (isBeingDragged) {
                    final float eventY = ev.getY(pointerIndex);
                    final float overScrollTop = eventY - startDragY;
                    isBeingDragged = false;
                    // The same halving as during moves, so finishDrag compares the same damped
                    // distance with the trigger.
                    finishDrag(overScrollTop * 0.5f);
                }
                activePointerId = -1;
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // A cancelled drag never refreshes; the header just animates back.
                    animateOffset(headTop, restOffset, null);
                }
                activePointerId = -1;
                return false;
        }
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean b) {
        // Child requests to stop interception are passed on only when the target is unset or has
        // nested scrolling enabled; otherwise they are dropped, so this layout can still take over
        // pulls.
        if (targetView == null || ViewCompat.isNestedScrollingEnabled(targetView)) {
            super.requestDisallowInterceptTouchEvent(b);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The constructor calls this before onFinishInflate creates headView, so reset is skipped
        // then.
        if (!enabled && headView != null) {
            reset();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * 设置是否在刷新
     *
     * @param refreshing
     */
    public void setRefreshing(boolean refreshing) {
        // Turning refreshing on from outside jumps straight to the refreshing position, with no
        // animation and no listener call; the offset puts the top at refreshTriggerOffset +
        // restOffset, for example 60 - 60 = 0. Turning it off, or a repeat call, goes through
        // updateRefreshing.
        if (refreshing && this.refreshing != refreshing) {
            this.refreshing = refreshing;
            int endTarget = refreshTriggerOffset + restOffset - headTop;
            setTargetOffsetTopAndBottom(endTarget);
            notifyRefresh = false;
        } else {
            updateRefreshing(refreshing, false);
        }
    }

    /**
     * All header movement passes through here so headTop keeps pace with the real top, and
     * bringToFront keeps the header drawn above the content.
     */
    void setTargetOffsetTopAndBottom(int offset) {
        headView.bringToFront();
        ViewCompat.offsetTopAndBottom(headView, offset);
        headTop = headView.getTop();
    }

    private class AnimateFromToTarget extends Animation {
        public int mFromPosition;
        public int mTargetPosition;

        public AnimateFromToTarget(int fromPosition, int targetPosition) {
            mFromPosition = fromPosition;
            mTargetPosition = targetPosition;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear position between the two ends; from -60 to 0 at 0.5 it gives -30. The offset
            // is taken from the current top, so each frame sets an absolute position.
            int targetTop = mFromPosition + (int) ((mTargetPosition - mFromPosition) * interpolatedTime);
            int offset = targetTop - headView.getTop();
            setTargetOffsetTopAndBottom(offset);
        }
    }

    /**
     * Fired when the animation of a drag-started refresh ends; setRefreshing(false) animates the
     * header back.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Fires once per load-more, until reset clears loadingMore.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
