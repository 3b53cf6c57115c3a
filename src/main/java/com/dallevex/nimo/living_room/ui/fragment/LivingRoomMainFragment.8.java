package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NiMoAutoAdjustFrameLayout;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.event.GoldSlotEvent;
import com.dallevex.nimo.event.LivingCaptureFrameEvent;
import com.dallevex.nimo.event.PickMeEndEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.homepage.splash.SplashAdHelper;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.OnPlayerEventListener;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomFloatPermissionBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingChatPanelManager;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.manager.TurntableManager;
import com.dallevex.nimo.living_room.ui.presenter.GetPullPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.EventScheduleHelper;
import com.dallevex.nimo.living_room.ui.utils.animator.ChatRoomMediaAnimator;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.living_room.ui.viewmodel.VisitRoomViewModel;
import com.dallevex.nimo.living_room.ui.widget.FollowGuildPop;
import com.dallevex.nimo.living_room.ui.widget.LivingEnveloperHelper;
import com.dallevex.nimo.living_room.ui.widget.dialog.FirstRechargePayWebDialog;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.FollowDataInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.TouchInfo;
import com.dallevex.nimo.server.EnvelopeViewModel;
import com.dallevex.nimo.utils.ActivityTransitionUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Main fragment of the living room. It binds the media container and the gift, envelope and
 * turntable views, and reacts to player callbacks, full-screen changes and message bus events.
 */
