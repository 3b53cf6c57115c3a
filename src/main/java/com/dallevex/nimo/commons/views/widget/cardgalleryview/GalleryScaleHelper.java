/*
 * Scales the cards of a snapping horizontal gallery so the card nearest the snap point shows at
 * full height and its neighbours shrink toward scaleFactor. attachToRecyclerView adds a scroll
 * listener, a one-shot pre-draw listener and the snap helper; the pre-draw pass measures the card
 * width, which becomes the step distanceUnit, and centers pendingPosition. While scrolling, dx
 * accumulates in scrollOffset and drives updateScales; a final settle or centerPosition resets the
 * offset and commits currentPosition as the view's selection. Padding setters affect the measured
 * width only if called before the first draw.
 */
package com.dallevex.nimo.commons.views.widget.cardgalleryview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryScaleHelper {

    /**
     * Stays 0 until the first pre-draw, and updateScales does nothing while it is 0.
     */
    private int distanceUnit;
    private int cardWidth;
    private int scrollOffset;
    private float scaleFactor = 0.9f;

    private GalleryRecycleView recyclerView;
    private CardLinearSnapHelper snapHelper;
    private Context context;

    private int leftPadding = 0;
    private int rightPadding = 0;

    private int recyclerWidth;
    private int currentPosition = 0;
    private int pendingPosition;
    int mode = 0;
    public static final int MODE_NORMAL = 0x01;
    public static final int MODE_SINGLE_CHILD = 0x02;

    public GalleryScaleHelper(int mode) {
        snapHelper = new CardLinearSnapHelper();
        this.mode = mode;
    }

    public void attachToRecyclerView(final GalleryRecycleView recycleView) {
        if (recycleView == null) {
            return;
        }
        this.recyclerView = recycleView;
        this.context = recycleView.getContext();


        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Resting on position 0 or itemCount - 2 makes the snap helper report zero
                    // distance, so no snap correction happens there.
                    snapHelper.atEdge = getCurrentPosition() == 0 || getCurrentPosition() == recycleView.getAdapter().getItemCount() - 2;
                    // A zero pair means the last snap computation needed no move, so this idle is
                    // final; otherwise a snap scroll follows and a later idle commits.
                    if (snapHelper.lastDistance[0] == 0 && snapHelper.lastDistance[1] == 0) {
                        scrollOffset = 0;
                        currentPosition = getCurrentPosition();
                        recycleView.setSelectedPosition(currentPosition);
                    }
                } else {
                    snapHelper.atEdge = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollOffset += dx;
                updateScales();

            }
        });
        setupPreDrawListener();

        snapHelper.attachToRecyclerView(recycleView);


    }

    private void setupPreDrawListener() {
        recyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so this runs only on the first pre-draw; returning false cancels
                // that drawing pass, so the first frame shows the re-positioned list.
                recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                recyclerWidth = recyclerView.getWidth();
                //可以得到item宽度
                cardWidth = recyclerWidth - GalleryAdapterHelper.dpToPx(context, (leftPadding + rightPadding) * 2);

                if (mode == MODE_SINGLE_CHILD) {
                    if (recyclerView.getChildAt(0) != null) {
                        cardWidth = recyclerView.getChildAt(0).getWidth();
                    }
                }
                distanceUnit = cardWidth;

                centerPosition(pendingPosition);
                return false;
            }
        });
    }

    public void scrollToPosition(int position) {
        scrollToPositionAnimated(position, false);
    }

    public void scrollToPositionAnimated(int position, boolean smoothScroll) {
        if (null == recyclerView) {
            return;
        }
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            centerPosition(position);
        }

    }

    public void centerPosition(int position) {
        if (null == recyclerView) {
            return;
        }
        // Normal mode puts the card leftPadding + rightPadding dp from the left: 90 px in the
        // example above, so a 900-pixel card ends 90 px short of the right edge and sits centered.
        if (mode == MODE_SINGLE_CHILD && recyclerView.getChildAt(0) != null) {
            int mPadding = GalleryAdapterHelper.dpToPx(context, leftPadding);
            // This local shadows the dp field: it is the pixel gap that centers one card, while
            // mPadding is the field converted to pixels.
            int leftPadding = (recyclerWidth - cardWidth) / 2;
            // With one child the list is not scrolled; the RecyclerView's own left margin is set,
            // which needs margin layout params from its parent.
            if (recyclerView.getChildCount() == 1) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
                layoutParams.setMargins(leftPadding + mPadding * 3, 0, 0, 0);

                recyclerView.setLayoutParams(layoutParams);
            } else {
                int flaw = leftPadding - mPadding;
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, flaw);
            }
        } else {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(
                    position, GalleryAdapterHelper.dpToPx(context, (leftPadding + rightPadding)));

        }
        scrollOffset = 0;
        this.currentPosition = position;
        recyclerView.setSelectedPosition(this.currentPosition);
        // Posted because the requested scroll only lays out the views on a later pass.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                updateScales();
            }
        });


    }

    /**
     * Read only by the first pre-draw.
     */
    public void setPendingPosition(int pendingPosition) {
        this.pendingPosition = pendingPosition;
    }

    /**
     * 修改item的缩放比例
     */
    private void updateScales() {
        if (distanceUnit == 0 || scaleFactor == 1) {
            return;
        }
        int position = getCurrentPosition();
        // With distanceUnit 900 and currentPosition 2, a total dx of 300 keeps position 2 and
        // gives 300; 600 snaps to 3 and gives |600 - 900| = 300.
        int diffX = Math.abs(scrollOffset - (position - currentPosition) * distanceUnit);
        // Here diff is 1/3, so the center card gets (0.9 - 1) / 3 + 1 ≈ 0.967 and neighbours (1 -
        // 0.9) / 3 + 0.9 ≈ 0.933; only scaleY of these three views changes.
        float diff = (float) Math.max(diffX * 1.0 / distanceUnit, 0.0001);

        View preView = (position > 0) ? recyclerView.getLayoutManager().findViewByPosition(position - 1) : null;
        View cntView = recyclerView.getLayoutManager().findViewByPosition(position);
        View netView = (position < recyclerView.getAdapter().getItemCount() - 1) ? recyclerView.getLayoutManager().findViewByPosition(position + 1) : null;

        if (preView != null) {
            preView.setScaleY((1 - scaleFactor) * diff + scaleFactor);
        }
        if (cntView != null) {
            cntView.setScaleY((scaleFactor - 1) * diff + 1);
        }
        if (netView != null) {
            netView.setScaleY((1 - scaleFactor) * diff + scaleFactor);
        }


    }

    public int getCurrentPosition() {

        // Falls back to the stored position when no snap view exists, such as before layout;
        // attachToRecyclerView must have run first.
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView == null) {
            return currentPosition;
        }
        return recyclerView.getLayoutManager().getPosition(snapView);
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    private static class CardLinearSnapHelper extends LinearSnapHelper {
        public boolean atEdge = false;

        /**
         * Latest snap distance, read by the idle check to tell whether a snap move is still
         * pending.
         */
        public int[] lastDistance = new int[]{0, 0};

        @Override
        public int[] calculateDistanceToFinalSnap(
                RecyclerView.LayoutManager layoutManager, View targetView) {

            if (atEdge) {
                lastDistance[0] = 0;
                lastDistance[1] = 0;
            } else {
                lastDistance = super.calculateDistanceToFinalSnap(layoutManager, targetView);
            }
            return lastDistance;
        }
    }
}
