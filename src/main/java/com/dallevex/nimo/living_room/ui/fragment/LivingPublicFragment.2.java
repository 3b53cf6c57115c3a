package com.dallevex.nimo.living_room.ui.fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import br.com.soltatia.keyboard.DisplayUtil;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShareTipsClickEvent;
import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.im.bean.ImUnreadNotification;
import com.dallevex.nimo.impl.notice.AbsNotice;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.ShowLoveViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.living_room.ui.widget.show.LivingRoomMoreButton;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeIncentiveViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.roombetservant.QueryRoomBetRsp;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    @BindView(1979908892)
    ImageView iv_yellow_cart;
    @BindView(1979909034)
    LinearLayout llAdContainer;
    @BindView(1979908221)
    LivingRoomMoreButton mMoreFunctionBtn;
    @BindView(1979909002)
    RelativeLayout mLivingPublicContainer;
    private RoomBean roomBean;
    private long roomId;
    private LivingTreasureBean treasureBean;
    private long lastRewardTime;
    private Disposable timerDisposable;
    private boolean isFirstLoad = false;
    private long lotteryId = -1L;

    private RewardReminderPop rewardReminderPop;
    private YellowCartViewModel yellowCartViewModel;
    private long liveId;
    private boolean isAdShowing = false;
    private long currentRank = -1L;

    private int pageIndex;
    private boolean isAdShown = false;
    private boolean isBannerShown = false;

    FrameLayout betBannerLayout;
    FrameLayout topBannerLayout;
    TextView countTextView;
    TextView bannerTitleText;
    private Disposable countdownDisposable;
    YellowCartLayout yellowCartLayout;

    private boolean isVisibleToUser2 = true;
    private View shareTipsView;
    private int bannerIndex = 0;
    private long countDownMillis = -1L;
    private long sessionId = 0L;
    private long currentAnchorId = 0L;
    private long anchorId = 0L;

    private RechargeIncentiveViewModel rechargeIncentiveViewModel;
    private boolean firstPayGuideShown;
    private boolean isDataLoaded2;
    private boolean isInBackground;

    private void refreshWhenVisible() {
        // The chat list is reset only in portrait.
        if (!isLandscape) {
            resetChatList();
        }

    }

    private void setTopBannerVisibility(boolean isVisible) {
        View view = topBannerLayout;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            refreshBannerLayout();
        }
    }

    private void setBottomBannerVisibility(boolean isVisible) {
        View view = betBannerLayout;
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            refreshBannerLayout();
        }
    }

    /**
     * Emits once per second and stops after `seconds` ticks. It has no initial emission, so the
     * banner text first changes after one second. A negative `seconds` makes take() throw
     * IllegalArgumentException.
     */
    private void startBetCountdown(long seconds) {
        countdownDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.c())
                .observeOn(AndroidSchedulers.mainThread())
                .take(seconds)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Tick n (0-based) leaves seconds-(n+1). For seconds=3 this gives 2, 1, 0.
                        // The final 0 is never shown, so the title keeps its last "1" value.
                        final long currentCount = Math.max(seconds - (aLong + 1L), 0L);
                        if (currentCount > 0L) {
                            TextView view = bannerTitleText;
                            if (view != null) {
                                view.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.event_gameroom_bet_countdown)
                                        + TimeUtils.formatHoursMinutesSeconds(currentCount));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void addGiftBannerFragment() {
        String tag = GiftPublicBannerFragment.TAG;
        // Skipped when a banner fragment with this tag already exists, so it is not added twice.
        if (findFragment(tag) == null) {
            showFragment(1979908525, GiftPublicBannerFragment.newInstance(1, false), tag);
        }

    }

    private void onGiftCategoryChanged(GiftCategory category) {
        if (category != null) {
            showNewGiftTips();
        }
    }

    private void showOperationActivity(int pageId) {
        if (!CommonViewUtil.isValidActivity(getActivity())) {
            return;
        }

        // The tag lookup prevents a second operation fragment from being added. Nothing is added
        // when the activity is not valid.
        if (getActivity().getSupportFragmentManager().findFragmentByTag(LivingOperationActivityFragment.class.getSimpleName()) == null) {
            Fragment fragment = new LivingOperationActivityFragment();
            Bundle args = new Bundle();
            args.putInt("id", pageId);
            fragment.setArguments(args);
            // Added with no container id. commitAllowingStateLoss avoids the exception a plain
            // commit throws after the state is saved.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .add(fragment, LivingOperationActivityFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    private void showRewardReminderPop(long countdown) {
        // The reminder is shown only in portrait, only for bannerIndex 0, and only while this
        // fragment is attached.
        if (isAdded() && !isLandscape && bannerIndex == 0) {
            BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                // Floating layout 0 is cast to TreasureChestLayout. The reminder anchors to its
                // root and appears only while that root is visible.
                TreasureChestLayout layout = (TreasureChestLayout) ((LivingShowFloatViewFragment) fragment)
                        .getFloatingLayoutManager().getLayout(0);
                if (layout.getRoot() != null && layout.getRoot().getVisibility() == View.VISIBLE) {
                    RewardReminderPop pop = rewardReminderPop;
                    // An already showing pop is reused and only its reward and countdown are
                    // refreshed. Otherwise a new pop replaces the old reference.
                    if (pop == null || !pop.isShowing()) {
                        rewardReminderPop = new RewardReminderPop(getContext());
                        rewardReminderPop.setupStyle(false, false);
                        rewardReminderPop.getActionView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                bundle.putString("from", "follow_anchor");
                                bundle.putInt("templateType", 1);
                                // Request code 4002 identifies this login flow when the result
                                // returns to the fragment.
                                LoginUtil.startLoginForResult(LivingPublicFragment.this, 4002, bundle);
                                LivingPublicFragment.getRewardReminderPop(LivingPublicFragment.this).dismiss();
                            }
                        });
                    }
                    LivingTreasureBean bean = treasureBean;
                    if (bean != null) {
                        // Only the first box task entry supplies the reward shown. A null or empty
                        // list leaves the pop's reward untouched.
                        ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = bean.getBoxTaskUserInfoList();
                        if (boxTaskUserInfoList != null && boxTaskUserInfoList.size() > 0) {
                            BoxTaskUserInfo info = boxTaskUserInfoList.get(0);
                            if (info != null) {
                                rewardReminderPop.setReward(info.iItemType, info.iItemCount);
                            }
                        }
                    }
                    rewardReminderPop.setCountdown(countdown);
                    // The page-show event is tracked only when the pop actually opens. It stays
                    // closed while the pop is already showing, while the daily reward dialog is
                    // up, or in landscape.
                    if (!rewardReminderPop.isShowing() && !DailyRewardViewModel.isRewardDialogShowing()
                            && !CommonViewUtil.isScreenLandscape(getActivity())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("udbid", "" + LivingRoomManager.getInstance().getUdbId());
                        map.put("status", "vertical");
                        DataTrackerManager.getInstance().onEvent("sys/pageshow/boxguide", map);
                        int[] location = new int[2];
                        layout.getRoot().getLocationOnScreen(location);
                        // In RTL the pop sits 40dp right and 45dp above the chest root. In LTR it
                        // sits 190dp left and 48dp above it.
                        if (CommonUtil.isLayoutRTL()) {
                            rewardReminderPop.showAsDropDown(layout.getRoot(), DensityUtil.dip2px(getContext(), 40.0F),
                                    -DensityUtil.dip2px(getContext(), 45.0F));
                        } else {
                            rewardReminderPop.showAsDropDown(layout.getRoot(), -DensityUtil.dip2px(getContext(), 190.0F),
                                    -DensityUtil.dip2px(getContext(), 48.0F));
                        }
                    }
                }
            }
        }
    }

    private void onActivityPositionUpdate(ActivityPosition position) {
        if (isAdded() && position != null) {
            mMoreFunctionBtn.setActivityPosition(position);
        }
    }

    private void showYellowCartIcon() {
        iv_yellow_cart.setVisibility(View.VISIBLE);
        iv_yellow_cart.setOnClickListener(new View.OnClickListener() {
            private void refreshGoodsReminder() {
                LivingPublicFragment fragment = LivingPublicFragment.this;
                LivingPublicFragment.updateYellowCartGoods(fragment,
                        (List) fragment.yellowCartViewModel.getShelfGoodsList().getValue());
            }

            @Override
            public void onClick(View view) {
                LivingPublicFragment.onYellowCartClicked(LivingPublicFragment.this);
                if (!yellowCartViewModel.hasShownReminder()) {
                    // re-check the goods list after one hour
                    postOnUiThreadDelayed(() -> refreshGoodsReminder(), 3600000L);
                }
                String url = UrlUtil.getFullUrl(Constant.YELLOW_CART_GOODS_LIST);
                LivingWebViewDialogManager.getInstance()
                        .showFullScreenWebView(getActivity().getSupportFragmentManager(), url,
                        "yellow_cart_full_screen_web_view_fragment", true);
            }
        });
        initYellowCartData();
        // Posted so the icon has been laid out before its width and screen position are read.
        postOnUiThread(this::updateYellowCartPosition);
    }

    /**
     * A null state counts as "not showing". The gift panel is reopened only if this handler hid
     * it, as tracked by isGiftPanelHidden.
     */
    private static void onShowLoveStateChanged(ShowLoveViewModel model, Boolean show) {
        if (show != null && show) {
            model.setGiftPanelHidden(true);
            NiMoMessageBus.getInstance().getObservable("messagebus_hide_gift_panel", Boolean.class).setValue(Boolean.TRUE);
        } else if (model.isGiftPanelHidden()) {
            model.setGiftPanelHidden(false);
            NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(0);
        }
    }

    private void startCountdownTimer(long seconds) {
        // Any running timer is disposed first, so two timers never write to countTextView at the
        // same time.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // The first tick is immediate and take(seconds + 1) yields indexes 0..seconds. For
        // seconds=3 the text shows 3, 2, 1, 0 over three seconds.
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(seconds + 1L)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        // 计算剩余时间。
                        return seconds - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is stored at subscribe time, so a later call can cancel
                        // this timer before it completes.
                        LivingPublicFragment.setTimerDisposable(LivingPublicFragment.this, d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        setCountdownText(aLong);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        if (LivingPublicFragment.getTimerDisposable(LivingPublicFragment.this) != null
                                && !LivingPublicFragment.getTimerDisposable(LivingPublicFragment.this).isDisposed()) {
                            LivingPublicFragment.getTimerDisposable(LivingPublicFragment.this).dispose();
                        }
                    }
                });
    }

    private void trackSessionEvent(String eventId) {
        // uid carries currentAnchorId, uid1 carries anchorId and uid2 carries the logged-in user
        // id.
        HashMap<String, String> map = new HashMap<>();
        map.put("session", String.valueOf(sessionId));
        map.put("uid", String.valueOf(currentAnchorId));
        map.put("uid1", String.valueOf(anchorId));
        map.put("uid2", String.valueOf(UserMgr.getInstance().getUserId()));
        DataTrackerManager.getInstance().onEvent(eventId, map);
    }

    private static void postEventCenter() {
        EventBusManager.post(new EventCenter<>(5001, Integer.valueOf(0)));
    }

    private void resetMoreButton() {
        mMoreFunctionBtn.reset();
    }

    private void setYellowCartArrowPos(int pos) {
        YellowCartLayout layout = yellowCartLayout;
        if (layout != null) {
            layout.setArrowPos(pos);
        }
    }

    private void setCountdownText(long seconds) {
        countTextView.setText(TimeUtils.formatHoursMinutesSeconds(seconds));
    }

    private void onOpenBroadcastGuide(View view) {
        PageFly.startPage(getContext(), "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        HashMap<String, String> traceMap = new HashMap<>();
        traceMap.put("udbid", "" + LivingRoomManager.getInstance().getUdbId());
        traceMap.put("category_id", "" + LivingRoomManager.getInstance().getCategoryId());
        DataTrackerManager.getInstance().onEvent("click/open_live_broadcast_guide", traceMap);
    }

    /**
     * Only RelativeLayout params are changed. For any other parent, or without a context, this
     * does nothing.
     */
    private void setViewTopMargin(View view, int topMarginDp) {
        if (view != null && getContext() != null && view.getLayoutParams() != null
                && view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = DisplayUtil.b(getContext(), topMarginDp);
            // Setting the params again requests a layout. Mutating topMargin alone would not
            // reposition the view.
            view.setLayoutParams(layoutParams);
        }
    }

    private void onShareTipsClick(View view) {
        shareTipsView.setVisibility(View.GONE);
        EventBusManager.post(new LivingShareTipsClickEvent(isLandscape));
    }

    private void onDismissShareTips(View view) {
        shareTipsView.setVisibility(View.GONE);
    }

    private void onHideBottomBanner(View view) {
        setBottomBannerVisibility(false);
    }

    private void onCloseRechargeTips(View view) {
        RechargeIncentiveViewModel model = rechargeIncentiveViewModel;
        if (model != null) {
            // The closed state is recorded on the view model before hiding. The close event is
            // tracked even when the view model is null.
            model.getRechargeTipsState().setClosed(true);
        }
        DataTrackerManager.getInstance().onEvent("liveroom/bottom/tips/close", null);
        hideRechargeTips();
    }

    private void onOpenMoreGift(View view) {
        openMoreFunctionPanel();
    }

    private void onNotice(AbsNotice notice) {
        // Notices that arrive while the fragment is detached are dropped.
        if (isAdded()) {
            sendNotice(notice);
        }
    }

    private void onUnreadMessage(ImUnreadNotification notification) {
        // The more-button animation plays only when there are unread messages. A null notification
        // is ignored.
        if (notification != null && notification.hasUnread()) {
            mMoreFunctionBtn.showMoreNewFunctionAnimation(null,
                    com.dallevex.nimo.libpayment.R.drawable.ic_show_room_more_message_big, true, 1);
        }
    }

    private void onBetRedirect(QueryRoomBetRsp queryRoomBetRsp, View view) {
        LivingWebViewDialogManager.getInstance().showTransparentWebView(getCompatFragmentManager(),
                queryRoomBetRsp.redirectUrl, "QueryRoomBetRsp", true);
    }

    private void trackRewardReminder() {
        // Counts as open only while the pop is showing. With no treasure bean the box count is 0.
        final boolean isOpen = rewardReminderPop != null && rewardReminderPop.isShowing();
        final int boxCount = treasureBean != null ? treasureBean.chestCount : 0;
        LivingRoomDataTracker.trackChestBox(isOpen, boxCount, "vertical");
    }

    private void adjustBannerTopMargin() {
        FrameLayout topLayout = topBannerLayout;
        boolean bannerVisible;
        // The bet banner is checked only when the top banner is missing or hidden. Either one
        // being visible is enough.
        if (topLayout == null || !ViewUtilExtensionKt.isVisible(topLayout)) {
            FrameLayout betLayout = betBannerLayout;
            bannerVisible = betLayout != null && ViewUtilExtensionKt.isVisible(betLayout);
        } else {
            bannerVisible = true;
        }
        LogUtil.log("LivingPublicFragment", "adjustBannerTopMargin:" + bannerVisible);
        if (bannerVisible) {
            LivingShowFloatViewFragment fragment = (LivingShowFloatViewFragment) findFragment("LivingShowFloatViewFragment");
            if (fragment != null) {
                // With a banner shown, the float view is hidden only when betting and the ad icon
                // both compete for too little height.
                fragment.setFloatViewVisible(!isSpaceInsufficient());
            }
            // The ad container drops to 61dp below the top to clear the banner, compared with 10dp
            // when no banner is shown.
            setViewTopMargin(llAdContainer, 61);
        } else {
            LivingShowFloatViewFragment fragment = (LivingShowFloatViewFragment) findFragment("LivingShowFloatViewFragment");
            if (fragment != null) {
                fragment.setFloatViewVisible(true);
            }
            setViewTopMargin(llAdContainer, 10);
        }
    }

    private void updateYellowCartPosition() {
        if (iv_yellow_cart.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            iv_yellow_cart.getLocationOnScreen(location);
            // The arrow points at the icon's horizontal center on screen. An icon at x=900 with
            // width 60 gives 930.
            yellowCartViewModel.getArrowPosition().setValue(location[0] + iv_yellow_cart.getWidth() / 2);
            refreshYellowCartGoods((List) yellowCartViewModel.getShelfGoodsList().getValue());
        }
    }

    // true when betting and the ad icon are both shown and the container is too short for them
    private boolean isSpaceInsufficient() {
        Context context = getContext();
        // Without a context, for example after detaching, space is treated as sufficient.
        if (context == null) {
            return false;
        }
        boolean showBetting = isBettingViewShowing();
        boolean showAdIcon = findFragment("LivingFloatAdFragment") != null;
        // 100dp is reserved from the container height and at least 390dp must remain. So only a
        // container under 490dp counts as too short.
        int containerHeight = mLivingPublicContainer.getHeight() - DisplayUtil.b(context, 100);
        int minAllowHeight = DisplayUtil.b(context, 390);
        boolean canNotShowInScreen = containerHeight < minAllowHeight;
        LogUtil.logFormat("LivingPublicFragment",
                "showBetting=%s, showAdIcon=%s, canNotShowInScreen=%s containerHeight=%s minAllowHeight=%s,",
                showBetting, showAdIcon, canNotShowInScreen, containerHeight, minAllowHeight);
        // All three conditions must hold. A short screen with only betting or only the ad icon
        // still returns false.
        return showBetting && showAdIcon && canNotShowInScreen;
    }

    private void loadRoomData() {
        observeViewModels();
        addFloatViewFragment();
        // The loaded flag is reset to FALSE and the lottery query runs only while isDataLoaded2 is
        // false. View models and the float view are set up on every call.
        if (!isDataLoaded2) {
            LivingRoomManager.getInstance().getLoadedProperty().setPropertiesValue(Boolean.FALSE);
            ((LivingPublicPresenterImpl) presenter).queryMultiNodeLottery(liveId);
        }
    }

    private boolean isBettingViewShowing() {
        BaseFragment fragment = findFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            return ((LivingShowFloatViewFragment) fragment).isBettingShowing();
        }
        // Without the float view fragment, betting counts as not showing.
        return false;
    }
}
