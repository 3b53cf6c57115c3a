/*
 * Int codes for gift effect types from 111 to 118; 111 and 117 are deprecated and kept as legacy
 * constants.
 */
package com.dallevex.nimogameassist.view.gift;

public class GiftEffectType {

    @Deprecated
    public static final int LEGACY_EFFECT_111 = 111;

    @Deprecated
    public static final int LEGACY_EFFECT_117 = 117;

    public static final int EFFECT_TYPE_112 = 112;

    public static final int EFFECT_TYPE_113 = 113;

    public static final int EFFECT_TYPE_114 = 114;

    public static final int EFFECT_TYPE_115 = 115;

    public static final int EFFECT_TYPE_116 = 116;

    public static final int EFFECT_TYPE_118 = 118;
}
