package com.dallevex.nimo.living_room.ui.fragment.show;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.businesscard.page.BusinessCard;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.gift.GiftPanelFragment;
import com.dallevex.nimo.gift.bean.AnchorStickerGiftData;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.VideoSizeMode;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.reporter.FollowReporter;
import com.dallevex.nimo.living_room.ui.reporter.PkReporter;
import com.dallevex.nimo.living_room.ui.utils.NotificationGuideAfterFollowDialogUtil;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingShowTopViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeRewardViewModel;
import com.dallevex.nimo.living_room.ui.widget.PunishmentTipsView;
import com.dallevex.nimo.living_room.ui.widget.goods.YellowCartLayout;
import com.dallevex.nimo.living_room.ui.widget.realTimeRank.RealTimeRankHelper;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowPkFollowView;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowTopView;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.GuardianUtl;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModelKt;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.lotterybag.LotteryAnimLayout;
import com.dallevex.nimo.lotterybag.LotteryInteractiveLayout;
import com.dallevex.nimo.lotterybag.LotteryUiStatus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.widget.AnchorStickerView;
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent;
import com.calnorel.wup.guardianbase.GuardianUserInfo;
import com.calnorel.wup.guardianservant.GetGuardianPosRsp;
import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo;
import com.calnorel.wup.liveconfigservant.GiftINSticker;
import com.calnorel.wup.liveconfigservant.INSticker;
import com.calnorel.wup.liveconfigservant.SpeechINSticker;
import com.calnorel.wup.newuseractivityservant.FinishNewUserWatchRsp;
import com.calnorel.wup.newuseractivityservant.GetNewUserWatchRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.starlevelbase.GetStarLevelRsp;
import com.calnorel.wup.starlevelbase.GetStarTaskRsp;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.SystemUI;
import java.util.ArrayList;
import java.util.HashMap;

public class LivingShowInfoFragment extends LivingRoomBaseFragment implements View.OnClickListener {
    protected String fromSource;
    YellowCartLayout goodsLayout;
    ConstraintLayout infoConstraintLayout;
    NiMoShowPkFollowView pkFollowView;
    ViewGroup activityContainer;
    ImageView muteIconView;
    private boolean isGiftEffectPaused = false;
    private boolean firstPayShown = false;
    private RoomBean roomBean;
    private BaseCommonDialog commonDialog;
    private RealTimeRankHelper realTimeRankHelper;
    private GiftPanelFragment giftPanelFragment;
    @BindView(1979908133)
    ViewStub anchorStickerViewStub;
    private final Runnable wishRefreshRunnable;
    @BindView(1979909426)
    NiMoShowTopView mTopView;
    PunishmentTipsView punishmentTipsView;
    @BindView(1979908922)
    LotteryInteractiveLayout luckyLotteryEntrance;
    @BindView(1979908382)
    LotteryAnimLayout mFlAnim;
    AnchorStickerView anchorStickerView;
    @BindView(1979910037)
    ViewStub view_stub_blocked_mask;
    @BindView(1979910041)
    ViewStub view_stub_high_light;
    @BindView(1979910049)
    ViewStub view_stub_pk_follow;

    private LivingShowTopViewModel topViewModel;
    private FansViewModel fansViewModel;
    private GuardianViewModel guardianViewModel;

    /**
     * Without user info, a login screen is opened instead. The follow is not retried here after
     * login.
     */
    private void followAnchorWithLogin(LivingRoomUtil.ContentType type) {
        if (UserMgr.getInstance().hasUserInfo()) {
            FollowReporter.instance.reportFollowClick();
            observeFollowResult(type);
            FollowReporter.instance.reportFollowFrom(fromSource);
        } else {
            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
            Bundle args = new Bundle();
            args.putInt("templateType", 2);
            args.putInt("businessType", 2);
            args.putString("from", "show_follow_anchor");
            args.putBoolean("is_skip_welcome", true);
            args.putBoolean("isShowNickEditDialog", true);
            LoginUtil.openLogin(getActivity(), 4001, args);
        }
    }

