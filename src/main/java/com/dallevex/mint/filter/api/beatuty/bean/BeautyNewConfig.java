package com.dallevex.mint.filter.api.beatuty.bean;

/**
 * Default levels for smoothing, face shape and tone. enableBeauty starts false, so a fresh
 * instance has beauty switched off.
 */
public class BeautyNewConfig {
    public  float smoothLevel = 1.5f;
    public  float whitenLevel = 0f;
    public  float ruddyLevel = 0f;

    //美型 faceSlim
    public  float eyeEnlargeLevel = 1.2f;
    public  float faceSlimLevel = 0.57f;
    public  float jawLevel = 0f;
    public  float noseLevel = 1f;
    public  float mouthLevel = 1f;
    public  float chinLevel = 1.2f;
    public  float foreheadLevel = 0.3f;    //额头


    public  float eyeBrightLevel = 0f;
    /**
     * Integer index fields kept next to the float shape levels; values are used as given.
     */
    public  int eyeIndex = 5;
    public  int faceIndex = 13;
    public  int noseIndex = 10;
    public  int mouthIndex = 46;
    public  int chinIndex = 27;
    public  int foreheadIndex = 19;
    public  int jawIndex = 22;

    public  float sharpenLevel = 0.7f;
    public  float filterIntensity = 0f;
    public  float contrastLevel = 0.45f;
    public  float saturationLevel = 0.5f;
    public  float brightnessLevel = 0.5f;
    public  float shadowLevel = 0.5f;
    public  float highlightLevel = 0.5f;
    public  float lightLevel = 0.5f;
    public  float vignetteLevel = 0.0f;

    public  boolean enableBeauty = false;
}
