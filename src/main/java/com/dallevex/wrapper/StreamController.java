/*
 * Base class for stream handling that bridges HYStreamManager callbacks to abstract hooks and
 * holds flags read from the HYMedia SDK config. initStreamManager gets the HYStreamManager
 * singleton and registers one listener, which forwards each callback to the matching abstract
 * method. unregisterListener removes that same listener. readDynamicConfig refreshes the flags
 * from string config values: most turn on only for "1", checkSwitchPublish turns off only for "0",
 * and missing or other values fall back to defaults. Small helpers let subclasses classify stream
 * types, return codes and media types.
 */
package com.dallevex.wrapper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.wrapper.constant.EMediaType;

import java.util.Vector;

public abstract class StreamController {

    /**
     * Each constant keeps an explicit numeric code, 0 to 2, in value.
     */
    enum INTERACTIVE_SDK_TYPE{
        SDK_HY(0),
        SDK_SW(1),
        SDK_UNDEFINE(2);

        int value;
        INTERACTIVE_SDK_TYPE(int i){
            value = i;
        }
    }

    enum LIVE_MODE_TYPE{
        DEFAULT_LIVE(0),
        LIVEPLAY_LIVE(1);


        int value;
        LIVE_MODE_TYPE(int i){
            value = i;
        }
    }

    /**
     * Null until initStreamManager runs; unregisterListener checks for that before removing the
     * listener.
     */
    private HYStreamManager streamManager = null;
    private HYStreamManager.StreamListener streamListener = null;
    /**
     * Starts as SDK_SW; readDynamicConfig switches it to SDK_HY only when the config value is
     * exactly "0".
     */
    private INTERACTIVE_SDK_TYPE sdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
    private boolean forceSdkType = true;
    private boolean forceOpusCodec = false;
    private int forceAudioCodeRate = 0;
    private boolean forceAppRtmpUrl = false;
    private boolean checkSwitchPublish = true;
    private boolean checkUseStreamManager = false;
    private boolean checkUseLiveHls = false;
    /**
     * Plain int stored by setLiveMode and returned by getLiveMode; starts at 0.
     */
    private int liveMode = 0;

    protected abstract void onTimeUpdate(long time);
    protected abstract void onProgress(long elapse);
    protected abstract void onStreamEvent(int cmdType, String key, Vector retValue);
    protected abstract void onStreamStopped(String key);
    protected abstract void onStreamSwitched(String fromUrl, String toUrl);
    protected abstract void onStreamError2(String key, int errorCode);

    protected boolean isForceAppRtmpUrl(){
        return forceAppRtmpUrl;
    }

    protected int getForceAudioCodeRate(){
        return forceAudioCodeRate;
    }

    protected boolean isForceOpusCodec(){
        return forceOpusCodec;
    }

    protected HYStreamManager getStreamManager2() {
        return streamManager;
    }

    public int getLiveMode() {
        return liveMode;
    }

    protected void initStreamManager() {
        streamManager = HYStreamManager.getInstance();
        // Each callback maps to one hook: arrive goes to onTimeUpdate, leave to onProgress, empty
        // info to onStreamStopped, info list to onStreamSwitched, and errors to onStreamError2.
        streamListener = new HYStreamManager.StreamListener() {
            @Override
            public void onUpStreamUpdated(int mediaType, String permission, Vector permissionInfoList) {
                onStreamEvent(mediaType, permission, permissionInfoList);
            }

            @Override
            public void onStreamArrive(String legacy, long time) {
                onTimeUpdate(time);
            }

            @Override
            public void onStreamInfoEmpty(String permission) {
                onStreamStopped(permission);
            }

            @Override
            public void onStreamError(String permission, int errorCode) {
                onStreamError2(permission, errorCode);
            }

            @Override
            public void onStreamInfoList(String fromUrl, String toUrl) {
                onStreamSwitched(fromUrl, toUrl);
            }

            @Override
            public void onStreamLeave(String legacy, long time) {
                onProgress(time);
            }
        };
        // The listener is kept in streamListener so unregisterListener can remove the same object
        // later.
        streamManager.addStreamListener(streamListener);
    }

    protected boolean isSpecialStreamType(int type) {
        // Only stream type 5 counts as special; every other value returns false.
        if (type == 5) {
            return true;
        }
        return false;
    }

