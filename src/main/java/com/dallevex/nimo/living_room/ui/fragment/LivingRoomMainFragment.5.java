package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FloatingShowEvent;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.giftbanner.GiftBannerHelper;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdHyReport;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.living_room.ui.manager.LivingChatPanelManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.EventScheduleHelper;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowAnimView;
import com.dallevex.nimo.living_room.ui.widget.SubscribeTopPop;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.land.LiveVideoScaleMoveHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.request.AdRequest;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.Content;
import com.calnorel.wup.adxserver.Imp;
import com.calnorel.wup.adxserver.Presenter;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.utils.SystemUI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

/**
 * 横竖屏切换的主要的fragment
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {
    private GiftThrowViewModel giftThrowViewModel;
    private LivingChatPanelManager chatPanelManager;
    private SubscribeTopPop subscribeTopPop;
    private NiMoAnimationView animationView;
    private FollowAnimView followAnimView;
    private LiveVideoScaleMoveHelper scaleMoveHelper;
    private RoomBean roomBean;
    private boolean isLandscapeChat;
    private WorldGiftEffectView worldGiftEffectView;
    private WorldMarqueeView worldMarqueeView;
    private AdViewModel adViewModel;
    private WorldBannerRoleAdapter bannerRoleAdapter;
    private GiftPanelFragment giftPanelFragment;
    private String adContentId;
    private ViewStub blockedMaskStub;
    private View adContainer;

    @BindView(R.id.gift_panel)
    FrameLayout giftPanel;

    private ImageView adIconView;
    private TextView adHintText;
    private TextView adBrandText;
    private TextView adTitleText;

    @BindView(R.id.layout_ll_root)
    ConstraintLayout mLivingFragmentRoot;

    @BindView(R.id.part_sv_container)
    NiMoAutoAdjustFrameLayout mMediaContainer;

    private boolean isPlayback;
    private long lastPlayerRoomId;

    @BindView(R.id.stub_banner_effect)
    ViewStub viewStubBannerEffect;

    @BindView(R.id.stub_follow_guide)
    ViewStub viewStubFollowGuide;

    @BindView(R.id.stub_world_marquee)
    ViewStub viewStubWorldMarquee;

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private boolean isFirstLoad2 = false;
    private boolean isAdWatchEnabled = true;
    private EventScheduleHelper eventScheduleHelper = new EventScheduleHelper();
    /**
     * -1 until a position is set through setLastPagePosition.
     */
    private int lastPagePosition = -1;
    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            LivingRoomMainFragment.runDelayedTask(LivingRoomMainFragment.this);
        }
    };

    private void trackPushRoomClick() {
        // The push click is tracked only when the auto-push service type check passes.
        if (LivingAutoPushManager.instance.isServiceTypeInRange70To75()) {
            Map<String, String> params = new HashMap<>();
            params.put("from", "push");
            DataTrackerManager.getInstance().track("usr/click/room_sevent", params);
        }
    }

    static void setLandscapeChat(LivingRoomMainFragment fragment, boolean value) {
        fragment.isLandscapeChat = value;
    }

    /**
     * Only runs while attached; the field is nulled afterwards, so a second call does nothing.
     */
    private void clearAnimationView() {
        if (isAdded()) {
            LottieAnimationView view = animationView;
            if (view != null) {
                view.cancelAnimation();
                animationView.setVisibility(View.GONE);
                animationView = null;
            }
        }
    }

    private void reportRoomStatus(int streamStatus) {
        LogUtil.infoFormat("LivingRoomMainFragment", "reportParams streamStatus:%d ", streamStatus);
        String status;
        switch (streamStatus) {
            // 1 maps to live and 2 to replay; every other value is reported as no_live.
            case 1:
                status = "live";
                break;
            case 2:
                status = "replay";
                break;
            default:
                status = "no_live";
                break;
        }
        Map map = new HashMap();
        map.put("roomid", String.valueOf(roomId));
        map.put("auto_definition", LivingUtils.getSelectedResolutionName());
        map.put("status", status);
        DataTrackerManager.getInstance().track("sys/pageshow/room_status", map);
    }

    static void setLastPlayerRoomId(LivingRoomMainFragment fragment, long value) {
        fragment.lastPlayerRoomId = value;
    }

    private void hideGiftPanel() {
        // Acts only while the panel exists and is visible, so repeated calls do nothing.
        if (giftPanelFragment != null && giftPanelFragment.isVisible()) {
            if (giftThrowViewModel != null) {
                //礼物连击条隐藏
                giftThrowViewModel.getThrowEnabled().setValue(false);
            }
            //恢复礼物面板状态
            giftPanelFragment.resetPanelState();
            // commitAllowingStateLoss lets the panel be hidden after state has been saved without
            // throwing; the hidden state may be lost if the activity is recreated.
            getCompatFragmentManager().beginTransaction().hide(giftPanelFragment).commitAllowingStateLoss();
            EventBusManager.postIfHasSubscriber(new FloatingShowEvent(5005, false));
            // The container stops taking clicks so touches reach the views underneath again.
            giftPanel.setClickable(false);
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_gift_panel", Boolean.class).setValue(false);
            GiftBannerHelper.INSTANCE.setInitialized(false);
        }
    }

    private void requestAdBanner() {
        LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : requestAdBanner 1");
        // No request is made without the view model or when either A/B switch is off.
        if (adViewModel != null && ABTestManager.getInstance().isVersionAllowed() && ABTestManager.getInstance().isAdGameBannerShow()) {
            Imp gameBannerImp = SplashAdHelper.getInstance().createBannerImp();
            ArrayList<Imp> gameBannerList = new ArrayList<>();
            gameBannerList.add(gameBannerImp);

            LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : requestAdBanner 2");

            // The ad is requested only when the cached room belongs to the current anchor, so a
            // stale room bean never sends wrong anchor data; otherwise the built impression list
            // is discarded.
            if (roomBean != null && roomBean.getAnchorId() == anchorId) {
                Presenter presenter = new Presenter();
                presenter.setUid(String.valueOf(roomBean.getAnchorId()));
                presenter.setNick(String.valueOf(roomBean.getAnchorName()));
                presenter.setAttendeeCount(String.valueOf(roomBean.getViewerNum()));
                Content content = new Content();
                content.setGameId(String.valueOf(roomBean.getRoomType()));
                // Each request gets a fresh random UUID as its rid.
                AdRequest adRequest = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1))
                        .withRid(UUID.randomUUID().toString())
                        .withPresenter(presenter)
                        .withContent(content)
                        .withImps(gameBannerList).build();

                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : requestAdBanner 3");

                //发起游戏间广告请求
                adViewModel.queryAd(adRequest, 5, System.currentTimeMillis(), 0L);
                AdHyReport.INSTANCE.reportRequestBegin("gamebanner", "game", "huya");
            }
        }
    }

    static void setLastPagePosition(LivingRoomMainFragment fragment, int value) {
        fragment.lastPagePosition = value;
    }

    private void dismissSubscribePop() {
        FragmentActivity activity = getActivity();
        // Activities that are not a BaseActivity skip the validity check; for a BaseActivity the
        // popup is touched only while the activity is still valid.
        if (activity != null && (!(activity instanceof BaseActivity) || !CommonViewUtil.isActivityInvalid(getActivity()))) {
            PopupWindow window = subscribeTopPop;
            if (window != null && window.isShowing()) {
                subscribeTopPop.dismiss();
            }
        }
    }

    private void updateGiftRoom(RoomBean roomBean) {
        // The old panel is removed before the new room's gift list loads, so the next panel is
        // built for the new room.
        removeGiftPanel();
        GiftDataListManager.getInstance().loadGiftList(roomBean);
    }

    static void callAdjustAdPlayContainer(LivingRoomMainFragment fragment) {
        fragment.adjustAdPlayContainer();
    }

    /**
     * 渲染关注View
     */
    private void inflateFollowGuide() {
        if (viewStubFollowGuide != null) {
            // A ViewStub can be inflated only once; nulling the field makes later calls no-ops
            // instead of throwing.
            followAnimView = (FollowAnimView) viewStubFollowGuide.inflate();
            viewStubFollowGuide = null;
        }
    }

    private void scheduleRoomEvent(long time) {
        // The schedule time is set before posting so delayedTask sees the new value.
        eventScheduleHelper.setScheduleTime(time);
        postRunnable(delayedTask);
    }

    static void callShowAd(LivingRoomMainFragment fragment, Ad ad, boolean success) {
        fragment.showAd(ad, success);
    }

    private void inflateBannerEffect() {
        if (viewStubBannerEffect != null) {
            worldGiftEffectView = (WorldGiftEffectView) viewStubBannerEffect.inflate();
            worldGiftEffectView.setRoomType(1);
            viewStubBannerEffect = null;
            // The adapter captures the room id at inflation time.
            bannerRoleAdapter = new WorldBannerRoleAdapter(roomId, 1, getContext());
            worldGiftEffectView.setRoleAdapter(bannerRoleAdapter);
        }
    }

    private void checkRoomEvent() {
        RoomBean bean = roomBean;
        // Event info is fetched only for rooms with roomSort 1 and a live activity, and only when
        // the schedule helper allows a request.
        if (bean != null && bean.roomSort == 1 && !CommonViewUtil.isActivityInvalid(getActivity())
                && roomInfoViewModel != null && eventScheduleHelper.canRequest()) {
            // Marked as requested before the call so a repeated check cannot start a second
            // request while canRequest() is false.
            eventScheduleHelper.onRequested();
            // The non-null check above means this refetch only happens once roomInfoViewModel has
            // already been assigned; it rebinds to the activity-scoped instance before requesting.
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            roomInfoViewModel.requestEventInfo(roomBean.id, roomBean.eventId, roomBean.lcid);
        }
    }

    static void callCaptureFrame(LivingRoomMainFragment fragment, NiMoCaptureFrameCallback callback) {
        fragment.captureFrame(callback);
    }

    private void inflateWorldMarquee() {
        if (viewStubWorldMarquee != null) {
            worldMarqueeView = (WorldMarqueeView) viewStubWorldMarquee.inflate();
            viewStubWorldMarquee = null;
        }
    }

    /**
     * Applied directly through setFullScreen rather than posted on the event bus; the second flag
     * is always true.
     */
    private void postFullScreen(boolean isFullScreen, boolean withAnimation) {
        FullScreenEvent event = new FullScreenEvent(1001);
        event.setData(new FullScreenBean(isFullScreen, true, withAnimation));
        setFullScreen(event);
    }

    static void callUpdateChatRoomMedia(LivingRoomMainFragment fragment, boolean first, boolean second, boolean third) {
        fragment.updateChatRoomMedia(first, second, third);
    }

    private void inflateTipView() {
        if (blockedMaskStub != null) {
            adContainer = blockedMaskStub.inflate();
            blockedMaskStub = null;
            adIconView = adContainer.findViewById(R.id.iv_tip_icon);
            adHintText = adContainer.findViewById(R.id.tv_tip_hint);
            adBrandText = adContainer.findViewById(R.id.tv_tip_brand);
            adTitleText = adContainer.findViewById(R.id.tv_tip_title);
            // A tap anywhere on the tip container goes to this fragment's onClick.
            adContainer.setOnClickListener(this);
        }
    }

    private void refreshRoomInfo() {
        if (!isPlayback) {
            // In live mode ad watching is re-enabled and room info reloaded; in playback only
            // playback status 1 posts a sticky flag so late subscribers still see it.
            isAdWatchEnabled = true;
            ((GetPullPresenterImpl) presenter).loadLiveRoomInfo(anchorId);
        } else if (LivingRoomManager.getInstance().getPlaybackStatus() == 1) {
            NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class).postSticky(Boolean.TRUE);
        }
        // A follow change recorded while away is replayed with the stored count.
        if (followStatusChanged) {
            onFollowStatusChanged(new FollowStatusCountEvent(followCount, true));
        }
        EventBusManager.postIfHasSubscriber(new EventCenter<>(1031, Long.valueOf(roomId)));
        scheduleFollowTips(anchorId);
        // The follow type is reset only after the follow tips are scheduled.
        LivingGameRoomFollowType.reset();
    }

    static void callUpdatePlayerState(LivingRoomMainFragment fragment) {
        fragment.updatePlayerState();
    }

    private void initGiftPanel() {
        // The panel and its listener are created once and reused until the field is cleared.
        if (giftPanelFragment == null) {
            giftPanelFragment = GiftPanelFragment.newInstance(LivingRoomManager.getInstance().getCurrentRoomId(), 1, false);
            giftPanelFragment.setKeepPanelOpen(ABTestManager.getInstance().isClearViewModelQuickEnabled());
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onAction(GiftTipsLayout.ActionType actionType) {

                }

                @Override
                public void sendPackageGift(PackageBean.DataBean.PackageGiftInfosViewsBean model, HashSet sendKey, Map additionalParams) {
                    // A package gift is sent only if it has at least one sub-gift; the first
                    // sub-gift supplies the business order id.
                    if (model != null && model.getSubPackageGiftViews() != null && model.getSubPackageGiftViews().size() > 0) {
                        ViewModelProviders.of(requireActivity()).get(GiftViewModel.class).sendPackageGift(getContext(), LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                model, PackageViewModel.getPackageModel().getPackageModel(),
                                model.getSubPackageGiftViews().get(0).getBusinessOrderId(), null, additionalParams);
                    }
                }

                @Override
                public void sendGift(GiftItem gift, String giftEntrySource, int multiClickCount, int giftSendCase, HashSet sentGift, Map additionalParams) {
                    // Without user info the login screen opens with request code 4004 and nothing
                    // is sent.
                    if (!UserMgr.getInstance().hasUserInfo()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        bundle.putInt("templateType", 1);
                        LoginUtil.openLoginFromFragment(LivingRoomMainFragment.this, 4004, bundle);
                    } else {
                        long currentTime = System.currentTimeMillis();
                        FragmentActivity fragmentActivity = getActivity();
                        // 快速点击屏蔽
                        if (currentTime - LivingRoomMainFragment.getLastPlayerRoomId(LivingRoomMainFragment.this) > 50L
                                && !CommonViewUtil.isActivityInvalid(fragmentActivity)) {
                            ViewModelProviders.of(fragmentActivity).get(GiftViewModel.class).sendGiftWithSource(fragmentActivity, LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue(),
                                    gift, giftEntrySource, multiClickCount, giftSendCase, false, null, additionalParams);
                            LivingRoomMainFragment.setLastPlayPosition(LivingRoomMainFragment.this, currentTime);
                        }
                    }
                }

                @Override
                public void dismiss() {
                    // Hides only while the panel is still attached to avoid a transaction on a
                    // detached fragment.
                    if (LivingRoomMainFragment.getGiftPanelFragment(LivingRoomMainFragment.this) != null
                            && LivingRoomMainFragment.getGiftPanelFragment(LivingRoomMainFragment.this).isAdded()) {
                        LivingRoomMainFragment.callHideGiftPanel(LivingRoomMainFragment.this);
                    }
                }
            });
        }
    }

    private void postLivingStatus(LivingStatus status, boolean sticky) {
        // Sticky posts stay for later subscribers; non-sticky posts are dropped when nobody
        // listens.
        if (sticky) {
            EventBusManager.postSticky(new LivingEvent.OnLivingStatusChanged(status));
        } else {
            EventBusManager.postIfHasSubscriber(new LivingEvent.OnLivingStatusChanged(status));
        }
    }

    static void callUpdateRoomState(LivingRoomMainFragment fragment) {
        fragment.updateRoomState();
    }

    static DependencyProperty getBaseRoomInfoProperty() {
        return LivingRoomBaseFragment.roomInfoProperty;
    }

    private void initLandUI() {
        FragmentManager compatFragmentManager = getCompatFragmentManager();
        if (compatFragmentManager != null) {
            LogUtil.info("LivingRoomMainFragment", "initLandUI");
            // The land root is added once per tag; the public fragment is told first and the chat
            // panel released before the land UI takes over.
            if (compatFragmentManager.findFragmentByTag("LivingRoomLandRootFragment") == null) {
                LivingPublicFragment fragment = getLivingPublicFragment();
                if (fragment != null) {
                    fragment.onEnterLand();
                }
                chatPanelManager.release(compatFragmentManager);
                addFragment(1979908965, LivingRoomLandRootFragment.newInstance(), "LivingRoomLandRootFragment");
            }
            // Checked separately so the barrage fragment is restored even if the land root already
            // exists.
            if (compatFragmentManager.findFragmentByTag("LivingBarrageFragment") == null) {
                addFragment(1979908954, LivingBarrageFragment.newInstance(true), "LivingBarrageFragment");
            }
        }
    }

    private void applyFullScreenState(boolean isFullScreen) {
        if (isFullScreen) {
            // Entering full screen sets a black background, then lays out media and barrage before
            // showing the chat panel.
            mLivingFragmentRoot.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.black));

            updateChatRoomMedia(true, true, isLandBarrageActive());
            adjustBarrageChatLayout();
            setChatPanelVisible(true);

        } else {

            // Leaving full screen hides the chat panel first, then restores the transparent
            // background and turns the barrage flag off.
            setChatPanelVisible(false);

            mLivingFragmentRoot.setBackgroundColor(getContext().getResources().getColor(huya.com.libcommon.R.color.common_bg_transparent));
            updateChatRoomMedia(false, true, false);
        }
    }

    static void callUpdateLayoutState(LivingRoomMainFragment fragment) {
        fragment.updateLayoutState();
    }

    // 有广告时把播放器缩成右上角的小窗
    private void adjustAdPlayContainer() {
        // Without an ad content id the player keeps its normal layout.
        if (TextUtils.isEmpty(adContentId)) {
            return;
        }
        LogUtil.info("LivingRoomMainFragment", "adjustAdPlayContainer");
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) mMediaContainer.getLayoutParams();
        // Landscape uses 179x102 dp with 8 dp margins and portrait 112x64 dp with 4 dp margins, so
        // both windows keep roughly a 16:9 shape.
        layoutParams.width = ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp179 : huya.com.libcommon.R.dimen.dp112);
        layoutParams.height = ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp102 : huya.com.libcommon.R.dimen.dp64);
        layoutParams.topMargin = ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp8 : huya.com.libcommon.R.dimen.dp4);
        layoutParams.setMarginEnd(ResourceUtils.getDimensionPixelSize2(isLandscape ? huya.com.libcommon.R.dimen.dp8 : huya.com.libcommon.R.dimen.dp4));
        ConstraintSet set = new ConstraintSet();
        set.clone(mLivingFragmentRoot);
        set.clear(R.id.part_sv_container, ConstraintSet.START);
        // The constraint set is cloned from the root so other views keep their constraints;
        // dropping START and tying END to the parent pins the player to the right edge.
        set.connect(R.id.part_sv_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        set.applyTo(mLivingFragmentRoot);
        // A 1 dp padding over a 20% white background draws a thin frame around the small player.
        int padding = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp1);
        mMediaContainer.setPadding(padding, padding, padding, padding);
        mMediaContainer.setBackgroundResource(huya.com.libcommon.R.color.white_transparency_20_percent);
        updateAdLayout();
        // The video scale is reset and the scale helper dropped so gestures stop moving the small
        // window; initScaleHelper() must run again to restore them.
        resetVideoScale();
        scaleMoveHelper = null;
    }

    private void initScaleHelper() {
        // On devices below Android N the helper is never created, so scaleMoveHelper can be null
        // and every use must check for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean is16V9Screen = SystemUI.is16V9Screen(getActivity());
            scaleMoveHelper = new LiveVideoScaleMoveHelper(mMediaContainer, is16V9Screen);
        }
    }
}
