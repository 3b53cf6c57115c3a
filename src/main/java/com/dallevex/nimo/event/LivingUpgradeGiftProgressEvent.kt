package com.dallevex.nimo.event

import com.calnorel.wup.giftlist.UpgradeGiftProgressNotice

/**
 * Progress of an upgrade gift, as pushed; subscribers of the gift package's event receive it.
 */
class LivingUpgradeGiftProgressEvent(val notice: UpgradeGiftProgressNotice) :
    com.dallevex.nimo.gift.event.LivingUpgradeGiftProgressEvent()
