/*
 * Offers two view ids to the pre-inflation cache. The reward button stub has its flag set to true
 * and the gift effect stub has it set to false. Both are reported under the name returned by
 * name().
 */
package com.dallevex.nimo.living_room.ui.preinflate

import com.dallevex.nimo.commons.base.viewcache.IFeatureResIdContainer
import com.dallevex.nimo.commons.base.viewcache.PreInflaterInfo
import com.dallevex.nimo.living_room.R

class LivingShowRoomFeatureResIdContainer:IFeatureResIdContainer{
    override fun name() = "LivingRoomFeatureResIdContainer"

    override fun getResIds(): HashSet<PreInflaterInfo> {
        // A fresh HashSet is built on each call, so callers may change what they get back.
        var set = setOf<PreInflaterInfo>(
            PreInflaterInfo(R.id.vs_room_live_bottom_btn_reward,true),
            PreInflaterInfo(R.id.vs_room_live_bottom_gift_effect,false)
        )
        val result = HashSet<PreInflaterInfo>()
        result.addAll(set)
        return result
    }
}
