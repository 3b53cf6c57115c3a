package com.dallevex.nimogameassist.beauty.report;

import android.graphics.Bitmap;
import android.hardware.Camera;

import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.common.imagecollect.CameraInfoProvider;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.beauty.report.bean.BeautyEffect;
import com.dallevex.nimogameassist.beauty.report.bean.BeautyReportInfo;
import com.dallevex.nimogameassist.beauty.report.bean.BeautyReportParam;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The beauty report: keeps the current beauty values and, once per report interval of the
 * ReportBeautyConfig, writes them with the device, camera settings and the frame before and after
 * beauty into the config's directory (beauty_report_TIME.json, before_TIME.png, after_TIME.png).
 */
public class GenReportBeautyData {

    private static final String TAG = "GenReportBeautyData";

    private final BeautyEffect beautyEffect = new BeautyEffect();
    private ReportBeautyConfig config;
    private ImageCollect imageCollect;
    private long lastReportTime;

    private ByteBuffer beforeImage;
    private ByteBuffer afterImage;
    private int imageWidth;
    private int imageHeight;

    public void setImageCollect(ImageCollect imageCollect) {
        this.imageCollect = imageCollect;
    }

    /**
     * A new config starts a new interval; null turns the report off.
     */
    public synchronized void setConfig(ReportBeautyConfig config) {
        this.config = config;
        lastReportTime = System.currentTimeMillis();
    }

    public BeautyEffect getBeautyEffect() {
        return beautyEffect;
    }

    /**
     * Values are percentages and are reported as fractions: 80 is reported as "0.8".
     */
    public void applyBeautyParam(BeautyParam param) {
        if (param == null || param.beautyIndex == null) {
            return;
        }
        String value = String.valueOf(param.value / 100f);
        switch (param.beautyIndex) {
            case WHITE:
                beautyEffect.getWhite().setValue(value);
                break;
            case SMOOTH:
                beautyEffect.getSmooth().setValue(value);
                break;
            case BIG_EYE:
                beautyEffect.getBigEye().setValue(value);
                break;
            case THIN_FACE:
                beautyEffect.getThinFace().setValue(value);
                break;
            case SMALL_FACE:
                beautyEffect.getSmallFace().setValue(value);
                break;
            case FILTER_STREATH:
                beautyEffect.getFilterStreath().setValue(value);
                break;
            default:
                break;
        }
    }

    public synchronized boolean shouldReport() {
        return config != null && config.dirPath != null
                && System.currentTimeMillis() - lastReportTime >= config.reportInterval;
    }

    /**
     * Called once per preview frame of the media client: starts the collector when a report is
     * due and reports the frame it collected.
     */
    public void updateCollectState() {
        ImageCollect collect = imageCollect;
        if (collect == null) {
            return;
        }
        if (collect.takeCollected()) {
            BeautyInfoProvider beautyInfo = collect.getBeautyInfoProvider();
            CameraInfoProvider cameraInfo = collect.getCameraInfoProvider();
            List<BeautyReportInfo> cameraConfig = new ArrayList<>();
            if (cameraInfo != null) {
                cameraConfig.add(new BeautyReportInfo("C0", "exposure", cameraInfo.getExposureCompensation(), "exposure"));
                cameraConfig.add(new BeautyReportInfo("C1", "iso", cameraInfo.getIso(), "iso"));
                cameraConfig.add(new BeautyReportInfo("C2", "zoom", cameraInfo.getZoom(), "zoom"));
                cameraConfig.add(new BeautyReportInfo("C3", "white-balance", cameraInfo.getWhiteBalance(), "white balance"));
                cameraConfig.add(new BeautyReportInfo("C4", "shutter-speed", cameraInfo.getShutterSpeed(), "shutter speed"));
            }
            write(beautyInfo != null ? beautyInfo.getSdkVersion() : "", cameraConfig);
        } else if (!collect.isStarted() && shouldReport()) {
            collect.start();
        }
    }

    public void setBeforeImage(ByteBuffer buffer, int width, int height) {
        beforeImage = buffer;
        imageWidth = width;
        imageHeight = height;
    }

    public void setAfterImage(ByteBuffer buffer, int width, int height) {
        afterImage = buffer;
        imageWidth = width;
        imageHeight = height;
    }

    /**
     * Reports the images set since the last report with the camera's current parameters.
     */
    public void report(String sdkVersion, Camera.Parameters parameters) {
        List<BeautyReportInfo> cameraConfig = new ArrayList<>();
        if (parameters != null) {
            cameraConfig.add(new BeautyReportInfo("C0", "exposure", String.valueOf(parameters.getExposureCompensation()), "exposure"));
            cameraConfig.add(new BeautyReportInfo("C2", "zoom", String.valueOf(parameters.getZoom()), "zoom"));
            cameraConfig.add(new BeautyReportInfo("C3", "white-balance", parameters.getWhiteBalance(), "white balance"));
        }
        write(sdkVersion, cameraConfig);
    }

    private synchronized void write(String sdkVersion, List<BeautyReportInfo> cameraConfig) {
        ReportBeautyConfig reportConfig = config;
        if (reportConfig == null || reportConfig.dirPath == null) {
            return;
        }
        lastReportTime = System.currentTimeMillis();
        BeautyReportParam param = new BeautyReportParam();
        param.setDevice(reportConfig.deviceName + " " + reportConfig.systemVersion);
        param.setSdk_version(sdkVersion);
        param.setNimo_version(reportConfig.showTimeVersion);
        param.setLocation(reportConfig.language);
        param.setLive_broadcasting_config(Arrays.asList(
                new BeautyReportInfo("L0", "uid", String.valueOf(reportConfig.uid), "uid"),
                new BeautyReportInfo("L1", "resolution", reportConfig.videoWidth + "x" + reportConfig.videoHeight, "resolution"),
                new BeautyReportInfo("L2", "frame-rate", String.valueOf(reportConfig.videoFrameRate), "frame rate"),
                new BeautyReportInfo("L3", "bitrate", String.valueOf(reportConfig.videoBitrate), "bitrate"),
                new BeautyReportInfo("L4", "live-time", String.valueOf(reportConfig.liveTimestamp), "live time")));
        param.setHDlive_beauty_config(Arrays.asList(beautyEffect.getWhite(), beautyEffect.getThinFace(),
                beautyEffect.getSmooth(), beautyEffect.getBigEye(), beautyEffect.getFilterName(),
                beautyEffect.getFilterStreath(), beautyEffect.getSmallFace()));
        param.setHDcamera_config(cameraConfig);

        File dir = new File(reportConfig.dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            KLog.error(TAG, "report dir not made: " + dir);
            return;
        }
        long time = lastReportTime;
        try {
            writeBytes(new File(dir, "beauty_report_" + time + ".json"),
                    new Gson().toJson(param).getBytes(StandardCharsets.UTF_8));
            writeImage(new File(dir, "before_" + time + ".png"), beforeImage);
            writeImage(new File(dir, "after_" + time + ".png"), afterImage);
        } catch (IOException e) {
            KLog.error(TAG, "report not written: " + e.getMessage());
        }
        beforeImage = null;
        afterImage = null;
    }

    private void writeImage(File file, ByteBuffer rgba) throws IOException {
        if (rgba == null || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        rgba.rewind();
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(rgba);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            bitmap.recycle();
        }
    }

    private static void writeBytes(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    public synchronized void release() {
        config = null;
        imageCollect = null;
        beforeImage = null;
        afterImage = null;
    }
}
