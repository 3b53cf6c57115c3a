/*
 * Sends analytics events for the floating popout player and its settings through
 * DataTrackerManager. Each call builds a fresh string map and tracks it under a fixed event path.
 * Player events read the current mode and anchor at the moment of the call, so they describe
 * whatever window and room are active then. reportPlayerState sends the two system state events
 * together, and reportAuthorityStatus folds three capability checks into one four-valued status.
 */
package com.dallevex.nimo.tracker

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

object FloatLivingReporter {

    /**
     * Emits the permission event before the authority event, and every call sends both.
     */
    fun reportPlayerState() {
        reportSystemPopout()
        reportAuthorityStatus()
    }

    fun reportPopoutClose(isSlip: Boolean) {
        DataTrackerManager.getInstance().track("usr/click/popout_player/close",
            HashMap<String, String>().apply {
                // in_app when the window manager reports any-place mode, out_app otherwise; the
                // same rule repeats in each player event.
                put("status", if (LivingFloatingWindowManager.isAnyPlaceMode()) "in_app" else "out_app")
                // Read at call time and sent as text, so the event carries whichever anchor is
                // current when it fires.
                put("uid", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
                put("type", if (isSlip) "slip" else "click")
        })
    }

    fun reportPopoutFull() {
        DataTrackerManager.getInstance().track("usr/click/popout_player/full",
            HashMap<String, String>().apply {
                put("status", if (LivingFloatingWindowManager.isAnyPlaceMode()) "in_app" else "out_app")
                put("uid", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
            })
    }

    fun reportPopoutMove() {
        DataTrackerManager.getInstance().track("usr/click/popout_player/move",
            HashMap<String, String>().apply {
                put("status", if (LivingFloatingWindowManager.isAnyPlaceMode()) "in_app" else "out_app")
                put("uid", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
            })
    }

    fun reportInAppSetting(open: Boolean) {
        DataTrackerManager.getInstance().track("usr/click/setting/popplayer_inapp",
            HashMap<String, String>().apply {
                // Settings toggles are sent as 1 for on and 0 for off.
                put("type", if (open) "1" else "0")
            })
    }

    fun reportOutAppSetting(open: Boolean) {
        DataTrackerManager.getInstance().track("usr/click/setting/popplayer_outapp",
            HashMap<String, String>().apply {
                put("type", if (open) "1" else "0")
            })
    }

    fun reportSystemPopout() {
        DataTrackerManager.getInstance().track("sys/pageshow/popout_player/system",
            HashMap<String, String>().apply {
                // success or fail comes straight from checkFloatPermission2 at call time.
                put("status", if (LivingFloatingMediaManager.getInstance().checkFloatPermission2()) "success" else "fail")
            })
    }

    fun reportOpenResult(success: Boolean) {
        DataTrackerManager.getInstance().track("usr/click/setting/popplayer_open",
            HashMap<String, String>().apply {
                put("result", if (success) "success" else "fail")
            })
    }

    fun reportAuthorityStatus() {
        DataTrackerManager.getInstance().track("sys/pageshow/popout_player/authority",
            HashMap<String, String>().apply {
                // isOpen needs floating to be enabled and floating video to be available; if
                // either is false, isOpen is false.
                val isOpen = LivingFloatingMediaManager.getInstance().isFloatingEnabled() && LivingFloatingMediaManager.getInstance().isFloatingVideoAvailable()
                val setting = LivingFloatingMediaManager.getInstance().isFloatingPreferenceSet()
                // Maps the two flags to four states: both give all, setting alone gives in_app,
                // isOpen alone gives out_app, and neither gives off. For example, setting true
                // with video unavailable yields in_app.
                put("status", if (setting && isOpen) "all" else if (setting && !isOpen) "in_app" else if (!setting && isOpen) "out_app" else "off")
            })
    }

    fun reportPopoutShow() {
        DataTrackerManager.getInstance().track("sys/pageshow/popout_player/show",
            HashMap<String, String>().apply {
                put("status", if (LivingFloatingWindowManager.isAnyPlaceMode()) "in_app" else "out_app")
                put("uid", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
            })
    }

    fun reportDoubleClick(model: Int) {
        DataTrackerManager.getInstance().track("usr/click/popout_player/double_click",
            HashMap<String, String>().apply {
                put("status", if (LivingFloatingWindowManager.isAnyPlaceMode()) "in_app" else "out_app")
                put("uid", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
                // Shifted to one-based, so a model of 0 is sent as 1 and 2 is sent as 3.
                put("model", (model + 1).toString())
            })
    }
}
