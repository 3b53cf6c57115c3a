/*
 * Renders the camera preview on a GLSurfaceView, and falls back to a color or bitmap background
 * whenever no camera frame can be drawn. A worker pool opens the camera, picks the preview size
 * and fps range, then blocks until the GL thread has made an external texture and its
 * SurfaceTexture. Frame callbacks set flags on the GL thread. onDrawFrame reads them to run the
 * texture through the render object, the subclass beauty step and optional text and filter
 * overlays, then sends it to the screen and the listener. Subclasses supply createGlRender,
 * processImageData, processFrameTexture and onSurfaceResized. State is shared across the pool,
 * camera-callback and GL threads through plain flags, frameLock and previewLock.
 */
package com.dallevex.nimogameassist.beauty.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.camera.CameraHelper;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.beauty.glutils.GlUtil;
import com.dallevex.nimogameassist.beauty.glutils.OpenGLUtils;
import com.dallevex.nimogameassist.beauty.glutils.TextureRotationUtil;
import com.dallevex.nimogameassist.beauty.model.BeautRangeModel;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.model.CameraOption;
import com.dallevex.nimogameassist.beauty.report.GenReportBeautyData;
import com.dallevex.nimogameassist.beauty.report.ReportBeautyConfig;
import com.dallevex.mint.common.utils.Accelerometer;
import com.dallevex.nimogameassist.beauty.utils.LogUtils;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.liveinfo.IRenderMonitor;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import huya.com.libagora.PostFrameProcessListener;

/**
 * 美颜渲染统一基类
 */
public abstract class BaseDiasplayDoubleInput implements GLSurfaceView.Renderer {

    private static final String TAG = BaseDiasplayDoubleInput.class.getSimpleName();

    /**
     * 超时时间
     */
    protected static final int TIMEOUT_MS = 5000;
    /**
     * Caps how many times the open timeout calls openCamera again; openRetryCount is reset when a
     * frame arrives after a timeout has fired, or when the timeout fires while paused.
     */
    protected static final int MAX_RETRY_COUNT = 10;
    /**
     * Direct float buffer in native byte order, filled once in the constructor with
     * TextureRotationUtil.TEXTURE_COORDS and rewound to position 0.
     */
    protected FloatBuffer vertexBuffer;

    /**
     * 摄像头所属opengl texture
     */
    protected int cameraTexture = -1;
    /**
     * Wraps cameraTexture; it is created and released together with that texture, and
     * updateTexImage on it runs only on the GL thread inside processFrame.
     */
    protected SurfaceTexture surfaceTexture;

    /**
     * camera 画面是否可绘制标志
     */
    protected volatile boolean frameReady = false;

    /**
     * 摄像头方向
     */
    protected int cameraId = 1;

    /**
     * 预览显示控件
     */
    protected GLSurfaceView glSurfaceView;

    /**
     * 上下文
     */
    protected Context context;

    /**
     * 是否等待surface就绪
     */
    protected boolean pendingOpen = false;

    /**
     * 是否等待帧可用
     */
    protected boolean textureUpdating = false;

    /**
     * 可用帧计数
     */
    private int frameAvailableCount;
    /**
     * Milliseconds from frameStartTime to the end of drawing in the last onDrawFrame, covering
     * both the background and camera paths; read through getLastFrameCost.
     */
    protected long lastFrameCost = 0;
    protected long frameStartTime = 0;

    /**
     * 预览数据
     */
    protected byte[] previewBuffer;
    /**
     * Monitor the preview callback holds while it reallocates and fills previewBuffer.
     */
    protected final Object previewLock = new Object();

    /**
     * 重渲染gl
     */
    protected IGlRender glRender;

    /**
     * 是否暂停
     */
    protected boolean paused = false;

    /**
     * 图片宽度
     */
    protected int imageWidth;

    /**
     * 图片高度
     */
    protected int imageHeight;

    /**
     * 视口宽度
     */
    protected int viewportWidth;

    /**
     * 视口高度
     */
    protected int viewportHeight;

    /**
     * 摄像头朝向
     */
    protected int cameraOrientation;
    /**
     * Cached from CameraHelper when a camera opens; here it is only written to log lines.
     */
    protected boolean frontCamera;
    protected int cameraAngle;

    /**
     * Set true at the end of a successful open and false by pauseState and switchCameraImpl; while
     * false, onDrawFrame draws only the background.
     */
    protected boolean cameraOpened = false;

    /*
     帧更新锁
     */
    protected int[] frameLock = new int[0];

    /**
     * True from the moment switchCameraImpl releases the camera until openCamera finishes on the
     * pool, so the background is drawn during the switch.
     */
    protected boolean cameraSwitching = false;
    /**
     * Set on the GL thread by the first frame task that runs while cameraOpened is true; cleared
     * by pauseState. The camera path in onDrawFrame needs it.
     */
    protected boolean frameAvailable = false;
    /**
     * Receives the EGL context in onSurfaceChanged and every output texture with its size and
     * timestamp.
     */
    protected OnBeautyProcessListener beautyProcessListener;
    /**
     * 文字渲染器
     */
    protected HandlerFilter handlerFilter;
    /**
     * 帧率统计与优化
     */
    protected CheckFps fpsChecker;
    /**
     * The pending open timeout armed by openCamera; cancelOpenTimeout cancels it and clears it
     * once frames flow.
     */
    protected Future openTimeoutTask;
    /**
     * Periodic stall watcher started by startFrameCheck; pause and release cancel it.
     */
    protected Future frameCheckTask;
    protected CameraFrameLinstener cameraFrameListener;
    /**
     * Set when the open timeout fires; cancelOpenTimeout clears it and zeroes openRetryCount on
     * the next frame.
     */
    protected boolean openTimedOut = false;
    protected int openRetryCount = 0;
    /**
     * surface 就绪提示
     */
    protected boolean surfaceCreated = false;
    /**
     * Minimum wanted preview size, 1280x720 by default. chooseMatchPreviewSize picks the smallest
     * supported size covering both values, and setPreviewSize changes them for the next open.
     */
    protected int previewWidth = 1280;
    protected int previewHeight = 720;
    /**
     * chooseFpsRange reads its fps when a camera opens, so it must be set before that.
     */
    protected CameraOption cameraOption;

