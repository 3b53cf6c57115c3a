/*
 * A video-show barrage view that always reports model 1, whatever the stored counter holds. The
 * renderer therefore gets flags 273 and a true boolean argument. Rendering is always allowed, and
 * the renderer's rendering flag follows the render mode.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;

import java.util.concurrent.atomic.AtomicInteger;

public class GLBarrageViewForVideoShow extends BaseGLBarrageView {
    public GLBarrageViewForVideoShow(Context context) {
        super(context);
    }

    public GLBarrageViewForVideoShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RenderType getRenderType() {
        return RenderType.VIDEO_SHOW;
    }

    @Override
    protected void initModel() {
        barrageModel = new AtomicInteger(BarrageConfig.getLineCount());
    }

    @Override
    protected int getBarrageModel() {
        return 1;
    }

    /**
     * The base initRenderer calls this with WHEN_DIRTY after setRenderer, which clears the
     * renderer flag. setRendering calls it with CONTINUOUSLY, which sets the flag.
     */
    @Override
    public void setRenderMode(int mode) {
        super.setRenderMode(mode);
        if (mode == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            getRender().setRendering(false);
        } else {
            getRender().setRendering(true);
        }
    }

    /**
     * The initial alpha is the speed factor when exactly one line is configured, and 0 otherwise.
     */
    @Override
    protected float getInitAlpha() {
        return BarrageConfig.getLineCount() == 1 ? BarrageConfig.getSpeedFactor() : 0;
    }

    @Override
    protected boolean isRenderAllowed() {
        return true;
    }
}
