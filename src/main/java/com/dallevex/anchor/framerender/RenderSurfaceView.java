/*
 * Ties a GLRenderThread to the lifetime of a translucent SurfaceView drawn above its window.
 * Surface creation starts the thread, waits until its handler exists and posts the init message
 * with the Surface. Size changes and setFPS post their own messages, and surface destruction posts
 * quit and joins the thread before returning. The lock guards the thread and handler references,
 * which are set and cleared together, and registered listeners are told after each creation and
 * destruction.
 */
package com.dallevex.anchor.framerender;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dallevex.anchor.render.log.RenderLog;

import java.util.ArrayList;

public class RenderSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface RenderListener {
        void onSurfaceDestroyed();

        void onSurfaceCreated();
    }

    private GLRenderThread renderThread;
    private Handler renderHandler;

    private final Object lock = new Object();

    private ArrayList<RenderListener> listeners = new ArrayList<>();


    public RenderSurfaceView(Context context) {
        this(context, null);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenderSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupSurface();
    }

    private void setupSurface() {
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    /**
     * 开启渲染线程
     */
    private void initRenderThread(Surface surface) {
        synchronized (lock) {
            if (renderThread == null) {
                RenderLog.info("RenderSurfaceView", "init");
                renderThread = new GLRenderThread();
                renderThread.start();
                // Blocks until the thread has created its handler; without the wait, getHandler
                // could still return null.
                renderThread.waitReady();
                renderHandler = renderThread.getHandler();
                // The handler's queue is FIFO, so this init message is handled before any size or
                // frame-rate message sent later.
                renderHandler.sendMessage(
                        Message.obtain(renderHandler, 0, surface));
            }else {
                // A second creation while a thread is running keeps the old thread, and the new
                // Surface is not passed on.
                RenderLog.error("RenderSurfaceView", "init, mThread has start.");
            }
        }
    }

    /**
     * 判断线程是不是已经销毁
     */
    private boolean isThreadStopped() {
        return renderThread == null || renderHandler == null;
    }

    public void setFPS(int fps) {
        synchronized (lock) {
            if (!isThreadStopped()) {
                RenderLog.infoFormat("RenderSurfaceView", "send setFPS, key=%d", fps);
                // The int is boxed into obj and read back as an Integer by the handler. It must be
                // positive, because the frame delay is 1000 divided by it.
                renderHandler.sendMessage(Message.obtain(renderHandler, 12, fps));
            }else {
                RenderLog.error("RenderSurfaceView", "setFPS, mThread has stop.");
            }
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (lock) {
            if (!isThreadStopped()) {
                RenderLog.infoFormat("RenderSurfaceView", "send updateSize, width=%d, height=%d", width, height);
                // Width and height travel in arg1 and arg2, as the handler's size message expects.
                renderHandler.sendMessage(Message.obtain(
                        renderHandler, 5, width, height, null));
            }else {
                RenderLog.error("RenderSurfaceView", "updateSize, mThread has stop.");
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Listeners run once the init message is posted, not once EGL is ready on the render
        // thread.
        initRenderThread(holder.getSurface());
        if (listeners != null && listeners.size() > 0) {
            for (RenderListener listener : listeners) {
                listener.onSurfaceCreated();
            }
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (lock) {
            if (!isThreadStopped()) {
                RenderLog.info("RenderSurfaceView", "send release");
                renderHandler.sendMessage(
                        Message.obtain(renderHandler, 1));
                // The references are cleared before joining so later calls see the thread as
                // stopped. Because the lock is held through the join, setFPS and surfaceChanged
                // wait until the thread has ended.
                GLRenderThread stoppingThread = renderThread;
                renderThread = null;
                renderHandler = null;
                // Wait for the thread to release EGL before the surface goes away.
                try {
                    stoppingThread.join();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that join consumed.
                    Thread.currentThread().interrupt();
                }
                if (listeners != null && listeners.size() > 0) {
                    for (RenderListener listener : listeners) {
                        listener.onSurfaceDestroyed();
                    }
                }
            }else {
                RenderLog.error("RenderSurfaceView", "release, mThread has stop.");
            }
        }
    }
}