    // 是否启用滤镜
    protected boolean filterEnabled = !Blacker.isBlackListedDevice();

    /**
     * 渲染纯色背景帧
     */
    protected BackgroundRenderer backgroundRenderer;

    /**
     * 将画布上的纹理渲染到窗口
     */
    protected TextureBlitRenderer textureBlitRenderer;

    // 预览背景图
    protected Bitmap imageBitmap;
    /**
     * One-element array holding the GL texture uploaded from imageBitmap; it is created lazily on
     * the GL thread the first time the background is needed.
     */
    protected int[] imageTextures;
    /**
     * Color and size used for the background when imageBitmap is null; the size reaches
     * BackgroundRenderer.init only when that renderer is first created.
     */
    protected int bgColor;
    protected int bgWidth;
    protected int bgHeight;

    /**
     * When true, processImageData and processFrameTexture are skipped and the raw camera texture
     * goes on to the overlays and the screen.
     */
    protected boolean bypassBeauty;
    protected Map<IBeautyHelper.BeautyIndex, BeautRangeModel> beautyRangeMap;

    // 美颜处理后的纹理
    private int beautyTexture = -1;

    protected BeautyContolParam beautyControlParam;
    protected GenReportBeautyData reportData;

    /**
     * Parameters that setBeautyRangeMap passes again to applyBeautyParam whenever the range map
     * changes.
     */
    protected Map<IBeautyHelper.BeautyIndex, BeautyParam> beautyParams = new HashMap<>();
    protected PostFrameProcessListener postFrameListener;

    /**
     * Receives the SurfaceTexture timestamp of each new camera frame; its getPts value is the
     * timestamp handed to the listener for camera output.
     */
    protected PstCalculation pstCalculation;

    /**
     * Invoked at the end of every onDrawFrame, on the background path as well as the camera path.
     */
    protected DrawSuccessCallback drawSuccessCallback;

    protected IRenderMonitor renderMonitor;

    /**
     * Gates handlerFilter.drawFilters in processFrame; setBypassBeauty sets it to the opposite of
     * the bypass flag.
     */
    protected boolean applyFilter = true;// 是否该应用滤镜

    public void setApplyFilter(boolean applyFilter) {
        this.applyFilter = applyFilter;
    }

    public void setRenderMonitor(IRenderMonitor renderMonitor) {
        this.renderMonitor = renderMonitor;
    }

