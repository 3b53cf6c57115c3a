/*
 * Holds the current room id and service type in a process-wide singleton and decides whether a
 * service-specific toast may appear. setRoomInfo stores both values and opens a toast window,
 * which a main-thread Handler closes after 10 seconds. onServiceTypeReceived shows a toast only
 * while that window is open and the received type matches the stored one. The other methods
 * compare the stored type with fixed values or keep a separate auto-push flag.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

object LivingAutoPushManager {
    private var roomId = 0L

    private var serviceType = 0

    private var autoPushEnabled = false

    private var canToast = true
    private val handler = Handler(Looper.getMainLooper())

    private fun disableToast() {
        canToast = false
    }

    private fun showServiceToast() {
        if (!canToast) return

        // Only types 42, 43 and 44 map to a string resource; any other type yields an empty
        // string, so no toast appears.
        val toast = when (serviceType.toString()) {
            "42" -> ResourceUtils.getString2(R.string.auto_toast1)
            "43" -> ResourceUtils.getString2(R.string.push_bet1)
            "44" -> ResourceUtils.getString2(R.string.push_vote2)
            else -> ""
        }
        if (!TextUtils.isEmpty(toast)) {
            ToastUtil.showTextToast(toast, Toast.LENGTH_LONG)
        }
    }

    fun getAutoPushEnabled(): Boolean = autoPushEnabled

    fun setAutoPushEnabled(enabled: Boolean) {
        autoPushEnabled = enabled
    }

    fun isServiceTypeInRange70To75(): Boolean {
        val minRange = "70".toInt()
        val maxRange = "75".toInt()
        // The range is inclusive, so both 70 and 75 return true.
        return serviceType in minRange..maxRange
    }

    fun isAutoToastType(): Boolean =
        serviceType == "42".toInt()

    fun isBetPushType(): Boolean =
        serviceType == "43".toInt()

    fun isServiceType67(): Boolean = serviceType == "67".toInt()

    fun isServiceType128(): Boolean = serviceType == "128".toInt()

    fun onRoomChanged(newRoomId: Long) {
        // A different id, such as 5 to 6, or any id at or below zero, clears the state through
        // setRoomInfo(0, 0). The same positive id leaves it unchanged.
        if (roomId != newRoomId || newRoomId <= 0) {
            canToast = false
            setRoomInfo(0, 0)
        }
    }

    fun isServiceType41(): Boolean = serviceType == "41".toInt()

    fun isVotePushType(): Boolean = serviceType == "44".toInt()

    fun setRoomInfo(roomId: Long, serviceType: Int) {
        this.roomId = roomId
        this.serviceType = serviceType
        canToast = serviceType > 0
        if (canToast) {
            // Toasts are only allowed during the first 10 seconds after the room info is set
            handler.postDelayed({ disableToast() }, 10000)
        } else {
            // A zero or negative type cancels any pending disable as well as anything else posted
            // to this handler.
            handler.removeCallbacksAndMessages(null)
        }
        LogUtil.debugWithTag("dq-push", "setRoomInfo=${this.roomId},serviceType=${this.serviceType},canToast=$canToast")
    }

    fun onServiceTypeReceived(serviceTypeString: String) {
        // A non-numeric string throws NumberFormatException.
        val receivedServiceType = serviceTypeString.toInt()

        if (receivedServiceType == serviceType) {
            showServiceToast()
        }
    }
}
