/*
 * Sends the three add-to-desktop tracking events for a game (state, click and show) through
 * DataTrackerManager, each as a string map under its event path.
 */
package com.dallevex.nimo.common.shortcut

import com.dallevex.nimo.data_track.datastats.DataTrackerManager

object ShortcutReport {
    fun reportAddToDesktopState(gameId: String, result: Boolean, reason: Int = 0) {
        val map = hashMapOf<String, String>();
        map["game_baseid"] = gameId;
        // The result is sent as "1" or "0". The reason is added only on failure, so a success
        // never carries the default 0.
        map["result"] = if (result) "1" else "0"
        if (!result) map["reason_"] = reason.toString()

        DataTrackerManager.getInstance().track("state/add_to_desktop", map)
    }

    fun reportAddToDesktopClick(gameId: String) {
        val map = hashMapOf<String, String>();
        map["game_baseid_"] = gameId;

        DataTrackerManager.getInstance().track("click/add_to_desktop", map)
    }

    fun reportAddToDesktopShow(gameId: String) {
        val map = hashMapOf<String, String>();
        map["game_baseid_"] = gameId;

        DataTrackerManager.getInstance().track("show/add_to_desktop", map)
    }
}
