/*
 * Event that holds a VirtualPropsInfoWrap in a private mutable property.
 */
package com.dallevex.nimo.gift.event

import com.calnorel.wup.virtualprops.VirtualPropsInfoWrap

class BackpackUpdateTextEvent(
    private var props: VirtualPropsInfoWrap
)
