/*
 * Hosts one swappable video view inside a black, screen-on FrameLayout and relays play, pause,
 * capture and scale calls to it, each doing nothing while no view exists. NiMoViewRegister maps
 * view classes to feature masks; checkAndChangeVideoView tests the current view's mask against the
 * display mode and adaptive settings of the config given to setPlayerConfig, and when they don't
 * fit it destroys the view and instantiates a registered class that does. The config must be set
 * before that check, since the check and the new view's setup both read it. The last measured size
 * is kept so that a view created later starts at that size.
 */
package com.dallevex.nimoplayer.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.hy.nimomediawrapper.base.NiMoCaptureFrameCallback;

import java.util.Map;

public class NiMoVideoViewContainer extends FrameLayout{
    private static final String TAG = "NiMoVideoViewContainer";
    private INiMoVideoView videoView;
    private NiMoPlayConfigManager playerConfig;
    /**
     * Last size from onSizeChanged, handed to each newly created view.
     */
    private int surfaceWidth;
    private int surfaceHeight;

    public NiMoVideoViewContainer(Context context) {
        this(context, null);
    }

    public NiMoVideoViewContainer(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NiMoVideoViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setKeepScreenOn(true);
        setBackgroundColor(Color.BLACK);
    }


    public void setPlayerConfig(NiMoPlayConfigManager config){
        this.playerConfig = config;
    }

    public void startVideoView(){
        if(null != videoView){
            videoView.start();
        }
    }

    public void pauseVideoView(){
        if(null != videoView){
            videoView.pause();
        }
    }

    public void resumeVideoView(){
        if(null != videoView){
            videoView.resume();
        }
    }

    public void stopVideoView(){
        if(null != videoView){
            videoView.stop();
        }
    }

    public void releaseVideoView(){
        if(null != videoView){
            videoView.release();
        }
    }

    public void captureFrame(int videoID, int channel, NiMoCaptureFrameCallback captureFrameCallBack){
        if(null != videoView) videoView.captureFrame(videoID, channel, captureFrameCallBack);
    }

    public void setVideoScaleType(NiMoImage.ScaleType scaleType) {
        if(null != videoView) {
            videoView.setVideoScaleType(scaleType);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        NiMoLogManager.debug(TAG, "onSizeChanged(%d, %d, %d, %d)", w, h, oldw, oldh);

        super.onSizeChanged(w, h, oldw, oldh);
        // Stored even when no view exists, so initVideoView can size a view created later.
        surfaceWidth = w;
        surfaceHeight = h;
        if(null != videoView) {
            videoView.setSurfaceSize(surfaceWidth, surfaceHeight);
        }
    }


    public void checkAndChangeVideoView() {
        if(isVideoViewUnsupported()) {
            changeVideoView();
        }
    }

    private void changeVideoView() {
        NiMoLogManager.info(TAG, "changeVideoView");
        // The old view is destroyed and removed before the replacement is added, so at most one
        // video view is a child.
        removeVideoView();
        createVideoView();
    }

    public void setRenderLifeCycleCallBack(IRenderLifeCycleCallback callBack){
        if(hasValidVideoView()){
            videoView.setLifeCycleCallback(callBack);
        }else{
            NiMoLogManager.warn(TAG,"! hasValidVideoView()");
        }
    }

    public NiMoBaseRenderAgent getRenderAgent() {
        // Reads the current view with no null check, so a view has to exist before this is called.
        return videoView.getRenderAgent();
    }

    private void createVideoView() {
        NiMoLogManager.debug(TAG, "createVideoView  childCount:%d", getChildCount());
        Map<Class, Integer> viewRegistry = NiMoViewRegister.getRegistry();
        INiMoVideoView view = null;
        // the first registered view class whose features fit the config is instantiated
        for (Map.Entry<Class, Integer> entry : viewRegistry.entrySet()) {
            Class classRegister = entry.getKey();
            int featureRequest = entry.getValue();
            NiMoLogManager.debug(TAG, "feature %s: %d", classRegister.getSimpleName(), featureRequest);
            // The loop stops at the first fitting entry even if its constructor then fails,
            // leaving view null and nothing added.
            if (isFeatureSupported(featureRequest)) {
                try {
                    // Each registered class needs a public constructor that takes a Context.
                    view = (INiMoVideoView) classRegister.getConstructor(Context.class).newInstance(getContext());
                } catch (Exception e) {
                    NiMoLogManager.error(TAG, "videoView not match");
                }
                NiMoLogManager.debug(TAG, "choose videoView %s", classRegister.getSimpleName());
                break;
            }
        }
        if(null != view) {
            this.videoView = view;
            initVideoView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            addView(this.videoView.getRealView(), params);
        }
    }

    public boolean isVideoViewUnsupported() {
        return !isFeatureSupported(getSupportFeature());
    }

    private boolean isFeatureSupported(int feature) {
        return checkFeatureSupport(feature, this.playerConfig);
    }

    public boolean isSupported(NiMoPlayConfigManager playerConfig) {
        return checkFeatureSupport(getSupportFeature(), playerConfig);
    }

    /**
     * The display mode and the adaptive setting must both pass NiMoFeatureUtil.hasFeature against
     * the same mask, and the config must be non-null.
     */
    public static boolean checkFeatureSupport(int feature, NiMoPlayConfigManager playerConfig) {
        NiMoLogManager.debug(TAG, "supportDecoderType:%b  supportCaptureFrame:%b",
                NiMoFeatureUtil.hasFeature(feature, playerConfig.getDisplayMode()),
                NiMoFeatureUtil.hasFeature(feature, playerConfig.getAdaptive()));
        return NiMoFeatureUtil.hasFeature(feature, playerConfig.getDisplayMode()) && NiMoFeatureUtil.hasFeature(feature, playerConfig.getAdaptive());
    }

    public boolean hasFeature(int feature) {
        // All requested bits must be present: with mask 5, feature 4 gives 5 & 4 = 4, true, while
        // feature 2 gives 0, false.
        return (getSupportFeature() & feature) == feature;
    }

    /**
     * Mask of the current view's exact class, found by class identity; 0 when there is no view or
     * its class is not registered.
     */
    private int getSupportFeature(){
        int feature = 0;
        if (null != this.videoView) {

            Map<Class, Integer> viewRegistry = NiMoViewRegister.getRegistry();

            for (Map.Entry<Class, Integer> entry : viewRegistry.entrySet()) {
                Class classV = entry.getKey();

                if (this.videoView.getClass() == classV) {
                    feature = entry.getValue();
                    break;
                }
            }
        }
        return feature;
    }

    private void removeVideoView() {
        NiMoLogManager.info(TAG, "removeVideoView success");
        try {

            // If destroy throws, the exception is printed and videoView stays set.
            if(null != videoView && videoView instanceof INiMoVideoView) {
                videoView.destroy();
                removeAllViews();
                videoView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initVideoView() {
        NiMoLogManager.info(TAG, "initVideoView");
        videoView.init();
        // Needs playerConfig to be set at this point, otherwise this call throws.
        videoView.setVideoScaleType(playerConfig.getScaleType());
        videoView.setSurfaceSize(surfaceWidth, surfaceHeight);
    }

    public void releaseResource(){
        if(null != videoView && this.videoView instanceof INiMoVideoView) {
            NiMoLogManager.info(TAG, "releaseResource to removeVideoView");
            removeVideoView();
        }
        // Dropping the config means setPlayerConfig has to run again before the next feature
        // check.
        playerConfig = null;
    }

    private boolean hasValidVideoView() {
        return null != this.videoView && this.videoView instanceof INiMoVideoView;
    }

}
