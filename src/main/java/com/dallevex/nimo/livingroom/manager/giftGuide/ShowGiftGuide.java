/*
 * Shows the gift guide on every trigger, without checking balance or any switch, and records that
 * it was shown.
 */
package com.dallevex.nimo.livingroom.manager.giftGuide;

import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.livingroom.event.LivingGiftGuideEvent;

import huya.com.libcommon.eventbus.EventBusManager;

public class ShowGiftGuide extends BaseGiftGuide {
    @Override
    void trigger() {
        EventBusManager.post(new LivingGiftGuideEvent());
        GuideManager.getInstance().onGiftGuideShown();
    }
}
