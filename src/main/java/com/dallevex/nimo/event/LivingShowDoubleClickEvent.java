package com.dallevex.nimo.event;

/**
 * 直播间双击事件
 */
public class LivingShowDoubleClickEvent {
}
