/*
 * Shows the account screen for one charge type on top of a shared account fragment. It restyles
 * the pay-channel area, shows a fixed banner that jumps to the noble VIP page, and fills a
 * swipeable banner and a bonus marquee from an activity-scoped WalletBannerViewModel. Both kinds
 * of update arrive through two LiveData observers registered in initViews. Banner data goes
 * through showBanner, which builds the container once and afterwards only swaps its data. The
 * banner path and the bonus path share hasMultipleBanners, so with more than one banner the
 * marquee is hidden whichever update arrives first, and auto-play follows the fragment's pause and
 * resume.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.payments.ui.adapter.BonusNotifyMarqueeAdapter;
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel;
import com.dallevex.nimo.payments.ui.widget.banner.WalletBannerContainer;
import com.dallevex.nimo.payments.ui.widget.banner.WalletBannerData;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.duowan.NimoBuss.WalletBanner;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 贵族钻账户详情界面
 */
public class RDiamondAccountFragment extends AbsUserAccountFragment {

    /**
     * 钱包顶部 Banner 营销位
     */
    private NormalBannerContainer bannerContainer;
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity.
     */
    private WalletBannerViewModel walletBannerViewModel;

    /**
     * Rebuilt in place on each non-empty banner update and handed to the container, so both see
     * the same list object.
     */
    private ArrayList<WalletBannerData> bannerDataList = new ArrayList<>();
    /**
     * Number of non-null banners in the latest non-empty update; more than one turns on auto-play.
     */
    private int bannerCount = 0;
    /**
     * Set to true by showBanner once more than one banner is shown, and nothing in this class sets
     * it back to false; the bonus observer reads it to keep the marquee hidden.
     */
    private boolean hasMultipleBanners = false;

    /**
     * Fixed entry made visible by initViews; its clicks reach onViewClicked through the binding
     * class.
     */
    @BindView(com.dallevex.nimo.libpayment.R.id.pay_royal_banner)
    View mPayRoyalBanner;

    @Override
    protected int getChargeType() {
        return 3;
    }

    @Override
    public void setupChannelView() {
        ChargeAccountDetailsActivity.start(getActivity(), 1);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The yellow channel background is applied only outside night mode; otherwise the
        // background is left unchanged.
        if (!NightShiftManager.getInstance().isNightMode())
            mPayChannelContainer.setBackgroundResource(R.drawable.bg_shape_yellow_channel);

        mPayChannelArrow.setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_charge_arrow_expand_royal);
        mPayRoyalBanner.setVisibility(View.VISIBLE);

        walletBannerViewModel = ViewModelProviders.of(requireActivity()).get(WalletBannerViewModel.class);
        // Observed with this fragment as lifecycle owner. A null or empty list is ignored, so
        // banners already shown stay. Example: three banners with one null give a list of two,
        // bannerCount 2, and showBanner then turns on auto-play and hides the marquee.
        walletBannerViewModel.getBanners().observe(this, new Observer<ArrayList<WalletBanner>>() {
            @Override
            public void onChanged(ArrayList<WalletBanner> walletBanners) {
                if (walletBanners != null && walletBanners.size() > 0) {
                    if (bannerDataList == null) {
                        bannerDataList = new ArrayList<>();
                    }
                    bannerDataList.clear();
                    for (WalletBanner banner : walletBanners) {
                        if (banner == null) {
                            continue;
                        }
                        bannerDataList.add(new WalletBannerData(banner));
                    }
                    bannerCount = bannerDataList.size();
                    showBanner();
                }
            }
        });
        // Starts with no items and the marquee stopped until the bonus observer supplies data.
        bonusNotifyAdapter = new BonusNotifyMarqueeAdapter(getContext(), null);
        mMarqueeTextView.setAdapter(bonusNotifyAdapter);
        mMarqueeTextView.stopFlipping();
        walletBannerViewModel.getBonusList2().observe(this, new Observer<List<BonusUserBean>>() {
            @Override
            public void onChanged(List<BonusUserBean> bonusUserBeans) {
                // A non-empty list shows the marquee and sets the adapter again so the new items
                // are picked up; a null or empty list stops and hides it.
                if (bonusUserBeans != null && bonusUserBeans.size() > 0) {
                    mLnMarquee.setVisibility(View.VISIBLE);
                    bonusNotifyAdapter.setItems(bonusUserBeans);
                    mMarqueeTextView.setAdapter(bonusNotifyAdapter);
                } else {
                    mMarqueeTextView.stopFlipping();
                    mLnMarquee.setVisibility(View.GONE);
                }
                // 多个 Banner 轮播时隐藏跑马灯
                if (hasMultipleBanners) {
                    // Runs after the branch above so it overrides a marquee that branch just made
                    // visible, when showBanner already saw several banners.
                    mMarqueeTextView.stopFlipping();
                    mLnMarquee.setVisibility(View.GONE);
                }

            }
        });

