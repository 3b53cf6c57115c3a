/*
 * Connects a timeline video sticker and its ClipStickerInfo record to the shared action panels
 * (opacity, volume, speed, voice change, filter) run by ActionViewManager. The init block makes
 * this object the manager's own action view. The overrides below write each new value into the
 * sticker and/or the record, then notify an optional ILiveStickerAction listener. bindSticker
 * should run before editing, since sticker updates are skipped while videoSticker is null. Panel
 * views come from rootView, most of them by inflating a ViewStub.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.videolivesticker

import android.view.View
import android.view.ViewStub

import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.ActionViewManager
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.ChangeSoundView
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.FilterView
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.IActionView
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.OpacityView
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.VideoSpeedView
import com.duowan.live.anchor.uploadvideo.sdk.view.actionview.VolumeView
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.svkit.basic.entity.Changes
import com.dallevex.svkit.edit.SvTimelineVideoSticker

class LiveStickerActionManager(private val rootView: View) : ActionViewManager(), IActionView {


    /**
     * Host callbacks; every call site uses a null-safe call, so panels still work with no listener
     * set.
     */
    interface ILiveStickerAction {
        //滤镜参数改变
        fun onValueChanged(value: Float)

        /**
         * 预览时未保存前，选择了其他的滤镜，还原原本选中的滤镜
         */
        fun onFilterChanged(filterConfig: FilterConfig)

        fun onAudioChanged()

        fun onDragStart()

        fun onCommit()

        /**
         * 确认选择滤镜
         */
        fun onFilterApplied(filterConfig: FilterConfig?)

        fun onSpeedChanged(speed: Float)

        /**
         * 透明度发生变化
         */
        fun onOpacityChanged()

        fun onPositionChanged(posMs: Long)
    }

    private var videoSticker: SvTimelineVideoSticker? = null

    private var actionListener: ILiveStickerAction? = null

    /**
     * Sets the base manager's actionView to this instance, so this class is both the manager and
     * the IActionView it drives.
     */
    init {
        actionView = this
    }

    /**
     * Notifies onCommit only when the base commit reports success; the base result is returned
     * unchanged.
     */
    override fun commitChanges(): Boolean {
        val result = super.commitChanges()
        if (result) {
            actionListener?.onCommit()
        }
        return result
    }

    /**
     * Stores both references, then seeds panel state from the sticker: opacity, speed (as Float)
     * and, when a record is given, its saved voice changes and filter defaults. A null sticker
     * leaves those values as they were but still replaces both references.
     */
    fun bindSticker(sticker: SvTimelineVideoSticker?, clipInfo: ClipStickerInfo?) {
        videoSticker = sticker
        this.clipInfo = clipInfo
        sticker?.let {
            opacity = it.opacity
            setSpeed(it.speed.toFloat())
            clipInfo?.let { info ->
                changes = info.changes
                setFilterDefaultData(info)
            }
        }
    }


    fun setActionListener(actionListener: ILiveStickerAction?) {
        this.actionListener = actionListener
    }


    override fun onAlphaChanged(value: Float) {
        super.onAlphaChanged(value)
        actionListener?.onValueChanged(value)
    }

    override fun onFilterSelected(filterConfig: FilterConfig) {
        super.onFilterSelected(filterConfig)
        actionListener?.onFilterChanged(filterConfig)
    }

    override fun getOpacityView(): OpacityView {
        // The stub's layout root must be an OpacityView for this cast to succeed.
        return rootView.findViewById<ViewStub>(R.id.vs_layout_opacity).inflate() as OpacityView
    }

    override fun onCancel() {
        super.onCancel()
        // Cancellation reaches the listener as onDragStart.
        actionListener?.onDragStart()
    }

    override fun onConfirm() {
        super.onConfirm()
        actionListener?.onCommit()
    }


    /**
     * Does not call super; the new speed goes only to the listener, and neither the sticker nor
     * the record is changed here.
     */
    override fun onSpeedChanged(value: Float) {
        actionListener?.onSpeedChanged(value)
    }

    override fun getFilterView(): FilterView {
        return rootView.findViewById(R.id.ve_filter_ly)
    }

    override fun getVideoSpeedView(): VideoSpeedView {
        return rootView.findViewById<ViewStub>(R.id.vs_layout_video_speed).inflate() as VideoSpeedView

    }

    override fun getChangeSoundView(): ChangeSoundView {
        return rootView.findViewById<ViewStub>(R.id.vs_layout_change_sound).inflate() as ChangeSoundView
    }

    override fun onBrightnessChanged(value: Float) {
        super.onBrightnessChanged(value)
        // The one value is used as both channel gains on the sticker and is saved as the record's
        // videoVolume.
        videoSticker?.setVolumeGain(value, value)
        val clipStickerInfo = clipInfo
        clipStickerInfo?.apply {
            this.videoVolume = value
        }
    }

    override fun getVolumeView(): VolumeView {
        return rootView.findViewById<ViewStub>(R.id.vs_layout_volume).inflate() as VolumeView
    }

    override fun onIntensityChanged(value: Float) {
        // Keeps opacity in step in three places (this manager's field, the live sticker and the
        // record) before telling the listener; the field and the record change even with no bound
        // sticker.
        opacity = value
        videoSticker?.opacity = value
        val clipStickerInfo = clipInfo
        clipStickerInfo?.apply {
            this.opacity = value
        }
        actionListener?.onOpacityChanged()
    }

    /**
     * Reuses the first audio effect on the sticker's audio clip, adding one only if the clip has
     * none, so repeated changes go to the same effect. Nothing happens without a bound sticker or
     * an audio clip; otherwise the record keeps the changes and the listener gets the sticker's
     * inPoint, then onAudioChanged.
     */
    override fun onEffectChanged(changes: Changes?) {
        val videoStickerNN = videoSticker ?: return
        val clipStickerInfo = clipInfo
        videoStickerNN.audioClip?.let {
            if (it.audioFxCount > 0) {
                it.getAudioFxByIndex(0).setChange(changes)
            } else {
                val ecfx = it.addAudioFx()
                ecfx.setChange(changes)
            }
            clipStickerInfo?.changes = changes
            actionListener?.onPositionChanged(videoStickerNN.inPoint)
            actionListener?.onAudioChanged()
        }
    }

    override fun onFilterReplaced(filterConfig: FilterConfig?) {
        super.onFilterReplaced(filterConfig)
        actionListener?.onFilterApplied(filterConfig)
    }
}
