package com.dallevex.nimo.living_room.ui.fragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentManager;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.adbusiness.IHyAdCallBack;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ExpressionBuyEvent;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.status.GameRoomPlayerStatusHandler;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.FollowDataInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.request.AdRequest;
import com.dallevex.nimo.switch_config.SwitchManager;
import com.dallevex.nimo.switch_config.bean.ShareGuideTimeConfig;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherData;
import com.calnorel.wup.adxserver.Content;
import com.calnorel.wup.adxserver.Imp;
import com.calnorel.wup.adxserver.Presenter;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetVideoListRsp;
import com.calnorel.wup.nimobase.LiveRoomInfo;
import com.calnorel.wup.nimobase.LotteryEventData;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView,
        View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {
    private View adContainer;
    private String adContentId;
    private IHyAdCallBack adCallBack;

    private boolean isAdWatchEnabled = true;

    private int currentTab = 0;
    private Runnable adTimeoutTask;

    private GiftThrowViewModel giftThrowViewModel;
    private ExpressionBuyEvent expressionBuyEvent;
    private RoomBean roomBean;

    private boolean isFullScreen;
    private AdViewModel adViewModel;

    private int adTaskCount;

    private LinearLayout landscapeContainer;
    private LinearLayout followLayout;
    private boolean fromPlayback;
    private void updateOrientationState() {
        int orientation = getResources().getConfiguration().orientation;
        boolean isFullScreen = false;
        boolean isLandscapeOrientation = Configuration.ORIENTATION_LANDSCAPE == orientation;
        // In every branch the result equals the isFullScreen field. Landscape orientation alone
        // never turns it on. The value is then published to both shared properties and to
        // postFullScreen.
        if (this.isFullScreen) {
            isFullScreen = true;
        } else if (!isLandscapeOrientation) {
            isFullScreen = isLandscapeOrientation;
        }
        LivingRoomBaseFragment.fullScreenProperty.setPropertiesValue(isFullScreen);
        LivingRoomManager.getInstance().getLandscapeProperty().setPropertiesValue(isFullScreen);
        postFullScreen(isFullScreen, true);
    }

    private void onOrientationChanged(int orientation) {
        // Portrait leaves full screen before auto-adjust is turned off. Landscape turns
        // auto-adjust on before entering full screen. Any other orientation value changes nothing.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            //竖屏
            applyFullScreenState(false);
            setMediaAutoAdjust(false);
        } else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            //横屏
            setMediaAutoAdjust(true);
            applyFullScreenState(true);
        }
    }

    /**
     * Replay adds the callback and live removes it. Both run on the IO executor, never on the
     * calling thread.
     */
    private void captureFrameAsync(NiMoCaptureFrameCallback callback) {
        if (LivingMediaSessionManager.getInstance().isReplaying()) {
            NiMoLoaderManager.getInstance().executeIO(() -> addReplayCaptureCallback(callback));
        } else {
            NiMoLoaderManager.getInstance().executeIO(() -> removeLiveCaptureCallback(callback));
        }
    }

    private void startShareGuideTimer() {
        if (ShareRemindGuide.canShowGuide()) {
            ShareGuideTimeConfig guideTimeConfig = SwitchManager.getInstance().getConfig(ShareGuideTimeConfig.class);
            if (guideTimeConfig != null) {
                // The config time is in minutes and is converted to milliseconds. For example, 1.5
                // gives 90000 ms. Without a config the default is 12 minutes, which is 720000 ms.
                // Nothing starts when the guide cannot be shown.
                startCountDown((long) (guideTimeConfig.getTime() * 60.0 * 1000.0));
            } else {
                startCountDown(12 * 60 * 1000);
            }
        }
    }

    private void applyPlayStatusIfIdle(int status) {
        // Page status is not applied while tab 1 is the current tab.
        if (currentTab != 1) {
            setAdapterPage(status);
        }
    }

    @Override
    public void onLiveRoomInfo(GetLiveRoomInfoRsp rsp) {
        if (rsp != null) {
            LogUtil.info("LivingRoomMainFragment", "onGetPullInfoSuccess");
            LiveRoomInfo liveRoomInfo = rsp.getTLiveRoomInfo();

            // A non-empty video list takes precedence over the live status, so a room with
            // recordings plays them back even when iLiveStatus is 0.
            GetVideoListRsp videoListRsp = rsp.getTVideoListRsp();
            if (videoListRsp != null && videoListRsp.getVVedioList() != null && !videoListRsp.getVVedioList().isEmpty()) {
                // 播放录播
                LogUtil.info("LivingRoomMainFragment", "GetVideoListRsp has videoList, start replay");
                // The playback flag is posted before playback starts, with true for replay and
                // false for live.
                NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(true);
                startPlayVideo(rsp, videoListRsp.iRecommendCode, false);
                reportDeepLinkEnter("start");
                // Room status 2 marks replay, 1 marks live and 0 marks an ended or failed room.
                reportRoomStatus(2);
                // Watch history is recorded for replays only when the "replay" switch equals 1.
                if (ABTestManager.getInstance().getSwitchValue("replay") == 1) {
                    PersonalUtil.Companion.recordWatchHistory(getContext(), anchorId, roomId, PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                }
            } else if (liveRoomInfo != null && ((liveRoomInfo.iLiveStatus == 0) || (liveRoomInfo.iPrivilege != 0))) {
                LogUtil.infoFormat("LivingRoomMainFragment", "LiveRoomInfo iLiveStatus: %d, iPrivilege: %d",
                        liveRoomInfo.iLiveStatus, liveRoomInfo.iPrivilege);
                LivingDataSessionManager.getInstance().setSessionActive(true);
                onRoomEnd();
                postLivingStatus(LivingStatus.Channel_Failed, true);
                reportRoomStatus(0);
            } else {
                // 进入直播间
                NiMoMessageBus.getInstance().with("messagebus_living_playback_status", Boolean.class).post(false);
                startPlayVideo(rsp, MultiCodeUtil.getMultiCode(1), false);
                reportDeepLinkEnter("start");
                reportRoomStatus(1);
            }


            // The punishment state is applied only when this response is for the room the
            // punishment manager tracks. It runs after whichever playback branch was taken above.
            if (rsp.getLRoomId() == LivingPunishmentManager.Companion.getInstance().getRoomId()) {
                if (liveRoomInfo != null) {
                    // The mask needs both a positive scale and positive seconds. Otherwise both
                    // values are reset to 0 and any running countdown is stopped. The scale is
                    // truncated, so 1.8 becomes 1.
                    if(liveRoomInfo.dScale > 0 && liveRoomInfo.iMaskSeconds > 0){
                        LivingPunishmentManager.Companion.getInstance().getMaskScaleProperty().setPropertiesValue((int) liveRoomInfo.dScale, true);
                        LivingPunishmentManager.Companion.getInstance().getMaskSecondsProperty().setPropertiesValue(liveRoomInfo.iMaskSeconds, true);
                        LivingPunishmentManager.Companion.getInstance().startMaskCountDown(liveRoomInfo.iMaskSeconds);
                    }else{
                        LivingPunishmentManager.Companion.getInstance().getMaskScaleProperty().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().getMaskSecondsProperty().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().stopMaskCountDown();
                    }
                    // Mute mirrors the mask rules. Any non-positive iMuteSeconds clears the flag,
                    // zeroes the seconds and stops the countdown.
                    if(liveRoomInfo.iMuteSeconds > 0){
                        LivingPunishmentManager.Companion.getInstance().getMuteProperty().setPropertiesValue(true, true);
                        LivingPunishmentManager.Companion.getInstance().getMuteSecondsProperty().setPropertiesValue(liveRoomInfo.iMuteSeconds, true);
                        LivingPunishmentManager.Companion.getInstance().startMuteCountDown(liveRoomInfo.iMuteSeconds);
                    }else{
                        LivingPunishmentManager.Companion.getInstance().getMuteProperty().setPropertiesValue(false, true);
                        LivingPunishmentManager.Companion.getInstance().getMuteSecondsProperty().setPropertiesValue(0, true);
                        LivingPunishmentManager.Companion.getInstance().stopMuteCountDown();
                    }
                }
            }

        }
    }

    @Override
    protected boolean keepNetworkReceiver() {
        return true;
    }

    @Override
    public void onSubscribeCountChanged(int subscribeCount) {
        // Every call shows a dialog. Any value other than 617, 616 or 619 gets the generic
        // add-failure text.
        if (subscribeCount == 617) {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.streamer_center_addmanager_repeat));
        } else if (subscribeCount == 616) {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_self_text));
        } else if (subscribeCount == 619) {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_enough_text));
        } else {
            showCommonTextDialog(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.manager_addfail_text));
        }
    }


    @Override
    public boolean isSensorEnabled() {
        return true;
    }

    public void showExpressionWebView() {
        // The web view opens only when the event, its data and a non-empty URL are all present.
        if (expressionBuyEvent != null && expressionBuyEvent.getData() != null && !TextUtils.isEmpty(expressionBuyEvent.getUrl())) {
            LivingWebViewDialogManager.getInstance().showWebViewDialog(getChildFragmentManager(), expressionBuyEvent.getUrl());
        }
    }

    @Override
    protected void loadData() {
        LogUtil.info("LivingRoomMainFragment", "onFirstUserVisible");
        // Observers are attached before the room request is sent, and the player is prepared last.
        observeViewModels();
        LogUtil.debugWithTag("LivingRoomMainFragment", "tester LivingRoomMainFragment : sendLivingRoomRequest 2 from onFirstUserVisible");
        loadRoomData();
        LivingMediaSessionManager.getInstance().getPlayer().preparePlay();
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    public void clickAd() {
        LogUtil.info("LivingRoomMainFragment", "clickAd");

        if (adCallBack == null) {
            // The callback is created on the first click and reused for later clicks.
            adCallBack = new IHyAdCallBack() {
                @Override
                public void onCallback(String contentId, HyAdCallbackParam adCallbackParam, Object tag) {
                    if (adCallbackParam != null) {
                        addDisposable(Observable.just(adCallbackParam)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<HyAdCallbackParam>() {
                                    @Override
                                    public void accept(HyAdCallbackParam hyAdCallbackParam) throws Exception {
                                        //  广告链接点击事件
                                        String clickUrl = hyAdCallbackParam.getUrl();
                                        if (!TextUtils.isEmpty(clickUrl)) {
                                            // Landscape routes the URL through the message bus.
                                            // Portrait posts event 59 instead.
                                            if (LivingRoomMainFragment.this.isLandscape) {
                                                NiMoMessageBus.getInstance().with("click_living_web_icon", String.class).post(clickUrl);
                                            } else {
                                                EventBusManager.post(new EventCenter<>(59, clickUrl));
                                            }
                                        }
                                    }
                                }));

                    }
                }
            };
        }
        SplashAdHelper.getInstance().clickAd(adContentId, adContainer, null, null, adCallBack);
    }


    @Override
    protected void onNetworkAvailable() {

    }


    @Override
    public GetPullPresenterImpl createPresenter() {
        return new GetPullPresenterImpl();
    }

    void setLiveStateWithDelay(boolean isLive, int delayForExit) {
        // Both setters call openGiftPanel. This one passes error code 0, and setLiveStateByCode
        // passes delay 0 and live false.
        openGiftPanel(isLive, delayForExit, 0);
    }

    void setLiveStateByCode(int errorCode) {
        openGiftPanel(false, 0, errorCode);
    }


    @Override
    public void onAdjustSizeChanged(int oldH, int oldW, int newH, int newW) {
        // The sizes are ignored. Only a changed flag is published.
        LivingRoomManager.getInstance().getVideoSizeChangedProperty().setPropertiesValue(true, true);
    }


    public void showLotteryDialog(LotteryEventData data) {
        if (CommonViewUtil.isActivityFinishing(getActivity())) {
            return;
        }
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            LotteryDialogFragment df = (LotteryDialogFragment) fragmentManager.findFragmentByTag(LotteryDialogFragment.class.getName());
            // An existing dialog only gets the current multi-node and room bean. The new event
            // data is not applied to it. The tag is the class name, so at most one such dialog is
            // found.
            if (df != null) {
                df.setMultiNode(LivingRoomManager.getInstance().getMultiNodeProperty().getPropertiesValue());
                df.setRoomBean(LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue());
                return;
            }
            df = new LotteryDialogFragment();
            df.setMultiNode(LivingRoomManager.getInstance().getMultiNodeProperty().getPropertiesValue());
            df.setRoomBean(LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue());
            df.setEventData(data);
            // commitAllowingStateLoss lets the dialog be added even after the activity state has
            // been saved.
            fragmentManager.beginTransaction().add(df, LotteryDialogFragment.class.getName()).commitAllowingStateLoss();
        }
    }

    public void dismissLotteryDialog() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            LotteryDialogFragment df = (LotteryDialogFragment) fragmentManager.findFragmentByTag(LotteryDialogFragment.class.getName());
            if (df != null) {
                getCompatFragmentManager().beginTransaction().remove(df).commitAllowingStateLoss();
            }
        }
    }

    public void dismissVoteDialog() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            VoteDialogFragment df = (VoteDialogFragment) fragmentManager.findFragmentByTag(VoteDialogFragment.class.getName());
            if (df != null) {
                fragmentManager.beginTransaction().remove(df).commitAllowingStateLoss();
            }
        }
    }

    //是否是投票弹出
    public void showVoteDialog(boolean isPushVote) {

        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager != null) {
            VoteDialogFragment df = (VoteDialogFragment) fragmentManager.findFragmentByTag(VoteDialogFragment.class.getName());
            // An existing vote dialog is left untouched, isPushVote is ignored, and the page-show
            // event is not tracked again.
            if (df != null) {
                return;
            }
            df = new VoteDialogFragment();
            df.setLandscape(LivingRoomManager.getInstance().getLandscapeProperty().getPropertiesValue());
            df.setPushVote(isPushVote);
            fragmentManager.beginTransaction().add(df, VoteDialogFragment.class.getName()).commitAllowingStateLoss();
            DataTrackerManager.getInstance().track("sys/pageshow/vote_popup", null);
        }
    }

    @Override
    protected int getLayoutId() {
        // layout resource id
        return 1979974034;
    }

    @Override
    public void onGetPullInfoFailed(int errorCode) {
        LivingDataSessionManager.getInstance().setSessionActive(true);
        // The two checks below are independent, so one failure can post two statuses. For example,
        // 50006 posts NetWorkUnavailable and then Channel_Failed.
        if (errorCode != 50006 && errorCode != 50003) {
            reportRoomStatus(0);
        } else {
            postLivingStatus(LivingStatus.NetWorkUnavailable, true);
        }
        // Only codes 202, 2 and 1 end the room. Every other code posts Channel_Failed without
        // calling onRoomEnd.
        if (errorCode != 202 && errorCode != 2 && errorCode != 1) {
            LogUtil.info("LivingRoomMainFragment", "LivingStatus.Channel_Failed333");
            postLivingStatus(LivingStatus.Channel_Failed, true);
        } else {
            LogUtil.info("LivingRoomMainFragment", "LivingStatus._kMRC_FAILED");
            postLivingStatus(LivingStatus.GetLineFailed, true);
            onRoomEnd();
        }
    }

    @Override
    public void onWatchTogetherAd(ADWatchTogetherData data, int taskcount) {
        if (CommonViewUtil.isActivityFinishing(getActivity())) {
            LogUtil.info("LivingRoomMainFragment", "onADWatchTogetherData finishing");
            return;
        }
        // Ads are ignored while disabled, when data is null, or when the data belongs to a
        // different anchor.
        if (data == null || data.getLAnchorUID() != anchorId || !isAdWatchEnabled) {
            return;
        }

        LogUtil.info("LivingRoomMainFragment", "sSlotCode:" + data.getSSlotCode() + ", iVideoDurationMs:" + data.getIVideoDurationMs());
        // 剩余一点不足5秒的拍摄时间，不予拍摄广告

        if (taskcount > 0 && data.getIVideoDurationMs() > 0 && data.getIVideoDurationMs() - taskcount < 5000) {
            return;
        }

        if (data.getIVideoDurationMs() > 0) {
            // The runnable is created once and reused for every later ad.
            if (adTimeoutTask == null) {
                adTimeoutTask = () -> hideAdView();
            }
            // The hide timeout is the remaining play time plus a 10 s margin. For example, 30000 -
            // 10000 + 10000 posts hideAdView after 20000 ms. No timeout is posted when the
            // duration is not positive.
            postDelayedTask(adTimeoutTask, data.getIVideoDurationMs() - taskcount + 10000);
        }

        // A single impression with id 0 requests one slot.
        Imp imp = new Imp();
        imp.id = 0;
        imp.slotCode = data.getSSlotCode();
        imp.slotCnt = 1;

        List<Imp> impList = new ArrayList<>();
        impList.add(imp);
        Presenter presenter = new Presenter();
        presenter.setUid(String.valueOf(anchorId));
        Content content = new Content();

        // The game id is sent only when a room bean is set. Every request gets a fresh random UUID
        // as its rid.
        if (roomBean != null) {
            content.setGameId(String.valueOf(roomBean.getRoomType()));
        }
        AdRequest adRequest = new AdRequest.Builder(SplashAdHelper.getInstance().getQueryParams(1)).
                withRid(UUID.randomUUID().toString()).
                withImps(impList).
                withPresenter(presenter).
                withContent(content).build();
        adViewModel.queryAd(adRequest, 3, System.currentTimeMillis(), 0L);
        // The elapsed count is stored after the query has been issued.
        adTaskCount = taskcount;
    }

    @Override
    public LivingStatus getLivingStatus() {
        // InValid is returned when the loading fragment is absent or has no status handler.
        BaseFragment fragment = findFragment("LivingLoadingStatusFragment");
        if (fragment instanceof LivingLoadingStatusFragment) {
            GameRoomPlayerStatusHandler playerStatusHandler = ((LivingLoadingStatusFragment) fragment).getPlayerStatusHandler();
            if (playerStatusHandler != null) {
                return playerStatusHandler.getCurrentStatus();
            }
        }
        LogUtil.warn("LivingRoomMainFragment", "getCurrentAlertId is alert InValid");
        return LivingStatus.InValid;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    @Override
    protected void onRestoreArguments(Bundle arguments, Bundle savedState) {
        super.onRestoreArguments(arguments, savedState);
        // savedState must be non-null. Each key is overwritten with the argument value or its
        // default, so missing arguments reset saved values to 0, false or "".
        savedState.putLong("roomId", arguments.getLong("roomId", 0));
        savedState.putLong("anchorId", arguments.getLong("anchorId", 0));
        savedState.putBoolean("floatPlaying", arguments.getBoolean("floatPlaying", false));
        savedState.putString("loading_pic_url", arguments.getString("loading_pic_url", ""));
        savedState.putBoolean("followStatus", arguments.getBoolean("followStatus", false));
        savedState.putLong("fanCount", arguments.getLong("fanCount", 0));
        savedState.putBoolean("living_show_subscribe", arguments.getBoolean("living_show_subscribe", false));
        savedState.putBoolean("fromDpLink", arguments.getBoolean("fromDpLink", false));
        savedState.putBoolean("jumpFromSplashClick", arguments.getBoolean("jumpFromSplashClick", false));
        savedState.putInt("offlineJumpType", arguments.getInt("offlineJumpType", 0));
    }

    @Override
    public String getFragmentTag() {
        return "LivingRoomMainFragment";
    }

    @Override
    public void onPullInfoResult(int pullResult, long lUmid, String sUmidHost) {
        // Both 0 and 200 count as success. The tracked type is "streamer" for streamers and
        // "manager" for everyone else.
        if (pullResult == 0 || pullResult == 200) {
            Map<String, String> eventMap = new HashMap<>();
            if (UserMgr.getInstance().isStreamer()) {
                eventMap.put("type", "streamer");
            } else {
                eventMap.put("type", "manager");
            }
            DataTrackerManager.getInstance().track("live_notalk_success", eventMap);
            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.notalking_success), 1000);
        } else {
            // 624 gets its own long toast and skips the generic messages.
            if (pullResult == 624) {
                ToastUtil.showLongTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.nm_royal_notforbidden));
                return;
            }
            // A non-empty server message is shown as is. Otherwise the code is prefixed to the
            // retry text, so 500 gives "[500]" followed by the text.
            if (!TextUtils.isEmpty(sUmidHost)) {
                ToastUtil.showTextToast(sUmidHost, 0);
            } else {
                ToastUtil.showTextToast(String.format("[%d]%s", pullResult, ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.try_again)), 1000);
            }
        }
    }

    @Override
    public void onFollowDataLoaded(FollowDataInfo followDataInfo) {
        NiMoMessageBus.getInstance().with("messagebus_living_follow_other_anchor_result", FollowDataInfo.class).setValue(followDataInfo);
    }

}
