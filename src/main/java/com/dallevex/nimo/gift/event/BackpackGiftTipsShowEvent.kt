/*
 * Event carrying whether the backpack gift tips should be shown.
 */
package com.dallevex.nimo.gift.event

data class BackpackGiftTipsShowEvent(val show: Boolean)
