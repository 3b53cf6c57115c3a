/*
 * Render-thread message handler that owns the EGL context, an external texture fed by the video
 * decoder through a SurfaceTexture, and the covers drawn over each frame. Requests arrive as
 * messages and are dispatched in handleMessage. MSG_INIT must be handled before MSG_START_PLAY
 * because playback needs the SurfaceTexture, and a nonzero size must be set before any frame is
 * drawn. Each decoded frame triggers onFrameAvailable, which is rerouted to the looper thread,
 * latched into the texture and drawn with the alpha program plus the covers. Decode end notifies
 * the listener, and release runs after the looper quits.
 */
package com.dallevex.anchor.alphavideo.player;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.mint.client.base.video.cover.CoverData;
import com.dallevex.anchor.alphavideo.cover.CoverManager;
import com.dallevex.mint.client.base.video.cover.IVideoCover;
import com.dallevex.anchor.alphavideo.decode.DecodeCallback;
import com.dallevex.anchor.alphavideo.decode.SpeedControlCallback;
import com.dallevex.anchor.alphavideo.decode.VideoDecoder;
import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.utils.FpsCounter;
import com.dallevex.anchor.alphavideo.utils.TagConst;
import com.dallevex.anchor.gles.AlphaVideoProgram;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gles.WindowSurface;

import report.ItemReporter;

import java.io.File;
import java.io.IOException;
import java.nio.FloatBuffer;

class RenderHandler extends Handler implements SurfaceTexture.OnFrameAvailableListener, DecodeCallback {

    //LOGGER:
    private static final String tag = TagConst.buildTag("RenderHandler");
    /**
     * Captured once when the class loads, so later changes to the log flag do not affect per-frame
     * logging.
     */
    private static final boolean debugEnabled = ALog.isEnabled();

    //MSG_WHAT :
    public static final int MSG_INIT = 0;
    public static final int MSG_RELEASE = 1;
    public static final int MSG_SET_PLAYER_CALLBACK = 2;
    public static final int MSG_START_PLAY = 3;
    public static final int MSG_STOP_PLAY = 4;
    public static final int MSG_SET_SIZE = 5;
    public static final int MSG_SET_LOOP_COUNT = 6;
    public static final int MSG_ADD_COVER = 7;
    public static final int MSG_ADD_COVER_WITH_DATA = 8;
    public static final int MSG_REMOVE_COVER = 9;

    //是否仍在监听新帧:
    private volatile boolean frameListening = false;
    private CoverManager coverManager = new CoverManager();

    //EGL:
    private EglCore eglCore;
    private WindowSurface windowSurface;

    //VIDEO_RENDER:
    private AlphaVideoProgram program;
    private FloatBuffer fillBuffer;
    private static final float[] defaultTexMatrix = GlHelper.DEFAULT_TEX_MATRIX;
    private FullFrameRect frame2d;
    private FullFrameRect frameExt;
    /**
     * A value of -1 means no texture has been created yet or it was already deleted in release.
     */
    private int textureId = -1;
    private SurfaceTexture surfaceTexture;

    //SURFACE_SIZE:
    private int surfaceWidth = 0;
    private int surfaceHeight = 0;

    //VIDEO_PLAY:
    private VideoDecoder decoder;
    private PlayerListener listener;
    /**
     * Stored until startPlay hands it to the decoder, so a change made after playback starts
     * applies to the next startPlay.
     */
    private int loopCount = 1;

    //CALCULATE_FPS:
    private FpsCounter fpsCounter = new FpsCounter(tag);

    RenderHandler(Looper looper) {
        super(looper);
    }

    /**
     * 获取日志标签
     */
    static String getTag() {
        return tag;
    }

    /**
     * 添加覆盖物
     *
     * @param layerTag 覆盖物层级标签
     * @param cover    覆盖物视图
     */
    private void addCover(int layerTag, IVideoCover cover) {
        coverManager.addCover(layerTag, cover);
    }

    /**
     * 清空Surface
     */
    private void clearSurface() {
        // windowSurface is null before MSG_INIT or after release, so there is nothing to clear.
        if (windowSurface == null) {
            ALog.info(tag, "clearSurface, mEglSurface == null");
            return;
        }
        ALog.info(tag, "clearSurface");
        windowSurface.makeCurrent();
        // Clearing to fully transparent and swapping leaves no last video frame on screen once
        // playback ends.
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        windowSurface.swapBuffers();
    }

