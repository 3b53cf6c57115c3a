/*
 * Fallback share strategy: it has an empty template key and fills a template from the current
 * room's properties. It puts in the anchor name and room type name and blanks every other
 * placeholder, and the other strategies delegate their filling to a fresh instance of it.
 */
package com.dallevex.nimo.livingroom.widget.share

import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_ANCHOR_NAME
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_GAME_TYPE
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_PICKME_GIFTNAME
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_ROOM_TITLE
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_SCHEDULE_NAME
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_USER_NAME
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder.Companion.TAG_VIDEO_NAME

class BaseShareStrategy : ShareStrategy {
    /**
     * The empty key means ShareContentBuilder.isContentReady stays false for any share type that
     * falls back to this strategy.
     */
    override fun getTemplate(): String = ""

    override fun fillTemplate(content: String): String {
        var anchorName = ""
        var roomTypeName = ""
        val ld = LivingRoomManager.getInstance().roomInfo

        // If the room has no properties, both names stay empty, so their tags are removed rather
        // than left in the text.
        ld.getPropertiesValue()?.let {
            anchorName = it.anchorName
            roomTypeName = it.roomTypeName
        }

        return content
                .replace(TAG_ANCHOR_NAME, anchorName)
                .replace(TAG_GAME_TYPE, roomTypeName)
                .replace(TAG_USER_NAME, "")
                .replace(TAG_SCHEDULE_NAME, "")
                .replace(TAG_VIDEO_NAME, "")
                .replace(TAG_ROOM_TITLE, "")
                .replace(TAG_PICKME_GIFTNAME, "")
    }

}
