/*
 * Memberless abstract base, so only subclasses can be created as this event.
 */
package com.dallevex.nimo.gift.event

abstract class LivingUpgradeGiftProgressEvent
