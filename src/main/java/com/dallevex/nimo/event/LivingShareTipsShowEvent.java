package com.dallevex.nimo.event;

/**
 * 直播间分享提示
 * 显示提示
 * share floating ball
 */
public class LivingShareTipsShowEvent {
}
