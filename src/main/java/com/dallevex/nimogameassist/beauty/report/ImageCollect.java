package com.dallevex.nimogameassist.beauty.report;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.common.imagecollect.CameraInfoProvider;
import com.dallevex.mint.common.imagecollect.IImageCollect;

/**
 * The media client's image collector for the beauty report: once started it takes the next frame
 * the filter hands over and stops; GenReportBeautyData then reports it with the providers'
 * camera and beauty settings.
 */
public class ImageCollect implements IImageCollect {

    private CameraInfoProvider cameraInfoProvider;
    private BeautyInfoProvider beautyInfoProvider;
    private volatile boolean started;
    private volatile boolean collected;
    private int width;
    private int height;

    @Override
    public void setInfoProvider(CameraInfoProvider provider) {
        cameraInfoProvider = provider;
    }

    @Override
    public void setBeautyInfoProvider(BeautyInfoProvider provider) {
        beautyInfoProvider = provider;
    }

    @Override
    public void start() {
        collected = false;
        started = true;
    }

    @Override
    public void stop() {
        started = false;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void release() {
        stop();
        collected = false;
        cameraInfoProvider = null;
        beautyInfoProvider = null;
    }

    @Override
    public void collectFrame(FullFrameRect drawer, int inputTextureId, int outputTextureId, int width, int height) {
        if (!started) {
            return;
        }
        this.width = width;
        this.height = height;
        started = false;
        collected = true;
    }

    /**
     * True once for each collected frame.
     */
    public boolean takeCollected() {
        if (!collected) {
            return false;
        }
        collected = false;
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public CameraInfoProvider getCameraInfoProvider() {
        return cameraInfoProvider;
    }

    public BeautyInfoProvider getBeautyInfoProvider() {
        return beautyInfoProvider;
    }
}
