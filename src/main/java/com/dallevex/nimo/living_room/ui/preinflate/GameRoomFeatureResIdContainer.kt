/*
 * Offers one view id to the pre-inflation cache under this container's name:
 * R.id.vs_bottom_layout, with its PreInflaterInfo flag set to true.
 */
package com.dallevex.nimo.living_room.ui.preinflate

import com.dallevex.nimo.commons.base.viewcache.IFeatureResIdContainer
import com.dallevex.nimo.commons.base.viewcache.PreInflaterInfo
import com.dallevex.nimo.living_room.R

/**
 * 预加载 直播间竖屏底部控制条
 */
class GameRoomFeatureResIdContainer:IFeatureResIdContainer{
    override fun name() = "GameRoomFeatureResIdContainer"

    override fun getResIds(): HashSet<PreInflaterInfo> {
        // Each call builds a new HashSet, so a caller can change the result without affecting
        // later calls.
        var set = setOf<PreInflaterInfo>(
            PreInflaterInfo(R.id.vs_bottom_layout,true)
        )
        val result = HashSet<PreInflaterInfo>()
        result.addAll(set)
        return result
    }
}
