package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.NewUserTaskHelper;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.web.manager.WebPreLoadManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdFunction;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.homepage.widget.newuser.NewUserTaskView;
import com.dallevex.nimo.impl.adapter.LivingRoomChatAdapter;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.FollowPushNotice;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingPublicPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.DailyRewardFragmentDialog;
import com.dallevex.nimo.living_room.ui.widget.enterRoom.EnterRoomEffectView;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.usertask.NewUserSignTaskViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.NormalMultiRoomView;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;
import huya.com.network.websocket.WebSocketFactory;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingPublicFragment extends LivingRoomBaseFragment<ILivingPublicFragmentView, LivingPublicPresenterImpl>
        implements ILivingPublicFragmentView, View.OnClickListener, WebSocketFactory.WebSocketConnectErrorListener {

    View activityErrorView;
    private LivingRoomChatAdapter adapter;

    private LinearLayoutManager layoutManager;
    private YellowCartViewModel yellowCartViewModel;
    private long roomId;

    private Disposable timerDisposable;
    private Runnable pendingTipsTask;
    private Runnable delayedTask;
    private boolean isAnimating;

    private Runnable goodsRefreshRunnable;
    private RoomBean roomBean;
    private LivingTreasureBean treasureBean;


    private FansViewModel fansViewModel;

    private boolean firstPayGuideShown;

    private Disposable countdownDisposable;

    private boolean isAdShown = false;

    private int currentPage = 1;

    private boolean isBannerShown = false;

    private int pageIndex;
    /**
     * Starts true, before any visibility change is recorded.
     */
    private boolean isVisibleToUser2 = true;

    private IHyAdCallBack adCallBack;


    private NewUserSignTaskViewModel newUserSignTaskViewModel;

    private NewUserTaskHelper.INewUserTask newUserTask = null;

    /**
     * -1 until a value is assigned.
     */
    private long countDownMillis = -1L;

    FrameLayout collapsibleContainer;

    FrameLayout adBannerLayout;

    FrameLayout betBannerLayout;

    @BindView(1979908342)
    EnterRoomEffectView mEnterRoomEffectView;


    @BindView(1979909136)
    ViewStub view_stub_lottie_gift;

    @BindView(1979908892)
    ImageView iv_yellow_cart;

    @BindView(1979908450)
    FrameLayout flt_living_web;

    @BindView(1979909176)
    NewUserTaskView newUserTaskView;

    @BindView(1979908768)
    View mGiftIcon;

    @BindView(1979909000)
    FrameLayout mLivingPublic;

    NiMoAnimationView animationView2;

    @BindView(1979909276)
    ImageView red_point;


    /**
     * The static helpers in this class forward to the fragment's private fields and methods.
     */
    static void setTreasureBean(LivingPublicFragment fragment, LivingTreasureBean bean) {
        fragment.treasureBean = bean;
    }

    private void bindAdView(Ad ad, View view) {
        // Exposure and the show report are sent only when both the ad and its view are present.
        if (ad != null && view != null) {
            String adToken = ad.id;
            SplashAdHelper.getInstance().exposureAd2(ad.sdkConf, view);
            AdHyReport.INSTANCE.reportShow(adToken, "gamebanner", "0", "huya", String.valueOf(LivingRoomManager.getInstance().getRoomId()), String.valueOf(LivingRoomManager.getInstance().getAnchorId()), null);
        }
    }


    public static LivingPublicFragment newInstance(boolean fromDpLink) {
        LivingPublicFragment fragment = new LivingPublicFragment();
        Bundle bundle = new Bundle();
        // Read back from the arguments under the key "fromDpLink".
        bundle.putBoolean("fromDpLink", fromDpLink);
        fragment.setArguments(bundle);
        return fragment;
    }


    private void showDailyReward() {
        postTask(new Runnable() {
            @Override
            public void run() {
                // The room bean and the daily-reward flag are checked when the task runs, not when
                // it is posted.
                if (LivingPublicFragment.getRoomBean(LivingPublicFragment.this) != null && LivingRoomManager.getInstance().isShowDailyReward()) {
                    DailyRewardFragmentDialog.newInstance(
                            LivingPublicFragment.getRoomBean(LivingPublicFragment.this).getId(),
                            LivingPublicFragment.getRoomBean(LivingPublicFragment.this).anchorId,
                            false,
                            1
                    ).show(getCompatFragmentManager(),
                            DailyRewardFragmentDialog.TAG);
                    // The flag is cleared after showing so the dialog appears once until the flag
                    // is set again.
                    LivingRoomManager.getInstance().setShowDailyReward(false);
                }
            }
        });
    }

    private void postAdRefresh() {
        // Skips the post when neither banner layout exists.
        if (adBannerLayout == null && betBannerLayout == null) {
            return;
        }
        postTask(this::adjustBannerTopMargin);
    }

    private void onActivityError() {
        if (activityErrorView != null) {
            LogUtil.error("LivingPublicFragment", "dealWithMultiRoomList setActivityError");
            activityErrorView.setVisibility(View.GONE);
            // The multi-room page is loaded first, and the stored web config is then applied on
            // top. A web config with switchOn replaces the multi-room page and clears
            // isBannerShown.
            loadMultiRoomList();
            if (fansViewModel != null && fansViewModel.livingWebConfigData != null && fansViewModel.livingWebConfigData.getValue() != null) {
                handleLivingWebRsp((LivingWebRsp) fansViewModel.livingWebConfigData.getValue());
            }
            // The pending multi-room timeout is cancelled only when the error view exists. The
            // timer below is disposed in either case.
            removeTask(multiRoomRunnable);
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }


    /**
     * 更新新人签到任务委托条目状态
     */
    private void registerNewUserTask() {
        updateNewUserTaskVisibility();
        // The task page URL is preloaded only when the entry view exists and the test is enabled.
        if (newUserTaskView != null && ABTestManager.getInstance().isNewUserTaskEnabled()) {
            WebPreLoadManager.INSTANCE.enqueueUrl((String) AppConfig.newTaskUrl.get());
        }
        newUserTask = new NewUserTaskHelper.INewUserTask() {
            @Override
            public void onTaskChanged(int state, String title) {
                if (newUserTaskView != null) {
                    newUserTaskView.updateEntrance(title, state, 0x00000004);
                }
            }
        };
        // Registered under this class name as its key.
        NewUserTaskHelper.INSTANCE.addListener("LivingPublicFragment", newUserTask);
    }

    static boolean checkShowCondition(LivingPublicFragment fragment) {
        return fragment.checkShowCondition();
    }


    /**
     * 是否显示通知提醒
     */
    private boolean shouldShowNotificationTips() {
        if (!CommonViewUtil.isActivityAlive(getActivity())) {
            return false;
        }

        if (!(Boolean) LivingRoomManager.getInstance().getNoticeTipsSwitch().getPropertiesValue()) {
            return false;
        }
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            return false;
        }
        // 5天
        final long s = 1000L * 60 * 60 * 24 * 5;

        long lastShowTime = SharedPreferenceManager.getLong("living_preference", "notice_permission_chat_tips_time", 0L);
        // With no stored time the default 0 makes the interval huge, so the tips may show the
        // first time.
        return System.currentTimeMillis() - lastShowTime >= s;
    }

    private void postNotificationEvent(String s) {
        // Posts only while the activity is not finishing.
        if (!CommonViewUtil.isActivityFinished(getActivity())) {
            EventBusManager.post(new EventCenter<>(59, s));
        }
    }

    static void updateEnterRoomEffectMargin(LivingPublicFragment fragment, boolean showNotification) {
        fragment.updateEnterRoomEffectMargin(showNotification);
    }

    private void updateEnterRoomEffectMargin(boolean showNotification) {
        if (mEnterRoomEffectView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEnterRoomEffectView.getLayoutParams();
            if (layoutParams != null) {
                // 50 dp when the notification bar is shown, 20 dp otherwise.
                int top = DensityUtil.dip2px(getContext(), (showNotification ? 50 : 20));  // DpToPx
                layoutParams.setMargins(0, top, 0, 0);
            }
        }
    }

    private void showNewGiftTips() {
        long previousTime = SharedPreferenceManager.getLong("living_preference", "new_gift_tips_time", 0L);
        // The tip shows at most once per 86,400,000 ms (24 hours).
        if (System.currentTimeMillis() - previousTime < 1000L * 60 * 60 * 24) {
            return;
        }

        GiftItem giftItem = NewGiftIconHelper.getInstance().getNewGift();
        if (giftItem != null && giftItem.tGiftResource != null) {
            View parent = LayoutInflater.from(getActivity()).inflate(2131493343, null, false);
            ImageView iv_icon = parent.findViewById(huya.com.network.R.id.iv_icon);
            ImageLoadManager.getInstance().with(getContext()).url(giftItem.tGiftResource.sIcon).into(iv_icon);

            // The tooltip closes itself after 5,000 ms or when tapped.
            final ViewTooltip viewTooltip = ViewTooltip.on(mGiftIcon)
                    .autoHide(true, 5 * 1000)
                    .clickToHide(true)
                    .padding(0, 0, 0, 0)
                    .position(ViewTooltip.Position.TOP)
                    .color(ResourceUtils.getColor(huya.com.libcommon.R.color.white))
                    .textColor(-1)
                    .corner(DensityUtil.dip2px(getActivity(), 12))
                    .customView(parent)
                    .withShadow(true);
            viewTooltip.show();
            NewGiftIconHelper.getInstance().setNewGift(giftItem);


            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pending new gift is cleared before the dialog opens so the tip is not
                    // offered again for it.
                    NewGiftIconHelper.getInstance().setNewGift(null);
                    NiMoMessageBus.getInstance().getChannel("open_gift_dialog").setValue(giftItem.iGiftId);
                    viewTooltip.close();
                }
            });
            // The timestamp is written only when a tooltip was actually shown, so having no new
            // gift does not use up the day's slot.
            SharedPreferenceManager.putLong("living_preference", "new_gift_tips_time", System.currentTimeMillis());
        }
    }

    /**
     * Returns countDownMillis, which is -1 until it is assigned.
     */
    static long getPendingRoomId(LivingPublicFragment fragment) {
        return fragment.countDownMillis;
    }

    static void setTimerDisposable(LivingPublicFragment fragment, Disposable value) {
        fragment.timerDisposable = value;
    }

    static void edgeRecommend(LivingPublicFragment fragment, final int times) {
        fragment.edgeRecommend(times);
    }

    static void loadMultiRoomWeb(LivingPublicFragment fragment) {
        fragment.loadMultiRoomList();
    }

    static void dispatchYellowCartState(LivingPublicFragment fragment, List list) {
        fragment.dispatchYellowCartState(list);
    }

    static void showGameBannerAd(LivingPublicFragment fragment, int i, Ad ad) {
        fragment.showGameBannerAd(i, ad);
    }

    static void handleLivingWebRsp(LivingPublicFragment fragment, LivingWebRsp rsp) {
        fragment.handleLivingWebRsp(rsp);
    }

    static void runPendingAction(LivingPublicFragment fragment) {
        fragment.runPendingAction();
    }

    static int getPageIndex(LivingPublicFragment fragment) {
        return fragment.pageIndex;
    }

    static void onContainerCollapsed(LivingPublicFragment fragment) {
        fragment.onContainerCollapsed();
    }

    static int getCurrentPage(LivingPublicFragment fragment) {
        return fragment.currentPage;
    }

    static void hideYellowCart(LivingPublicFragment fragment) {
        fragment.hideYellowCart();
    }

    static boolean isVisibleToUser2(LivingPublicFragment fragment) {
        return fragment.isVisibleToUser2;
    }

    static void hideBottomPanel(LivingPublicFragment fragment) {
        fragment.hideBottomPanel();
    }

    static boolean isFirstPayGuideShown(LivingPublicFragment fragment) {
        return fragment.firstPayGuideShown;
    }

    static void applyRoomBean(LivingPublicFragment fragment, RoomBean bean) {
        fragment.applyRoomBean(bean);
    }

    private void showGameBannerAd(int i, Ad ad) {
        adCallBack = AdFunction.INSTANCE.createAdCallBack("game banner", ad, "gamebanner", getContext(),
                String.valueOf(LivingRoomManager.getInstance().getRoomId()),
                String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        SplashAdHelper.getInstance().loadAd(ad.sdkConf, adBannerLayout, null, null, adCallBack);
    }

    private void clearChatMessages() {
        adapter.clearMessages();
        // The scroll-to-bottom control is hidden once the list is emptied.
        setScrollBottomVisible(false);
    }

    private void handleLivingWebRsp(LivingWebRsp webConfig) {
        if (webConfig.data != null && webConfig.data.switchOn) {
            String webUrl = UrlUtil.formatUrl(webConfig.data.url);
            // isAdShown and isBannerShown are set opposite whenever a page is shown, and both
            // false when it is hidden.
            isAdShown = true;
            isBannerShown = false;
            showLivingWebFragment(webUrl);
            HashMap<String, String> map = new HashMap<>();
            map.put("status", "Vertical");
            map.put("streamer", roomId + "");
            DataTrackerManager.getInstance().track("sys/pageshow/match_info_entrance/room", map);
            if (webConfig.data.scheduleSwitchOn) {
                String scheduleJumpUrl = UrlUtil.formatUrl(webConfig.data.scheduleJumpUrl);
                NiMoMessageBus.getInstance().getTypedChannel("messagebus_living_anchor_tab_web_switch", String.class).post(scheduleJumpUrl);
            } else {
                // An empty URL is posted rather than nothing, so subscribers get an update whether
                // the schedule is on or off.
                NiMoMessageBus.getInstance().getTypedChannel("messagebus_living_anchor_tab_web_switch", String.class).post("");
            }
        } else {
            // A web config that is off must not remove a multi-room page that loadMultiRoomList
            // put up. Only when no banner is showing is the web area hidden.
            if (!isBannerShown) {
                hideLivingWebFragment();
            }
        }
    }

    private void loadMultiRoomList() {
        RoomBean bean = roomBean;
        if (bean != null) {
            ArrayList<NormalMultiRoomView> normalMultiRoomList = bean.normalMultiRoomList;
            if (normalMultiRoomList != null && normalMultiRoomList.size() > 0) {
                isBannerShown = true;
                isAdShown = false;
                String template = Constant.MULTI_LIVE_ROOM;
                boolean isNightMode = NightShiftManager.getInstance().isNightMode();
                String language = LanguageUtil.getAppLanguage();
                String theme = isNightMode ? "2" : "1";
                // Fills the [lang], [theme] and [roomId] placeholders of the template. Theme is
                // "2" in night mode and "1" otherwise.
                String url = template.replace("[lang]", language).replace("[theme]", theme).replace("[roomId]", "" + roomId);
                LogUtil.error("LivingPublicFragment", "URL: " + url);
                showLivingWebFragment(url);
                return;
            }
        }
        // Also reached when roomBean is null or its multi-room list is null or empty.
        hideLivingWebFragment();
    }

    private void resumePendingTasks() {
        //检查是否使用了推送权限
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            onNotificationEnabled();
            if (pendingTipsTask != null) {
                removeTask(pendingTipsTask);
            }
            if (delayedTask != null || goodsRefreshRunnable != null) {
                if (delayedTask != null) {
                    removeTask(delayedTask);
                }

                if (goodsRefreshRunnable != null) {
                    removeTask(goodsRefreshRunnable);
                    // Special notices are removed only for rows currently on screen, as reported
                    // by the layout manager.
                    notifyVisibleChatItems();
                }
            }
        }
    }

    private void notifyVisibleChatItems() {
        if (adapter != null && layoutManager != null) {
            // Both positions come from the layout manager and span the visible rows.
            adapter.removeSpecialNotice(
                    layoutManager.findFirstVisibleItemPosition(),
                    layoutManager.findLastVisibleItemPosition()
            );
        }
    }

    private void dispatchYellowCartState(List<?> cartList) {
        boolean isForceRefresh = yellowCartViewModel.isForceRefresh();
        boolean isWhiteList = yellowCartViewModel.isWhiteList();
        // && binds tighter than ||, so this is two cases. A whitelisted cart refreshes unless
        // force refresh is set. Any other cart refreshes only if more than 3,600,000 ms (one hour)
        // have passed since it was last closed.
        boolean shouldRefresh = isWhiteList && !isForceRefresh ||
                !isWhiteList && System.currentTimeMillis() - YellowCartViewModel.Companion.getLastCloseTime() > 3600000L;
        // A null or empty cart list always hides the cart, whatever shouldRefresh says.
        if (cartList != null && !cartList.isEmpty() && shouldRefresh) {
            initYellowCart();
        } else {
            hideYellowCart();
        }
    }

    private void refreshFansData() {
        fansViewModel.loadLivingWebConfig(roomId);
    }

    private void updateTopMargin(int i) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLivingPublic.getLayoutParams();
        int topMargin = Float.valueOf(ResourceUtils.getDimension(CommonApplication.getContext(), huya.com.libcommon.R.dimen.dp80)).intValue();
        // 2 gives dp18, -1 gives no margin, and any other value gives dp80.
        if (i == 2) {
            topMargin = Float.valueOf(ResourceUtils.getDimension(CommonApplication.getContext(), huya.com.libcommon.R.dimen.dp18)).intValue();
        } else if (i == -1) {
            topMargin = 0;
        }
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        mLivingPublic.setLayoutParams(params);
    }

    private void hideLivingWebFragment() {
        // Hiding resets both flags and the top margin before removing the web fragment.
        isAdShown = false;
        isBannerShown = false;
        updateTopMargin(-1);
        removeFragmentAsync("LivingWebFragment");
        flt_living_web.setVisibility(View.GONE);
    }


    private void postFollowPush() {
        // An empty avatar URL is used when no room bean is set.
        String url = roomBean != null ? roomBean.anchorAvatarUrl : "";
        onNotice(new LivingRoomMessageEvent<>(58, new FollowPushNotice(url)));
    }

    // Shrinks the container's width to zero, then restores it once the animation ends
    private void animateCollapse() {
        ViewGroup.LayoutParams params = collapsibleContainer.getLayoutParams();
        // The width is captured before the animation starts because params.width is overwritten on
        // every frame and could not be used to restore it.
        int width = collapsibleContainer.getMeasuredWidth();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(300L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                params.width = (int) (width * fraction);
                collapsibleContainer.setLayoutParams(params);
                // Once 250 ms of the 300 ms animation have passed, onCollapseProgress runs on
                // every remaining frame, not just once, so it must tolerate repeated calls.
                if (animation.getCurrentPlayTime() >= 250L) {
                    LivingPublicFragment.onCollapseProgress(LivingPublicFragment.this);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LivingPublicFragment.onContainerCollapsed(LivingPublicFragment.this);
                // The collapse handler runs first, while the width is still near zero; the
                // captured measured width is then put back so the container is full size for its
                // next showing.
                params.width = width;
                collapsibleContainer.setLayoutParams(params);
            }
        });
        animator.start();
    }

    private void updateNewUserTaskVisibility() {
        if (newUserTaskView != null) {
            if (ABTestManager.getInstance().isNewUserTaskEnabled()) {
                // The new-user task entry and the yellow cart never show together. The entry is
                // visible only while the cart is not.
                if (iv_yellow_cart.getVisibility() != View.VISIBLE) {
                    newUserTaskView.setVisibility(View.VISIBLE);
                } else {
                    newUserTaskView.setVisibility(View.GONE);
                }
            } else {
                newUserTaskView.setVisibility(View.GONE);
            }
        }
    }

    private void showLottieGift(boolean isgone) {
        if (view_stub_lottie_gift != null) {
            // A ViewStub can be inflated only once, so the stub is nulled afterwards and later
            // calls reuse animationView2.
            animationView2 = (NiMoAnimationView) view_stub_lottie_gift.inflate();
            view_stub_lottie_gift = null;
        }
        animationView2.setVisibility(View.VISIBLE);
        // Listeners are cleared first so repeated calls do not stack onAnimationEnd handlers on
        // the same view.
        animationView2.removeAllAnimatorListeners();
        animationView2.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                mGiftIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mGiftIcon.setVisibility(View.VISIBLE);
                animationView2.setVisibility(View.GONE);
                // With isgone set, the red point is shown and the flag is saved to preferences, so
                // it survives past this animation.
                if (isgone) {
                    red_point.setVisibility(View.VISIBLE);
                    SharedPreferenceManager.putBoolean("living_preference",
                            "transdown_gift_red_point", true);
                }
            }
        });
        // A count of 0 plays the animation once.
        animationView2.setRepeatCount(0);
        animationView2.playAnimation();
    }


    private void scheduleWebTimeout() {
        // The multi-room runnable runs after 300,000 ms (5 minutes) unless it is removed first.
        postDelayedTask(multiRoomRunnable, 300000L);
    }

    private boolean tryOpenRecommendRoom(LiveRoomView liveRoomview) {
        // A recommended room opens only while isAnimating is set, a previous room id above 0
        // exists, and the recommend type is "3".
        if (!isAnimating) return false;
        if (LivingRoomManager.getInstance().getPreviousRoomId() <= 0L
                || !"3".equals(ABTestManager.getInstance().getRecommendRoomType())) {
            return false;
        }
        RoomBean roomBean = GameRoomUtils.toRoomBean(liveRoomview);
        if (roomBean != null) {
            Intent intent = new Intent();
            intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            intent.putExtra("from", "off_recommend");
            intent.putExtra("roomId", roomBean.getId());
            intent.putExtra("anchorId", roomBean.getAnchorId());
            intent.putExtra("room_type_list", roomBean.getRoomType());
            intent.putExtra("templateType", roomBean.getTemplateType());
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(getActivity(), intent, roomBean);
            LogUtil.info("LivingPublicFragment", "dpLinkToRecommendRoom");
            // True only when a room was actually launched. A null conversion falls through to
            // false.
            return true;
        }
        return false;
    }


}
