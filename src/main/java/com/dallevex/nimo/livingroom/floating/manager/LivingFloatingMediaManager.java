/*
 * Runs the floating-playback lifecycle as a lazily created singleton with states INVALID,
 * PRE_START, STARTED and STOPPED. prepareStart stores the launch intent, cover and title. start
 * then works only from PRE_START: it registers EventBus, screen, video-size and websocket
 * listeners, opens the floating window and marks the room as floating. stop undoes this from any
 * state. While listeners are registered, screen changes, app foreground changes, login changes and
 * websocket opens pause, stop or re-pull the stream. Punishment notices update
 * LivingPunishmentManager properties, whose Rx subscriptions apply muting or mosaic to the main
 * player.
 */
package com.dallevex.nimo.livingroom.floating.manager;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.NiMoCrashDebugApi;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.ActivityChangeEvent;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.event.PunishmentEvent;
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent;
import com.dallevex.nimo.impl.notice.ChatGiftBean;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.libnimoplayer.nimoplayer.core.NiMoOMXAgent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.live_view.wishactivity.heart.WishHeartManager;
import com.dallevex.nimo.livingroom.floating.FloatingPermissionDialogUtil;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.view.base.ILivingFloatingVideoCallback;
import com.dallevex.nimo.livingroom.floating.view.base.IPerDialogCallback;
import com.dallevex.nimo.livingroom.manager.LivingBackgroundManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingPunishmentManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;
import com.dallevex.nimo.livingroom.utils.MultiCodeUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.AnonymityLoginEvent;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.impl.TreasureChestModel;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.ScreenObserverUtil;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimotransdown.AuditPunishMaskNotice;
import com.calnorel.wup.nimotransdown.AuditPunishMuteNotice;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.manager.FloatingPreferenceManager;
import huya.com.libcommon.permission.romFloat.manager.RomManager;
import huya.com.network.websocket.WebSocketFactory;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理悬浮播放相关
 */
public class LivingFloatingMediaManager implements ILivingFloatingVideoCallback, IVideoSizeCallBack, ScreenObserverUtil.ScreenStateListener, WebSocketFactory.WebSocketConnectErrorListener {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile LivingFloatingMediaManager instance;
    private Intent intent;
    /**
     * cover and title are static because the static keepAlive reads them for the background
     * notification. prepareStart writes them.
     */
    private static String cover;
    private static String title;
    /**
     * Held weakly so a registered dialog callback is not kept alive by this singleton. It is read
     * only when a permission dialog answer arrives.
     */
    private WeakReference dialogCallbackRef;

    private int videoWidth;
    private int videoHeight;
    private Disposable maskDisposable;
    private Disposable muteDisposable;

    public enum Status {
        INVALID, //刚初始化好的状态，既没有调用过prepareStart(Intent), 也没有调用过start()
        PRE_START, // prepareStart(Intent)会进入这个状态
        STARTED,  // start() 会进入这个状态
        STOPPED // stop() 会进入这个状态
    }

    private Status status = Status.INVALID;
    /**
     * Set true by onScreenOff and cleared by onScreenOn and onUserPresent. It tells
     * handleScreenState whether the stream must be restarted.
     */
    private boolean screenLocked = false;

    private final ScreenObserverUtil screenObserver = new ScreenObserverUtil();

    public static LivingFloatingMediaManager getInstance() {
        if (instance == null) {
            synchronized (LivingFloatingMediaManager.class) {
                if (instance == null) {
                    instance = new LivingFloatingMediaManager();
                }
            }
        }
        return instance;
    }

    private LivingFloatingMediaManager() {
    }

    public static void keepAlive(boolean stackAppData) {
        // The notification is managed only when no floating window is showing or the window is in
        // any-place mode. Otherwise the floating window itself keeps playback visible.
        boolean keepAlive = !LivingFloatingWindowManager.isWindowShowing() || LivingFloatingWindowManager.isAnyPlaceMode();
        LogUtil.info("LivingFloatingMediaManager", "keepAlive: " + keepAlive + ", backgroundApp: " + stackAppData);
        if (keepAlive) {
            if (stackAppData) {
                LivingBackgroundManager.getInstance().showNotification(title, cover);
            } else {
                LivingBackgroundManager.getInstance().removeNotification();
            }
        }
    }

