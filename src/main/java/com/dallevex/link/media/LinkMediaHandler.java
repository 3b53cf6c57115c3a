/*
 * Composes link video on its looper thread. Producer threads store soft frames and hard layout
 * entries in maps under a shared lock and post message 50 or 51. The handler thread then merges
 * those maps into the current DrawData, renders it into an offscreen texture through an FBO, and
 * draws that texture to the window surface. Messages must arrive in order: 1 builds the EGL
 * context and programs, 10 sets the DrawData, 5 creates the window surface on that context, and 2
 * tears everything down.
 */
package com.dallevex.link.media;

import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.draw.DrawUtil;
import com.dallevex.mint.common.draw.link.LinkHardData;
import com.dallevex.mint.common.draw.link.LinkSoftData;
import com.dallevex.mint.common.gles.EglCore;
import com.dallevex.mint.common.gles.EglSurfaceBase;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gles.WindowSurface;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     在处理线程上把软件数据、硬件数据合成到绘制数据, 再绘制到预览Surface.
 *     软件数据最多缓存200帧, 超过则丢弃.
 * </pre>
 */
public class LinkMediaHandler extends Handler {
    /**
     * 同步锁.
     */
    private final Object lock = new Object();
    /**
     * 硬件数据
     */
    private Map hardDataMap;
    /**
     * 软件数据
     */
    private Map softDataMap;
    /**
     * 软件数据数量
     */
    private int linkFrameCount = 0;
    /**
     * 显示到屏幕的宽度
     */
    private int surfaceWidth;
    /**
     * 显示到屏幕的高度
     */
    private int surfaceHeight;
    /**
     * 绘制的宽度
     */
    private int drawWidth;
    /**
     * 绘制的高度
     */
    private int drawHeight;
    /**
     * 预览被停止
     */
    public volatile boolean previewStopped;
    /**
     * 绘制数据
     */
    private DrawData drawData;
    /**
     * egl核心.
     */
    private EglCore eglCore;
    /**
     * egl离屏Surface.
     */
    private EGLSurface eglSurface;
    /**
     * 窗口表面
     */
    private WindowSurface windowSurface;
    /**
     * OES纹理画布.
     */
    private FullFrameRect extFrameRect;
    /**
     * 二维画布
     */
    private FullFrameRect texFrameRect;
    /**
     * 纹理.
     */
    private int textureId = -1;
    /**
     * FBO纹理.
     */
    private int fboId = -1;

    public LinkMediaHandler(Looper looper) {
        super(looper);
    }

    /**
     * 创建帧buffer.
     */
    private void createFrameBuffer() {
        // The FBO size follows the DrawData size and is recorded here so ensureFrameBuffer can
        // tell when the DrawData changed size.
        drawWidth = drawData.width;
        drawHeight = drawData.height;
        // 使用2D纹理作为FBO附件
        textureId = GlHelper.createTexture(GLES20.GL_TEXTURE_2D, drawWidth, drawHeight);
        fboId = GlHelper.createFramebuffer();
        GlHelper.attachTexture(GLES20.GL_FRAMEBUFFER, fboId, GLES20.GL_TEXTURE_2D, textureId);
    }

    /**
     * 释放帧buffer.
     */
    private void releaseFrameBuffer() {
        textureId = GlHelper.deleteTexture(textureId);
        fboId = GlHelper.deleteFramebuffer(fboId);
    }

    /**
     * 硬件数据变化.
     */
    private void drawHardData() {
        // The lock is held through rendering so producer threads cannot change the map while
        // DrawUtil reads it.
        synchronized (lock) {
            Map dataMap = hardDataMap;
            if (dataMap == null) {
                return;
            }

            if (drawData != null) {
                DrawUtil.updateLinkHard(drawData, dataMap);
            }

            renderFrame();
        }
    }

    /**
     * 软件数据变化.
     */
    private void drawSoftData() {
        synchronized (lock) {
            Map dataMap = softDataMap;
            if (dataMap == null) {
                return;
            }

            // Each message 50 counts one pending soft frame as consumed, which keeps addSoftData's
            // cap counting frames that are queued but not yet drawn.
            --linkFrameCount;

            if (drawData != null) {
                DrawUtil.updateLinkSoft(drawData, dataMap);
            }

            renderFrame();
        }
    }

