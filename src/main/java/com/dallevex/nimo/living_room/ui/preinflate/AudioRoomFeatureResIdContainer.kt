/*
 * Offers one view id to the pre-inflation cache under this container's name: R.id.vs_audio_layout,
 * with its PreInflaterInfo flag set to false.
 */
package com.dallevex.nimo.living_room.ui.preinflate

import com.dallevex.nimo.commons.base.viewcache.IFeatureResIdContainer
import com.dallevex.nimo.commons.base.viewcache.PreInflaterInfo
import com.dallevex.nimo.living_room.R

class AudioRoomFeatureResIdContainer:IFeatureResIdContainer{
    override fun name() = "AudioRoomFeatureResIdContainer"

    override fun getResIds(): HashSet<PreInflaterInfo> {
        // The read-only set is copied into a new HashSet because getResIds must return that type.
        var set = setOf<PreInflaterInfo>(
            PreInflaterInfo(R.id.vs_audio_layout,false)
        )
        val result = HashSet<PreInflaterInfo>()
        result.addAll(set)
        return result
    }
}
