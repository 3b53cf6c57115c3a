/*
 * Base for preview targets. Subclasses create the Surface or SurfaceTexture a camera draws into.
 * The shared matrix override, validity flag and listener control how each frame becomes FrameData.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.hardware.Camera;
import android.view.Surface;

import com.dallevex.mint.common.data.FrameData;

public abstract class ISurface {

    /**
     * When null, SurfaceTextureImpl falls back to the SurfaceTexture's own transform for each
     * frame.
     */
    protected float[] transformMatrix = null;

    protected Listener listener;

    protected boolean valid = true; //视频是否可用，true表示可用

    public abstract void init(SurfaceConfig config);

    public abstract void updateSize(int width, int height);

    public abstract void release();

    public abstract Surface createSurface();

    /**
     * get the Surface class used for preview
     */
    public abstract Class getSurfaceClass();

    public abstract void bindCamera1Preview(Camera camera);

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTransformMatrix(float[] mat) {
        this.transformMatrix = mat;
    }

    public void setValid(boolean isValid) {
        this.valid = isValid;
    }

    /**
     * In SurfaceTextureImpl, onTextureUpdated fires before the new image is latched, and onFrame
     * fires after it has been drawn into the output texture.
     */
    public interface Listener {
        void onTextureUpdated();

        void onFrame(FrameData frameData);
    }
}
