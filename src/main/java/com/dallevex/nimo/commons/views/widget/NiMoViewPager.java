/*
 * ViewPager that logs and swallows exceptions from touch handling, can ignore touches entirely,
 * and on the last page turns a leftward horizontal drag into DragListener callbacks instead of
 * paging. atLastPage is kept current by a page-change listener registered in setDragListener.
 * During a gesture, downX and downY hold the origin with -1 meaning none, dragging marks an active
 * drag, and dragCheckEnabled is cleared once a move proves not to be a drag, so the rest of that
 * gesture goes to the normal paging code.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.utils.LogUtil;

import java.util.Arrays;

public class NiMoViewPager extends ViewPagerWrapper {

    /**  触摸的起始点 **/
    private float  downX      = -1;
    private float  downY      = -1;
    private boolean dragging   = false;
    private boolean atLastPage = false;
    /**  是否能滑动 **/
    private boolean scrollEnabled = true;
    /**  滑动时, 允许再次进行水平方向判断 **/
    private boolean dragCheckEnabled = true;

    private DragListener dragListener;

    public NiMoViewPager(Context context) {
        super(context);
    }

    public NiMoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Recomputes atLastPage only when scrolling settles exactly on a page, e.g. with 4 pages and
     * current item 3, it becomes true.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = getAdapter();
            if (adapter == null) {
                return;
            }
            if (positionOffsetPixels == 0) {
                atLastPage = NiMoViewPager.this.getCurrentItem() == (adapter.getCount() - 1);

            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 判断滑动是否是一个水平的
     * @param ev  触摸事件
     */
    private boolean isHorizontalDrag(MotionEvent ev) {
        // Needs a listener that allows dragging, no drag already in progress, the finger left of
        // the origin, and more horizontal than vertical travel, e.g. origin (300,100) and current
        // (250,120) gives 50 against 20, so it is a drag.
        return dragListener != null && dragListener.canDrag()
                && !dragging
                && downX > ev.getRawX()
                && Math.abs(downX - ev.getRawX()) > Math.abs(downY - ev.getRawY());
    }

    /**
     * 是否处于最后一页
     */
    private boolean canDragFromEnd() {
        if (dragListener == null) {
            return false;
        }
        PagerAdapter adapter = getAdapter();
        // Both the settled flag and the current item must say last page, so a scroll still in
        // progress away from it does not count.
        return atLastPage
                && adapter != null
                && getCurrentItem() == (adapter.getCount() - 1);
    }

    /**
     * 判断手指是否还没有 touch
     */
    private boolean isNoTouchStart() {
        return downX == -1 && downY == -1;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returns false when dispatch throws.
        boolean ret = false;
        try {
            ret = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            LogUtil.error("NiMoViewPager", Arrays.toString(e.getStackTrace()));
        }
        return ret;
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        try {
            // Once a drag is active every event is intercepted, so children do not receive the
            // rest of the gesture.
            if (dragging || super.onInterceptTouchEvent(ev)) {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error("NiMoViewPager", Arrays.toString(e.getStackTrace()));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        LogUtil.debugWithTag("NiMoViewPager", "[onTouchEvent] ev=" + ev);
        // Away from the last page, or without a listener, touches are handled as ordinary paging.
        if (!canDragFromEnd()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.debugWithTag("NiMoViewPager", "[TestEvent] ACTION_DOWN");
                break;

            case MotionEvent.ACTION_MOVE:
                LogUtil.debugWithTag("NiMoViewPager", "[TestEvent] ACTION_MOVE");
                // 判断在边界时, 是否可以进行滑动
                // 只有第一次进入才会初始化起点
                if (isNoTouchStart()) {
                    // The origin comes from the first move event, since ACTION_DOWN does not
                    // record it.
                    downX = ev.getRawX();
                    downY = ev.getRawY();
                    // 直接下发处理一次move事件
                    return super.onTouchEvent(ev);
                }

                // A previous move in this gesture was not a drag, so paging handles the rest of
                // it.
                if (!dragCheckEnabled) {
                    return super.onTouchEvent(ev);
                }

                // The listener gets onDragStart when the drag is first recognised and onDragMove
                // on each later move, each with the distance, and onDragEnd on release. Distances
                // are positive when the finger moved left.
                if (isHorizontalDrag(ev)) {
                    dragging = true;
                    dragListener.onDragStart(downX - ev.getRawX());
                } else if (dragging) {
                    dragListener.onDragMove(downX - ev.getRawX());
                } else {
                    // The first non-drag move disables the check until the finger lifts.
                    dragCheckEnabled = false;
                    return super.onTouchEvent(ev);
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                LogUtil.debugWithTag("NiMoViewPager", "[TestEvent] ACTION_UP or ACTION_CANCEL");
                // Resets the gesture state so the next gesture records a new origin.
                dragCheckEnabled = true;
                downX = downY = -1f;
                // 未拖拽时交给父类处理
                if (!dragging) {
                    return super.onTouchEvent(ev);
                }
                dragging = false;
                dragListener.onDragEnd();
                break;
            default:
                return super.onTouchEvent(ev);
        }
        // Events handled as part of the drag are consumed and not passed to the paging code.
        return true;
    }

    public void setCanScroll(boolean scrollable) {
        // When false, both interception and touch handling return false, so the pager ignores
        // touches.
        scrollEnabled = scrollable;
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
        // Removing before adding keeps a single registration when this is called more than once.
        removeOnPageChangeListener(pageChangeListener);
        addOnPageChangeListener(pageChangeListener);
    }
}
