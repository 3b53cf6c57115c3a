/*
 * A ViewPager that shows up to eight banner images, sets its own height from its width and an
 * aspect ratio, draws page indicators over the pages, and advances pages on a timer. setBannerData
 * copies the list into the inner BannerAdapter. The adapter repeats the banners over a large
 * virtual page count and maps each virtual position back to a real one with a modulo. onMeasure
 * and dispatchDraw then size and place one indicator per real banner. Auto-play posts this view as
 * a Runnable every four seconds; touches and detaching stop it, and release and attaching restart
 * it. Page clicks are reported with the real banner index.
 */
package com.dallevex.nimo.home.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.home.ui.widget.banner.ScaleInTransformer;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 设置新的Banner样式 自动适配banner的宽高
 */

public class BannerViewContainer extends ViewPager implements Runnable {

    public static final int INDICATOR_ALIGN_CENTER = 0;
    public static final int INDICATOR_ALIGN_RIGHT = 1;
    public static final int INDICATOR_ALIGN_LEFT = 2;
    private static final int AUTO_PLAY_INTERVAL = 4 * 1000;
    private final static int indicatorSpacing = DensityUtil.dp2px(NiMoApplication.getContext(), 4);
    /**
     * Static, so the pixel value written by each constructor is shared by every instance; the
     * initial 20 is replaced by the first constructor call.
     */
    private static int indicatorBottomMargin = 20;
    /**
     * Width divided by height of the placeholder banner drawable. It stays 0 when that drawable
     * has no height, and onMeasure then falls back to defaultHeight.
     */
    private float aspectRatio;
    private int defaultHeight;
    //是否支持page padding 默认true
    private boolean pagePaddingEnabled = true;
    private boolean autoPlayEnabled;
    private Drawable indicatorDrawable;
    private boolean autoPlayRunning;
    /**
     * 1 is INDICATOR_ALIGN_RIGHT, so indicators sit on the right unless changed.
     */
    private int indicatorPosition = 1;
    /**
     * Total width of the indicator row including spacing, and the height of the tallest indicator,
     * both recomputed in onMeasure.
     */
    private int indicatorsWidth, indicatorsHeight;
    private List<BannerBean> banners;
    private OnBannerViewClickListener clickListener;
    private BannerAdapter bannerAdapter;
    private int indicatorEdgeMargin;


    public void setIndicatorPosition(int position) {
        this.indicatorPosition = position;
    }

    public BannerViewContainer(Context context) {
        this(context, null);
    }

