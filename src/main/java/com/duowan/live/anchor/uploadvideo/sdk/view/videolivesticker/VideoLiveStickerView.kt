/*
 * Edits picture-in-picture video stickers laid over the main timeline: adding, splitting at the
 * playhead, replacing the source, deleting, cropping, changing speed, opacity, volume and filter.
 * Each sticker exists in three places that this view keeps in step: an SvTimelineVideoSticker on
 * the timeline, a ClipStickerInfo record in clipStickerList, and a track row in trackFrameView.
 * Adding, splitting, replacing and deleting do their timeline work on a ThreadPoolUtil worker and
 * post list, track and selection updates to the main handler, bracketed by notifyEditStarted and
 * notifyEditStopped. selectSticker is the single point that sets currentSticker, selectedClipIndex
 * and the menu, then hands both objects to LiveStickerActionManager. Filter editing swaps the live
 * window to a separate preview timeline in onCommit, and swaps back in onFilterApplied or
 * onDragStart.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.videolivesticker

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.auk.ArkValue
import com.duowan.auk.ui.widget.ArkToast
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.activity.VideoCropActivity
import com.duowan.live.anchor.uploadvideo.adapter.MenuActionAdapter
import com.duowan.live.anchor.uploadvideo.api.IVideoReleaseService
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter
import com.duowan.live.anchor.uploadvideo.event.Constant
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipStickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.FilterConfig
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.data.VideoEditActionCons
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil
import com.duowan.live.anchor.uploadvideo.sdk.utils.TimeFormatUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.OnStickerClickListener
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.one.util.ThreadPoolUtil
import com.duowan.live.one.util.ToastUtil
import com.dallevex.live.service.ServiceCenter
import com.dallevex.svkit.basic.utils.BitmapUtils
import com.dallevex.svkit.edit.SvTimeline
import com.dallevex.svkit.edit.SvTimelineVideoSticker

/**
 * Receives the editing callbacks of LiveStickerActionManager (filter, opacity, speed, audio,
 * position) and applies them to the selected sticker and its record.
 */
class VideoLiveStickerView : BaseVideoEditView, LiveStickerActionManager.ILiveStickerAction {

