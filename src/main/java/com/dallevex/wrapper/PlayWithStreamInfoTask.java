/*
 * Starts playback from a raw stream-info payload for a room and anchor when run. It loads retry
 * settings from the login session's dynamic config, resets per-start state on the proxy, and has
 * streamManager2 parse the payload. From the parsed data it builds the resolution and line-id
 * lists that the proxy reports to its listener. It then asks streamManager2 for a preferred
 * playback info at the proxy's current bitrate. The callback applies that info much as the
 * line-info and resolution listeners do, but uses pull mode 2 and reports to the listener only
 * when both lists are non-empty.
 */
package com.dallevex.wrapper;

import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.IUserLoginSession;

import java.util.Map;
import java.util.Set;
import java.util.Vector;

class PlayWithStreamInfoTask implements Runnable {
    private static final String TAG = "LivePlayerProxy";

    private final HYLivePlayerProxy proxy;

    final long roomId;
    final long anchorId;
    final byte[] streamInfo;

    PlayWithStreamInfoTask(HYLivePlayerProxy proxy, long roomId, long anchorId, byte[] streamInfo) {
        this.proxy = proxy;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.streamInfo = streamInfo;
    }

    @Override
    public void run() {
        // This is recorded before the config lookups, so the logged start time covers the whole
        // run.
        proxy.wrapperStartTime = System.currentTimeMillis();

        String configMaxRetryTimes = "";
        IUserLoginSession userLoginSession = HYSdkApplication.getInstance().getUserLoginSession();
        if (userLoginSession != null) {
            configMaxRetryTimes = userLoginSession.getDynamicConfig("maxRetryPullStreamTimes");
        }
        // A missing session or an empty value falls back to defaultMaxRetryTimes. A non-numeric
        // value makes Integer.parseInt throw NumberFormatException out of run.
        if (configMaxRetryTimes != null && !configMaxRetryTimes.equals("")) {
            proxy.maxRetryTimes = Integer.parseInt(configMaxRetryTimes);
        } else {
            proxy.maxRetryTimes = HYLivePlayerProxy.defaultMaxRetryTimes;
        }

        String configEnableRetryLimit = "";
        if (userLoginSession != null) {
            configEnableRetryLimit = userLoginSession.getDynamicConfig("enableRetryLimit");
        }
        // Any non-zero integer enables the retry limit, so "2" gives true and "0" gives false; an
        // absent or empty value leaves it off.
        if (configEnableRetryLimit != null && !configEnableRetryLimit.equals("")) {
            int retryLimitType = Integer.parseInt(configEnableRetryLimit);
            proxy.enableRetryLimit = (retryLimitType != 0);
        } else {
            proxy.enableRetryLimit = false;
        }

        YCLog.info(TAG, "startPlayWithStreamInfo roomId:" + roomId + " anchorId:" + anchorId + (streamInfo == null ? " streamInfo is null" : "") + " wrapperStartPlayTime:" + proxy.wrapperStartTime + " maxRetryTimes: " + proxy.maxRetryTimes + " enableRetryLimit: " + proxy.enableRetryLimit + proxy.logSuffix);
        proxy.streamConfig.setUseNewStreamManagement(true);

        //清除上周期bi的起播流程时间
        proxy.streamConfig.setStreamPackageStartTime(0);
        proxy.streamConfig.setStreamPackageEndTime(0);

        // This is cleared before parsing, so a run that stops on a failed parse still leaves the
        // proxy unpaused.
        proxy.paused.set(false);

        YCLog.info(TAG, "mStreamManager.parseStreamInfo start");
        boolean result = proxy.streamManager2.parseStreamInfo(String.valueOf(roomId), streamInfo);
        YCLog.info(TAG, "mStreamManager.parseStreamInfo end");

        // On a failed parse nothing below runs, and the lists, resolution and playback stay as
        // they were.
        if (!result) {
            return;
        }
        Vector<HYLivePlayerProxy.Resolution> resolutions = new Vector<>();
        Vector<String> lineIds = new Vector<>();
        Map<String, Vector<HYStreamManager.GearInfo>> lineAndBitrates = proxy.streamManager2.getAllLineAndBitrates(String.valueOf(roomId), anchorId, true);
        Set<Map.Entry<String, Vector<HYStreamManager.GearInfo>>> entries = lineAndBitrates.entrySet();
        // Gears are taken from only the first entry, in the map's iteration order, whose vector is
        // not null. The break ends the loop after that entry even if its vector is empty. Line ids
        // come from every key, including keys whose gear vector is null.
        for (Map.Entry<String, Vector<HYStreamManager.GearInfo>> entry : entries) {
            Vector<HYStreamManager.GearInfo> gearInfos = entry.getValue();
            if (gearInfos == null) {
                continue;
            }
            for (HYStreamManager.GearInfo gearInfo : gearInfos) {
                HYLivePlayerProxy.Resolution resolution = new HYLivePlayerProxy.Resolution();
                resolution.width = gearInfo.width;
                resolution.height = gearInfo.height;
                resolution.bitRate = gearInfo.bitRate;
                resolution.hevcBitrate = gearInfo.hevcBitrate;
                resolution.disPlayName = gearInfo.displayName;
                resolution.busiGearIndex = gearInfo.busiGearIndex;
                resolutions.add(resolution);
                YCLog.info(TAG, "onStreamInfoList lineId:" + proxy.lineId + " width:" + resolution.width + " height:" + resolution.height + " bitrate:" + gearInfo.bitRate + proxy.logSuffix);
            }
            break;
        }
        for (Map.Entry<String, Vector<HYStreamManager.GearInfo>> entry : entries) {
            String key = entry.getKey();
            lineIds.add(key);
        }

        // Both lists replace the proxy's lists only when both are non-empty; otherwise the
        // previous lists are kept. The swap is guarded by the lock that the playback callbacks
        // hold while reading the lists.
        synchronized (proxy.resolutionLock) {
            if (resolutions.size() > 0 && lineIds.size() > 0) {
                proxy.resolutionVec = resolutions;
                proxy.lineIdVec = lineIds;
            }
        }

        //刷新自适应码率重置后的可用码率
        proxy.resetAvailableResolution();

        // A stored bitrate of 1 is turned into auto bitrate: both bitrates become -1 and auto
        // bitrate is switched on. findPreferPlayBackInfoRand then receives -1, and while the
        // bitrate stays -1 the callback's bitrate check cannot pick SWITCH_BITRATE_STREAM.
        if (proxy.resolution.bitRate == 1) {
            proxy.resolution.bitRate = -1;
            proxy.resolution.hevcBitrate = -1;
            proxy.setAutoBitrate(true);
        }

        YCLog.info(TAG, "mStreamManager.findPreferPlayBackInfoRand start");

        // 设置起播版本
        proxy.updateStartPlayVersion();
        // 设置是否支持h265
        proxy.hevcSupportType = 0;

        // The lookup passes the proxy's bitrate pair and lastStreamName, and its result arrives in
        // the listener below. The playback steps there run only for a non-null info with a
        // non-empty URL.
        proxy.streamManager2.findPreferPlayBackInfoRand(String.valueOf(roomId), anchorId, proxy.resolution.bitRate,
            proxy.resolution.hevcBitrate, proxy.lastStreamName, new HYStreamManager.PlayBackInfoListener() {
                @Override
                public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
                    YCLog.info(TAG, "mStreamManager.findPreferPlayBackInfoRand end");
                    if (playBackInfo != null) {
                        if (TextUtils.isEmpty(playBackInfo.url)) {
                            return;
                        }
                        proxy.streamMessages = playBackInfo.streamMsgs;
                        synchronized (proxy.actLock) {
                            if (proxy.actEvent != null) {
                                // tag the pending event with this room and anchor
                                proxy.actEvent.setStatus(1);
                                proxy.actEvent.setRoomId(String.valueOf(roomId));
                                proxy.actEvent.setAnchorUid(anchorId);
                            }
                        }
                        HYConstant.PULL_STREAM_REASON reason = HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM;
                        if (proxy.resolution.bitRate != -1 && proxy.resolution.bitRate != playBackInfo.bitrate) {
                            reason = HYConstant.PULL_STREAM_REASON.SWITCH_BITRATE_STREAM;
                        }
                        if (proxy.lineId > 0 && proxy.lineId != playBackInfo.lineId) {
                            reason = HYConstant.PULL_STREAM_REASON.SWITCH_LINE_STREAM;
                        }

                        proxy.handleAutoBitrate(playBackInfo);

                        // The Runnable below can only capture a variable that is never reassigned,
                        // so reason is copied here.
                        HYConstant.PULL_STREAM_REASON curReason = reason;

                        proxy.codecType = playBackInfo.codecType;
                        proxy.url = playBackInfo.url;
                        proxy.reUrl = playBackInfo.reUrl;
                        // Pull mode 2 marks this stream-info path; the line-info and resolution
                        // listeners set 3.
                        proxy.pullMode = 2;
                        proxy.usingReUrl = false;
                        proxy.roomId = roomId;

                        // When a restart is needed, the stop, layout and start run later on the
                        // main handler and may finish after the listener report below. Otherwise
                        // the start happens on this callback's thread.
                        if (proxy.needRestartPlayer(playBackInfo.codecType, playBackInfo.bitrate)) {
                            proxy.mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    proxy.stopLivePlayer();
                                    proxy.setVideoLayoutInternal(proxy.context, proxy.videoLayout);

                                    proxy.internalStartPlayUrl(anchorId, playBackInfo.streamName, playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, curReason);
                                }
                            });
                        } else {
                            proxy.internalStartPlayUrl(anchorId, playBackInfo.streamName, playBackInfo.url, playBackInfo.lineId, playBackInfo.lineStreamType, playBackInfo.codecType, playBackInfo.isHlsAbr, playBackInfo.isLowLatency, playBackInfo.bitRateList, curReason);
                        }

                        synchronized (proxy.resolutionLock) {
                            // Unlike the listener classes, the report here also needs non-empty
                            // lists. A parse that produced no gears or lines therefore suppresses
                            // it, unless earlier lists are still in place.
                            if (proxy.listener != null && proxy.resolutionVec.size() > 0 && proxy.lineIdVec.size() > 0) {
                                proxy.listener.onPlayUrlReady(roomId, anchorId, proxy.url, proxy.lineId, proxy.resolution, proxy.pullMode);
                                proxy.listener.onPlayLineInfo(roomId, anchorId, proxy.url, proxy.lineId, proxy.resolution, proxy.resolutionVec, proxy.lineIdVec, proxy.pullMode);
                                YCLog.info(TAG, "onPlayLineInfo roomId:" + roomId + " anchorUid:" + anchorId + " url:" + proxy.url + " lineId:" + proxy.lineId + " resolution:" + proxy.resolution.toString() + " resolutionVec.size:" + proxy.resolutionVec.size() + " lineIdVec.size:" + proxy.lineIdVec.size() + " pullMode:" + proxy.pullMode);
                            }
                        }
                        YCLog.info(TAG, "startPlayWithStreamInfo onPlayLineInfo playBackInfo:" + playBackInfo.toString() + proxy.logSuffix);
                        if (proxy.startPlayVersion == HYLivePlayerProxy.LivePlayerStartPlayVersion.START_PLAY
                                && proxy.autoBitrate) {
                            proxy.updateAutoBitrateParams();
                        }
                    }
                }
            }
        );
    }
}