    /**
     * Builds helpers first, then configures the view. The GLSurfaceView rules need the client
     * version and config chooser set before setRenderer, which starts the GL thread. WHEN_DIRTY
     * mode means frames are drawn only on request or surface events, not continuously. The output
     * size passed at this point is 0x0; setupCamera sets the real size once a preview size is
     * chosen. onInitialize runs last but still inside the constructor, so a subclass override runs
     * before that subclass's own field initializers.
     */
    public BaseDiasplayDoubleInput(Context context, GLSurfaceView glSurfaceView) {
        this.context = context;
        this.glSurfaceView = glSurfaceView;
        this.fpsChecker = new CheckFps();
        beautyControlParam = new BeautyContolParam();
        handlerFilter = new HandlerFilter(context);
        pstCalculation = new PstCalculation();
        reportData = new GenReportBeautyData();
        handlerFilter.setOutputSize(imageWidth, imageHeight);
        glSurfaceView.setEGLContextClientVersion(2);
        // RGBA 8 bits per channel, 16-bit depth buffer, no stencil.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurfaceView.setRenderer(this);
        glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Four bytes per float for the coordinate array.
        vertexBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(TextureRotationUtil.TEXTURE_COORDS).position(0);
        onInitialize();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Enables dithering and depth testing and sets a transparent clear color, once per EGL
        // surface creation.
        GLES20.glEnable(GL10.GL_DITHER);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glEnable(GL10.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, final int width, final int height) {
        // Queued instead of called inline, so handlerFilter learns the view size on the GL thread
        // after this callback returns.
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                handlerFilter.setViewSize(width, height);
            }
        });
        setViewportSize(width, height);
        lastDrawTime = System.currentTimeMillis();
        if (beautyProcessListener != null) {
            // Runs on the GL thread, so eglGetCurrentContext returns this renderer's context and
            // the listener can share it.
            beautyProcessListener.onEglContextCreated(EGL14.eglGetCurrentContext());
        }
        // Pairs with the double-checked lock in openCameraIfReady: either that method sees
        // surfaceCreated true and opens at once, or it sets pendingOpen, which the check below
        // consumes.
        synchronized (BaseDiasplayDoubleInput.this) {
            surfaceCreated = true;
        }
        onSurfaceResized(gl, width, height);
        if (pendingOpen) {
            pendingOpen = false;
            openCamera(cameraId);
        }
    }

    protected long lastDrawTime;
    long totalDrawTime = 0;
    long drawCount = 0;

    @Override
    public void onDrawFrame(GL10 gl) {
        // frameStartTime and lastDrawTime hold the same instant; time copies it for the
        // totalDrawTime sum below.
        frameStartTime = lastDrawTime = System.currentTimeMillis();
        long time = 0;
        time = lastDrawTime;
        if (renderMonitor != null) {
            renderMonitor.startRender();
        }
        // Opaque black clear of color and depth each frame, before either path draws.
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The background is drawn whenever the renderer is paused, switching cameras, has no open
        // camera, has no frame yet since opening, or CameraHelper reports a failed open.
        if (paused || cameraSwitching || !cameraOpened ||
                !frameAvailable
                || CameraHelper.getInstance().hasOpenFailed()) {
            drawPreview();
        } else {
            try {
                try {
                    // The render object is created lazily on the GL thread on the first drawable
                    // camera frame and set up with the image and viewport sizes known at that
                    // moment. If creation throws, the error is logged and processFrame's later use
                    // of glRender fails inside the outer catch.
                    if (glRender == null) {
                        glRender = createGlRender();
                        glRender.setOutputSize(imageWidth, imageHeight);
                        glRender.setCameraId(cameraId);
                        glRender.onSurfaceChanged(imageWidth, imageHeight);
                        glRender.setTextureRotation(cameraOrientation, CameraHelper.getInstance().isFrontCamera());
                        glRender.adjustAspectRatio(viewportWidth, viewportHeight, imageWidth, imageHeight, true);
                        LogManager.i(5, TAG, String.format("drawCamera init %d %d %d %d %d %d",
                                imageWidth, imageHeight, viewportWidth, viewportHeight, cameraOrientation, frontCamera ? 1 : 0));
                    }
                } catch (Throwable e) {
                    LogManager.e(5, TAG, "onDrawFrame createGlRender error=" + e.getMessage());
                }
                if (!bypassBeauty) {
                    try {
                        // previewBuffer is null until the first preview callback, so the subclass
                        // may receive null here.
                        processImageData(previewBuffer);
                    } catch (Throwable error) {
                        LogManager.e(5, TAG, "onDrawFrame  processImageData error=" + error.getMessage());
                    }
                }
                processFrame();
            } catch (Throwable e) {
                LogManager.e(5, TAG, "onDrawFrame error=" + e.getMessage());
            }
        }

        lastFrameCost = System.currentTimeMillis() - frameStartTime;
        if (drawSuccessCallback != null) {
            drawSuccessCallback.onDrawSuccess();
        }

        // Running totals of draw time and frame count, from which an average per frame can be
        // derived.
        totalDrawTime += System.currentTimeMillis() - time;
        drawCount++;
        if (renderMonitor != null) {
            renderMonitor.endRender();
        }
    }

    /**
     * Receives the latest CPU preview bytes on the GL thread each camera-path frame, unless beauty
     * is bypassed.
     */
    protected abstract void processImageData(byte[] srcData);

    /**
     * Takes the texture produced by glRender.renderTexture and returns the texture to continue
     * with; called only for new camera frames and only when beauty is not bypassed.
     */
    protected abstract int processFrameTexture(int beautyTexture);

    /**
     * Called once, lazily, on the GL thread from onDrawFrame.
     */
    protected abstract IGlRender createGlRender();
    /**
     * Called from onSurfaceChanged after surfaceCreated is set and before any deferred camera open
     * runs.
     */
    protected abstract void onSurfaceResized(GL10 gl, int width, int height);

    protected void onInitialize() {

    }

    /**
     * Extra text attached to each beauty report; empty here.
     */
    protected String getExtraInfo() {
        return "";
    }

    /**
     * Each text-overlay change is queued to the GL thread, so handlerFilter is only touched there,
     * between frames.
     */
    public void addTextTexture(final HandlerFilter.DrawTextTextureParam param) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                handlerFilter.addFilter(param);
            }
        });
    }

    public void removeTextTexture(final HandlerFilter.DrawTextTextureParam param) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                handlerFilter.removeFilter(param);
            }
        });
    }

    public void updateTextTexture(final HandlerFilter.DrawTextTextureParam param) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                handlerFilter.updateFilter(param);
            }
        });
    }

    /**
     * Queued to the GL thread like the overlay changes above.
     */
    public void setFilterTime(final long filterTime) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                handlerFilter.setFilterTime(filterTime);
            }
        });
    }


    /**
     * Runs on the GL thread, from onSurfaceChanged directly or through setViewport's queued task.
     */
    private void setViewportSize(int width, int height) {
        this.viewportHeight = height;
        this.viewportWidth = width;
    }

    public void setCameraOption(CameraOption option) {
        this.cameraOption = option;
    }

    /**
     * 隐私模式，隐私模式后拿到不到摄像头图像, 只有背景图像
     */
    protected boolean privateMode = false;

    /**
     * In private mode processFrame hands the listener the background texture in place of the
     * processed camera texture, while the screen still shows the camera.
     */
    public void setPrivateMode(boolean privateMode) {
        this.privateMode = privateMode;
    }

    public boolean isPrivateMode() {
        return privateMode;
    }

    /**
     * 释放预览纹理
     */
    private void releasePreviewTexture() {
        // Must run on the GL thread; -1 marks "no texture", so a second call does nothing.
        if (cameraTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{cameraTexture}, 0);
            surfaceTexture.release();
        }
        cameraTexture = -1;
    }

    /**
     * 预览绑定
     */
    private void initPreviewTexture() {
        // Runs on the GL thread through setupCamera's queued task, which waits on a latch. Any
        // earlier texture is released first so a reopen does not leak one.
        if (cameraTexture != -1) {
            releasePreviewTexture();
        }
        /*
        创建外部纹理并获取此纹理在Gpu上的id
         */
        cameraTexture = OpenGLUtils.createExternalTexture();
        // A GL error is only logged; setup carries on with whatever id was returned.
        int glError = GLES20.glGetError();
        if (glError != GLES20.GL_NO_ERROR) {
            LogManager.e(5, TAG, String.format("initPreviewTexture gl error %d", glError));
        }
        /*
        通过外部纹理创建一个SurfaceTexture,这个SurfaceTexture可以当做Surface用来填充数据，用来给Camera提供实时数据的回调并进行预览，摄像头回调可以更新SurfaceTexture中的数据
         */
        surfaceTexture = new SurfaceTexture(cameraTexture);
        // Until a frame task clears this, processFrame returns early, because the new texture has
        // no image yet.
        textureUpdating = true;
        /*
            设置数据回调，摄像头获取的数据会回调到这个SurfaceTexture中
         */
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {


                                                       @Override
                                                       public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
                                                           // The timeout is cancelled only after a queued frame
                                                           // task has cleared textureUpdating. With a fresh
                                                           // texture, the first callback normally leaves the
                                                           // timeout armed and a later one cancels it.
                                                           if (!textureUpdating) {
                                                               cancelOpenTimeout();
                                                           }
                                                           if (glSurfaceView != null) {
                                                               // The flag changes move to the GL thread. frameReady
                                                               // is set under frameLock to pair with processFrame's
                                                               // check, and frameAvailableCount feeds the stall
                                                               // watcher.
                                                               glSurfaceView.queueEvent(new Runnable() {
                                                                   @Override
                                                                   public void run() {
                                                                       if (cameraOpened) {
                                                                           frameAvailable = true;
                                                                       }
                                                                       if (cameraFrameListener != null) {
                                                                           cameraFrameListener.onFrameAvailable2(surfaceTexture);
                                                                       }
                                                                       textureUpdating = false;
                                                                       synchronized (frameLock) {
                                                                           frameReady = true;
                                                                       }
                                                                       frameAvailableCount++;
                                                                   }
                                                               });
                                                           }
                                                       }
                                                   }
        );
    }

    /**
     * Starts after TIMEOUT_MS, then ticks every second comparing frameAvailableCount with its last
     * value. timeoutCount is never reset when frames arrive, so the third unchanged tick reopens
     * the camera even if those ticks were not consecutive. After total passes max, the watcher
     * cancels itself: total is 11 on the twelfth tick, about 16 s after the start.
     */
    private void startFrameCheck() {
        if (frameCheckTask != null) {
            frameCheckTask.cancel(true);
        }
        frameAvailableCount = 0;
        frameCheckTask = RunThreadPool.scheduleAtFixedRate(new Runnable() {
            int lastCount = 0;
            int max = 10;
            int thresh = 2;
            int total = 0;
            int timeoutCount = 0;

            @Override
            public void run() {
                LogManager.i(5, TAG, "checkFrameAvailable framCount=" + lastCount + ",framAvailableCount=" + frameAvailableCount);
                if (lastCount == frameAvailableCount) {
                    timeoutCount++;
                    if (timeoutCount > thresh) {
                        // reset cancels this watcher, and openCamera starts a fresh one if the
                        // reopen succeeds.
                        reset();
                        openCamera(cameraId);
                        timeoutCount = 0;
                    }
                }
                lastCount = frameAvailableCount;
                // 防止不收敛，重置一下
                if (max < total) {
                    reset();
                }
                total++;
            }

            void reset() {
                if (frameCheckTask != null) {
                    frameCheckTask.cancel(true);
                }
                frameCheckTask = null;
                frameAvailableCount = 0;
            }
        }, TIMEOUT_MS, 1000);
    }

    /**
     * Called on the first frames, before a new timeout is armed and from pauseState. The Future is
     * read into a local so the lock object stays fixed while the field is re-checked and cleared.
     * fpsChecker starts only when a timeout task was still pending.
     */
    private void cancelOpenTimeout() {
        if (openTimedOut) {
            openRetryCount = 0;
            openTimedOut = false;
        }
        Future timeoutTask = openTimeoutTask;
        if (timeoutTask != null) {
            synchronized (timeoutTask) {
                if (openTimeoutTask != null) {
                    try {
                        LogManager.i(5, TAG, "cancleOpenCameraTimeout");
                        openTimeoutTask.cancel(true);
                        openTimeoutTask = null;
                    } catch (Exception e) {
                    }
                }
            }
            fpsChecker.start();
        }
    }

    /**
     * 设置图片
     */
    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                if (imageTextures != null) {
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageTextures[0]);
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, BaseDiasplayDoubleInput.this.imageBitmap, 0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                }
            }
        });
    }

    /**
     * Clearing the bitmap makes drawPreview and getBackgroundTexture use the solid color from then
     * on.
     */
    public void setBackground(int color, int width, int height) {
        imageBitmap = null;
        bgColor = color;
        bgWidth = width;
        bgHeight = height;
    }

    /**
     * Picks the bitmap texture, or the color renderer's output, blits it across the whole
     * viewport, and reports it to the listener with the current wall-clock millisecond time as its
     * timestamp.
     */
    private void drawPreview() {

        int srcTex = 0;
        int srcWidth = 0;
        int srcHeight = 0;

        if (imageBitmap == null) {// 底板
            srcWidth = bgWidth;
            srcHeight = bgHeight;
            if (backgroundRenderer == null) {
                backgroundRenderer = new BackgroundRenderer();
                backgroundRenderer.init(bgWidth, bgHeight);
            }
            srcTex = backgroundRenderer.drawColor(bgColor);
        } else {
            srcWidth = imageBitmap.getWidth();
            srcHeight = imageBitmap.getHeight();
            if (imageTextures == null) {
                imageTextures = new int[1];
                GlUtil.createTextures(imageBitmap.getWidth(), imageBitmap.getHeight(), imageTextures, GLES20.GL_TEXTURE_2D);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageTextures[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, imageBitmap, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
            srcTex = imageTextures[0];
        }

        if (textureBlitRenderer == null) {
            textureBlitRenderer = new TextureBlitRenderer();
            textureBlitRenderer.init();
        }
        textureBlitRenderer.draw(viewportWidth, viewportHeight, srcTex);
        long timestamp = System.currentTimeMillis();
        if (beautyProcessListener != null && srcTex != -1) {
            beautyProcessListener.onTextureProcessed(srcTex, srcWidth, srcHeight, timestamp);
        }
    }

    /**
     * Same source choice as drawPreview but without drawing to the screen; used to replace camera
     * output in private mode.
     */
    private int getBackgroundTexture() {
        int srcTex = 0;

        if (imageBitmap == null) {
            int srcWidth = bgWidth;
            int srcHeight = bgHeight;
            if (backgroundRenderer == null) {
                backgroundRenderer = new BackgroundRenderer();
                backgroundRenderer.init(bgWidth, bgHeight);
            }
            srcTex = backgroundRenderer.drawColor(bgColor);
        } else {
            if (imageTextures == null) {
                imageTextures = new int[1];
                GlUtil.createTextures(imageBitmap.getWidth(), imageBitmap.getHeight(), imageTextures, GLES20.GL_TEXTURE_2D);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, imageTextures[0]);
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, imageBitmap, 0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
            srcTex = imageTextures[0];
        }
        return srcTex;
    }

    public void setCameraFrameListener(CameraFrameLinstener listener) {
        this.cameraFrameListener = listener;
    }

    public void setDrawSuccessCallback(DrawSuccessCallback drawSuccessCallback) {
        this.drawSuccessCallback = drawSuccessCallback;
    }

    /**
     * camera设置
     */
    private boolean openCamera(final int id) {

        LogManager.i(5, TAG, "openCameraImpl");
        // 放到线程池里面
        RunThreadPool.execute(new Runnable() {

            @Override
            public void run() {
                /*
                设置前后摄像头
                 */
                cameraId = id;
                // With only one camera, id 0 is used whatever was requested.
                if (CameraHelper.getInstance().getCameraCount() == 1) {
                    cameraId = 0;
                }
                if (paused) {
                    return;
                }
                // Ownership in CameraHelper is keyed by this object's hashCode, the same key
                // releaseCamera passes.
                if (!CameraHelper.getInstance().openCameraForOwner(cameraId, BaseDiasplayDoubleInput.this.hashCode())) {
                    // 抢不到资源，让去释放 稍后再次尝试
                    RunThreadPool.schedule(new Runnable() {
                        @Override
                        public void run() {
                            LogManager.i(5, TAG, "reOpenCamera");
                            openCamera(id);
                        }
                    }, 500);
                    return;
                }

                cancelOpenTimeout();
                // 定时器设置
                openTimeoutTask = RunThreadPool.schedule(new Runnable() {
                    @Override
                    public void run() {
                        LogManager.i(5, TAG, "OpenCamera Timeout");
                        if (paused) {
                            openRetryCount = 0;
                            return;
                        }
                        if (openRetryCount < MAX_RETRY_COUNT) {
                            openCamera(id);
                        }
                        openTimedOut = true;
                        openRetryCount++;
                    }
                }, TIMEOUT_MS);
                // open-camera
                if (CameraHelper.getInstance().getCamera() == null) {
                    return;
                }
                KLog.info(TAG, "openCamera succeed");
                // Orientation is cached before setupCamera because setupCamera uses it to decide
                // whether width and height swap.
                cameraOrientation = CameraHelper.getInstance().getCameraOrientation();
                cameraAngle = CameraHelper.getInstance().getPreviewOrientation();
                frontCamera = CameraHelper.getInstance().isFrontCamera();
                setupCamera();
                if (CameraHelper.getInstance().getCamera() == null) {
                    return;
                }
                glSurfaceView.queueEvent(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                cameraOpened = true;
                cameraSwitching = false;
                startFrameCheck();
                if (glRender != null) {
                    glRender.setCameraId(cameraId);
                }
            }
        });
        return true;
    }

    /**
     * 摄像头配置
     */
    private synchronized void setupCamera() {
        if (CameraHelper.getInstance().getCamera() == null) {
            KLog.info(TAG, "setupCamera noCamera");
            return;
        }
        // open choose previewSize
        int oldWidth = imageWidth;
        int oldHeight = imageHeight;

        // 选择合适的预览大小
        Camera.Size previewSize = chooseMatchPreviewSize(CameraHelper.getInstance().getCamera());
        CameraHelper.getInstance().setPreviewSize(previewSize.width, previewSize.height);
        int[] fpsRange = chooseFpsRange(CameraHelper.getInstance().getCamera());
        CameraHelper.getInstance().setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        // Sensor orientations of 90 or 270 swap the axes: a 1280x720 preview at 90 gives a
        // 720x1280 image.
        if (cameraOrientation == 90 || cameraOrientation == 270) {
            imageWidth = previewSize.height;
            imageHeight = previewSize.width;
        } else {
            imageWidth = previewSize.width;
            imageHeight = previewSize.height;
        }
        handlerFilter.setOutputSize(imageWidth, imageHeight);
        LogManager.i(5, TAG, "mImageWidth=" + imageWidth + ",mImageHeight=" + imageHeight);
        LogManager.i(5, TAG, "oldWidth=" + oldWidth + ",oldHeight=" + oldHeight);
        boolean changed = oldWidth != imageWidth || oldHeight != imageHeight;
        if (glRender != null) {
            glRender.setTextureRotation(cameraOrientation, CameraHelper.getInstance().isFrontCamera());
        }
        LogManager.i(5, TAG, String.format("choosePreviewSize %d x %d, %d x %d, %d %d %d", previewSize.width, previewSize.height,
                previewWidth, previewHeight, changed ? 1 : 0, cameraOrientation, frontCamera ? 1 : 0));
        KLog.info(TAG, "startPreview wait begin");
        if (imageWidth != oldWidth || imageHeight != oldHeight) {
            prepareSize();
        }
        final CountDownLatch textureLatch = new CountDownLatch(1);
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                initPreviewTexture();
                textureLatch.countDown();
            }
        });
        boolean textureReady = false;
        try {
            textureReady = textureLatch.await(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Preview starts only if the texture is ready; frames then reach surfaceTexture, and byte
        // frames reach previewCallback.
        boolean success = textureReady && CameraHelper.getInstance().startPreview(surfaceTexture, previewCallback);
        if (!success) {
            KLog.info(TAG, "startPreview failed");
            pauseState();
        } else {
            KLog.info(TAG, "setupCamera");
        }

    }

    private void prepareSize() {
    }

    /**
     * Chooses the smallest-area size that covers previewWidth x previewHeight, else the largest
     * size available. Example with target 1280x720 and sizes 1920x1080, 1280x720 and 640x480: the
     * first two qualify, and 1280x720 wins with 921600 pixels. With target 3840x2160 none qualify,
     * so 1920x1080 is taken. The fallback sorts the camera's own list in place.
     */
    private Camera.Size chooseMatchPreviewSize(Camera camera) {
        /**
         * 选择最合适的采集分辨率
         */
        List<Camera.Size> sizeList = camera.getParameters().getSupportedPreviewSizes();
        List<Camera.Size> properSizes = new ArrayList<>();
        for (Camera.Size item : sizeList) {
            if (item.width >= previewWidth && item.height >= previewHeight) {
                properSizes.add(item);
            }
        }
        if (!properSizes.isEmpty()) {
            Collections.sort(properSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size o1, Camera.Size o2) {
                    return compareSizes(o1, o2);
                }

                public int compareSizes(Camera.Size a, Camera.Size b) {
                    return Integer.compare(a.width * a.height, b.width * b.height);
                }
            });

            Camera.Size previewSize = properSizes.get(0);
            LogManager.i(5, TAG, "choosePreviewSize width=" + previewSize.width + ",height=" + previewSize.height);
            return previewSize;
        } else {
            // 选择像素数最多的预览分辨率
            Collections.sort(sizeList, new Comparator<Camera.Size>() {
                @Override
                public int compare(Camera.Size o1, Camera.Size o2) {
                    return compareSizes(o1, o2);
                }

                public int compareSizes(Camera.Size a, Camera.Size b) {
                    return Integer.compare(b.width * b.height, a.width * a.height);
                }
            });
            return sizeList.get(0);
        }

    }

    /**
     * Camera fps ranges are scaled by 1000, so a target of 30 fps becomes 30000. The first range
     * containing it wins, for example 15000 to 30000. With no match, or with a null camera, both
     * values stay 0, and that pair is passed to setPreviewFpsRange.
     */
    private int[] chooseFpsRange(Camera camera) {

        /**
         * 选择最适合的采集帧率
         */
        int[] choicedRange = new int[2];
        if (camera == null) {
            return choicedRange;
        }
        List<int[]> supportedFpsRanges = camera.getParameters().getSupportedPreviewFpsRange();
        LogManager.e(5, TAG, "cameraOption.getFps():" + cameraOption.getFps());
        LogManager.e(5, TAG, "range size:" + supportedFpsRanges.size());
        for (int i = 0; i < supportedFpsRanges.size(); i++) {
            int[] range = supportedFpsRanges.get(i);
            if (range.length < 2) {
                continue;
            }
            if (range[0] <= cameraOption.getFps() * 1000 && cameraOption.getFps() * 1000 <= range[1]) {
                choicedRange[0] = range[0];
                choicedRange[1] = range[1];
                break;
            }
        }
        LogManager.e(5, TAG, "min:" + choicedRange[0] + ",max:" + choicedRange[1]);

        return choicedRange;
    }

    /**
     * 暂停状态
     */
    private synchronized void pauseState() {
        KLog.info(TAG, "pauseState");
        pendingOpen = false;
        cameraOpened = false;
        frameAvailable = false;
        cancelOpenTimeout();
    }

    /**
     * 重新激活
     */
    public void resumeCamera(int id) {
        KLog.info(TAG, "onResume");
        paused = false;
        cameraId = id;
        openCameraIfReady();
        LogManager.i(5, TAG, "onResumeImpl");
    }

    public void resume() {
        KLog.info(TAG, "onResume");
        paused = false;
        openCameraIfReady();
        onResumeHook();
        LogManager.i(5, TAG, "onResumeImpl");
    }

    /**
     * 释放资源
     */
    public void pause() {
        LogManager.i(5, TAG, "onPause");
        releaseCamera();
        fpsChecker.reset();
        paused = true;
        cancelOpenTimeout();
        if (frameCheckTask != null) {
            frameCheckTask.cancel(true);
            frameCheckTask = null;
        }
        onCameraPaused();
    }

    /**
     * 释放camera
     */
    public synchronized void releaseCamera() {
        pauseState();
        CameraHelper.getInstance().releaseCamera(hashCode());
    }

    /**
     * Returns true in both cases: the assignment pendingOpen = true evaluates to true when the
     * open is deferred until onSurfaceChanged.
     */
    public boolean openCameraIfReady() {
        LogManager.i(5, TAG, "openCamera mSurfaceCreated=" + surfaceCreated);
        if (!surfaceCreated) {
            synchronized (BaseDiasplayDoubleInput.this) {
                if (!surfaceCreated) {
                    return pendingOpen = true;
                }
            }
        }
        openCamera(cameraId);
        return true;
    }

    /**
     * 选择默认摄像头
     */
    public boolean switchCamera(final int id) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                fpsChecker.stop();
                switchCameraImpl(id);
            }
        });
        return true;
    }

    public boolean toggleCamera() {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                fpsChecker.stop();
                switchCameraImpl(-1);
            }
        });
        return true;
    }

    /**
     * Acts unless exactly one camera exists and one is already open; in that case nothing changes.
     * An id of -1 toggles with 1 - cameraId, so 0 becomes 1 and 1 becomes 0.
     */
    private synchronized boolean switchCameraImpl(int id) {

        if (Camera.getNumberOfCameras() != 1 || CameraHelper.getInstance().getCamera() == null) {
            cameraSwitching = true;
            CameraHelper.getInstance().releaseCamera(hashCode());
            cameraOpened = false;
            int newId = 1 - cameraId;
            if (id != -1) {
                newId = id;
            }

            return openCamera(newId);
        }
        return true;
    }

    /**
     * Runs on the camera callback thread. The buffer is sized at 1.5 bytes per pixel of the
     * current image, for example 720x1280 gives 1,382,400 bytes, and is reallocated when the size
     * changes. Data longer than the buffer makes arraycopy throw, which is caught and printed.
     */
    private Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (data == null || data.length == 0) {
                return;
            }
            synchronized (previewLock) {
                try {
                    if (previewBuffer == null || previewBuffer.length != imageHeight * imageWidth * 3 / 2) {
                        previewBuffer = new byte[imageWidth * imageHeight * 3 / 2];
                    }
                    System.arraycopy(data, 0, previewBuffer, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    };

    public void setSmoothLevel(float smoothLeve) {

    }

    public void setBeautyProcessListener(OnBeautyProcessListener beautyProcessListener) {
        this.beautyProcessListener = beautyProcessListener;
    }

    /**
     * Does nothing here; setBeautyRangeMap calls it for each stored parameter, so an override
     * re-applies them after a range change.
     */
    public void applyBeautyParam(BeautyParam beautyParam) {

    }

    public void setStickerPath(String clickPath) {
    }

    /**
     * Takes effect at the next setupCamera, when chooseMatchPreviewSize reads these values.
     */
    public void setPreviewSize(int previewWidth, int previewHeight) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    /**
     * Turning beauty bypass on also turns the overlay filters off, and the reverse.
     */
    public void setBypassBeauty(boolean bypassBeauty) {
        this.bypassBeauty = bypassBeauty;
        setApplyFilter(!this.bypassBeauty);
    }

    /**
     * Stops the watcher, releases the camera, resets fps tracking and report data, and drops the
     * monitor before the subclass hook runs. paused is not set here.
     */
    public void release() {
        if (frameCheckTask != null) {
            frameCheckTask.cancel(true);
            frameCheckTask = null;
        }
        releaseCamera();
        fpsChecker.reset();
        this.reportData.release();
        // 解除引用
        this.renderMonitor = null;
        onReleaseHook();
    }

    /**
     * Hooks for subclasses, run at the end of release(), pause() and resume().
     */
    protected void onReleaseHook() {
    }

    protected void onCameraPaused() {
    }

    protected void onResumeHook() {
    }

    public Camera getCamera() {
        return CameraHelper.getInstance().getCamera();
    }

    public void refresh() {
    }

    /**
     * Queued so the flag changes on the GL thread; afterwards openCameraIfReady defers any open
     * until the next onSurfaceChanged, and handlerFilter is destroyed with the surface.
     */
    public void onSurfaceDestroyed() {
        KLog.info(TAG, "surfaceDestroyed");
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                synchronized (BaseDiasplayDoubleInput.this) {
                    surfaceCreated = false;
                }
                KLog.info(TAG, "surfaceDestroyedImpl");
                handlerFilter.destroy();
            }
        });

    }

    public int getCameraId() {
        return cameraId;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Queued so the viewport fields change between frames, not in the middle of a draw.
     */
    public void setViewport(final int width, final int height) {
        glSurfaceView.queueEvent(new Runnable() {
            @Override
            public void run() {
                setViewportSize(width, height);
            }
        });
    }

    public long getLastFrameCost() {
        return lastFrameCost;
    }

    protected void prevProcess() {

    }

    public void setPostFrameProcessListener(PostFrameProcessListener listener) {
        postFrameListener = listener;
    }

    /**
     * Three beauty switches, each false by default.
     */
    class BeautyContolParam {
        boolean smoothEnabled = false;
        boolean brightEnabled = false;
        boolean faceEnabled = false;
    }

    /**
     * Returns the direction one step back, wrapping at zero: 2 gives 1, and 0 gives -1, which
     * becomes 0 ^ 3 = 3.
     */
    protected int getDisplayRotation() {
        int rotation = Accelerometer.getDirection();
        int previous = rotation - 1;
        if (previous < 0) {
            previous = rotation ^ 3;
        }
        return previous;
    }

    protected void setupBeauty() {
    }

    protected void updateBeauty() {
    }

    public void setLogTag(String tag) {
    }

    /**
     * Runs on the GL thread. A new camera image is rendered, beautified, optionally reported and
     * filtered, then cached in beautyTexture. Frames without a new image reuse that cache. The
     * listener gets the overlay-filtered texture, or the background in private mode, while the
     * screen gets newTex without drawFilters.
     */
    private void processFrame() {
        if (cameraTexture == -1) {
            return;
        }
        // A freshly created texture has no image until its first frame task runs.
        if (textureUpdating) {
            return;
        }
        int newTex = beautyTexture;
        // The outer check skips the lock when no frame is waiting; the inner one stops two draws
        // from latching the same frame. updateTexImage copies the newest camera image into
        // cameraTexture.
        if (frameReady) {
            synchronized (frameLock) {
                if (frameReady) {
                    surfaceTexture.updateTexImage();
                    frameReady = false;
                }
            }
            pstCalculation.setTimestamp(surfaceTexture.getTimestamp());
            /**
             * 绘制前先清一次屏，防止颤抖
             */
            GLES20.glClearColor(0, 0, 0, 0);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            ByteBuffer beforeBuffer = null;
            // When a report is due, before and after images are read into RGBA buffers of width x
            // height x 4 bytes, 3,686,400 bytes each at 720x1280.
            if (reportData.shouldReport()) {
                beforeBuffer = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
                beforeBuffer.order(ByteOrder.LITTLE_ENDIAN);
            }
            newTex = glRender.renderTexture(cameraTexture, beforeBuffer);
            if (beforeBuffer != null) {
                reportData.setBeforeImage(beforeBuffer, imageWidth, imageHeight);
            }

            if (!bypassBeauty) {
                newTex = processFrameTexture(newTex);

            }
            if (beforeBuffer != null) {
                ByteBuffer afterBuffer = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
                afterBuffer.order(ByteOrder.LITTLE_ENDIAN);
                glRender.renderOffscreen(newTex, afterBuffer);
                reportData.setAfterImage(afterBuffer, imageWidth, imageHeight);
                reportData.report(getExtraInfo(), CameraHelper.getInstance().getParameters());
            }
            // filterEnabled is fixed at construction from the device blacklist check.
            if (filterEnabled) {
                newTex = handlerFilter.drawFrameData(newTex);
            }
            beautyTexture = newTex;
        }

        int temp = beautyTexture;
        /**
         * 滤镜渲染
         * 水印优先
         */
        int newTempEx = temp;
        // Overlay filters run only when beauty is not bypassed, the cached texture exists and
        // applyFilter is true.
        if (!bypassBeauty && temp != -1 && applyFilter) {
            newTempEx = handlerFilter.drawFilters(temp);
        }
        if (beautyProcessListener != null && newTempEx != -1) {
            if (isPrivateMode()) {
                LogUtils.debugDefaultTag("jdoe onDrawFrame isPrivate : " + isPrivateMode());
                // 隐私模式下输出背景纹理
                newTempEx = getBackgroundTexture();
            }
            pstCalculation.calculate();
            beautyProcessListener.onTextureProcessed(newTempEx, imageWidth, imageHeight, pstCalculation.getPts());
        }
        // Restored to the full view because the offscreen passes above may have changed the
        // viewport.
        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
        glRender.drawToScreen(newTex);
    }

    /**
     * Reads an image-sized RGBA area from the currently bound framebuffer, so it must run on the
     * GL thread. glReadPixels starts at the lower-left corner, so the bitmap's first row is the
     * bottom of the image.
     */
    private Bitmap screenShot() {
        ByteBuffer buf = ByteBuffer.allocateDirect(imageWidth * imageHeight * 4);
        buf.order(ByteOrder.LITTLE_ENDIAN);

        GLES20.glReadPixels(0, 0, imageWidth, imageHeight,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        GlUtil.checkGlError("glReadPixels");
        buf.rewind();
        com.apkfuns.logutils.LogUtils.b("screenShot getWidth : " + imageWidth + "      height : " + imageHeight);
        Bitmap bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        bmp.copyPixelsFromBuffer(buf);
        return bmp;
    }

    /**
     * The config is handed to the report builder, which decides through shouldReport when
     * processFrame captures before and after images.
     */
    public void setReportConfig(ReportBeautyConfig config) {
        reportData.setConfig(config);
    }

    public interface DrawSuccessCallback {
        void onDrawSuccess();
    }

    /**
     * Stores the new range map, then re-applies every stored beauty parameter so the new ranges
     * take effect.
     */
    public void setBeautyRangeMap(final Map<IBeautyHelper.BeautyIndex, BeautRangeModel> map) {
        this.beautyRangeMap = map;
        for (BeautyParam param : beautyParams.values()) {
            applyBeautyParam(param);
        }
    }

    public Map<IBeautyHelper.BeautyIndex, BeautRangeModel> getBeautyRangeMap() {
        return beautyRangeMap;
    }
}
