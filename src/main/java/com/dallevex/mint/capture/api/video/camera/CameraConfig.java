/*
 * Adds camera options to the shared capture settings: facing, orientation, mirroring, quality,
 * focus, flash, stabilization and noise-reduction flags, an optional image-collect extension and
 * an opened-camera callback. The constructor sets only orientation, facing and the extension. The
 * other flags keep their Java defaults of false and 0, and quality starts at 50 until a caller
 * changes the public fields. CameraType lists string names for the capture implementations.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.content.Context;
import android.hardware.Camera;

import com.dallevex.mint.capture.api.video.IVideoCapture;
import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.IImageCollect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CameraConfig extends IVideoCapture.VideoCaptureConfig {
    /**
     * Upper bound for quality, so the default of 50 sits at half of it.
     */
    public static final int MAX_QUALITY = 100;
    public int quality = 50;
    public boolean mirror;
    public boolean flashEnabled;
    public boolean autoFocus;
    public boolean stabilization;
    public boolean noiseReduction;
    public int orientation;
    public boolean frontFacing;
    /**
     * image collect extension. see {@link IImageCollect}
     */
    public IImageCollect imageCollect;

    /** Told when the camera has been opened; may stay null. */
    public CameraCallback cameraCallback;

    /**
     * Receives an android.hardware.Camera, so it applies to the legacy camera API.
     */
    public interface CameraCallback {
        void onCameraOpened(Camera camera);
    }

    public CameraConfig(Context context, int orientation, int width, int height,
                        int frameRate, boolean frontFacing, IImageCollect imageCollect,
                        FullFrameRect frameRect, FullFrameRect secondaryFrameRect) {
        super(context, width, height, frameRate, frameRect, secondaryFrameRect);
        this.orientation = orientation;
        this.imageCollect = imageCollect;
        this.frontFacing = frontFacing;
    }


    /**
     * With SOURCE retention the annotation is dropped at compile time, and only its String
     * constants are usable at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CameraType {
        public static final String CAMERA1_CAPTURE = "Camera1Capture";
        public static final String CAMERA2_CAPTURE = "Camera2Capture";
        public static final String ASYNC_CAMERA1_CAPTURE = "AsynCamera1Capture";
        public static final String CAMERA_HW_KIT_CAPTURE = "CameraHwKitCapture";
        public static final String CAMERA_UNIT_CAPTURE = "CameraUnitCapture";
        public static final String DUAL_CAMERA_CAPTURE = "DualCameraCapture";

    }

}
