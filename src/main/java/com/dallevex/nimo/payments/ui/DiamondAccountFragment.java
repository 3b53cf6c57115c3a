/*
 * Runs the diamond wallet screen on top of AbsUserAccountFragment. initViews wires activity-scoped
 * view models whose observers fill a banner carousel, a bonus marquee, a coin-dealer entry and a
 * coupon entry. Banner data goes through addBanner, which builds the carousel once and afterwards
 * only refreshes it; once more than one banner is shown, marqueeStopped keeps the marquee hidden.
 * Coupon results set couponState and couponCount, which both updateCouponUi and the coupon click
 * handler read. Purchases, a coupon event and the coupon page result under request 12001 feed back
 * by reloading coupons or opening the pay confirm dialog.
 */
package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CouponReceiveEvent;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.payments.ui.adapter.BonusNotifyMarqueeAdapter;
import com.dallevex.nimo.payments.ui.presenter.UserAccountPresenter;
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.CouponViewModel;
import com.dallevex.nimo.payments.ui.viewmodel.WalletBannerViewModel;
import com.dallevex.nimo.payments.ui.widget.banner.WalletBannerContainer;
import com.dallevex.nimo.payments.ui.widget.banner.WalletBannerData;
import com.dallevex.nimo.repository.payments.bean.BonusUserBean;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.repository.payments.bean.CouponBean;
import com.dallevex.nimo.repository.payments.bean.CouponListBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoBuss.WalletBanner;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiamondAccountFragment extends AbsUserAccountFragment {

    private final static String TAG = "DiamondAccountFragment";


    @BindView(R2.id.ln_coin_dealer)
    protected LinearLayout mLnCoinDealer;

    @BindView(R2.id.ln_coupons)
    protected LinearLayout mLnCoupons;

    @BindView(R2.id.tv_coupon_tips)
    protected TextView tvCouponTips;

    @BindView(R2.id.tv_coupon_count)
    protected TextView tvCouponCount;

    private WalletBannerViewModel walletBannerViewModel;
    private CoinDealerWhiteListViewModel coinDealerWhiteListViewModel;
    private CouponViewModel couponViewModel;

    private NormalBannerContainer bannerContainer;
    /**
     * Cleared and refilled in place on each banner update rather than replaced.
     */
    private ArrayList<WalletBannerData> bannerDataList = new ArrayList<>();
    /**
     * Number of non-null banners after the last update; a value above 1 turns on auto play and
     * stops the marquee.
     */
    private int bannerCount = 0;
    /**
     * Only ever set to true in this class, by addBanner when more than one banner is shown; after
     * that the bonus observer hides the marquee whatever data arrives.
     */
    private boolean marqueeStopped = false;
    private int couponState = 0; // 优惠券状态（0无，1有即将到期，2有不即将到期，3有活动）
    /**
     * Number of active coupons. It is set in states 1 and 2 but only shown in state 2, and reset
     * to 0 in every other case.
     */
    private int couponCount = 0;

    /**
     * The three view models come from the activity scope, so their data is shared with other
     * fragments of the same activity, while each observer follows this fragment's lifecycle.
     */
    @Override
    protected void initViews() {
        super.initViews();
        walletBannerViewModel = ViewModelProviders.of(getActivity()).get(WalletBannerViewModel.class);
        walletBannerViewModel.getBanners().observe(this, new Observer<ArrayList<WalletBanner>>() {
            @Override
            public void onChanged(ArrayList<WalletBanner> walletBanners) {
                // A null or empty list is ignored, so any banners already shown stay in place.
                if(walletBanners != null && walletBanners.size() > 0){
                    if(null == bannerDataList) bannerDataList = new ArrayList<>();
                    bannerDataList.clear();
                    for (WalletBanner wallerBanner : walletBanners) {
                        // Null entries are skipped, so bannerCount can be smaller than the list
                        // received; for example, 3 items with one null give bannerCount 2.
                        if (null == wallerBanner) {
                            continue;
                        }
                        bannerDataList.add(new WalletBannerData(wallerBanner));
                        LogUtil.info(TAG, " DiamondAccountFragment : WalletBannerViewModel url : "+wallerBanner.appPicUrl);
                    }
                    bannerCount = bannerDataList.size();
                    addBanner();
                }
            }
        });
        // Created with no items; the observer below fills it and sets it on the marquee only when
        // a non-empty list arrives.
        bonusNotifyAdapter = new BonusNotifyMarqueeAdapter(getContext(),null);
        walletBannerViewModel.getBonusList2().observe(this, new Observer<List<BonusUserBean>>() {
            @Override
            public void onChanged(List<BonusUserBean> bonusUserBeans) {
                if(null != bonusUserBeans && bonusUserBeans.size() > 0){
                    mLnMarquee.setVisibility(View.VISIBLE);
                    bonusNotifyAdapter.setItems(bonusUserBeans);
                    mMarqueeTextView.setAdapter(bonusNotifyAdapter);
                }else{
                    mMarqueeTextView.stopFlipping();
                    mLnMarquee.setVisibility(View.GONE);
                }
                // Checked after the branch above so that a carousel with several pages keeps the
                // marquee hidden even when bonus data is present.
                if(marqueeStopped){
                    mMarqueeTextView.stopFlipping();
                    mLnMarquee.setVisibility(View.GONE);
                }
            }
        });

        coinDealerWhiteListViewModel = ViewModelProviders.of(getActivity()).get(CoinDealerWhiteListViewModel.class);
        coinDealerWhiteListViewModel.blackListResult.observe(this, new Observer<BlackWhiteListRsp>() {
            @Override
            public void onChanged(BlackWhiteListRsp rsp) {
                // The entry is shown only when the map has key 10028 with bHasPermission true; a
                // null response, a null map or a missing key hides it.
                if (null != rsp
                    && null != rsp.mIsInList
                    && null != rsp.mIsInList.get(10028L)
                    && rsp.mIsInList.get(10028L).bHasPermission) {
                    mLnCoinDealer.setVisibility(View.VISIBLE);
                }else {
                    mLnCoinDealer.setVisibility(View.GONE);
                }
            }
        });

        couponViewModel = ViewModelProviders.of(getActivity()).get(CouponViewModel.class);
        couponViewModel.coupons.observe(this, new Observer<CouponListBean>() {
            @Override
            public void onChanged(CouponListBean data) {
                // Active coupons win first: state 1 if one expires within a day, else state 2.
                // Inactive-only coupons give state 0 even when diamondRechargeUrl is set, and with
                // no coupons at all, state 3 needs a non-empty diamondRechargeUrl. For example, 4
                // active coupons with none due within 24 hours give state 2, and "4" is shown.
                if (null != data && null != data.getActiveList() && data.getActiveList().size() > 0) {
                    couponCount = data.getActiveList().size();
                    if (hasCouponExpiringSoon(data.getActiveList())) {
                        couponState = 1;
                    } else {
                        couponState = 2;
                    }
                } else if (null != data && null != data.getInactiveList() && data.getInactiveList().size() > 0) {
                    couponCount = 0;
                    couponState = 0;
                } else {
                    couponCount = 0;
                    if (TextUtils.isEmpty(diamondRechargeUrl)) {
                        couponState = 0;
                    } else {
                        couponState = 3;
                    }
                }
                updateCouponUi();
            }
        });
        // Starts the first load; the observer above receives the result.
        couponViewModel.loadCoupons();
        mLnCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> param = new HashMap<>();
                // State 3 alone is not enough: an empty diamondRechargeUrl falls back to the
                // coupon page. The tracked "from" value follows whichever page opens.
                if (couponState != 3 || TextUtils.isEmpty(diamondRechargeUrl)) {
                    param.put("from", "mycoupon");
                    openCouponPage();
                } else {
                    param.put("from", "activity");
                    openCouponActivity();
                }

                DataTrackerManager.getInstance().track("usr/click/wallet/mycoupon",param);
            }
        });

        mSaleTips.setVisibility(View.VISIBLE);
        mSaleAgreementTips.setVisibility(View.VISIBLE);
        // Passes a 1000 ms debounce interval for the coin dealer entry.
        CommonExtensionsKt.setOnDebounceClickListener(mLnCoinDealer, 1000L, this::onCoinDealerClick);
    }

    /**
     * Builds the carousel on the first call and only refreshes its data on later calls. A detached
     * fragment, an invalid activity or a null context returns before any view work, since the
     * container is built from the context.
     */
    private void addBanner() {
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity()) || getContext() == null) {
            return;
        }
        if (null == bannerContainer) {
            bannerContainer = new WalletBannerContainer(getContext());
            bannerContainer.setOnBannerClickListener(new NormalBannerContainer.OnBannerViewClickListener() {
                @Override
                public void onBannerClick(int position, IBannerData data) {
                    Map<String, String> map = new HashMap<>();
                    map.put("from", "wallet");
                    // The click is tracked before the data check, so it is counted even when the
                    // banner has no usable target.
                    DataTrackerManager.getInstance().track("user/click/rechargelucky/walletentrance", map);
                    if (null == data
                        || !(data instanceof WalletBannerData)
                        || ((WalletBannerData) data).getBanner() == null) {
                        return;
                    }
                    WalletBannerData walletBannerData = (WalletBannerData) data;
                     WebBrowserActivity.start(getActivity(), walletBannerData.getBanner().directUrl, "");
                }
            });

            bannerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });

            // Height is fixed at 100 dp, converted to pixels for this device; the same params are
            // passed to addView.
            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 100.0F));
            bannerContainer.setLayoutParams(params1);
            bannerContainer.setIndicator(ContextCompat.getDrawable(getContext(), R.drawable.home_banner_indicator));
            bannerContainer.setIndicatorPosition(1);
            bannerContainer.setBannerData(bannerDataList, false);
            // If bannerLayout is null the container is still kept, so later updates take the
            // refresh branch without ever attaching it.
            if (null != bannerLayout) {
                LogUtil.info(TAG, "WalletBannerViewModel DiamondAccountFragment : addBanner visible size : "+ (null == bannerDataList ? "null" : bannerDataList.size()));
                bannerLayout.setVisibility(View.VISIBLE);
                bannerLayout.addView(bannerContainer, params1);
            }
        } else {
            LogUtil.info(TAG, "WalletBannerViewModel DiamondAccountFragment 2 : addBanner visible : "+ (bannerContainer.getVisibility() == View.VISIBLE)
                    +"     size : "+ (null == bannerDataList ? "null" : bannerDataList.size()));
            bannerContainer.setBannerData(bannerDataList, false);
        }
        if(null != bannerContainer){
            // Auto play only with more than one page; with a single banner, bannerCount is 1 and
            // the carousel stays still.
            bannerContainer.setAutoPlay(bannerCount> 1 ? true : false);
        }
        if(bannerCount > 1){
            //当有轮播图时候，滚动广告条暂停显示 并且与数据无关
            marqueeStopped = true;
            // The marquee is hidden here only if it is already visible; bonus data arriving later
            // is hidden by the bonus observer through marqueeStopped.
            if(null != mMarqueeTextView && mMarqueeTextView.getVisibility() == View.VISIBLE){
                mMarqueeTextView.stopFlipping();
                mLnMarquee.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adapts openCoinDealer to the Kotlin function type that the debounce listener takes.
     */
    private Unit onCoinDealerClick(View it) {
        openCoinDealer();
        return null;
    }

    /**
     * Returns true at the first coupon whose expiry is less than 86,400,000 ms (24 hours) from
     * now, and a time already past also matches; a null expiry is skipped. For example, an expiry
     * 2 hours ahead gives a difference of 7,200,000, so the result is true.
     */
    private boolean hasCouponExpiringSoon(List<CouponBean> coupons) {
        long now = System.currentTimeMillis();
        for (CouponBean coupon : coupons) {
            if (coupon.getExpiredTime() != null && coupon.getExpiredTime() - now < 86400000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * States 1 and 3 show a tip text (the expire or the event string), state 2 shows the count,
     * and 0 or any other value hides both.
     */
    private void updateCouponUi() {
        if (couponState == 1 || couponState == 3) {
            tvCouponCount.setVisibility(View.GONE);
            tvCouponTips.setVisibility(View.VISIBLE);
            tvCouponTips.setText(ResourceUtils.getString2(
                couponState == 1
                    ? com.dallevex.nimo.libpayment.R.string.topup_bonuscoupon_expire
                    : com.dallevex.nimo.libpayment.R.string.topup_bonuscoupon_event));
        } else if (couponState == 2) {
            tvCouponCount.setVisibility(View.VISIBLE);
            tvCouponTips.setVisibility(View.GONE);
            tvCouponCount.setText(String.valueOf(couponCount));
        } else {
            tvCouponCount.setVisibility(View.GONE);
            tvCouponTips.setVisibility(View.GONE);
        }
    }

    private void openCouponPage() {
        if (getActivity() != null) {
            // Theme 2 in night mode, 1 otherwise; request code 12001 ties this page's result to
            // onActivityResult.
            int statusTheme = NightShiftManager.getInstance().isNightMode() ? 2 : 1;
            // businessId here is the same "1002" that getPaymentSource returns.
            String url = AppConfig.couponUrl.get() + "?_theme=" + statusTheme + "&_lang=" + LanguageUtil.getCurrentLanguage()
                    + "&businessId=1002&channelId=" + PurchaseManager.getChannelId();
            CouponActivity.Companion.start(this, url, 12001);
        }
    }

    @Override
    public void setupChannelView() {
        DataTrackerManager.getInstance().track("useraccount_diamonddetail_click", null);
        ChargeAccountDetailsActivity.start(getActivity(), 0);
    }

    /**
     * The same source is passed to showPayConfirmDialog when the coupon page returns a package.
     */
    @Override
    public String getPaymentSource() {
        return "1002";
    }

    @Override
    protected int getChargeType() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.fragment_user_account_layout_diamond;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // onCouponsReceiveEvent is the subscriber method in this class that depends on this
        // opt-in.
        return true;
    }

    protected void openCoinDealer() {
        // Without user info nothing opens.
        if (UserMgr.getInstance().getUserInfo() != null) {
            String url = UrlUtil.appendAppParams(AppConfig.coinDealerUrl.get());
            CoinDealerActivity.Companion.start(getActivity(), url, "");
        }
    }

    @Override
    public void onPurchaseSuccess(PurchaseResult result) {
        super.onPurchaseSuccess(result);
        // Coupons are reloaded after both success and failure, so the coupon entry is refreshed
        // after every purchase attempt; the null check covers calls before initViews has created
        // the view model.
        if (couponViewModel != null) {
            couponViewModel.loadCoupons();
        }
    }

    @Override
    public void onPurchaseFailure(PurchaseResult error) {
        super.onPurchaseFailure(error);
        if (couponViewModel != null) {
            couponViewModel.loadCoupons();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.info(TAG, "onActivityResult :" + requestCode);
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 12001:
                // Only a successful result carrying a non-empty pkgInfo JSON string opens the pay
                // dialog; a parse failure is logged and otherwise ignored.
                if (resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("pkgInfo"))) {
                    try {
                        LogUtil.info(TAG, "has pkgInfo");
                        ChargePkgItemBean pkgItemBean = new Gson().fromJson(data.getStringExtra("pkgInfo"), ChargePkgItemBean.class);
                        showPayConfirmDialog(pkgItemBean, "1002", 2, orderType, anchorId);
                    } catch (Exception e) {
                        LogUtil.error(TAG, " pkgInfo error");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread; reloads both charge packages and coupons. The cast assumes
     * presenter is a UserAccountPresenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponsReceiveEvent(CouponReceiveEvent event) {
        if(null != presenter){
            ((UserAccountPresenter)presenter).loadChargePackages(PurchaseManager.getChannelId(), getPaymentSource());
        }
        if (couponViewModel != null) {
            couponViewModel.loadCoupons();
        }
    }

    @Override
    public void onPause() {
        // Auto play stops before super.onPause and restarts after super.onResume, so the carousel
        // does not scroll while the fragment is paused.
        if(null != bannerContainer){
            bannerContainer.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != bannerContainer){
            bannerContainer.startAutoPlay();
        }
    }

}