    private void updateStarLevel(GetStarLevelRsp rsp) {

        // Updates can arrive after the fragment is detached or the activity is finishing, so they
        // are ignored then.
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        if (mTopView == null) {
            return;
        }
        // Star level and task updates are skipped until the room info is complete, and also for
        // rooms with isLiveHouse set to 1.
        if (roomBean == null || !roomBean.isFullInfo() || roomBean.isLiveHouse == 1) {
            return;
        }
        if (mTopView.getDailyHelper() != null) {
            mTopView.getDailyHelper().updateStarLevel(rsp);
        }
    }

    private void showPkUserCard(LinkMicUserInfo userInfo) {
        if (CommonViewUtil.isInvalidActivity(getActivity())) {
            return;
        }
        // A null user shows no card. The card is also shown only if it reports that the activity
        // can host it.
        if (userInfo == null) {
            return;
        }
        UserCardDialog userCardDialog =  new UserCardDialog.AudienceUserCardBuilder(userInfo.lUID)
                        .setFrom("from_show_pk")
                        .build();
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * Does nothing when there is no room info. Otherwise it keeps the room state, the subscribe
     * button and the auto-play state consistent, then reloads the anchor's badge list.
     */
    private void updateFollowState(boolean isFollow, long fanCnt) {
        if (roomBean!=null){
            roomBean.setFollow(isFollow);
            roomBean.setFanCount(fanCnt);
            setSubscribeState(isFollow);
            LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(isFollow);
            fansViewModel.loadBadgeList(roomBean.getAnchorId(),roomBean.getBusinessType());
        }
    }

    private void reportGiftBannerShown(WorldGiftBannerEvent event) {
        HashMap<String, String> params = new HashMap<>();
        params.put("from","show");
        params.put("giftid", String.valueOf(event.propsItem.iGiftId));
        // The banner report carries type 1 only when isPlay is 0.
        if (event.isPlay == 0){
            params.put("type","1");
        }
        DataTrackerManager.getInstance().track("giftbanner_shown", params);
    }

    private void updateStarTask(GetStarTaskRsp rsp) {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }
        if (mTopView == null) {
            return;
        }
        if (roomBean == null || !roomBean.isFullInfo() || roomBean.isLiveHouse == 1) {
            return;
        }
        // A daily task is applied only when the response belongs to the current anchor. Any other
        // response, or null, clears the task so a stale one is not shown.
        if (rsp != null && roomBean.anchorId == rsp.lUid) {
            mTopView.updateDailyTask(rsp.tLevelDetail);
        } else {
            mTopView.updateDailyTask(null);
        }
    }

    private void showAnchorStickers(boolean isFirst, ArrayList<INSticker> stickers) {
        if (anchorStickerViewStub != null) {
            // ViewStub.inflate() works only once, because the stub leaves its parent, so the stub
            // is cleared right after and later calls reuse anchorStickerView.
            anchorStickerView = (AnchorStickerView) anchorStickerViewStub.inflate();
            anchorStickerViewStub = null;
            attachLayoutListener(anchorStickerView);
        }
        // This stays null when no sticker stub was bound, so sticker updates are then ignored.
        if (anchorStickerView == null) {
            return;
        }
        anchorStickerView.setListener(new AnchorStickerView.IOnAnchorStickerListener() {
            @Override
            public GiftItem getGiftItem(int giftId) {
                return GiftManager.Companion.getLazyInstance().getGiftItem(giftId);
            }

            @Override
            public void onStickerClick(INSticker sticker, GiftINSticker giftSticker, int version) {
                if (giftSticker == null) {
                    return;
                }

                if (CommonViewUtil.isInvalidActivity(getActivity())) {
                    return;
                }
                setAnchorStickerGiftData(new AnchorStickerGiftData(giftSticker.iGiftId));
                setFloatViewReady(true);
                showGiftPanelWithTab(false,giftSticker.iGiftId);
            }

            @Override
            public void onSpeechStickerClick(INSticker sticker, SpeechINSticker speechSticker, int version) {
                if (speechSticker == null) {
                    return;
                }

                if (CommonViewUtil.isInvalidActivity(getActivity())) {
                    return;
                }

                // A null speech text is replaced with an empty string before it is set as the
                // quick-chat text.
                LivingRoomManager.getInstance().setQuickChatText(speechSticker.sContent== null ? "" : speechSticker.sContent);
                LivingRoomManager.getInstance().setActive(true);
                LivingInputBarManager.getInstance().showLandDialog(getChildFragmentManager(), 2, false);
            }
        });

        // When room info is missing, 0 is passed as the anchor ID.
        long anchorId = roomBean != null ? roomBean.anchorId : 0;
        anchorStickerView.applyStickers(isFirst, anchorId, stickers);
        //如果上麦，则消失
        if (AnchorLinkManager.getInstance().getRoomStatus() != 0) {
            anchorStickerView.closeSticker("showAnchorSticker");
        } else {
            anchorStickerView.openSticker("showAnchorSticker");
        }
        // In right-to-left locales the sticker view's layout direction is mirrored.
        if (CommonUtil.isRtlLocale()) {
            CommonUtil.applyLayoutDirection(anchorStickerView, true);
        }

        adjustSwitchContainerTranslation("showAnchorSticker");
    }

