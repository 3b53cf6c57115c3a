/*
 * Mutable settings holder with public fields and no validation, covering capture size and camera
 * options, encoding and audio parameters, watermark and overlay drawing, and output locations.
 * Only enableEncode, enablePreview, enableAudioProcess and zoomLevel start from non-default
 * values; every other field starts at zero, false or null until the caller sets it.
 */
package com.dallevex.mint.client.base.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dallevex.mint.common.draw.DrawData;
import com.dallevex.mint.common.imagecollect.IImageCollect;

public class VideoConfig {
    public int width;
    public int height;
    public int orientation;
    public int bitrate;
    public int fps;
    public int sampleRate;
    public int channels;
    public int audioBitrate;
    public int frameRate;
    public int keyFrameInterval;
    public String outputUrl;
    public Bitmap watermarkBitmap;
    public int watermarkX;
    public boolean enableEncode = true;
    public boolean forceKeyFrame = false;
    public int cameraFacing;
    public boolean flipHorizontal;
    public boolean autoFocus;
    public float zoomLevel = 1.0f;
    public boolean enableFlash;
    public boolean enableVideo;
    public boolean enableAudio;
    public boolean isMuted;
    public boolean isPaused = false;
    public VideoHandler.Listener listener;
    public Intent launchIntent;
    public String streamId;
    public String tag;
    public boolean enablePreview = true;
    public boolean enableFilter;
    public DrawData watermarkDraw;
    public boolean enableStabilization;
    public boolean enableLocalRecord;
    public boolean enableAudioProcess = true;
    public boolean enableHardwareEncode;
    public Bitmap logoBitmap;
    public DrawData overlayDraw;
    public String cameraName;
    public Context appContext;
    public IImageCollect imageCollector;
    public int outputWidth;
    public boolean useCustomBitmap;
    public long startTimeMillis;
    public String cacheDir;
    public String tempDir;
    public int retryCount;
    public int maxFrames;
    public int captureWidth;
    public int captureHeight;
    public boolean enableFilterManager;
    public String modelPath;

    /**
     * Calls releaseAll on both draw-data fields and release on the image collector when set, then
     * clears the context, watermark bitmap, launch intent and listener references; those three
     * released fields and all other fields, logoBitmap included, keep their values.
     */
    public void release() {
        if (watermarkDraw != null) {
            watermarkDraw.releaseAll();
        }
        if (overlayDraw != null) {
            overlayDraw.releaseAll();
        }
        if (imageCollector != null) {
            imageCollector.release();
        }
        appContext = null;
        watermarkBitmap = null;
        launchIntent = null;
        listener = null;
    }
}
