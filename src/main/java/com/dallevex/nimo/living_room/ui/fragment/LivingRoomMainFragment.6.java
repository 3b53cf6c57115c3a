package com.dallevex.nimo.living_room.ui.fragment;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.homepage.splash.model.AdViewModel;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.WatchTimeViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.GuardianViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.YellowCartViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.adxserver.Ad;
import com.calnorel.wup.adxserver.AdRspV2;
import com.calnorel.wup.adxserver.SlotAd;
import com.calnorel.wup.guardianservant.GetGuardianPosRsp;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimobase.EmoticonGroup;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.userprivilegeteservant.UserBlockNotify;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import java.util.HashMap;
import java.util.Iterator;

public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl> implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {

    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private LivingPlayBackViewModel playBackViewModel;
    private WatchTimeViewModel watchTimeViewModel;
    private VisitRoomViewModel visitRoomViewModel;
    private GiftThrowViewModel giftThrowViewModel;
    private GuardianViewModel guardianViewModel;
    private TurntableManager mTurntableManager;
    private FansViewModel fansViewModel;
    private AdViewModel adViewModel;
    private int adTaskCount;
    private DataSource adDataSource;
    private String adContentId;
    private boolean adShowing;
    private View adContainer;
    private ImageView adIconView;
    private TextView adHintText;
    private TextView adBrandText;
    private TextView adTitleText;
    private boolean mStateFlag = false;

    @BindView(R.id.mLivingFragmentRoot)
    ConstraintLayout mLivingFragmentRoot;

    @BindView(R.id.mChatLand)
    View mChatLandContainer;

    @BindView(R.id.len_media_container)
    NiMoAutoAdjustFrameLayout mMediaContainer;
    @BindView(R.id.mMediaContent)
    DemandAutoFrameLayout mDemandVideoContainer;
    @BindView(R.id.mMediaCover)
    ImageView mDemandVideoCover;

    private YellowCartViewModel yellowCartViewModel;

    /**
     * isSet selects the set or cancel text, and roomName is formatted into either one.
     */
    private void showManagerConfirmDialog(boolean isSet, long lHid, String roomName) {
        String setText = String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_set_text), roomName);
        String notifyString = isSet ? setText : String.format(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.manager_cancel_text), roomName);
        // The dialog cannot be cancelled, so it closes only through one of the two buttons.
        new CommonTextDialog(getActivity()).setContent(notifyString)
                .setPositiveButtonText(ResourceUtils.getContextString(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.confirm))
                .setNegativeButtonText(ResourceUtils.getContextString(CommonApplication.getContext(), com.dallevex.nimo.libpayment.R.string.cancel))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        // The dialog is dismissed before the request is sent, whichever way it is
                        // answered.
                        dialog.dismiss();
                        if (isSet) {
                            mPresenter.setRoomManager(0, roomId, lHid);
                        } else {
                            mPresenter.removeRoomManager(0, roomId, lHid);
                        }
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).showDialog();
    }

    /**
     * Forwards to the instance method and adds no checks of its own.
     */
    static void callPendingUpdate(LivingRoomMainFragment fragment) {
        fragment.performPendingUpdate();
    }

    private void updateChatLandConstraints() {
        // Cloning keeps the root's current constraints. Only the four edges changed below differ
        // when the set is applied back.
        ConstraintSet set = new ConstraintSet();
        set.clone(mLivingFragmentRoot);

        // In landscape without the land barrage the view is anchored to the parent
        int anchor = isLandscape && !isLandBarrageActive() ?
                ConstraintSet.PARENT_ID : R.id.len_media_container;

        // All four edges connect to the matching edges of the same anchor, so the view is placed
        // over the chosen anchor.
        set.connect(1979908984, ConstraintSet.START, anchor, ConstraintSet.START);
        set.connect(1979908984, ConstraintSet.END, anchor, ConstraintSet.END);
        set.connect(1979908984, ConstraintSet.TOP, anchor, ConstraintSet.TOP);
        set.connect(1979908984, ConstraintSet.BOTTOM, anchor, ConstraintSet.BOTTOM);

        set.applyTo(mLivingFragmentRoot);
    }

    private void observeViewModels() {
        FragmentActivity activity = getActivity();
        // Without an activity nothing is fetched or observed, and every view model field stays as
        // it was.
        if (activity == null) {
            return;
        }

        roomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
        playBackViewModel = ViewModelProviders.of(activity).get(LivingPlayBackViewModel.class);
        fansViewModel = ViewModelProviders.of(activity).get(FansViewModel.class);
        adViewModel = ViewModelProviders.of(activity).get(AdViewModel.class);
        watchTimeViewModel = ViewModelProviders.of(getActivity()).get(WatchTimeViewModel.class);
        visitRoomViewModel = ViewModelProviders.of(getActivity()).get(VisitRoomViewModel.class);
        // GiftThrowViewModel is scoped to this fragment. The others are scoped to the activity and
        // are shared with anything else in it using the same class.
        giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);
        guardianViewModel = ViewModelProviders.of(getActivity()).get(GuardianViewModel.class);
        yellowCartViewModel = ViewModelProviders.of(getActivity()).get(YellowCartViewModel.class);

        roomInfoViewModel.currentRoomLiveData.observe(this, (Observer<RoomBean>) roomBean -> {
            updateRoomInfo(roomBean);
        });

        roomInfoViewModel.scheduleLiveData.observe(this, new Observer<ScheduleView>() {
            @Override
            public void onChanged(ScheduleView scheduleView) {
                // Only booked schedules (status 1) with a positive event id are forwarded.
                if (null != scheduleView && scheduleView.eventId > 0 && scheduleView.scheduleStatus == 1) {
                    onScheduleBooked(LivingRoomMainFragment.this, scheduleView);
                }
            }
        });

        fansViewModel.badgeListData.observe(this, new Observer<GetBadgeInfoListRsp>() {
            @Override
            public void onChanged(GetBadgeInfoListRsp info) {
                LogUtil.info("LivingRoomMainFragment", "getBadgeList============");
                // Skips updates that arrive while the fragment is not attached.
                if (!isAdded()) {
                    return;
                }

                if (info != null) {

                    BadgeInfoView badgeInfoView = info.wearBadgeInfo;
                    // A worn badge (wear non-zero) sets the pending tab to its level. Otherwise
                    // both the tab index and the online count property go back to 0.
                    if (badgeInfoView != null && badgeInfoView.wear != 0) {
                        setPendingTabIndex(LivingRoomMainFragment.this, badgeInfoView.level);
                        LivingRoomManager.getInstance().getOnlineCountProperty().setPropertiesValue(getPendingPosition(LivingRoomMainFragment.this), true);
                    } else {
                        setPendingTabIndex(LivingRoomMainFragment.this, 0);
                        LivingRoomManager.getInstance().getOnlineCountProperty().setPropertiesValue(0, true);
                    }

                    // Tracked only when a tab was selected before, the pending position is
                    // non-negative, and follow guide is enabled. Index 3 reports "vip". Index 2
                    // reports "novip" below position 8 and "fans" from 8 up. Other indices send an
                    // empty map. Scrolling is turned off afterwards.
                    if (getLastSelectedIndex(LivingRoomMainFragment.this) > 0 && getPendingPosition(LivingRoomMainFragment.this) >= 0 && getFollowGuideEnabled(LivingRoomMainFragment.this)) {
                        HashMap<String, Object> map = new HashMap<>();
                        if (getLastSelectedIndex(LivingRoomMainFragment.this) == 3) {
                            map.put("type", "vip");
                        } else if (getLastSelectedIndex(LivingRoomMainFragment.this) == 2) {
                            if (getPendingPosition(LivingRoomMainFragment.this) < 8) {
                                map.put("type", "novip");
                            } else {
                                map.put("type", "fans");
                            }
                        }
                        DataTrackerManager.getInstance().onEvent("usr/click/vip/liveroom", map);
                        setCanScroll(LivingRoomMainFragment.this, false);
                    }
                }
            }
        });
        fansViewModel.emoticonListData.observe(this, new Observer<GetEmoticonByRoomRsp>() {
            @Override
            public void onChanged(GetEmoticonByRoomRsp rsp) {
                LogUtil.info("LivingRoomMainFragment", "livingWebRsp============");
                // Only the first group with iType 4 and a non-null emoticon list sets the stream
                // status. The loop stops there.
                if (rsp != null && rsp.vEmoticonGroup != null && rsp.vEmoticonGroup.size() > 0) {
                    Iterator iterator = rsp.vEmoticonGroup.iterator();
                    while (iterator.hasNext()) {
                        EmoticonGroup group = (EmoticonGroup) iterator.next();
                        if (null == group || group.iType != 4 || group.vEmoticonInfo == null) {
                            continue;
                        }
                        int level = group.getIUserLevel();
                        setStreamStatus(LivingRoomMainFragment.this, level);
                        break;
                    }
                }
            }
        });

        playBackViewModel.replayResultLiveData.observe(this, new Observer<GetRealtimeReplayRsp>() {
            @Override
            public void onChanged(GetRealtimeReplayRsp replayRsp) {
                if (replayRsp != null) {
                    if (!LivingMediaSessionManager.getInstance().isDemand()) {
                        // Schedules the delayed runnable 600 * 1000 ms (ten minutes) later, only
                        // for live sessions, not demand. A null replay result cancels that same
                        // runnable.
                        postDelayedTask(getDelayedRunnable(LivingRoomMainFragment.this), 600 * 1000L);
                    }
                } else {
                    removeTask(getDelayedRunnable(LivingRoomMainFragment.this));
                }
            }
        });

        playBackViewModel.playbackStateLiveData.observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // Null is ignored. A value of 1.0 is ignored for live sessions but still applied
                // during demand playback.
                if (aFloat == null || (aFloat == 1.0F && !LivingMediaSessionManager.getInstance().isDemand())) {
                    return;
                }
                // While playing, a frame is captured first. The bitmap is recycled and the seek is
                // then posted. When not playing, the mic status property is set and the seek runs
                // at once.
                if (LivingMediaSessionManager.getInstance().isPlaying()) {

                    forwardCaptureFrame(LivingRoomMainFragment.this, bitmap -> {
                        applyFloatWithFrame(aFloat, bitmap);
                    });

                } else {
                    LivingRoomManager.getInstance().getMicStatusProperty().setPropertiesValue(true, true);
                    applyFloat(aFloat);
                }
            }

            private void applyFloatWithFrame(Float aFloat, Bitmap bitmap) {
                LivingTempUtil.recycleCaptureFrame(bitmap, true);
                // The seek is posted rather than run inline, so it happens after the capture
                // callback returns.
                postTask(() -> applyFloat(aFloat));
            }

            private void applyFloat(Float aFloat1) {
                seekRealtimeReplay(aFloat1);
            }
        });

        adViewModel.tertiaryAdLiveData.observe(this, new Observer<AdRspV2>() {
            @Override
            public void onChanged(AdRspV2 responseData) {
                if (responseData != null) {
                    if (responseData.getData() != null && !responseData.getData().isEmpty()) {
                        // Only the first slot and its first ad are used. The rest of the response
                        // is ignored.
                        SlotAd slotAd = (SlotAd) responseData.getData().get(0);
                        if (slotAd != null && slotAd.getAds() != null
                                && !slotAd.getAds().isEmpty()) {
                            Ad ad = (Ad) slotAd.getAds().get(0);
                            if(ad!=null){
                                // Ads that arrive while the live page is hidden are dropped, not
                                // queued.
                                if(!isLivePageVisible(LivingRoomMainFragment.this)){
                                    return;
                                }
                                LogUtil.info("LivingRoomMainFragment","adFromStream videoUrl: " + ad.getVideoUrl()+", imageUrl: "+ad.getImageUrl());
                                // With the A/B switch off, nothing is shown. An ad with a video
                                // URL also refreshes the ad layout. An image-only ad is forwarded
                                // with isVideo false.
                                if (ABTestManager.getInstance().isAdWatchTogetherEnabled()) {

                                    if(!TextUtils.isEmpty(ad.getVideoUrl())){
                                        forwardAdResult(LivingRoomMainFragment.this, ad, true);
                                        refreshAdLayout(LivingRoomMainFragment.this);
                                    }else{
                                        forwardAdResult(LivingRoomMainFragment.this, ad, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        roomInfoViewModel.standbyLiveData.subscribe(this, new Observer<UserBlockNotify>() {
            @Override
            public void onChanged(UserBlockNotify userBlockNotify) {
                // Reacts only to a block (status 1) for this room's anchor. Other notifications
                // are ignored.
                if (userBlockNotify != null && userBlockNotify.iBlockStatus == 1 && userBlockNotify.lAUid == anchorId) {
                    handleUserBlocked(LivingRoomMainFragment.this);
                }
            }
        });

        guardianViewModel.getGuardianListLive().observe(this, new Observer<GetGuardianPosRsp>() {
            @Override
            public void onChanged(GetGuardianPosRsp rsp) {
                // A null response resets the guardian count to 0 instead of keeping the old value.
                int iAllGuardianCount = 0;
                if (rsp != null) {
                    iAllGuardianCount = rsp.iAllGuardianCount;
                }
                if (getPublicAdapter(LivingRoomMainFragment.this) != null) {
                    getPublicAdapter(LivingRoomMainFragment.this).setGuardianCount(iAllGuardianCount);
                }
            }
        });

        //监听播放状态
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_living_playback_status", Boolean.class)
                .subscribe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isPlayBack) {
                        if (isPlayBack != null && isPlayBack) {
                            /**
                             * 开始回播
                             */
                            setMediaAdjusted(LivingRoomMainFragment.this, true);
                            // Playback start turns on media adjustment, updates the layout,
                            // enables the time proxy and marks the live as started. Live start
                            // only reverses the adjustment and the proxy.
                            forwardLayoutUpdate(LivingRoomMainFragment.this, false, true, false);
                            getPlayBackViewModel(LivingRoomMainFragment.this).setTimeProxyEnabled(true);
                            getPlayBackViewModel(LivingRoomMainFragment.this).setLiveStarted(true);
                            EventBusManager.postIfHasSubscriber(new EventCenter<>(14, 0));
                            if (isFullScreen()) {
                                forwardRefreshLayout(LivingRoomMainFragment.this);
                            }
                            applyPlayBackTheme(LivingRoomMainFragment.this, true, ((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue()).getRoomTheme());
                        } else {
                            /**
                             * 开始直播
                             */
                            setMediaAdjusted(LivingRoomMainFragment.this, false);
                            getPlayBackViewModel(LivingRoomMainFragment.this).setTimeProxyEnabled(false);
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_show_gift_package", Boolean.class)
                .subscribe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isNotLiving) {
                        // These gift-related signals are acted on only while the player is not
                        // ready.
                        if (!LivingRoomManager.getInstance().isPlayerReady()) {
                            if (isNotLiving != null && isNotLiving) {
                                setRoomVisible(LivingRoomMainFragment.this, true);
                            }
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_hide_gift_panel", Boolean.class)
                .subscribe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean result) {
                        if (result != null && result.booleanValue()) {
                            hideGiftPanel(LivingRoomMainFragment.this);
                        }
                    }
                });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog", Integer.class)
                .subscribe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer companyId) {
                        if (!LivingRoomManager.getInstance().isPlayerReady()) {
                            // A value above 1 goes through the delayed live-state path. A null or
                            // a value of 1 or less hides the room instead.
                            if (companyId != null && companyId > 1) {
                                setLiveStateWithDelay(false, companyId);
                            } else {
                                setRoomVisible(LivingRoomMainFragment.this, false);
                            }
                        }
                    }

                });

        NiMoMessageBus.getInstance().getOrCreateObservable("open_gift_dialog_by_tabtype", Integer.class)
                .subscribe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer companyId) {
                        if (!LivingRoomManager.getInstance().isPlayerReady()) {
                            // A null code is ignored. Any other value is passed on unchanged.
                            if (companyId != null) {
                                setLiveStateByCode(companyId);
                            }
                        }
                    }

                });

    }

    private void updatePlayBackStatus(boolean playBack) {
        // Auto adjustment is off during playback. Both the static base-class property and the
        // manager property are set, so listeners of either see the same state.
        mMediaContainer.setAutoAdjust(!playBack);
        LivingRoomBaseFragment.playBackStatusProperty.setPropertiesValue(Boolean.valueOf(playBack));
        LivingRoomManager.getInstance().getPlayBackStatusProperty().setPropertiesValue(Boolean.valueOf(playBack));
    }

    /**
     * Forwards the start and end values unchanged.
     */
    static void callHandleTimeRange(LivingRoomMainFragment fragment, long start, long end) {
        fragment.handleTimeRange(start, end);
    }

    private void showAd(Ad ad, boolean isVideo) {
        if(isVideo){
            mDemandVideoCover.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(huya.com.libcommon.R.drawable.common_background_alert_view_tips).url(ad.getImageUrl()).into(mDemandVideoCover);
            // Player 1 gets the activity, container and event listener before its data source is
            // set and playback starts. Events from the start are therefore delivered to this
            // fragment.
            DemandPlayerManager.getInstance().getPlayerAt(1).attachActivity(getActivity());
            DemandPlayerManager.getInstance().getPlayerAt(1).attachContainer(mDemandVideoContainer);
            DemandPlayerManager.getInstance().getPlayerAt(1).setOnPlayerEventListener(this);
            adDataSource = new DataSource();
            adDataSource.setData(ad.getVideoUrl());
            DemandPlayerManager.getInstance().getPlayerAt(1).setDataSource(adDataSource);
            DemandPlayerManager.getInstance().getPlayerAt(1).startPlay(false);

            // Both inflate calls run before the ad views below are used.
            inflateSlideTabContainer();
            inflateTipView();
            // The land chat container is hidden while the ad container is shown.
            mChatLandContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            adHintText.setText("");
            adBrandText.setText(ad.getBrand());
            adTitleText.setText(ad.getTitle());

            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(ad.getIconUrl()).into(adIconView);
            adContentId = ad.getSdkConf();

            // adShowing is true only on the video path. The image path below sets it to false.
            adShowing = true;
            if (adViewModel != null) {
                // The video path cancels any running countdown. The image path resets and restarts
                // it.
                adViewModel.cancelCountdown();
            }
            // Exposure is reported with the ad's SDK config as content id on both paths.
            SplashAdHelper.getInstance().exposureAd2(adContentId, adContainer);

        }else{
            int iCurProgressMs = adTaskCount;
            // Whole seconds left of a 30 s window, using integer division. For example,
            // adTaskCount 12500 gives 12500 / 1000 = 12, so sec = 18.
            long sec=30L - iCurProgressMs /1000;
            // Anything past 30000 ms is logged and skipped. At exactly 30000, sec is 0 and the
            // check below returns instead.
            if(iCurProgressMs >30000){
                LogUtil.info("LivingRoomMainFragment","iCurProgressMs more than 30000ms.");
                return;
            }
            if(sec<=0){
                return;
            }
            LogUtil.debugFormat("LivingRoomMainFragment", "sec=%s , iCurProgressMs=%s", sec, adTaskCount);
            inflateSlideTabContainer();
            inflateTipView();

            mChatLandContainer.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            adHintText.setText("");
            adBrandText.setText(ad.getBrand());
            adTitleText.setText(ad.getTitle());

            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(ad.getIconUrl()).into(adIconView);
            adContentId = ad.getSdkConf();

            adShowing = false;
            SplashAdHelper.getInstance().exposureAd2(adContentId, adContainer);

            if (adViewModel != null) {
                adViewModel.resetCountdown();
                adViewModel.getCountdown().observe(this, new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        if (getTipTextView(LivingRoomMainFragment.this) != null) {
                            getTipTextView(LivingRoomMainFragment.this).setText(String.valueOf(aLong));
                        }
                        /** 广告结束 **/
                        if (aLong < 0) {
                            forwardBarrageVisibility(LivingRoomMainFragment.this, true);
                        }
                    }
                });
                // The countdown starts from sec, which is always between 1 and 30 here.
                adViewModel.startCountdown(sec);
            }
        }
    }
    
}
