package com.dallevex.mint.common.imagecollect;

/**
 * Current camera settings, each as text.
 */
public interface CameraInfoProvider {

    String getExposureCompensation();

    String getIso();

    String getZoom();

    String getWhiteBalance();

    String getShutterSpeed();
}