    public BannerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerViewContainer);
        // Reads the first attribute of the BannerViewContainer styleable as the indicator
        // drawable. It may be null, in which case no indicators are measured or drawn.
        indicatorDrawable = typedArray.getDrawable(0);
        indicatorEdgeMargin = DensityUtil.dp2px(context, 40);
        indicatorBottomMargin = DensityUtil.dp2px(context, 10);
        typedArray.recycle();
        init(context);
    }

    private void init(Context context) {
        //未设置宽高比的情况下使用该高度
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        if (drawable != null && drawable.getIntrinsicHeight() != 0) {
            aspectRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
        }
        defaultHeight = DensityUtil.dp2px(context, 200);
        bannerAdapter = new BannerAdapter();
        setAdapter(bannerAdapter);
        // The adapter is still empty here, so this call only stops play and leaves autoPlayEnabled
        // false; setAutoPlay must be called again after data is set for auto-play to run.
        setAutoPlay(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height follows from the content width. For example, with aspectRatio 2.0 and 700 px
        // of width inside the padding, h is 350 px, passed as an EXACTLY spec.
        int wSize = getDefaultSize(0, widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int h = 0;
        if (aspectRatio > 0) {
            h = (int) (wSize / aspectRatio);
        }

        if (h == 0) {
            h = defaultHeight;
        }
        int hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, hs);
        // Recomputed on every measure; with fewer than two banners both values stay zero.
        indicatorsWidth = 0;
        indicatorsHeight = 0;
        final int size = banners == null ? 0 : banners.size();
        if (size > 1) {
            for (int i = 0; i < size; i++) {
                if (indicatorDrawable != null) {
                    // The state is set before reading the size because the selected and unselected
                    // states may have different intrinsic widths.
                    indicatorDrawable.setState(getCurrentItem() % size == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                    indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
                    indicatorsHeight = Math.max(indicatorsHeight, indicatorDrawable.getIntrinsicHeight());
                }
            }
            // Adds the gaps between indicators. For example, three indicators 10 px wide with 12
            // px spacing give 30 + 2 × 12 = 54 px.
            indicatorsWidth += (size - 1) * indicatorSpacing;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (bannerAdapter == null) {
            return;
        }

        final int size = bannerAdapter.getRealCount();
        if (size <= 1) {
            return;
        }
        // cp is one past the current page's real index, wrapped. For example, with 3 banners and
        // current item 7, the real index is 1 and cp is 2; at current item 8 the real index is 2
        // and cp wraps to 0.
        final int cp = (getCurrentItem() + 1) % size;
        int firstImgWidth = 0;
        int selectImgWidth = 0;

        for (int i = 0; i < size; i++) {
            if (indicatorDrawable == null) {
                continue;
            }
            // Marks index cp - 1 as selected, or the last index when cp is 0, which is the current
            // page's real index.
            boolean isSelectPage = (((i == 0) && (cp - 1 == size)) || ((i == (size - 1)) && (cp == 0)) || (cp - 1 == i));
            if (isSelectPage) {
                indicatorDrawable.setState(SELECTED_STATE_SET);
                // Widths are recorded as the loop runs, so each indicator's position uses widths
                // seen on earlier iterations.
                selectImgWidth = indicatorDrawable.getIntrinsicWidth();
            } else {
                indicatorDrawable.setState(EMPTY_STATE_SET);
                firstImgWidth = indicatorDrawable.getIntrinsicWidth();
            }

            // Centered by default; any indicatorPosition value other than the three constants also
            // ends up centered.
            int xStart = (getWidth() - indicatorsWidth) / 2;
            if (indicatorPosition == INDICATOR_ALIGN_CENTER) {
                xStart = (getWidth() - indicatorsWidth) / 2;
            } else if (indicatorPosition == INDICATOR_ALIGN_RIGHT) {
                // The row ends indicatorEdgeMargin (40 dp) from the right edge.
                xStart = getWidth() - indicatorsWidth - indicatorEdgeMargin;
            } else if (indicatorPosition == INDICATOR_ALIGN_LEFT) {
                xStart = indicatorEdgeMargin;
            }

            int xOffset, yOffset;
            if (cp == 0) {
                // getScrollX is added because the ViewPager canvas scrolls with its pages; adding
                // it keeps the indicators fixed on screen.
                xOffset = xStart + i * (firstImgWidth + indicatorSpacing) + getScrollX();
                yOffset = getHeight() - getPaddingBottom() - indicatorBottomMargin;
            } else {
                int selectIndex = cp - 1;
                int margin = selectImgWidth - firstImgWidth;
                //位于选中指示器之后的指示器需要加上选中与未选中的宽度差
                boolean isAfterSelect = (selectIndex == size || i > selectIndex) && (i != 0 || selectIndex != size);
                if (isAfterSelect) {
                    // For example, with an unselected width of 10, a selected width of 20 and
                    // spacing of 12, index 2 after a selected index 1 starts at xStart + 2 × 22 +
                    // 10.
                    xOffset = xStart + i * (firstImgWidth + indicatorSpacing) + margin + getScrollX();
                    yOffset = getHeight() - getPaddingBottom() - indicatorBottomMargin + getScrollY();
                } else {
                    xOffset = xStart + i * (firstImgWidth + indicatorSpacing) + getScrollX();
                    yOffset = getHeight() - getPaddingBottom() - indicatorBottomMargin;
                }
            }

            // One drawable is shared by all indicators, so its state and bounds must be set right
            // before each draw.
            indicatorDrawable.setBounds(xOffset, yOffset,
                    xOffset + indicatorDrawable.getIntrinsicWidth(),
                    yOffset + indicatorDrawable.getIntrinsicHeight());
            indicatorDrawable.draw(canvas);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // With one banner or none there is nothing to advance, so play stops and autoPlayEnabled
        // keeps its old value.
        if (bannerAdapter.getCount() > 1) {
            this.autoPlayEnabled = autoPlay;
            if (this.autoPlayEnabled) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    /**
     * Takes effect on the next measure and draw; no redraw is requested here.
     */
    public void setIndicator(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setOnBannerClickListener(OnBannerViewClickListener l) {
        this.clickListener = l;
    }

    @Override
    public void run() {
        // Moves to the next virtual page, wrapping to 0 past the last one, then reposts itself so
        // play continues until stopAutoPlay removes the callback.
        int cur = getCurrentItem() + 1;
        setCurrentItem((cur > (bannerAdapter.getCount() - 1)) ? 0 : cur);
        postDelayed(this, AUTO_PLAY_INTERVAL);
    }

    public void startAutoPlay() {
        if (!autoPlayRunning && autoPlayEnabled) {
            // Removing any pending post first keeps at most one queued.
            stopAutoPlay();
            postDelayed(this, AUTO_PLAY_INTERVAL);
            autoPlayRunning = true;
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        autoPlayRunning = false;
    }

    public void setBannerData(List<BannerBean> bannerData) {
        // Passing the same list instance again is ignored, so a list changed in place does not
        // refresh.
        if (bannerData == null || this.banners == bannerData) {
            return;
        }
        if (bannerData.size() > 8) {
            bannerData = bannerData.subList(0, 8);
        }
        this.banners = bannerData;
        bannerAdapter.setBanners(bannerData); //这里操作了一次adapter.notify
        int size = bannerData.size();
        int count = bannerAdapter.getCount();
        // Starts near the middle of the virtual range so the user can swipe both ways. For
        // example, 3 banners give 15000 pages, a centre of 7500 and a start of 7497, which maps to
        // real index 0.
        int centerCount = count / 2;
        int currentItemPosition = 0;
        if (count > size) {
            currentItemPosition = centerCount - size;
        }
        int realPosition = bannerAdapter.getRealPosition(currentItemPosition);

        String title = (size > 0 ? bannerData.get(0) : null) + ",size=%s,realPosition=%s,currentItem=%s";
        LogUtil.logFormat("dq-banner", title, size, realPosition, currentItemPosition);
        setCurrentItem(currentItemPosition);
        // A 15 dp side padding with clipping off lets neighbouring pages show at the edges, scaled
        // by ScaleInTransformer.
        if (pagePaddingEnabled) {
            int padding = DensityUtil.dp2px(getContext(), 15);
            setPadding(padding, 0, padding, 0);
            setPageTransformer(false, new ScaleInTransformer());
            setClipToPadding(false);
        } else {
            setPadding(0, 0, 0, 0);
            setClipToPadding(true);
        }
        // The padding changes the measured height, so a new layout pass is needed.
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages added, the event is not consumed and passes to views behind.
        if (getChildCount() == 0) {
            return false;
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Called from both the intercept and the touch paths, so it may run twice for one event;
     * stopping and starting are guarded and repeat-safe. A finger down pauses play, and release or
     * cancel resumes it only when it is enabled.
     */
    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (autoPlayEnabled && !autoPlayRunning) {
                    startAutoPlay();
                }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setBackgroundColor(getResources().getColor(R.color.common_bg_level1));
        if (autoPlayEnabled && !autoPlayRunning) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (autoPlayRunning) {
            stopAutoPlay();
        }

    }

    public interface OnBannerViewClickListener {
        void onBannerClick(int position, BannerBean bean);
    }

    private class BannerAdapter extends PagerAdapter {
        /**
         * Virtual page count per real banner, making swiping appear endless; with one banner or
         * none, getCount returns the real count and no wrapping happens.
         */
        private static final int VIRTUAL_MULTIPLIER = 5000;
        private List<BannerBean> banners = new ArrayList<>(1);
        /**
         * Keeps at most one detached page view for reuse, because destroyItem clears the list
         * before adding.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();

        public void setBanners(List<BannerBean> banners) {
            if (banners != null) {
                this.banners.clear();
                this.banners.addAll(banners);
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be rebuilt after notifyDataSetChanged, so new banner
            // data is shown.
            return POSITION_NONE;
        }

        /**
         *
         * @param container 它所属的ViewGroup
         * @param position  定位Item的位置，从0开始编号
         * @return  创建Item的Object
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            ViewHolder holder;

            // A reused view still holds its previous image until the placeholder and the new load
            // replace it below.
            if (recycledViews.size() == 0) {
                view = LayoutInflater.from(container.getContext()).inflate(com.dallevex.nimo.home.R.layout.banner_item_layout, container, false);
                container.addView(view);
                holder = new ViewHolder();
                holder.image = (ImageView) view.findViewById(com.dallevex.nimo.home.R.id.img);
                view.setTag(holder);
            } else {
                view = recycledViews.removeFirst();
                container.addView(view);
                holder = (ViewHolder) view.getTag();
            }

            final BannerBean banner = getBannerAt(position);
            if (banner != null) {
                ImageView imgView = holder.image;
                FrameLayout.LayoutParams imgParam = (FrameLayout.LayoutParams) imgView.getLayoutParams();
                // Pages get a 3 dp side margin only when page padding is on.
                int margin = pagePaddingEnabled ? DensityUtil.dp2px(getContext(), 3) : 0;
                imgParam.setMarginStart(margin);
                imgParam.setMarginEnd(margin);
                imgView.setBackground(container.getContext().getResources().getDrawable(R.drawable.place_holder_banner));
                ImageLoadManager.getInstance().with(getContext())
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(banner.getUrl())
                        .into(imgView);

                // The captured virtual position is converted to a real index only when the page is
                // clicked.
                imgView.setOnClickListener(v -> onItemClick(position, banner, v));
            }
            return view;
        }

        private void onItemClick(int position, BannerBean bean, View v) {
            if (clickListener == null) {
                return;
            }
            int realItemPosition = getRealPosition(position);
            LogUtil.logFormat("dq-banner", "realItemPosition=%s", realItemPosition);
            clickListener.onBannerClick(realItemPosition, bean);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            if (recycledViews.size() > 0) {
                recycledViews.clear();
            }
            recycledViews.add(view);
        }

        @Override
        public int getCount() {
            int realCount = getRealCount();
            return realCount <= 1 ? banners.size() : realCount * VIRTUAL_MULTIPLIER;
        }

        private int getRealCount() {
            return banners == null ? 0 : banners.size();
        }

        private BannerBean getBannerAt(int position) {
            // A position at or beyond the count yields null, and the page is left with no image
            // bound.
            if (position >= getCount()) {
                return null;
            }
            int realItemPosition = getRealPosition(position);
            return (realItemPosition < 0 || realItemPosition >= banners.size()) ? null : this.banners.get(realItemPosition);
        }

        public int getRealPosition(int position) {
            // Returns 0 when there are no banners, which avoids a modulo by zero.
            return getRealCount() == 0 ? 0 : position % getRealCount();
        }

        private class ViewHolder {
            private ImageView image;
        }
    }
}
