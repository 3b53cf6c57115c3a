/*
 * Holds lazily created, untyped live data for treasure state and a lazily read on/off toggle from
 * dynamic configuration, where a value above zero means enabled; neither is exposed outside the
 * class.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.commons.base.BaseViewModel

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class ElfTreasureViewModel: BaseViewModel() {
    private val treasureLazy: Lazy<MutableLiveData<Any?>> = lazy(LazyThreadSafetyMode.NONE) {
        createTreasureData()
    }
    private val enableLazy: Lazy<Boolean> = lazy() {
        isTreasureEnabled()
    }

    companion object {
        private fun createTreasureData() = MutableLiveData<Any?>()
        private fun isTreasureEnabled() = DynamicConfigManager.getInstance().getInt("ELF_TREASURE_TOGGLE", 1) > 0
    }
}
