/*
 * Abstract looping banner pager; subclasses supply the BaseBannerAdapter, the exact height and
 * optional timing and touch hooks. setBannerData passes the items to the adapter and starts near
 * the middle of its virtual page range, so swipes can go either way. run() then advances one page
 * every getLoopTime() ms, and touches and detachment pause it. onMeasure fixes the height and
 * totals the indicator widths that dispatchDraw uses to paint a row of dots over the pages,
 * mirrored for right-to-left locales. Taps judged by handleClick go to the listener set by
 * setListener.
 */
package com.dallevex.nimo.common.widget.nimo.banner.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.nimo.banner.ScaleInTransformer;
import com.dallevex.nimo.component.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class NormalBannerContainer extends ViewPager implements Runnable {

    /**
     * Gap between dots: 4 dp converted to pixels once for all instances.
     */
    private static final int indicatorSpacing = DensityUtil.dpToPx(NiMoAppApi.application, 4);
    /**
     * Starts at 10; the constructor converts getIndicatorMarginBottom(), which by default returns
     * this 10, from dp to pixels.
     */
    private int indicatorMarginBottom = 10;
    private int indicatorMargin;
    private boolean autoPlay;
    private boolean isPlaying;
    private BaseBannerAdapter adapter;
    private Drawable indicatorDrawable;
    private int indicatorsWidth;
    private int indicatorHeight;
    /**
     * Width-to-height ratio of the placeholder drawable, or 0 when it has no height; onMeasure
     * only checks whether it is positive.
     */
    private float aspectRatio;
    private boolean scaleEnabled = false;
    private int indicatorGravity = 1;// 1：右;2：左; 0:中
    /**
     * The list object last given to setBannerData; passing the same object again is a no-op, and
     * its size is the dot count in onMeasure.
     */
    private List bannerList;
    private OnBannerViewClickListener clickListener;
    private long lastTouchTime = 0;//最后触摸 view的时间
    private Point touchDownPoint = new Point(0, 0);//手指按下时的位置
    private View.OnClickListener onClickListener = null;
    /**
     * Read once at construction; it only affects where gravity 1 places the row.
     */
    private boolean isRtl = CommonUtil.isRtlLocale();

    public NormalBannerContainer(@NonNull Context context) {
        this(context, null);
    }

    public NormalBannerContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        // The indicator comes from a fixed drawable, not from the styled attributes.
        indicatorDrawable = ContextCompat.getDrawable(getContext(), R.drawable.home_banner_indicator);
        indicatorMargin = DensityUtil.dpToPx(context, 40);
        indicatorMarginBottom = DensityUtil.dpToPx(context, getIndicatorMarginBottom());
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        if (drawable != null && drawable.getIntrinsicHeight() != 0) {
            aspectRatio = drawable.getIntrinsicWidth() / (drawable.getIntrinsicHeight() * 1.0f);
        }
        // The subclass adapter must exist before setAutoPlay reads its count.
        adapter = getBannerAdapter();
        setAdapter(adapter);
        setAutoPlay(true);
    }

    /**
     * Called from this class's constructor, before subclass field initializers run, and again by
     * setBannerData when a new adapter is requested.
     */
    public abstract BaseBannerAdapter getBannerAdapter();

    public @Nullable
    BaseBannerAdapter getBaseBannerAdapter() {
        return adapter;
    }

    public int getIndicatorMarginBottom() {
        return indicatorMarginBottom;
    }

    public int getListSize() {
        if (bannerList != null) {
            return bannerList.size();
        }
        return 0;
    }

    /**
     * Used as side padding in scale mode and as the page margin otherwise; outside scale mode, a
     * value of 0 or less leaves the margin unset.
     */
    public int getPadding() {
        return DensityUtil.dpToPx(getContext(), 15);
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * Returning false makes the pager ignore all touches, which also disables swiping and tap
     * detection.
     */
    protected boolean isTouchEnabled() {
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        BaseBannerAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        // The dot count comes from the adapter's real item count, not its looped page count.
        int size = adapter.getDataSize();
        if (size <= 1) {
            return;
        }
        // The selected dot is at currentItem % size, found here as position - 1, and position 0
        // means the last dot. Example: page 7497 with 3 items gives position 1, so dot 0 is
        // selected.
        int position = (getCurrentItem() + 1) % size;
        int width = 0, normalWidth = 0;
        for (int i = 0; i < size; i++) {
            if (indicatorDrawable == null) {
                break;
            }
            if (i == 0 && position - 1 == size || i == size - 1 && position == 0 || position - 1 == i) {
                indicatorDrawable.setState(ViewGroup.SELECTED_STATE_SET);
                width = indicatorDrawable.getIntrinsicWidth();
            } else {
                indicatorDrawable.setState(ViewGroup.EMPTY_STATE_SET);
                normalWidth = indicatorDrawable.getIntrinsicWidth();
            }
            int left = (getWidth() - indicatorsWidth) / 2;
            if (indicatorGravity == 0)
                left = (getWidth() - indicatorsWidth) / 2;
            // Gravity 1 is the trailing edge: the right side normally, the left side in
            // right-to-left locales.
            if (indicatorGravity == 1) {
                if (!isRtl) {
                    left = getWidth() - indicatorsWidth - indicatorMargin;
                } else {
                    left = indicatorMargin;
                }
            }
            if (indicatorGravity == 2)
                left = indicatorMargin;
            int l, t;
            // Views 300 px or taller double the bottom margin, so 30 px becomes 60 px.
            int bottomMargin = getHeight() >= 300 ? indicatorMarginBottom * 2 : indicatorMarginBottom;
            int selectedSpaceExtWidth = (width - normalWidth);
            // Dots after the selected one are shifted by its extra width; getScrollX keeps the row
            // fixed while the pages scroll under it.
            if (position == 0 || ((position - 1 != size) && i <= position - 1) || (i == 0 && position - 1 == size)) {
                l = left + (indicatorSpacing + normalWidth) * i + getScrollX();
                t = getHeight() - getPaddingBottom() - bottomMargin;
            } else {
                l = left + (indicatorSpacing + normalWidth) * i + selectedSpaceExtWidth + getScrollX();
                t = getHeight() - getPaddingBottom() - bottomMargin + getScrollY();
            }
            int r = l + indicatorDrawable.getIntrinsicWidth();
            int b = t + indicatorDrawable.getIntrinsicHeight();
            indicatorDrawable.setBounds(l, t, r, b);
            indicatorDrawable.draw(canvas);
        }
    }

    /**
     * Passing the same list object again does nothing, even if its contents changed. With
     * needCreatAdapter, a fresh adapter from getBannerAdapter replaces the old one and receives
     * the stored click listener.
     */
    public void setBannerData(ArrayList list, boolean needCreatAdapter) {
        if (adapter == null || list == null) {
            return;
        }

        if (bannerList == list) {
            return;
        }
        bannerList = list;
        if (needCreatAdapter) {
            adapter = getBannerAdapter();
            if (adapter != null && clickListener != null) {
                adapter.setClickListener(clickListener);
            }
            setAdapter(adapter);
        }
        // setData copies the items and notifies the pager before the start page is chosen.
        adapter.setData(list);
        int listSize = list.size();
        int count = adapter.getCount();
        int centerPosition = count / 2;
        int currentItem = 0;
        // The starting page is the center of the virtual range minus one list length. Example: 3
        // items give 15000 pages, center 7500 and start 7497, which is item 0. With
        // BaseBannerAdapter's own getCount the count is a multiple of size, so the start always
        // maps to item 0.
        if (count > listSize) {
            currentItem = centerPosition - listSize;
        }
        int realPosition = adapter.getRealPosition(currentItem);
        LogUtil.debugFormat("dq-banner", (listSize > 0 ? list.get(0) : null) + ",size=%s,realPosition=%s,currentItem=%s", listSize, realPosition, currentItem);
        setCurrentItem(currentItem);
        // Scale mode pads both sides and turns off clipping, so neighbouring pages show at the
        // edges, scaled by ScaleInTransformer; otherwise only a gap between pages is set.
        if (isScaleEnabled()) {
            int padding = getPadding();
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
            setPageTransformer(false, new ScaleInTransformer());
            setClipToPadding(false);
        } else {
            int padding = getPadding();
            if (padding > 0) {
                setPageMargin(padding);
                setClipToPadding(false);
            }
        }
        requestLayout();
    }

    public abstract int getDefaultHeight();

    /**
     * Delay in ms between automatic page advances; subclasses may override it.
     */
    public int getLoopTime() {
        return 5000;
    }

    /**
     * A positive value overrides getDefaultHeight in onMeasure.
     */
    protected int getReallyHeight() {
        return 0;
    }

    public void startAutoPlay() {
        if (isPlaying || !autoPlay) {
            return;
        }
        stopAutoPlay();
        postDelayed(this, getLoopTime());
        isPlaying = true;
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        isPlaying = false;
    }

    /**
     * Subclass hook called from handleTouch on ACTION_DOWN; both touch paths reach handleTouch, so
     * one event can trigger it twice.
     */
    protected void onTouchDown(MotionEvent event) {

    }

    /**
     * Subclass hook called on ACTION_UP and ACTION_CANCEL, reached from both touch paths like
     * onTouchDown.
     */
    protected void onTouchUp(MotionEvent event) {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && !isPlaying) {
            startAutoPlay();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isPlaying) {
            stopAutoPlay();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When touches are disabled, the pager never intercepts, so children still receive the
        // events.
        if (isTouchEnabled()) {
            handleTouch(ev);
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = getDefaultSize(0, widthMeasureSpec);
        int calculatedWidth = defaultWidth - getPaddingLeft() - getPaddingRight();
        int calculatedHeight = 0;
        if (aspectRatio > 0) {
            calculatedHeight = calculatedHeight - getPaddingTop() - getPaddingBottom();
        } else {
            calculatedHeight = (int) (calculatedWidth / (70 / 21f));
        }
        int reallyHeight = getReallyHeight();
        // The height is always EXACTLY: getReallyHeight() when positive, otherwise
        // getDefaultHeight(); the width follows the parent's spec.
        super.onMeasure(widthMeasureSpec, reallyHeight > 0 ? MeasureSpec.makeMeasureSpec(reallyHeight, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(getDefaultHeight(), MeasureSpec.EXACTLY));
        indicatorsWidth = indicatorHeight = 0;
        int size = 0;
        if (bannerList != null) {
            size = bannerList.size();
        }
        if (size <= 1) {
            return;
        }

        for (int i = 0; i < size; i++) {
            if (indicatorDrawable == null) {
                continue;
            }
            // Only the dot at getCurrentItem() % size is measured in its selected state, and
            // spacing is added between dots. Example: dots of 10, 20 and 10 px with 4 px gaps
            // total 48 px.
            indicatorDrawable.setState(getCurrentItem() % size == i ? ViewGroup.SELECTED_STATE_SET : ViewGroup.EMPTY_STATE_SET);
            indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
            indicatorHeight = Math.max(indicatorHeight, indicatorDrawable.getIntrinsicHeight());
        }
        indicatorsWidth += indicatorSpacing * (size - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isTouchEnabled()) {
            if (getChildCount() == 0) {
                return false;
            }
            handleTouch(ev);
            // handleClick runs only here, so taps are detected only for events that reach the
            // pager itself.
            handleClick(ev);
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    /**
     * 计算OnTouch 的move是否在点击范围之 内
     */
    private void handleClick(MotionEvent ev) {
        if(ev == null) {
            return;
        }
        if(ev.getAction() == MotionEvent.ACTION_DOWN) {//手指按下时的绝对位置点
            touchDownPoint.x = (int)ev.getRawX();
            touchDownPoint.y = (int)ev.getRawY();
            lastTouchTime = System.currentTimeMillis();
        }
        // Cancel is treated like up, so a short cancelled touch can also count as a click.
        if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            int minDelta = 10;//最大偏差
            //如果向上向下移动数值小于minDelta并且间隔时间小于500毫秒则是点击事件
            if(Math.abs(ev.getRawX() - touchDownPoint.x) <= minDelta
                    && Math.abs(ev.getRawY() - touchDownPoint.y) <= minDelta
                    && System.currentTimeMillis() - lastTouchTime <= 500 && onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
    }

    @Override
    public void run() {
        // Without an adapter the callback ends without re-posting. Otherwise it moves one page on,
        // wrapping to 0 past the last page, and queues itself again after getLoopTime().
        if (adapter != null) {
            int currentItem = getCurrentItem() + 1;
            setCurrentItem(currentItem > adapter.getCount() - 1 ? 0 : currentItem);
            postDelayed(this, getLoopTime());
        }
    }

    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onTouchUp(event);
                if (autoPlay && !isPlaying) {
                    startAutoPlay();
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Only a press reaches onTouchDown, while both press and move pause playback.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    onTouchDown(event);
                }
                stopAutoPlay();
                break;
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // With no adapter or at most one page, the flag is not stored and play stops; the
        // constructor's call with an empty BaseBannerAdapter therefore leaves autoplay off.
        if (adapter == null || adapter.getCount() <= 1) {
            stopAutoPlay();
            return;
        }
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setIndicator(Drawable indicator) {
        this.indicatorDrawable = indicator;
    }

    /**
     * 0 centers the row, 1 puts it at the trailing edge and 2 at the left; any other value keeps
     * the centered default.
     */
    public void setIndicatorPosition(int position) {
        this.indicatorGravity = position;
    }

    public void setListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnBannerClickListener(OnBannerViewClickListener clickListener) {
        // Stored so setBannerData can hand it to a newly created adapter.
        this.clickListener = clickListener;
        if (adapter != null) {
            adapter.setClickListener(clickListener);
        }
    }

    public interface OnBannerViewClickListener {
        void onBannerClick(int position, IBannerData bannerData);
    }

}
