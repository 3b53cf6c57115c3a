package com.dallevex.nimogameassist.beauty.data;

/**
 * Effect and sub-effect names of the beauty config (br_beauty_effects_config.json), which
 * BKCommonData reads by name. The face-warp sub-effects follow HBKSubFaceWarpTypeStart in the
 * order of the beauty kit's HBKFaceWarpEffect.HBKFaceWarpType, so an offset from that marker
 * selects the warp type.
 */
public class BKCommon {

    public enum HBKEffects {
        HBKEffectNone,
        HBKEffectColorAdjust,
        HBKEffectSkinGrind,
        HBKEffectSkinWhite,
        HBKEffectCommonFilter,
        HBKEffectFacialWarp,
    }

    public enum HBKSubEffects {
        HBKSubEffectNone,
        HBKSubFaceWarpTypeStart,
        HBKSubFaceWarpTypeThinFace,
        HBKSubFaceWarpTypeCutFace,
        HBKSubFaceWarpTypeSmallFace,
        HBKSubFaceWarpTypeScaleChin,
        HBKSubFaceWarpTypeEnlargeEyes,
        HBKSubFaceWarpTypeBrightEye,
        HBKSubFaceWarpTypeThinNose,
        HBKSubFaceWarpTypeElongateNose,
        HBKSubFaceWarpTypeEyeDistance,
        HBKSubFaceWarpTypeEyeRotation,
        HBKSubFaceWarpTypeMouthShape,
        HBKSubFaceWarpTypeForeHead,
        HBKSubFaceWarpTypeCheekbone,
        HBKSubFaceWarpTypeLowerjawbone,
        HBKSubFaceWarpTypeMoveMouth,
        HBKSubFaceWarpTypeMoveNose,
        HBKSubFaceWarpTypeNose,
        HBKSubFaceWarpTypeBoneRadius,
        HBKSubFaceWarpTypeBoneRang,
        HBKSubFaceWarpTypeBoneStrength,
        HBKSubFaceWarpTypeChinRadius,
        HBKSubFaceWarpTypeChinRang,
        HBKSubFaceWarpTypeChinStrength,
        HBKSubFaceWarpTypeEyeLength,
        HBKSubFaceWarpTypeEyeRadius,
        HBKSubFaceWarpTypeFaceRadius,
        HBKSubFaceWarpTypeFaceRang,
        HBKSubFaceWarpTypeFaceStrength,
        HBKSubFaceWarpTypeLeftBone,
        HBKSubFaceWarpTypeLeftChin,
        HBKSubFaceWarpTypeLeftFace,
        HBKSubFaceWarpTypeRightBone,
        HBKSubFaceWarpTypeRightChin,
        HBKSubFaceWarpTypeRightFace,
        HBKSubFaceWarpTypeMiddleChinRadius,
        HBKSubFaceWarpTypeMiddleChinRang,
        HBKSubFaceWarpTypeMiddleChinStrength,
    }
}
