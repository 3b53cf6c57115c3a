/*
 * Maps an effect package to one integer level. It asks BKRenderWrapper for the package's effect
 * codes and keeps the lowest level among three known effect kinds. Of the EFFECT_LEVEL constants,
 * getEffectLevel uses only 40, 110 and 140.
 */
package com.dallevex.mint.filter.beauty;

import com.dallevex.beautykit.BKRenderWrapper;
import com.dallevex.beautykit.HBKCustomCollectionEffect;
import com.dallevex.beautykit.HBKMakeupEffect;
import com.dallevex.beautykit.HBKSceneAREffect;

public class HBKEffectLevel {
    public static final int EFFECT_LEVEL_10 = 10;
    public static final int EFFECT_LEVEL_20 = 20;
    public static final int EFFECT_LEVEL_30 = 30;
    public static final int EFFECT_LEVEL_40 = 40;
    public static final int EFFECT_LEVEL_50 = 50;
    public static final int EFFECT_LEVEL_60 = 60;
    public static final int EFFECT_LEVEL_70 = 70;
    public static final int EFFECT_LEVEL_80 = 80;
    public static final int EFFECT_LEVEL_90 = 90;
    public static final int EFFECT_LEVEL_100 = 100;
    public static final int EFFECT_LEVEL_110 = 110;
    public static final int EFFECT_LEVEL_120 = 120;
    public static final int EFFECT_LEVEL_129 = 129;
    public static final int EFFECT_LEVEL_130 = 130;
    public static final int EFFECT_LEVEL_140 = 140;
    public static final int EFFECT_LEVEL_150 = 150;
    public static final int EFFECT_LEVEL_160 = 160;
    public static final int EFFECT_LEVEL_170 = 170;
    public static final int EFFECT_LEVEL_180 = 180;
    public static final int EFFECT_LEVEL_190 = 190;
    public static final int EFFECT_LEVEL_200 = 200;
    public static final int EFFECT_LEVEL_210 = 210;
    public static final int EFFECT_LEVEL_220 = 220;
    public static final int EFFECT_LEVEL_230 = 230;
    public static final int EFFECT_LEVEL_240 = 240;

    public static int getEffectLevel( String mBundlePath) {
        // 1000 is the result when no code matches, including when the list is empty.
        int level = 1000;
        // The path is passed to resolveEffectPackageInfo as given, and null codes in the list are
        // skipped by the checks below.
        for (Integer effectCode : BKRenderWrapper.resolveEffectPackageInfo(mBundlePath).getEffectCodeList()) {
            // Each match lowers level only if it is higher, so the result is the minimum: custom
            // collection then makeup codes give 140, then 40, ending at 40.
            if (effectCode != null && effectCode == HBKMakeupEffect.effectCode()) {
                if (level > EFFECT_LEVEL_40) {
                    level = EFFECT_LEVEL_40;
                }
            } else if (effectCode != null && effectCode == HBKCustomCollectionEffect.effectCode()) {
                if (level > EFFECT_LEVEL_140) {
                    level = EFFECT_LEVEL_140;
                }
            }else if (effectCode != null && effectCode == HBKSceneAREffect.effectCode()) {
                if (level > EFFECT_LEVEL_110) {
                    level = EFFECT_LEVEL_110;
                }
            }
        }
        return level;
    }
}
