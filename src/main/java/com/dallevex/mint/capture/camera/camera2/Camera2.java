/*
 * Opens the camera whose lens faces the way the configuration asks, sizes the given surface to a
 * supported output size, and streams a repeating capture request into it. openCamera reads the
 * device's characteristics and asks CameraManager to open it. stateCallback.onOpened then stores
 * the device and calls createPreviewSession, whose onConfigured stores the session and calls
 * startPreview. setZoom, setFlashEnabled and setExposureCompensation edit the shared
 * previewRequestBuilder and resubmit it through updatePreview, so they return early until
 * createPreviewSession has built that request. A one-permit semaphore keeps closeCamera from
 * running while an open is pending, and release tears down session, device and handler thread in
 * that order.
 */
package com.dallevex.mint.capture.camera.camera2;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Camera2 {

    private static final String TAG = "Camera2";

    /**
     * Gives the output Surface and the class used to look up output sizes; openCamera resizes it
     * to the chosen preview size.
     */
    private ISurface surface;

    /**
     * Set in onConfigured and cleared on close; while it is null, updatePreview skips
     * resubmitting.
     */
    private CameraCaptureSession captureSession;

    /**
     * Started in openCamera and stopped in release; its handler runs the session callbacks and the
     * repeating request's capture callbacks.
     */
    private HandlerThread backgroundThread;

    private Handler backgroundHandler;

    private CameraManager cameraManager;

    /**
     * Empty until openCamera finds a matching lens; setZoom and getExposureCompensationRange look
     * up characteristics by it.
     */
    private String cameraId = "";
    private int hardwareLevel = 0;
    private CameraDevice cameraDevice = null;
    /**
     * Built with TEMPLATE_RECORD in createPreviewSession and kept for the life of the session, so
     * each setter adds to the settings already in it rather than starting over.
     */
    private CaptureRequest.Builder previewRequestBuilder = null;
    /**
     * One permit guards opening and closing. openCamera takes it and gives it back only when the
     * open fails; otherwise a stateCallback method gives it back. closeCamera takes and returns it.
     */
    private Semaphore cameraOpenCloseLock = new Semaphore(1);

    private long exposureTime = 0;
    private int iso = 0;
    private long lastTimestamp = 0;
    /**
     * Applied to every request through applyRequestSettings; 30 to 30 stays in force when the
     * device lists no AE target ranges.
     */
    private Range<Integer> fpsRange = new Range<>(30,30);
    private float zoomLevel = 1;
    /**
     * Upper bound for setZoom, read from the device in openCamera; 1 means no digital zoom.
     */
    private float maxZoom = 1;

    public Camera2() {
        // Takes the camera service from the application held by MintConfig, so that application
        // must be set before this object is built.
        cameraManager = (CameraManager) MintConfig.getInstance().getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    /**
     * Returns true once the open request is handed to CameraManager, not when the device is ready;
     * the device and the preview arrive later through stateCallback. A lock timeout or an
     * interruption throws instead of returning false.
     */
    public boolean openCamera(CameraConfig config, ISurface surface) {
        CameraCharacteristics cameraCharacteristics = null;
        this.surface = surface;
        // face holds a CameraCharacteristics.LENS_FACING value mapped from config.orientation.
        int face = CameraFaceType.toLensFacing(config.orientation);
        try {
            // The permit stays held until the device reports opened, disconnected or error, or
            // until the open fails below.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            String[] cameraIds = cameraManager.getCameraIdList();
            // cameraId and cameraCharacteristics are set only when a lens matches.
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer cameraFace = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (cameraFace == null) {
                    continue;
                }
                // cameraFace is unboxed here because face is an int, so values are compared, not
                // references.
                if (cameraFace == face) {
                    cameraId = id;
                    cameraCharacteristics = characteristics;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        } catch (NullPointerException e) {
            // go on with whatever characteristics were found so far
        }

        // Started before the checks so that backgroundHandler exists when onOpened creates the
        // session.
        startBackgroundThread();

        if (cameraCharacteristics == null) {
            cameraOpenCloseLock.release();
            return false;
        }
        Integer level = cameraCharacteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (level == null) {
            cameraOpenCloseLock.release();
            return false;
        }
        hardwareLevel = level;
        Float maxZoomRatio = cameraCharacteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoomRatio == null) {
            cameraOpenCloseLock.release();
            return false;
        }
        maxZoom = maxZoomRatio;
        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);

        if (map == null) {
            cameraOpenCloseLock.release();
            return false;
        }

        Range<Long> exposureRange = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (exposureRange != null) {
            //ns
            MintLog.info(TAG, String.format(Locale.US, "exposureRange=%s", exposureRange));
            exposureTime = 42000000L;
        }

        Range<Integer> isoRange = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (isoRange != null) {
            MintLog.info(TAG, String.format(Locale.US, "isoRange=%s", isoRange));
            iso = 100;
        }

        Range<Integer>[] fpsRanges = cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (fpsRanges != null) {
            //lower, upper
            MintLog.info(TAG, String.format(Locale.US, "aeFpsRange=%s", Arrays.toString(fpsRanges)));
            // The requested frame rate becomes both bounds whatever ranges the device lists; a
            // frameRate of 25 gives (25, 25).
            fpsRange = new Range<>(config.frameRate, config.frameRate);
        }

        int[] outputFormats = map.getOutputFormats();
        if (outputFormats != null) {
            MintLog.info(TAG, String.format(Locale.US, "outputFormats=%s", Arrays.toString(outputFormats)));
        }

        Size[] outputSizes = map.getOutputSizes(this.surface.getSurfaceClass());
        if (outputSizes != null) {
            MintLog.info(TAG, String.format(Locale.US, "outputSizes=%s", Arrays.toString(outputSizes)));
            // The longer configured side is passed as width and the shorter as height, so a
            // 720x1280 config asks for 1280x720.
            Size previewSize = Camera2Util.choosePreviewSize(outputSizes, Math.max(config.width, config.height), Math.min(config.width, config.height));
            if (previewSize != null) {
                MintLog.info(TAG, "preview size=%s", previewSize);
                // The surface is resized only when a size was chosen; otherwise it keeps its
                // current size.
                this.surface.updateSize(previewSize.getWidth(), previewSize.getHeight());
            }
        }

        Log.i(TAG, String.format(Locale.US, "characteristics=%s", cameraCharacteristics));
        try {
            // These ranges are only logged, and any exception is caught so that it does not stop
            // the open.
            Range<Integer>[] highFpsRanges = map.getHighSpeedVideoFpsRanges();
            for(Range<Integer> range: highFpsRanges) {
                if(range == null) {
                    continue;
                }
                MintLog.info(TAG, String.format(Locale.US, "fps(%d, %d)", range.getLower(), range.getUpper()));
            }
        } catch (Exception e) {
            MintLog.e(TAG, "getHighSpeedVideoFpsRanges Exception=%s", e);
            e.printStackTrace();
        }

        try {
            // A null handler delivers stateCallback on the calling thread's looper, not on
            // backgroundHandler.
            cameraManager.openCamera(cameraId, stateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            cameraOpenCloseLock.release();
            return false;
        }
        return true;
    }

    /**
     * closeCamera waits on the lock, so this blocks until a pending open has reported back;
     * stopBackgroundThread dereferences backgroundThread, so openCamera must have run first.
     */
    public void release() {
        closePreviewSession();
        closeCamera();
        stopBackgroundThread();
    }


    private void closePreviewSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Zoom is applied as a centered crop of the sensor's active array, in coordinates starting at
     * 0.
     */
    public void setZoom(float zoom) {
        if (previewRequestBuilder == null) {
            MintLog.e(TAG, "setZoom, mPreviewRequestBuilder == null");
            return;
        }

        if (cameraManager == null) {
            MintLog.e(TAG, "setZoom, mCameraManager == null");
            return;
        }

        MintLog.info(TAG, "setZoom, zoom=%f", zoom);
        try {
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            Rect rect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (rect == null) {
                MintLog.e(TAG, "rect == null");
                return;
            }

            // The zoom is clamped to [1, maxZoom].
            zoomLevel = zoom;
            if (zoomLevel > maxZoom) {
                zoomLevel = maxZoom;
            } else if(zoomLevel < 1){
                zoomLevel = 1;
            }

            // With a 4000x3000 array and zoom 2, ratio is 0.5, the crop margins total 2000 and
            // 1500, and the region is (1000, 750, 3000, 2250), the middle half of each side.
            float ratio = 1 / zoomLevel;

            int cropWidth = rect.width() - Math.round(rect.width() * ratio);
            int cropHeight = rect.height() - Math.round(rect.height() * ratio);
            Rect croppedRegion = new Rect(cropWidth / 2, cropHeight / 2, rect.width() - cropWidth / 2, rect.height() - cropHeight / 2);
            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, croppedRegion);
            updatePreview();
        } catch (Exception ex) {
            Log.e(TAG, "Error setZoom mZoomLevel=" + zoomLevel);
        }
    }

    public void setFlashEnabled(boolean bFlash) {
        if (previewRequestBuilder == null) {
            return;
        }
        // TORCH keeps the flash lit for as long as the repeating request runs; OFF turns it off.
        previewRequestBuilder.set(CaptureRequest.FLASH_MODE, (bFlash ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF));
        updatePreview();
    }

    /**
     * Returns null when the characteristics cannot be read.
     */
    private Range<Integer> getExposureCompensationRange() {
        try {
            CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
            return cameraCharacteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        } catch (Exception e) {
            Log.e(TAG, "Error during camera init");
        }

        return null;
    }

    public void setExposureCompensation(int progress) {
        if (previewRequestBuilder == null) {
            MintLog.e(TAG, "setExposureCompensation, mPreviewRequestBuilder == null");
            return;
        }

        if (cameraManager == null) {
            MintLog.e(TAG, "setExposureCompensation, mCameraManager == null");
            return;
        }

        Range<Integer> range = getExposureCompensationRange();

        // A range of 0 to 0 is how the device reports that exposure compensation is unsupported.
        if (range == null || (range.getLower() == 0 && range.getUpper() == 0)) {
            MintLog.e(TAG, "setExposureCompensation, not valid");
            return;
        }

        int minExposure = range.getLower();
        int maxExposure = range.getUpper();

        if (minExposure >= maxExposure) {
            MintLog.e(TAG, "setExposureCompensation, minExposure >= maxExposure");
            return;
        }

        MintLog.info(TAG, "setExposureCompensation, progress=%d", progress);

        // progress from 0 to 100 maps linearly onto the range using integer division; for -12 to
        // 12, progress 50 gives 0, and progress 33 gives -12 + 792 / 100 = -5.
        int evStep = minExposure + (maxExposure - minExposure) * progress / 100;

        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, evStep);
        updatePreview();
    }

    /**
     * Builds the request and asks for a session on the surface; the session arrives in
     * onConfigured on backgroundHandler. On a configure failure only a log is written, so the
     * builder exists but captureSession stays null and updatePreview calls do nothing.
     */
    private void createPreviewSession() {
        if (cameraDevice == null) {
            return;
        }
        try {
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            previewRequestBuilder.addTarget(surface.createSurface());
            this.cameraDevice.createCaptureSession(Collections.singletonList(surface.createSurface()), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    captureSession = session;
                    startPreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Log.e(TAG, " onConfigureFailed 开启预览失败");
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, " CameraAccessException 开启预览失败");
            e.printStackTrace();
        }
    }

    /**
     * Starts a background thread and its {@link Handler}.
     */
    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /**
     * Stops the background thread and its {@link Handler}.
     */
    private void stopBackgroundThread() {
        // quitSafely lets messages already due run before the looper stops, and join waits for the
        // thread to end; the fields are cleared only when the join completes.
        backgroundThread.quitSafely();
        try {
            backgroundThread.join();
            backgroundThread = null;
            backgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until the permit is free, so a close that follows an open waits for stateCallback to
     * report back first.
     */
    private void closeCamera() {
        try {
            cameraOpenCloseLock.acquire();
            closeCaptureSession();
            if (null != cameraDevice) {
                cameraDevice.close();
                cameraDevice = null;
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera closing.");
        } finally {
            cameraOpenCloseLock.release();
        }
    }

    private void closeCaptureSession() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Runs from onConfigured; the settings written into the builder here stay there, so later
     * updatePreview calls keep auto control and the fps range.
     */
    private void startPreview() {
        if (cameraDevice == null) {
            return;
        }

        try {
            applyRequestSettings(previewRequestBuilder);
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * onOpened returns the permit only after createPreviewSession has requested the session, so
     * closeCamera cannot close the device in the middle of that call.
     */
    private CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            Camera2.this.cameraDevice = cameraDevice;
            createPreviewSession();
            cameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            // When the device is lost before onOpened, releasing here lets a closeCamera that is
            // waiting on the lock proceed.
            if (Camera2.this.cameraDevice != cameraDevice) {
                cameraOpenCloseLock.release();
            }
            // When the lost device is already the stored one, onOpened has returned the permit, so
            // none is released again; either way the device is closed and the field cleared.
            cameraDevice.close();
            Camera2.this.cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice cameraDevice, int i) {
            // Handled like a disconnect; the error code is not used.
            if (Camera2.this.cameraDevice != cameraDevice) {
                cameraOpenCloseLock.release();
            }
            cameraDevice.close();
            Camera2.this.cameraDevice = null;
        }
    };

    /**
     * Passed with every repeating request; completed results are not read.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        }
    };

    /**
     * CONTROL_MODE_AUTO turns on the device's automatic control routines, and the AE target range
     * holds exposure to the fps range chosen in openCamera.
     */
    private void applyRequestSettings(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
    }

    /**
     * Replaces the running repeating request with one built from the builder's current settings;
     * before a session exists it does nothing, and failures are only logged.
     */
    private void updatePreview() {
        try {
            if (captureSession != null && previewRequestBuilder != null) {
                captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, backgroundHandler);
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "Could not update CaptureRequest.");
        } catch (Exception e) {
            Log.e(TAG, "Could not update CaptureRequest.");
        }
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Holds the last clamped value set by setZoom, or 1 if none was set.
     */
    public float getZoomLevel() {
        return zoomLevel;
    }
}
