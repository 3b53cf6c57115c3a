/*
 * Runs all EGL and GLES work on the looper thread it is bound to, driven by integer message codes.
 * An init message builds the EGL context, a window surface and two full-frame quads for the
 * Surface it carries, and a size message must supply a non-zero size before any frame draws.
 * Starting posts a frame message that reposts itself every 1000/frameRate ms while the rendering
 * flag holds, drawing through the RenderManager each time. The quit message stops the looper,
 * after which release tears down the quads and the EGL objects.
 */
package com.dallevex.anchor.framerender;

import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.anchor.gles.GlHelper;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gles.WindowSurface;
import com.dallevex.anchor.render.RenderData;
import com.dallevex.anchor.render.RenderObject;
import com.dallevex.anchor.render.log.RenderLog;

import helper.ItemReporter;

/**
 * Handler for EglCore.
 */
public class GLRenderHandler extends Handler {

    private static final boolean DEBUG = RenderLog.isEnabled();

    private static final float[] DEFAULT_MATRIX = GlHelper.IDENTITY_MATRIX;

    private static final String TAG = "GLRenderHandler";

    private EglCore eglCore;
    private WindowSurface windowSurface;

    private FullFrameRect fullFrameRect;
    private FullFrameRect fullFrameRectExt;

    private int surfaceWidth = 0;
    private int surfaceHeight = 0;
    /**
     * Frames per second for the self-posted frame loop. It must stay positive because runImpl
     * divides 1000 by it; 30 gives a 33 ms delay.
     */
    private int frameRate = 30;
    private RenderManager renderManager = new RenderManager();

    private volatile boolean surfaceReady = false;
    /**
     * Read and written only on the looper thread; it keeps at most one chain of frame messages
     * alive.
     */
    private boolean rendering = false;

