/*
 * Lets a host reach the opacity, filter, speed, sound and volume panels; each may be null.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

interface IActionView {
    fun getOpacityView(): OpacityView?
    fun getFilterView(): FilterView?
    fun getVideoSpeedView(): VideoSpeedView?

    fun getChangeSoundView(): ChangeSoundView?

    fun getVolumeView(): VolumeView?
}
