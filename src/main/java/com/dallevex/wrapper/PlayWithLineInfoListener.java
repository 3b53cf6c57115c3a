/*
 * Applies the playback info chosen for a room and anchor to the shared HYLivePlayerProxy. It
 * copies the info's URL, reUrl, codec and stream messages onto the proxy and works out why the
 * stream is being pulled. It then starts playback, either directly or, when the proxy says the
 * player must be restarted, on the proxy's main handler after stopping the player and re-laying it
 * out. Afterwards it reports the URL and line lists to the proxy's listener under resolutionLock
 * and may refresh auto-bitrate parameters. An info that is null or has an empty URL leaves the
 * proxy untouched.
 */
package com.dallevex.wrapper;

import android.text.TextUtils;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;

class PlayWithLineInfoListener implements HYStreamManager.PlayBackInfoListener {
    private static final String TAG = "LivePlayerProxy";

    private final HYLivePlayerProxy proxy;
    final long roomId;
    final long anchorId;

    PlayWithLineInfoListener(HYLivePlayerProxy proxy, long roomId, long anchorId) {
        this.proxy = proxy;
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    @Override
    public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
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

            // reason is reassigned above, so it is copied into a local that is never reassigned;
            // the anonymous Runnable below can only capture such a variable.
            HYConstant.PULL_STREAM_REASON curReason = reason;

            proxy.codecType = playBackInfo.codecType;
            proxy.url = playBackInfo.url;
            proxy.reUrl = playBackInfo.reUrl;
            // The fresh reUrl is only stored here; playback starts from the primary URL.
            proxy.usingReUrl = false;
            proxy.pullMode = 3;
            proxy.roomId = roomId;

            // In the restart branch the stop, layout and start run later on the main handler, so
            // the listener callbacks below may run before the new player has started.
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
                if (proxy.listener != null) {
                    proxy.listener.onPlayUrlReady(roomId, anchorId, proxy.url, proxy.lineId, proxy.resolution, proxy.pullMode);
                    proxy.listener.onPlayLineInfo(roomId, anchorId, proxy.url, proxy.lineId, proxy.resolution, proxy.resolutionVec, proxy.lineIdVec, proxy.pullMode);
                    YCLog.info(TAG, "onPlayLineInfo roomId:" + roomId + " anchorUid:" + anchorId + " url:" + proxy.url + " lineId:" + proxy.lineId + " mResolution:" + proxy.resolution.toString()
                        + " resolutionVec.size:" + proxy.resolutionVec.size() + " lineIdVec.size:" + proxy.lineIdVec.size() + " pullMode:" + proxy.pullMode);
                }
            }
            YCLog.info(TAG, "startPlayWithLineInfo now onPlayLineInfo playBackInfo:" + playBackInfo.toString());
            if (proxy.startPlayVersion == HYLivePlayerProxy.LivePlayerStartPlayVersion.START_PLAY
                    && proxy.autoBitrate) {
                proxy.updateAutoBitrateParams();
            }
        }
    }
}
