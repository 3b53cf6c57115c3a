package com.dallevex.nimo.event;

/**
 * 直播间礼物引导次数
 * show gift throbbing
 */
public abstract class LivingGiftGuideEvent {
}
