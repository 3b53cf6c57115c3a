/*
 * Loads the diamond activity for the current user's udbUserId through PurchaseActivityModel and
 * exposes it through diamondActivityLiveData. The callback passed to subscribeWithCallbacks
 * updates the LiveData only when the response is non-null, has code 0 and carries data. A failed
 * or empty response therefore leaves the earlier value in place.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.impl.PurchaseActivityModel
import com.calnorel.wup.nimo_buss.ActivityPosition
import com.calnorel.wup.nimo_buss.RoomActivityPositionView

class PurchaseActivityViewModel : BaseViewModel() {
    private val activityModel: PurchaseActivityModel =
        PurchaseActivityModel()
    private val diamondActivityLiveData = MutableLiveData<ActivityPosition?>()

    /**
     * Unlike the other request methods shown, this one sends its request without first checking
     * UserMgr for user info.
     */
    fun loadDiamondActivity() {
        val operationActivities2 =
            activityModel.getOperationActivities2(UserMgr.getInstance().udbUserId)
        subscribeWithCallbacks(operationActivities2, false) { nsResponse ->
            if (nsResponse != null && nsResponse.code == 0 && nsResponse.data != null) {
                diamondActivityLiveData.value =
                    (nsResponse.data as RoomActivityPositionView)?.diamondActivity
            }
        }
    }

    fun getDiamondActivityLiveData(): MutableLiveData<ActivityPosition?> {
        return diamondActivityLiveData
    }
}
