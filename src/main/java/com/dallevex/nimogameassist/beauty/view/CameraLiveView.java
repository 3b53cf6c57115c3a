/*
 * A FrameLayout that runs a camera video stream through NimoCameraMediaClient and shows its
 * preview in a child SurfaceView or TextureView. startVideoStream must be called first: it adds
 * the preview child, starts video with the beauty settings and creates the CameraLiveStreamMgr
 * used by start, stop, release and the surface callbacks. Callbacks from either view type funnel
 * into onSurfaceReady, onSurfaceSizeChanged and onSurfaceDestroyed, which start, resize and stop
 * the preview on the shared surface field. start and stop switch the preview together with the
 * stream manager, and hasStopPreview tells surface teardown whether stop already ended the
 * preview.
 */
package com.dallevex.nimogameassist.beauty.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.dallevex.HYHumanAction.utils.LogUtils;
import com.dallevex.mint.client.base.BaseClient;
import com.dallevex.mint.client.base.video.VideoConfig;
import com.dallevex.mint.client.base.video.VideoHandler;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.beauty.CameraLiveStreamMgr;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.ICloudStreamTaskListener;
import com.dallevex.nimogameassist.beauty.NimoCameraMediaClient;
import com.dallevex.nimogameassist.beauty.report.ImageCollect;