    public GLRenderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes: 0 init with a Surface in obj, 1 quit, 12 frame rate as an Integer in obj, 3
        // start, 4 stop, 10 draw one frame, 5 size in arg1 and arg2, 8 update with the key in arg1
        // and RenderData in obj, 9 remove with an Integer key in obj, 11 clear.
        switch (msg.what) {
            case 0: {
                Surface surface = (Surface) msg.obj;
                init(surface);
                break;
            }
            case 1: {
                dealInvalidMessageQueue();
                // Ask the Looper to quit when it's done.
                Looper.myLooper().quit();
                if (renderManager != null) {
                    renderManager.releaseAll();
                }
                break;
            }
            case 12: {
                Integer frameRate = (Integer) msg.obj;
                setFrameRate(frameRate);
                break;
            }
            case 3: {
                startRender();
                break;
            }
            case 4: {
                stopRender();
                break;
            }

            case 10: {
                runImpl();
                break;
            }

            case 5: {
                updateSurfaceSize(msg.arg1, msg.arg2);
                break;
            }

            case 7: {
                int key = msg.arg1;
                ItemReporter.report(msg.obj);
                addRender(key, null);
                break;
            }
            case 8: {
                int key = msg.arg1;
                ItemReporter.report(msg.obj);
                updateRender(key, (RenderData) msg.obj);
                break;
            }
            case 9:{
                Integer key = (Integer) msg.obj;
                removeRender(key);
                break;
            }

            case 11:
                clearSurface();
                break;
        }
    }

    private void clearSurface() {
        // Before init there is no window surface, so there is nothing to clear.
        if (windowSurface == null){
            RenderLog.info(TAG, "clearSurface, mEglSurface == null");

            return;
        }
        RenderLog.info(TAG, "clearSurface");
        windowSurface.makeCurrent();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        windowSurface.swapBuffers();
    }

    /**
     * 释放前标记Surface已失效
     */
    private void dealInvalidMessageQueue(){
        RenderLog.info(TAG, "dealInvalidMessageQueue");
        surfaceReady = false;
    }

    /**
     * 初始化
     */
    private void init(Surface surface) {
        RenderLog.info(TAG, "init");

        initEgl(surface);
        surfaceReady = true;
    }

    /**
     * 使用传入的Surface初始化EGL
     */
    private void initEgl(Surface surface) {
        // A repeated init keeps the existing context and surface and ignores the new Surface,
        // though init still marks the surface ready.
        if (eglCore != null) {
            RenderLog.error(TAG, "initEgl, mEglCore is exist.");
            return;
        }
        RenderLog.info(TAG, "initEgl");

        // create eglCore
        eglCore = new EglCore();

        // create surface
        windowSurface = new WindowSurface(eglCore, surface, false);
        windowSurface.makeCurrent();

        // create fullFrameRect
        fullFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        // One quad draws ordinary 2D textures and the other draws external textures, and both are
        // passed to renderAll on each frame.
        fullFrameRectExt = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
    }

    /**
     * 开始渲染
     */
    private void startRender() {
        // A second start while already rendering posts no extra frame message, which would
        // otherwise run two interleaved frame chains.
        if (rendering) {
            RenderLog.info(TAG, "startRender: is rendering");
            return;
        }
        rendering = true;
        sendEmptyMessage(10);
    }

    /**
     * 停止渲染
     */
    private void stopRender() {
        // Only the flag is cleared; an already queued frame message sees it and ends the chain
        // without drawing.
        rendering = false;
    }

    private void setFrameRate(int frameRate){
        this.frameRate = frameRate;
    }

    /**
     * 设置画面尺寸
     */
    private void updateSurfaceSize(int width, int height) {
        RenderLog.infoFormat(TAG, "updateSurfaceSize, width=%d, height=%d", width, height);
        surfaceWidth = width;
        surfaceHeight = height;
    }

    private void addRender(int key, RenderObject obj) {
        RenderLog.info(TAG, "addRender");
        throw null;
    }

    private void updateRender(int key, RenderData obj){
        RenderLog.info(TAG, "updateRender:" + key);

        renderManager.updateRender(key, obj);
        startRender();
    }

    private void removeRender(int key){
        RenderLog.info(TAG, "removeRender:" + key);
        renderManager.removeRender(key);
    }

    /**
     * 执行任务方法
     */
    private void runImpl() {
        // A size of zero in either dimension stops the loop, so a size message must arrive before
        // frames can draw.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            RenderLog.error(TAG, "mSurfaceWidth or mSurfaceWidth  is 0");
            stopRender();
            return;
        }

        if (DEBUG) {
            RenderLog.debug(TAG, "runImpl");
        }

        // A frame posts its successor only while the flag holds, and it does so before drawing, so
        // the delay counts from the start of the frame rather than its end.
        if (!rendering) {
            if (DEBUG) {
                RenderLog.debug(TAG, "render has stopped");
            }
            stopRender();
            return;
        }

        // 按照帧率发延时消息
        sendEmptyMessageDelayed(10, 1000 / frameRate);

        // make current
        windowSurface.makeCurrent();

        // clear all
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // set viewport
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Framebuffer 0 targets the window surface, and the viewport spans the full size last set
        // by a size message.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);

        // operation
        boolean has = renderManager.renderAll(fullFrameRect, fullFrameRectExt, surfaceWidth, surfaceHeight);

        // When nothing was drawn, the flag is cleared so the successor already posted returns
        // without drawing. As shown, renderAll returns false, so each start draws one frame.
        if (!has){
            RenderLog.info(TAG, "stop render because there is no render Object need to render");
            rendering = false;
        }

        // swap buffers
        windowSurface.swapBuffers();
    }

    /**
     * 释放控件,
     */
    public void release() {
        // Runs from GLRenderThread's finally block, on the thread that made the context current.
        // The quads are released before the EGL objects, and the context is detached before the
        // window surface and EglCore are destroyed.
        RenderLog.info(TAG, "release");
        // stop
        stopRender();

        // renderManager releases all render objects
        renderManager.release();

        // FullFrameRect release
        if (fullFrameRect != null) {
            fullFrameRect.release(false);
            fullFrameRect = null;
        }
        if (fullFrameRectExt != null) {
            fullFrameRectExt.release(false);
            fullFrameRectExt = null;
        }

        // EGL release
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

}
