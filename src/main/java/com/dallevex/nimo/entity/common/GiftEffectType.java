/*
 * Integer codes for gift effect kinds, spanning 111 to 118 with 117 marked deprecated; values are
 * listed out of numeric order.
 */
package com.dallevex.nimo.entity.common;

/**
 * These are compile-time int constants, so changing one needs dependent code recompiled.
 */
public class GiftEffectType {
    //消息类
    public static final int EFFECT_TYPE_MESSAGE = 112;
    //弹幕类
    public static final int EFFECT_TYPE_BULLET = 115;
    //聊天区banner
    public static final int EFFECT_TYPE_CHAT_BANNER = 113;
    //直播间banner
    public static final int EFFECT_TYPE_ROOM_BANNER = 114;
    //全服banner
    public static final int EFFECT_TYPE_WORLD_BANNER = 116;
    //未使用
    @Deprecated
    public static final int EFFECT_TYPE_ANIM = 117;
    //全屏大动画
    public static final int EFFECT_TYPE_LAGRE_ANIM = 118;
    //敬谢连击
    public static final int EFFECT_TYPE_SENDER = 111;
}
