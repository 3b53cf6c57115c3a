/*
 * Base for code that paints a Canvas onto a Surface on a Handler's thread. The owning cover calls
 * setSurface and then scheduleDraw. drawTask locks the whole surface, clears it to transparent,
 * calls onDraw and posts the frame. surfaceLock keeps setSurface from swapping the surface while a
 * canvas is locked.
 */
package com.dallevex.mint.client.base.video.cover;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.dallevex.mint.common.logutils.MintLog;

public abstract class ICanvasDrawer {
    private static final String logTag = ICanvasDrawer.class.getSimpleName();

    private final Object surfaceLock = new Object();
    private volatile Surface surface;
    private volatile Handler handler;
    private Runnable drawTask = new Runnable() {
        @Override
        public void run() {
            Handler currentHandler = handler;
            if (currentHandler == null || surface == null) {
                return;
            }
            // Drops any still-queued copies, so several scheduleDraw calls made before this runs
            // collapse into one draw.
            currentHandler.removeCallbacks(drawTask);
            synchronized (surfaceLock) {
                if (surface != null) {
                    try {
                        Canvas canvas = surface.lockCanvas(null);
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        onDraw(canvas);
                        surface.unlockCanvasAndPost(canvas);
                    } catch (IllegalArgumentException e) {
                        MintLog.e(logTag, "draw failed: " + Log.getStackTraceString(e));
                    }
                }
            }
        }
    };

    public ICanvasDrawer() {
        // Binds to the calling thread's Looper, so it must be built on a thread that has one.
        handler = new Handler();
    }

    public ICanvasDrawer(Handler handler) {
        this.handler = handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSurface(Surface surface) {
        Handler currentHandler = handler;
        if (currentHandler != null) {
            // Pending draws are cancelled so none runs against the surface being replaced.
            currentHandler.removeCallbacks(drawTask);
        }
        synchronized (surfaceLock) {
            this.surface = surface;
        }
    }

    public void scheduleDraw() {
        Handler currentHandler = handler;
        if (currentHandler == null || surface == null) {
            return;
        }
        currentHandler.post(drawTask);
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        setSurface(null);
    }

    protected abstract void onDraw(Canvas canvas);
}