    private void setArrowPosition(int position) {
        if (goodsLayout != null) {
            goodsLayout.setArrowPos(position);
        }
    }

    private void updateHighLightView(boolean isAddGame) {
        // The high-light container is used only for non-vertical video. Any other case clears
        // firstPayShown and hides the container.
        if (isAddGame && LivingMediaSessionManager.getInstance().getVideoSizeMode() != VideoSizeMode.VERTICAL) {

            // A ratio of 0 means the video size is not known yet. Nothing is inflated and only
            // firstPayShown records the request.
            if (LivingMediaSessionManager.getInstance().getVideoRatio() == 0) {
                firstPayShown = true;
            } else {
                if (view_stub_high_light != null) {
                    // The stub is inflated once and then nulled. Later calls only resize and show
                    // the inflated container.
                    activityContainer = (ViewGroup) view_stub_high_light.inflate();
                    view_stub_high_light = null;
                    setViewTopMargin(activityContainer, ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight());
                }
                if (activityContainer != null) {
                    ViewGroup.LayoutParams lp = activityContainer.getLayoutParams();
                    // The height follows the video aspect ratio across the full screen width,
                    // truncated to int. For example, a width of 1080 and a ratio of 0.5625 give
                    // 607.
                    int newHeight = (int) (CommonUtil.getScreenWidth(getContext()) * LivingMediaSessionManager.getInstance().getVideoRatio());
                    // setLayoutParams is called only when the height really changes, so repeated
                    // updates with the same ratio cause no relayout.
                    if (lp.height != newHeight) {
                        lp.height = newHeight;
                        activityContainer.setLayoutParams(lp);
                    }
                    activityContainer.setVisibility(View.VISIBLE);
                }

            }
        } else {
            firstPayShown = false;
            if (activityContainer != null) {
                activityContainer.setVisibility(View.GONE);
            }
        }
    }


    private void handleNewUserWatch(GetNewUserWatchRsp rsp) {
        if (rsp != null) {
            if (rsp.iCode == 0) {
                if (rsp.iStatus == 0) {
                    if (!WatchTimeRewardViewModel.Companion.isCountdownRunning()) {
                        // Seconds are turned into milliseconds with a long factor, so large counts
                        // do not overflow int. For example, 90 gives 90000. No new task is posted
                        // while a countdown is already running, which avoids a duplicate refresh.
                        postDelayedTask(wishRefreshRunnable, rsp.iCountDownSeconds * 1000L);
                    }
                } else {
                    // Any non-zero status stops the countdown. A non-zero iCode leaves everything
                    // untouched.
                    WatchTimeRewardViewModel.Companion.stopCountdown();
                }
            }
        }
    }

