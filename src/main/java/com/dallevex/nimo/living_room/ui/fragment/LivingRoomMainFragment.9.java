package com.dallevex.nimo.living_room.ui.fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.subscribe.ShowSubscribeTipTopManager;
import com.dallevex.nimo.common.subscribe.event.SubscribeResultEvent;
import com.dallevex.nimo.common.widget.dialog.GiftGuideDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingGiftGuideEvent;
import com.dallevex.nimo.event.LivingStatusEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.WebRechargeEvent;
import com.dallevex.nimo.gifteffect.event.EnvelopeShowEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowGuildPop;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.SubscribeTopPop;
import com.dallevex.nimo.living_room.ui.widget.VotingWindow;
import com.dallevex.nimo.living_room.ui.widget.WorldBannerRoleAdapter;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.livingroom.utils.LivingGameRoomFollowType;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.usersystem.manager.ScreenShotManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.worldbanner.WorldGiftEffectView;
import com.dallevex.sdk.api.HYConstant;
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import io.reactivex.disposables.Disposable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomMainFragment
        extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl>
        implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {

    private static final String TAG = "LivingRoomMainFragment";

    @BindView(1979908981)
    NiMoAutoAdjustFrameLayout mMediaContainer;

    @BindView(1979908966)
    ConstraintLayout mLivingFragmentRoot;

    @BindView(1979908344)
    FrameLayout envelopLayout;

    private LivingPlayBackViewModel playBackViewModel;
    private long anchorIdCache;
    private SubscribeTopPop subscribeTopPop;
    private FollowGuildPop followGuildPop;
    private long currentRoomId = -1L;
    private boolean hasPendingFollowSource = false;
    private boolean followGuideShowing = false;

    private EventsSubscriptionDialog eventsSubscriptionDialog;

    private Disposable roomDisposable;
    private FansViewModel fansViewModel;
    private VotingWindow votingWindow;
    private CountDownTimer countDownTimer;
    private TurntableManager turntableManager;

    private LivingEnveloperHelper envelopeHelper;

    private WorldGiftEffectView worldGiftEffectView;
    private ImageView adIconView;
    private WorldBannerRoleAdapter bannerRoleAdapter;
    private boolean adShowing;
    private String lastTag;
    private String emptyString = "";
    private int fansLevel = -1;

    private boolean canScroll = true;
    private int anchorStatus = -1;


    /**
     * Progress 1.0 returns to live; anything else replays from a point in the realtime replay
     * window. The comparison unboxes progress, so a null progress throws a NullPointerException.
     */
    public void seekRealtimeReplay(Float progress) {
        // This is exact float equality, so only exactly 1.0f goes back to live and 0.999f still
        // takes the replay branch.
        if (progress == 1.0f) {
            LivingMediaSessionManager.getInstance().setRatio(1.0f);
            // Channels are left before the live pull restarts, and the status listener attached by
            // the replay branch is detached.
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            LivingMediaSessionManager.getInstance().setStatusListener(null);
            startPlayVideoFromInfo(false);
            // This runs the refresh right away instead of posting it, so the room is refreshed for
            // whatever anchorId holds at this moment.
            delayedRunnable.run();
            LogUtil.info(TAG, "getRealtimeReplay return live");

            Map<String, String> map = new HashMap<>();
            map.put("roomid", "" + LivingRoomManager.getInstance().getCurrentRoomId());
            DataTrackerManager.getInstance().track("usr/click/goback/instant_replay", map);
        } else {
            // If no replay response has arrived yet, the seek is ignored and nothing else changes.
            GetRealtimeReplayRsp replayRsp = playBackViewModel.replayResultLiveData.getValue();
            if (replayRsp != null) {
                // The pending room refresh is cancelled while a replay plays; the live branch runs
                // it again when the user returns.
                removeTask(delayedRunnable);
                LivingTempUtil.loadBackgroundImage(lastTag);
                // The offset is the window length times the unplayed fraction. For example, start
                // 1000 and end 61000 give a 60000 span, and progress 0.25 gives seekTime 45000.
                long seekTime = (long) (((replayRsp.getIEndTime() - replayRsp.getIStartTime()) * (1f - progress)));
                // Order matters here: the ratio is set, old channels are left, the replay starts,
                // and only then is the replay status listener attached.
                LivingMediaSessionManager.getInstance().setRatio(progress);
                LivingMediaSessionManager.getInstance().leaveAllChannel();
                LivingMediaSessionManager.getInstance().playReplay(replayRsp.getSURL(), replayRsp.getIVideoType(), seekTime);
                LivingMediaSessionManager.getInstance().setStatusListener(videoStatusListener);
                LogUtil.info(TAG, "getRealtimeReplay seekTo: " + seekTime);

                Map<String, String> map = new HashMap<>();
                map.put("roomid", "" + LivingRoomManager.getInstance().getCurrentRoomId());
                DataTrackerManager.getInstance().track("usr/click/instant_replay_progress_bar", map);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftGuide(LivingGiftGuideEvent event) {
        new GiftGuideDialog(getActivity())
                .setTitleText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.livestream_shiftshop_guide))
                .setNegativeVisible(false)
                .setPositiveText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.livestream_shiftshop_guide)).setButtonClickListener(new BaseCenterContentDialog.DialogButtonClickListener() {
            @Override
            public void onPositiveClick(BaseCenterContentDialog dialog, View view) {
                dialog.dismiss();
                // The subscribe property must hold a Boolean, or the cast fails; a null value
                // fails when unboxed. True sets the unread count to 1, and false sets it to 0.
                LivingRoomManager.getInstance().setUnreadCount(((Boolean) getSubscribeProperty().getPropertiesValue()) ? 1 : 0);
                LivingRoomManager.getInstance().getViewStateProperty().setPropertiesValue(Integer.valueOf(0), true);
            }

            @Override
            public void onNegativeClick(BaseCenterContentDialog dialog, View view) {
                dialog.dismiss();
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftRedBagAwardNotice(GiftRedBagAwardNotice giftRedBagAwardNotice) {
        if (giftRedBagAwardNotice != null && envelopeHelper != null) {
            envelopeHelper.showAwardNotice(isLandscape, giftRedBagAwardNotice);
        }
    }

    @Override
    public void onFollowStateChanged(boolean follow) {
        if (eventsSubscriptionDialog != null) {
            // The dialog decides from the new follow state whether to close.
            eventsSubscriptionDialog.dismissIf(follow);
        }
        if (follow) {
            // The cached anchor id is cleared after a follow succeeds, and request 4024 in
            // onActivityResult reads this cache.
            anchorIdCache = 0;
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.activity_center11));
        } else {
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.actfail_tryagain));
        }
    }

    private Runnable delayedTask = new Runnable() {
        @Override
        public void run() {
            runDelayedTask(LivingRoomMainFragment.this);
        }
    };
    /**
     * The anonymous class reads anchorId when it runs, not when it is created.
     */
    private Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            postRoomRefresh(LivingRoomMainFragment.this, anchorId);
        }
    };

    @Override
    protected void onStopPullStreamTimeout() {
        super.onStopPullStreamTimeout();
        LivingMediaSessionManager.getInstance().leaveAllChannel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubscribeResult(SubscribeResultEvent subscribeResultEvent) {
        // Only code 0 counts as success; any other code leaves emoticons and the subscription
        // untouched.
        if (subscribeResultEvent != null && subscribeResultEvent.code == 0) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            // Room type index 1 maps to type 1, and every other index maps to type 2.
            int type = LivingRoomManager.getInstance().getRoomTypeIndex() == 1 ? 1 : 2;
            fansViewModel.loadUserEmoticons(LivingRoomManager.getInstance().getCurrentAnchorId(), LivingRoomManager.getInstance().getCurrentRoomId(), type);
            if (presenter != null) {
                presenter.subscribeAnchor(LivingRoomManager.getInstance().getCurrentAnchorId(), roomId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerExpressionResult(WebRechargeEvent event) {
        if (event == null) {
            return;
        }
        LogUtil.debug("jdoe handlerExpressionResult");
        boolean isBuySuccess = event.isSuccess();
        // Emoticons reload only for a successful purchase of type 1.
        if (event.getType() == 1 && isBuySuccess) {
            if (fansViewModel == null) {
                fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            }
            int type = LivingRoomManager.getInstance().getRoomTypeIndex() == 1 ? 1 : 2;
            fansViewModel.loadUserEmoticons(LivingRoomManager.getInstance().getCurrentAnchorId(), LivingRoomManager.getInstance().getCurrentRoomId(), type);
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK. Requests 4001 and 4002 continue the follow or
        // unfollow that was waiting on login.
        if (requestCode == 4001 && resultCode == -1) {
            followAnchor();
        } else if (requestCode == 4002 && resultCode == -1) {
            showUnfollowDialog();
        } else if (requestCode == 4005) {
            if (presenter != null) {
                presenter.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), roomId);
            }
        } else if (requestCode == 4024) {
            onAnchorFollowChanged(anchorIdCache);
        }
        // This check is separate from the chain above, so a 4005 result carrying from=login_finish
        // both rechecks the manager and subscribes.
        if (resultCode == -1 && data != null && "login_finish".equals(data.getStringExtra("from")) && presenter != null) {
            presenter.subscribeAnchor(LivingRoomManager.getInstance().getCurrentAnchorId(), roomId);
        }
    }

    @Override
    public void onAutoFullScreen(int type) {
        super.onAutoFullScreen(type);
        // Only type 0 switches to the landscape UI and records the auto-rotate event.
        if (type == 0) {
            LogUtil.info(TAG, "onAutoFullScreen");
            initLandUi();
            Map<String, String> params = new HashMap<>();
            params.put("type", "autoRotate");
            DataTrackerManager.getInstance().track("full_live_enter", params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleSelect(LivingClickEvent event) {
        if (event != null && isAdded()) {
            // Only types 1040 and 1041 that carry data are handled, and only while in full screen.
            if (event.getData() != null && (1041 == event.getType() || 1040 == event.getType())) {
                if (isFullScreen()) {
                    restorePlayback();
                    setChatPanelVisible(true);
                    updateChatLandConstraints();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1979908100: {
                clickAd();
                break;
            }
            case 1979908492:
            case 1979909129: {
                // A logged-out user gets a login prompt under request 4005, and the break skips
                // the subscribe tracking below.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "nologin");
                    DataTrackerManager.getInstance().track("usr/click/v-subsbutton/liveroom", params);
                    Bundle b = new Bundle();
                    b.putInt("templateType", 1);
                    b.putInt("businessType", 1);
                    LoginUtil.openLoginFromFragment(this, 4005, b);
                    break;
                }
                Map<String, String> params = new HashMap<>();
                // Status 3 reports vip, and status 2 reports novip below fans level 8 and fans at
                // level 8 or above. Any other status sends empty params, and the default fansLevel
                // of -1 counts as novip.
                if (anchorStatus == 3) {
                    params.put("type", "vip");
                } else if (anchorStatus == 2) {
                    if (fansLevel < 8) {
                        params.put("type", "novip");
                    } else {
                        params.put("type", "fans");
                    }
                }
                DataTrackerManager.getInstance().track("usr/click/v-subsbutton/liveroom", params);

                Map<String, String> trackParams = new HashMap<>();
                trackParams.put("screen", "portrait");
                trackParams.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                // Only status 1 reports "subscribe"; every other value, including the default -1,
                // reports "subscribed".
                trackParams.put("status", anchorStatus == 1 ? "subscribe" : "subscribed");
                DataTrackerManager.getInstance().track("usr/click/sub_button", trackParams);
                ShowSubscribeTipTopManager.getInstance().recordClickedSubscribe(LivingRoomManager.getInstance().getCurrentAnchorId());
                ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent(true);
                showSubscribeEvent.setSelectedCount(3);
                shouldShowSubscribe(showSubscribeEvent);
                break;
            }
            case 1979909046: {
                // currentRoomId holds the time of the last accepted follow or unfollow click. Its
                // initial value of -1 lets the first click through. Clicks within 1000 ms are
                // dropped, and because both buttons share this field, one blocks the other for
                // that second.
                if (System.currentTimeMillis() - currentRoomId > 1000) {
                    currentRoomId = System.currentTimeMillis();
                    // The follow source is set before followAnchor so the follow records this
                    // button as its origin.
                    LivingGameRoomFollowType.setFollowType("main_button");
                    if (hasPendingFollowSource && !TextUtils.isEmpty(emptyString)) {
                        LivingGameRoomFollowType.setFollowType(emptyString);
                        hasPendingFollowSource = false;
                    }
                    followAnchor();
                    Map<String, String> params = new HashMap<>();
                    params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
                    params.put("screen", "non_full");
                    params.put("result", "follow");
                    params.put("way", "game");
                    params.put("state", "follow");
                    params.put("position", "main_button");
                    params.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                    DataTrackerManager.getInstance().track("live_follow_click", params);
                    DataTrackerManager.getInstance().trackAll("market_follow", null);
                    // Source-page tracking fires only when recommendType is 0 or higher, and at
                    // most one page tag in this chain can match.
                    if ("banner".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> bannerMap = new HashMap<>();
                        bannerMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        DataTrackerManager.getInstance().track("usr/click/follow_frombanner", bannerMap);
                    } else if ("home_recommend_lives".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> hotMap = new HashMap<>();
                        hotMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        hotMap.put("streameruid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                        DataTrackerManager.getInstance().track("usr/click/follow_fromhot", hotMap);
                    } else if ("game_lives_lists".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> gameLibraryMap = new HashMap<>();
                        gameLibraryMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        DataTrackerManager.getInstance().track("usr/click/follow_fromrecommend_games", gameLibraryMap);
                    } else if ("home_category_lives".equals(LivingRoomManager.getInstance().getNormalizedPageTag()) && LivingRoomManager.getInstance().getRecommendType() >= 0) {
                        Map<String, String> categoryMap = new HashMap<>();
                        categoryMap.put("position", "" + LivingRoomManager.getInstance().getRecommendType());
                        categoryMap.put("streameruid", "" + LivingRoomManager.getInstance().getCurrentAnchorId());
                        categoryMap.put("countryid", RegionProvider.getCountryCode());
                        categoryMap.put("gameid", "" + LivingRoomManager.getInstance().getPendingAnchorId());
                        DataTrackerManager.getInstance().track("usr/click/follow_from_homecatagory", categoryMap);
                    }
                    // An extra event is sent when the follow guide popup is showing.
                    if (followGuideShowing) {
                        Map<String, String> followGuideMap = new HashMap<>();
                        DataTrackerManager.getInstance().track("usr/click/follow_within_followfloat", followGuideMap);
                    }
                }
                break;
            }
            case 1979909120: {
                if (System.currentTimeMillis() - currentRoomId > 1000) {
                    currentRoomId = System.currentTimeMillis();
                    Map<String, String> params = new HashMap<>();
                    params.put("type", UserMgr.getInstance().hasUserInfo() ? "logined" : "nologin");
                    params.put("screen", "non_full");
                    params.put("result", "unfollow");
                    params.put("way", "game");
                    params.put("state", "following");
                    params.put("position", "main_button");
                    params.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
                    DataTrackerManager.getInstance().track("live_follow_click", params);
                    // The click is tracked before the network check, so it is recorded even when
                    // offline. The return then leaves onClick without a dialog or a login prompt.
                    if (!NetworkManager.isNetworkAvailable(getContext())) {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.network_error);
                        return;
                    }
                    if (UserMgr.getInstance().hasUserInfo()) {
                        showUnfollowDialog();
                    } else {
                        ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                        Bundle b = new Bundle();
                        b.putString("from", "follow_anchor");
                        b.putInt("templateType", 1);
                        b.putInt("businessType", 1);
                        LoginUtil.openLoginFromFragment(this, 4002, b);
                    }
                }
                break;
            }
            case 2131297203: {
                EventBusManager.postIfHasSubscriber(new LivingStatusEvent(1017));
                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The gift panel is removed before the view check, so this happens even when the views are
        // not bound.
        removeGiftPanel();
        if (mLivingFragmentRoot == null) {
            return;
        }
        onOrientationChanged(newConfig.orientation);
        if (worldGiftEffectView != null) {
            worldGiftEffectView.setLandscape(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        if (bannerRoleAdapter != null) {
            bannerRoleAdapter.setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
        }
        // isLandscape is read after onOrientationChanged has run. Landscape uses the stored
        // display mode, while portrait always uses AspectFit and resets touch info.
        if (isLandscape) {
            applyScaleMode(LivingSpHelper.getInstance().getDisplayMode());
        } else {
            LivingMediaSessionManager.getInstance().setVideoScaleMode(HYConstant.ScaleMode.AspectFit);
            applyTouchInfo(null, true);
        }
        if (followGuildPop != null) {
            // The follow guide layout is visible only in portrait.
            followGuildPop.setLayoutVisible(!isLandscape);
        }
        // The ad container is resized only while an ad is showing.
        if (adShowing) {
            adjustAdPlayContainer();
        }
        updateChatLandConstraints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMediaContainer != null) {
            mMediaContainer.clearSizeChangeListener();
        }
        CommonUtil.clearTextLineCache();
        ScreenShotManager.getInstance().unregisterObservers();
        LivingRoomManager.getInstance().setOverlayShown(false);

        // Setting the field to null after dispose makes a repeat call skip this step.
        if (roomDisposable != null && !roomDisposable.isDisposed()) {
            roomDisposable.dispose();
            roomDisposable = null;
        }
        if (votingWindow != null) {
            votingWindow.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        releaseDemandPlayer();
        clearAnimationView();
    }

    @Override
    public void onDestroyView() {
        // One try block wraps these cleanups, so a failure still reaches super.onDestroyView, but
        // it skips the cleanups that follow it in the block.
        try {
            if (followGuildPop != null && followGuildPop.isShowing()) {
                followGuildPop.dismiss();
            }
            if (subscribeTopPop != null && subscribeTopPop.isShowing()) {
                subscribeTopPop.dismiss();
            }
            if (envelopeHelper != null) {
                envelopeHelper.hideEnvelopes();
            }
            removeTask(delayedTask);
            if (turntableManager != null) {
                turntableManager.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEnvelopeShowEvent(EnvelopeShowEvent event) {
        // Only type 1 envelope events are handled, and only while the envelope layout is bound and
        // the helper exists.
        if (event != null && envelopLayout != null && envelopeHelper != null && event.mType == 1) {
            envelopeHelper.onEnvelopeShow(event);
        }
    }
}
