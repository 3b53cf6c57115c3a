/*
 * A RecyclerView that reports taps on its items without per-item click listeners. Every touch
 * event goes to a GestureDetector before normal RecyclerView handling. On a single tap up, the
 * gesture listener hit-tests the visible children at the touch point and passes the matching view,
 * its adapter position and the adapter to the registered OnItemClickListener.
 */
package com.dallevex.nimo.commons.views.base;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.utils.LogUtil;

public class BaseRecyclerView extends RecyclerView {

    private GestureDetector gestureDetector;

    private OnItemClickListener onItemClickListener;

    public BaseRecyclerView(Context context) {
        super(context);
        initGestureDetector();
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public BaseRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector's result is ignored, so scrolling and other RecyclerView touch handling
        // proceed exactly as without it.
        gestureDetector.onTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    public interface OnItemClickListener {

        /**
         * 按Item点击回调
         */
        void onItemClick(View itemView, int pos, Adapter rcv);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private class GestureListener implements GestureDetector.OnGestureListener {

        //  resued to hitTest
        private Rect hitRect;

        /**
         * hitTest, return -1 if none one can be matched，otherwise return the child index
         */
        public int findChildIndexAt(int x, int y) {
            // One Rect is allocated on first use and reused for every later hit test.
            Rect rect = hitRect;
            if (rect == null) {
                hitRect = rect = new Rect();
            }

            // How children view are arranged, let's find the last match one
            for (int index = getChildCount() - 1; index >= 0; index--) {
                // Children are walked from last to first, so where hit rects overlap the
                // last-added child wins; invisible and gone children are skipped, and x and y are
                // in this view's coordinates, the same space getHitRect reports child bounds in.
                View childViewRef = getChildAt(index);
                if (childViewRef.getVisibility() != View.VISIBLE) {
                    continue;
                }
                childViewRef.getHitRect(rect);
                if (rect.contains(x, y)) {
                    return index;
                }
            }

            return -1;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Coordinates are truncated to whole pixels; a tap outside every visible child reports
            // nothing.
            int index = findChildIndexAt((int) e.getX(), (int) e.getY());

            if (index == -1) {
                return false;
            }
            try {
                View itemView = BaseRecyclerView.this.getChildAt(index);
                if (onItemClickListener != null) {
                    // The position can be RecyclerView.NO_POSITION for a child with no current
                    // adapter position; any exception from the listener is caught and logged
                    // rather than thrown.
                    onItemClickListener.onItemClick(itemView, getChildAdapterPosition(itemView), getAdapter());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
                LogUtil.i("item error", "onItemClick:%s", e1);
            }
            // Returns false in every case, and onTouchEvent ignores the detector's result anyway.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }
}