    private void showBlockedMask() {
        if (!ABTestManager.getInstance().isLivingRoomShowBlockedMaskEnabled()) {
            return;
        }
        // The blocked mask is inflated once. Its top padding keeps it clear of the status bar, and
        // both the mask and its mute icon route clicks to this fragment.
        if (view_stub_blocked_mask != null) {
            infoConstraintLayout = (ConstraintLayout) view_stub_blocked_mask.inflate();
            infoConstraintLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(CommonApplication.getContext()), 0, 0);
            muteIconView = infoConstraintLayout.findViewById(1979908563);
            muteIconView.setOnClickListener(this);
            infoConstraintLayout.setOnClickListener(this);

            view_stub_blocked_mask = null;
        }
        infoConstraintLayout.setVisibility(View.VISIBLE);
    }

    private void updateLotteryEntrance(LotteryUiStatus status) {
        if (null == luckyLotteryEntrance) {
            return;
        }
        luckyLotteryEntrance.updateStatus(status);
        if (status instanceof LotteryUiStatus.NoActivity) {
            luckyLotteryEntrance.setVisibility(View.GONE);
        } else if (status instanceof LotteryUiStatus.Running) {
            LotteryUiStatus.Running runningU = (LotteryUiStatus.Running) status;
            if ((runningU).isNotify()) {
                // A running lottery that carries a notify flag opens the detail dialog instead of
                // changing the entrance visibility.
                showLotteryDetailDialog(1);
            } else {
                // A running lottery with more than 60 remaining plays the entrance bag animation
                // after a 3 second delay. Otherwise the entrance is just made visible.
                if (!(runningU).isNotify() && (runningU).getTime() > 60) {
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            mFlAnim.showEntranceBag(luckyLotteryEntrance);
                        }
                    }, 3 * 1000L);
                } else {
                    luckyLotteryEntrance.setVisibility(View.VISIBLE);
                }
            }
        } else {
            luckyLotteryEntrance.setVisibility(View.VISIBLE);
        }
    }

    private void observeFollowResult(LivingRoomUtil.ContentType type) {
        if (roomBean == null) {
            return;
        }
        topViewModel.queryFollowResult(roomBean.getAnchorId(), roomBean.getId(), type).observe(this, (Observer<FollowResult>) followResult -> {

            // A result for any anchor other than the current room's anchor is dropped, so a reply
            // that arrives after a room switch cannot mark the new anchor as followed.
            if (followResult != null && roomBean != null && followResult.getAnchorId() == roomBean.getAnchorId()) {
                if (followResult.isSuccess()) {
                    roomBean.setFollow(true);
                    //Show notification guide.
                    NotificationGuideAfterFollowDialogUtil.showGuideDialog(getActivity());
                } else if (!followResult.isSuccess() && followResult.getResponseCode() == 16004) {
                    roomBean.setFollow(true);
                    setSubscribeState(true);
                    LivingRoomManager.getInstance().getAutoPlayState().setPropertiesValue(true);
                }
            }

        });
    }


    private void showWatchTimeReward(final FinishNewUserWatchRsp rsp) {
        if (rsp != null) {
            if (rsp.iCode == 0 && roomBean != null) {
                // The input dialog is dismissed first so the reward dialog is not shown behind it.
                // Nothing is shown on a non-zero iCode or without room info.
                LivingInputBarManager.getInstance().dismissLandDialog(getCompatFragmentManager());
                WatchTimeRewardDialog.Companion.newInstance(
                        1,
                        roomBean.anchorId,
                        roomBean.id
                ).show(getCompatFragmentManager(), WatchTimeRewardDialog.class.getSimpleName());
            }
        }
    }

    private void showBusinessCard() {
        String sAvatarUrl = "";
        String sGuardianPosFrameUrl = "";
        if (null != guardianViewModel){
            GetGuardianPosRsp rsp = guardianViewModel.getGuardianListLive().getValue();
            // The guardian avatar and frame are used only when the guardian info has an avatar
            // URL. The frame URL is copied as it is and may be null.
            if (rsp != null){

                GuardianUserInfo info =GuardianViewModelKt.getGuardianPosInfo(rsp);
                if ( info != null && info.sAvatarUrl != null ){
                    sAvatarUrl = info.sAvatarUrl;
                    sGuardianPosFrameUrl = info.sGuardianPosFrameUrl;
                }

            }
        }
        // The card is built for the current anchor from LivingRoomManager, not from roomBean.
        BusinessCard businessCard = BusinessCard.create(LivingRoomManager.getInstance().getCurrentAnchorId(), sAvatarUrl, sGuardianPosFrameUrl, false,false);
        businessCard.setClickListener(new BusinessCard.ClickListener() {
            @Override
            public void onFollowRequested() {
                forwardContentType(LivingRoomUtil.ContentType.ANCHOR_CARD);
            }

            @Override
            public void onFanActivityClick() {
                forwardCloseRoom();
            }

            @Override
            public void onGuardClose(boolean isGuardian) {
                if (guardianViewModel != null){
                    long anchorId = LivingRoomManager.getInstance().getCurrentAnchorId();
                    // Guardians are taken to the rank page and everyone else to the buy page. Both
                    // open in a full-screen web view.
                    String uri = isGuardian ? GuardianUtl.instance.buildGuardRankUrl(anchorId,"live",true,false)
                            :GuardianUtl.instance.buildGuardBuyUrl(anchorId,"live",true,false);
                    LivingWebViewDialogManager.getInstance().showFullScreenWebView(getChildFragmentManager(), uri, "full_screen_web_view_fragment", true);
                }
            }
        });

        businessCard.show(getChildFragmentManager(), "BusinessCard");
    }

    private void updatePkFollowView() {
        // The PK follow view is shown only for room status 1 or 2 and hidden for any other status.
        // Stickers, by contrast, close for any non-zero status.
        if (AnchorLinkManager.getInstance().getRoomStatus() == 1
                || AnchorLinkManager.getInstance().getRoomStatus() == 2) {
            if (view_stub_pk_follow != null) {
                pkFollowView = (NiMoShowPkFollowView) view_stub_pk_follow.inflate();
                view_stub_pk_follow = null;
                pkFollowView.setCallback(new NiMoShowPkFollowView.Callback() {

                    @Override
                    protected void onFollowClick(View v) {
                        PkReporter.instance.reportPkFollowClick();
                        if (UserMgr.getInstance().hasUserInfo()) {
                            forwardFollowAnchor();
                        } else {
                            ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                            Bundle args = new Bundle();
                            args.putInt("templateType", 2);
                            args.putInt("businessType", 2);
                            args.putString("from", "show_follow_anchor");
                            LoginUtil.openLogin(getActivity(), 4001, args);
                        }

                    }

                    @Override
                    protected void onAnchorNameClick(View v) {
                        // The second link user is captured before reset(), so the jump below still
                        // has its room and anchor IDs.
                        LinkMicUserInfo secondUser = AnchorLinkManager.getInstance().getSecondLinkUser();
                        AnchorLinkManager.getInstance().reset();

                        if (secondUser != null && getActivity() != null) {
                            DataTrackerManager.getInstance().track("pk_enter_otherstreamer", null);
                            Intent intent = new Intent(getActivity(), LivingRoomActivity.class);
                            Bundle args = new Bundle();
                            args.putLong("roomId", secondUser.lRoomID);
                            args.putLong("anchorId", secondUser.lUID);
                            args.putString("from", "pk_to_other");
                            args.putInt("templateType", 2);
                            args.putInt("businessType", 2);
                            intent.putExtras(args);
                            LivingFloatingVideoUtil.gotoLivingRoom(getActivity(), intent);
                        }
                    }
                });
                refreshAnchorName();
                float ratio = LivingUtils.getVideoRatio();
                // When the ratio is not positive the inflated view keeps its layout defaults.
                // Otherwise it is sized like the high-light container, below the top bar and
                // status bar.
                if (ratio > 0) {
                    float newHeight = CommonUtil.getScreenWidth(CommonApplication.getContext()) * ratio;
                    int newTopMargin = ResourceUtils.getDimensionPixelSize(2131169375) + SystemUI.getStatusBarHeight();
                    if (pkFollowView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams arg = (ViewGroup.MarginLayoutParams) pkFollowView.getLayoutParams();
                        // The layout is reset only when the margin or height differs, which avoids
                        // a relayout on every update.
                        if (arg.topMargin != newTopMargin || arg.height != newHeight) {
                            arg.topMargin = newTopMargin;
                            arg.height = (int) newHeight;
                            pkFollowView.setLayoutParams(arg);
                        }
                    }
                }
            }
            if (pkFollowView != null) {
                pkFollowView.setVisibility(View.VISIBLE);
            }

        } else {
            if (pkFollowView != null) {
                pkFollowView.setVisibility(View.GONE);
            }
        }

    }
}
