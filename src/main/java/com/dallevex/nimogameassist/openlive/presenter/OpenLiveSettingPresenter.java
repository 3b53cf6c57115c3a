/*
 * Drives the go-live flow of the setting screen. loadLiveConfig picks the default stream
 * definition from server config. tryStartLive checks network, title, broadcast language and
 * category, and may first run a speed test; beginLive then hands stream parameters, built from the
 * current definition and orientation, to BeginLiveManager. On success the gift list is loaded and
 * the container opens the live room; on error OpenLiveTafErrorHelper is given the code and drives
 * the container's dialogs. The same container is used by every step, and release tears down the
 * live manager.
 */
package com.dallevex.nimogameassist.openlive.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.duowan.NimoStreamer.BeginLiveRsp;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.duowan.NimoStreamer.StreamInfo;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingConfig;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.base.BasePresenter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.RoomInfoRsp;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.helper.StartLiveTrackerHelper;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.TestShowSpeedDialog;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.manager.paramconst.RoomModeConst;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveInitParam;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveManager;
import com.dallevex.nimogameassist.openlive.beginlive.BeginLiveParam;
import com.dallevex.nimogameassist.openlive.beginlive.IBeginLiveCallback;
import com.dallevex.nimogameassist.openlive.container.OpenLiveSettingContainer;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.MediaConfigHelper;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class OpenLiveSettingPresenter extends BasePresenter {
    private OpenLiveSettingContainer container;

    public static final String TAG = "StartLive";
    /**
     * Created and given onCreate in the constructor; release calls disposeAll and sets it to null,
     * after which beginLive and onBeginLiveSuccess skip it.
     */
    private BeginLiveManager liveManager;


    public OpenLiveSettingPresenter(OpenLiveSettingContainer container) {
        this.container = container;
        this.liveManager = new BeginLiveManager();
        liveManager.onCreate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onAttach() {
    }

    /**
     * Runs when BeginLiveManager reports success. It reports the success, lets the manager consume
     * the result when it handles a background start, and otherwise loads gifts for the current
     * title, duration and timestamp and opens the live room with the container's beauty level.
     */
    private void onBeginLiveSuccess(BeginLiveParam beginLiveRsp) {
        StatisticsEvent.reportLiveReadyGoLiveClick(UserMgr.getInstance().getUdbUserId(), "success");
        StartLiveTrackerHelper.reportCode(108);
        // When the manager handles the background case, the room is not opened here and only the
        // loading state is cleared.
        if (liveManager != null && liveManager.handleBackgroundLive(beginLiveRsp)) {
            KLog.info(TAG, "start activity in background, return");
            container.hideLoading();
            return;
        }

        GiftDataManager.getInstance().loadGiftList(UserMgr.getInstance().getUdbUserId(), Properties.title.getValue(),
                Properties.duration.getValue(), Properties.timestamp.getValue(), UserMgr.getInstance().getCountryCode());

        container.startLiveRoom(beginLiveRsp, container.getBeautyLevel());

        // Counts successful starts under the shared config key show_begin, so a stored 4 becomes
        // 5; a failure here is only printed and the loading state is still hidden.
        try {
            long iShowBegin = SharedConfig.getInstance(App.get()).getLong("show_begin", 0L);
            SharedConfig.getInstance(App.get()).commitLong("show_begin", iShowBegin + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        container.hideLoading();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Reads entry 0 of the live-config map, and only the exact string "1" selects definition 3
     * with the definition switch enabled. A null response, null map, missing entry, any other
     * value or a request error falls back to definition 2 with the switch disabled.
     */
    public void loadLiveConfig() {
        addDisposable(OpenLiveApi.getLiveConfig2().subscribe(new Consumer<GetLiveConfigRsp>() {
            @Override
            public void accept(GetLiveConfigRsp getLiveConfigRsp) throws Exception {
                KLog.info(TAG, "getLiveConfig success");
                if (getLiveConfigRsp == null || getLiveConfigRsp.mConfig == null) {
                    applyDefinition(2, "0", false);
                } else {
                    String iFrameInsert = getLiveConfigRsp.mConfig.get(0);
                    if (iFrameInsert != null && iFrameInsert.equals("1")) {
                        applyDefinition(3, "1", true);
                    } else {
                        applyDefinition(2, "0", false);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.error(TAG, "getLiveConfig e=" + e.getMessage());
                applyDefinition(2, "0", false);
            }
        }));
    }

    /**
     * The requested value first goes through MediaConfigHelper.adjustShowDefinition, so what the
     * container receives and UpdateDefinition posts may differ from the argument; type is only the
     * label reported with the streamer/show/clarity/default statistic.
     */
    private void applyDefinition(int iShowDefinition, String type, boolean isShow138) {
        HashMap<String, String> hm = new HashMap<>();
        iShowDefinition = MediaConfigHelper.adjustShowDefinition(iShowDefinition);
        container.setDefinition(iShowDefinition);
        container.setShowDefinitionEnabled(isShow138);

        EventBusUtil.post(new EBMessage.UpdateDefinition(iShowDefinition, isShow138, true));
        hm.put("type", type);
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "streamer/show/clarity/default", hm);
    }

    /**
     * Handler for the start button: each failed check shows a toast and returns without starting,
     * and the language and category checks also report their reason with the ready-go-live click
     * statistic.
     */
    public void tryStartLive() {
        if (!NetworkUtil.isNetworkAvailable(App.get())) {
            ToastHelper.showLongText(App.getResString(R.string.br_live_setting_start_error));
            return;
        }

        if (container == null) {
            return;
        }

        EditText etTitle = container.getTitleEdit();
        // A missing title field skips this check, while a title made only of whitespace blocks the
        // start.
        if (etTitle != null) {
            if (etTitle.getText().toString().trim().isEmpty()) {
                ToastHelper.showShortByText(App.getResString(R.string.br_live_setting_enter_tips));
                return;
            }
        }

        long userId = UserMgr.getInstance().getUdbUserId();
        if (TextUtils.isEmpty(LiveConfigProperties.getRoomLcidData().lcidText)) {
            LogManager.error(Log.ERROR, TAG, "no select broadcast language");
            ToastHelper.showLongText(App.getResString(R.string.br_language_content_choice));
            StatisticsEvent.reportLiveReadyGoLiveClick(userId, "no_language");
            return;
        }
        // Both the config model and its label data are required, because buildInitParam reads the
        // game id from that label without a null check.
        if ((ShowTimeConfigProperty.getInstance().getConfigModel() == null) ||
                (ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData() == null)) {
            ToastHelper.showLongText("Please select the live stream category");
            StatisticsEvent.reportLiveReadyGoLiveClick(userId, "no_category");
            return;
        }

        // The speed-test dialog is shown only when definition 3 is chosen, the SRE flag
        // show_720p_testspeed_open is 1 (its default when unset), the room is portrait and it is
        // not a voice room; in every other case the stream starts at once.
        if (LiveConfigProperties.getShowDefinition() == 3 && SreManager.getInstance().getIntConfig("show_720p_testspeed_open", 1) == 1 && RoomModeManager.getInstance().isPortrait()
                && RoomModeManager.getInstance().getTypeMode() != RoomModeConst.RoomTypeMode.VOICE_ROOM) {
            container.showTestSpeedDialog(new TestShowSpeedDialog.TestSpeedCallBack() {
                @Override
                public void onFinished() {
                    // The stream starts once the test finishes, whatever its outcome, and the
                    // definition is then read again and posted on the main thread.
                    beginLive(false);
                    RxJavaUtil.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBusUtil.post(new EBMessage.UpdateDefinition(LiveConfigProperties.getShowDefinition()));
                        }
                    });
                }
            });
            LogManager.error(Log.ERROR, TAG, "720P testShowSpeed start");
            return;
        }

        beginLive(false);
    }

    /**
     * Refuses to start without network or while StartLiveTrackerHelper already holds a tracker;
     * kickOther is carried into BeginLiveInitParam, and tryStartLive always passes false.
     */
    public void beginLive(final boolean kickOther) {
        if (!NetworkUtil.isNetworkAvailable(App.get())) {
            KLog.error(TAG, "!NetworkUtil.isNetworkAvailable(App.get())");
            ToastHelper.showLongText(App.getResString(R.string.br_live_setting_start_error));
            return;
        } else if (StartLiveTrackerHelper.getTracker() != null) {
            KLog.error(TAG, "StartLiveTrackerHelper.getStartLiveTracker() != null");
            return;
        }

        final long userId = UserMgr.getInstance().getUdbUserId();
        // The container updates its live info before buildInitParam reads the settings; the
        // loading state shown next is cleared on both the success and error paths.
        container.updateLiveInfo();

        container.showLoading(false);
        if (liveManager != null) {
            liveManager.startLive(buildInitParam(kickOther), new IBeginLiveCallback() {

                @Override
                public void onSuccess(BeginLiveParam param) {
                    onBeginLiveSuccess(param);
                }

                @Override
                public void onError(int code, Throwable t) {

                    KLog.error(TAG, "start live throwable:" + Log.getStackTraceString(t));

                    // The helper receives the code, user id and throwable: onProhibited shows the
                    // blacklist dialog with the response, and onSpecialCode shows the
                    // room-has-stream dialog, each only while the container is set.
                    OpenLiveTafErrorHelper.handleBeginLiveError(code, userId, t, new OpenLiveTafErrorHelper.ITafBeginLiveCallback() {
                        @Override
                        public void onProhibited(BeginLiveRsp tLiveInfo) {
                            if (container != null)
                                container.showBlacklistDialog(tLiveInfo);
                        }

                        @Override
                        public void onSpecialCode() {
                            if (container != null)
                                container.showRoomHasStreamDialog(true);
                        }
                    });

                    container.hideLoading();
                }
            });
        }

        // Called right after startLive, not from its callbacks, so it does not wait for the start
        // result.
        refreshRoomScreenshot();
    }


    private void refreshRoomScreenshot() {
        addDisposable(LiveSettingApi.getRoomInfo().subscribe(new Consumer<RoomInfoRsp>() {
            @Override
            public void accept(RoomInfoRsp rsp) throws Exception {
                // Only a room with a positive id updates the stored screenshot: no screenshots
                // store an empty string, otherwise the first entry's url is kept, or an empty
                // string when that entry is null.
                if (rsp.getData() != null && rsp.getData().getId() > 0) {
                    if (rsp.getData().getRoomScreenshots() == null || rsp.getData().getRoomScreenshots().size() <= 0) {
                        LiveConfigProperties.setRoomScreenShot("");
                        return;
                    }
                    RoomScreenshotsView roomScreenshotsView = rsp.getData().getRoomScreenshots().get(0);
                    LiveConfigProperties.setRoomScreenShot(roomScreenshotsView != null ? roomScreenshotsView.getUrl() : "");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                KLog.error(TAG, "getRoomInfo e=" + e.getMessage());
            }
        }));
    }

    /**
     * Takes bitrate, frame rate, width and height from the Agora transcoding preset for the
     * current definition and orientation, adds AAC audio and AVC video codecs, and sets the last
     * live name as room theme and the category's game id as room type.
     */
    private BeginLiveInitParam buildInitParam(boolean kickOther) {

        VideoLayoutTranscoding videoLayoutTranscoding = AgoraTranscodingConfig.Builder.forDefinition(LiveConfigProperties.getShowDefinition(), RoomModeManager.getInstance().isPortrait()).build();
        StreamInfo streamInfo = new StreamInfo();
        streamInfo.iBandWidth = videoLayoutTranscoding.videoBitrate;
        streamInfo.iFrameRate = videoLayoutTranscoding.videoFramerate;
        streamInfo.iWidth = videoLayoutTranscoding.width;
        streamInfo.iHeight = videoLayoutTranscoding.height;
        streamInfo.setSAudioCode("AAC");
        streamInfo.setSVideoCode("AVC");

        return new BeginLiveInitParam.Builder().setLiveType(2)
                .setRoomTheme(LiveConfigProperties.getShowLastLiveName())
                .setRoomType(ShowTimeConfigProperty.getInstance().getConfigModel().getLabelData().getGameId())
                .setKickOther(kickOther)
                .setStreamInfo(streamInfo)
                .build();
    }

    /**
     * Disposes the live manager's work and drops the reference; the null checks in beginLive and
     * onBeginLiveSuccess let the presenter still be called afterwards.
     */
    @Override
    public void release() {
        if (liveManager != null) {
            liveManager.disposeAll();
            liveManager = null;
        }
    }
}
