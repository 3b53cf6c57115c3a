/*
 * Opens the living room activity, which is named by its class string, with the room identifiers in
 * the intent extras. It then hands off to LivingFloatingVideoUtil and passes a RoomBean holding
 * the same values only when the room is online.
 */
package com.dallevex.nimo.search.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.RoomBean

object SearchPageHelper {
    @JvmStatic
    fun openLivingRoom(context: Context, roomID: Long, anchorID: Long, roomType: Long, mStreamPkg: String?,
                       businessType: Int, templateType: Int, screenShotUrl: String, from: String, isOnline: Boolean) {
        val intent = Intent()
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putLong("roomId", roomID)
        bundle.putLong("anchorId", anchorID)
        bundle.putInt("businessType", businessType)
        bundle.putInt("templateType", templateType)
        bundle.putLong("room_type_list", roomType)
        // An empty screenShotUrl leaves loading_pic_url out of the extras rather than storing an
        // empty value.
        if (screenShotUrl.isNotEmpty()) {
            bundle.putString("loading_pic_url", screenShotUrl)
        }
        intent.putExtras(bundle)
        // mStreamPkg, which may be null, is used only on the online path. Offline launches carry
        // no stream package.
        if (isOnline) {
            val roomBean = RoomBean()
            roomBean.roomType = roomType
            roomBean.templateType = templateType
            roomBean.businessType = businessType
            roomBean.id = roomID
            roomBean.anchorId = anchorID
            roomBean.setmStreamPkg(mStreamPkg)
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context, intent, roomBean)
        } else {
            LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        }
    }
}