public class CameraLiveView extends FrameLayout
        implements SurfaceHolder.Callback, IShowBeautyView, TextureView.SurfaceTextureListener {

    private static final String TAG = "CameraLiveView";
    public static final String VIEW_TYPE_KEY = "SRECameraViewType";
    private BeautyFilterConfig beautyConfig;
    private NimoCameraMediaClient mediaClient = new NimoCameraMediaClient();
    private CameraLiveStreamMgr streamMgr;
    /**
     * True after stop, so a later surface teardown only frees the surface; start and a full
     * teardown clear it.
     */
    private boolean hasStopPreview;
    /**
     * The current preview target: either the SurfaceView's own surface or a Surface wrapped around
     * the TextureView's texture; it is null once destroyed.
     */
    private Surface surface;
    private MediaClientListener clientListener;

    public CameraLiveView(Context context) {
        this(context, null);
    }

    public CameraLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startVideoStream(VideoConfig videoConfig, int viewType) {
        KLog.info(TAG, "init: startVideoStream viewType=" + viewType);
        LogUtils.setEnabled(false);

        // The preview child is added before video starts. A viewType other than the two
        // RenderViewType values adds no child, so no surface ever arrives and the preview never
        // starts.
        addPreviewView(viewType);

        // Beauty settings are handed to the client before startVideo.
        mediaClient.setBeautyConfig(getBeautyFilterConfig());
        ImageCollect imageCollector = new ImageCollect();
        // The same collector goes to the video config and to the stream manager, so both work on
        // one instance.
        videoConfig.imageCollector = imageCollector;
        mediaClient.startVideo(videoConfig);
        streamMgr = new CameraLiveStreamMgr(getContext(), mediaClient);
        streamMgr.initBeauty(videoConfig.cameraFacing, imageCollector);

        clientListener = new MediaClientListener();
        mediaClient.setListener(clientListener, null);
    }

    public void setMixTaskListener(ICloudStreamTaskListener listener) {
        if (mediaClient != null) {
            mediaClient.setTaskListener(listener);
        }
    }

    private void addPreviewView(int viewType) {
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        if (viewType == RenderViewType.VIEW_TYPE_SURFACE) {
            SurfaceView surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(this);
            addView(surfaceView, lp);
        } else if (viewType == RenderViewType.VIEW_TYPE_TEXTURE) {
            TextureView textureView = new TextureView(getContext());
            addView(textureView, lp);
            textureView.setSurfaceTextureListener(this);
        }
    }

    private BeautyFilterConfig getBeautyFilterConfig() {
        if (beautyConfig == null) {
            beautyConfig = new BeautyFilterConfig();
            // The effect path is set on the shared THIN_FACE key only when the config is first
            // made; the fields below are reapplied on every call.
            BeautyKey.THIN_FACE.setEffectPath("br_facewarp/beautyFace_withBigEyes");
        }
        beautyConfig.showLandmarks = false;
        beautyConfig.mirror = true;
        beautyConfig.enableLogs = true;
        beautyConfig.defaultBeautyKey = BeautyKey.THIN_FACE;
        beautyConfig.faceStickerCount = 2;

        return beautyConfig;
    }

    public void takeShot(int width, int height, VideoHandler.TakeShotCallback callback) {
        mediaClient.getVideoStream().takeOneShot(width, height, callback);
    }

    @Override
    public void setBgBitmap(int bgRsec) {
        streamMgr.setWatermarkResource(bgRsec);
    }

    public NimoCameraMediaClient getMediaClient() {
        return mediaClient;
    }

    @Override
    public IBeautyControl getBeautyControl() {
        return streamMgr;
    }

    @Override
    public void start() {
        KLog.info(TAG, "onStart");
        if (streamMgr != null) {
            streamMgr.start();
        }
        // Without a valid surface, the preview starts later, when onSurfaceReady receives one.
        if (isSurfaceValid()) {
            startPreview();
        }
        hasStopPreview = false;
    }

    @Override
    public void startWithCamera(int cameraFacing) {
        KLog.info(TAG, "onStart cameraId=" + cameraFacing);
        if (streamMgr != null) {
            streamMgr.startWithFacing(cameraFacing);
        }
        if (isSurfaceValid()) {
            startPreview();
        }
        hasStopPreview = false;
    }

    @Override
    public void stop() {
        if (streamMgr != null) {
            streamMgr.pause();
        }
        if (clientListener != null) {
            clientListener.setCameraOpened(false);
        }
        // stopPreview always returns true, so every stop sets hasStopPreview.
        hasStopPreview = stopPreview();
        KLog.info(TAG, "onStop hasStopPreview=" + hasStopPreview);
    }

    @Override
    public boolean isCameraOpened() {
        // True only after onCameraParam has fired since the listener was created or since the last
        // stop.
        return clientListener != null && clientListener.getCameraOpened();
    }

    @Override
    public void release() {
        // Requires startVideoStream to have run, because streamMgr is only created there; the
        // client's listener is cleared before the client is released.
        streamMgr.release();
        mediaClient.setListener((BaseClient.Listener) null, (Handler) null);
        mediaClient.release();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        KLog.info(TAG, "onConfigurationChanged.orientation=" + newConfig.orientation);
        // The new orientation reaches the video stream before the superclass handles the change.
        // setBeautyLevel sends the stream's refresh-capture message (101), which restarts the
        // capture.
        mediaClient.getVideoStream().setBeautyLevel(newConfig.orientation);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.info(TAG, "onDetachedFromWindow");
        release();
    }

    private void startPreview() {
        mediaClient.getVideoStream().startPreview(surface);
        streamMgr.setForceFinish(false);
        // The sizes come from this layout, not from the surface, so they are 0 before the first
        // layout.
        int w = getWidth();
        int h = getHeight();
        mediaClient.getVideoStream().updatePreviewSize(w, h);
        KLog.info(TAG, "onStart startPreview: w=" + w + ",h=" + h);
    }

    private boolean stopPreview() {
        mediaClient.getVideoStream().stopPreview();
        streamMgr.setForceFinish(true);
        KLog.info(TAG, "onStop stopPreview");
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surface = surfaceHolder.getSurface();
        onSurfaceReady(surface);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        onSurfaceSizeChanged(w, h);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        onSurfaceDestroyed();
    }

    private boolean isSurfaceValid() {
        if (surface != null && surface.isValid()) {
            return true;
        } else {
            KLog.warn(TAG, "surfaceValid, surface is null or not valid.");
            return false;
        }
    }

    /**
     * Unlike startPreview, this pushes no size: SurfaceView sizes arrive through surfaceChanged,
     * and TextureView sizes are pushed right after by onSurfaceTextureAvailable.
     */
    private void onSurfaceReady(Surface surface) {
        KLog.info(TAG, "surfaceCreated: ");
        mediaClient.getVideoStream().startPreview(surface);
        streamMgr.setForceFinish(false);
    }

    private void onSurfaceSizeChanged(int w, int h) {
        if (!isSurfaceValid()) {
            return;
        }
        KLog.info(TAG, "surfaceChanged: w=" + w + ",h=" + h);
        mediaClient.getVideoStream().updatePreviewSize(w, h);
    }

    private void onSurfaceDestroyed() {
        KLog.info(TAG, "surfaceDestroyed: hasStopPreview=" + hasStopPreview);
        // Trace: stop sets hasStopPreview, so a later teardown skips a second stopPreview and only
        // frees the surface, and the flag stays true until start. Without a prior stop, the
        // preview is stopped here first.
        if (hasStopPreview) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
            return;
        }
        mediaClient.getVideoStream().stopPreview();
        streamMgr.setForceFinish(true);
        if (surface != null) {
            surface.release();
            surface = null;
        }
        hasStopPreview = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The wrapper Surface is created here and released in onSurfaceDestroyed.
        surface = new Surface(surfaceTexture);
        onSurfaceReady(surface);
        onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        onSurfaceSizeChanged(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        onSurfaceDestroyed();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void setTransform(Matrix transform) {

    }
}
