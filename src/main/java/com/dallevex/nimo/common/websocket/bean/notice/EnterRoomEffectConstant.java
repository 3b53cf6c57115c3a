/*
 * Holds three int codes for enter-room effect types, numbered 101 to 103.
 */
package com.dallevex.nimo.common.websocket.bean.notice;

public class EnterRoomEffectConstant {
    public static final int ENTER_EFFECT_TYPE_FIRST = 101;
    public static final int ENTER_EFFECT_TYPE_SECOND = 102;
    public static final int ENTER_EFFECT_TYPE_THIRD = 103;
}
