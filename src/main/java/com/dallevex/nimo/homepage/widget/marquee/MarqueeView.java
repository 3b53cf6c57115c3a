/*
 * Shows adapter items one at a time in a ViewFlipper that recycles at most three child views,
 * binding each upcoming child before it slides in. currentIndex holds the item index bound most
 * recently, and each child's tag holds the item index it shows. These tags tell which item is on
 * screen and what a click refers to. setAdapter builds the children, and initViews binds the first
 * two enabled items and starts flipping. After each in-animation, updateAfterFlip binds the
 * following child with the next enabled item.
 */
package com.dallevex.nimo.homepage.widget.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dallevex.nimo.R;

/**
 * The marquee view to display all kind of information.
 */
public class MarqueeView extends ViewFlipper implements View.OnClickListener {
    /**
     * Milliseconds between flips unless the layout sets its own interval.
     */
    private static final int DEFAULT_FLIP_INTERVAL = 5000;
    private static final int DEFAULT_IN_ANIM = R.anim.marquee_in;
    private static final int DEFAULT_OUT_ANIM = R.anim.marquee_out;

    private MarqueeAdapter adapter;
    private int flipInterval = DEFAULT_FLIP_INTERVAL;
    private int inAnimRes = DEFAULT_IN_ANIM;
    private int outAnimRes = DEFAULT_OUT_ANIM;
    private int currentIndex = 0;
    private boolean flipPending = false;
    private OnMarqueeItemClickListener itemClickListener;
    DataChangeListener dataChangeListener;
    private View[] views;

    public MarqueeView(Context context) {
        super(context);
        initAnimations ();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        // Attributes are read by index from the MarqueeView styleable: 1 is the interval, 0 and 2
        // the in and out animations.
        flipInterval = typedArray.getInt(1, DEFAULT_FLIP_INTERVAL);
        inAnimRes = typedArray.getResourceId(0, DEFAULT_IN_ANIM);
        outAnimRes = typedArray.getResourceId(2, DEFAULT_OUT_ANIM);
        typedArray.recycle();

        initAnimations ();
    }

    /**
     * Initializes in/out animations
     */
    private void initAnimations () {
        setFlipInterval(flipInterval);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimRes));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimRes));
        // Only the in-animation is listened to, so the next child is bound once the incoming child
        // has finished moving in.
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                updateAfterFlip (getCurrentViewPosition());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }

    private void updateAfterFlip (int oldViewPosition) {
        int nextPosition = oldViewPosition + 1;
        // Wraps around the children, e.g. with three children and child 2 displayed, child 0 is
        // bound next.
        if (nextPosition == views.length) {
            nextPosition = 0;
        }
        displayView(views[nextPosition]);
    }

    private void displayView(View nextView) {
        // The index is advanced before binding so the tag records the item that child actually
        // shows.
        advanceIndex();
        adapter.bindView(nextView, currentIndex);
        nextView.setTag(currentIndex);
    }

    private void advanceIndex() {
        // Wraps to item 0 after the last item.
        if (currentIndex == adapter.getCount() - 1) {
            currentIndex = 0;
        } else {
            currentIndex ++;
        }
        // Coming back to the item the displayed child already shows stops flipping; stopFlipping
        // also clears flipPending, which flipNow checks afterwards.
        if (null != getCurrentView().getTag() && currentIndex == (int)getCurrentView().getTag()) {
            stopFlipping();
            return;
        }
        // Disabled items are skipped by recursing, e.g. with four items, items 1 and 2 disabled
        // and currentIndex 0, the index moves to 1, then 2, and stops at 3.
        if (adapter.isItemDisabled(currentIndex)) {
            advanceIndex();
        }
    }

    /**
     * Show next message in the list now. Won't wait for the timer.
     */
    public void flipNow () {
        if (isFlipping()) {
            return;
        }
        // Stays true unless advancing the index stops flipping, which cancels the immediate flip
        // below.
        flipPending = true;
        // With two children and child 1 displayed, the modulo picks child 0.
        View nextView = views[(getCurrentViewPosition() + 1) % views.length];
        // The next view may already hold the next item; binding it again would skip that item.
        if (null == nextView.getTag() || currentIndex != (int) nextView.getTag()
                || currentIndex == (int) getCurrentView().getTag()) {
            updateAfterFlip(getCurrentViewPosition());
        }
        // Flips only if nothing stopped it and the bound item differs from the one on screen, then
        // resumes the timer.
        if (flipPending && currentIndex != (int)getCurrentView().getTag()) {
            showNext();
            startFlipping ();
        }
    }

    @Override
    public void startFlipping () {
        // The adapter can veto scrolling, and the flipper then stays on its current child.
        if (adapter.isScrollDisabled()) {
            return;
        }
        super.startFlipping();
        flipPending = false;
    }

    @Override
    public void stopFlipping () {
        super.stopFlipping();
        flipPending = false;
    }

    /**
     * Setup view flipper with adapter
     */
    public void setAdapter(MarqueeAdapter adapter) {
        if (null == adapter) {
            return;
        }
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        currentIndex = 0;
        // One child per item up to three; an empty adapter still gets one child.
        if (this.adapter.getCount() >= 3) {
            views = new View[3];
        } else if (this.adapter.getCount() == 2) {
            views = new View[2];
        } else {
            views = new View[1];
        }
        for (int i = 0; i < views.length; i ++) {
            views[i] = this.adapter.createView ();
            views[i].setOnClickListener(this);
            addView(views[i]);
        }
        initViews ();
    }

    private void initViews () {
        // Starts from the first enabled item, or stays at item 0 if every item is disabled.
        for (int i = 0; i < adapter.getCount(); i ++) {
            if (!adapter.isItemDisabled(i)) {
                currentIndex = i;
                break;
            }
        }
        adapter.bindView(views[0], currentIndex);
        views[0].setTag(currentIndex);
        // A single child has nothing to flip to, so the timer is not started.
        if (views.length == 1) {
            return;
        }
        // The second child is bound before flipping starts so the first flip already has data.
        displayView(views[1]);
        startFlipping ();
    }

    @Override
    public void onClick(View view) {
        // Children without a tag are not reported.
        if (null == view.getTag() || itemClickListener == null) {
            return;
        }
        int tag = (int)view.getTag();
        itemClickListener.onItemClick(tag);
    }

    /**
     * Set data change listener.
     */
    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    public void setOnMarqueeItemClickListener(OnMarqueeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnMarqueeItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Index of the displayed child among the recycled children, not an item index.
     */
    private int getCurrentViewPosition () {
        return getDisplayedChild ();
    }
}
