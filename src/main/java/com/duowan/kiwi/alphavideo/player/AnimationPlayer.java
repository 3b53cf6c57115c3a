/*
 * Plays a video whose frames hold colour and alpha side by side: the decoder writes into
 * outputSurface, backed by an internal SurfaceTexture, and each frame-available callback latches
 * that frame into the filter's OES texture and draws it through the EGL context built on the
 * constructor's SurfaceTexture. onVideoConfig supplies the decoded size and stride, from which the
 * alpha offset and scale matrix are derived. A Timer watchdog stops playback and reports an error
 * when frames stop arriving. Callers set a source and view size, then start, and finally stop or
 * release.
 */
package com.duowan.kiwi.alphavideo.player;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.duowan.kiwi.alphavideo.decoder.EffectDecoder;
import com.duowan.kiwi.alphavideo.gles.OesFilter;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AnimationPlayer implements IAnimationPlayer {

    private static final String TAG = "AnimationPlayer";
    /**
     * Internal texture the decoder renders into; created detached and attached to the filter's
     * texture on the first frame.
     */
    private SurfaceTexture surfaceTexture;
    private OesFilter filter;

    private EffectDecoder decoder;

    /**
     * Set by stop and decoder errors so a later completion is not reported as onComplete.
     */
    private boolean ended = false;
    /**
     * View size from setVideoSize, as opposed to the decoded frame size held in realVideoWidth and
     * realVideoHeight.
     */
    private int videoWidth;
    private int videoHeight;
    private Surface outputSurface;

    private int realVideoWidth;
    private int realVideoHeight;

    /**
     * Refreshed on configuration and on every frame; the watchdog compares the current time
     * against it.
     */
    private long lastFrameTime = 0;


    private AssetFileDescriptor assetFileDescriptor;
    private IStateListener stateListener;
    private boolean looping = false;
    private boolean paused = false;
    private int loopCount;

    public AnimationPlayer(SurfaceTexture surfaceTexture) {
        // The filter must exist first because createOutputSurface returns early without it.
        initFilter(surfaceTexture);
        initDecoder();
        createOutputSurface();
    }

    private void updateFilterSize() {
        if (null != filter) {
            // Half the decoded width is passed because each frame carries colour and alpha side by
            // side, e.g. 1080 wide decodes to 540 of visible content.
            filter.updateMatrix(videoWidth, videoHeight, realVideoWidth / 2, realVideoHeight);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (filter != null) {
            filter.setScaleType(scaleType);
        }
    }

    EffectDecoder.IVideoCallback decoderCallback = new EffectDecoder.IVideoCallback() {
        @Override
        public void onFrameAvailable() {
            lastFrameTime = System.currentTimeMillis();
            renderFrame();
        }

        @Override
        public void onVideoError(Exception e) {
            // Marking ended here keeps a completion that follows an error from calling onComplete.
            ended = true;
            looping = false;
            if (null != stateListener) {
                stateListener.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // Cancelling the watchdog prevents it from reporting a decoder error after a normal
            // end.
            reset();
            cancelStopCheck();
            if (null != stateListener && !ended) {
                stateListener.onComplete();
            }
        }

        @Override
        public void onVideoConfig(int videoW, int videoH, int strideWidth, int strideHeight) {
            AlphaVideoLog.infoFormat(TAG, "onVideoConfig realVideoSize(%d,%d) strideSize(%d,%d)", videoW, videoH, strideWidth, strideHeight);
            lastFrameTime = System.currentTimeMillis();

            realVideoWidth = videoW;
            realVideoHeight = videoH;
            if (null != filter) {
                filter.setStrideSize(strideWidth, strideHeight, videoW);
            }
            // Integer division halves the padding before dividing by the stride: stride 1088 and
            // width 1080 give 4 / 1088, about 0.0037; an odd gap such as 7 truncates to 3.
            float offset = (float) ((strideWidth - videoW) / 2) / strideWidth;
            setTextureOffset(offset);
            updateFilterSize();
            if (null != stateListener) {// 首帧回调
                stateListener.renderStart();
            }
        }
    };

    private void cancelStopCheck() {
        if (null != stopCheckTimer) {
            // A cancelled Timer cannot schedule again, so the field is nulled and
            // scheduleStopCheck creates a new one.
            stopCheckTimer.cancel();
            stopCheckTimer.purge();
            stopCheckTimer = null;
        }
    }

    private void closeAssetFd() {
        if (assetFileDescriptor != null) {
            try {
                assetFileDescriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            assetFileDescriptor = null;
        }
    }

    private void initDecoder() {
        decoder = EffectDecoder.create();
        decoder.setVideoCallback(decoderCallback);
    }

    private void initFilter(SurfaceTexture mSurfacetexture) {
        filter = new OesFilter(mSurfacetexture);
        reset();
    }

    private void createOutputSurface() {
        try {
            if (null == filter) {
                return;
            }
            // The constructor attaches the texture to the current context; detaching at once lets
            // renderFrame attach it to the filter's texture later.
            surfaceTexture = new SurfaceTexture(0);
            surfaceTexture.detachFromGLContext();
            outputSurface = new Surface(surfaceTexture);
        } catch (Exception e) {
            AlphaVideoLog.errorFormat(TAG, "createOutputSurface:%s", e.getMessage());
        }
    }

    private void setTextureOffset(float offset) {
        if (null != filter) {
            filter.setOffset(offset);
        }
    }

    private void releaseOutputSurface() {
        if (null != outputSurface) {
            outputSurface.release();
            outputSurface = null;
        }
        if (null != surfaceTexture) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    private void renderFrame() {
        try {
            // A negative id means no texture yet or one dropped by unbindResources, so one is
            // created and the SurfaceTexture attached to it before latching the frame.
            if (filter.getTextureId() < 0) {
                int textureId = filter.createTexture();
                surfaceTexture.attachToGLContext(textureId);
            }
            if (surfaceTexture != null) {
                // updateTexImage copies the newest decoded frame into the OES texture that
                // filter.draw then samples.
                surfaceTexture.updateTexImage();
            }
            filter.draw();
        } catch (Exception e) {
            AlphaVideoLog.errorFormat(TAG, "render:%s", e.getMessage());
        }
    }


    private Timer stopCheckTimer;

    private void scheduleStopCheck() {
        AlphaVideoLog.debug(TAG, "scheduleStopCheckTask");
        int stopCheckDuration = 2000;
        cancelStopCheck();
        stopCheckTimer = new Timer();
        // The first check runs after 2000 ms and then every 500 ms; with a last frame at 10000 ms,
        // the check at 12000 ms sees 2000 ≥ 2000 and stops playback, cancelling its own timer
        // before reporting the error.
        stopCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - lastFrameTime >= stopCheckDuration) {
                    AlphaVideoLog.infoFormat(TAG, "mp4 decoder don't work over %d second , so render stop", (stopCheckDuration / 1000));
                    if (stopCheckTimer != null) {
                        stopCheckTimer.cancel();
                    }
                    stop();
                    if (null != stateListener) {
                        stateListener.onError(new Exception("decoder don't work"));
                    }
                }
            }
        }, stopCheckDuration, 500);
    }


    @Override
    public void setFilePath(String videoUrl) {
        // A path source replaces any asset descriptor opened by setAssetSource.
        closeAssetFd();
        if (null != decoder) {
            decoder.setFilePath(videoUrl);
        }
    }

    public void unbindResources() {
        try {
            if (null != filter) {
                // The SurfaceTexture is detached before the filter drops its texture id, so the
                // next frame can attach to a newly created texture.
                surfaceTexture.detachFromGLContext();
                filter.unbind();
            }
        } catch (Exception e) {
            AlphaVideoLog.errorFormat(TAG, "unbindResource:%s", e.getMessage());
        }
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void setHandler(Handler mhandler) {

    }


    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void setVideoSize(int videoW, int videoH) {
        // Only a real size change updates the filter and recomputes the scale matrix.
        if (this.videoWidth != videoW || this.videoHeight != videoH) {
            this.videoWidth = videoW;
            this.videoHeight = videoH;
            if (filter != null) {
                filter.setSize(videoW, videoH);
            }
            updateFilterSize();
        }
    }

    @Override
    public void setRenderThread(HandlerThread thread) {

    }

    @Override
    public void setAssetSource(AssetManager assets, String assetsPath) {
        closeAssetFd();
        try {
            // The descriptor stays open while the decoder reads it and is closed on stop, release
            // or the next source; if opening fails it stays null and the decoder gets no source.
            assetFileDescriptor = assets.openFd(assetsPath);
        } catch (IOException e) {
            e.printStackTrace();
            closeAssetFd();
        }
        if (null != decoder && null != assetFileDescriptor) {
            decoder.setFileDescriptor(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getDeclaredLength());
        }
    }

    @Override
    public void reset() {
        // While paused the filter is not restarted and its EGL context is not made current.
        if (null != filter && !paused) {
            filter.setRunning(true);
        }
    }

    @Override
    public void setRunning(boolean running) {

    }

    /**
     * 设置播放状态回调
     *
     * @param callback 回调对象
     */
    public void setStateListener(IStateListener callback) {
        this.stateListener = callback;
    }

    @Override
    public void pause() {

    }


    public void release() {
        try {
            // Teardown runs watchdog, decoder, output surface, filter and descriptor in that
            // order; afterwards decoder is null, so start and stop do nothing.
            cancelStopCheck();
            if (null != decoder) {
                decoder.stop();
                decoder.release();
                decoder = null;
            }
            releaseOutputSurface();
            if (filter != null) {
                filter.destroy();
                filter = null;
            }
            closeAssetFd();
            AlphaVideoLog.info(TAG, "AnimationPlayer release success ");
        } catch (Throwable e) {
            AlphaVideoLog.info(TAG, "AnimationPlayer release failed :" + e.getMessage());
        }
        // These fields are cleared even when teardown throws.
        stateListener = null;
        videoWidth = videoHeight = 0;
        realVideoWidth = realVideoHeight = 0;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void start() {
        if (null != decoder) {
            // The watchdog is armed before decoding starts and ended is cleared so the coming
            // completion is reported.
            scheduleStopCheck();
            ended = false;
            decoder.setSurface(outputSurface);
            decoder.start();
        }
    }


    @Override
    public void setLooping(boolean looping, int loopCount) {
        this.looping = looping;
        this.loopCount = loopCount;
    }

    @Override
    public void stop() {
        if (null != decoder) {
            // Set before decoder.stop so a completion raised by the stop does not call onComplete.
            ended = true;
            looping = false;
            loopCount = 0;
            decoder.stop();
            closeAssetFd();
            Surface surface = null;
            try {
                // A temporary Surface over the internal texture is cleared to transparent across
                // the view-sized rect and released in finally; failures here are ignored.
                surface = new Surface(surfaceTexture);
                Canvas canvas = surface.lockCanvas(new Rect(0, 0, this.videoWidth, this.videoHeight));
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                surface.unlockCanvasAndPost(canvas);
            } catch (Exception e) {
            } finally {
                if (surface != null) {
                    surface.release();
                }
            }
        }
    }
}
