/*
 * Defines the contract for a video source. A caller builds a VideoCaptureConfig, passes it to
 * init, then calls start and finally release. The source reports state changes, errors, camera
 * parameters, frames and orientation through one Listener. That listener is a single protected
 * field that setListener replaces, and it is the only state the base class holds.
 */
package com.dallevex.mint.capture.api.video;

import android.content.Context;

import com.dallevex.mint.capture.api.CaptureError;
import com.dallevex.mint.capture.api.video.camera.CameraParam;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.gles.FullFrameRect;

import java.lang.ref.WeakReference;

public abstract class IVideoCapture {
    protected Listener listener;
    /**
     * init
     */
    public abstract boolean init(VideoCaptureConfig config);

    /**
     * start
     */
    public abstract void start();

    /**
     * release
     */
    public abstract void release();

    /**
     * set capture listener
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Holds the settings that every capture type shares. CameraConfig and ProjectionCaptureConfig
     * extend it with their own fields.
     */
    public static class VideoCaptureConfig {
        public WeakReference<Context> contextRef;
        public FullFrameRect frameRect;
        public FullFrameRect secondaryFrameRect;
        public int width;
        public int height;
        public int frameRate;

        public VideoCaptureConfig(Context context, int width, int height, int frameRate,
                                  FullFrameRect frameRect, FullFrameRect secondaryFrameRect) {
            // Sends the context, size and frame rate to the four-argument constructor, then adds
            // the two draw helpers, which the shorter constructor leaves null.
            this(context, width, height, frameRate);
            this.frameRect = frameRect;
            this.secondaryFrameRect = secondaryFrameRect;
        }

        public VideoCaptureConfig(Context context, int width, int height, int frameRate) {
            // Holding the context weakly keeps the config from pinning an Activity in memory, so
            // readers must expect get() to return null once the context is collected.
            this.contextRef = new WeakReference<>(context);
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
        }
    }

    public interface Listener {
        void onStateChanged(int state);

        void onError(CaptureError error);

        /**
         * camera parameters, see {@link CameraParam}
         */
        void onCameraParam(CameraParam param);

        void onFrame2(FrameData frame);

        /** The camera image orientation changed, in degrees. */
        default void onOrientationChanged(int orientation) {
        }
    }

}
