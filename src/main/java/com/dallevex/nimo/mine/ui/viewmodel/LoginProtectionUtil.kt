/*
 * Holds one process-wide login protection switch state, starting at false. updateSwitchStatus logs
 * each value and posts it, so it may be called from any thread.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.utils.LogUtil

object LoginProtectionUtil : BaseViewModel() {

    private val switchStatusLiveData = MutableLiveData<Boolean>(false)

    fun getSwitchStatusLiveData(): MutableLiveData<Boolean> {
        return switchStatusLiveData
    }

    fun updateSwitchStatus(status: Boolean) {
        LogUtil.info("LoginProtectionUtil", "updateSwitchStatus=" + status)
        switchStatusLiveData.postValue(status)
    }
}
