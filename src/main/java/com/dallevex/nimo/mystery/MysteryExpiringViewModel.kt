/*
 * Drives the expiry reminder dialog. expiring is true only when the server reports expiry and the
 * user has not confirmed since the last resetDismissed. Confirming hides the dialog, latches
 * dismissed and notifies the IMysteryApi feature.
 */
package com.dallevex.nimo.mystery

import androidx.lifecycle.MutableLiveData

import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.impl.FeatureManager

/**
 *@description 神秘人时长提醒弹窗-ViewModel逻辑
 */
class MysteryExpiringViewModel: BaseViewModel() {
    companion object

    val expiring: MutableLiveData<Boolean> = MutableLiveData()
    private var dismissed = false

    fun updateExpiring(iExpiring: Boolean) {
        expiring.value = !dismissed && iExpiring
    }

    fun resetDismissed() {
        dismissed = false
    }

    fun onConfirmClick() {
        // The guard stops a repeat or stale click from sending confirmExpiring again.
        if (expiring.value == true) {
            dismissed = true
            expiring.value = false
            (FeatureManager.getFeature(IMysteryApi::class.java) as IMysteryApi).confirmExpiring()
        }
    }
}