    /**
     * 渲染一帧.
     */
    private void renderFrame() {
        // Nothing is drawn while previewStopped is set or before message 10 has supplied DrawData.
        if (!previewStopped && drawData != null) {
            ensureFrameBuffer();
            // In the first pass, the DrawData is drawn into the FBO texture at its own size; the
            // framebuffer is then unbound so the second pass targets the current EGL surface.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboId);
            drawData.drawAll(extFrameRect, texFrameRect, GlUtil.IDENTITY_MATRIX);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            EglSurfaceBase localWindowSurface = windowSurface;
            if (localWindowSurface != null) {
                try {
                    // Switches from the 1x1 offscreen surface to the window; if this fails, only a
                    // log is written, and the following draw goes to whatever surface is still
                    // current.
                    localWindowSurface.makeCurrent();
                } catch (Exception e) {
                    MintLog.errorFormat("LinkMediaHandler", "switchToSurface, e=%s", e);
                }
            }
            // 清空为透明黑色
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

            // The viewport uses the last size from message 6; until then both values are 0.
            GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
            // The second pass scales the composed texture to the whole viewport, so a 544x960
            // DrawData on a 1080x1920 surface is stretched by about 1.985 in x and 2 in y.
            texFrameRect.drawFrame(textureId, 1f);
            EglSurfaceBase w = windowSurface;
            if (w != null) {
                w.swapBuffers();
            }
        }
    }

    /**
     * 确保纹理
     */
    private void ensureFrameBuffer() {
        // Both ids at -1 means there is no FBO yet. Otherwise the FBO is rebuilt whenever the
        // DrawData size differs from the size it was made with, for example after a switch from
        // 544x960 to 720x1280.
        if (textureId == -1 && fboId == -1) {
            createFrameBuffer();
        } else {
            if (drawWidth != drawData.width || drawHeight != drawData.height) {
                releaseFrameBuffer();
                createFrameBuffer();
            }
        }
    }

    /**
     * 清空硬件数据和软件数据.
     */
    private void clearData() {
        // Resets the soft frame counter too, so after a clear the full cap of frames can be queued
        // again.
        synchronized (lock) {
            linkFrameCount = 0;

            if (softDataMap != null) {
                softDataMap.clear();
                softDataMap = null;
            }
            if (hardDataMap != null) {
                hardDataMap.clear();
                hardDataMap = null;
            }
        }
    }

    /**
     * 开始预览.
     */
    private void startPreview(Surface surface) {
        MintLog.info("LinkMediaHandler", "startPreview");
        // Clears the flag that LinkMediaClient.stopPreview set, so rendering resumes with this
        // surface.
        previewStopped = false;
        try {
            GlUtil.checkGlError("startPreview 1");
            // Needs the eglCore from message 1; a failure is logged and leaves windowSurface as it
            // was.
            windowSurface = new WindowSurface(eglCore, surface, false);
            GlUtil.checkGlError("startPreview 2");
        } catch (Exception e) {
            MintLog.error("LinkMediaHandler", e);
        }

    }

