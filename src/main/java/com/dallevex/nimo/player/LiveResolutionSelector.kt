/*
 * Chooses a live-stream resolution for a requested code. It keeps a replaceable list of available
 * resolutions and looks for an entry whose gear index matches the code, returning a copy of that
 * entry. When nothing matches, it builds a fresh resolution from a fixed table of sizes. Every
 * selection also records the requested code, whether or not it matched.
 */
package com.dallevex.nimo.player

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode
import com.dallevex.wrapper.HYLivePlayerProxy

/**
 * @Description: 直播分辨率选择器（按档位匹配分辨率，未匹配时按分辨率代码进行简单的回退）
 */
class LiveResolutionSelector : ResolutionSelector<HYLivePlayerProxy.Resolution> {
    /**
     * Backing list returned by getResolutions without copying; setResolutions replaces its
     * contents in place.
     */
    private val resolutions: MutableList<HYLivePlayerProxy.Resolution> = mutableListOf()
    private var lastResolutionCode: String? = null

    /**
     * A null argument leaves the list empty rather than keeping the previous entries.
     */
    override fun setResolutions(availableResolutions: List<HYLivePlayerProxy.Resolution>?) {
        resolutions.clear()
        if (availableResolutions != null) {
            resolutions.addAll(availableResolutions)
        }
    }

    override fun getResolutions(): List<HYLivePlayerProxy.Resolution> {
        return resolutions
    }

    /**
     * Scans the whole list without stopping, so when several entries match, the last one wins.
     * Only the entry's gear index is lowercased before comparing, not the code, so a code written
     * with capitals never matches.
     */
    override fun selectResolution(resolutionCode: String?): HYLivePlayerProxy.Resolution {
        var resolutionTemp : HYLivePlayerProxy.Resolution? = null;
        val resolutions = getResolutions()
        //首选手动切换的分辨率
        for (resolution in resolutions) {
            if (resolutionCode.toString() == resolution.busiGearIndex?.lowercase()) {
                resolutionTemp = copyResolution(resolution)
            }
        }

        setLastResolutionCode(resolutionCode)

        // With no match the result comes from resolutionForCode, which never returns null.
        return resolutionTemp ?: resolutionForCode(resolutionCode)
    }

    /**
     * Returns a new object holding these six fields, so the caller can change the result without
     * touching the stored entry.
     */
    private fun copyResolution(resolution: HYLivePlayerProxy.Resolution): HYLivePlayerProxy.Resolution {
        val copy = HYLivePlayerProxy.Resolution()
        copy.width = resolution.width
        copy.height = resolution.height
        copy.bitRate = resolution.bitRate
        copy.hevcBitrate = resolution.hevcBitrate
        copy.busiGearIndex = resolution.busiGearIndex
        copy.disPlayName = resolution.disPlayName
        return copy
    }

    /**
     * Example: a code equal to the text of MultiCode.CODE_720P's value yields 1280x720, while null
     * or any code outside the five listed yields -1x-1. Both bit rates are always -1 here, because
     * no list entry supplied them.
     */
    private fun resolutionForCode(resolutionCode: String?): HYLivePlayerProxy.Resolution {
        val result = HYLivePlayerProxy.Resolution()
        if (resolutionCode == MultiCode.CODE_1080P.value.toString()) {
            result.width = 1920
            result.height = 1080
        } else if (resolutionCode == MultiCode.CODE_720P.value.toString()) {
            result.width = 1280
            result.height = 720
        } else if (resolutionCode == MultiCode.CODE_480P.value.toString()) {
            result.width = 858
            result.height = 480
        } else if (resolutionCode == MultiCode.CODE_360P.value.toString()) {
            result.width = 480
            result.height = 360
        } else if (resolutionCode == MultiCode.CODE_240P.value.toString()) {
            result.width = 325
            result.height = 240
        } else {
            result.width = -1
            result.height = -1
        }
        result.bitRate = -1
        result.hevcBitrate = -1
       return result
    }

    fun setLastResolutionCode(resolutionCode: String?) {
        this.lastResolutionCode = resolutionCode
    }
}
