/*
 * One gift click sends two events: room_gift_click with the caller's extra params, and
 * live_gift_click with fixed fields.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.login.manager.UserMgr

object GiftReporter {

    fun reportGiftClick(extParams: HashMap<String?, String?>?) {
        val map = HashMap<String?, String?>()
        // Extra params are copied first, so the Login and place entries below overwrite any caller
        // keys with the same names.
        extParams?.let {
            if (!it.isEmpty()) {
                map.putAll(it)
            }
        }
        map.put("Login", if (UserMgr.getInstance().hasUserInfo()) "login" else "not_login")
        map.put("place","mobile_halfscreen")
        DataTrackerManager.getInstance().track("room_gift_click", map)
        val liveGiftMap = HashMap<String?, String?>()
        // Login state is spelled "logined"/"nologin" here, unlike "login"/"not_login" in the first
        // event.
        liveGiftMap.put("type", if(UserMgr.getInstance().hasUserInfo()) "logined" else "nologin")
        liveGiftMap.put("screen","non_full")
        liveGiftMap.put("way","game")
        DataTrackerManager.getInstance().track("live_gift_click", liveGiftMap)
    }
}
