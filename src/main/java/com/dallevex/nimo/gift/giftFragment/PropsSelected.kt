/*
 * Holds selection state for virtual props as a single shared instance. The selected item is stored
 * as the value of the message-bus observable keyed messagebus_package_props_select. Reading and
 * writing selectedItem therefore go through the bus, and every holder of that observable shares
 * one value. selectedIndex starts at -1, and clearSelection resets it.
 */
package com.dallevex.nimo.gift.giftFragment

import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.calnorel.wup.virtualprops.VirtualPropsInfo
import com.calnorel.wup.virtualprops.VirtualPropsInfoWrap

/**
 * 礼物item选中状态管理
 */
class PropsSelected {

    private var selectedIndex = -1
    val propsInfoWrap = VirtualPropsInfoWrap()

    fun clearSelection() {
        selectedIndex = -1
    }

    var selectedItem: VirtualPropsInfo?
    get() {
        val sticky = NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_props_select", VirtualPropsInfo::class.java).value
        return sticky
    }

    set(selectItem) {
        NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_package_props_select", VirtualPropsInfo::class.java)
            .setValue(selectItem)
    }

    companion object {

        /**
         * Built on first access under a lock, so concurrent callers receive the same instance.
         */
        private val instanceLazy: Lazy<PropsSelected> = lazy (LazyThreadSafetyMode.SYNCHRONIZED) { createInstance() }

        private fun createInstance(): PropsSelected {
            return PropsSelected()
        }

        val instance: PropsSelected
            get() = instanceLazy.value


    }
}
