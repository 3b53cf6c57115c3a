/*
 * Holds, behind one lazily built instance, the live link proxy and two publisher configurations,
 * one for video and one for audio-only publishing. The proxy and each config are built on first
 * request and then reused, so changes callers make to a returned config persist for later callers.
 * clearHyLink leaves and releases the proxy and drops it, so the next getHyLink builds a new one.
 * A filter factory is stored for other code to read back.
 */
package huya.com.libagora;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYLivePublisherConfig;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

/**
 * 推流
 */
public class HyAgoraProxy {
    public static final String TAG = "HyAgoraProxy";
    private static HyAgoraProxy mInstance;
    private HYInteractiveLiveProxy hyLink;
    private HYLivePublisherConfig videoConfig;
    private HYLivePublisherConfig audioConfig;
    private InstanceFactory<BeautyKitFilter> beautyKitFilterFactory;

    /**
     * Lazy creation with a check inside the class lock, so concurrent first callers end up sharing
     * one instance.
     */
    public static HyAgoraProxy getInstance(){
        if(mInstance == null){
            synchronized (HyAgoraProxy.class){
                if (mInstance == null){
                    mInstance = new HyAgoraProxy();
                }
            }
        }
        return mInstance;
    }

    private HyAgoraProxy(){}

    public HYInteractiveLiveProxy getHyLink() {
        if(hyLink == null){
            // Built with the application context and the value 2 as its second argument.
            hyLink = new HYInteractiveLiveProxy(AppProvider.getContext(), 2);
            // Dynamic config key absent means 1, so the three message callbacks are cancelled
            // unless the config sets another value.
            if(DynamicConfigManager.getInstance().getInt("sdk_audio_callback_cancel", 1) == 1) {
                LogUtil.info(TAG, "cancelMessageCallback: cancelLivePlayerMessageCallback,cancelPublishMessageCallback");
                hyLink.cancelMessageCallback(216, true);
                hyLink.cancelMessageCallback(806, true);
                hyLink.cancelMessageCallback(204, true);
            }
            LogUtil.info(TAG, "new HYInteractiveLiveProxy()");
        }
        return hyLink;
    }

    public void clearHyLink() {
        if(hyLink != null){
            // Leaves before releasing, and the field is nulled so a later getHyLink creates a
            // fresh proxy.
            hyLink.leave();
            hyLink.release2();
            hyLink = null;
            LogUtil.info(TAG, "clearHyLink()");
        }
    }

    public HYLivePublisherConfig getConfig() {
        // Video publishing defaults: hardware AVC, microphone and YUV input over UDP, 360x480 at
        // 20 fps, bitrate starting at 300 within 100 to 800.
        if(videoConfig == null) {
            videoConfig = new HYLivePublisherConfig();
            videoConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
            videoConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
            videoConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
            videoConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
            videoConfig.setAudioRecordQualityLevel(7);
            videoConfig.setUploadControl(false);
            videoConfig.setVideoHight(480);
            videoConfig.setVideoWidth(360);
            videoConfig.setVideoFPS(20);
            videoConfig.setMinCodeRate(100);
            videoConfig.setCurCodeRate(300);
            videoConfig.setMaxCodeRate(800);
        }
        return videoConfig;
    }

    public HYLivePublisherConfig getAudioConfig() {
        if(audioConfig == null) {
            audioConfig = new HYLivePublisherConfig();
            audioConfig.setType(HYConstant.PUBLISH_PROTOCOL.UDP_PUBLISH);
            // Audio-only config with an empty URL, 44100 Hz stereo audio, pure-audio publishing
            // enabled and three connect retries 500 apart.
            audioConfig.setUrl("");
            audioConfig.setVideoSource(HYConstant.PUBLISH_SOURCE.VIDEO_SOURCE_YUV);
            audioConfig.setAudioSource(HYConstant.PUBLISH_SOURCE.AUDIO_SOURCE_MIC);
            //单独用于辅播纯音频的时候，在采纯音频的时候分辨率不超过16.
            audioConfig.setVideoHight(16);
            audioConfig.setVideoWidth(16);
            audioConfig.setVideoFPS( 15);
            audioConfig.setMaxVideoFPS(24);
            audioConfig.setMinVideoFPS(15);
            audioConfig.setAutoClarity(false);
            audioConfig.setVideoEncodeGop(8);
            audioConfig.setFrontCamera(true);
            audioConfig.setAudioSample(44100);
            audioConfig.setAudioChannels(2);
            audioConfig.setEnablePureAudioPublish(true);
            audioConfig.setConnectRetryCount(3);
            audioConfig.setConnectRetryInterval( 500);
            audioConfig.setEncodeType(HYConstant.VIDEO_ENCODE_TYPE.ENCODE_AVC_HARDWARE);
            audioConfig.setPresetType(0);
            audioConfig.setMinCodeRate(24);
            audioConfig.setMaxCodeRate(48);
            audioConfig.setCurCodeRate(48);
            audioConfig.setAudioCodeRate(48000);
            audioConfig.setAudioRecordQualityLevel(8);
            audioConfig.setVideoRecordQualityLevel(2);

            audioConfig.setAudioMode(0);
            audioConfig.setEncodedCallback(false);
            audioConfig.setUploadControl(true);
            audioConfig.enableMultiLink(false);
            audioConfig.enableFrameSeqContinuity(false);
            audioConfig.setStartPublishIs265(false);
            audioConfig.setForwardCDN(true);
            audioConfig.setTextureExtEnable(false);
            audioConfig.setReportNodeType(0);
            audioConfig.useWeakNet(false);
            audioConfig.setClientType(2);

        }
        return audioConfig;
    }

    /**
     * Returns null until setBeautyKitFilterFactory has been called.
     */
    public InstanceFactory<BeautyKitFilter> getBeautyKitFilterFactory() {
        return beautyKitFilterFactory;
    }

    public void setBeautyKitFilterFactory(InstanceFactory<BeautyKitFilter> beautyKitFilterFactory) {
        this.beautyKitFilterFactory = beautyKitFilterFactory;
    }
}
