/*
 * Forwards media calls from any thread to a LinkMediaHandler running on the looper of the Handler
 * passed in. Most calls become numbered messages; soft and hard link data instead call the handler
 * directly, so the data is stored under its lock before a draw message is queued. A volatile
 * running flag gates every forward except start and stop: start must run first, and once stop
 * clears the flag, later calls are dropped.
 */
package com.dallevex.link.media;

import android.os.Handler;
import android.view.Surface;

import com.dallevex.mint.common.draw.DrawData;

/**
 * <pre>
 * 媒体客户端, 把数据转发到处理线程的LinkMediaHandler
 * </pre>
 */
public abstract class LinkMediaClient implements IMediaClient {
    private LinkMediaHandler handler;
    private volatile boolean running;

    /**
     * Only the looper is taken from the given Handler; messages go to a new LinkMediaHandler on
     * that looper, not to the given Handler itself.
     */
    public LinkMediaClient(Handler handler) {
        this.handler = new LinkMediaHandler(handler.getLooper());
    }

    /**
     * 设置Surface.
     */
    public void attachSurface(Surface surface) {
        if (handler != null && running) {
            // 5: 开始预览
            handler.obtainMessage(5, surface).sendToTarget();
        }
    }

    /**
     * 开始直播.
     */
    public void start() {
        // The flag is set before message 1 is queued, so a surface attached right after start is
        // queued behind the EGL setup that startPreview needs.
        running = true;
        Handler handler = this.handler;
        if (handler != null) {
            // 1: 开始
            handler.obtainMessage(1).sendToTarget();
        }
    }

    /**
     * 准备.
     */
    @Override
    public void prepare() {

    }

    /**
     * 流信息, 默认不处理.
     */
    @Override
    public void onStreamInfo(String host, String userInfo, String appName, String serviceArea) {

    }

    /**
     * 停止预览.
     */
    public void stopPreview() {
        if (handler != null && running) {
            // Set on the calling thread so renderFrame stops drawing at once, before message 7
            // releases the window surface.
            handler.previewStopped = true;
            // 7: 停止预览
            handler.obtainMessage(7).sendToTarget();
        }
    }

    /**
     * 外部获取线程.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * 暂停直播.
     */
    public void stop() {
        running = false;
        Handler handler = this.handler;
        if (handler != null) {
            // 2: 停止
            handler.obtainMessage(2).sendToTarget();
        }
    }

    /**
     * 设置Surface大小.
     */
    public void onSurfaceSizeChanged(int w, int h) {
        if (handler != null && running) {
            // 6: Surface大小变化
            handler.obtainMessage(6, w, h).sendToTarget();
        }
    }

    /**
     * 加入软件数据.
     */
    @Override
    public void onSoftData(long linkFrame, int width, int height, int size, int[] planeStride, int[] planeOffset, byte[] bytes, String template) {
        if (handler != null && running) {
            handler.addSoftData(linkFrame, width, height, size, planeStride, planeOffset, bytes, template);
        }
    }

    /**
     * 更新软硬件数据.
     */
    @Override
    public void updateDrawData(DrawData previewDrawData, DrawData streamDrawData) {
        // Only the preview data is posted; streamDrawData is not forwarded.
        if (handler != null && running) {
            // 10: 更新绘制数据
            handler.obtainMessage(10, previewDrawData).sendToTarget();
        }
    }

    /**
     * 清除数据.
     */
    @Override
    public void clearData() {
        if (handler != null && running) {
            // 52: 清除连麦数据
            handler.obtainMessage(52).sendToTarget();
        }
    }

    /**
     * 处理一帧数据, 默认返回0.
     */
    @Override
    public int onFrameData(long linkFrame, int width, int height, int size, byte[] attributes) {
        return 0;
    }

    /**
     * 加入硬件数据.
     */
    @Override
    public void onHardData(long linkFrame, int anchor, int left, int top, int width, int height, String template) {
        if (handler != null && running) {
            handler.addHardData(linkFrame, anchor, left, top, width, height, template);
        }
    }
}