    /**
     * 停止接收新帧
     */
    private void discardQueuedFrames() {
        ALog.info(tag, "dealInvalidMessageQueue");
        // Cleared first so that decode-end callbacks arriving from the worker thread are no longer
        // posted to a looper that is about to quit.
        frameListening = false;
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
        }
    }

    /**
     * 初始化渲染环境
     */
    private void initRender(Surface surface) {
        ALog.info(tag, "init");
        // EGL setup comes first because creating the external texture needs the context made
        // current inside initEgl.
        initEgl(surface);
        textureId = GlHelper.createExternalTexture();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(RenderHandler.this);
        frameListening = true;
    }

    /**
     * 初始化EGL环境
     */
    private void initEgl(Surface surface) {
        // A second MSG_INIT keeps the existing context instead of creating another one.
        if (eglCore != null) {
            ALog.error(tag, "initEgl, mEglCore is exist.");
            return;
        }
        ALog.info(tag, "initEgl");
        eglCore = new EglCore();

        windowSurface = new WindowSurface(eglCore, surface, false);
        // The context must be current on this thread before the program and frame rects below
        // create their GL objects.
        windowSurface.makeCurrent();

        program = new AlphaVideoProgram();
        fillBuffer = GlHelper.createTexCoordBuffer(0.5f, 0, 1, 1);

        frame2d = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        frameExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));

        // onPrepared fires on the render thread only after all GL objects exist; the listener is
        // present here when it was queued before MSG_INIT, as AlphaVideoPlayer.init does.
        if (listener != null) {
            listener.onPrepared();
        }
    }

    /**
     * SurfaceTexture解码到图像帧回调impl
     */
    private void onFrameAvailableImpl(SurfaceTexture texture) {
        // Ignores callbacks from any SurfaceTexture other than the current one.
        if (texture != surfaceTexture) {
            ALog.error(tag, "surfaceTexture != mOesSurfaceTexture");
            return;
        }

        // Without a size from MSG_SET_SIZE the viewport would be empty, so the frame is skipped.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            ALog.error(tag, "mSurfaceWidth or mSurfaceWidth  is 0");
            return;
        }

        if (debugEnabled) {
            ALog.info(tag, "onFrameAvailableImpl");
        }

        // Latches the newest decoded frame into the external texture that program.draw samples
        // below.
        texture.updateTexImage();

        fpsCounter.reset();

        windowSurface.makeCurrent();
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // Binding framebuffer 0 targets the window surface, and the viewport spans all of it; for
        // a 720 by 1280 surface it runs from 0,0 to 720x1280.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        program.draw(textureId, fillBuffer, defaultTexMatrix);

        // Covers are drawn after the video so they appear on top of it.
        coverManager.draw(frame2d, frameExt, surfaceWidth, surfaceHeight);

        windowSurface.swapBuffers();
    }

    /**
     * 移除覆盖物
     *
     * @param layerTag 覆盖物tag
     */
    private void removeCover(int layerTag) {
        coverManager.removeCover(layerTag);
    }

    /**
     * 设置循环播放模式
     *
     * @param loopCount 循环次数
     */
    private void setLoopCount(int loopCount) {
        ALog.info(tag, "setLoopCount, loopCount=" + loopCount);
        this.loopCount = loopCount;
    }

    /**
     * 设置播放器监听
     */
    private void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * 开启视频播放impl
     */
    private void startPlay(String videoPath, VideoCallback callback) {
        // surfaceTexture exists only after MSG_INIT, so starting playback before init reports
        // error 3.
        if (surfaceTexture == null) {
            ALog.error(tag, "no gl context");
            if (listener != null) {
                listener.onError(3);
            }
            return;
        }

        File videoFile;
        videoFile = new File(videoPath);
        // A missing file reports error 1, the same code used for an IOException from the decoder
        // below.
        if (!videoFile.exists()) {
            ALog.error(tag, "filePath is not exist");
            if (listener != null) {
                listener.onError(1);
            }
            return;
        }

        ALog.infoFormatted(tag, "startPlay, filePath=%s", videoPath);

        // The decoder writes frames into this Surface, which feeds surfaceTexture and so triggers
        // onFrameAvailable.
        Surface surface = new Surface(surfaceTexture);
        SpeedControlCallback speedControlCallback = new SpeedControlCallback();
        try {
            decoder = new VideoDecoder(videoFile, surface, speedControlCallback, this);
        } catch (IOException | RuntimeException throwable) {
            ALog.error(tag, "startPlay, unable to play video, e=" + throwable);

            // On failure the Surface is released here because no decoder took it; an IOException
            // maps to error 1 and any RuntimeException to error 2.
            surface.release();

            if (throwable instanceof IOException) {
                if (listener != null) {
                    listener.onError(1);
                }
            } else {
                if (listener != null) {
                    listener.onError(2);
                }
            }
            return;
        }

        // The video size is reported before decoding starts, so the caller can resize first.
        if (callback != null) {
            int width = decoder.getVideoWidth();
            int height = decoder.getVideoHeight();
            callback.onVideoSizeChanged(width, height);
        }
        decoder.setLoopCount(loopCount);
        decoder.start();
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        ALog.info(tag, "stopPlay");
        // Null-checked, so calling it again after a stop does nothing.
        if (decoder != null) {
            decoder.stop();
            decoder = null;
        }
    }

    /**
     * 更新Surface画幅
     */
    private void updateSurfaceSize(int surfaceWidth, int surfaceHeight) {
        ALog.infoFormatted(tag, "updateSurfaceSize, width=%d, height=%d", surfaceWidth, surfaceHeight);

        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
    }

    /**
     * 添加带数据的覆盖物
     */
    private void addCoverData(int coverTag, CoverData data) {
        coverManager.addCoverData(coverTag, data);
    }

    /**
     * 消息处理  looper所在线程
     */
    @Override
    public void handleMessage(Message msg) {
        // Payloads by message: MSG_INIT carries the Surface in obj; MSG_SET_SIZE carries width and
        // height in arg1 and arg2; MSG_START_PLAY carries an Object array of file path and
        // VideoCallback; MSG_SET_LOOP_COUNT and MSG_REMOVE_COVER carry an Integer; the two
        // add-cover messages carry the layer tag in arg1 and the cover or CoverData in obj.
        switch (msg.what) {
            case MSG_INIT: {
                initRender((Surface) msg.obj);
                break;
            }
            case MSG_RELEASE: {
                // MSG_RELEASE only stops frame delivery and quits the looper; GL and decoder
                // teardown happens in release, which RenderThread calls after Looper.loop returns.
                discardQueuedFrames();
                Looper.myLooper().quit();
                break;
            }
            case MSG_SET_PLAYER_CALLBACK: {
                setPlayerListener((PlayerListener) msg.obj);
                break;
            }
            case MSG_START_PLAY: {
                Object[] params = (Object[]) msg.obj;
                String filePath = (String) params[0];
                VideoCallback callback = (VideoCallback) params[1];
                startPlay(filePath, callback);
                break;
            }
            case MSG_STOP_PLAY: {
                stopPlay();
                break;
            }
            case MSG_SET_SIZE: {
                updateSurfaceSize(msg.arg1, msg.arg2);
                break;
            }
            case MSG_SET_LOOP_COUNT: {
                setLoopCount((Integer) msg.obj);
                break;
            }
            case MSG_ADD_COVER: {
                int appendTag = msg.arg1;
                ItemReporter.report(msg.obj);
                addCover(appendTag, (IVideoCover) msg.obj);
                break;
            }
            case MSG_ADD_COVER_WITH_DATA: {
                int appendTag = msg.arg1;
                ItemReporter.report(msg.obj);
                addCoverData(appendTag, (CoverData) msg.obj);
                break;
            }
            case MSG_REMOVE_COVER: {
                int layerTag = (Integer) msg.obj;
                removeCover(layerTag);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 释放渲染线程占用资源
     */
    public void release() {
        ALog.info(tag, "release");

        // The listener is dropped first so no callback fires during teardown.
        listener = null;

        // The decoder is stopped before surfaceTexture is released because it renders into a
        // Surface built on that texture.
        stopPlay();
        coverManager.release();

        // GL objects are deleted while the context made current in initEgl is still current on
        // this thread; only then is the context detached and the window surface and core released.
        if (program != null) {
            program.release();
            program = null;
        }
        if (frame2d != null) {
            frame2d.release(false);
            frame2d = null;
        }
        if (frameExt != null) {
            frameExt.release(false);
            frameExt = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
        if (eglCore != null) {
            eglCore.makeNothingCurrent();
            if (windowSurface != null) {
                windowSurface.release();
                windowSurface = null;
            }
            eglCore.release();
            eglCore = null;
        }
    }

    /**
     * 视频解码结束回调  工作线程
     */
    @Override
    public void onDecodeEnd() {
        // Runs on the decoder's worker thread; frameListening is false before init and after
        // MSG_RELEASE, so nothing is posted then.
        if (!frameListening) {
            ALog.error(tag, "onDecodeEnd, RenderThread has stop.");
        } else {
            // Posted so that clearSurface and the listener run on the render thread, where the GL
            // context is current.
            post(new Runnable() {
                @Override
                public void run() {
                    ALog.info(tag, "onDecodeEnd");
                    clearSurface();
                    if (listener != null) {
                        listener.onPlayComplete();
                    }
                }
            });
        }
    }

    /**
     * SurfaceTexture渲染到图像帧回调
     */
    @Override
    public void onFrameAvailable(final SurfaceTexture texture) {
        // SurfaceTexture may call back on another thread, but drawing must happen on the looper
        // thread that owns the GL context, so the call is reposted unless it is already there.
        if (getLooper() != Looper.myLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    onFrameAvailableImpl(texture);
                }
            });
        } else {
            onFrameAvailableImpl(texture);
        }
    }
}
