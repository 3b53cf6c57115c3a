/*
 * Drives the slide-in edit panels for filter, volume, speed and opacity that it gets from
 * actionView, filling each with the current clip's values before showing it. The manager registers
 * itself as the listener of each panel it shows. It forwards every callback unchanged to listener,
 * caching the speed on the way. actionView must be assigned before any panel method runs, because
 * each panel is fetched lazily on first use and a null found then stays cached.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.actionview

import android.view.View
import com.duowan.live.anchor.uploadvideo.adapter.VideoSpeedAdapter.SpeedData
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig
import com.dallevex.svkit.basic.entity.Changes

open class ActionViewManager : OnFilterListener {

    private val filterView by lazy { actionView?.getFilterView() }

    private val volumeView by lazy { actionView?.getVolumeView() }

    private val changeSoundView by lazy { actionView?.getChangeSoundView() }

    // Set once the speed view has been created, so later speed updates are forwarded to it
    private var speedViewOpened = false
    private val videoSpeedView by lazy {
        speedViewOpened = true
        actionView?.getVideoSpeedView()
    }

    private val opacityView by lazy { actionView?.getOpacityView() }

    var actionView: IActionView? = null
    var listener: OnFilterListener? = null
    var clipInfo: ClipInfo? = null
    var changes: Changes? = null
    var opacity: Float = 0f
    private var speedData = SpeedData.Speed_1

    //透明度
    fun hideOpacityView() {
        // Only a visible panel is slid out, so hiding a panel that is already hidden starts no
        // animation.
        if (opacityView?.visibility == View.VISIBLE) {
            opacityView?.slideOut()
        }
    }

    //透明度
    fun showOpacityView() {
        opacityView?.setListener(this)
        // Opacity is a fraction scaled to a whole percent and truncated, so 0.355 gives progress
        // 35 and the label "35%".
        opacityView?.setProgress((opacity * 100).toInt())
        opacityView?.setText("${(opacity * 100).toInt()}%")
        opacityView?.slideIn()
    }

    // 速度
    fun setSpeed(speed: Float) {
        speedData = SpeedData.parseChanges(speed)
        // Reading videoSpeedView before the panel has been shown would create it as a side effect,
        // so the parsed value is only pushed once showVideoSpeedView has run.
        if (speedViewOpened) {
            videoSpeedView?.setCurrSpeedData(speedData)
        }
    }

    // 速度
    fun showVideoSpeedView() {
        // With no clip bound the panel is neither configured nor shown; the speed shown is re-read
        // from the clip, replacing any value cached by setSpeed.
        val curClipInfo = clipInfo ?: return
        videoSpeedView?.setListener(this)
        speedData = SpeedData.parseChanges(curClipInfo.speed)
        videoSpeedView?.setCurrSpeedData(speedData)
        videoSpeedView?.slideIn()
    }

    // 音量
    fun showVolumeView() {
        volumeView?.setListener(this)
        // The listener is registered even with no clip, but the panel only slides in when a clip
        // supplies its volume, e.g. 0.8 becomes progress 80 and "80%".
        val curClipInfo = clipInfo
        if (curClipInfo != null) {
            val soundVolume = curClipInfo.videoVolume
            volumeView?.setProgress((soundVolume * 100).toInt())
            volumeView?.setText("${(soundVolume * 100).toInt()}%")
            volumeView?.slideIn()
        }
    }

    // 滤镜
    fun hideFilterView() {
        if (filterView?.visibility == View.VISIBLE) {
            filterView?.slideOut()
        }
    }

    open fun showFilterView(): Boolean {
        // Returns false without re-registering when the panel is already up; true means a slide-in
        // was requested, and it is returned even when filterView is null.
        if (filterView?.visibility == View.VISIBLE) {
            return false
        }
        filterView?.setListener(this)
        filterView?.slideIn()
        return true
    }

    override fun onAlphaChanged(alpha: Float) {
        listener?.onAlphaChanged(alpha)
    }

    override fun onFilterSelected(filterConfig: FilterConfig) {
        listener?.onFilterSelected(filterConfig)
    }

    override fun onCancel() {
        listener?.onCancel()
    }

    override fun onConfirm() {
        listener?.onConfirm()
    }

    override fun onReset() {
        listener?.onReset()
    }

    override fun onSpeedChanged(speed: Float) {
        // The reported speed is cached first, so speedData matches what the panel reported before
        // the host is told.
        speedData = SpeedData.parseChanges(speed)
        listener?.onSpeedChanged(speed)
    }

    override fun onBrightnessChanged(brightness: Float) {
        listener?.onBrightnessChanged(brightness)
    }

    override fun onHide() {
        listener?.onHide()
    }

    override fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onTabSelected(position: Int) {
        listener?.onTabSelected(position)
    }

    override fun onDelete() {
        listener?.onDelete()
    }

    override fun onIntensityChanged(intensity: Float) {
        listener?.onIntensityChanged(intensity)
    }

    override fun onEffectChanged(current: Changes?) {
        listener?.onEffectChanged(current)
    }

    override fun onFilterReplaced(filterConfig: FilterConfig?) {
        listener?.onFilterReplaced(filterConfig)
    }

    /** Confirms the panel's edits to the host; false when no clip is bound to confirm them for. */
    open fun commitChanges(): Boolean {
        if (clipInfo == null) {
            return false
        }
        // Goes through this class's onConfirm, so a subclass override of onConfirm also applies
        // here.
        onConfirm()
        return true
    }

    //region FilterView
    fun setFilterData(filters: MutableList<FilterConfig>) {
        // Each filter setter below does nothing while filterView is null.
        filterView?.setData(filters)
    }

    fun setFilterDefaultData(clipInfo: ClipStickerInfo) {
        filterView?.setDefaultData(clipInfo)
    }

    fun setFilterCurrentData(currentConfig: FilterConfig) {
        filterView?.setCurrentData(currentConfig)
    }

    fun setFilterCurrentSelect(position: Int) {
        filterView?.setCurrentSelect(position)
    }

    fun setFilterSeekVisibility(visibility: Int) {
        filterView?.setSeekVisibility(visibility)
    }

    fun setFilterSeekBarProgress(progress: Int) {
        filterView?.setSeekBarProgress(progress)
    }
    //endregion
}
