/*
 * Plain mutable holder of beauty settings with their defaults. It covers smoothing, whitening and
 * face-shape levels, integer index fields for the shape areas, and tone controls such as contrast
 * and vignette. A face-warp group and a colour-adjust group both start at zero. All fields are
 * public and unsynchronized, so a reader sees whatever the last writer stored.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

public class BeautyNewConfig {
    /**
     * Defaults are not limited to 0..1: smoothLevel starts at 1.5, and eyeEnlargeLevel and
     * chinLevel start at 1.2.
     */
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
     * The index fields are integers kept apart from the matching level floats, and nothing in this
     * class links the two.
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

    /**
     * Starts false; nothing in this class ties it to the level fields above.
     */
    public  boolean enableBeauty = false;

    // Face warp of the effect config: radius, range and strength per area, and left and right.
    public  float boneRadius = 0f;
    public  float boneRang = 0f;
    public  float boneStrength = 0f;
    public  float chinRadius = 0f;
    public  float chinRang = 0f;
    public  float chinStrength = 0f;
    public  float eyeLength = 0f;
    public  float eyeRadius = 0f;
    public  float faceRadius = 0f;
    public  float faceRang = 0f;
    public  float faceStrength = 0f;
    public  float leftBone = 0f;
    public  float leftChin = 0f;
    public  float leftFace = 0f;
    public  float nose = 0f;
    public  float rightBone = 0f;
    public  float rightChin = 0f;
    public  float rightFace = 0f;
    public  float middleChinRang = 0f;
    public  float middleChinStrength = 0f;
    public  float middleChinRadius = 0f;

    // Colour adjustment, applied only while colorAdjustEnabled is set.
    public  boolean colorAdjustEnabled = false;
    public  float contrast = 0f;
    public  float hue = 0f;
    public  float saturation = 0f;
    public  float balance = 0f;
    public  float temperature = 0f;
}
