/*
 * A live-room barrage view pinned to model 2, which makes getRenderFlags yield 1 and the
 * renderer's boolean argument false. isFloatingMode reports true to surfaceChanged, and rendering
 * is always allowed.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;

import java.util.concurrent.atomic.AtomicInteger;

public class GLBarrageViewForFloating extends GLBarrageViewForLiveRoom {
    public GLBarrageViewForFloating(Context context) {
        super(context);
    }

    public GLBarrageViewForFloating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Writes 2 back on every call, so any other value stored in the shared counter is overwritten
     * whenever getModel is used.
     */
    @Override
    protected AtomicInteger getModel() {
        if (barrageModel == null) {
            barrageModel = new AtomicInteger(2);
        }
        barrageModel.set(2);
        return barrageModel;
    }

    @Override
    protected boolean isFloatingMode() {
        return true;
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.FLOATING_LIVING_ROOM;
    }

    @Override
    protected void initModel() {
        barrageModel = new AtomicInteger(2);
    }

    private boolean renderRequested = true;

    /**
     * Stopping pauses the renderer on the GL thread before the base stop runs. Starting goes
     * through only while renderRequested is true.
     */
    @Override
    public void setRendering(final boolean isRender) {
        if (!isRender) {
            setPaused(true);
            super.setRendering(false);
        } else {
            if (renderRequested) {
                super.setRendering(true);
            }
        }
    }

    /**
     * Fixed at 2 whatever the counter holds, so startRenderingIfReady never blocks on a zero model
     * here.
     */
    @Override
    protected int getBarrageModel() {
        return 2;
    }

    @Override
    protected boolean isRenderAllowed() {
        return true;
    }
}
