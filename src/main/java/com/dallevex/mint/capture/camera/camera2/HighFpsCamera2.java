/*
 * Opens a camera chosen by lens facing and streams a constrained high-speed (120 fps) preview into
 * one surface supplied by an ISurface. open() looks up the camera, reads its zoom limit and
 * high-speed sizes, and tells the surface the chosen size. It then requests the device and returns
 * before the device opens. From there the callbacks do the work: onOpened builds the shared
 * previewRequestBuilder and the session, and onConfigured starts a repeating burst. The zoom,
 * flash and exposure setters edit that builder and reissue the burst, so they only act after
 * onOpened. A one-permit semaphore orders open() against closeCamera(), and release() tears
 * everything down in reverse.
 */
package com.dallevex.mint.capture.camera.camera2;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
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
import android.view.Surface;

import com.dallevex.mint.capture.api.video.camera.CameraConfig;
import com.dallevex.mint.capture.api.video.camera.CameraFaceType;
import com.dallevex.mint.capture.api.video.surface.ISurface;
import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * 高帧率相机
 */
public class HighFpsCamera2 {
    private static final String TAG = "HighFpsCamera2";
    private final CameraManager cameraManager;
    /**
     * Set by open() to the first camera whose facing matches; setZoom and
     * getExposureCompensationRange use it to read that camera's characteristics again.
     */
    private String cameraId = "";                             //摄像头 Id
    private int hardwareLevel = 0;

    private ISurface surface;                                           //预览窗口
    private CameraDevice cameraDevice = null;                               //相机 Device
    private CameraConstrainedHighSpeedCaptureSession captureSession;        //高速预览的 Session
    private CaptureRequest.Builder previewRequestBuilder = null;            //预览的 RequestBuilder

    private HandlerThread backgroundThread;                                 //背景线程
    private Handler backgroundHandler;                                      //处理线程Handler

    /**
     * One permit: open() holds it until the device callback arrives, and closeCamera() takes it,
     * so a close waits for a pending open to finish.
     */
    private Semaphore cameraOpenCloseLock = new Semaphore(1);               //摄像头信号量


    private long exposureTime = 0;
    private int iso = 0;
    private long frameDurationNs = 0;
    /**
     * Sent as CONTROL_AE_TARGET_FPS_RANGE by applyPreviewSettings; open() keeps it fixed at
     * 120–120 and only logs the ranges the device reports.
     */
    private Range<Integer> fpsRange = new Range<>(120, 120);

    //region Zoom
    private float zoomLevel = 1f;
    /**
     * Upper bound for zoomLevel, read from SCALER_AVAILABLE_MAX_DIGITAL_ZOOM in open(); setZoom
     * keeps zoomLevel between 1 and this value.
     */
    private float maxZoom = 1f;

    //endregion

    /**
     * 摄像头状态回调
     */
    private final CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            // Assigned before createPreviewSession, because that method returns at once while
            // cameraDevice is null.
            cameraDevice = camera;