public class LivingRoomMainFragment extends LivingRoomFloatPermissionBaseFragment<IGetPullInfoView, GetPullPresenterImpl>
    implements IGetPullInfoView, View.OnClickListener, NiMoAutoAdjustFrameLayout.NiMoAdjustSizeChangeListener, OnPlayerEventListener {

    private LivingChatPanelManager chatPanelManager;
    private TurntableManager turntableManager;
    private FollowGuildPop followGuildPop;

    private boolean isPlayback;

    private int seekPosition;

    @BindView(1979908966)
    ConstraintLayout mLivingFragmentRoot;
    @BindView(1979908981)
    NiMoAutoAdjustFrameLayout mMediaContainer;
    @BindView(1979908950)
    ImageView mDemandVideoCover;
    @BindView(1979908443)
    FrameLayout giftEffectView;
    @BindView(1979908512)
    FrameLayout giftPanel;

    @BindView(1979908488)
    FrameLayout fragmentPickMeWebView;

    @BindView(1979909187)
    NiMoViewPager mViewPager;

    private boolean adapterFlag;
    private boolean isFullScreen;
    private boolean isRequestPending;
    private int replayInterval;
    @BindView(1979908344)
    FrameLayout envelopLayout;
    @BindView(1979910075)
    ViewStub vsTurntable;
    private EnvelopeViewModel envelopeViewModel;
    private LivingEnveloperHelper envelopeHelper;
    private boolean isFirstLoad2 = false;
    private ChatRoomMediaAnimator chatRoomMediaAnimator;
    private FragmentTaskFullFragment activityTaskFragment;
    private VisitRoomViewModel visitRoomViewModel;
    private boolean isAdWatchEnabled = true;
    private EventScheduleHelper eventScheduleHelper = new EventScheduleHelper();

    private String deepLinkType;
    private String lastTag;
    private boolean fromPlayback;
    private String adContentId;
    private TextView adHintText;
    private boolean isTimerRunning = false;
    /**
     * -1 means no definition has been chosen yet.
     */
    public int definition = -1;

    /**
     * Handles the timer update, prepared, play complete and render start codes; every other code
     * is ignored. The ad reports pass reportFlag as 1 or 0.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99019:
                if (bundle != null) {
                    int currentPosition = bundle.getInt("int_arg1");
                    int duration = bundle.getInt("int_arg2");
                    LogUtil.logFormat("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_TIMER_UPDATE: %s / %s", currentPosition, duration);
                    if (currentPosition > 0 && duration > 0) {
                        // Remaining whole seconds, truncated by integer division. For example,
                        // duration 15000 ms at position 4200 ms gives 10800 / 1000 = 10, shown as
                        // "10s". This runs only when both values are positive.
                        adHintText.setText(String.format("%ss", Integer.valueOf((duration - currentPosition) / 1000)));
                        SplashAdHelper.getInstance().reportAdProgress(adContentId, reportFlag ? 1 : 0, currentPosition, duration);
                    }
                }
                break;
            case -99018:
                LogUtil.log("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_PREPARED");
                SplashAdHelper.getInstance().reportAdPrepared(adContentId, reportFlag ? 1 : 0);
                // A pending seek is applied once the player is prepared. It is then reset to 0 so
                // that a later prepared event does not seek again.
                if (seekPosition > 0) {
                    DemandPlayerManager.getInstance().getPlayer(1).seekTo(seekPosition);
                    seekPosition = 0;
                }
                break;
            case -99016:
                LogUtil.log("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_PLAY_COMPLETE");
                handlePlayComplete(true);
                break;
            case -99015:
                LogUtil.log("LivingRoomMainFragment", "onPlayerEvent: PLAYER_EVENT_ON_VIDEO_RENDER_START");
                // The cover image stays until the first video frame renders.
                mDemandVideoCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        // Back key order matters: leave full screen first, then close the full task fragment, then
        // let a web fragment consume the key, then fall back to super. Returning true consumes the
        // key.
        if (isFullScreen()) {
            // The local full-screen property and the manager's property are both set, so the two
            // stay in step.
            fullScreenProperty.setPropertiesValue(false);
            LivingRoomManager.getInstance().getFullScreenProperty().setPropertiesValue(false);
            postFullScreen(false, false);
            return true;
        }

        Fragment taskFullFragment = findFragment("FragmentTaskFullFragmentForFull");
        if (taskFullFragment != null && taskFullFragment.isAdded() && taskFullFragment.isVisible()) {
            removeFragmentAsync("FragmentTaskFullFragmentForFull");
            return true;
        }

        if (dispatchToWebFragment(keyCode)) {
            return true;
        }

        return super.handleKeyCode(keyCode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void captureFrame(LivingCaptureFrameEvent event) {
        // Skipped when the fragment is not added or the event code is 3008.
        if (!isAdded() || event.getCode() == 3008) {
            return;
        }
        LogUtil.log("LivingRoomMainFragment", "captureFrame-call");
        captureFrameAsync((bitmap -> {
            sendCaptureFrameEvent(event, bitmap);
        }));
    }

    /**
     * 关闭pickme全屏webview面板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closePickMePannel(PickMeEndEvent pickMeEndEvent) {
        // Closes the task fragment only when it is added and visible and the event reports the
        // pick-me flow as ended. Any exception is only printed.
        try {
            if (isAdded()) {
                if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                    if (activityTaskFragment != null && activityTaskFragment.isAdded() && activityTaskFragment.isVisible() && pickMeEndEvent != null && pickMeEndEvent.isEnded()) {
                        activityTaskFragment.closeFragment();
                        fragmentPickMeWebView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackgroundTimeout() {
        // Does nothing unless isFirstLoad2 is set.
        if (!isFirstLoad2) {
            return;
        }

        // The live player's render view is reset and re-attached to the media container. The
        // replay player, if one exists, is detached and given a fresh video layout before it is
        // attached again.
        LivingMediaSessionManager.getInstance().getLivePlayer().resetRenderView();
        LivingMediaSessionManager.getInstance().getLivePlayer().attachRenderView(mMediaContainer);

        if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
            LivingMediaSessionManager.getInstance().getReplayPlayer().detachRenderView();
            LivingMediaSessionManager.getInstance().getReplayPlayer().setVideoLayout(LivingMediaSessionManager.getInstance().createVideoLayout());
            LivingMediaSessionManager.getInstance().getReplayPlayer().attachRenderView(mMediaContainer);
        }
    }

    public void onRoomNewIntent() {
        LogUtil.print("LivingRoomMainFragment", "onRoomNewIntent");

        // Room state is reset first, then cached capture frames are dropped, so the new room does
        // not show the previous room's frame.
        resetRoomState();

        BitmapPoolUtil.getInstance().clear("CaptureFrame");
    }

    @Override
    protected void onRePullStreamTimeout() {
        super.onRePullStreamTimeout();
        LogUtil.log("LivingRoomMainFragment", "startPlayVideo start");
        // Cached room info lets playback start directly. Without it, room info is reloaded and the
        // room manager check is repeated, with ad watching enabled again.
        if (LivingRoomManager.getInstance().getLiveRoomInfo() != null) {
            startPlayVideoFromInfo(false);
        } else {
            isAdWatchEnabled = true;
            mPresenter.loadLiveRoomInfo(anchorId);
            mPresenter.checkRoomManager(0, UserMgr.getInstance().getUdbUserId(), roomId);
        }
    }

    @Override
    protected void initViews() {
        if (getActivity() != null) {
            getActivity().getWindow().getDecorView().setBackgroundColor(ResourceUtils.getColorOrDefault(
                getActivity(),
                huya.com.libcommon.R.color.common_bg));
            StatusBarUtil.setActivityImmersiveMode(getActivity(), true);
        }
        Bundle data = getArguments();
        if (data != null) {
            // Missing keys fall back to 0, null, "" or false, so every field has a value even with
            // partial arguments.
            roomId = data.getLong("roomId", 0L);
            anchorId = data.getLong("anchorId", 0L);
            LogUtil.log("LivingRoomMainFragment", "setRoomInfo mRoomID=" + roomId + "，mAnchorId " + anchorId);
            LivingRoomManager.getInstance().setRoomInfo(roomId, anchorId);
            deepLinkType = data.getString("type", null);
            this.lastTag = data.getString("loading_pic_url", "");
            isFullScreen = data.getBoolean("orientation", false);
            isPlayback = data.getBoolean("floatPlaying", false);
            followStatus = data.getBoolean("followStatus", false);
            fanCount = data.getLong("fanCount", 0L);
            // With no default given, a missing key reads as false.
            isTimerRunning = data.getBoolean("living_show_subscribe");
            adapterFlag = data.getBoolean("fromDpLink", false);
            isRequestPending = data.getBoolean("jumpFromSplashClick", false);
            replayInterval = data.getInt("offlineJumpType", 0);

        }

        eventScheduleHelper.setEventId(roomId);
        chatPanelManager = new LivingChatPanelManager();
        chatRoomMediaAnimator = new ChatRoomMediaAnimator(mLivingFragmentRoot, mMediaContainer);

        updateOrientationState();

        fromPlayback = "float".equals(LivingRoomManager.getInstance().getNormalizedPageTag());

        // The captured-frame pool survives only when entering from float playback. Otherwise it is
        // cleared before this room renders.
        if (!isPlayback) {
            BitmapPoolUtil.getInstance().clear("CaptureFrame");
        }

        // A float playback entry with no cached room info cannot reuse earlier state, so it is
        // treated as a normal entry.
        if (isPlayback && LivingRoomManager.getInstance().getLiveRoomInfo() == null) {
            fromPlayback = false;
        }

        envelopeViewModel = ViewModelProviders.of(this).get(EnvelopeViewModel.class);
        envelopeHelper = new LivingEnveloperHelper();
        addDisposable(fullScreenProperty.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean fullScreen) {
                Activity mActivity = getActivity();
                // Emissions can arrive after the fragment is detached; such emissions are ignored.
                if (isAdded() && mActivity != null) {
                    forwardRefreshStatus();
                    if (fullScreen) {
                        // Full screen uses ADJUST_NOTHING so the keyboard does not resize the
                        // layout. Portrait mode uses ADJUST_RESIZE with the keyboard hidden
                        // initially.
                        mActivity.getWindow().setSoftInputMode(WindowManager
                            .LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "GoldWebFragment"));
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "LuTurnWebFragment"));
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "RouletteWebFragment"));
                        showGoldSlotFragment(new GoldSlotEvent(LivingRoomManager.getInstance().getRoomTypeIndex(), false, false, "FishingWebFragment"));


                    } else {
                        mActivity.getWindow().setSoftInputMode(WindowManager
                            .LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    }

                    // Envelope visibility follows the full-screen value on every emission.
                    getEnveloperHelper().setEnvelopeVisible(fullScreen);
                }
            }
        }));
        mMediaContainer.setSizeChangeListener(this);

        //创建媒体view
        if (!ActivityTransitionUtil.instance.hasSharedElementView()) {
            initVideoView();
        }

        boolean fromReplay = isPlayback || LivingRoomManager.getInstance().isOffRecommendPage();
        // The loading fragment receives the loading picture URL and whether the entry comes from
        // replay or the offline recommend page.
        showFragment(1979908984, LivingLoadingStatusFragment.newInstance(this.lastTag, fromReplay), "LivingLoadingStatusFragment");

        NiMoMessageBus.getInstance()
            .with("messagebus_gift_panel", Boolean.class)
            .observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean isShow) {
                    if (isShow == null) {
                        return;
                    }
                    if (giftEffectView == null) {
                        return;
                    }
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) giftEffectView.getLayoutParams();
                    if (lp == null) {
                        return;
                    }
                    // The bottom margin is 274 dp while the gift panel shows and 0 otherwise. For
                    // example, at density 3.0 it is 822 px.
                    lp.setMargins(0, 0, 0, DensityUtil.dip2px(getContext(), isShow ? 274F : 0F));
                }
            });

        scheduleDelayedRefresh();

        turntableManager = new TurntableManager(this, vsTurntable, anchorId, roomId);

        NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).observe(this, followEvent -> onFollowFromWeb(followEvent));

        NiMoMessageBus.getInstance()
            .with("first_recharge_web_with_url", String.class)
            .observe(this, new Observer<String>() {
                @Override
                public void onChanged(String url) {
                    if (url != null) {
                        // The URL gets the app parameters appended before the dialog opens. Any
                        // failure to show it is only printed.
                        try {
                            CommonExtensionsKt.showSafely(FirstRechargePayWebDialog.Companion.newInstance(UrlUtil.appendAppParams(url)), getChildFragmentManager(), "FirstRechargePayWebDialog");
                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            });

        // 落在底部布局区域内的触摸事件转发给底部布局
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            // Reused across touch events so that no array is allocated per event.
            int[] location = new int[2];

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getBottomLayout().getLocationInWindow(location);
                float x = event.getRawX();
                float y = event.getRawY();
                // Forwards touches whose raw point is at or right of the bottom layout's left edge
                // and not below its bottom edge; only those two bounds are checked. Returning
                // false lets the pager still handle the same event.
                if (x >= location[0] && y <= location[1] + getBottomLayout().getHeight()) {
                    getBottomLayout().dispatchTouchEvent(event);
                }
                return false;
            }
        });

        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty()
            .subscribe(new Consumer<RoomBean>() {
                @Override
                public void accept(RoomBean roomBean) throws Exception {
                    if (getMarqueeView() != null) {
                        getMarqueeView().setShow(roomBean.getBusinessType() == 2);
                    }
                    if (roomBean != null) {

                        // This local shadows the roomId field. The room is handled only when it is
                        // the current room and differs from the last handled room, so repeated
                        // emissions for the same room do not re-initialise envelopes or the gift
                        // click time.
                        long roomId = roomBean.getId();

                        if (roomId == LivingRoomManager.getInstance().getCurrentRoomId() &&
                            getLastRoomId() != roomId) {
                            onHostRoomBeanChanged(roomBean);
                            setLastGiftClickTime(roomId);
                            if (getEnveloperHelper() != null) {
                                getEnveloperHelper().init(getContext(), envelopLayout, roomId, getEnvelopeViewModel());
                            }
                        }
                    }
                }
            }));

        addDisposable(LivingRoomManager.getInstance().getLivingMultiLineBeans().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LivingMultiLineBean>>() {
            @Override
            public void accept(List<LivingMultiLineBean> livingMultiLineBeans) throws Exception {
                // Runs only when a definition has been chosen (-1 means none). A new multi-line
                // list cancels the pending delayed task and runs it at once instead of waiting.
                if (definition != -1) {
                    removeTask(getDelayedRunnable());
                    getDelayedRunnable().run();
                }
            }
        }));

        // A one-shot request from the arguments: it shows the subscribe prompt with a count of 1,
        // then clears the flag so it does not repeat.
        if (isTimerRunning) {
            ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent();
            showSubscribeEvent.setSelectedCount(1);
            shouldShowSubscribe(showSubscribeEvent);
            isTimerRunning = false;
        }

        NiMoMessageBus.getInstance()
            .with("barrage_chat_mode_changed", Integer.class)
            .observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer TYPE) {
                    // The mode value is ignored; any change restores playback and marks the room
                    // as displayed.
                    restorePlaybackAfterAd();
                    setRoomDisplayed(true);
                }
            });

        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_info", TouchInfo.class).observe(this, info -> onLandScaleInfo(info));
        NiMoMessageBus.getInstance().with("messagebus_living_touch_info", TouchInfo.class).observe(this, info -> onTouchInfo(info));
        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up", Boolean.class).observe(this, scaleUp -> onLandScaleUp(scaleUp));
        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode", Integer.class).observe(this, scaleMode -> onVideoScaleMode(scaleMode));

        NiMoMessageBus.getInstance()
            .with("messagebus_living_follow_click", Boolean.class)
            .observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean clicked) {
                    getFollowLayout().performClick();
                }
            });

        NiMoMessageBus.getInstance()
            .with("messagebus_living_follow_other_anchor", FollowDataInfo.class)
            .observe(this, new Observer<FollowDataInfo>() {
                @Override
                public void onChanged(FollowDataInfo info) {
                    // A null payload is ignored. Otherwise the flag chooses between follow and
                    // unfollow for the given anchor.
                    if (info != null) {
                        if (info.isFollow()) {
                            followAnchor(info.getAnchorId(), info.getRoomId());
                        } else {
                            unfollowAnchor(info.getAnchorId());
                        }
                    }
                }
            });

        LogUtil.print("LivingRoomDebug", "\u6e38\u620f\u623f\u95f4\u62ff\u503c=" + LivingRoomManager.getInstance().needShowInputBar());
        if (LivingRoomManager.getInstance().needShowInputBar()) {
            LivingInputBarManager.getInstance().showInputBar(getChildFragmentManager(), 1, false);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterRoomToast())) {
                ToastUtil.showToast(LivingRoomManager.getInstance().getEnterRoomToast(), 1);
            }
        }
        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getInputBarText())) {
            LivingInputBarManager.getInstance().showInputBarWithContent(getCompatFragmentManager(), 1, false, true, true);
            if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterRoomToast())) {
                ToastUtil.showToast(LivingRoomManager.getInstance().getEnterRoomToast(), 1);
            }
        }
        if (LivingRoomManager.getInstance().getGiftIdToShow() != 0) {
            // Opens the gift panel after 2000 ms, and only if the panel view is still bound at
            // that moment.
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    if (giftPanel != null) {
                        showGiftPanel(false, LivingRoomManager.getInstance().getGiftIdToShow());
                        if (!TextUtils.isEmpty(LivingRoomManager.getInstance().getEnterRoomToast())) {
                            ToastUtil.showToast(LivingRoomManager.getInstance().getEnterRoomToast(), 1);
                        }
                    }
                }
            }, 2000L);
        }
    }

}
