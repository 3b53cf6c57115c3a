/*
 * Sets up the host side of a show's mic interaction on top of the shared interaction base class. A
 * layout change rebuilds the mixing layout and hands the SDK's interactive proxy to the host mic
 * control, which then reports back to this object as a listener. prepareInteraction and
 * releaseInteraction add and remove the same three listeners on SDKHelper and its mic position
 * manager. Encoder settings for publishing are derived from the mixing layout in
 * applyPublisherConfig.
 */
package com.dallevex.nimogameassist.agora.interaction;

import android.content.Context;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.config.AgoraTranscodingUserConfig;
import com.dallevex.nimogameassist.agora.config.VideoLayoutTranscoding;
import com.dallevex.nimogameassist.agora.interaction.control.AnchorMicControl;
import com.dallevex.nimogameassist.agora.interaction.control.BaseMicControl;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.sdk.api.HYLivePublisherConfig;

public class AnchorShowInteraction extends BaseAgoraShowInteraction {

    private AnchorMicControl anchorMicControl = new AnchorMicControl();

    public AnchorShowInteraction(SDKHelper agoraSDK, LocalUserInfoParam params) {
        super(agoraSDK, params);
    }

    private static final String BANNER_URL_ONE = "https://cdn.example/test/banner/C81B51A967A3A53CF4A035A94F8489E6_starshowair1.png";
    private static final String BANNER_URL_TWO = "https://cdn.example/test/banner/6D5C8F9D7979FE265C8E9A89F624E37D_starshwoair2.png";


    @Override
    public void onLayoutChanged(Context context, int layoutStyle) {
        // The layout is rebuilt before the mic control gets the proxy; this override does not call
        // applyPublisherConfig itself.
        createLiveTranscoding(layoutStyle);
        anchorMicControl.setLiveProxy(sdkHelper.getInteractiveProxy());
        anchorMicControl.addListener(this);
    }

    @Override
    protected VideoLayoutTranscoding.VideoUserLayoutTranscoding buildUserLayout(long uid) {
        return AgoraTranscodingUserConfig.Builder.forRatioLayout(uid, 0, liveTranscoding, 0.5f, 1f)
                .build();
    }

    @Override
    protected VideoLayoutTranscoding.VideoUserLayoutTranscoding buildUserLayoutWithParams(long uid, int layoutStyle, float scaleW, float scaleH, float alpha) {
        return AgoraTranscodingUserConfig.Builder.forRatioLayout(uid, 1, liveTranscoding, 0.5f, 1f)
                .build();
    }

    @Override
    protected void prepareInteraction() {
        sdkHelper.addListener(this);
        sdkHelper.addListener(anchorMicControl);
        sdkHelper.getMicPositionManager().addListener(this);
        LogManager.log(5, "AgoraHelp", "AnchorShowInteraction addAgoraHelperListener");
    }

    @Override
    protected void releaseInteraction() {
        sdkHelper.removeListener(this);
        sdkHelper.removeListener(anchorMicControl);
        sdkHelper.getMicPositionManager().removeListener(this);
        LogManager.log(5, "AgoraHelp", "AnchorShowInteraction removeAgoraHelperListener");
    }

    @Override
    protected void dispatchPublishStart() {
        // The base dispatch runs before the mic control stops its listeners.
        super.dispatchPublishStart();
        anchorMicControl.stopListeners();
    }

    @Override
    public BaseMicControl getMicControl() {
        return anchorMicControl;
    }

    @Override
    protected void createLiveTranscoding(int layoutStyle) {
        // The base class builds liveTranscoding first, so the halving below acts on the height it
        // set; for example, 640 becomes 320, and with integer division 641 also gives 320.
        super.createLiveTranscoding(layoutStyle);
        // local video takes half of the canvas height
        liveTranscoding.height = liveTranscoding.height / 2;
    }

    @Override
    protected void applyPublisherConfig() {
        HYLivePublisherConfig config = sdkHelper.getPublisherConfig();
        config.setVideoFPS(liveTranscoding.getVideoFramerate());
        config.setVideoWidth(liveTranscoding.width / 2);
        config.setVideoHight(liveTranscoding.height);
        config.setCurCodeRate(liveTranscoding.videoBitrate);
        config.setMaxCodeRate(liveTranscoding.videoBitrate + 200);
        config.setMinCodeRate(liveTranscoding.videoBitrate - 200 > 0 ? liveTranscoding.videoBitrate - 200 : 0);
        sdkHelper.getInteractiveProxy().updatePublishConfig(config);
        LogManager.log(5, "AgoraHelper", "updateVideoEncoderConfiguration");
    }

    @Override
    protected String getPublishUrl() {
        return joinRoomParam.getNickname();
    }

}
