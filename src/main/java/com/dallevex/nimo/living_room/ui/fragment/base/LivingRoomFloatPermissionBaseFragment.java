/*
 * Base fragment for the living room that decides, when the user leaves the room or the app state
 * changes, whether to hand playback to a floating window, ask for overlay permission, or finish
 * the activity. Entry points are handleKeyCode, onStop, onAppGround and onActivityResult. They
 * combine permission, preference, private-room (subscribe token) and link-mode checks, then route
 * into startFloatingPlay or finishLiving. startFloatingPlay writes the room fields into the
 * activity intent, prepares the floating manager and starts it 500 ms later, guarded by
 * startFloatingPending. A runnable built in onCreate stops pulling the stream after an
 * A/B-configured number of seconds and sets pendingRePullStream so a later event can re-pull.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingPreferenceManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.floating.manager.PermissionExtraInfoManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.floating.view.base.IPerDialogCallback;
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.LifecycleManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LivingRoomFloatPermissionBaseFragment<T, P extends AbsBasePresenter<T>> extends LivingRoomBaseFragment<T, P> {

    private static final String TAG = "LivingRoomFloatPermissionBaseFragment";

    /**
     * Set by startFloatingPlay; the two start helpers call start only while it is true and clear
     * it first, so one request leads to at most one start through them.
     */
    private boolean startFloatingPending = false;
    /**
     * Activity-scoped view model used for the standby block check; stays null if there was no
     * activity in onCreate, and handleFloatWindowResult then treats the room as not blocked.
     */
    private NiMoLivingRoomInfoViewModel livingRoomInfoViewModel;
    /**
     * Created in onCreate only when the background-timeout switch is on; while null, onAppGround
     * never schedules the stop timer.
     */
    private Runnable timeoutStopPullStreamRunnable;

    /**
     * Protected so subclasses can set them; read when building the intent extras handed to the
     * floating window.
     */
    protected long roomId;
    protected long anchorId;
    protected boolean followStatus = false;
    protected long fanCount = 0;

    /**
     * Last value delivered by a LivingAppForeGround event; volatile because the runnable handed to
     * NiMoLoaderManager reads it.
     */
    protected volatile boolean appForeground = false;
    /**
     * Set by the timeout runnable after it stops the stream; read and cleared by the next
     * onAppGround event whose data is false.
     */
    private volatile boolean pendingRePullStream = false;

    /**
     * 暂停拉流的超时时间
     */
    private int getFloatingTimeoutSec() {
        // Seconds from the A/B config; onAppGround posts the timer only when this is above zero,
        // so 0 or a negative value disables it.
        return ABTestManager.getInstance().getBackgroundStreamTimeOut();
    }

    private void handleFloatWindowResult(boolean showFloatWindow, boolean checkFloatPermission) {
        // Blocked only when standby data exists, its iBlockStatus is 1 and its lAUid equals this
        // room's anchorId; a missing view model or missing value counts as not blocked.
        boolean isBeBlocked = (livingRoomInfoViewModel == null ||
                livingRoomInfoViewModel.standbyLiveData.getValue() == null)
                ? false
                : (livingRoomInfoViewModel.standbyLiveData.getValue().iBlockStatus == 1 && livingRoomInfoViewModel.standbyLiveData.getValue().lAUid == anchorId);

        // Priority: granted permission with floating enabled gives start(true); otherwise the
        // preference alone gives start(false); otherwise a full exit. Both floating branches keep
        // the channel and mute, while the last sets force exit and unmutes.
        if (!isBeBlocked && checkFloatPermission) {
            startFloatingPlay(true);
            finishLiving(false, true, "Show");
        } else if (!isBeBlocked && showFloatWindow) {
            startFloatingPlay(false);
            finishLiving(false, true, "No Per Show");
        } else {
            finishLiving(true, false, "Finish");
        }
    }

    /**
     * Runs from onActivityResult for request code 4022, after the overlay settings screen returns.
     */
    private void onOpenPermissionResult() {
        LogUtil.debugWithTag(TAG, "OnOpenPermission");
        // On success the floating window starts and the leave flow is re-run with backGroundAction
        // true, then force exit is cleared.
        if (LivingFloatingMediaManager.getInstance().isFloatingVideoAvailable()) {
            LogUtil.info(TAG, "checkFloatingDialogStateInside succeed to floating permission");
            startFloatingPlay(true);
            checkFloatingGuideDialog(true);
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(false);
        } else {
            LogUtil.info(TAG, "checkFloatingDialogStateInside Failed to floating permission");
            // After the finishLiving call, finishLivingAndLeaveChannel additionally calls
            // leaveAllChannel on the media session.
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(true);
            finishLiving(true, false, "Finish");
            finishLivingAndLeaveChannel();
            ToastUtil.showShortText(CommonApplication.getContext().getResources().getString(com.dallevex.nimo.libpayment.R.string.common_living_float_fail_tips));
        }
    }

    /**
     * Flags are set before finishActivity because the override reads isForceExitChannel to decide
     * whether to save the floating preference as off.
     */
    private void finishLiving(boolean forceExitChannel, boolean isMuted, String reason) {
        PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(forceExitChannel);
        LivingRoomManager.getInstance().setMuted(isMuted);
        finishActivity();
        LogUtil.info(TAG, "finishLiving:" + reason);
    }

    /**
     * Same flags as finishLiving(true, false, ...) plus leaveAllChannel on the media session,
     * logged at error level.
     */
    private void finishLivingAndLeaveChannel() {
        PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(true);
        LivingRoomManager.getInstance().setMuted(false);
        finishActivity();
        LivingMediaSessionManager.getInstance().leaveAllChannel();
        LogUtil.error(TAG, "finishLivingAndLeaveChannel");
    }

    /**
     * Called from onCreate so that opening the room stops an active floating window.
     */
    private void hideFloatingWindowIfShown() {
        if (LivingFloatingMediaManager.getInstance().isActive()) {
            LogUtil.info(TAG, "floating window is shown, should hide the window");
            LivingFloatingMediaManager.getInstance().stop(true);
        }
    }

    /**
     * Used when floating is enabled and calls start(true); the hidden variant below calls
     * start(false). If the flag was already cleared, for example by the runnable in
     * checkFloatWhenRoomInvisible, nothing starts.
     */
    private void startFloatingVideoIfNecessary() {
        LogUtil.info(TAG, "enter startFloatingVideoIfNecessary");
        if (startFloatingPending) {
            startFloatingPending = false;
            LivingFloatingMediaManager.getInstance().start(true);
        }
    }

    private void startFloatingVideoIfNecessaryHidden() {
        LogUtil.info(TAG, "enter startFloatingVideoIfNecessary");
        if (startFloatingPending) {
            startFloatingPending = false;
            LivingFloatingMediaManager.getInstance().start(false);
        }
    }

    /**
     * 进入后台
     */
    protected void onBackgroundStatus(boolean showFloatWindow) {
        // Hook receiving whether a floating window is shown; the base only logs.
        LogUtil.info(TAG, "backgroundStatus showFloatWindow=" + showFloatWindow);
    }

    /**
     * 是否开启后台"超时"停流功能。
     */
    protected boolean isBackgroundTimeoutEnabled() {
        // 后台超时停止拉流的开关
        return ABTestManager.getInstance().isBackgroundStopPullStream();
    }

    /**
     * 是否应该关闭整个界面。
     */
    public boolean shouldFinishActivity() {
        // Copied into the permission extra info just before the overlay permission request in
        // checkFloatingGuideDialog; the base returns true.
        return true;
    }

    /**
     * 直播间不可见时的情况
     */
    public boolean checkFloatWhenRoomInvisible(boolean backGroundAction, boolean isInLinkMode){
        // Called from onStop; returns true only when it started a floating window because some
        // activity other than a LivingRoomActivity is resumed.
        LogUtil.info(TAG, "checkFloatWhenRoomInvisible");

        // No resumed activity, or a LivingRoomActivity resumed, means nothing is done and false is
        // returned.
        Activity currentActivity = LifecycleManager.getInstance().getCurrentResumedActivity();
        if(currentActivity == null){
            LogUtil.info(TAG, "checkFloatWhenRoomInvisible, activity is null");
            return false;
        }
        if(currentActivity instanceof LivingRoomActivity){
            return false;
        }
        LogUtil.info(TAG, "checkFloatWhenRoomInvisible, currentActivity:" + currentActivity.getClass().getName());



        final boolean hasFloatPermission = LivingFloatingMediaManager.getInstance().checkFloatPermission2();
        boolean enableFloatWindow = LivingFloatingMediaManager.getInstance().isFloatingEnabled();
        boolean preferenceSetting = LivingFloatingMediaManager.getInstance().isFloatingPreferenceSet();
        boolean noSecretRoom = TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken());
        boolean floatingStarted = LivingFloatingMediaManager.getInstance().isStarted();
        // Permission plus the enabled switch, or the saved preference alone, allows the window; it
        // is still refused in link mode, in a private room (non-empty subscribe token) or once
        // floating has started.
        boolean showFloatWindow = (hasFloatPermission && enableFloatWindow) || preferenceSetting;
        if (showFloatWindow && backGroundAction && !isInLinkMode && noSecretRoom && !floatingStarted) {
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(false);
            LivingRoomManager.getInstance().setMuted(true);

            // Intent stays empty if the fragment has no activity; extras go into the activity's
            // own intent first and are then copied by putRoomExtras.
            final Intent intentData = new Intent();
            Activity activity = getActivity();
            if (activity != null) {
                Intent curIntent = activity.getIntent();
                curIntent.putExtra("roomId", roomId);
                curIntent.putExtra("anchorId", anchorId);
                curIntent.putExtra("fanCount", fanCount);
                curIntent.putExtra("followStatus", followStatus);
                curIntent.putExtra("templateType", LivingRoomManager.getInstance().getRoomTypeIndex());
                LivingFloatingVideoUtil.putRoomExtras(intentData, curIntent);
            }

            LivingFloatingMediaManager.getInstance().prepareStart(intentData);
            // Unlike startFloatingPlay, no 500 ms delay argument is given and neither the pending
            // flag nor the manager status is checked; resizing is enabled before start.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    startFloatingPending = false;
                    LivingFloatingWindowManager.supportsResize = true;
                    // hasFloatPermission picks start(true) or start(false), so the preference-only
                    // case uses the same flag as startFloatingVideoIfNecessaryHidden.
                    LivingFloatingMediaManager.getInstance().start(hasFloatPermission);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * 处理后台的情况
     */
    protected boolean dealAppBackgroundLivingStatus(LivingAppForeGround event, boolean isInLinkMode){
        // Returns true when it either started floating or cleared the restore flag; onAppGround
        // treats true as a shown floating window.
        LogUtil.info(TAG, "dealAppBackgroundLivingStatus, appForeGround:" + event.getData());
        boolean isAlreadyActive = LivingFloatingMediaManager.getInstance().isActive();
        boolean appForeGround = (boolean) event.getData();
        boolean hasPermission = LivingFloatingMediaManager.getInstance().checkFloatPermission2();
        boolean isFloatingOpened = LivingFloatingMediaManager.getInstance().isFloatingEnabled();
        boolean noSecretRoom = TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken());
        boolean isStopPlay = isLivingStopped();

        // Uses the last resumed activity rather than the currently resumed one.
        Activity livingRoomActivity = LifecycleManager.getInstance().getLastResumedActivity();

        // Start case: event data true, the room was last resumed, permission granted, floating
        // enabled, stream not stopped, not in link mode and not private. It sets supportsRestore
        // so a later false event can unmute.
        if(livingRoomActivity instanceof  LivingRoomActivity && appForeGround && hasPermission && isFloatingOpened
                && !isStopPlay && !isInLinkMode && noSecretRoom){
            PermissionExtraInfoManager.getInstance().getExtraInfo().setForceExitChannel(false);
            LivingRoomManager.getInstance().setMuted(true);
            startFloatingPlay(true);
            LivingFloatingWindowManager.supportsRestore = true;
            return true;
        }else if(!appForeGround & isAlreadyActive & LivingFloatingWindowManager.supportsRestore){
            LivingRoomManager.getInstance().setMuted(false);
            LivingFloatingWindowManager.supportsRestore = false;
            return true;
        }
        return false;
    }

    /**
     * 进入前台
     */
    protected void onForegroundStatus(boolean rePullStream) {
        // Hook told whether the stream must be re-pulled; the base only logs.
        LogUtil.info(TAG, "foregroundStatus needRePullStream=" + rePullStream);
    }

    /**
     * 从后台返回之后，后台超时的逻辑
     */
    protected void onRePullStreamTimeout() {
        // Called before onForegroundStatus when a stopped stream needs re-pulling.
        LogUtil.info(TAG, "rePullStreamWithBackGroundTimeOut");
    }

    /**
     * 进入后台后，后台超时的逻辑
     */
    protected void onStopPullStreamTimeout() {
        // Called by the timeout runnable when it finds the stream playing.
        LogUtil.info(TAG, "stopPullStreamWithBackGroundTimeOut");
    }

    @Override
    protected void finishActivity() {
        try {
            super.finishActivity();
            PermissionExtraInfoManager.getInstance().resetPermissionDialog();
            if (PermissionExtraInfoManager.getInstance().getExtraInfo().isForceExitChannel()) {
                if (PermissionExtraInfoManager.getInstance().getExtraInfo().getForceCloseFrom() == 1) {
                    LivingFloatingPreferenceManager.saveShowFloating(false);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any of these five statuses counts as stopped; dealAppBackgroundLivingStatus and onStop use
     * it to decide whether floating may start.
     */
    public boolean isLivingStopped() {
        LivingStatus livingStatus = getLivingStatus();
        return (livingStatus == LivingStatus.Live_Stopped
                || livingStatus == LivingStatus.Live_Anchor_downed
                || livingStatus == LivingStatus.LiveNoVideo

                || livingStatus == LivingStatus.GetLineFailed
                || livingStatus == LivingStatus.Channel_Failed);
    }

    /**
     * Network unavailable is rejected before querying the player; otherwise the status must be
     * Video_Start and the media session must be playing.
     */
    protected boolean isAlertStatusOk() {
        LivingStatus livingStatus = getLivingStatus();
        LogUtil.infoFormat(TAG, "livingStatus : %s", livingStatus);
        if (livingStatus == LivingStatus.NetWorkUnavailable) {
            return false;
        }
        boolean isVideoPlaying = LivingMediaSessionManager.getInstance().isPlaying();
        boolean isOkResult = livingStatus == LivingStatus.Video_Start && isVideoPlaying;
        LogUtil.infoFormat(TAG, "isAlertStatusOk:%b", isOkResult);
        return isOkResult;
    }

    /**
     * 离开直播间时，做一些悬浮窗和停流操作
     */
    public void checkFloatingGuideDialog(boolean backGroundAction) {
        // Leave-room flow. Example: no permission, video playing, backGroundAction true, so the
        // dialog is eligible; if DialogEjectManager allows it, the request with code 4022 goes out
        // and the answer decides later. With permission granted and enabled, the dialog is skipped
        // and checkFloatPermission leads to start(true).
        boolean hasFloatPermission = LivingFloatingMediaManager.getInstance().checkFloatPermission2();
        boolean enableFloatWindow = LivingFloatingMediaManager.getInstance().isFloatingEnabled();
        boolean preferenceSetting = LivingFloatingMediaManager.getInstance().isFloatingPreferenceSet();
        boolean isAlertStatusOk = isAlertStatusOk();
        boolean noSecretRoom = TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken());
        boolean shouldShowFloatingDialog = !CommonViewUtil.isActivityInvalid(getActivity()) && !hasFloatPermission;
        shouldShowFloatingDialog = shouldShowFloatingDialog && isAlertStatusOk && backGroundAction;

        // Both flags need a playing stream, backGroundAction and a public room; showFloatWindow
        // uses the saved preference, checkFloatPermission the granted permission plus the enabled
        // switch.
        final boolean showFloatWindow = preferenceSetting && isAlertStatusOk && backGroundAction && noSecretRoom;
        final boolean checkFloatPermission = hasFloatPermission && enableFloatWindow && isAlertStatusOk && backGroundAction && noSecretRoom;

        //  检查展示悬浮窗弹窗
        if(shouldShowFloatingDialog && DialogEjectManager.shouldShowFloatingGuide(null, 4)){
            PermissionExtraInfoManager.getInstance().getExtraInfo().setShouldFinishActivity(shouldFinishActivity());
            LivingFloatingMediaManager.getInstance().requestOverlayPermission(getActivity(), 4022, true, PermissionExtraInfoManager.getInstance().getExtraInfo());
            // The callback acts only on a not-available answer and unregisters itself after any
            // answer.
            LivingFloatingMediaManager.getInstance().setDialogCallback(new IPerDialogCallback() {
                @Override
                public void onResult(boolean permissionAvailable) {
                    if (!permissionAvailable) {
                        // show floatingWindow
                        handleFloatWindowResult(showFloatWindow, checkFloatPermission);
                    }
                    LivingFloatingMediaManager.getInstance().setDialogCallback(null);
                }
            });
            LogUtil.info(TAG, "leaveChannelPage showFloatingGuideDialog");
            return;
        }

        //  不展示系统弹窗时，检查是否开启悬浮窗/停流
        handleFloatWindowResult(showFloatWindow, checkFloatPermission);
    }

    /**
     * 是否满足展示悬浮窗的条件。
     */
    public boolean isFloatingActive() {
        // Same rule as showFloatWindow in checkFloatWhenRoomInvisible, without the link,
        // private-room and started checks; onStop uses it.
        boolean hasFloatPermission = LivingFloatingMediaManager.getInstance().checkFloatPermission2();
        boolean enableFloatWindow = LivingFloatingMediaManager.getInstance().isFloatingEnabled();
        boolean preferenceSetting = LivingFloatingMediaManager.getInstance().isFloatingPreferenceSet();
        return (hasFloatPermission && enableFloatWindow) || preferenceSetting;
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        // The key code is not inspected: every key handled here runs the leave flow and is
        // reported as consumed.
        LogUtil.info(TAG, "onBackPressed");
        checkFloatingGuideDialog(true);
        return true;
    }

    /**
     * @param checkEnableFloatWindow : 是否启动悬浮窗
     */
    protected void startFloatingPlay(final boolean checkEnableFloatWindow) {
        // Private rooms and already-started windows return before the pending flag is set.
        if (!TextUtils.isEmpty(WsSubscriber.getInstance().getSubscribeToken())) {
            LogUtil.info(TAG, "privateRoom return");
            return;
        }
        if (LivingFloatingMediaManager.getInstance().isStarted()) {
            LogUtil.info(TAG, "repeat start floatPlay");
            return;
        }
        startFloatingPending = true;
        /**
         * 将roomId&anchorId放到intent数据中，传递给悬浮窗
         */
        final Intent intentData = new Intent();
        Activity activity = getActivity();
        // Nothing is prepared or scheduled unless the fragment has an activity and is added.
        if (activity != null && isAdded()) {
            Intent curIntent = activity.getIntent();
            curIntent.putExtra("roomId", roomId);
            curIntent.putExtra("anchorId", anchorId);
            curIntent.putExtra("fanCount", fanCount);
            curIntent.putExtra("followStatus", followStatus);
            curIntent.putExtra("templateType", LivingRoomManager.getInstance().getRoomTypeIndex());
            LivingFloatingVideoUtil.putRoomExtras(intentData, curIntent);

            LivingFloatingMediaManager.getInstance().prepareStart(intentData);
            // Runs 500 ms later; by then the window may have been stopped or the user may be back
            // in the room, so both are rechecked before the pending flag is consumed.
            NiMoLoaderManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    LivingFloatingMediaManager.Status status = LivingFloatingMediaManager.getInstance().getStatus();
                    // 悬浮窗已被停止时不再启动
                    if (status == LivingFloatingMediaManager.Status.STOPPED) {
                        LogUtil.info(TAG, "LivingRoomFloatPermissionBaseFragment : go back to app in 500ms, floatWindow has been stopped by function LivingFloatingMediaManager.stop()");
                        return;
                    }
                    // 这里需要判断一下用户快速返回的情况
                    if (!appForeground && BaseAppManager.getInstance().getResumedActivity() instanceof LivingRoomActivity) {
                        LogUtil.info(TAG, "LivingRoomFloatPermissionBaseFragment : app livingRoom is running");
                        return;
                    }
                    if (checkEnableFloatWindow) {
                        startFloatingVideoIfNecessary();
                    } else {
                        startFloatingVideoIfNecessaryHidden();
                    }
                }
            }, 500L);
        }
    }

    /**
     * 跳转到设置悬浮窗权限页面的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.infoFormat(TAG, "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);
        // 4022 matches the request code given to requestOverlayPermission; resultCode and data are
        // ignored because the permission state is queried afresh.
        if (requestCode == 4022) {
            onOpenPermissionResult();
        }
    }

    /**
     * app 前后台切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppGround(LivingAppForeGround event) {
        LogUtil.debugWithTag(TAG, "onAppGround appForeGround=" + event);

        // Events arriving while the fragment is not added change no state, not even appForeground.
        if (!isAdded()) {
            LogUtil.warn(TAG, "onAppGround fragment not added!");
            return;
        }
        // Sampled before dealAppBackgroundLivingStatus, which may start floating, so it reflects
        // the state when the event arrived.
        boolean isAlreadyActive = LivingFloatingMediaManager.getInstance().isActive();
        appForeground = (boolean) event.getData();
        if (appForeground) {
            boolean isInLinkMode = AudienceLinkManager.Companion.getInstance().isInLink();
            boolean openPrivateRoom = dealAppBackgroundLivingStatus(event, isInLinkMode);
            // When a floating window is shown or already active, no stop timer is posted.
            if (openPrivateRoom || isAlreadyActive) {
                LogUtil.info(TAG, "show floating window.");
                onBackgroundStatus(true);
            } else {
                onBackgroundStatus(false);
                // 切换到后台后开始计时，超时就暂停拉流
                int timeoutSec = getFloatingTimeoutSec();

                // Example: timeoutSec 30 posts the runnable with a 30000 ms delay; a null runnable
                // or a value of 0 posts nothing.
                if (timeoutStopPullStreamRunnable != null && timeoutSec > 0) {
                    LogUtil.infoFormat(TAG, "start runnable when [%s]'s timeout stop pull stream.", timeoutSec);
                    postDelayedTask(timeoutStopPullStreamRunnable, timeoutSec * 1000L);
                } else {
                    LogUtil.debugFormat(TAG, "start runnable failed, timeoutSec=%s,timeoutStopPullStreamRunnable=%s", timeoutSec, timeoutStopPullStreamRunnable);
                }
            }

        } else {
            // 从后台返回之后，移除timer
            if (timeoutStopPullStreamRunnable != null) {
                // Removing the timer keeps a queued stop from firing after the state flips.
                removeTask(timeoutStopPullStreamRunnable);
                LogUtil.info(TAG, "remove timeout stop pull stream runnable.");
            }
            // Re-pull only when the timer stopped a playing stream and the player is not playing
            // now; the flag is cleared either way.
            boolean needRePullStream = !LivingMediaSessionManager.getInstance().isPlaying() && pendingRePullStream;
            if (needRePullStream) {
                onRePullStreamTimeout();
            }
            pendingRePullStream = false;
            onForegroundStatus(needRePullStream);
            LogUtil.infoFormat(TAG, "foregroundStatus rePullStream=%s", needRePullStream);
        }
        // Session readiness follows the event data in both branches.
        LivingDataSessionManager.getInstance().setSessionReady(appForeground);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Entering the room stops an active floating window first.
        hideFloatingWindowIfShown();
        if (getActivity() != null) {
            // Scoped to the activity, so fragments of the same activity share this view model
            // instance.
            livingRoomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        }
        if (isBackgroundTimeoutEnabled()) {
            timeoutStopPullStreamRunnable = new Runnable() {
                @Override
                public void run() {
                    boolean isPlaying = LivingMediaSessionManager.getInstance().isPlaying();
                    LogUtil.info(TAG, "timeoutStopPullStreamRunnable arrive! isPlaying=" + isPlaying);
                    // Only a playing stream is stopped and only then is a re-pull marked, so a
                    // timer that fires while nothing plays leaves nothing pending.
                    if (isPlaying) {
                        onStopPullStreamTimeout();
                        pendingRePullStream = true;
                    }
                }
            };
        } else {
            LogUtil.info(TAG, "backgroundTimeoutStopPullStreamEnable = false.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LivingFloatingWindowManager.supportsResize = false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onBackgroundTimeout runs 50 ms after each resume through postDelayedTask.
        postDelayedTask(() -> {
            onBackgroundTimeout();
        }, 50);
        // Back in the room, resizing is turned off and voice is switched on.
        LivingFloatingWindowManager.supportsResize = false;
        LivingMediaSessionManager.getInstance().switchVoice(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Room type index 3 (logged as voice room) with last event data true keeps voice
        // untouched. Otherwise: not finishing with floating allowed tries to float and switches
        // voice off only if nothing floated; finishing or app background with floating allowed
        // switches it off only when floating is disabled; any other case switches it off.
        if(appForeground && LivingRoomManager.getInstance().getRoomTypeIndex() == 3){
            LogUtil.info(TAG, "voiceRoom in background");
        }else if(!isFinishing() && isFloatingActive()){
            // The name is kept as it stands: true when the live is not stopped, passed as
            // backGroundAction.
            boolean isLiveStopped = !isLivingStopped();
            boolean isClosedInChatArea = checkFloatWhenRoomInvisible(isLiveStopped, AudienceLinkManager.Companion.getInstance().isInLink());
            if(!isClosedInChatArea && !LivingFloatingMediaManager.getInstance().isStarted()){
                LivingMediaSessionManager.getInstance().switchVoice(false);
            }
        }else if(isFloatingActive() && (isFinishing() || NiMoApplication.isBackground)){
            if (NiMoApplication.isBackground) {
                if (!LivingFloatingMediaManager.getInstance().isFloatingEnabled()) {
                    LivingMediaSessionManager.getInstance().switchVoice(false);
                }
            }
        } else {
            LivingMediaSessionManager.getInstance().switchVoice(false);
        }
    }

    /**
     * Current stream state read by isLivingStopped and isAlertStatusOk.
     */
    public abstract LivingStatus getLivingStatus();

    /**
     * Posted 50 ms after each onResume.
     */
    public abstract void onBackgroundTimeout();
}