    protected boolean isReportableCode(int retCode) {
        // codes -1, 5, 20 and 21 are not reported
        if (retCode == -1 || retCode == 5 || retCode == 20 || retCode == 21 ) {
            return false;
        }
        return true;
    }

    /**
     * True only for EMedia_MultiVoice and EMedia_OVOVoice; any other type, including null, returns
     * false.
     */
    protected boolean isVoiceOnly(EMediaType eMediaType) {
        if (eMediaType == EMediaType.EMedia_MultiVoice ||
                eMediaType == EMediaType.EMedia_OVOVoice) {
            return true;
        }
        return false;
    }

    protected void readDynamicConfig() {
        String defaultInteractiveSDK = HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK");
        String forceInteractiveSDK = HYMedia.getInstance().getSdkConfig("forceInteractiveSDK");
        String strForceOpusCodec = HYMedia.getInstance().getSdkConfig("forceOpusCodec");
        String strforceAudioCodeRate = HYMedia.getInstance().getSdkConfig("forceAudioCodeRate");
        String strForceAppRtmpUrl = HYMedia.getInstance().getSdkConfig("forceAppRtmpUrl");
        String strCheckSwitchPublish = HYMedia.getInstance().getSdkConfig("checkSwitchPublish");
        String strCheckUseStreamManager = HYMedia.getInstance().getSdkConfig("checkUseStreamManager");
        String strCheckUseLiveHls = HYMedia.getInstance().getSdkConfig("checkUseLiveHls");

        // Example: "0" selects SDK_HY, while "1", any other text or a missing key all select
        // SDK_SW.
        if (defaultInteractiveSDK != null && HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK").equals("1")) {
            sdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
        } else if (defaultInteractiveSDK != null && HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK").equals("0")) {
            sdkType = INTERACTIVE_SDK_TYPE.SDK_HY;
        } else {
            sdkType = INTERACTIVE_SDK_TYPE.SDK_SW;
        }

        if (forceInteractiveSDK != null && forceInteractiveSDK.equals("1")) {
            forceSdkType = true;
        } else {
            forceSdkType = false;
        }

        if (strForceOpusCodec != null && strForceOpusCodec.equals("1")) {
            forceOpusCodec = true;
        } else {
            forceOpusCodec = false;
        }

        // Non-numeric text makes parseInt throw, so the rate falls back to 0, the same as a
        // missing key; "64" would give 64.
        if (strforceAudioCodeRate != null) {
            try{
                forceAudioCodeRate = Integer.parseInt(strforceAudioCodeRate);
            } catch (Exception e){
                forceAudioCodeRate = 0;
                YCLog.info("StreamController","forceAudioCodeRate trans to int failed!");
            }
        } else  {
            forceAudioCodeRate = 0;
        }

        if (strForceAppRtmpUrl != null && strForceAppRtmpUrl.equals("1")) {
            forceAppRtmpUrl = true;
        } else {
            forceAppRtmpUrl = false;
        }

        // This check stays on unless the config is exactly "0", the opposite default of the other
        // flags.
        if (strCheckSwitchPublish != null && strCheckSwitchPublish.equals("0")) {
            checkSwitchPublish = false;
        } else {
            checkSwitchPublish = true;
        }

        if (strCheckUseStreamManager != null && strCheckUseStreamManager.equals("1")) {
            checkUseStreamManager = true;
        }else {
            checkUseStreamManager =false;
        }

        if (strCheckUseLiveHls != null && strCheckUseLiveHls.equals("1")) {
            checkUseLiveHls = true;
        }else {
            checkUseLiveHls =false;
        }

        YCLog.info("StreamController", "readDynamicConfig mDefaultSdkType:" + sdkType + " mForceSdkType:" + forceSdkType + " mForceOpusCodec:" + forceOpusCodec + " mForceAudioCodeRate:" + forceAudioCodeRate +
                " mForceAppRtmpUrl:" + forceAppRtmpUrl + " mCheckSwitchPublish:" + checkSwitchPublish + " mCheckUseStreamManager:" + checkUseStreamManager + " mCheckUseLiveHls:" + checkUseLiveHls);

    }

    protected void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }


    /**
     * Does nothing if initStreamManager was never called.
     */
    protected void unregisterListener() {
        if (streamManager != null) {
            streamManager.removeStreamListener(streamListener);
        }
    }

}
