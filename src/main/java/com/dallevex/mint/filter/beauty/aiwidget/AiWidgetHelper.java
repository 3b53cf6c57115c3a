/*
 * Answers questions about an effect package at a given path. Each method resolves the package info
 * through BKRenderWrapper and then checks either its list of effect codes or one bit of its
 * required-AI-features mask. A null or empty path returns false without resolving anything.
 * Nothing is cached, so every call resolves the package again.
 */
package com.dallevex.mint.filter.beauty.aiwidget;

import android.text.TextUtils;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCommonFilterEffect;
import com.dallevex.beautykit.HBKMakeupEffect;

import java.util.List;

public class AiWidgetHelper {

    public static boolean containsCommonFilterEffect(String effectPackagePath) {
        if(TextUtils.isEmpty(effectPackagePath))
            return false;
        // Null entries in the list are skipped, and the loop returns true at the first code that
        // equals the common filter effect code. An empty list falls through to false.
        List<Integer> codeList = BKRenderWrapper.resolveEffectPackageInfo(effectPackagePath).getEffectCodeList();
        for(Integer code : codeList) {
            if(code != null && code.intValue() == HBKCommonFilterEffect.effectCode())
                return true;
        }
        return false;
    }

    public static boolean containsMakeupEffect(String effectPackagePath) {
        if(TextUtils.isEmpty(effectPackagePath))
            return false;
        // Same scan as containsCommonFilterEffect, but compared against the makeup effect code.
        List<Integer> codeList = BKRenderWrapper.resolveEffectPackageInfo(effectPackagePath).getEffectCodeList();
        for(Integer code : codeList) {
            if(code != null && code.intValue() == HBKMakeupEffect.effectCode())
                return true;
        }
        return false;
    }

    public static boolean requiresFlag1Ai(String effectPackagePath) {
        if(TextUtils.isEmpty(effectPackagePath))
            return false;
        int features = BKRenderWrapper.resolveEffectPackageInfo(effectPackagePath).getAiFeaturesRequired();
        // Masks out the lowest bit. For example, 0x0D & 0x01 = 1 gives true, while 0x0C & 0x01 = 0
        // gives false.
        return (features & 0x01) == 1;
    }

    public static boolean requiresSegmentationAi(String effectPackagePath) {
        if(TextUtils.isEmpty(effectPackagePath))
            return false;
        int features = BKRenderWrapper.resolveEffectPackageInfo(effectPackagePath).getAiFeaturesRequired();
        // The masked value is compared to 8, not 1, because it keeps the bit in place. For
        // example, 0x18 & 0x08 = 8 gives true.
        return (features & 0x08) == 8;
    }

    public static boolean requiresGestureAi(String effectPackagePath) {
        if(TextUtils.isEmpty(effectPackagePath))
            return false;
        int features = BKRenderWrapper.resolveEffectPackageInfo(effectPackagePath).getAiFeaturesRequired();
        // Bit 0x10. For example, 0x30 & 0x10 = 16 gives true, and 0x20 & 0x10 = 0 gives false.
        return (features & 0x10) == 16;
    }

    public static boolean requiresExpressionAi(String effectPackagePath) {
        if(TextUtils.isEmpty(effectPackagePath))
            return false;
        int features = BKRenderWrapper.resolveEffectPackageInfo(effectPackagePath).getAiFeaturesRequired();
        // Bit 0x04. For example, 0x06 & 0x04 = 4 gives true.
        return (features & 0x04) == 4;
    }
}
