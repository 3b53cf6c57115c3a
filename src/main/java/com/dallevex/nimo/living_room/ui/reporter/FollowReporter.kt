/*
 * Reports follow clicks. reportFollowClick tags login state and anchor link state.
 * reportFollowFrom picks an event path from the source string and only reports when recommendType
 * is zero or more, so unknown sources send nothing.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr

object FollowReporter {


    fun reportFollowClick() {
        val map = HashMap<String?, String?>()
        map.put("from", "personalcard")
        map.put("way", "click")
        map.put("type", if (UserMgr.getInstance().hasUserInfo()) "logined" else "no_login")
        // roomStatus 1 gives "connect" and 2 gives "pk". Any other value, such as 0, gives
        // "normal".
        if (AnchorLinkManager.getInstance().roomStatus == 1) {
            map.put("situation", "connect")
        } else if (AnchorLinkManager.getInstance().roomStatus == 2) {
            map.put("situation", "pk")
        } else {
            map.put("situation", "normal")
        }
        DataTrackerManager.getInstance().track("starshow_follow_click", map)
    }

    fun reportFollowFrom(from: String)
    {
        // A negative recommendType suppresses the event even for a known source. Position is sent
        // as the recommendType number in text, for example "3".
        if("banner"==from&&LivingRoomManager.getInstance().recommendType>=0)
        {
            val map = HashMap<String?, String?>()
            map.put("position",""+LivingRoomManager.getInstance().recommendType)
            DataTrackerManager.getInstance().track("usr/click/follow_frombanner", map)
        }else if("home_recommend_lives"==from&&LivingRoomManager.getInstance().recommendType>=0)
        {
            val map = HashMap<String?, String?>()
            map.put("position",""+LivingRoomManager.getInstance().recommendType)
            map.put("streameruid",""+LivingRoomManager.getInstance().currentAnchorId)
            DataTrackerManager.getInstance().track("usr/click/follow_fromhot", map)
        }else if ("game_lives_lists"==from&&LivingRoomManager.getInstance().recommendType>=0)
        {
            val map = HashMap<String?, String?>()
            map.put("position",""+LivingRoomManager.getInstance().recommendType)
            DataTrackerManager.getInstance().track("usr/click/follow_fromrecommend_games", map)
        }else if ("home_category_lives"==from&&LivingRoomManager.getInstance().recommendType>=0)
        {
            val map = HashMap<String?, String?>()
            map.put("position",""+LivingRoomManager.getInstance().recommendType)
            map.put("streameruid",""+LivingRoomManager.getInstance().currentAnchorId)
            map.put("countryid", RegionProvider.getLanguageCode())
            map.put("gameid", ""+LivingRoomManager.getInstance().pendingAnchorId)
            DataTrackerManager.getInstance().track("usr/click/follow_from_homecatagory", map)
        }
    }
}
