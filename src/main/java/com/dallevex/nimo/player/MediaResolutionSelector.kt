/*
 * Keeps the list of on-demand resolutions and picks one for play(). The list starts from the
 * constructor argument and can be replaced later. Each selection records the chosen entry's name
 * as the current code.
 */
package com.dallevex.nimo.player

/**
 * @Description: 视频点播播放分辨率选择器
 */
class MediaResolutionSelector(private val initialResolutions: List<MediaPlayer.Resolution>) : ResolutionSelector<MediaPlayer.Resolution> {
    private val resolutions: MutableList<MediaPlayer.Resolution> = mutableListOf()
    private var currentResolutionCode: String? = null
    init {
        getResolutions().addAll(initialResolutions)
    }

    /**
     * A null argument leaves the list empty.
     */
    override fun setResolutions(availableResolutions: List<MediaPlayer.Resolution>?) {
        getResolutions().clear()
        availableResolutions?.let {
            getResolutions().addAll(it)
        }
    }

    /**
     * Returns the live backing list, so changes a caller makes to it affect later selections.
     */
    override fun getResolutions(): MutableList<MediaPlayer.Resolution> {
        return resolutions
    }

    fun getCurrentResolutionCode(): String? {
        return currentResolutionCode
    }

    fun setCurrentResolutionCode(code: String?) {
        currentResolutionCode = code
    }
    /**
     * Example: with entries 720p and 1080p and a request for 1080p, the 720p entry is returned and
     * the current code ends as 720p. With an empty list the current code becomes an empty string.
     */
    override fun selectResolution(resolutionCode: String?): MediaPlayer.Resolution {
        val resolutions = getResolutions()
        for (resolution in resolutions) {
            if (resolutionCode == resolution.getResolutionName()) {
                setCurrentResolutionCode(resolutionCode)
            }
        }

        // 始终选用列表中的第一个分辨率，列表为空时返回空分辨率
        var selectedResolution = if(resolutions.size > 0) {
            resolutions[0]
        } else MediaPlayer.Resolution("", "")
        setCurrentResolutionCode(selectedResolution.getResolutionName())
        return selectedResolution
    }
}
