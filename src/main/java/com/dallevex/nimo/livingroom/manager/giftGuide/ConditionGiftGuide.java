/*
 * Shows the gift guide only when the user's diamond balance is exactly zero and the gift guide
 * switch property is true. It then posts the guide event and tells GuideManager that the guide was
 * shown.
 */
package com.dallevex.nimo.livingroom.manager.giftGuide;

import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.event.LivingGiftGuideEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;

import huya.com.libcommon.eventbus.EventBusManager;

public class ConditionGiftGuide extends BaseGiftGuide {
    @Override
    void trigger() {
        long diamond = BalanceManager.getInstance().getDiamond();
        // && short-circuits, so the switch property is read and unboxed only when the balance is
        // zero.
        if (diamond == 0 && (boolean) LivingRoomManager.getInstance().getGiftGuideSwitchProperty().getPropertiesValue()) {
            EventBusManager.post(new LivingGiftGuideEvent());
            GuideManager.getInstance().onGiftGuideShown();
        }
    }
}