            //开启预览
            createPreviewSession();
            // The lock taken in open() is released here, in onDisconnected/onError, or by open()
            // itself when it returns early, so the next open() or closeCamera() waits until this
            // callback has run.
            cameraOpenCloseLock.release();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // When the device is lost before onOpened, release before closing so a concurrent
            // closeCamera() can take the lock; cameraDevice is cleared so createPreviewSession and
            // closeCamera skip it.
            if (cameraDevice != camera) {
                cameraOpenCloseLock.release();
            }
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Handled the same way as onDisconnected; the error code is not inspected.
            if (cameraDevice != camera) {
                cameraOpenCloseLock.release();
            }
            camera.close();
            cameraDevice = null;
        }

    };

    public HighFpsCamera2() {
        // The CameraManager comes from the application held by MintConfig, so that application
        // must be set before this object is built.
        cameraManager = (CameraManager) MintConfig.getInstance().getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    public boolean open(CameraConfig config, ISurface b) {
        this.surface = b;
        CameraCharacteristics characteristics = null;
        // The configured orientation is mapped to a value that is compared with each camera's
        // LENS_FACING below.
        int cameraType = CameraFaceType.toLensFacing(config.orientation);
        try {
            // Held until a cameraStateCallback method releases it, or until open() returns early
            // without opening the camera. If no callback arrives within
            // 2.5 s, open() throws instead of blocking.
            if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }

            //获取摄像头id
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                CameraCharacteristics candidate = cameraManager.getCameraCharacteristics(id);
                //获取摄像头前置还是后置
                Integer facing = candidate.get(CameraCharacteristics.LENS_FACING);
                // The first matching id wins; a camera that reports no facing is skipped.
                if (facing != null && facing == cameraType) {
                    characteristics = candidate;
                    cameraId = id;
                    break;
                }
            }
        } catch (InterruptedException e) {
            throw new RuntimeException("Interrupted while trying to lock camera opening.");
        } catch (CameraAccessException e) {
            // After an access or null-pointer failure during the lookup, characteristics may stay
            // null, and the check below then returns false.
            e.printStackTrace();
        } catch (NullPointerException ignored) {
        }

        // Started before the checks below, so backgroundHandler exists when onOpened creates the
        // session and registers its callbacks on it.
        startBackgroundThread();

        // characteristics is null when no camera faces the requested way or the lookup threw.
        if (null == characteristics) {
            cameraOpenCloseLock.release();
            return false;
        }

        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (null == level) {
            cameraOpenCloseLock.release();
            return false;
        }
        hardwareLevel = level;


        Float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (null == maxZoom) {
            cameraOpenCloseLock.release();
            return false;
        }
        this.maxZoom = maxZoom;


        StreamConfigurationMap streamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (null == streamMap) {
            cameraOpenCloseLock.release();
            return false;
        }

        /*检查支持情况*/
        Range<Long> exposureRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        if (exposureRange != null) {
            Log.i(TAG, String.format(Locale.US, "exposureRange=%s", exposureRange));
            exposureTime = 42000000;
        }

        Range<Integer> isoRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
        if (isoRange != null) {
            Log.i(TAG, String.format(Locale.US, "isoRange=%s", isoRange));
            iso = 100;
        }

        Range<Integer>[] aeFpsRange = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (aeFpsRange != null) {
            Log.i(TAG, String.format(Locale.US, "aeFpsRange=%s", Arrays.toString(aeFpsRange)));
            fpsRange = new Range<>(120, 120);
        }

        int[] formats = streamMap.getOutputFormats();
        if (null != formats) {
            Log.i(TAG, String.format(Locale.US, "outputFormats=%s", Arrays.toString(formats)));
        }

        //输出分辨率
        Size[] sizes = streamMap.getHighSpeedVideoSizes();
        // Stays 0x0 when the device lists no high-speed sizes; the fps lookup below then throws
        // and is only logged.
        Size previewSize = new Size(0, 0);
        if (null != sizes) {
            Log.i(TAG, String.format(Locale.US, "outputSizes=%s", Arrays.toString(sizes)));

            // The longer side is passed as width and the shorter as height. For example, a config
            // of 720x1280 asks for 1280x720.
            previewSize = Camera2Util.choosePreviewSize(sizes,
                    Math.max(config.width, config.height),
                    Math.min(config.width, config.height));

            if (previewSize != null) {
                MintLog.info(TAG, "preview size=%s", previewSize);
                // The surface learns its size here, before createPreviewSession asks it for a
                // Surface.
                this.surface.updateSize(previewSize.getWidth(), previewSize.getHeight());
            }
        }

        Log.i(TAG, String.format(Locale.US, "characteristics=%s", characteristics));
        try {
            // Only logged: the chosen size's high-speed fps ranges do not change fpsRange, and any
            // exception, such as for a size outside the high-speed list, is swallowed.
            Range<Integer>[] highSpeedVideoFpsRanges = streamMap.getHighSpeedVideoFpsRangesFor(previewSize);
            if (highSpeedVideoFpsRanges != null) {
                for (Range<Integer> range : highSpeedVideoFpsRanges) {
                    if (range != null) {
                        Log.i(TAG, String.format(Locale.US, "fps(%d, %d)", range.getLower(), range.getUpper()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //打开相机
        try {
            // With a null handler, the state callbacks run on the calling thread's looper, so that
            // thread needs one.
            cameraManager.openCamera(cameraId, cameraStateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            cameraOpenCloseLock.release();
            return false;
        }


        // True means only that opening was requested; onOpened, onDisconnected or onError reports
        // the outcome later.
        return true;
    }

    /**
     * The session is closed first, then the device; closeCamera blocks until any pending open
     * callback has released the lock, and only then is the background thread stopped.
     */
    public void release() {
        releaseCaptureSession();
        closeCamera();
        stopBackgroundThread();
    }

    private void releaseCaptureSession() {
        if (null != captureSession) {
            captureSession.close();
            captureSession = null;
        }
    }

    //放大缩小
    public void setZoom(boolean isZoomIn) {
        if (null == previewRequestBuilder) {
            MintLog.e(TAG, "setZoom, mPreviewRequestBuilder == null");
            return;
        }

        if (null == cameraManager) {
            MintLog.e(TAG, "setZoom, mCameraManager == null");
            return;
        }
        MintLog.info(TAG, "setZoom, isZoomIn=%b", isZoomIn);

        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            Rect rect = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (null == rect) {
                MintLog.e(TAG, "rect == null");
                return;
            }

            float step = 0.1f;
            if (isZoomIn) {
                // Zooming in adds 0.1 but never passes maxZoom. With maxZoom 4 and zoomLevel 3.95,
                // the step is 0.05 and zoomLevel becomes 4. At the limit the step is 0, but the
                // request is still sent again.
                step = maxZoom - zoomLevel <= 0.1f ? maxZoom - zoomLevel : 0.1f;
                zoomLevel += step;
            } else {
                // Zooming out never goes below 1. At zoomLevel 1.05, 0.95 is under 1, so the step
                // is 0.05 and zoomLevel returns to 1.
                step = zoomLevel - 0.1f < 1f ? zoomLevel - 1f : 0.1f;
                zoomLevel -= step;
            }

            // The crop keeps 1/zoomLevel of each side, centred on the active array. With a
            // 4000-wide array and zoomLevel 1.1, round(4000 × 0.909) is 3636, cropWidth is 364,
            // and the region runs from 182 to 3818.
            step = (1f) / zoomLevel;
            int cropWidth = rect.width() - Math.round(rect.width() * step);
            int cropHeight = rect.height() - Math.round(rect.height() * step);

            Rect rect1 = new Rect(cropWidth / 2, cropHeight / 2,
                    rect.width() - cropWidth / 2, rect.height() - cropHeight / 2);
            // Each call replaces the crop region in the shared builder; updateCaptureRequest then
            // resubmits the burst so the new crop takes effect.
            previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, rect1);
            updateCaptureRequest();

        } catch (Exception e) {
            // Any failure, including unknown cameraId, is only logged; zoomLevel may already have
            // changed.
            Log.e(TAG, "Error setZoom mZoomLevel=" + zoomLevel);
        }

    }

    public void setFlash(boolean flash) {
        if (previewRequestBuilder == null) {
            return;
        }

        // Torch mode lights the flash steadily; the change reaches the camera only through the
        // updateCaptureRequest below.
        previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flash ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        updateCaptureRequest();
    }

    /**
     * Reads the AE compensation range for cameraId again on every call; it returns null if the
     * read fails.
     */
    private Range<Integer> getExposureCompensationRange() {
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            return characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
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

        if (null == cameraManager) {
            MintLog.e(TAG, "setExposureCompensation, mCameraManager == null");
            return;
        }

        Range<Integer> exposureRange = getExposureCompensationRange();
        // A range of 0..0 is how camera2 reports that exposure compensation is unsupported.
        if (exposureRange == null || (exposureRange.getLower() == 0 && exposureRange.getUpper() == 0)) {
            MintLog.e(TAG, "setExposureCompensation, not valid");
            return;
        }
        Integer minExposure = exposureRange.getLower();
        Integer maxExposure = exposureRange.getUpper();

        if (minExposure >= maxExposure) {
            MintLog.e(TAG, "setExposureCompensation, minExposure >= maxExposure");
            return;
        }

        MintLog.info(TAG, "setExposureCompensation, progress=%d", progress);
        // Progress is treated as a percentage across the range, and integer division truncates.
        // With a range of -12..12, progress 50 gives -12 + 1200/100 = 0, and 75 gives -12 +
        // 1800/100 = 6.
        int exposureCompensation = minExposure + (progress * (maxExposure - minExposure) / 100);
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, exposureCompensation);
        updateCaptureRequest();

    }

    /**
     * 创建预览的 Session
     */
    private void createPreviewSession() {
        if (cameraDevice == null) {
            return;
        }

        try {
            // 我们建立了一个 CameraCaptureSession 用于相机预览
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);

            // A constrained high-speed session is given only this one output surface, so the
            // request targets exactly the surface in the session.
            Surface previewSurface = this.surface.createSurface();
            previewRequestBuilder.addTarget(previewSurface);

            // 创建摄像头会话来拍摄
            cameraDevice.createConstrainedHighSpeedCaptureSession(Collections.singletonList(previewSurface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            // Setter changes made between building the request and this point are
                            // already in the builder, so updatePreview includes them.
                            captureSession = (CameraConstrainedHighSpeedCaptureSession) session;
                            updatePreview();
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {
                            // On failure captureSession stays null, so updateCaptureRequest later
                            // does nothing and only the builder changes.
                            Log.e(TAG, " onConfigureFailed 开启预览失败");
                        }
                    }, backgroundHandler);

        } catch (CameraAccessException e) {
            Log.e(TAG, " CameraAccessException 开启预览失败");
            e.printStackTrace();
        }
    }


    /**
     * Passed to each setRepeatingBurst call; completed results are received on backgroundHandler
     * and ignored.
     */
    private CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        }

    };

    private void startBackgroundThread() {
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        // quitSafely lets messages already due run before the looper stops; join then waits for
        // the thread to exit before the fields are cleared.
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
     * 关闭摄像头
     */
    private void closeCamera() {
        try {
            // Waits with no timeout, so closing blocks until a pending open has finished its
            // callback.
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

        if (null != captureSession) {
            captureSession.close();
            captureSession = null;
        }
    }

    /**
     * Runs once the session is configured. It writes the scene mode and fps settings into the
     * shared builder, so later updateCaptureRequest calls keep them without applying them again.
     */
    private void updatePreview() {
        if (captureSession == null) {
            MintLog.e(TAG, "updatePreview, mCaptureSession == null");
            return;
        }
        try {
            applyPreviewSettings(previewRequestBuilder);
            // A high-speed session needs its requests expanded into a burst list by the session; a
            // single repeating request is not used here.
            List<CaptureRequest> list = captureSession.createHighSpeedRequestList(previewRequestBuilder.build());
            // A new repeating burst replaces the previous one on this session.
            captureSession.setRepeatingBurst(list, captureCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            Log.e(TAG, "updatePreview, setRepeatingBurst exception. e=" + e);
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "updatePreview, setRepeatingBurst exception. e=" + e);
            e.printStackTrace();
        }
    }

    /**
     * High-speed video is chosen through scene mode, so CONTROL_MODE must be USE_SCENE_MODE for
     * CONTROL_SCENE_MODE to apply.
     */
    private void applyPreviewSettings(CaptureRequest.Builder builder) {
        //使用场景模式
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_USE_SCENE_MODE);
        //高速视频
        builder.set(CaptureRequest.CONTROL_SCENE_MODE, CaptureRequest.CONTROL_SCENE_MODE_HIGH_SPEED_VIDEO);

        builder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
    }

    /**
     * Rebuilds the burst from the current builder for the setters; it does nothing until
     * onConfigured has stored the session.
     */
    private void updateCaptureRequest() {
        try {
            if (captureSession != null && previewRequestBuilder != null) {
                List<CaptureRequest> list = captureSession.createHighSpeedRequestList(previewRequestBuilder.build());
                captureSession.setRepeatingBurst(list, captureCallback, backgroundHandler);
            }
        } catch (CameraAccessException e) {
            Log.e(TAG, "updateCaptureRequest, setRepeatingBurst exception. e=" + e);
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "updateCaptureRequest, setRepeatingBurst exception. e=" + e);
            e.printStackTrace();
        }
    }

}