        mSaleTips.setVisibility(View.VISIBLE);
        mSaleAgreementTips.setVisibility(View.VISIBLE);
    }

    private void showBanner() {
        // Returns early when the fragment is detached or its activity is gone, since the container
        // needs a context and resources. bannerDataList has still been updated, so the next call
        // shows the latest data.
        if (!isAdded() || CommonViewUtil.isActivityDestroyed(getActivity()) || getContext() == null) {
            return;
        }
        // The container is built and attached only on the first successful call; later calls only
        // replace its data.
        if (bannerContainer == null) {
            bannerContainer = new WalletBannerContainer(this.getContext());
            bannerContainer.setOnBannerClickListener(new NormalBannerContainer.OnBannerViewClickListener() {
                @Override
                public void onBannerClick(int pos, IBannerData bannerData) {
                    // 钱包Tab事件上报
                    HashMap<String, String> params = new HashMap<>();
                    params.put("from", "wallet");
                    DataTrackerManager.getInstance().track("user/click/rechargelucky/walletentrance", params);
                    // Tracking fires on every click; the web page opens only for a
                    // WalletBannerData whose banner is not null, using its directUrl.
                    if (bannerData != null && (bannerData instanceof WalletBannerData)) {
                        if (((WalletBannerData) bannerData).getBanner() != null) {
                            WebBrowserActivity.start(RDiamondAccountFragment.this.getActivity(), ((WalletBannerData) bannerData).getBanner().directUrl, "");
                        }
                    }
                }
            });
            bannerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    -1, DensityUtil.dip2px(getContext(), 100.0F));
            bannerContainer.setLayoutParams(layoutParams);
            bannerContainer.setIndicator(ContextCompat.getDrawable(getContext(), R.drawable.home_banner_indicator));
            bannerContainer.setIndicatorPosition(1);
            bannerContainer.setBackgroundColor(getResources().getColor(R.color.common_bg_level1));
            bannerContainer.setBannerData(bannerDataList, false);
            // Without a bannerLayout the container is configured but never added to the screen.
            if (bannerLayout != null) {
                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.addView(bannerContainer, layoutParams);
            }
        } else {
            bannerContainer.setBannerData(bannerDataList, false);
        }
        // 设置是否自动播放
        if (bannerContainer != null) {
            // One banner means no auto-play; two or more turn it on.
            bannerContainer.setAutoPlay(bannerCount > 1);
        }
        if (bannerCount > 1) {
            hasMultipleBanners = true;
            // Hides the marquee here as well, for the case where the bonus list arrived before the
            // banners.
            if (mMarqueeTextView != null && mMarqueeTextView.getVisibility() == View.VISIBLE) {
                mMarqueeTextView.stopFlipping();
                mLnMarquee.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        // 停止自动轮播
        if (bannerContainer != null) {
            // Stopped before super.onPause and restarted after super.onResume. Both calls do
            // nothing until the first banner update has created the container.
            bannerContainer.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开启自动轮播
        if (bannerContainer != null) {
            bannerContainer.startAutoPlay();
        }
    }

    @Override
    public String getPaymentSource() {
        return "900";
    }

    @OnClick(com.dallevex.nimo.libpayment.R.id.pay_royal_banner)
    public void onViewClicked(View view) {
        NobleVipJumpUtil.jumpToNobleVip(this, -1, "pay_royal");
    }
}
