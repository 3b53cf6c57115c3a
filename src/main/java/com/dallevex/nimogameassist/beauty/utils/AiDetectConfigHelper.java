/*
 * Builds AI-detection settings and reports which keypoint features an effect package needs. It
 * does this by resolving the package at the given path and testing single bits of its
 * required-features mask. Each check returns false for a null or empty path without resolving
 * anything.
 */
package com.dallevex.nimogameassist.beauty.utils;

import android.text.TextUtils;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

public class AiDetectConfigHelper {

    public static AiDetectConfig createAiDetectConfig(String effectSticker, boolean openFace) {
        // Every argument except openFace is a fixed literal, so the returned config differs
        // between calls only in that flag.
        return new AiDetectConfig(0, true, 1,
                openFace,-1,false,-1,
                false,-1,false);
    }

    /**
     * 是否有人脸关键点特征
     */
    public static boolean hasFaceAiFeature(String stickerPath) {
        if (TextUtils.isEmpty(stickerPath)) {
            return false;
        } else {
            // Tests the bit with value 1. For example, a mask of 9 (1 | 8) yields true here, and
            // hasBodyAiFeature also yields true for it.
            return (BKRenderWrapper.resolveEffectPackageInfo(stickerPath).getAiFeaturesRequired() & 1) == 1;
        }
    }

    /**
     * 是否需要人体关键点特征
     */
    public static boolean hasBodyAiFeature(String stickerPath) {
        if (TextUtils.isEmpty(stickerPath)) {
            return false;
        } else {
            return (BKRenderWrapper.resolveEffectPackageInfo(stickerPath).getAiFeaturesRequired() & 8) == 8;
        }
    }

    /**
     * 是否需要手势关键点特征
     */
    public static boolean hasHandAiFeature(String stickerPath) {
        if (TextUtils.isEmpty(stickerPath)) {
            return false;
        } else {
            // 0x10 equals 16, so the mask and the comparison test the same single bit; a mask of 9
            // gives false here.
            return (BKRenderWrapper.resolveEffectPackageInfo(stickerPath).getAiFeaturesRequired() & 0x10) == 16;
        }
    }

    /**
     * 是否需要手势识别
     */
    private static boolean hasGestureAiFeature(String stickerPath) {
        if (TextUtils.isEmpty(stickerPath)) {
            return false;
        } else {
            return (BKRenderWrapper.resolveEffectPackageInfo(stickerPath).getAiFeaturesRequired() & 4) == 4;
        }
    }
}
