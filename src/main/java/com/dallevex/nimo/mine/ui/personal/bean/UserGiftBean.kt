/*
 * Serializable, mutable holder of a user's available gift, medal and gift counts, a type, clicked
 * user info and two record lists, each copied on assignment. The companion supplies PRIVILEGE_INFO
 * and GIFT_WALL values.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.dallevex.nimo.repository.living_room.bean.DecorationLightUpRecord
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord
import com.calnorel.wup.userinfocard.ClickedUserInfo

import java.io.Serializable

class UserGiftBean:Serializable{
    //礼物贡献，点亮人数,可兑换数量
    var availableTotalGiftCount: Int = 0
    var lightMedalCount: Int = 0
    var lightGiftCount: Int = 0
    /**
     * Defaults to 0, which matches neither PRIVILEGE_INFO (1) nor GIFT_WALL (2).
     */
    var type: Int = 0
    var clickUserInfo: ClickedUserInfo? = null

    // A null value keeps the previous list
    var mDetailList: List<DecorationLightUpRecord>? = null
        set(value) {
            // Stored as a fresh ArrayList so later edits to the caller's list do not reach this
            // bean.
            if (value != null) {
                field = ArrayList<DecorationLightUpRecord>(value)
            }
        }

    /**
     * Same rule as mDetailList: null is ignored and a non-null list is copied.
     */
    var mGiftWallList: List<GiftLightUpRecord>? = null
        set(value) {
            if (value != null) {
                field = ArrayList<GiftLightUpRecord>(value)
            }
        }


    companion object{
        const val TAG = "UserGiftBean"
        //专属荣誉
        const val PRIVILEGE_INFO = 1
        //礼物墙
        const val GIFT_WALL = 2
    }
}