    /**
     * 开始直播.
     */
    private void startStream() {

        // A 1x1 offscreen surface is made current so the GL programs below, and later FBO work,
        // have a context before any window surface exists.
        eglCore = new EglCore(null, 1, "LinkMediaHandler");
        eglSurface = eglCore.createOffscreenSurface(1, 1);
        try {
            eglCore.makeCurrent(eglSurface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        extFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
        texFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        MintLog.info("LinkMediaHandler", "startStream end");
    }

    /**
     * 停止预览.
     */
    private void stopPreview() {
        // Has no effect when no window surface exists, so a repeated stop, or a stop before
        // startPreview, changes nothing.
        if (windowSurface != null) {
            previewStopped = true;
            MintLog.info("LinkMediaHandler", "stopPreview");
            windowSurface.release();
            windowSurface = null;
        }
    }

    /**
     * 暂停直播.
     */
    private void stopStream() {
        // Teardown runs in dependency order: the window surface, the FBO, the DrawData textures
        // and the programs are released while the context is still alive, then the offscreen
        // surface and the EGL core.
        stopPreview();

        releaseFrameBuffer();

        if (drawData != null) {
            drawData.releaseAll();
        }

        if (extFrameRect != null) {
            extFrameRect.release(false);
            extFrameRect = null;
        }

        if (texFrameRect != null) {
            texFrameRect.release(false);
            texFrameRect = null;
        }

        if (eglCore != null) {
            if (eglSurface != null) {
                eglCore.makeNothingCurrent();
                eglCore.releaseSurface(eglSurface);
                eglSurface = null;
            }
            eglCore.release();
            eglCore = null;
        }
        MintLog.info("LinkMediaHandler", "stopStream end");
    }

    /**
     * 更新绘图数据.
     */
    private void updateDrawData(DrawData previewDrawData) {
        MintLog.info("LinkMediaHandler", "updateDrawData: previewDrawData=" + previewDrawData);
        // Posting the same DrawData again does nothing; a different one first releases the old
        // one's GL resources.
        if (drawData == previewDrawData) {
            return;
        }

        if (drawData != null) {
            drawData.releaseAll();
        }

        // 为空时创建默认的绘制数据
        drawData = previewDrawData != null ? previewDrawData : DrawUtil.createOnlySelfTextureData(544, 960);
        // Replays the stored hard and soft data onto the new DrawData so link pictures reappear
        // without waiting for the next frame; each step renders once if its map exists.
        drawHardData();
        synchronized (lock) {
            if (softDataMap != null) {
                DrawUtil.updateLinkSoft(drawData, softDataMap);
                renderFrame();
            }
        }
    }

    private void onSurfaceChanged(int w, int h) {
        // Only stores the size; it takes effect at the next renderFrame, and no redraw is
        // triggered here.
        if (surfaceWidth != w || surfaceHeight != h) {
            MintLog.info("LinkMediaHandler", "surfaceChanged: w=" + w + ",h=" + h);
            surfaceWidth = w;
            surfaceHeight = h;
        }
    }

    void addHardData(long linkFrame, int anchor, int left, int top, int width, int height, String template) {
        // Entries whose anchor is -1 are dropped without posting a message.
        if (anchor == -1) {
            return;
        }
        synchronized (lock) {
            if (hardDataMap == null) {
                hardDataMap = new HashMap<Long, LinkHardData>();
            }
            // Keyed by link frame number: a repeated number updates the stored entry in place
            // instead of adding one.
            LinkHardData data = (LinkHardData) hardDataMap.get(linkFrame);
            if (data == null) {
                LinkHardData hardData = new LinkHardData(anchor, left, top, width, height, template);
                hardDataMap.put(linkFrame, hardData);
            } else {
                data.update(anchor, left, top, width, height, template);
            }
        }
        // Posted after the lock is released so the handler thread can take the lock when drawing.
        sendEmptyMessage(51);
    }

    @Override
    public void handleMessage(Message msg) {
        Object obj = msg.obj;

        // Codes 1, 2, 5, 6, 7, 10 and 52 come from LinkMediaClient, 50 is posted by addSoftData
        // and 51 by addHardData. Unknown codes are ignored.
        switch (msg.what) {
            // Surface大小变化
            case 6:
                onSurfaceChanged(msg.arg1, msg.arg2);
                break;

            // 更新绘制数据
            case 10:
                updateDrawData((DrawData) obj);
                break;

            // 开始预览
            case 5:
                startPreview((Surface) obj);
                break;

            // 开始
            case 1:
                startStream();
                break;

            // 停止
            case 2:
                stopStream();
                break;

            // 绘制软件数据
            case 50:
                drawSoftData();
                break;

            // 绘制硬件数据
            case 51:
                drawHardData();
                break;

            // 清除连麦数据
            case 52:
                clearData();
                break;

            // 停止预览
            case 7:
                stopPreview();
                break;

            default:
                break;
        }
    }

    void addSoftData(long linkFrame, int width, int height, int size, int[] planeStride, int[] planeOffset, byte[] bytes, String template) {
        // A frame with no bytes is ignored and does not count toward the cap.
        if (bytes == null) {
            return;
        }
        synchronized (lock) {
            // The check runs before the increment, so up to 201 frames can be pending: at count
            // 200 a frame is accepted and the count becomes 201, and the next one is dropped.
            if (linkFrameCount > 200) {
                MintLog.info("LinkMediaHandler", "mLinkFrameCount > 200 so drop it, mLinkFrameCount=" + linkFrameCount);
                return;
            }
            ++linkFrameCount;

            if (softDataMap == null) {
                softDataMap = new HashMap<Long, LinkSoftData>();
            }
            LinkSoftData data = (LinkSoftData) softDataMap.get(linkFrame);
            if (data == null) {
                LinkSoftData softData = new LinkSoftData(bytes, width, height, size, planeStride, planeOffset, template);
                softDataMap.put(linkFrame, softData);
            } else {
                data.update(bytes, width, height, size, planeStride, planeOffset, template);
            }
        }
        // One message 50 is posted per accepted frame, and dropped frames post nothing, so counts
        // and messages stay paired.
        sendEmptyMessage(50);
    }

}
