/*
 * Int codes for three enter-room effect levels, numbered 101 to 103.
 */
package com.dallevex.nimogameassist.view.gift;

public class EnterRoomEffectConstant {

    public static final int EFFECT_LEVEL_1 = 101;

    public static final int EFFECT_LEVEL_2 = 102;

    public static final int EFFECT_LEVEL_3 = 103;
}
