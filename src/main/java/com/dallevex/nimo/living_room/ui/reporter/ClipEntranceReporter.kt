/*
 * Sends tracking events for the clip button and its bubble in landscape, portrait and show rooms.
 * Each method builds a read-only map with the user id, or "0" when UserMgr has no user info, and
 * the current room id. It adds the fields for that event, logs the map under one debug tag and
 * hands it to DataTrackerManager.track under a fixed event path.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil

object ClipEntranceReporter {

    /**
     * The status field is "landscape" when mIsLandscape is true and "portrait" otherwise. gameId
     * is sent as given.
     */
    fun reportClipButtonBubbleDisplay(mIsLandscape: Boolean, gameId: String) {
        val map = mapOf(
            "userid_" to if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId.toString() else "0",
            "channelid_" to LivingRoomManager.getInstance().currentRoomId.toString(),
            "gameid_" to gameId,
            "status_" to if (mIsLandscape) "landscape" else "portrait"
        )
        // Logs the exact map before tracking, so a debug log shows what was reported.
        LogUtil.debugWithTag("Bright.clipReport", "reportClipButtonBubbleDisplay: $map")
        DataTrackerManager.getInstance().track("sys/show/clipbubble/channel", map)
    }

    /**
     * Same fields as the bubble display, plus result, which is passed through unchanged.
     */
    fun reportClipButtonClick(mIsLandscape: Boolean, gameId: String, result: String) {
        val map = mapOf(
            "userid_" to if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId.toString() else "0",
            "channelid_" to LivingRoomManager.getInstance().currentRoomId.toString(),
            "gameid_" to gameId,
            "status_" to if (mIsLandscape) "landscape" else "portrait",
            "result_" to result
        )
        LogUtil.debugWithTag("Bright.clipReport", "reportClipButtonClick: $map")
        DataTrackerManager.getInstance().track("usr/click/clip/channel", map)
    }

    /**
     * The portrait show-room variant sends only the user and room ids, with no game id or
     * orientation.
     */
    fun reportPortraitClipButtonDisplay() {
        val map = mapOf(
            "userid_" to if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId.toString() else "0",
            "channelid_" to LivingRoomManager.getInstance().currentRoomId.toString()
        )
        LogUtil.debugWithTag("Bright.clipReport", "reportShowPortraitClipButtonDisplay: $map")
        DataTrackerManager.getInstance().track("sys/show/clip/liveshowchannel", map)
    }

    /**
     * Adds the caller's result string to the user and room ids.
     */
    fun reportPortraitClipButtonClick(result: String) {
        val map = mapOf(
            "userid_" to if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId.toString() else "0",
            "channelid_" to LivingRoomManager.getInstance().currentRoomId.toString(),
            "result_" to result
        )
        LogUtil.debugWithTag("Bright.clipReport", "reportShowPortraitClipButtonClick: $map")
        DataTrackerManager.getInstance().track("usr/click/clip/liveshowchannel", map)
    }

    /**
     * The user id is built by string concatenation here, which gives the same text as toString in
     * the methods above.
     */
    fun reportClipButtonDisplay(mIsLandscape: Boolean, gameId: String) {
        val map = mapOf(
            "userid_" to if (UserMgr.getInstance().hasUserInfo()) "" + UserMgr.getInstance().udbUserId else "0",
            "channelid_" to LivingRoomManager.getInstance().currentRoomId.toString(),
            "gameid_" to gameId,
            "status_" to if (mIsLandscape) "landscape" else "portrait"
        )
        LogUtil.debugWithTag("Bright.clipReport", "reportClipButtonDisplay: $map")
        DataTrackerManager.getInstance().track("sys/show/clip/channel", map)
    }

}
