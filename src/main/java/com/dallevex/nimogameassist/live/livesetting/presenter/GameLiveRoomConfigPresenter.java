/*
 * Drives the game live-stream setup screen. On attach it shows the saved game label and language,
 * then fetches room info and level-up messages and pushes the results to the container,
 * LiveConfigProperties and the event bus. A start request passes through checkAndStartLive (title,
 * game, language) and then checkPermissionsAndStart (microphone, overlay, screen capture), which
 * permission callbacks and onActivityResult can re-enter. beginLive then sends the request through
 * BeginLiveManager, and on success onLiveStarted records history and stats before either handing
 * off to background handling or opening the live room. The fields liveType, labelData,
 * firstLanguageClick and startPending carry state between these steps, and release disposes the
 * manager so later starts do nothing.
 */
package com.dallevex.nimogameassist.live.livesetting.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AnchorLevelUpMsgRsp;
import com.duowan.NimoStreamer.BeginLiveRsp;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.duowan.NimoStreamer.StreamInfo;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.bean.response.RoomInfoRsp;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.core.util.NimoAppUtil;
import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.OneBtnMsgDialog;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.level.LevelApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.container.GameLiveRoomConfigContainer;
import com.dallevex.nimogameassist.monitor.StartLiveInfoMonitor;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveInitParam;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveManager;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.openlive.beginlive.IBeginLiveCallback;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.model.LivingOptions;
import com.dallevex.nimogameassist.rtmp.model.LivingParams;
import com.dallevex.nimogameassist.rtmp.util.CaptureActivityTool;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomActivity;
import com.dallevex.nimogameassist.ui.livesetting.LiveSettingActivity;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 游戏直播开播设置
 *
 * @see IBeginLiveCallback
 */
public class GameLiveRoomConfigPresenter extends BasePresenter {

    /**
     * Tag for the KLog calls in beginLive and onLiveStarted.
     */
    public static final String logTag = "StartLive";

    /**
     * View the presenter drives; its title field is also read for validation and for the room
     * theme.
     */
    private GameLiveRoomConfigContainer container;
    /**
     * Set through setActivity; the overlay check in onActivityResult, the microphone dialog, the
     * permission request, screen capture and the live room launch all use it directly, so it must
     * be set before a start is attempted.
     */
    private BaseAppCompatActivity activity;
    /**
     * Game label shown on screen: loaded from the last saved channel on attach, replaced by
     * onSelectGame, and read by onLiveStarted for channel history and the live room launch.
     */
    private LiveConfigProperties.LabelData labelData;
    /**
     * Passed to statistics and the live room; only "normal" requires a streamer language in
     * checkAndStartLive.
     */
    private String liveType = "normal";
    /**
     * True when no language was saved at load time; after the next successful start it triggers
     * one pair of first-click statistics and is then cleared.
     */
    private boolean firstLanguageClick = false;
    /**
     * Created in the constructor and nulled by release; beginLive and onLiveStarted check for
     * null, so calls made after release skip the manager.
     */
    private BeginLiveManager beginLiveManager;
    /**
     * Stays true until startLive passes its API check; while it is true, onActivityResult ignores
     * a returning overlay result, so a stream cannot start before any start was requested.
     */
    private boolean startPending = true;


