package com.dallevex.nimo.livingroom.event;

/**
 * 礼物引导
 */

public class LivingGiftGuideEvent {
}
