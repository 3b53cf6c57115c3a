/*
 * Camera client built on BaseClient: startVideo starts the inherited video stream with a
 * construction provider that builds each pipeline piece on request. The provider creates captures
 * through CameraCaptureFactory, hands out the beauty config stored by setBeautyConfig, and builds
 * the beauty render wrapper and a synchronous or asynchronous AI detect manager. It also supplies
 * a detect provider that creates only face detectors. Beauty stream and listener calls go to the
 * inherited video stream.
 */
package com.dallevex.mint.client.camera;

import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.expression.IExpressionDetect;
import com.dallevex.mint.aidetect.api.facedetect.IFaceDetect;
import com.dallevex.mint.aidetect.api.gesture.IGestureDetect;
import com.dallevex.mint.aidetect.api.segment.ISegmentDetect;
import com.dallevex.mint.aidetect.hyfacedetect.AsyncFaceDetect;
import com.dallevex.mint.aidetect.hyfacedetect.HYFaceDetect;
import com.dallevex.mint.aidetect.manager.AiDetectManager;
import com.dallevex.mint.aidetect.manager.AsyncAiDetectManager;
import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.client.base.BaseClient;
import com.dallevex.mint.client.base.audio.AudioConfig;
import com.dallevex.mint.client.base.video.BeautyStream;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.encode.api.video.IVideoEncoder;
import com.dallevex.mint.encode.api.video.core.IEncodeCore;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.beauty.BKRenderWrapperImpl;

public class CameraMediaClient  extends BaseClient{
    private final static String TAG = "CameraMediaClient";

    private BeautyFilterConfig beautyConfig;

    /**
     * The construction provider returns whatever config is stored here at the moment it is asked,
     * or null if none was set.
     */
    public void setBeautyConfig(BeautyFilterConfig config){
        beautyConfig = config;
    }

    public void setBeautyStream(BeautyStream stream){
        videoStream.setBeautyStream(stream);
    }
    public BeautyStream getBeautyStream(){
        return videoStream.getBeautyStream();
    }

    public void setBeautyListener(BeautyKitListener listener){
        videoStream.getBeautyStream().setBeautyKitListener(listener);
    }

    public void startVideo(VideoConfig config) {
        startVideoStream(config, constructionProvider);
    }

    @Deprecated
    public void configure(Object config) {

    }

    @Deprecated
    public void setAudioConfig(AudioConfig config){

    }
    public void setParams(String type, String category, String key, String value) {

    }

    public void resetParams() {

    }

    private IAiDetectManager.DetectProvider detectProvider = new IAiDetectManager.DetectProvider() {
        @Override
        public IFaceDetect createFaceDetect(int videoSrcId) {
            // Video source 1 gets the asynchronous face detector and any other id gets
            // HYFaceDetect; gesture, segment and expression detectors are never created.
            if(videoSrcId == 1){
                return new AsyncFaceDetect();
            }else{
                return new HYFaceDetect();
            }
        }

        @Override
        public IGestureDetect createGestureDetect(int videoSrcId) {
            return null;
        }

        @Override
        public ISegmentDetect createSegmentDetect(int videoSrcId) {
            return null;
        }

        @Override
        public IExpressionDetect createExpressionDetect(int videoSrcId) {
            return null;
        }
    };

    private VideoHandler.ConstructionProvider constructionProvider = new VideoHandler.ConstructionProvider() {
        @Override
        public IVideoCapture createCapture(int videoSrcId, String captureConfig) {
            // The capture config string is used as the camera type name, so an empty one selects
            // AsyncCamera1Capture, and the source id given to the factory is 0.
            return CameraCaptureFactory.createCapture(captureConfig, 0);
        }

        @Override
        public BeautyFilterConfig createBeautyFilterConfig(int videoSrcId) {
            return beautyConfig;
        }

        @Override
        public IBKRenderWrapper createBKRenderWrapper() {
            return new BKRenderWrapperImpl();
        }

        @Override
        public IAiDetectManager createAiDetectManager(boolean asyncMode) {
            return asyncMode ? new AsyncAiDetectManager() : new AiDetectManager();
        }

        @Override
        public IAiDetectManager.DetectProvider createDetectProvider() {
            // Every request returns the same shared detect provider instance.
            return detectProvider;
        }
        @Override
        public IVideoEncoder createVideoEncoder(int videoSrcId) {
            return null;
        }

        @Override
        public IEncodeCore createEncodeCore(boolean useMediaCodec, boolean openGlThread) {
            return null;
        }
    };

}
