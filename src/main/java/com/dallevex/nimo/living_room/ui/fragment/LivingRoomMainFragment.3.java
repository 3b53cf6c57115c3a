package com.dallevex.nimo.living_room.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingAnchorFollowEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.SubscribeTopPop;
import com.dallevex.nimo.living_room.ui.widget.VotingWindow;
import com.dallevex.nimo.living_room.ui.widget.WorldMarqueeView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.RoomReplayPlayer;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons$UserInfo;
import com.dallevex.nimo.push.utils.PushUtil;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.TouchInfo;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.UserInfo;
import java.util.HashMap;
import java.util.Map;

public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {
    @BindView(1979908962)
    View mChatLandContainer;
    @BindView(1979908981)
    NiMoAutoAdjustFrameLayout mMediaContainer;

    @BindView(1979908966)
    ConstraintLayout mLivingFragmentRoot;
    private TurntableManager turntableManager;

    private RoomBean roomBean;

    private boolean adShowing;
    private String adContentId;
    private long lastRoomId;
    /**
     * -1 until a player room id is recorded.
     */
    private long lastPlayerRoomId = -1L;
    private boolean fromDeepLink;
    private boolean isAdWatchEnabled = true;
    public int definition = -1;
    private AdViewModel adViewModel;
    private View adContainer;
    private Runnable adTimeoutTask;

    private YellowCartViewModel yellowCartViewModel;

    private long lastReportedRoomId;

    private FollowRunnable followRunnable;
    private FollowRunnable followRunnable2;
    private VotingWindow votingWindow;
    private WorldMarqueeView worldMarqueeView;
    private LinearLayout followLayout;
    private LinearLayout followedLayout;
    private SubscribeTopPop subscribeTopPop;
    private FrameLayout subscribeBar;
    private LivingEnveloperHelper envelopeHelper;
    private CountDownTimer countDownTimer;
    private GiftPanelFragment giftPanelFragment;
    private LivingPlayBackViewModel playBackViewModel;

    /**
     * 关注主播
     */
    private void followAnchor() {
        // Both the pre-follow hook and the click tracking run before the login check, so they fire
        // whether or not the user is logged in.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        beforeFollowAnchor();
        trackFollowButtonClick();

        Commons$UserInfo userInfo = AppProvider.getUserInfo();
        // This block only logs: a user record exists but no logged-in user info was returned. It
        // does not change which branch runs next.
        if (userInfo == null || !userInfo.isLogin()) {
            if (UserMgr.getInstance().hasUserInfo()) {
                LogUtil.info("LivingRoomMainFragment", "LivingRoomMainFragment : doFollowAnchor ");
            }
        }
        if (userInfo != null && userInfo.isLogin()) {
            // Taps are disabled while the follow request is sent, so a second tap can't send it
            // again.
            followLayout.setClickable(false);
            presenter.followRoom(anchorId, roomId);
        } else {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bun = new Bundle();
            bun.putString("from", "follow_anchor");
            bun.putInt("templateType", 1);
            bun.putInt("businessType", 1);
            bun.putBoolean("is_skip_welcome", true);
            bun.putBoolean("isShowNickEditDialog", true);
            // Without login, the user is sent to the login screen with request code 4001 and the
            // click is tracked as "no_login".
            LoginUtil.openLoginFromFragment(this, 4001, bun);
            Map<String, String> params = new HashMap<>();
            params.put("result", "no_login");
            params.put("way", "game");
            DataTrackerManager.getInstance().track("live_follow_click", params);
        }
    }

    private void refreshAnchorStatus(){
        if (presenter != null) presenter.subscribeAnchor(anchorId,roomId);
    }

    private void refreshRoomInfo(long anchorId, long roomId) {
        presenter.followAnchor(anchorId, roomId);
    }

    private void trackFollowButtonClick() {
        Map<String, String> map = new HashMap<>();
        map.put("position", "live");
        DataTrackerManager.getInstance().track("follow_button_click", map);
    }

    /**
     * A user id of 0 skips the competition reservation; the follow event and the notification
     * prompt still happen.
     */
    private void onAnchorFollowChanged(long userId) {
        if (presenter != null && userId != 0) {
            presenter.reserveCompetition(userId);
        }
        EventBusManager.postIfHasSubscriber(new LivingAnchorFollowEvent(false, "EventsSubs"));
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && PushUtil.shouldShowNotificationDialog(getActivity())) {
            //发送推送权限弹框
            NotificationsUtils.showNotificationPermissionDialog(getActivity());
        }
    }

    //网页点击关注更新
    private void onFollowFromWeb(FollowFromWebEvent event) {
        if (event == null) {
            return;
        }

        if (event.getValue() != 1) {
            return;
        }

        // An anchor id that can't be parsed leaves id at 0, so the refresh below happens only if
        // the current room's anchor id is also 0.
        long id = 0;
        try {
            id = Long.parseLong(event.getAnchorId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (roomBean == null || roomBean.getAnchorId() != id) return;

        if (UserMgr.getInstance().hasUserInfo()) requestRoomInfo();
    }

    private void showUserCard(UserInfo userInfo) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (userInfo == null) {
            return;
        }
        // At most one user card is shown at a time, looked up by its class-name tag. The type
        // tracking below runs even when a card is already open.
        Fragment fragment = getCompatFragmentManager().findFragmentByTag(UserCardDialog.class.getName());
        if (fragment == null) {
            UserCardDialog userCardDialog = new UserCardDialog.AudienceUserCardBuilder(userInfo.lUserId)
                    .setAnchorId(anchorId)
                    .setRoomManager(userInfo.bIsRoomManager)
                    .setFrom("from_game_barrage")
                    .setMysteryUser(userInfo.iIsMysteryMan == 1)
                    .build();
            userCardDialog.setForbidClickListener(new UserCardDialog.OnForbidClick() {
                @Override
                public void onBlock(long uid) {
                    onUserForbidden(uid);
                }

                @Override
                public void onForbidChat(boolean isMystery, long uid, String nickName) {
                    LivingRoomMainFragment.forbidChat(LivingRoomMainFragment.this, isMystery, uid, nickName);
                }
            });
            // Failures while showing the dialog are printed and swallowed, so tracking still runs.
            try {
                if (userCardDialog.canShowDialog(getActivity())) {
                    userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        Map<String, String> params = new HashMap<>();
        if (userInfo.bIsPresentner) {
            params.put("type", "streamer");
        } else if (userInfo.bIsRoomManager) {
            params.put("type", "manager");
        } else {
            params.put("type", "audience");
        }
        DataTrackerManager.getInstance().track("live_userdetails_up", params);
    }

    /**
     * Ignored until the fragment is attached and the bean carries a positive room id. The room and
     * anchor ids are always stored, but the reset and refresh work below runs only for a full-info
     * bean.
     */
    private void updateRoomInfo(RoomBean bean) {
        if (!isAdded()) {
            return;
        }

        if (bean == null || bean.getId() <= 0) {
            return;
        }

        roomBean = bean;
        roomId = roomBean.getId();
        anchorId = roomBean.getAnchorId();

        if (roomBean.isFullInfo()) {
            LogUtil.info("LivingRoomMainFragment", "updateRoomInfo:" + roomId + ", " + anchorId);
            hideAdView();
            if (turntableManager != null) {
                turntableManager.setRoomId(bean.getId());
                turntableManager.setAnchorId(bean.getAnchorId());
            }
            updateEventMode(bean);
            postDelayedRoomTask(roomId);
            if (!isAdWatchEnabled) {
                reloadRoomInfo();
            }
            trackRoomEnter(bean);
            // Pending follow tasks are dropped only when they belong to another anchor; tasks for
            // the same anchor survive a repeated update.
            if (followRunnable != null && followRunnable.getAnchorId() != anchorId) {
                removeTask(followRunnable);
            }
            if (followRunnable2 != null && followRunnable2.getAnchorId() != anchorId) {
                removeTask(followRunnable2);
            }
            if (votingWindow != null) {
                votingWindow.setRoomId(roomId);
                votingWindow.handleVoteData(null);
            }

            applyTouchInfo(null, false);

            reportNonFullLiveEnter();

            LivingPublicFragment fragment = getCurrentLivingFragment();
            if (fragment != null) {
                fragment.resetRoomViews();
            }
            // Each refresh is scheduled with its own randomDelay() value, so their order is not
            // fixed and none of them may rely on another having run first.
            postDelayedTask(this::updateTurntable, randomDelay());
            postDelayedTask(this::refreshRoomInfo, randomDelay());
            postDelayedTask(this::refreshFollowStatus, randomDelay());
            postDelayedTask(this::refreshGuardian, randomDelay());
            postDelayedTask(this::refreshYellowCart, randomDelay());
            postDelayedTask(this::refreshVisitRoom,  randomDelay());
            postDelayedTask(this::requestAdBanner,   randomDelay());
            postDelayedTask(this::requestRoomInfo,   randomDelay());
            postDelayedTask(this::fetchUserPull,     randomDelay());
            postDelayedTask(this::refreshAnchorStatus,     randomDelay());
        }
    }

    /**
     * Here the negative button performs the unfollow and the positive one, "never mind", only
     * dismisses. "follow_cancel" is tracked as soon as the dialog opens.
     */
    private void showUnfollowDialog() {
        new CommonTextDialog(getActivity())
                .setPositiveText(ResourceUtils.getString2(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString2(R.string.unfollow))
                .setMessage(ResourceUtils.getString2(R.string.unfollow_dialog))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog baseCommonDialog, View v) {
                        baseCommonDialog.dismiss();
                        DataTrackerManager.getInstance().track("follow_cancel_nevermind", null);
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog baseCommonDialog, View v) {
                        baseCommonDialog.dismiss();
                        // Taps are disabled before the unfollow request is sent, so it can't be
                        // sent twice.
                        followedLayout.setClickable(false);
                        presenter.unfollowRoom(anchorId);
                        DataTrackerManager.getInstance().track("follow_cancel_nofollow", null);

                    }
                }).show();
        DataTrackerManager.getInstance().track("follow_cancel", null);
    }

    /**
     * An existing pop is reused only while it is showing; otherwise a new one is created before
     * showing it at the subscribe bar.
     */
    private void showSubscribeTopPop() {
        if (!isAdded() || CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        if (subscribeTopPop == null || !subscribeTopPop.isShowing()) {
            subscribeTopPop = new SubscribeTopPop(getContext());
        }
        subscribeTopPop.showAt(subscribeBar);
    }

    private void onTouchInfo(TouchInfo touchInfo) {
        applyTouchInfo(touchInfo, false);
    }

    private void onWatchTogetherEvent(EventCenter center) {
        onWatchTogetherAd((ADWatchTogetherData) center.getData(), 0);
    }

    /**
     * 隐藏广告视图
     */
    private void hideAdView() {
        endAd(false);
    }

    /**
     * Ends the current ad and restores the live layout. Without an ad content id this does
     * nothing, and the id is cleared below, so a second call after the ad has ended is a no-op.
     */
    private void endAd(boolean isComplete) {
        if (TextUtils.isEmpty(adContentId)) {
            return;
        }
        LogUtil.info("LivingRoomMainFragment", "endAd completePlay:" + isComplete);
        // The end is reported before adContentId is cleared, because the report needs that id.
        SplashAdHelper.getInstance().reportVideoEnd(adContentId, isResumed ? 1 : 0, isComplete);
        // Puts the media container back to full width and unmargined, and reattaches its end edge
        // to the parent, undoing the ad-time layout.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mMediaContainer.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.topMargin = 0;
        lp.setMarginEnd(0);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mLivingFragmentRoot);
        constraintSet.connect(1979908981, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.applyTo(mLivingFragmentRoot);
        mMediaContainer.setPadding(0, 0, 0, 0);
        initVideoView();
        restoreFloatingConstraints();
        mChatLandContainer.setVisibility(View.VISIBLE);
        adContainer.setVisibility(View.GONE);
        adViewModel.tertiaryAd.setValue(null);
        adContentId = null;
        if (adShowing) {
            adShowing = false;
        }
        // The on-demand player is released in a posted task rather than inline, after the views
        // have switched back.
        postTask(() -> {
            releaseDemandPlayer();
        });
        // Cancels the pending ad timeout so it can't fire after the ad has already ended.
        removeTask(adTimeoutTask);
    }

    private void refreshShelfGoods() {
        if(yellowCartViewModel != null) {
            yellowCartViewModel.loadShelfGoods(LivingRoomManager.getInstance().getCurrentAnchorId());
        }
    }

    /**
     * The room info is stored on the manager and the data session reset before the stream is
     * pulled, so the pull uses this info.
     */
    private void startPlayVideo(GetLiveRoomInfoRsp pullInfo, int multiCode, boolean start) {
        if (pullInfo == null || CommonViewUtil.isActivityInvalid(getActivity())) {
            LogUtil.info("LivingRoomMainFragment", "startPlayVideo no suitable PullInfo");
            return;
        }
        LivingRoomManager.getInstance().setLiveRoomInfo(pullInfo);
        LogUtil.infoFormat("LivingRoomMainFragment", "startPlayVideo multiCode=%d", multiCode);
        resetDataSession();
        LivingMediaSessionManager.getInstance().pullStream(pullInfo, multiCode, anchorId, roomId, 1, start, LivingRoomManager.getInstance().getSourceTag(), LivingRoomManager.getInstance().getNormalizedPageTag());
    }

    /**
     * Reports room entry at most once per room id. lastReportedRoomId starts at 0, so the first
     * room with a nonzero id is always reported.
     */
    private void reportNonFullLiveEnter() {
        if (lastReportedRoomId == roomId) {
            return;
        }

        lastReportedRoomId = roomId;
        HashMap<String, String> map = new HashMap<>();
        map.put("anchor_id", "" + anchorId);
        map.put("from", LivingRoomManager.getInstance().getNormalizedPageTag());
        map.put("way", "game");
        map.put("from", LivingRoomManager.getInstance().getCurrentPageTag());
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getPageTitle())) {
            map.put("style", LivingRoomManager.getInstance().getPageTitle());
        }
        // The pending room name and host name are cleared after use, so the h5 fields go only with
        // the first entry report after they are set.
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getPendingRoomName())) {
            map.put("h5_host", LivingRoomManager.getInstance().getPendingRoomName());
            map.put("h5_path", LivingRoomManager.getInstance().getRoomHostName());
            LivingRoomManager.getInstance().setPendingRoomName("");
            LivingRoomManager.getInstance().setRoomHostName("");
        }
        DataTrackerManager.getInstance().track("non_full_live_enter", map);
    }

    /**
     * Leaves the room for the category list only when the room was opened from a deep link, a
     * pending id is positive and the strategy value is "4". The activity is finished and the
     * pending id reset to 0, so this can fire only once per pending id.
     */
    private boolean linkToCategoriesIfNeeded() {
        if (fromDeepLink && LivingRoomManager.getInstance().getPendingRoomId() > 0 && "4".equals(ABTestManager.getInstance().getOnelinkOfflineRecommendStrategy()) && CommonViewUtil.isActivityValid(getActivity())) {
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", String.valueOf(LivingRoomManager.getInstance().getPendingRoomId()));
            bundle.putString("gameName", roomBean != null ? roomBean.getRoomTypeName() : "");
            bundle.putInt("from", 9);
            PageFly.startPageWithExtras(getActivity(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);

            getActivity().finish();

            LivingRoomManager.getInstance().setPendingRoomId(0L);
            LogUtil.info("LivingRoomMainFragment", "dpLinkToCategories");

            return true;
        }

        return false;
    }

    // 把指令交给当前可见的网页小游戏
    private boolean dispatchToWebGame(int code) {
        Fragment goldFragment = findChildFragmentByTag("GoldWebFragment");
        if (goldFragment != null && goldFragment.isAdded() && goldFragment.isVisible() && goldFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) goldFragment).handleCommand(code);
            return true;
        }
        Fragment luTurnFragment = findChildFragmentByTag("LuTurnWebFragment");
        if (luTurnFragment != null && luTurnFragment.isAdded() && luTurnFragment.isVisible() && luTurnFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) luTurnFragment).handleCommand(code);
            return true;
        }
        Fragment rouletteFragment = findChildFragmentByTag("RouletteWebFragment");
        if (rouletteFragment != null && rouletteFragment.isAdded() && rouletteFragment.isVisible() && rouletteFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) rouletteFragment).handleCommand(code);
            return true;
        }
        Fragment fishingFragment = findChildFragmentByTag("FishingWebFragment");
        if (fishingFragment != null && fishingFragment.isAdded() && fishingFragment.isVisible() && fishingFragment instanceof GoldWebFragment) {
            ((GoldWebFragment) fishingFragment).handleCommand(code);
            return true;
        }
        return false;
    }

    /**
     * Keeps the last frame and posts the paused status first, then stops the replay player after a
     * short delay.
     */
    private void pausePlayVideo(Bitmap bitmap) {
        LogUtil.infoFormat("LivingRoomMainFragment", "pausePlayVideo %s", bitmap);

        LivingTempUtil.setLastFrame(bitmap, true);
        postLivingStatus(LivingStatus.Video_Play_Status, true);
        postDelayedTask(LivingRoomMainFragment::stopReplayPlayer, 10);
    }

    private void restorePlayback() {
        updateMediaLayout(true, false, isPortraitScreen());
        refreshMediaLayout();
    }

    /**
     * Restarts with the stored definition value as the multi code; it starts at -1 until something
     * assigns it.
     */
    private void restartPlayVideo() {
        startPlayVideo(LivingRoomManager.getInstance().getLiveRoomInfo(), definition, true);
    }

    private void startPlayVideoFromInfo(boolean start) {
        startPlayVideo(
                LivingRoomManager.getInstance().getLiveRoomInfo(),
                MultiCodeUtil.getSelectedMultiCode(1),
                start
        );
    }

    private void requestData(long id) {
        presenter.requestData(id);
    }

    /**
     * Stores the replay position as the last session id before the mic status is set to false, so
     * playback can later resume from that point.
     */
    private static void stopReplayPlayer() {
        LivingMediaSessionManager.getInstance().pauseStream();
        RoomReplayPlayer roomReplayPlayer = LivingMediaSessionManager.getInstance().getReplayPlayer();
        if (roomReplayPlayer != null) {
            LivingRoomManager.getInstance().setLastSessionId(roomReplayPlayer.getCurrentPosition());
        }
        LivingRoomManager.getInstance().getMicStatusProperty().setPropertiesValue(false);
    }

    /**
     * Only one timer runs at a time: any earlier one is cancelled. The follow state is false while
     * counting and becomes true when the timer finishes. For example, time 5000 finishes after
     * about five seconds, with onTick called every 1000 ms and doing nothing.
     */
    private void startCountDown(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {

            }
            @Override
            public void onFinish() {
                LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(true);
                SingleTapEvent event = new SingleTapEvent(1000, false);
                event.tapType = 10000;
                EventBusManager.postIfHasSubscriber(event);
            }
        }.start();
        LivingRoomManager.getInstance().getFollowStateProperty().setPropertiesValue(false);
    }

    /**
     * Static accessors that give other classes in this package access to private members and
     * methods.
     */
    static void notifyUserForbidden(LivingRoomMainFragment livingPageFragment, long userId) {
        livingPageFragment.onUserForbidden(userId);
    }

    static void setRoomDisplayed(LivingRoomMainFragment livingPageFragment, boolean roomDisplayed) {
        livingPageFragment.setChatPanelVisible(roomDisplayed);
    }

    static WorldMarqueeView getMarqueeView(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.worldMarqueeView;
    }

    static LinearLayout getFollowLayout(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.followLayout;
    }

    static LinearLayout getUnfollowLayout(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.followedLayout;
    }

    static void showSubscribeTop(LivingRoomMainFragment livingPageFragment) {
        livingPageFragment.showSubscribeTopPop();
    }

    static void requestDataFor(LivingRoomMainFragment livingPageFragment, long id) {
        livingPageFragment.requestData(id);
    }

    static long getLastRoomId(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.lastRoomId;
    }

    static long getLastPlayerRoomId(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.lastPlayerRoomId;
    }

    /**
     * Returns the isAdWatchEnabled flag.
     */
    static boolean isLivePageVisible(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.isAdWatchEnabled;
    }

    static void setRoomVisible(LivingRoomMainFragment livingPageFragment, boolean roomVisible) {
        livingPageFragment.openGiftPanelDefault(roomVisible);
    }

    static LivingEnveloperHelper getEnveloperHelper(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.envelopeHelper;
    }

    static GiftPanelFragment getGiftPanelFragment(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.giftPanelFragment;
    }

    static LivingPlayBackViewModel getPlayBackViewModel(LivingRoomMainFragment livingPageFragment) {
        return livingPageFragment.playBackViewModel;
    }

    static void restorePlaybackAfterAd(LivingRoomMainFragment livingPageFragment) {
        livingPageFragment.restorePlayback();
    }

}