    private boolean isDemandPlayerActive() {
        return BaseAppManager.getInstance().getResumedActivity() instanceof DemandPlayerActivity;
    }

    private boolean isPreStart() {
        return status == Status.PRE_START;
    }

    /**
     * 是否开启悬浮窗
     */
    public boolean isFloatingEnabled() {
        return LivingFloatingPreferenceManager.isNeedShowFloating();
    }

    /**
     * 是否开始
     */
    public boolean isStarted() {
        return status == Status.STARTED;
    }

    /**
     * 标记了权限弹窗出现过或不出现
     */
    public boolean isFloatingPreferenceSet() {
        return LivingFloatingPreferenceManager.isNeedShowNoPerFloating();
    }

    /**
     * 展示的悬浮窗
     */
    public boolean isFloatingWindowShowing() {
        return LivingFloatingWindowManager.isFloatingShown();
    }

    public void collectRomInfo() {
        // Runs on the IO executor, then attaches ROM info to crash reports.
        NiMoLoaderManager.getInstance().executeIO(new Runnable() {
            @Override
            public void run() {
                checkFloatPermission2();
                RomUtil.isMiui();
                NiMoCrashDebugApi.putExtra("rom", RomUtil.getRomInfo());
            }
        });
    }

    /**
     * intent must be non-null because its extras are read straight away. Calling this again
     * replaces the stored intent and resets status to PRE_START.
     */
    public synchronized void prepareStart(Intent intent) {
        LogUtil.info("LivingFloatingMediaManager", "preStart");
        this.intent = intent;
        this.cover = intent.getStringExtra("cover");
        this.title = intent.getStringExtra("title");
        status = Status.PRE_START;
    }

    /**
     * 当已经调用prepareStart(Intent)后，调用此函数将会进入到STARTED状态
     *
     * @param hasPermission
     */
    public synchronized void start(boolean hasPermission) {
        LogUtil.info("LivingFloatingMediaManager", "start, has permission:" + hasPermission);
        // A second start, or a start without a prior prepareStart, is only logged, so the
        // listeners and the window are never set up twice.
        if (status != Status.PRE_START) {
            LogUtil.infoFormat("LivingFloatingMediaManager", "mFloatingStatus error!!! return, %s", status);
            return;
        }

        // Listeners are registered before the window exists, so screen and video-size callbacks
        // may arrive before showWindow runs.
        registerListeners();
        LivingFloatingWindowManager.initWindow(CommonApplication.getContext(), hasPermission, instance);
        LivingFloatingWindowManager.showWindow();

        this.status = Status.STARTED;
        LivingRoomManager.getInstance().setFloatingState(true);
    }

    /**
     * Runs whatever the current status is. With leaveChannelAndStopMedia false, the video stops
     * but the channel is kept, which is what happens on return to the living room.
     */
    public synchronized void stop(boolean leaveChannelAndStopMedia) {
        LogUtil.info("LivingFloatingMediaManager", "stop, needQuitChannelAndMedia :" + leaveChannelAndStopMedia);
        unregisterListeners();
        LivingFloatingWindowManager.stopVideo(leaveChannelAndStopMedia);
        LivingFloatingWindowManager.release();
        this.status = Status.STOPPED;
        LivingRoomManager.getInstance().setFloatingState(false);
    }

    private void unregisterListeners() {
        EventBusManager.unregisterSafely(this);
        screenObserver.unregisterListener();
        NiMoOMXAgent.getInstance().removeVideoSizeCallback(this);
        WebSocketFactory.getInstance().unRegisterWebSocketConnectErrorListener(this);
        // The disposables are nulled after disposal so a repeated stop skips them.
        if (null != maskDisposable) {
            maskDisposable.dispose();
            maskDisposable = null;
        }
        if (null != muteDisposable) {
            muteDisposable.dispose();
            muteDisposable = null;
        }
        stopWishHeart();
    }

