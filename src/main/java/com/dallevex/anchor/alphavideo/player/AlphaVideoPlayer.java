/*
 * Public player facade that drives a RenderThread by posting messages to its RenderHandler, so
 * every GL and decoder action runs on that thread. init starts the thread, waits until its handler
 * exists, then queues the listener ahead of MSG_INIT so the handler already holds it when
 * initialization reports onPrepared. All public methods synchronize on lock, and isStopped decides
 * whether a message can be sent. release queues MSG_RELEASE, waits up to three seconds for the
 * thread to end, then clears the fields so init can start a fresh thread.
 */
package com.dallevex.anchor.alphavideo.player;

import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import com.dallevex.anchor.alphavideo.log.ALog;
import com.dallevex.anchor.alphavideo.utils.TagConst;

/**
 * 动画播放器封装
 */
public class AlphaVideoPlayer implements IAlphaVideoPlayer {

    private static final String tag = TagConst.buildTag("AlphaVideoPlayer");

    /**
     * Kept here so that a listener set before init is delivered when init runs sendListener.
     */
    private PlayerListener listener;
    private Handler handler;
    private RenderThread renderThread;
    private final Object lock = new Object();

    /**
     * 发送播放监听器
     */
    private void sendListener() {
        if (listener != null) {
            ALog.info(tag, "sendSetPlayerListener");
        }
        // Sent even when listener is null, so clearing the listener also clears it in the handler.
        handler.sendMessage(Message.obtain(handler, RenderHandler.MSG_SET_PLAYER_CALLBACK, listener));
    }

    /**
     * 获取渲染线程是否停止
     *
     * @return 渲染线程或其Handler为空时返回true
     */
    private boolean isStopped() {
        return renderThread == null || (handler == null);
    }

    /**
     * 更新视图大小
     *
     * @param surfaceWidth  视频画面宽度，单位：px
     * @param surfaceHeight 视频画面高度，单位：px
     */
    @Override
    public void updateSize(int surfaceWidth, int surfaceHeight) {
        synchronized (lock) {
            if (!isStopped()) {
                ALog.infoFormatted(tag, "send updateSize, width=%d, height=%d", surfaceWidth, surfaceHeight);
                // Width and height travel in arg1 and arg2; the handler skips drawing frames while
                // either is 0.
                handler.sendMessage(Message.obtain(handler, RenderHandler.MSG_SET_SIZE, surfaceWidth, surfaceHeight, null));
            } else {
                ALog.error(tag, "updateSize, mThread has stop.");
            }
        }
    }

    /**
     * 设置循环播放次数
     *
     * @param loopCount 循环次数
     */
    @Override
    public void setLoopCount(int loopCount) {
        synchronized (lock) {
            if (!isStopped()) {
                ALog.infoFormatted(tag, "send setLoopCount, loopCount=%d", loopCount);
                // The count is boxed into obj as an Integer; the handler only stores it and hands
                // it to the decoder on the next start of playback.
                handler.sendMessage(Message.obtain(handler, RenderHandler.MSG_SET_LOOP_COUNT, loopCount));
            } else {
                ALog.info(tag, "setLoopCount, mThread has stop.");
            }
        }
    }

    /**
     * 初始化渲染线程
     *
     * @param surface 承载视频画面的视图
     */
    @Override
    public void init(Surface surface) {
        synchronized (lock) {
            if (renderThread == null) {
                ALog.info(tag, "init");
                renderThread = new RenderThread();
                renderThread.start();
                // Blocks until run has created the handler, so getHandler below returns a non-null
                // handler.
                renderThread.waitUntilReady();
                handler = renderThread.getHandler();
                sendListener();
                handler.sendMessage(Message.obtain(handler, RenderHandler.MSG_INIT, surface));
            } else {
                ALog.error(tag, "init, mThread has start.");
            }
        }
    }

    /**
     * 设置播放过程的监听器
     *
     * @param listener 播放过程监听器
     */
    @Override
    public void setListener(PlayerListener listener) {
        synchronized (lock) {
            this.listener = listener;
            if (!isStopped()) {
                sendListener();
            }
        }
    }

    /**
     * 释放渲染线程
     */
    @Override
    public void release() {
        synchronized (lock) {
            if (!isStopped()) {
                ALog.info(tag, "send release");
                //发送释放请求
                handler.sendEmptyMessage(RenderHandler.MSG_RELEASE);
                try {
                    //等待渲染线程结束，最多3秒
                    renderThread.join(3000);
                } catch (Throwable t) {
                    ALog.infoFormatted(tag, "release, thread join error, e=%s", t);
                    t.printStackTrace();
                } finally {
                    ALog.info(tag, "release finally");
                    renderThread = null;
                    handler = null;
                    listener = null;
                }
            } else {
                ALog.error(tag, "release, mThread has stop.");
            }
        }
    }
}
