/*
 * Reacts to a playback info obtained for a retry of the named stream. It uses the login session's
 * HEVC support to decide whether the current decoder must be swapped, stores the info and its
 * stream messages on the proxy, and re-enters playback via onStreamUrlReady on the proxy's main
 * handler. If the proxy already has a URL, the player is stopped first and the pull mode becomes
 * 4. Otherwise the player is stopped only when the decoder must change, and the pull mode becomes
 * 1. Both paths check that the proxy is still joined before restarting.
 */
package com.dallevex.wrapper;

import android.text.TextUtils;

import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.newapi.IUserLoginSession;

class RetryPlayBackInfoListener implements HYStreamManager.PlayBackInfoListener {
    private static final String TAG = "LivePlayerProxy";

    private final HYLivePlayerProxy proxy;
    private final String streamName;

    RetryPlayBackInfoListener(HYLivePlayerProxy proxy, String streamName) {
        this.proxy = proxy;
        this.streamName = streamName;
    }

    @Override
    public void onPlayBackInfo(SMObject.PlayBackInfo playBackInfo) {
        if (playBackInfo == null || TextUtils.isEmpty(playBackInfo.url)) {
            return;
        }

        boolean needRestartPlayer = false;
        // Without a login session the support type stays 0, which leaves hevcSupportType and
        // needRestartPlayer unchanged.
        int support265Type = 0;
        IUserLoginSession loginSession = HYSdkApplication.getInstance().getUserLoginSession();
        if (loginSession != null) {
            support265Type = loginSession.queryHevcSupport(playBackInfo.bitrate);
        }
        // Only codec type 1 is checked. Support type 2 restarts the player when it is hardware
        // decoding, and support type 1 restarts it when it is not, so support 2 with useHardDecode
        // true gives needRestartPlayer true. Any other support value changes nothing.
        if (playBackInfo.codecType == 1) {
            //是否支持h265
            if (support265Type == 2) {
                proxy.hevcSupportType = 2;
                needRestartPlayer = proxy.useHardDecode;
            } else if (support265Type == 1) {
                proxy.hevcSupportType = 1;
                needRestartPlayer = !proxy.useHardDecode;
            }
            YCLog.info(TAG, "needRestartPlayer:" + needRestartPlayer + " ,support265Type:" + support265Type + " ,mIsUseHardDecode:" + proxy.useHardDecode);
        }

        proxy.streamMessages = playBackInfo.streamMsgs;
        proxy.playBackInfo = playBackInfo;

        proxy.handleAutoBitrate(playBackInfo);

        // When a URL is already on the proxy, the old player is stopped without consulting
        // needRestartPlayer.
        if (proxy.url != null) {
            if (1 == proxy.streamInfoCount) {
                proxy.actSwitchFlag = true;
            }

            YCLog.info(TAG, "autoPlay stopLivePlayer mUrl:" + proxy.url + proxy.logSuffix);
            proxy.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    proxy.stopLivePlayer();
                    // The joined flag is read again on the main thread because it can change
                    // between posting and running; after a leave, the player stays stopped.
                    if (!proxy.joined.get()) {
                        YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + proxy.joined.get() + proxy.logSuffix);
                        return;
                    }
                    proxy.setVideoLayoutInternal(proxy.context, proxy.videoLayout);

                    proxy.pullMode = 4;
                    proxy.onStreamUrlReady(streamName);
                }
            });
        } else {
            // Joined is checked here before posting and again after stopping, since leaving the
            // room may happen in between.
            if (!proxy.joined.get()) {
                YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + proxy.joined.get() + proxy.logSuffix);
                return;
            }

            // needRestartPlayer is reassigned above, so the Runnable captures this final copy.
            final boolean restartPlayer = needRestartPlayer;
            proxy.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (restartPlayer) {
                        proxy.stopLivePlayer();
                        if (!proxy.joined.get()) {
                            YCLog.info(TAG, "autoPlay stopLivePlayer mJoinRoom" + proxy.joined.get() + proxy.logSuffix);
                            return;
                        }
                        proxy.setVideoLayoutInternal(proxy.context, proxy.videoLayout);
                    }

                    proxy.pullMode = 1;
                    proxy.onStreamUrlReady(streamName);
                }
            });
        }
    }
}