    private void registerListeners() {
        EventBusManager.registerSafely(this);
        screenObserver.registerListener(this);
        NiMoOMXAgent.getInstance().addVideoSizeCallback(this);
        WebSocketFactory.getInstance().registerWebSocketConnectErrorListener(this);
        DataTrackerManager.getInstance().track("live_float_show", null);
        subscribePunishmentEvents();
        resumeWishHeart();
    }

    private void resumeWishHeart() {
        // The wish-heart countdown is restarted only for room type index 2, while stopWishHeart
        // stops it for every room type.
        if (LivingRoomManager.getInstance().getRoomTypeIndex() == 2) {
            WishHeartManager.INSTANCE.stopCountdown();
            WishHeartManager.INSTANCE.handleSendHeartStatus();
        }
    }

    private void stopWishHeart() {
        WishHeartManager.INSTANCE.stopCountdown();
    }

    public void setStreamPaused(boolean paused) {
        // Only pausing is done here; passing false does nothing, and playback resumes through
        // onFloatingDismissed.
        if (paused) {
            LivingMediaSessionManager.getInstance().getMainPlayer().pauseStream();
        }
    }

    private void handleScreenState(int state) {
        // Callers set screenLocked before handling screen off but clear it only after handling
        // screen on or user present. That way cases 3 and 1 still see whether the screen had been
        // locked.
        switch (state) {
            case 3: // onScreenOn
                LivingFloatingWindowManager.showFloatingLayout();
                // 只有锁屏后才需要重新拉流
                if (screenLocked) {
                    LogUtil.info("LivingFloatingMediaManager", "SCREEN_UNLOCK");
                    // After unlocking, the room is pushed to the websocket subscriber again before
                    // the stream is re-pulled.
                    WsSubscriber.getInstance().pushRoom((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue());
                    onFloatingDismissed();
                    setStreamPaused(false);
                }
                break;
            case 2: // onScreenOff
                LivingFloatingWindowManager.stopVideo(true);
                break;
            case 1: // onUserPresent
                LivingFloatingWindowManager.showFloatingLayout();
                if (screenLocked) {
                    onFloatingDismissed();
                }
                // On user present the stream is paused unless the resumed activity is the demand
                // player.
                if (!isDemandPlayerActive()) {
                    setStreamPaused(true);
                }
                break;
        }
    }

    public void requestOverlayPermission(final Activity activity, final int requestCode, final boolean needSoftKey, final FloatExtraInfoBean bean) {
        // With needSoftKey, an in-app dialog comes first and the system permission page opens only
        // if the user accepts. Without it, the system page opens directly.
        if (needSoftKey) {
            FloatingPermissionDialogUtil.showPermissionDialog(activity, requestCode, bean, new FloatingPermissionDialogUtil.OnConfirmResult() {
                @Override
                public void onResult(boolean allow) {
                    // The callback is looked up when the answer arrives, so one cleared or
                    // collected in the meantime is treated as absent.
                    IPerDialogCallback callBack = dialogCallbackRef == null ? null : (IPerDialogCallback) dialogCallbackRef.get();
                    if (allow) {
                        RomManager.getInstance().jumpToSystemApplyPermission(activity, requestCode);
                        if (null != callBack) {
                            callBack.onResult(true);
                        }
                    } else {
                        if (null != callBack) {
                            callBack.onResult(false);
                        } else {
                            if (activity instanceof BaseActivity) {
                                BaseActivity activityFloat = (BaseActivity) activity;
                                activityFloat.setFragmentHandlesBack(true);
                                bean.setForceExitChannel(true);
                                bean.setForceCloseFrom(1);
                                if (bean.shouldFinishActivity()) {
                                    activityFloat.onBackPressed();
                                }
                                FloatingPreferenceManager.saveShowFloating(false);
                            }

                            LogUtil.debugWithTag("LivingFloatingMediaManager", "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                        }
                    }
                }
            });
        } else {
            RomManager.getInstance().jumpToSystemApplyPermission(activity, requestCode);
        }
    }

    public boolean isFloatingVideoAvailable() {
        return LivingFloatingVideoUtil.hasFloatPermission();
    }


    public boolean checkFloatPermission2() {
        return RomManager.getInstance().checkFloatPermission(CommonApplication.getContext());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChanged(LoginStateEvent event) {
        LogUtil.info("LivingFloatingMediaManager", "loginChanged");
        // The treasure-chest cache is cleared on every login change, but channels are left and the
        // stream re-pulled only when user info is present.
        TreasureChestModel.clearCache();
        if (UserMgr.getInstance().hasUserInfo()) {
            LogUtil.info("LivingFloatingMediaManager", "Login rePull");
            LivingMediaSessionManager.getInstance().leaveAllChannel();
            onFloatingDismissed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginChanged(AnonymityLoginEvent event) {
        LogUtil.info("LivingFloatingMediaManager", "AnonymityLogin rePull");
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        onFloatingDismissed();
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Counts as active when prepared, started, or whenever a floating window is shown, even if
     * status says otherwise.
     */
    public boolean isActive() {
        return isPreStart() || isStarted() || isFloatingWindowShowing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityChange(ActivityChangeEvent event) {
        Activity activity = BaseAppManager.getInstance().getResumedActivity();
        // The resumed activity is matched by class name string. Returning to the living room stops
        // floating without leaving the channel.
        if (activity != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) {
            LogUtil.info("LivingFloatingMediaManager", "onActivityChange to LivingRoomActivity");
            stop(false);
        } else {
            LogUtil.info("LivingFloatingMediaManager", "onActivityChange to other activity");
            LivingFloatingWindowManager.showWhenActivityChange();
        }
    }

    /**
     * Being sticky, the handler receives the last posted foreground event as soon as start
     * registers it. The data must be a non-null Boolean or unboxing throws.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAppGround(LivingAppForeGround livingAppForeGround) {
        boolean backgroundApp = (Boolean) livingAppForeGround.getData();
        LogUtil.info("LivingFloatingMediaManager", "backgroundAppData: " + backgroundApp);
        keepAlive(backgroundApp);
        // For a window that is not in any-place mode, going to the background acts like screen
        // off, which stops the video, and coming back acts like user present.
        if (LivingFloatingWindowManager.isWindowShowing() && !LivingFloatingWindowManager.isAnyPlaceMode()) {
            if (backgroundApp) {
                LivingFloatingMediaManager.getInstance().onScreenOff();
            } else {
                LivingFloatingMediaManager.getInstance().onUserPresent();
            }
        }
    }

    @Override
    public void onClosed() {
        LogUtil.info("LivingFloatingMediaManager","webSocket onClosed");
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtil.info("LivingFloatingMediaManager","webSocket onError");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // Only message type 3 is handled, and it is forwarded as a gift; every other type is
        // ignored.
        switch (event.type) {
            case 3:
                GiftRecordManager.getInstance().onGiftReceived((ChatGiftBean) event.getData());
                break;
        }
    }

    @Override
    public void onInit() {
        LogUtil.info("LivingFloatingMediaManager","webSocket onInit");
    }

    @Override
    public void onOpen() {
        LogUtil.info("LivingFloatingMediaManager","webSocket onOpen");
        // Each time the websocket opens, the current host room is pushed again.
        WsSubscriber.getInstance().pushRoom((RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getValue());
    }

    @Override
    public void onEnterLivingRoom(boolean isFullScreen) {
        boolean isPlaying = LivingFloatingWindowManager.isPlaying();
        LogUtil.info("LivingFloatingMediaManager", "returnLivingRoom， isPlaying = " + isPlaying + ",isFullScreen:" + isFullScreen);
        // Uses the intent saved by prepareStart, adds the floating state to it, then launches. A
        // launch failure is logged and not rethrown.
        LivingFloatingVideoUtil.setLivingRoomClassName(CommonApplication.getContext(), intent);
        LivingFloatingVideoUtil.putFloatingState(intent, isFullScreen, isPlaying);
        try {
            LivingFloatingVideoUtil.gotoLivingRoom(CommonApplication.getContext(), intent);
        } catch (Exception e) {
            LogUtil.infoFormat("LivingFloatingMediaManager", "start Activity Setting failed %s", e.getMessage());
        }
    }

    public void setFloatingEnabled(boolean floatingEnabled) {
        LivingFloatingPreferenceManager.saveShowFloating(floatingEnabled);
    }

    public void setFloatingPreferenceSet(boolean preferenceSet) {
        LivingFloatingPreferenceManager.saveShowNoPerFloating(preferenceSet);
    }

    @Override
    public void onFloatingMoved() {
        // Both a move and a layout restore clamp the window back inside the screen bounds.
        LivingFloatingWindowManager.adjustPositionInBounds();
    }

    @Override
    public void onLayoutRestored() {
        LivingFloatingWindowManager.adjustPositionInBounds();
    }

    @Override
    public void onSettingClick() {
        LivingFloatingVideoUtil.openSettings(CommonApplication.getContext());
    }

    @Override
    public void onUserPresent() {
        LogUtil.info("LivingFloatingMediaManager", "enter onUserPresent");
        handleScreenState(1);
        screenLocked = false;
        LivingMediaSessionManager.getInstance().getMainPlayer().refreshVideoLayout();
    }

    @Override
    public void onFloatingDismissed() {
        boolean isNetAvailable = NetworkManager.isNetworkAvailable(CommonApplication.getContext());
        // A restart happens only with network and while not STOPPED. With network but STOPPED
        // nothing happens, and without network only a toast is shown.
        if (isNetAvailable && status != Status.STOPPED) {
            if (LivingRoomManager.getInstance().getLiveRoomInfo() != null) {
                LogUtil.info("LivingFloatingMediaManager", "success to restartStream!");
                // A replay player, when present, is resumed instead of pulling a new live stream.
                if (LivingMediaSessionManager.getInstance().getReplayPlayer() != null) {
                    LivingMediaSessionManager.getInstance().getReplayPlayer().resume();
                } else {
                    int roomTypeIndex = LivingRoomManager.getInstance().getRoomTypeIndex();
                    // The stream is pulled with the code rate selected for the current room type,
                    // and the false argument is passed as it stands.
                    LivingMediaSessionManager.getInstance().pullStream(LivingRoomManager.getInstance().getLiveRoomInfo(),
                            MultiCodeUtil.getSelectedMultiCode(roomTypeIndex),
                            LivingRoomManager.getInstance().getCurrentAnchorId(),
                            LivingRoomManager.getInstance().getCurrentRoomId(),
                            roomTypeIndex,
                            false,
                            LivingRoomManager.getInstance().getSourceTag(),
                            LivingRoomManager.getInstance().getNormalizedPageTag()
                    );
                }
            } else {
                LogUtil.info("LivingFloatingMediaManager", "fail to restartStream!");
            }
        } else if (!isNetAvailable) {
            ToastUtil.showShortResource(R.string.network_error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPunishmentEvent(PunishmentEvent event) {
        if (event.getData() instanceof AuditPunishMuteNotice) {
            AuditPunishMuteNotice muteNotice = (AuditPunishMuteNotice) event.getData();
            // Notices for a room other than the current punishment room are ignored.
            if (muteNotice.roomId == LivingPunishmentManager.Companion.getInstance().getCurrentId()) {
                LogUtil.info("LivingFloatingMediaManager", "onPunishmentEvent mute:" + muteNotice.muteSeconds);
                // The ban flag becomes true only when mute is 1. A positive duration starts the
                // countdown, otherwise the timer is cancelled and the countdown is set to 0.
                LivingPunishmentManager.Companion.getInstance().getBanFlag().setPropertiesValue(muteNotice.mute == 1, true);
                if (muteNotice.muteSeconds > 0) {
                    LivingPunishmentManager.Companion.getInstance().startBanCountdown(muteNotice.muteSeconds);
                } else {
                    LivingPunishmentManager.Companion.getInstance().cancelBanTimer();
                    LivingPunishmentManager.Companion.getInstance().getBanCountdown().setPropertiesValue(0, true);
                }
            }
        } else if (event.getData() instanceof AuditPunishMaskNotice) {
            AuditPunishMaskNotice maskNotice = (AuditPunishMaskNotice) event.getData();
            if (maskNotice.roomId == LivingPunishmentManager.Companion.getInstance().getCurrentId()) {
                LogUtil.info("LivingFloatingMediaManager", "onPunishmentEvent mask:" + maskNotice.getScale());
                // Masking is applied only when both the duration and the scale are positive, with
                // the scale cast to int. Anything else resets the mute flag and countdown and
                // cancels the timer.
                if (maskNotice.maskSeconds > 0 && maskNotice.getScale() > 0) {
                    LivingPunishmentManager.Companion.getInstance().getMuteFlag().setPropertiesValue((int) maskNotice.getScale(), true);
                    LivingPunishmentManager.Companion.getInstance().getMuteCountdown().setPropertiesValue(maskNotice.maskSeconds, true);
                    LivingPunishmentManager.Companion.getInstance().startMuteCountdown(maskNotice.maskSeconds);
                } else {
                    LivingPunishmentManager.Companion.getInstance().getMuteFlag().setPropertiesValue(0, true);
                    LivingPunishmentManager.Companion.getInstance().getMuteCountdown().setPropertiesValue(0, true);
                    LivingPunishmentManager.Companion.getInstance().cancelMuteTimer();
                }
            }
        }

    }

    @Override
    public void onScreenOff() {
        LogUtil.info("LivingFloatingMediaManager", "enter onScreenOff");
        // screenLocked is set before handling so a later screen-on or user-present knows to
        // restart the stream.
        screenLocked = true;
        handleScreenState(2);
    }

    @Override
    public void onScreenOn() {
        LogUtil.info("LivingFloatingMediaManager", "enter onScreenOn");
        handleScreenState(3);
        screenLocked = false;
    }

    @Override
    public void onVideoSizeChanged(final int width, final int height) {
        // Zero sizes and repeated sizes only log. A new size is stored, and the window is shown
        // again through the executor if it is currently showing.
        if (width != 0 && height != 0) {
            if (videoWidth != width || videoHeight != height) {
                videoWidth = width;
                videoHeight = height;
                NiMoLoaderManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (isFloatingWindowShowing()) {
                            LivingFloatingWindowManager.showWindow();
                        }
                    }
                });
                LogUtil.infoFormat("LivingFloatingMediaManager", "onVideoSize width:%d height:%d videoWidth:%d videoHeight:%d", width, height,
                        videoWidth, videoHeight);
                // Returning early keeps the size from being logged twice.
                return;
            }
        }
        LogUtil.infoFormat("LivingFloatingMediaManager", "onVideoSize width:%d height:%d videoWidth:%d videoHeight:%d", width, height,
                videoWidth, videoHeight);

    }


    public void setDialogCallback(IPerDialogCallback dialogCallback) {
        if (dialogCallback != null) {
            dialogCallbackRef = new WeakReference(dialogCallback);
        } else {
            dialogCallbackRef = null;
        }

    }

    private static void applyPunishmentMute(Boolean mute) {
        // A true mute value passes false to updatePunishmentVoice.
        LivingMediaSessionManager.getInstance().getMainPlayer().updatePunishmentVoice(!mute);
    }

    private static void applyPunishmentMask(Integer maskScale) {
        // A positive scale applies a mosaic at that scale; zero or below clears it.
        if (maskScale>0){
            LivingMediaSessionManager.getInstance().getMainPlayer().mosaicVideo(maskScale);
        }else{
            LivingMediaSessionManager.getInstance().getMainPlayer().clearMosaic();
        }
    }
    private void subscribePunishmentEvents() {

        // The ban flag drives the voice and the mute flag drives the mosaic. Both disposables are
        // released in unregisterListeners.
        muteDisposable = LivingPunishmentManager.Companion.getInstance().getBanFlag().subscribe(mute -> applyPunishmentMute(mute));
        maskDisposable = LivingPunishmentManager.Companion.getInstance().getMuteFlag().subscribe(scale -> applyPunishmentMask(scale));
    }


}