    /**
     * Registers the pre-live data monitor and creates the begin-live manager, calling its onCreate
     * once per presenter; release later disposes it.
     */
    public GameLiveRoomConfigPresenter(GameLiveRoomConfigContainer container) {
        this.container = container;

        //直播前的数据采集
        MonitorManager.getInstance().register(new StartLiveInfoMonitor());

        beginLiveManager = new BeginLiveManager();
        beginLiveManager.onCreate();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAttach() {
        // Room data loads on every attach, so a re-attach fetches room info and level-up messages
        // again.
        loadRoomData();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1002, the start resumes with isStartOther false only when overlays can
        // now be drawn and startLive has already run; resultCode and data are not read, because
        // the overlay state is checked directly.
        if (requestCode == 1002
                && PermissionTool.canDrawOverlays(activity)
                && !startPending) {
            checkPermissionsAndStart(false);
        }
    }


    public void setActivity(BaseAppCompatActivity activity) {
        this.activity = activity;
    }


    private void loadRoomData() {
        // Shows the locally saved game and language at once; subscribeRoomInfo may later overwrite
        // the language with the server value.
        labelData = LiveConfigProperties.getLastChannelLabelData();
        container.showGameLabel(labelData);
        container.showStreamerLanguage(LiveConfigProperties.getRoomLcidData());
        // A saved language (lcid > 0) hides the language picker; an lcid of 0 or below marks the
        // next successful start as a first language choice for statistics.
        if (LiveConfigProperties.getRoomLcidData().lcid > 0) {
            EventBusUtil.post(new EBMessage.HideLanguageSelect());
        } else {
            firstLanguageClick = true;
        }
        subscribeRoomInfo();

        subscribeLevelUpMsg();
    }

    /**
     * Shared by subscribeRoomInfo and refreshRoomInfo, so both issue the same room info request.
     */
    private Observable<RoomInfoRsp> getRoomInfoObservable() {
        return LiveSettingApi.getRoomInfo();
    }

    /**
     * 获取直播间信息
     */
    private void subscribeRoomInfo() {
        addDisposable(getRoomInfoObservable().subscribe(new Consumer<RoomInfoRsp>()
                {
                    @Override
                    public void accept(RoomInfoRsp roomInfo) throws Exception {
                        // Only a response with data and a positive room id is applied; any other
                        // response, like an error, leaves the saved properties and the screen
                        // untouched.
                        if (null != roomInfo.getData() && roomInfo.getData().getId() > 0) {
                            long roomId = roomInfo.getData().getId();
                            // The id is stored as text, e.g. 12345 becomes "12345".
                            LiveConfigProperties.setRoomId("" + roomId);
                            container.setShareTextVisibility(View.VISIBLE);

                            // A null or empty announcement is stored as "" rather than null.
                            LiveConfigProperties.setAnnouncementTxt(TextUtils.isEmpty(roomInfo.getData().getAnchorAnnouncement()) ? "" : roomInfo.getData().getAnchorAnnouncement());
                            // Outside the Nimo app the server language replaces the local one;
                            // inside it, the locally chosen language is kept.
                            if (!NimoAppUtil.getInstance().isNimoApp()) {
                                LiveConfigProperties.setRoomLcidData(roomInfo.getData().getLcidText(), roomInfo.getData().getLcid());
                            }
                            container.showStreamerLanguage(LiveConfigProperties.getRoomLcidData());

                            // The room theme is saved both as the last live name and as the name
                            // to show.
                            LiveConfigProperties.setLastLiveName(roomInfo.getData().getRoomTheme());
                            LiveConfigProperties.setShowLastLiveName(roomInfo.getData().getRoomTheme());

                            // Only the first screenshot is used; a null list, an empty list or a
                            // null first entry all store an empty URL.
                            if (roomInfo.getData().getRoomScreenshots() != null && roomInfo.getData().getRoomScreenshots().size() > 0) {
                                RoomScreenshotsView roomScreenshotsView = roomInfo.getData().getRoomScreenshots().get(0);
                                String imgUrl = "";
                                if (roomScreenshotsView != null) {
                                    imgUrl = roomScreenshotsView.getUrl();
                                }
                                LiveConfigProperties.setRoomScreenShot(imgUrl);
                            } else {
                                LiveConfigProperties.setRoomScreenShot("");
                            }
                            // Checked again after the server value may have replaced the language,
                            // so the picker hides as soon as a language exists.
                            if (LiveConfigProperties.getRoomLcidData().lcid > 0) {
                                EventBusUtil.post(new EBMessage.HideLanguageSelect());
                            }
                            LogUtils.b("huehn queryRoomInfo lcid : " + LiveConfigProperties.getRoomLcidData().lcid);
                            // Listeners receive the whole room data only after the properties
                            // above are updated.
                            EventBusUtil.post(new EBMessage.RoomInfoUpdate(roomInfo.getData()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //获取失败时忽略
                    }
                })
        );
    }

    /**
     * Entry point for starting: the type is kept in liveType for later checks and statistics. On
     * API 21 and above it clears startPending and runs validation; below that, only a toast is
     * shown and nothing else happens.
     */
    public void startLive(boolean isStartOther, String type) {
        liveType = type;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPending = false;
            checkAndStartLive(isStartOther, liveType);
        } else {
            ToastHelper.showShortByText("Please broadcast on mobile phones with Android 5.0 or higher");
        }
    }

    public void subscribeLevelUpMsg() {
        addDisposable(LevelApi.fetchLevelUpMsg().subscribe(new Consumer<AnchorLevelUpMsgRsp>() {
            @Override
            public void accept(AnchorLevelUpMsgRsp anchorLevelUpMsgRsp) throws Exception {
                // The dialog needs a non-null response that passes FP.empty on vMsg; errors are only
                // logged.
                if (anchorLevelUpMsgRsp != null && !FP.empty(anchorLevelUpMsgRsp.vMsg)) {
                    KLog.warn("getAnchorLevelUpMsg:" + anchorLevelUpMsgRsp.toString());
                    container.showLevelUpDialog(anchorLevelUpMsgRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.warn("getAnchorLevelUpMsg:" + throwable.toString());
            }
        }));
    }

    public void onSelectGame(EBMessage.SetSelectGame gameEb) {
        if (null != gameEb) {
            GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean = gameEb.getGameDetailListBean();
            if (null != gameDetailListBean) {
                labelData = new LiveConfigProperties.LabelData(gameDetailListBean.getName(), gameDetailListBean.getId(), gameDetailListBean.getGameAddr(), gameDetailListBean.getMobileGamesIcon());
                container.showGameLabel(labelData);
            }
        }
    }

    /**
     * 刷新直播间信息
     */
    public void refreshRoomInfo(final int type) {
        // Fetches room info again and applies one field chosen by type: 7 copies a non-empty theme
        // into the title box and the saved last live name, 8 saves the announcement (null or empty
        // as ""), and any other value applies nothing.
        container.showLoading(true);
        addDisposable(getRoomInfoObservable().subscribe(new Consumer<RoomInfoRsp>()
                {
                    @Override
                    public void accept(RoomInfoRsp roomInfo) throws Exception {
                        // Loading closes on every successful response, even one whose data is then
                        // ignored.
                        LoadingDialog.dismissLoading();
                        if (null != roomInfo.getData() && roomInfo.getData().getId() > 0) {
                            if (type == 7 && !TextUtils.isEmpty(roomInfo.getData().getRoomTheme())) {
                                container.getTitleEdit().setText(roomInfo.getData().getRoomTheme());
                                LiveConfigProperties.setLastLiveName(roomInfo.getData().getRoomTheme());
                            }
                            if (type == 8) {
                                LiveConfigProperties.setAnnouncementTxt(TextUtils.isEmpty(roomInfo.getData().getAnchorAnnouncement()) ? "" : roomInfo.getData().getAnchorAnnouncement());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the loading state is closed; nothing is stored.
                        container.hideLoading();

                    }
                })
        );
    }

    /**
     * Sends the begin-live request after three guards: a released manager returns silently, no
     * network shows an error toast and returns, and an existing start tracker returns with only a
     * log. Loading stays up until onError hides it or onLiveStarted dismisses it.
     */
    public void beginLive(boolean isStartOther) {
        if (beginLiveManager == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(App.get())) {
            KLog.error(logTag, "!NetworkUtil.isNetworkAvailable(App.get())");
            ToastHelper.showLongText(App.getResString(R.string.br_live_setting_start_error));
            return;
        }
        if (StartLiveTrackerHelper.getTracker() != null) {
            KLog.error(logTag, "StartLiveTrackerHelper.getTracker() != null");
            return;
        }

        container.showLoading(false);
        // The user id is read once before the request and handed to the error helper.
        final long uid = UserMgr.getInstance().getUdbUserId();
        beginLiveManager.startLive(buildBeginLiveParam(isStartOther), new IBeginLiveCallback() {
            @Override
            public void onSuccess(BeginLiveParam beginLiveParam) {
                onLiveStarted(beginLiveParam);
            }

            @Override
            public void onError(int resCode, Throwable throwable) {
                KLog.error(logTag, "start live throwable:" + Log.getStackTraceString(throwable));
                // Error handling goes to the helper, which may call back onProhibited
                // (cannot-stream dialog) or onSpecialCode (stream-conflict dialog); loading is
                // hidden after the helper returns in either case.
                OpenLiveTafErrorHelper.handleBeginLiveError(resCode, uid, throwable, new OpenLiveTafErrorHelper.ITafBeginLiveCallback() {
                    @Override
                    public void onProhibited(BeginLiveRsp beginLiveRsp) {
                        if (container != null) {
                            container.showCannotStreamDialog(beginLiveRsp);
                        }
                    }

                    @Override
                    public void onSpecialCode() {
                        if (container != null) {
                            container.showStreamConflictDialog(true);
                        }
                    }
                });
                container.hideLoading();
            }
        });
    }

    /**
     * Always passes false for isStartOther, whatever flag the earlier checks received.
     */
    public void startLiveNow() {
        beginLive(false);
    }

    /**
     * The container calls this when it makes no overlay request: as when the settings screen
     * cannot open, the overlay check is marked done and the start goes on.
     */
    public void onOverlayPermissionChecked(boolean checked) {
        // A false argument does nothing. When true, the flag makes checkPermissionsAndStart skip
        // the overlay branch, and startLive reruns the whole flow from the title check with the
        // last liveType and isStartOther false.
        if (checked) {
            Properties.enabledFlag.set(true);
            startLive(false, liveType);
        }
    }

    /**
     * Stream size, frame rate and bitrate (sent as bandwidth) come from the current LivingParams,
     * with fixed AAC/AVC codecs. The theme is the title text, or an auto-created name when it is
     * empty. The game id comes from the saved last-channel label rather than the labelData field,
     * and kickOther carries isStartOther.
     */
    private BeginLiveInitParam buildBeginLiveParam(boolean isStartOther) {
        final LivingParams params = LivingOptions.getLivingParams();
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.setIWidth(params.getVideoWidth());
        streamInfo.setIHeight(params.getVideoHeight());
        streamInfo.setIFrameRate(params.getVideoFrameRate());
        streamInfo.setIBandWidth(params.getVideoBitrate());
        streamInfo.setSAudioCode("AAC");
        streamInfo.setSVideoCode("AVC");
        LiveConfigProperties.LabelData labelData = LiveConfigProperties.getLastChannelLabelData();
        BeginLiveInitParam beginLiveInitParam = new BeginLiveInitParam.Builder()
                .setLiveType(1)
                .setRoomTheme(TextUtils.isEmpty(container.getTitleEdit().getText().toString()) ? LiveConfigProperties.autoCreateRoomName() : container.getTitleEdit().getText().toString())
                .setRoomType(labelData.getGameId())
                .setKickOther(isStartOther)
                .setStreamInfo(streamInfo).build();
        return beginLiveInitParam;
    }

    /**
     * Runs on begin-live success: records the labelData game in channel history, reports success
     * and tracker code 108, then lets the manager handle a background start. If the manager
     * handles it, loading is dismissed and everything after is skipped, including the live room
     * launch, the language stats, the gift list load and the guide close.
     */
    private void onLiveStarted(BeginLiveParam beginLiveParam) {
        // The history entry is built from the labelData field, so it reflects a game picked
        // through onSelectGame.
        GameListSettingRsp.GameList.GameDetailListBean gameDetailListBean = new GameListSettingRsp.GameList.GameDetailListBean();
        gameDetailListBean.setName(labelData.getGameName());
        gameDetailListBean.setId(labelData.getGameId());
        gameDetailListBean.setMobileGamesIcon(labelData.getGameIconUrl());
        gameDetailListBean.setGameAddr(labelData.getPackageName());

        LiveConfigProperties.addChannelHistory(UserMgr.getInstance().getUdbUserId(), gameDetailListBean);
        StatisticsEvent.reportGoLiveClick(UserMgr.getInstance().getUdbUserId(), "success", liveType);

        StartLiveTrackerHelper.reportCode(108);
        if (beginLiveManager != null) {
            boolean startBgActivityByLive = beginLiveManager.handleBackgroundLive(beginLiveParam);
            if (startBgActivityByLive) {
                KLog.info(logTag, "start activity in background, return");
                LoadingDialog.dismissLoading();
                return;
            }
        }

        LiveRoomActivity.startLiveRoom(activity, beginLiveParam, labelData.getGameName(), labelData.getGameId(), liveType);

        // Sent only after the first successful start that follows a load with no saved language;
        // clearing the flag keeps later starts from sending it again.
        if (firstLanguageClick) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "setting_streamlang_firstclick", "",
                    "result", "1");
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "setting_streamlang_firstclick", "",
                    "result", Properties.title.get() + "");
            firstLanguageClick = false;
        }
        GiftDataManager.getInstance().loadGiftList(UserMgr.getInstance().getUdbUserId(), (String) Properties.title.get(), Properties.duration.get(),
                Properties.timestamp.get(), UserMgr.getInstance().getCountryCode());
        EventBusUtil.post(new EBMessage.GuideManagerClose());
        // Loading is dismissed last, after the live room launch and the side tasks have been
        // requested.
        LoadingDialog.dismissLoading();
    }

    /**
     * 点击开始直播时检查 标题、游戏和语言是否设置
     */
    public void checkAndStartLive(boolean isStartOther, String liveType) {
        // Validation stops at the first failing check, each with its own toast. An empty title
        // counts after trimming, so "   " fails. A game id of 0 or below turns the game text red
        // and is reported. An lcid of 0 or below fails only for the "normal" type, so a non-normal
        // type with lcid 0 still goes on to the permission checks.
        if (container.getTitleEdit().getText().toString().trim().isEmpty()) {
            ToastHelper.showShortByText(App.getResString(R.string.br_live_setting_enter_tips));
        } else {
            container.getTitleEdit().clearFocus();
            if (LiveConfigProperties.getLastChannelLabelData().getGameId() <= 0) {
                StatisticsEvent.reportGoLiveClick(0L, "no_gametype", liveType);
                container.getSelectGameText().setTextColor(App.getAppResources().getColor(R.color.br_composer_red));
                ToastHelper.showShortByText(App.getResString(R.string.br_live_setting_selectgame_tips));
            } else {
                if (LiveConfigProperties.getRoomLcidData().lcid <= 0 && liveType.equals("normal")) {
                    StatisticsEvent.reportGoLiveClick(0L, "no_language", liveType);
                    container.getStreamerLanguageText().setTextColor(App.getAppResources().getColor(R.color.br_composer_red));
                    ToastHelper.showShortByText(App.get().getString(R.string.br_home_language_choice));
                } else {
                    checkPermissionsAndStart(isStartOther);
                }
            }
        }
    }

    /**
     * 存在权限问题，则前往开启权限
     */
    public void checkPermissionsAndStart(boolean isStartOther) {
        // Each call advances at most one step and returns; the permission result, the overlay
        // guide and onActivityResult call it again to continue. The order is microphone, then
        // overlay, then screen capture result, then the actual start.
        if (!PermissionTool.hasRecordAudioPermission()) {
            LogUtils.b("huehn gamelive no permission");
            StatisticsEvent.reportGoLiveClick(0L, "No_microphone_permission", liveType);
            StatisticsEvent.reportPermissionRequestAlert(0L, "Microphone");
            checkFirstMicrophoneDialog();
        } else {
            // The overlay guide shows only when all four hold: not kicking another stream, no
            // PermissionTool skip, the flag not already set by onOverlayPermissionChecked, and
            // overlays not yet allowed.
            if (!isStartOther && !PermissionTool.skipOverlayPermissionCheck() && !Properties.enabledFlag.get() && !PermissionTool.canDrawOverlays(App.get())) {
                LogUtils.c("---lzh---get window permission!");
                StatisticsEvent.reportGoLiveClick(0L, "No_screen_permission", liveType);
                StatisticsEvent.reportPermissionRequestAlert(0L, "DrawOverlays");
                container.showFloatPermissionGuide();
            } else if (Rtmp.getInstance().getResultCode() != Activity.RESULT_OK) {
                // Runs only when Rtmp holds no RESULT_OK capture result; this branch does not
                // start the stream itself.
                CaptureActivityTool.startScreenCapture(activity);
            } else {
                startLiveNow();
            }
        }
    }

    /**
     * Inserts the permission name into the message template; confirming runs the audio permission
     * request and closes the dialog.
     */
    private void showMicrophoneDialog() {
        String msgTemp = activity.getResources().getString(R.string.br_streamer_starshow_starshowlive_camerareject);
        String pwd = activity.getResources().getString(R.string.br_starshow_powerrequire_record);
        String msg = SystemUtil.formatString(msgTemp, pwd);
        DialogBuild.with(activity)
                .setDialogClass(OneBtnMsgDialog.class)
                .setMessage(msg)
                .setConfirmText(R.string.br_livepower_popup_use)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog baseDialog, View view) {
                        requestRecordAudioPermission();
                        baseDialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * In the Nimo app the explanation dialog appears only on the first call: the preference
     * defaults to true and is set to false before the dialog shows, so the second call goes
     * straight to the request. Other apps always request directly.
     */
    private void checkFirstMicrophoneDialog() {
        if (NimoAppUtil.getInstance().isNimoApp()) {
            boolean firstShowMicrophoneDialog = SharedPreferenceManager.getBoolean(LiveSettingActivity.ACTIVITY_CLASS_NAME, "first_show_microphonedialog", true);
            if (firstShowMicrophoneDialog) {
                SharedPreferenceManager.putBoolean(LiveSettingActivity.ACTIVITY_CLASS_NAME, "first_show_microphonedialog", false);
                showMicrophoneDialog();
                return;
            }
        }
        requestRecordAudioPermission();
    }

    private void requestRecordAudioPermission() {
        // The Permission result is handled in three ways: granted reruns
        // checkPermissionsAndStart(false) or shows the mic guide, a rationale case shows a toast,
        // and any other denial shows the mic guide.
        addDisposable(activity.permissions.e(Manifest.permission.RECORD_AUDIO).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    LogUtils.b("---lzh---permission granted");
                    // Granted is checked again against PermissionTool; if that check still fails,
                    // the guide appears instead of another request round.
                    if (!PermissionTool.hasRecordAudioPermission()) {
                        container.showMicPermissionGuide();
                    } else {
                        checkPermissionsAndStart(false);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户曾经拒绝过了权限申请请求，这里可以弹Toast,也可弹窗显示一些帮助信息。
                    LogUtils.b("---lzh---permission shouldShowRequestPermissionRationale");
                    ToastHelper.showLongText(App.get().getString(R.string.br_livesetting_toast_radio_msg));
                } else {
                    container.showMicPermissionGuide();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors are only printed, and the start flow stops here.
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Disposes the manager's work and nulls it; afterwards beginLive returns at once and
     * onLiveStarted skips background handling.
     */
    @Override
    public void release() {
        if (beginLiveManager != null) {
            beginLiveManager.disposeAll();
            beginLiveManager = null;
        }
    }
}