    /**
     * Resolved on first access, so it only finds the view once initView has inflated the layout.
     */
    private val finishImgLazy: View by lazy {
        findViewById<View>(R.id.ve_finish_img)
    }
    private val captionRecyclerLazy: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv_video_menu)
    }
    /**
     * Backing list for the menu adapter; setStickerSelect clears and refills it in place, so click
     * positions always index whichever menu set is showing.
     */
    private val menuActions = ArrayList<MenuActionBean>()
    private var menuAdapter: MenuActionAdapter? = null
    private var actionManager: LiveStickerActionManager? = null
    /**
     * Taken once from TimelineData at construction; records are matched to timeline stickers by
     * sticker id through LiveStickerUtil.
     */
    private var clipStickerList: ArrayList<ClipStickerInfo>? = null
    private var currentSticker: SvTimelineVideoSticker? = null
    /**
     * Index of the selected sticker's record in clipStickerList, or -1 when nothing is selected or
     * no record matches; onSegmentVideo inserts after it and onSpeedChanged reads the record at
     * it.
     */
    private var selectedClipIndex: Int = -1
    private var activityId : Long = 0
    /**
     * Set by the menu just before the material picker opens; addVideoSticker reads it to send the
     * picked clip to replaceLiveSticker instead of adding a new sticker.
     */
    private var replacing = false // 是否是替换画中画
    /**
     * Preview timeline holding only the selected clip, present from onCommit until onFilterApplied
     * or onDragStart releases it.
     */
    private var filterTimeline: SvTimeline? = null
    private var filterConfigs: List<FilterConfig>? = null
    /**
     * While true, applyStickerToFragment clears the fragment's sticker overlay so no selection
     * frame is drawn over the filter preview.
     */
    private var isFilterChanging = false

    val curVideoSticker: SvTimelineVideoSticker?
        get() = currentSticker

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    /**
     * Order matters: the layout must be inflated before initMenu and initFinishClick touch the
     * lazy view fields, and the action manager is created last with this view as its listener.
     */
    private fun initView(context: Context) {
        setMaxTrackCount(Constant.retryCount)
        clipStickerList = TimelineData.instance().getClipStickerArray()
        LayoutInflater.from(context).inflate(R.layout.ve_view_live_sticker, this)
        initMenu()
        initFinishClick()
        actionManager = LiveStickerActionManager(this).apply { this.setActionListener(this@VideoLiveStickerView) }
    }

    /**
     * The finish button notifies an OnStickerClickListener, when the listener is one, and then
     * hides the panel.
     */
    private fun initFinishClick() {
        finishImgLazy.setOnClickListener {
            if (listener is OnStickerClickListener) {
                (listener as OnStickerClickListener).onStickerClick()
            }
            hide()
        }
    }

    private fun initMenu() {
        // Horizontal strip; the adapter starts with the unselected live sticker menu and
        // setStickerSelect swaps it on selection changes.
        captionRecyclerLazy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        menuActions.addAll(VideoEditActionCons.getLiveStickerMenuActions())
        menuAdapter = MenuActionAdapter()
        menuAdapter!!.setDatas(menuActions)
        captionRecyclerLazy.adapter = menuAdapter
        menuAdapter?.setOnItemClickListener(object : SimpleRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The guard skips stale positions because menuActions can be swapped between
                // layout and click.
                if (position < menuActions.size) {
                    val bean: MenuActionBean = menuActions.get(position)
                    when (bean.id) {
                        "ID_SEGMENTATION" -> {
                            onSegmentVideo()
                            VideoReportUtil.reportSegmentClick()
                        }
                        "ID_DELETE" -> {
                            deleteSticker()
                        }
                        "ID_FILTER" -> {
                            actionManager?.showFilterView()
                        }
                        "ID_REPLACE" -> {
                            // Opens the material picker with request code 11; because replacing is
                            // set, the clip that comes back through addVideoSticker replaces the
                            // current sticker.
                            replacing = true
                            (ServiceCenter.getInstance().getService(IVideoReleaseService::class.java) as IVideoReleaseService?)
                                ?.goVideoMaterialActivity(context, 11, true, activityId)
                        }
                        "ID_TAILORING" -> {
                            openCropActivity()
                            VideoReportUtil.reportCropClick()
                        }
                        "ID_VOLUME" -> {
                            actionManager?.showVolumeView()
                        }
                        "ID_TRANSPARENCY" -> {
                            // Opacity and speed need a selected sticker; without one, this return
                            // leaves onItemClick with nothing shown. The manager is seeded with
                            // the sticker's current value before its panel opens.
                            val sticker = currentSticker ?: return
                            actionManager?.opacity = sticker.opacity
                            actionManager?.showOpacityView()
                            VideoReportUtil.reportOpacityClick()
                        }
                        "ID_SPEED" -> {
                            val sticker = currentSticker ?: return
                            actionManager?.setSpeed(sticker.speed)
                            actionManager?.showVideoSpeedView()
                            VideoReportUtil.reportSpeedClick()
                        }
                        "ID_ADD_LIVE_STICKER" -> {
                            // Same picker as replace, but with replacing cleared so the picked
                            // clip is added as a new sticker.
                            replacing = false
                            (ServiceCenter.getInstance().getService(IVideoReleaseService::class.java) as IVideoReleaseService?)
                                ?.goVideoMaterialActivity(context, 11, true, activityId)
                            VideoReportUtil.reportAddLiveStickerClick()
                        }
                    }
                }
            }

        })
    }

    /**
     * Splits the selected sticker at the playhead into two stickers that share one source file.
     * The first keeps its timeline sticker, shortened to end at the playhead; the second is a
     * copied record added to the timeline on a worker thread. Stops at 30 records, the same cap
     * addVideoSticker uses.
     */
    private fun onSegmentVideo() {
        val clipStickers = clipStickerList
        if (clipStickers != null && clipStickers.size >= 30) {
            L.error(TAG, "画中画数量已达到上限!")
            ArkToast.show(R.string.ve_add_live_sticker_too_more)
            return
        }

        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo: ClipStickerInfo? = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickers)
        if (clipStickerInfo == null) {
            return
        }

        val timeline = this.timeline ?: return

        // Example: inPoint 10000, outPoint 16000, playhead 12000 gives duration 6000 and
        // curDuration 2000, leaving 4000 for the second part, so every check below passes.
        val currentPos = playerContext.currentPosition
        val duration = curVideoSticker.outPoint - curVideoSticker.inPoint
        val curDuration = currentPos - curVideoSticker.inPoint
        // Rejects a sticker shorter than 3000, or a split that would leave either piece shorter
        // than 1000.
        if (duration < 3000L || curDuration < 1000L || duration - curDuration < 1000L) {
            ArkToast.show(R.string.ve_segment_limit)
            return
        }

        // Converts the timeline offset into a source offset. With curDuration 2000, speed 2 and
        // trimIn 500, trimOutTime is 2000 * 2 + 500 = 4500.
        val trimOutTime = (curDuration * curVideoSticker.speed + curVideoSticker.trimIn).toLong()
        val clipInfo1 = clipStickerInfo
        // The copy is taken before clipInfo1 is cut, so clipInfo2 keeps the original trimOut and
        // outPoint; the failure path below restores the first sticker from them.
        val clipInfo2 = clipInfo1.copy()

        // Inserts the new record right after the selected one. When selectedClipIndex is -1 and
        // the list is not empty, it goes to the front; it is appended only when the selected
        // record is last.
        clipStickers?.apply {
            if ((size ?: 0) > selectedClipIndex + 1) {
                add(selectedClipIndex + 1, clipInfo2)
            } else {
                add(clipInfo2)
            }
        }

        clipInfo1.trimOut = trimOutTime
        clipInfo1.outPoint = currentPos

        // Trims the source end and the timeline end together, so the first sticker stops at the
        // playhead. updateClipSticker then refreshes its track row and copies its state back into
        // clipInfo1.
        curVideoSticker.changeTrimOutPoint(trimOutTime, true)
        curVideoSticker.setInPointOutPoint(curVideoSticker.inPoint, currentPos)

        val trackInfo = clipInfo1.filePath
        updateClipSticker(clipInfo1, curVideoSticker, trackInfo)

        // The second piece starts where the first ended, both in the source (trimOutTime) and on
        // the timeline (currentPos), and keeps its copied trimOut and outPoint.
        clipInfo2.trimIn = trimOutTime
        clipInfo2.inPoint = currentPos
        clipInfo2.speed = clipInfo1.speed

        notifyEditStarted()
        ThreadPoolUtil.executorAsync {
            // Builds the timeline sticker off the main thread; all list, track and selection
            // changes are posted back to the main handler.
            val svTimelineSticker = HyTimelineUtil.addClipSticker(timeline, clipInfo2, true)
            if (svTimelineSticker != null) {
                ArkValue.gMainHandler.post {
                    val filePath = clipInfo2.filePath
                    // Passes the trackId copied from the first piece, so when the new sticker has
                    // no track row yet, addTrackToFrame gets it as lastTrackId.
                    val success = updateClipStickerAndTrack(clipInfo2, svTimelineSticker, filePath, clipInfo2.trackId)
                    if (!success) {
                        notifyEditStopped()
                        return@post
                    }
                    selectSticker(svTimelineSticker)
                    videoFragment?.seekTimeline(currentPos)
                    L.debug(
                        TAG, "onSegmentVideo clip1 inPoint:%d, outPoint:%d, " +
                                "clip2 inPoint:%d, outPoint:%d",
                        curVideoSticker.inPoint,
                        curVideoSticker.outPoint,
                        svTimelineSticker.inPoint,
                        svTimelineSticker.outPoint
                    )
                    notifyEditStopped()
                }
            } else {
                L.error(TAG, "addVideoSticker fail!")
                ArkToast.show(R.string.ve_add_live_sticker_error)
                // Rollback: drops the inserted record and extends the first sticker back to the
                // original trimOut and outPoint kept in clipInfo2, then resyncs its track row.
                ArkValue.gMainHandler.post {
                    clipStickers?.remove(clipInfo2)
                    curVideoSticker.changeTrimOutPoint(clipInfo2.trimOut, true)
                    curVideoSticker.setInPointOutPoint(curVideoSticker.inPoint, clipInfo2.outPoint)
                    updateClipSticker(clipInfo1, curVideoSticker, clipInfo1.filePath)
                    notifyEditStopped()
                }
            }
        }
    }

    /**
     * Needs the view's context to be an Activity; the crop screen is started with the selected
     * record and request code 6.
     */
    private fun openCropActivity() {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList) ?: return
        VideoCropActivity.start(context as Activity, clipStickerInfo, 6)
    }

    /**
     * Swaps the selected sticker's source for replaceInfo while keeping its timeline position. The
     * new clip must be at least as long as the occupied span: a span of 5000 with a 4000-long clip
     * shows the error toast with the formatted span and changes nothing.
     */
    private fun replaceLiveSticker(replaceInfo: ClipInfo) {
        L.info(TAG, "replaceLiveSticker:" + replaceInfo.filePath)
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo: ClipStickerInfo? = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo == null) {
            return
        }
        val timeline: SvTimeline = this.timeline ?: return
        notifyEditStarted()

        ThreadPoolUtil.executorAsync {
            val duration = clipStickerInfo.outPoint - clipStickerInfo.inPoint
            if (duration > replaceInfo.duration) {
                ArkToast.show(ArkValue.gContext.getString(R.string.ve_video_replace_error, TimeFormatUtil.formatDuration(duration)))
                notifyEditStopped()
                return@executorAsync
            }
            // The new record starts from a copy of the old one, so in and out points, track and
            // transform carry over. Speed, trims and crop are reset so the new source plays from
            // its start at 1x for exactly the old span.
            val lastClipInfo = clipStickerInfo.copy()
            lastClipInfo.filePath = replaceInfo.filePath
            lastClipInfo.duration = replaceInfo.duration
            lastClipInfo.speed = 1f
            lastClipInfo.trimIn = 0L
            lastClipInfo.trimOut = clipStickerInfo.outPoint - clipStickerInfo.inPoint
            lastClipInfo.cropRectF = RectF(0f, 0f, 1f, 1f)
            val svTimelineSticker = HyTimelineUtil.createVideoSticker(timeline, lastClipInfo, true, false, true)
            if (svTimelineSticker != null && svTimelineSticker.isInitSucc) {
                timeline.removeVideoSticker(curVideoSticker)
            } else {
                L.error(TAG, "addVideoSticker fail!")
                ArkToast.show(R.string.ve_replace_live_sticker_error)
                notifyEditStopped()
                return@executorAsync
            }
            // Fits the sticker within half the timeline in both directions. A 1080 x 1920 timeline
            // with a 1920 x 1080 sticker gives min(1920/1080/2 ≈ 0.889, 1080/1920/2 = 0.28125) =
            // 0.28125.
            svTimelineSticker!!.scale = Math.min(
                timeline.height * 1.0f / svTimelineSticker.height / 2,
                timeline.width * 1.0f / svTimelineSticker.width / 2
            )
            timeline.removeVideoSticker(curVideoSticker)
            lastClipInfo.width = replaceInfo.width
            lastClipInfo.height = replaceInfo.height

            L.debug(TAG, "replaceLiveSticker lastClipInfo: "+ lastClipInfo.inPoint + ", " + lastClipInfo.outPoint
            + ", " + lastClipInfo.trimIn + ", " + lastClipInfo.trimOut
            + ", tempSticker: " + svTimelineSticker.inPoint + ", " + svTimelineSticker.outPoint
            + ", " + svTimelineSticker.trimIn + ", " + svTimelineSticker.trimOut)
            ArkValue.gMainHandler.post {
                // The old record leaves the list here, and updateClipStickerAndTrack adds the new
                // one.
                clipStickerList?.remove(clipStickerInfo)
                if (svTimelineSticker == null) {
                    selectSticker(null)
                    notifyEditStopped()
                    return@post
                }
                // Reuses the track row index of the sticker being replaced, so the new track goes
                // in the same row when a new row has to be added.
                val trackId = getTrackIndex(curVideoSticker.id)
                val filePath = lastClipInfo.filePath
                val success = updateClipStickerAndTrack(lastClipInfo, svTimelineSticker, filePath, trackId)
                if (!success) {
                    selectSticker(null)
                    notifyEditStopped()
                    return@post
                }
                selectSticker(svTimelineSticker)
                videoFragment?.seekCurrentTime()
                notifyEditStopped()
            }
        }
    }

    /**
     * Same as updateClipStickerAndTrack with no preferred track row (-1).
     */
    private fun updateClipSticker(clipInfo: ClipStickerInfo, tempSticker: SvTimelineVideoSticker?, filePath: String) : Boolean {
        return updateClipStickerAndTrack(clipInfo, tempSticker, filePath, -1)
    }

    /**
     * Syncs one sticker into the track view and the record list; tempSticker must be non-null. It
     * first tries to update an existing track row for the sticker id. Trims are shown divided by
     * speed, so trimIn 4000 at speed 2 is drawn as 2000. If no row exists, a new row is added,
     * falling back to lastTrackId as a placement hint. When that also fails (-1), the sticker is
     * taken off the timeline, the sticker under the playhead is selected, the record is dropped
     * and false is returned. On success the record ends up in the list exactly once, holding the
     * sticker's current state.
     */
    private fun updateClipStickerAndTrack(
        clipInfo: ClipStickerInfo,
        tempSticker: SvTimelineVideoSticker?,
        filePath: String,
        lastTrackId: Int
    ) : Boolean {
        val success: Boolean = trackFrameView!!.updateVideoStickerTrack(
            tempSticker!!.id,
            filePath,
            tempSticker.inPoint,
            tempSticker.outPoint,
            (tempSticker.trimIn / tempSticker.speed).toLong(),
            (tempSticker.trimOut / tempSticker.speed).toLong(), null
        )
        if (!success) {
            val trackId = addTrackToFrame(
                tempSticker.id,
                filePath,
                (clipInfo.duration / tempSticker.speed).toLong(),
                tempSticker.inPoint,
                tempSticker.outPoint,
                (tempSticker.trimIn / tempSticker.speed).toLong(),
                (tempSticker.trimOut / tempSticker.speed).toLong(),
                lastTrackId
            )
            // No track could be added for this sticker
            if (trackId == -1) {
                timeline?.removeVideoSticker(tempSticker)
                selectStickerAtPosition()
                if (clipStickerList?.contains(clipInfo) == true) {
                    clipStickerList?.remove(clipInfo)
                }
                ArkToast.show(R.string.ve_add_live_sticker_track_too_more)
                L.info(TAG, "updateClipStickerAndTrack:判断超过轨道...")
                return false
            }
            // Only set when a new row was made; an updated row keeps the record's existing
            // trackId.
            clipInfo.trackId = trackId
        }
        if (clipStickerList?.contains(clipInfo) != true) {
            clipStickerList?.add(clipInfo)
        }
        LiveStickerUtil.copyStickerToClip(clipInfo, tempSticker)
        clipInfo.fastCreateInfo = tempSticker.fastCreateInfo
        return true
    }

    /**
     * Returns -1 when there is no track view, which callers treat the same as no free track.
     */
    private fun addTrackToFrame(id: Int, trackInfo: String, videoDuration: Long, timelineInPoint: Long, timelineOutPoint: Long, trimInTime: Long, trimOutTime: Long, lastTrackId: Int): Int {
        return trackFrameView?.addTrackInternal(id, trackInfo, videoDuration, timelineInPoint, timelineOutPoint, trimInTime, trimOutTime, false, null, false, lastTrackId, false) ?: -1
    }

    /**
     * Pushes the sticker to the preview fragment as the current selection and refreshes its frame.
     * During a filter preview the sticker is replaced by null, so no frame is drawn.
     */
    private fun applyStickerToFragment(videoSticker: SvTimelineVideoSticker?) {
        val fragment = videoFragment
        if (fragment != null) {
            if (isFilterChanging) {
                fragment.setCurVideoSticker(null)
                fragment.changeVideoStickerRectEnable()
                fragment.updateAnimateStickerCoordinate(null)
            } else {
                fragment.setCurVideoSticker(videoSticker)
                fragment.changeVideoStickerRectEnable()
                fragment.updateAnimateStickerCoordinate(videoSticker)
            }
        }
    }

    /**
     * Shows the image menu while a sticker is selected and the live sticker menu when none is;
     * selectSticker calls this on each selection change.
     */
    private fun setStickerSelect(selected: Boolean) {
        menuActions.clear()
        if (selected) {
            menuActions.addAll(VideoEditActionCons.getImageMenuActions())
        } else {
            menuActions.addAll(VideoEditActionCons.getLiveStickerMenuActions())
        }
        menuAdapter?.setDatas(menuActions)
    }

    /**
     * Entry point for a clip picked in the material picker. Video clips shorter than 100 are
     * rejected, while image files skip that check. When replacing is set, the clip goes to
     * replaceLiveSticker. Otherwise a new sticker is placed at the playhead, provided fewer than
     * 30 records exist and the playhead is at least 1000 away from the end of the main video.
     */
    fun addVideoSticker(clipInfo: ClipInfo) {
        if (!BitmapUtils.isImageFile(clipInfo.filePath) && clipInfo.duration < 100) {
            ArkToast.show(R.string.ve_video_min_limit)
            return
        }

        if (replacing) {
            replaceLiveSticker(clipInfo)
            return
        }

        L.info(TAG, "addVideoSticker:" + clipInfo.filePath)
        val clipStickers = clipStickerList
        if (clipStickers != null && clipStickers.size >= 30) {
            L.info(TAG, "画中画数量已达到上限!")
            ArkToast.show(R.string.ve_add_live_sticker_too_more)
            selectSticker(null)
            return
        }

        val timeline: SvTimeline? = this.timeline
        if (timeline != null) {
            val currentPlayPos = playerContext.currentPosition
            val videoDuration = playerContext.duration
            // Example: duration 20000 with the playhead at 19500 gives 500, so the add is refused.
            if (Math.abs(videoDuration - currentPlayPos) < 1000) {
                L.info(TAG, "addVideoSticker:视频播放不足1s，请重新添加贴纸...")
                ArkToast.show(R.string.ve_sticker_time_limit)
                selectSticker(null)
                return
            }

            val clipInfo1 = ClipStickerInfo(clipInfo)

            notifyEditStarted()
            ThreadPoolUtil.executorAsync {
                // Timeline insertion runs off the main thread; validation, clamping and the track
                // and list sync run on the main handler.
                val videoSticker = timeline.addVideoSticker(clipInfo.filePath, currentPlayPos)
                ArkValue.gMainHandler.post(Runnable {
                    if (videoSticker != null && videoSticker.isInitSucc) {
                        // Source length of the new sticker, taken before any clamping below; it
                        // becomes the record's duration, and the track uses it as the full video
                        // length.
                        val videoRealDuration = videoSticker.trimOut - videoSticker.trimIn
                        if (videoRealDuration <= 0) {
                            L.error(TAG, "addVideoSticker fail! videoDuration $videoRealDuration")
                            ArkToast.show(R.string.ve_add_live_sticker_error)
                            selectSticker(null)
                            notifyEditStopped()
                            return@Runnable
                        }

                        // Clamps a sticker that runs past the main video's end. With duration
                        // 20000, playhead 17000 and outPoint 22000, trimOut becomes 3000 and the
                        // sticker spans 17000 to 20000.
                        if (videoSticker.outPoint > videoDuration) {
                            val trimOutTime = videoDuration - currentPlayPos
                            videoSticker.changeTrimOutPoint(trimOutTime, true)
                            videoSticker.setInPointOutPoint(currentPlayPos, videoDuration)
                        }

                        videoSticker.scale = Math.min(
                            timeline.height * 1.0f / videoSticker.height / 2,
                            timeline.width * 1.0f / videoSticker.width / 2
                        )
                        clipInfo1.duration = videoRealDuration
                        L.info("addVideoSticker duration:" + clipInfo1.duration)

                        val success: Boolean = updateClipSticker(clipInfo1, videoSticker, clipInfo.filePath)
                        if (!success) {
                            L.info(TAG, "addVideoSticker:视频播放不足1s，请重新添加贴纸...")
                            selectSticker(null)
                            notifyEditStopped()
                            return@Runnable
                        }

                        selectSticker(videoSticker)
                        videoFragment?.seekCurrentTime()
                        notifyEditStopped()
                        L.info("addVideoSticker finish...")
                    } else {
                        L.error(TAG, "addVideoSticker fail!")
                        ArkToast.show(R.string.ve_add_live_sticker_error)
                        selectSticker(null)
                        notifyEditStopped()
                    }
                })
            }
        }
    }

    /**
     * Shows the selection frame only while the timestamp lies within the sticker's span, ends
     * included: with in 1000 and out 4000, 4000 shows it and 4001 clears it.
     */
    fun refreshAtTime(timeStamp: Long) {
        val curVideoSticker = currentSticker
        if (curVideoSticker != null) {
            val inPoint = curVideoSticker.inPoint
            val outPoint = curVideoSticker.outPoint
            if (inPoint <= timeStamp && outPoint >= timeStamp) {
                applyStickerToFragment(curVideoSticker)
                return
            }
        }

        applyStickerToFragment(null)
    }

    /**
     * Removes the selected sticker from the timeline on a worker thread, then drops its record,
     * clears the selection and re-seeks on the main thread.
     */
    fun deleteSticker() {
        val curVideoSticker = currentSticker ?: return
        getTrackIndex(curVideoSticker.id)

        notifyEditStarted()
        ThreadPoolUtil.executorAsync {
            timeline?.removeVideoStickerById(curVideoSticker.id)
            ArkValue.gMainHandler.post {
                val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
                clipStickerList?.apply {
                    clipStickerInfo?.let { remove(it) }
                }
                selectSticker(null)
                videoFragment?.seekCurrentTime()
                notifyEditStopped()
            }
        }
    }

    /**
     * Copies the sticker's on-screen scale and Z rotation into its record after a gesture, so the
     * record matches what is shown.
     */
    fun saveScaleAndRotation() {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)

        if (clipStickerInfo != null) {
            clipStickerInfo.scale = curVideoSticker.scale
            clipStickerInfo.rotation = curVideoSticker.rotationZ
        }
    }

    /**
     * Acts only when the fragment's hand-click selection returns false; it then adopts whatever
     * sticker the fragment holds and syncs the record index, frame, track highlight and menu
     * through selectSticker.
     */
    fun selectStickerAt(curPoint: PointF) {
        val fragment = videoFragment
        if (!fragment.selectVideoStickerByHandClick(curPoint)) {
            val selectStickerClip = fragment.getCurVideoSticker()
            currentSticker = selectStickerClip
            val selectId = currentSticker?.id ?: -1
            var index = LiveStickerUtil.indexOfStickerById(selectId, clipStickerList)
            val size = clipStickerList?.size?:0
            if (index < 0 || size <= index) {
                selectedClipIndex = -1
            } else {
                selectedClipIndex = index
            }
            fragment.updateAnimateStickerCoordinate(currentSticker)
            fragment.changeVideoStickerRectEnable()
            getTrackDataById(currentSticker?.id ?: -1)
            selectSticker(currentSticker)
        }
    }

    /**
     * Live filter strength from the manager: applied to the preview timeline and saved in the
     * record, whose filterConfig must be non-null here.
     */
    override fun onValueChanged(value: Float) {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            HyTimelineUtil.setFilterStrength(filterTimeline, value)
            val filterConfig: FilterConfig? = clipStickerInfo.filterConfig
            filterConfig!!.filterIntensity = value
            videoFragment.seekCurrentTime()
        }
    }

    /**
     * Stores the sticker's current on-screen translation in its record; needReset is not read.
     */
    fun saveTranslation(needReset: Boolean) {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            clipStickerInfo.translation = curVideoSticker.translation
        }
    }

    /**
     * Ends the filter preview. It releases the preview timeline, unregisters it with SdkTracker
     * under the same hashCode onCommit registered, and rebinds the main timeline to the live
     * window. A null config keeps the record's previous filter.
     */
    override fun onFilterApplied(filterConfig: FilterConfig?) {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            val timeline: SvTimeline? = filterTimeline
            if (timeline != null) {
                val timelineId = timeline.hashCode()
                filterTimeline!!.release()
                filterTimeline = null

                SdkTracker.getInstance().removeLiveStickerTimeline(timelineId)
                playerContext.bindTimeLineToSvPlayerWindow(videoFragment.getLiveWindow(), this.timeline)
            }
            videoFragment.refreshTimeLineWithLiveWindow()
            if (filterConfig != null) {
                clipStickerInfo.filterConfig = filterConfig
            }
            // Cleared before selectSticker so applyStickerToFragment shows the sticker frame
            // again.
            isFilterChanging = false
            selectSticker(this.currentSticker)
            videoFragment.refreshTimeLineWithLiveWindow()
            val currentPlayPos = playerContext.currentPosition
            if (listener is OnStickerClickListener) {
                (listener as OnStickerClickListener).onNextEnable(true)
            }
            videoFragment.refreshByTime(currentPlayPos)
        }
    }

    /**
     * Turns a dragged track's pixel edges into timeline times, rounded to the nearest unit. With
     * startX 100.06 and 0.1 pixels per unit, start is floor(1000.6 + 0.5) = 1001. Trims are
     * written to the sticker and record only when the drag ends.
     */
    fun onTrackDragged(trackData: TrackData, clipType: Int, isDragEnd: Boolean) {
        if (videoFragment.isPlaying) {
            this.videoFragment.seekCurrentTime()
        }

        var sticker = currentSticker
        val pixelPerMicroSecond = TimelineData.instance().pixelPerMicrosecond
        val start = Math.floor(trackData.startX / pixelPerMicroSecond + 0.5).toLong()
        val end = Math.floor(trackData.endX / pixelPerMicroSecond + 0.5).toLong()
        L.info("clipType==$clipType" + "isDragEnd=" + isDragEnd)
        // For clipType 3 the dragged sticker is looked up by track id and any current selection is
        // cleared first.
        if (clipType == 3 && isDragEnd) {
            sticker = LiveStickerUtil.findVideoStickerById(trackData.id, timeline)
            sticker ?: return
            if (currentSticker != null) {
                getTrackDataById(-1)
                selectSticker(null)
            }
        }
        // For clipType 1 or 2 the current sticker is used, falling back to a lookup by track id
        // when none is selected.
        if (clipType == 1 || clipType == 2) {
            if (isDragEnd && sticker == null) {
                sticker = LiveStickerUtil.findVideoStickerById(trackData.id, timeline)
            }
        }

        if (isDragEnd && sticker != null) {
            val list = clipStickerList
            if (list != null) {
                LiveStickerUtil.updateStickerTrim(sticker, list, start, end, clipType)
                videoFragment?.seekCurrentTime()
                applyStickerToFragment(sticker)
            }
        }
    }

    /**
     * Restarts playback so the changed volume can be heard.
     */
    override fun onAudioChanged() {
        videoFragment?.startPlay()
    }

    /**
     * Applies a crop rectangle to the selected sticker, copies the result into its record, and
     * refreshes the frame at the current time.
     */
    fun setCropRect(curCropRect: RectF) {
        val curVideoSticker = currentSticker ?: return
        curVideoSticker.setCutRectF(curCropRect)
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            LiveStickerUtil.copyStickerToClip(clipStickerInfo, curVideoSticker)
            seekToCurrentTime()
            applyStickerToFragment(curVideoSticker)
        }
    }

    /**
     * Leaves the filter preview the same way onFilterApplied does. It then rebuilds the sticker's
     * effects from the record: all effects are removed, and the saved filter is re-added only when
     * its path is not empty.
     */
    override fun onDragStart() {
        L.debug(TAG, "onConfirmFilterClick mCurVideoSticker is null " + (currentSticker == null))
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            val filterTimeline: SvTimeline? = filterTimeline
            if (filterTimeline != null) {
                val id = filterTimeline.hashCode()
                filterTimeline.release()
                this.filterTimeline = null
                SdkTracker.getInstance().removeLiveStickerTimeline(id)
                playerContext.bindTimeLineToSvPlayerWindow(videoFragment.getLiveWindow(), timeline)
                val filterConfig = clipStickerInfo.filterConfig
                val sticker = curVideoSticker
                sticker.removeAllFx()
                if (filterConfig!!.filterPath.isNotEmpty()) {
                    sticker.addVideoFxPackage(filterConfig.filterPath, filterConfig.filterIntensity)
                }
            }

            isFilterChanging = false
            selectSticker(curVideoSticker)
            videoFragment.refreshTimeLineWithLiveWindow()
            val currentPlayPos = playerContext.currentPosition
            if (listener is OnStickerClickListener) {
                (listener as OnStickerClickListener).onNextEnable(true)
            }
            videoFragment.refreshByTime(currentPlayPos)
        }
    }

    /**
     * Starts the filter preview. The selected clip is put alone on a new timeline at the project
     * resolution, which is registered by hashCode and bound to the live window, and the overlay is
     * hidden and the Next action disabled. onFilterApplied or onDragStart must follow to rebind
     * the main timeline.
     */
    override fun onCommit() {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            if (listener is OnStickerClickListener) {
                (listener as OnStickerClickListener).onNextEnable(false)
            }
            filterTimeline = playerContext.createTimeline(TimelineData.instance().videoResolution)
            SdkTracker.getInstance().addLiveStickerTimeline(filterTimeline?.hashCode() ?: 0)
            HyTimelineUtil.addVideoClipAndSaveId(filterTimeline?.videoTrack, clipStickerInfo, true, -1, false)

            playerContext.bindTimeLineToSvPlayerWindow(videoFragment.getLiveWindow(), this.filterTimeline)
            isFilterChanging = true
            applyStickerToFragment(null)
            videoFragment.refreshTimeLineWithLiveWindow()
            seekToTime(0)
        }
    }

    /**
     * Filter choice from the manager: shown on the preview timeline and saved in the record.
     */
    override fun onFilterChanged(filterConfig: FilterConfig) {
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = LiveStickerUtil.findStickerById(curVideoSticker.id, clipStickerList)
        if (clipStickerInfo != null) {
            HyTimelineUtil.applyGlobalFilter(filterTimeline, filterConfig)
            clipStickerInfo.filterConfig = filterConfig
            videoFragment.seekCurrentTime()
        }
    }

    /**
     * Changes the selected sticker's speed, keeping the same source range. New end = inPoint +
     * span * oldSpeed / newSpeed, so in 2000, out 8000 going from 1x to 2x ends at 5000. The
     * change is refused, and the manager reset to the old speed, when the track cannot extend to
     * that end or the sped-up trim range would be under 1000.
     */
    override fun onSpeedChanged(speed: Float) {
        if (selectedClipIndex == -1) {
            return
        }
        val curVideoSticker = currentSticker ?: return
        val clipStickerInfo = clipStickerList?.get(selectedClipIndex) as ClipStickerInfo

        val endTime = curVideoSticker.inPoint + ((curVideoSticker.outPoint - curVideoSticker.inPoint) * curVideoSticker.speed / speed).toLong()
        // 变速后的画中画视频最大播放范围大于主轨道长度，则无法变速
        if (!trackFrameView.canExtendTrack(curVideoSticker.id, endTime)) {
            L.info(TAG, "变速后视频长度超出范围，请重试")
            ToastUtil.showResString(R.string.ve_change_speed_tips)
            actionManager?.setSpeed(curVideoSticker.speed)
            return
        }
        val duration = ((curVideoSticker.trimOut - curVideoSticker.trimIn) / speed).toLong()
        if (duration < 1000) {
            ToastUtil.showResString(R.string.ve_video_speed_1s_tips)
            actionManager?.setSpeed(curVideoSticker.speed)
            return
        }

        // The record, timeline sticker and track row are updated together. The track shows trims
        // and the full duration divided by the new speed, rounded to the nearest unit.
        clipStickerInfo.speed = speed
        curVideoSticker.changeSpeed(speed)
        clipStickerInfo.outPoint = curVideoSticker.outPoint
        val videoDuration = (clipStickerInfo.duration / curVideoSticker.speed + 0.5).toLong()
        trackFrameView!!.updateTrackData(
            curVideoSticker.id,
            curVideoSticker.inPoint,
            curVideoSticker.outPoint,
            (curVideoSticker.trimIn / curVideoSticker.speed + 0.5).toLong(),
            (curVideoSticker.trimOut / curVideoSticker.speed + 0.5).toLong(),
            videoDuration
        )
    }

    /**
     * Selects the first sticker under the playhead, or clears the selection when there is none;
     * updateClipStickerAndTrack also uses it after dropping a sticker.
     */
    fun selectStickerAtPosition() {
        val curPosition = playerContext.currentPosition
        val videoStickerList = timeline!!.getVideoStickerByTimelinePosition(curPosition) //获取到当前播放时间选中列表里面的贴纸
        val videoStickerToSelected = if (videoStickerList != null && videoStickerList.size > 0) {
            videoStickerList[0]
        } else null
        getTrackDataById(videoStickerToSelected?.id ?: -1)
        selectSticker(videoStickerToSelected)
    }

    /**
     * Single place where the selection changes: sets currentSticker, updates the preview frame and
     * the menu set, resolves the matching record and its index (or -1), and binds the pair to the
     * action manager.
     */
    fun selectSticker(videoSticker: SvTimelineVideoSticker?) {
        currentSticker = videoSticker
        applyStickerToFragment(videoSticker)
        val clipInfo: ClipStickerInfo? = if (videoSticker != null) {
            setStickerSelect(true)
            val index = LiveStickerUtil.indexOfStickerById(videoSticker.id, clipStickerList)
            val size = clipStickerList?.size?:0
            if (index < 0 || size <= index) {
                selectedClipIndex = -1
                null
            } else {
                // apply hands back the record itself as the value of the if, after storing its
                // index.
                clipStickerList?.get(index).apply {
                    selectedClipIndex = index
                }
            }
        } else {
            selectedClipIndex = -1
            setStickerSelect(false)
            null
        }

        actionManager?.bindSticker(videoSticker, clipInfo)
    }

    override fun onOpacityChanged() {
        videoFragment?.seekCurrentTime()
    }

    /**
     * Seeks the preview to a position chosen in the manager's panels.
     */
    override fun onPositionChanged(pos: Long) {
        videoFragment.seekTimeline(pos)
    }

    /**
     * Passed to the material picker in the replace and add menu actions.
     */
    fun setActivityId(activityId : Long) {
        this.activityId = activityId
    }

    /**
     * The manager gets its own mutable copy of the filter list.
     */
    fun setFilterConfig(filterConfigs: List<FilterConfig>) {
        actionManager?.setFilterData(filterConfigs.toMutableList())
        this.filterConfigs = filterConfigs
    }

    companion object {
        private const val TAG: String = "VideoLiveStickerView"
    }
}
