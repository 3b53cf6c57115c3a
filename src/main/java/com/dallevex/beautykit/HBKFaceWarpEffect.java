package com.dallevex.beautykit;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for a class of the native beauty kit (the hybeautykit library, not part of this build).
 * The face shape effect; it keeps the intensity set for each warp type.
 */
public class HBKFaceWarpEffect {

    /** Sent to the engine by ordinal. */
    public enum HBKFaceWarpType {
        HBKFaceWarpTypeThinFace,
        HBKFaceWarpTypeCutFace,
        HBKFaceWarpTypeSmallFace,
        HBKFaceWarpTypeScaleChin,
        HBKFaceWarpTypeEnlargeEyes,
        HBKFaceWarpTypeBrightEye,
        HBKFaceWarpTypeThinNose,
        HBKFaceWarpTypeElongateNose,
        HBKFaceWarpTypeEyeDistance,
        HBKFaceWarpTypeEyeRotation,
        HBKFaceWarpTypeMouthShape,
        HBKFaceWarpTypeForeHead,
        HBKFaceWarpTypeCheekbone,
        HBKFaceWarpTypeLowerjawbone,
        HBKFaceWarpTypeMoveMouth,
        HBKFaceWarpTypeMoveNose,
        HBKFaceWarpTypeNose,
        HBKFaceWarpTypeBoneRadius,
        HBKFaceWarpTypeBoneRang,
        HBKFaceWarpTypeBoneStrength,
        HBKFaceWarpTypeChinRadius,
        HBKFaceWarpTypeChinRang,
        HBKFaceWarpTypeChinStrength,
        HBKFaceWarpTypeEyeLength,
        HBKFaceWarpTypeEyeRadius,
        HBKFaceWarpTypeFaceRadius,
        HBKFaceWarpTypeFaceRang,
        HBKFaceWarpTypeFaceStrength,
        HBKFaceWarpTypeLeftBone,
        HBKFaceWarpTypeLeftChin,
        HBKFaceWarpTypeLeftFace,
        HBKFaceWarpTypeRightBone,
        HBKFaceWarpTypeRightChin,
        HBKFaceWarpTypeRightFace,
        HBKFaceWarpTypeMiddleChinRadius,
        HBKFaceWarpTypeMiddleChinRang,
        HBKFaceWarpTypeMiddleChinStrength
    }

    private final Map<HBKFaceWarpType, Float> intensities = new EnumMap<>(HBKFaceWarpType.class);

    public void activate() {
    }

    /** Clears every intensity. */
    public void reset() {
        intensities.clear();
    }

    public void loadEffectConfig(String path) {
    }

    public void setRenderGroup(int group) {
    }

    public void setShowLandmarks(boolean show) {
    }

    public void setUsePureMeshEffect(boolean use) {
    }

    public void setEffectIntensity(HBKFaceWarpType type, float intensity) {
        intensities.put(type, intensity);
    }

    /** The intensity last set for the type, 0 if none. */
    public float getEffectIntensity(HBKFaceWarpType type) {
        Float value = intensities.get(type);
        return value == null ? 0f : value;
    }
}
