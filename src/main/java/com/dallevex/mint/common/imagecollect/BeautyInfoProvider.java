package com.dallevex.mint.common.imagecollect;

import org.json.JSONObject;

/**
 * Current beauty settings, each as text.
 */
public interface BeautyInfoProvider {

    boolean isHdMode();

    String getSdkVersion();

    String getWhitenessIntensity();

    String getOpacityValue();

    String getStyleId();

    String getFilterValue();

    String getCutFaceIntensity();

    String getSmallFaceIntensity();

    String getThinFaceIntensity();

    String getThinNoseIntensity();

    String getEnlargeEyesIntensity();

    String getBrightEyeIntensity();

    String getScaleChinIntensity();

    String getEyeDistanceIntensity();

    String getEyeRotationIntensity();

    String getMouthShapeIntensity();

    String getElongateNoseIntensity();

    String getForeHeadIntensity();

    JSONObject getBeautyConfigJson();
}
