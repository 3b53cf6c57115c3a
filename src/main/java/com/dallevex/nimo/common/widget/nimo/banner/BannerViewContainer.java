/*
 * Shows a horizontally looping, auto-advancing banner carousel whose pages can be plain image
 * banners, image ads, a single shared native-ad view, or per-item ad views. Callers hand a list to
 * setBannerList, which caps it, feeds it to the inner BannerAdapter and jumps to a middle page so
 * the user can swipe either way for a long time. The adapter inflates or reuses one page layout
 * and switches which child is visible by each item's code, while setPrimaryItem and onPageScrolled
 * move ad views into the pages that are on screen. The container repaints its own page indicators
 * in dispatchDraw, sized in onMeasure, and restarts a posted Runnable every four seconds unless a
 * touch is in progress.
 */
package com.dallevex.nimo.common.widget.nimo.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.homepage.data.AdMaxBannerBean;
import com.dallevex.nimo.homepage.data.AdTpBannerBean;
import com.dallevex.nimo.repository.home.bean.AdBannerBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.adxserver.Ad;
import com.tradplus.ads.open.nativead.TPNativeBanner;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BannerViewContainer extends ViewPager implements Runnable {

    /**
     * Replaced by a new instance whenever setBannerList is called with refresh true; init creates
     * the first one so the field is non-null after construction.
     */
    private BannerAdapter adapter;
    private OnBannerViewClickListener onBannerClickListener;
    private OnAdViewClickListener onAdViewClickListener;
    private OnAdInAdapterListener onAdInAdapterListener;
    /**
     * Single host view for the native-ad banner; it is moved between page containers, so it must
     * be detached from its current parent before each addView.
     */
    private FrameLayout adContainer;
    /**
     * The list last passed to setBannerList, possibly cut down to its first eight items; onMeasure
     * uses its size for the indicator count.
     */
    private List bannerData;
    private int bannerSize = 0;
    //页面切换特效
    private boolean shouldShowEffect = true;
    private boolean useSmallPicture = false;
    /**
     * Static, so computed once from the application context rather than from each view's context.
     */
    private static final int indicatorSpacing = DensityUtil.dip2px(CommonApplication.getContext(), 4f); // 间隔
    /**
     * Static but reassigned by both constructors, so the most recently built instance sets the
     * offset used by every instance.
     */
    private static int indicatorBottomOffset = 20; // 底部偏移
    private static final int AUTO_PLAY_SPEED = 4000; // 轮播间隔
    private Drawable indicatorDrawable;

    /**
     * 0 centres the indicators, 1 aligns them to the end edge (left edge when rtl), 2 aligns them
     * to the left edge by indicatorMargin.
     */
    private int indicatorPosition = 1;

    private boolean autoPlay; // 自动轮播
    private boolean playing; // 是否正在自动播放
    private int indicatorsWidth; // 指示器总宽度
    private int indicatorsHeight; // 指示器总高度
    private boolean rtl = CommonUtil.isRtlLocale(); // 是否是rtl
    private float aspectRatio; // 长宽比
    private int defaultHeight;
    private boolean refresh = true;
    /**
     * Colour resource id, resolved through getResources().getColor on each page bind.
     */
    private int bannerBackgroundColor = R.color.common_bg;

    /**
     * Corner radius read as a float dimension and passed to the adapter truncated to int.
     */
    private float itemSize;  // 圆角大小
    private int indicatorMargin;  // 边距

    /**
     * Bottom padding applied only on the no-effect path of setBannerList.
     */
    private int bottomPadding = 0;

    // banner点击监听
    public interface OnBannerViewClickListener {
        void onBannerClick(int position, BannerBean clickedView);
    }

    // banner广告点击监听
    public interface OnAdViewClickListener {
        void onAdClick(int position, AdBannerBean clickedBanner, MotionEvent mClickDownEvent, MotionEvent mClickUpEvent);
    }

    // banner tp广告点击监听
    public interface OnAdTpBannerViewClickListener{

    }

    public interface OnAdInAdapterListener {
        void onAdShown(Ad ad, int position);
    }

    /**
     * Cached on each page view through setTag so a reused page skips findViewById.
     */
    private class ViewHolder {
        private ImageView image;
        private FrameLayout adContainer;
        private FrameLayout tpContainer; // TP
    }

    private class BannerAdapter extends PagerAdapter {

        /**
         * Mutable backing copy; setBannerItems clears and refills it rather than replacing it, so
         * the list the caller passed is not kept.
         */
        private List banners = new ArrayList(1);
        /**
         * Copies taken with MotionEvent.obtain, so they outlive the framework's recycling of the
         * originals and can be forwarded with the ad click.
         */
        private MotionEvent mClickDownEvent;  // 点击事件down事件
        private MotionEvent mClickUpEvent;  //点击事件up事件
        /**
         * Holds at most one spare page view, because destroyItem clears it before adding.
         */
        private LinkedList<View> recycledViews = new LinkedList<>();
        /**
         * Maps adapter positions to their live page so bindAdMaxAt can reach a page during a
         * scroll.
         */
        private final SparseArray<View> viewsByPosition = new SparseArray<>();
        //缓存TP广告的View
        private WeakReference<View> tpViewRef = null;
        //圆角大小
        private int itemSize = 0;
        //当前位置
        private int currentPosition = 0;

        //TP广告是否已添加
        private boolean tpLoaded = false;
        //开启TP广告缓存
        private boolean tpCacheEnabled = ABTestManager.getInstance().isTwoBannerTurnOpen();

        /**
         * Checking against getCount first keeps an empty list away from the modulo in
         * getRealPosition, which would otherwise divide by zero.
         */
        private BaseBannerBean getBannerAt(int position) {
            if (position < getCount()) {
                int realPosition = getRealPosition(position);
                if (realPosition < 0 || realPosition >= banners.size()) {
                    return null;
                }

                return (BaseBannerBean) banners.get(realPosition);
            }

            return null;
        }

        private int getBannerListSize() {
            return banners == null ? 0 : banners.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes the pager drop and re-create every page on notifyDataSetChanged, so each page
            // is bound again from the new list.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            final int bannerSize = getBannerListSize();
            // With two or more banners the pager gets 5000 copies of the list to imitate endless
            // looping; for example three banners give 15000 pages. Zero or one banner gives
            // exactly that many pages, which turns off looping.
            return bannerSize <= 1 ? banners.size() : bannerSize * 5000;
        }

        public int getRealPosition(int position) {
            // Maps a looped page index back into the list; with three banners page 7498 gives 7498
            // % 3 = 1. Callers must ensure the list is not empty.
            return position % getBannerListSize();
        }

        /**
         * Reports the list index, not the looped pager index, to the listener.
         */
        private void onBannerClick(int position, BannerBean clickedView, View view) {
            if (onBannerClickListener != null) {
                int realItemPosition = getRealPosition(position);
                LogUtil.debugFormat("dq-banner", "realItemPosition=%s", realItemPosition);
                onBannerClickListener.onBannerClick(realItemPosition, clickedView);
            }
        }


        /**
         * Passes the last recorded down and up events along with the list index so the ad handler
         * receives the touch that caused the click.
         */
        private void onAdClick(int position, AdBannerBean clickedBanner, View view) {
            if (onAdViewClickListener != null) {
                int realItemPosition = getRealPosition(position);
                LogUtil.debugFormat("dq-banner", "realItemPosition=%s", realItemPosition);
                onAdViewClickListener.onAdClick(realItemPosition, clickedBanner, mClickDownEvent, mClickUpEvent);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View convertView;
            ViewHolder holder;

            // The view is added to the container in both branches because the pager expects
            // instantiateItem to attach the page it returns.
            if (recycledViews.size() == 0) {
                convertView = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.item_banner_image_view, container, false);
                container.addView(convertView);

                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.banner_image);
                holder.adContainer = (FrameLayout) convertView.findViewById(R.id.fl_banner_ad);
                holder.tpContainer = (FrameLayout) convertView.findViewById(R.id.fl_banner_ad_native);
                convertView.setTag(holder);
            } else {
                convertView = recycledViews.removeFirst();
                container.addView(convertView);
                holder = (ViewHolder) convertView.getTag();
            }
            // Applied every time, since a reused page keeps whatever colour its previous binding
            // gave it.
            convertView.setBackgroundColor(getResources().getColor(bannerBackgroundColor));
            BaseBannerBean bannerItem = getBannerAt(position);
            ImageView imageView = holder.image;
            FrameLayout adParentLayout = holder.adContainer;
            FrameLayout tpParentLayout = holder.tpContainer;
            FrameLayout.LayoutParams laypParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            FrameLayout.LayoutParams nlaypParams = (FrameLayout.LayoutParams) tpParentLayout.getLayoutParams();
            // With rounded corners both the image and the native-ad container get the radius and a
            // 1dp side margin; without it only the image gets the margin, and only when the page
            // effect is on.
            if (itemSize > 0) {
                CommonExtensionsKt.setRoundCorners(imageView, itemSize);
                CommonExtensionsKt.setRoundCorners(tpParentLayout, itemSize);
                laypParams.setMarginStart(DensityUtil.dip2px(getContext(), 1f));
                laypParams.setMarginEnd(DensityUtil.dip2px(getContext(), 1f));
                nlaypParams.setMarginStart(DensityUtil.dip2px(getContext(), 1f));
                nlaypParams.setMarginEnd(DensityUtil.dip2px(getContext(), 1f));
            } else {
                laypParams.setMarginStart(shouldShowEffect ? DensityUtil.dip2px(getContext(), 1f) : 0);
                laypParams.setMarginEnd(shouldShowEffect ? DensityUtil.dip2px(getContext(), 1f) : 0);
            }
            // The placeholder is set as background so it shows beneath the image until the load
            // finishes.
            imageView.setBackground(container.getContext().getResources().getDrawable(R.drawable.place_holder_banner));
            // Code 1 with a BannerBean is a plain image banner that shows only the image and opens
            // through onBannerClick.
            if (bannerItem != null && bannerItem.getCode() == 1 && bannerItem instanceof BannerBean) {
                BannerBean bannerBean = (BannerBean) bannerItem;
                String imgUrl = bannerBean.getUrl();
                imageView.setVisibility(View.VISIBLE);
                adParentLayout.setVisibility(View.GONE);
                tpParentLayout.setVisibility(View.GONE);
                // Falls back to the normal url when small pictures are requested but the bean has
                // no small logo.
                if (useSmallPicture && !TextUtils.isEmpty(bannerBean.getAppLogoSmall())) {
                    // 使用小尺寸图片
                    imgUrl = bannerBean.getAppLogoSmall();
                }
                ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(imgUrl).into(imageView);
                imageView.setOnClickListener(view -> onBannerClick(position, bannerBean, view));
            } else if (bannerItem != null && bannerItem.getCode() == 2 && bannerItem instanceof AdBannerBean) {
                AdBannerBean adBanner = (AdBannerBean) bannerItem;
                imageView.setVisibility(View.VISIBLE);
                if (ABTestManager.getInstance().isAdHomeBannerLabelShow()) {
                    adParentLayout.setVisibility(View.VISIBLE);
                } else {
                    adParentLayout.setVisibility(View.GONE);
                }
                tpParentLayout.setVisibility(View.GONE);
                if (adBanner.getAd() != null) {
                    ImageLoadManager.getInstance().with(getContext()).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).url(adBanner.getAd().imageUrl).into(imageView);
                    int realItemPosition = getRealPosition(position);
                    if (onAdInAdapterListener != null) {
                        onAdInAdapterListener.onAdShown(adBanner.getAd(), realItemPosition);
                    }
                }
                // Returning false lets the touch continue to the click listener set below, so the
                // down and up copies are stored before onAdClick reads them.
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            mClickDownEvent = MotionEvent.obtain(motionEvent);
                        } else if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
                            mClickUpEvent = MotionEvent.obtain(motionEvent);
                        }
                        return false;
                    }
                });
                imageView.setOnClickListener(view -> onAdClick(position, adBanner, view));
            } else if (bannerItem != null && bannerItem.getCode() == 3 && bannerItem instanceof AdTpBannerBean) {
                try {
                    TPNativeBanner tpNativeBanner = ((AdTpBannerBean) bannerItem).getTpNativeBanner();
                    LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem tpNativeBanner is null: " + (tpNativeBanner == null) + ", limit: " + getOffscreenPageLimit());
                    if (null != tpNativeBanner) {
                        LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem tpNativeBanner is ready: " + tpNativeBanner.isReady());
                        imageView.setVisibility(View.GONE);
                        adParentLayout.setVisibility(View.GONE);
                        tpParentLayout.setVisibility(View.VISIBLE);
                        int realItemPosition = getRealPosition(position);
                        LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem tpNativeBanner addView real position: " + realItemPosition);
                        // Detaches adContainer from whichever page held it before; a view can have
                        // only one parent, and addView on an attached view throws.
                        if ((realItemPosition == 0 && banners.get(0) instanceof AdTpBannerBean) || (realItemPosition != 0) || (banners.size() == 1 && banners.get(0) instanceof AdTpBannerBean)) {
                            tpParentLayout.removeAllViews();
                            if (adContainer.getParent() instanceof ViewGroup) {
                                LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem tpNativeBanner addView");
                                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                            }
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            tpParentLayout.addView(adContainer);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while moving the native ad is printed and the page is still
                    // returned, with its containers in whatever state they reached.
                    e.printStackTrace();
                }
            } else if (bannerItem != null && bannerItem.getCode() == 4 && bannerItem instanceof AdMaxBannerBean) {
                View adView = ((AdMaxBannerBean) bannerItem).getAdView();
                imageView.setVisibility(View.GONE);
                adParentLayout.setVisibility(View.GONE);
                tpParentLayout.removeAllViews();
                tpParentLayout.setVisibility(adView == null?View.GONE:View.VISIBLE);
            }
            // Recorded after binding so bindAdMaxAt can find the page for this looped position.
            viewsByPosition.put(position, convertView);
            return convertView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object item) {
            // Removes the mapping only if it still points to this view, so a newer page stored at
            // the same position is kept.
            if (viewsByPosition.get(position) == item) {
                viewsByPosition.remove(position);
            }
            View convertView = (View) item;
            container.removeView(convertView);
            // Only the latest destroyed page is kept for reuse; older spares are dropped.
            if (recycledViews.size() > 0) {
                recycledViews.clear();
            }
            recycledViews.add(convertView);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * Runs for the settled page; every other AdMax bean is marked not primary before the
         * current one is bound and marked primary, so at most one holds the flag.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            BaseBannerBean primaryBanner = getBannerAt(position);
            for (BaseBannerBean bannerBean : (List<BaseBannerBean>) banners) {
                if (bannerBean instanceof AdMaxBannerBean && bannerBean != primaryBanner) {
                    ((AdMaxBannerBean) bannerBean).setPrimaryPage(false);
                }
            }
            if (primaryBanner instanceof AdMaxBannerBean && object instanceof View) {
                AdMaxBannerBean maxBanner = (AdMaxBannerBean) primaryBanner;
                bindAdMaxView(maxBanner, (View) object);
                maxBanner.setPrimaryPage(true);
            }
            // The rest caches the current native-ad page for showTpBannerAt, but only when caching
            // is enabled, a native ad has been loaded and the list has at most two items.
            if(!tpCacheEnabled) {
                return;
            }
            int realPosition = getRealPosition(position);
            if((banners != null && banners.size() > 2) || !tpLoaded){
                return;
            }
            if(banners != null && realPosition >= 0 && realPosition < banners.size() && banners.get(realPosition) instanceof AdTpBannerBean && object instanceof View) {
                tpViewRef = new WeakReference<>((View) object);
            }
        }

        public void setItemSize(int size) {
            this.itemSize = size;
        }

        public void setCurrentPosition(int position) {
            currentPosition = position;
            showTpBannerAt(position);
        }

        /**
         * Treats position as a list index, not a looped pager index. It runs only under the same
         * guards as the cache in setPrimaryItem and needs a cached page still alive and a code 3
         * bean at that index.
         */
        public void showTpBannerAt(int position) {
            if((banners != null && banners.size() > 2) || !tpLoaded){
                return;
            }
            if(!tpCacheEnabled) {
                return;
            }

            if(banners != null && tpViewRef != null && tpViewRef.get() != null && position >= 0 && position < banners.size()) {
                BaseBannerBean currentPageBean = (BaseBannerBean) banners.get(position);
                if ((null != currentPageBean) && (currentPageBean.getCode() == 3) && currentPageBean instanceof AdTpBannerBean) {
                    View tpView = tpViewRef.get();
                    TPNativeBanner tpNativeBanner = ((AdTpBannerBean) currentPageBean).getTpNativeBanner();
                    if(null != tpView){
                        // Looks up the first descendant of the pager with this id, which may be
                        // any page's native container rather than the cached page.
                        ViewGroup nativeBannerContainer = (ViewGroup) findViewById(R.id.fl_banner_ad_native);
                        // Acts only on an empty container, so an already-filled container is left
                        // alone; the ad is re-attached and all pages are rebound.
                        if ((nativeBannerContainer != null) && ((nativeBannerContainer).getChildCount() == 0)) {
                            tpLoaded = true;
                            if (tpNativeBanner.getParent() instanceof ViewGroup) {
                                ((ViewGroup) tpNativeBanner.getParent()).removeView(tpNativeBanner);
                            }
                            if (adContainer.getParent() instanceof ViewGroup) {
                                ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                            }
                            adContainer.addView(tpNativeBanner);
                            adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            nativeBannerContainer.addView(adContainer);
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        /**
         * A null list leaves the current items untouched. Old AdMax beans are cleared of the
         * primary flag before the list is replaced so none stays marked after it leaves the
         * adapter.
         */
        public void setBannerItems(List list) {
            if (list == null) {
                return;
            }
            for (BaseBannerBean bean : (List<BaseBannerBean>) banners) {
                if (bean instanceof AdMaxBannerBean) {
                    ((AdMaxBannerBean) bean).setPrimaryPage(false);
                }
            }
            banners.clear();
            banners.addAll(list);

            // Scans from the end and stops at the first match, so only the last code 3 bean in the
            // list gets its TPNativeBanner placed into adContainer.
            for (int i = banners.size() - 1; i >= 0; i--) {
                BaseBannerBean bannerItem = (BaseBannerBean) banners.get(i);
                if ((null != bannerItem) && (bannerItem.getCode() == 3) && bannerItem instanceof AdTpBannerBean) {
                	tpLoaded = true;
                    adContainer.removeAllViews();
                    TPNativeBanner tpNativeBanner = ((AdTpBannerBean) bannerItem).getTpNativeBanner();
                    if (tpNativeBanner.getParent() instanceof ViewGroup) {
                        LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem showAd adParentLayout : " + adContainer);
                        ((ViewGroup) tpNativeBanner.getParent()).removeView(tpNativeBanner);
                    }
                    adContainer.addView(tpNativeBanner);
                    // showAd is called only while the refresh flag is set and the flag is then
                    // cleared, so later list updates reuse the shown ad until setRefresh(true) is
                    // called.
                    if (refresh) {
                        tpNativeBanner.showAd();
                        LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem showAd isRefresh true");
                        refresh=false;
                    }
                    LogUtil.info("BannerViewContainer", "BannerViewContainer instantiateItem showAd");
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Moves the bean's ad view into the page's native container unless it is already there; it
         * is removed from any previous parent first, since a view cannot have two parents.
         */
        private void bindAdMaxView(AdMaxBannerBean maxBanner, View page) {
            View adView = maxBanner.getAdView();
            ViewHolder holder = (ViewHolder) page.getTag();
            if (adView != null && adView.getParent() != holder.tpContainer) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                holder.tpContainer.removeAllViews();
                holder.tpContainer.addView(adView, new FrameLayout.LayoutParams(-1, -1));
                holder.tpContainer.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Does nothing for positions with no live page or whose bean is not an AdMax banner.
         */
        private void bindAdMaxAt(int position) {
            BaseBannerBean baseBannerBean = getBannerAt(position);
            View page = viewsByPosition.get(position);
            if (baseBannerBean instanceof AdMaxBannerBean && page != null) {
                bindAdMaxView((AdMaxBannerBean) baseBannerBean, page);
            }
        }
    }

    /**
     * Indicators are drawn after the children so they sit on top of the pages; no indicators are
     * drawn for zero or one banner.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (adapter == null) {
            return;
        }
        final int bannerCount = adapter.getBannerListSize();
        if (bannerCount <= 1) {
            return;
        }
        int activeChildWidth = 0;
        int inputChildWidth = 0;
        // One past the current list index, so the selected indicator is position - 1, or the last
        // one when position is 0. For example, with 3 banners and current item 7, position is 8 %
        // 3 = 2 and indicator 1 (7 % 3) is selected; with item 8, position is 0 and indicator 2 is
        // selected.
        int position = (getCurrentItem() + 1) % bannerCount; // 当前页
        for (int i = 0; i < bannerCount; i++) {
            if (indicatorDrawable == null) {
                continue;
            }
            if ((i == 0 && position - 1 == bannerCount) ||
                    (i == bannerCount - 1 && position == 0) ||
                    position - 1 == i) {
                indicatorDrawable.setState(SELECTED_STATE_SET);
                activeChildWidth = indicatorDrawable.getIntrinsicWidth();
            } else {
                indicatorDrawable.setState(EMPTY_STATE_SET);
                inputChildWidth = indicatorDrawable.getIntrinsicWidth();
            }
            // The centred value is the default, kept for any indicatorPosition outside 0 to 2.
            int initialX = (getWidth() - indicatorsWidth) / 2;

            if (indicatorPosition == 0) {
                initialX = (getWidth() - indicatorsWidth) / 2;
            } else if (indicatorPosition == 1) {
                if (rtl) {
                    initialX = indicatorMargin;
                } else {
                    initialX = getWidth() - indicatorsWidth - indicatorMargin;
                }
            } else if (indicatorPosition == 2) {
                initialX = indicatorMargin;
            }
            // 指示器坐标
            int x, y;
            // Adding getScrollX keeps the indicators fixed on screen while the pager's content
            // scrolls beneath them.
            if (position == 0) {
                x = initialX + ((indicatorSpacing + inputChildWidth) * i) + getScrollX();
                y = getHeight() - getPaddingBottom() - indicatorBottomOffset;
            } else if ((position - 1 == bannerCount || i > position - 1) && (i != 0 || position - 1 != bannerCount)) { // 指示器平移
                x = initialX + ((indicatorSpacing + inputChildWidth) * i) + (activeChildWidth - inputChildWidth) + getScrollX();
                y = getHeight() - getPaddingBottom() - indicatorBottomOffset + getScrollY();
            } else {
                x = initialX + ((indicatorSpacing + inputChildWidth) * i) + getScrollX();
                y = getHeight() - getPaddingBottom() - indicatorBottomOffset;
            }
            indicatorDrawable.setBounds(x, y, x + indicatorDrawable.getIntrinsicWidth(), y + indicatorDrawable.getIntrinsicHeight());
            indicatorDrawable.draw(canvas);
        }
    }

    public List<BaseBannerBean> getBannerData() {
        return bannerData;
    }

    /**
     * 设置数据是需要调用该方法刷新页面
     *
     * @param bannerData
     * @param currentPosition
     * @param refresh
     */
    public void setBannerList(List bannerData, int currentPosition, boolean refresh) {
        // Skip a null list, and the same list instance passed without a forced refresh.
        if (bannerData == null || (this.bannerData == bannerData && !refresh)) {
            return;
        }
        // subList returns a view backed by the caller's list, so later changes to that list show
        // through the first eight items kept here.
        if (bannerData.size() > 8) {
            bannerData = bannerData.subList(0, 8);
        }

        //预加载banner文章url
        for (BaseBannerBean baseBannerBean : (List<BaseBannerBean>) bannerData) {
            if (baseBannerBean instanceof BannerBean) {
                WebPreLoadManager.INSTANCE.enqueueUrl(((BannerBean) baseBannerBean).getArticle());
            }
        }

        //如果需要刷新，则重新赋值adapter
        if (refresh) {
            adapter = new BannerAdapter();
            adapter.setItemSize((int) itemSize);
            LogUtil.info("BannerViewContainer", "BannerViewContainer BannerViewContainer newAdapter");
            setAdapter(adapter);
        } else {
            LogUtil.info("BannerViewContainer", "BannerViewContainer BannerViewContainer oldAdapter");
        }

        this.bannerData = bannerData;
        adapter.setBannerItems(bannerData);
        int count = bannerData.size();
        int adCount = adapter.getCount();
        bannerSize = count;
        int newCurrentItem;
        // Starts near the middle of the looped range at the requested item. With 3 banners,
        // adCount is 15000 and 7500 - 3 + 1 = 7498, whose real position is 1. adCount / 2 is a
        // multiple of the list size, so the real position equals currentPosition for any index
        // within the list.
        if (adCount > bannerSize) {
            newCurrentItem = (adCount / 2 - bannerSize) + currentPosition;
        } else {
            newCurrentItem = 0;
        }
        int newRealPosition = count == 0 ? 0 : adapter.getRealPosition(newCurrentItem);
        LogUtil.debugFormat("dq-banner",
                (count == 0 ? null : bannerData.get(0)) + ",size=%s,realPosition=%s,currentItem=%s", bannerSize, newRealPosition, newCurrentItem);
        setCurrentItem(newCurrentItem, false);
        // With the effect on, 15dp side padding and clipToPadding false let the neighbouring pages
        // show at the edges under ScaleInTransformer; without it only the stored bottom padding is
        // kept.
        if (shouldShowEffect) {
            int p = DensityUtil.dip2px(getContext(), 15f);
            setPadding(p, getPaddingTop(), p, getPaddingBottom());
            setPageTransformer(false, new ScaleInTransformer());
            setClipToPadding(false);
        } else {
            setPadding(0, 0, 0, bottomPadding);
            setClipToPadding(true);
        }
        requestLayout();
    }

    /**
     * 以起始位置0设置数据
     *
     * @param bannerData
     * @param refresh
     */
    public void setBannerListFirst(List bannerData, boolean refresh) {
        setBannerList(bannerData, 0, refresh);
    }

    /**
     * Guarded by playing so repeated calls do not queue several callbacks; stopAutoPlay first
     * removes any stray pending one.
     */
    public void startAutoPlay() {
        if (!playing && autoPlay) {
            stopAutoPlay();
            postDelayed(this, AUTO_PLAY_SPEED);
            playing = true;
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        playing = false;
    }

    /**
     * Resumes auto-play when the view returns to a window, since detaching removes the pending
     * callback.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && !playing) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (playing) {
            stopAutoPlay();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A finger down or moving pauses auto-play and lifting or cancelling resumes it, so the
     * carousel never advances under a drag.
     */
    private void handleTouch(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (autoPlay && !playing) {
                startAutoPlay();
            }
        }
    }

    /**
     * Height is derived from the width. For example, width 1080 with 30px side padding and aspect
     * ratio 2 gives 1050 / 2 = 525 plus vertical padding. An aspect ratio of zero or below, or a
     * result of zero, falls back to the 200dp default height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(0, widthMeasureSpec);
        int contentW = width - getPaddingLeft() - getPaddingRight();
        int contentH = 0;
        if (aspectRatio > 0) {
            contentH = (int) (contentW / aspectRatio);
            contentH += getPaddingTop() + getPaddingBottom();
        }
        int measuredH = contentH == 0 ? defaultHeight : contentH;

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredH, MeasureSpec.EXACTLY));
        indicatorsWidth = 0;
        indicatorsHeight = 0;

        if (bannerData == null) {
            return;
        }

        int bannerCount = bannerData.size();
        if (bannerCount <= 1) {
            return;
        }

        for (int i = 0; i < bannerCount; i++) {
            if (indicatorDrawable == null) {
                continue;
            }
            // Uses the same selected index as dispatchDraw, so the width sum counts the selected
            // drawable once at its selected-state size.
            if (getCurrentItem() % bannerCount == i) {
                indicatorDrawable.setState(SELECTED_STATE_SET);
            } else {
                indicatorDrawable.setState(EMPTY_STATE_SET);
            }
            indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
            indicatorsHeight = Math.max(indicatorsHeight, indicatorDrawable.getIntrinsicHeight());
        }
        // Adds the gaps, for example 3 indicators give 2 gaps of indicatorSpacing.
        indicatorsWidth += (bannerCount - 1) * indicatorSpacing;
    }

    /**
     * Binds AdMax ad views into the page being left and, while a drag is in progress, the page
     * coming in, so the ad is visible before the page settles.
     */
    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter != null) {
            adapter.bindAdMaxAt(position);
            if (positionOffset > 0) {
                adapter.bindAdMaxAt(position + 1);
            }
        }
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages there is nothing to swipe, so the touch is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Advances one page, wrapping to page 0 after the last looped page, then re-posts itself every
     * four seconds until stopAutoPlay removes it.
     */
    @Override
    public void run() {
        int nextItem = getCurrentItem() + 1;
        int adCount = adapter.getCount();
        setCurrentItem(nextItem > adCount - 1 ? 0 : nextItem);
        postDelayed(this, AUTO_PLAY_SPEED);
    }

    // APIs

    public BannerViewContainer(Context context) {
        this(context, null);
    }

    public BannerViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable indices: 0 is the aspect ratio, 1 the corner radius and 2 the indicator
        // drawable.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.BannerViewContainer);
        indicatorDrawable = ta.getDrawable(2);
        itemSize = ta.getDimension(1, 0.0f);
        Drawable imageDrawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        float defaultAspectRatio = 0.0f;
        // The default aspect ratio comes from the placeholder drawable's intrinsic size and stays
        // 0 when it is missing or has no height, which sends onMeasure to the default height.
        if (imageDrawable != null && imageDrawable.getIntrinsicHeight() != 0) {
            defaultAspectRatio = (float) imageDrawable.getIntrinsicWidth() / imageDrawable.getIntrinsicHeight();
        }
        aspectRatio = ta.getFloat(0,
                defaultAspectRatio);
        indicatorMargin = DensityUtil.dip2px(context, 40f);
        indicatorBottomOffset = DensityUtil.dip2px(context, 10f);
        ta.recycle();
        init(context);
    }

    /**
     * Builds the view in code with an explicit corner radius and aspect ratio; the indicator
     * drawable stays null until setIndicator is called, so no indicators are drawn before then.
     */
    public BannerViewContainer(Context context, float roundCorner, float appearance) {
        super(context, null);
        itemSize = roundCorner;
        aspectRatio = appearance;
        Drawable imageDrawable = ContextCompat.getDrawable(context, R.drawable.place_holder_banner);
        if (imageDrawable != null && imageDrawable.getIntrinsicHeight() != 0) {
            imageDrawable.getIntrinsicWidth();
            imageDrawable.getIntrinsicHeight();
        }
        indicatorMargin = DensityUtil.dip2px(context, 40f);
        indicatorBottomOffset = DensityUtil.dip2px(context, 10f);
        init(context);
    }

    /**
     * adContainer must exist before any data arrives, because setBannerItems and instantiateItem
     * use it without a null check.
     */
    private void init(Context context) {
        defaultHeight = DensityUtil.dip2px(context, 200f);
        adapter = new BannerAdapter();
        adapter.setItemSize((int) itemSize);
        adContainer = new FrameLayout(getContext());
        adContainer.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        setAdapter(adapter);
        setAutoPlay(true);
    }

    /**
     * Only changes autoPlay when the adapter has more than one page. Called from init while the
     * adapter is still empty, so autoPlay stays false until this is called again after data is
     * set.
     */
    public void setAutoPlay(boolean value) {
        //当Banner的数量为1的时候，关闭自动轮播。
        if (adapter.getCount() > 1) {
            autoPlay = value;
            if (value) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    public void setUseSmallPicture(boolean useSmallPicture) {
        this.useSmallPicture = useSmallPicture;
    }

    public void setBannerBackGroundColor(int color) {
        bannerBackgroundColor = color;
    }

    /**
     * The drawable must provide selected and empty states; onMeasure and dispatchDraw switch
     * between them to size and draw each indicator.
     */
    public void setIndicator(Drawable d) {
        indicatorDrawable = d;
    }

    public void setIndicatorPosition(int position) {
        indicatorPosition = position;
    }

    public void setOnBannerClickListener(OnBannerViewClickListener listener) {
        onBannerClickListener = listener;
    }

    public void setOnAdViewClickListener(OnAdViewClickListener listener) {
        onAdViewClickListener = listener;
    }

    /**
     * Read at the next bind and the next setBannerList, which applies the padding and transformer.
     */
    public void setmShouldShowEffect(boolean shouldShowEffect) {
        this.shouldShowEffect = shouldShowEffect;
    }

    public void setOnAdInAdapterListener(OnAdInAdapterListener listener) {
        onAdInAdapterListener = listener;
    }

    /**
     * Re-arms the one-time showAd call in setBannerItems.
     */
    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public int getBannerSize() {
        return bannerSize;
    }

    /**
     * 设置Banner最下方的padding
     *
     * @param padding
     */
    public void setPadding(int padding) {
        bottomPadding = padding;
    }

    /**
     * Forwards a list index to the adapter, which may re-attach the native ad if that index holds
     * a code 3 banner.
     */
    public void setPagerPosition(int position) {
        if (adapter != null) {
            adapter.setCurrentPosition(position);
        }
    }
}
