/*
 * Event carrying one nullable from string.
 */
package com.dallevex.nimo.event

class HideLivingDiamondPanelEvent(val from: String?) {
}
