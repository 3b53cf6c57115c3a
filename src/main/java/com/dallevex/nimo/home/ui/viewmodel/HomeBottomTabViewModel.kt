/*
 * Holds the selected bottom tab and the discovery sub-tab as LiveData, both starting at UN_KNOW;
 * each update logs the tab and then sets the value.
 */
package com.dallevex.nimo.home.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.utils.LogUtil

class HomeBottomTabViewModel : BaseViewModel() {

    val bottomTab = MutableLiveData<BottomTab>(BottomTab.UN_KNOW)
    val discoveryTab = MutableLiveData<DiscoveryTab>(DiscoveryTab.UN_KNOW)

    fun updateDiscoverySelectTab(tab: DiscoveryTab) {
        LogUtil.info("HomeBottomTabViewModel", "updateDiscoverySelectTab: tab=$tab")
        // Uses setValue, so callers must be on the main thread.
        discoveryTab.value = tab
    }

    fun updateSelectTab(tab: BottomTab) {
        LogUtil.info("HomeBottomTabViewModel", "updateSelectTab: tab=$tab")
        bottomTab.value = tab
    }
}
