/*
 * Feeds beauty-processed camera textures into Agora as a custom video source. onInitialize stores
 * the frame consumer, and onFrameAvailable forwards each texture frame to it. onDispose clears the
 * consumer so later frames are dropped. The remaining lifecycle calls only log and accept.
 */
package com.dallevex.nimogameassist.agora;

import com.dallevex.nimogameassist.beauty.BeautyContorl;
import com.dallevex.nimogameassist.common.log.LogManager;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

public class CameraVideoSource implements BeautyContorl.FrameListener, IVideoSource {

    private final static String TAG = "VideoSource";

    /**
     * Read as a column-major texture matrix, it maps (x, y) to (x, 1 − y); for example the point
     * (0.25, 0.25) becomes (0.25, 0.75).
     */
    private final float[] MIRROR_MATRIX = {1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 1.0f
    };

    private IVideoFrameConsumer consumer;
    private boolean mirrored = false;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        LogManager.log(5, TAG, "onInitialize");
        return true;
    }

    @Override
    public boolean onStart() {
        LogManager.log(5, TAG, "onStart");
        return true;
    }

    @Override
    public void onStop() {
        LogManager.log(5, TAG, "onStop");
    }

    @Override
    public void onDispose() {
        LogManager.log(5, TAG, "onDispose");
        consumer = null;
    }

    @Override
    public int getBufferType() {
        return MediaIO.BufferType.TEXTURE.intValue();
    }

    public void setMirrored(boolean mirrored) {
        this.mirrored = mirrored;
    }

    @Override
    public void onFrameAvailable(final int srcTextureID, final int width, final int height, final long timestamp) {
        // The field is copied once so a concurrent onDispose cannot null it between the check and
        // the call. The frame is stamped with the current wall-clock time in milliseconds, not
        // with the timestamp argument.
        final IVideoFrameConsumer frameConsumer = consumer;
        if (frameConsumer != null) {
            synchronized (this) {
                frameConsumer.consumeTextureFrame(srcTextureID, 10, width, height,
                        0, System.currentTimeMillis(), MIRROR_MATRIX);
            }
        }
    }
}
