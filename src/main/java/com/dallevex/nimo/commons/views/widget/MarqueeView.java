/*
 * Rotates a small set of reusable child views through an adapter's items, showing one item at a
 * time with enter and leave animations on a timer. setAdapter creates one to three children, binds
 * the first position and starts the timer. When each enter animation ends, the next item is bound
 * into the child after the displayed one, so content is prepared one flip ahead. currentIndex is
 * the last bound adapter position and each child's tag holds the position it shows; advanceIndex
 * and flipNext compare the two to detect a full cycle.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dallevex.nimo.component.commons.views.R;

public class MarqueeView extends ViewFlipper implements View.OnClickListener {

    /**
     * Receives the adapter position stored in the clicked child's tag.
     */
    public interface OnMarqueeItemClickListener {
        void onItemClick(int position);
    }

    public interface DataChangeListener {
    }

    /**
     * Fallbacks used when the layout attributes give no animation resource.
     */
    private static final int defaultEnterAnim = R.anim.marquee_in;
    private static final int defaultLeaveAnim = R.anim.marquee_out;

    /**
     * Supplies the item count, creates and binds children, and decides through isPositionEnabled
     * which positions are passed over.
     */
    private MarqueeAdapter adapter;

    /** 动画所需的View **/
    private View[] views;

    /** 轮播时间间隔 **/
    private int flipInterval = 5000;

    /** 开始动画 **/
    private int enterAnimRes = R.anim.marquee_in;

    /** 结束动画 **/
    private int leaveAnimRes = R.anim.marquee_out;

    /** 数据改变监听 **/
    DataChangeListener dataChangeListener;

    /** 当前显示Item的位置 **/
    private int currentIndex = 0;
    /**
     * Set by flipNext and cleared by startFlipping and stopFlipping, so flipNext can tell whether
     * advanceIndex stopped flipping while binding.
     */
    private boolean autoFlipping = false;
    private OnMarqueeItemClickListener itemClickListener;

    /**
     * Keeps the field defaults: a 5000 ms interval and the default animations.
     */
    public MarqueeView(Context context) {
        super(context);
        initAnimations();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        flipInterval = typedArray.getInt(R.styleable.MarqueeView_marqueeInterval, 5000);
        enterAnimRes = typedArray.getResourceId(R.styleable.MarqueeView_marqueeEnterAnim, defaultEnterAnim);
        leaveAnimRes = typedArray.getResourceId(R.styleable.MarqueeView_marqueeLeaveAnim, defaultLeaveAnim);
        typedArray.recycle();
        // Must follow the attribute reads, because the animations are loaded from the resource ids
        // read above.
        initAnimations();
    }

    /** 显示指定位置之后的View **/
    static void advanceFromAnimation(MarqueeView flipper, int index) {
        // Called from the enter animation listener with the index of the child now displayed.
        flipper.showViewAfter(index);
    }

    /** 当前显示的View在ViewFlipper中的位置 **/
    static int currentPosition(MarqueeView marqueeFlipper) {
        return marqueeFlipper.getCurrentViewPosition();
    }

    /** 显示下一个View **/
    private void showViewAfter(int index) {
        // Wraps to the first child, e.g. with three children and index 2, next is 3, which equals
        // the length, so child 0 is used.
        int next = index + 1;
        displayView(views[next == views.length ? 0 : next]);
    }

    /** 将下一条数据内容设置到指定View中 **/
    private void displayView(View view) {
        // The index is advanced before binding, so the view receives the next position rather than
        // the one already shown.
        advanceIndex();
        adapter.bindView(view, currentIndex);
        view.setTag(currentIndex);
    }

    private void advanceIndex() {
        // Wraps after the last item, e.g. with 5 items, 4 becomes 0.
        if (currentIndex == adapter.getCount() - 1) {
            currentIndex = 0;
        } else {
            currentIndex++;
        }
        // Reaching the position the displayed child already shows means a whole cycle found
        // nothing else to show, so flipping stops.
        if ((getCurrentView().getTag() != null) && (currentIndex == (Integer) getCurrentView().getTag())) {
            stopFlipping();
            return;
        }
        // Positions for which isPositionEnabled is true are skipped by recursing; recursion ends
        // at a position where it is false or at the displayed position.
        if (adapter.isPositionEnabled(currentIndex)) {
            advanceIndex();
        }
    }

    /** 配置进入,退出动画 **/
    private void initAnimations() {
        setFlipInterval(flipInterval);
        setInAnimation(AnimationUtils.loadAnimation(getContext(), enterAnimRes));
        setOutAnimation(AnimationUtils.loadAnimation(getContext(), leaveAnimRes));
        getInAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The displayed child is the one just animated in; the child after it is bound
                // with the following item.
                advanceFromAnimation(MarqueeView.this, currentPosition(MarqueeView.this));
            }

        });
    }

    /** 初始化View中的数据 **/
    private void initViews() {
        // Starts on the first position where isPositionEnabled is false; if there is none,
        // currentIndex stays 0.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!adapter.isPositionEnabled(i)) {
                currentIndex = i;
                //找到第一个符合条件的position后立刻跳出
                break;
            }
        }
        adapter.bindView(views[0], currentIndex);
        views[0].setTag(currentIndex);
        // With one child there is nothing to flip to, so no timer is started.
        if (views.length != 1) {
            startFlipping();
        }
    }

    /** 获取正在显示的View的位置 **/
    private int getCurrentViewPosition() {
        return getDisplayedChild();
    }

    /** 滑动到下一条 **/
    public void flipNext() {
        // Manual flips are ignored while the timer is running.
        if (isFlipping()) return;
        autoFlipping = true;
        View next = views[(getCurrentViewPosition() + 1) % views.length];
        // The next child may already hold the next item; binding it again would skip that item.
        if (next.getTag() == null || currentIndex != (Integer) next.getTag()
                || currentIndex == (Integer) getCurrentView().getTag()) {
            showViewAfter(getCurrentViewPosition());
        }
        if (autoFlipping) {
            // The displayed child already shows the only available position, so there is nothing
            // to move to.
            if (currentIndex == (Integer) getCurrentView().getTag()) {
                return;
            }
            showNext();
            // showNext plays the animations; the timer is then restarted, which also clears
            // autoFlipping.
            startFlipping();
        }
    }

    @Override
    public void onClick(View view) {
        if ((view.getTag() == null) || (itemClickListener == null)) {
            return;
        }
        // The tag is the position set by displayView or initViews.
        int position = (int) view.getTag();
        itemClickListener.onItemClick(position);
    }

    /** 设置跑马灯适配器 **/
    public void setAdapter(MarqueeAdapter adapter) {
        if (adapter == null) return;

        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        currentIndex = 0;
        // Child count follows item count, capped at three: 10 items give 3 children, 2 give 2, and
        // 0 or 1 give 1.
        if (this.adapter.getCount() >= 3) {
            views = new View[3];
        } else if (this.adapter.getCount() == 2) {
            views = new View[2];
        } else {
            views = new View[1];
        }
        for (int i = 0; i < views.length; i++) {
            views[i] = this.adapter.createView();
            views[i].setOnClickListener(this);
            addView(views[i]);
        }
        initViews();
    }

    /** 设置数据改变监听 **/
    public void setDataChangeListener(DataChangeListener listener) {
        this.dataChangeListener = listener;
    }

    public void setOnMarqueeItemClickListener(OnMarqueeItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Starts a timer to cycle through the child views
     *
     * @see #stopFlipping()
     */
    @Override
    public void startFlipping() {
        // When the adapter reports isScrollable true, no timer is started.
        if (this.adapter.isScrollable()) {
            return;
        }
        super.startFlipping();
        autoFlipping = false;
    }

    /**
     * Stops a timer to cycle through the child views
     *
     * @see #startFlipping()
     */
    @Override
    public void stopFlipping() {
        super.stopFlipping();
        autoFlipping = false;
    }

}
