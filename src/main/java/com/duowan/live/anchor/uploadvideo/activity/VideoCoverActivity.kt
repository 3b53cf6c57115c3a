/*
 * Lets the user choose a cover for the edited video, either a frame picked by scrolling the
 * timeline preview (cover mode) or a local image framed in a 16:9 zoom view. initData builds the
 * player context, a copied timeline, the clip info and the thumbnail descriptors on a background
 * thread. It then builds the preview fragment and track view on the main thread. Scrolling the
 * track seeks the preview, and OK saves either the current frame or the zoom view's bitmap on a
 * pool thread before returning cover_path, cover_time and cover_type. onDestroy shares a lock and
 * the playerReleased flag with the init thread so that a destroyed activity never leaves a live
 * player behind.
 */
package com.duowan.live.anchor.uploadvideo.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.Group

import com.duowan.auk.ArkValue
import com.duowan.auk.ui.widget.ArkToast
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.VideoConstant
import com.duowan.live.anchor.uploadvideo.fragment.HyVideoPreviewFragment
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils
import com.duowan.live.anchor.uploadvideo.sdk.utils.UriUtils
import com.duowan.live.anchor.uploadvideo.sdk.utils.VideoCompileUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.timelineEditor.MultiThumbnailSequenceView
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackData
import com.duowan.live.anchor.uploadvideo.sdk.view.track.TrackFrameView
import com.duowan.live.anchor.uploadvideo.sdk.view.video.SimpleHyVideoPlayListener
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil
import com.duowan.live.anchor.uploadvideo.util.ViewUtils
import com.duowan.live.anchor.uploadvideo.widget.imagezoom.ZoomImageView
import com.duowan.live.anchor.uploadvideo.widget.imagezoom.clip.ClipPathRatio
import com.duowan.live.anchor.uploadvideo.widget.imagezoom.clip.ColorMask
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.one.util.SystemUI
import com.duowan.live.one.util.ThreadPoolUtil
import com.dallevex.live.utils.image.ImageBind
import com.dallevex.live.utils.image.ImageLoaderListener
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.mtp.utils.ThreadUtils
import com.dallevex.permissions.Action
import com.dallevex.permissions.AndPermissions
import com.dallevex.svkit.basic.base.IResultListener
import com.dallevex.svkit.edit.PlayerContext
import com.dallevex.svkit.edit.SvTimeline

class VideoCoverActivity : VideoBaseEditActivity(), View.OnClickListener {
    private var previewFragment: HyVideoPreviewFragment? = null
    private var clipThumbnails: ArrayList<MultiThumbnailSequenceView.ThumbnailSequenceDesc>? = null
    private var clipInfos: ArrayList<ClipInfo>? = null
    /**
     * Copied from TimelineData in setupTrackView and used by seekToPosition to turn track scroll
     * pixels into a seek time; onCreate makes sure the shared value is not zero.
     */
    private var pixelsPerMicrosecond = 0.0
    private var coverPath: String? = null
    /**
     * Replaced by the "cover_time" extra in initData, then set to the frame position when a video
     * frame is saved, or to 0 when a local image is saved.
     */
    private var coverTime: Long = 160
    /**
     * True while the video frame picker is shown and false once a local image is loaded or there
     * is no timeline; it picks what back and OK do and the returned cover_type.
     */
    private var isCoverMode = true
    /**
     * Guarded by the activity's monitor; onDestroy sets it so an init thread that has not yet
     * taken the lock skips creating the player.
     */
    private var playerReleased = false

    private fun initData() {
        coverTime = intent.getLongExtra("cover_time", 160)
        // The loading view stays up until the main-thread block below hides it.
        showLoadingImmediately(false)
        Thread {
            // Same monitor as onDestroy. If onDestroy runs first, nothing is created; if init
            // holds the lock, onDestroy waits, and its async release then finds the new
            // playerContext.
            synchronized(this@VideoCoverActivity) {
                if (playerReleased) {
                    return@Thread
                }
                playerContext = PlayerContext(ArkValue.gContext)
                SdkTracker.getInstance().addPlayerContext(playerContext.hashCode(), "VideoCover")
                timeline = HyTimelineUtil.copyTimeline(playerContext)
                clipInfos = TimelineData.instance().cloneClipInfoData()
                buildThumbnailDescs()
            }
            // View setup must run on the main thread, and it is skipped when the activity was
            // destroyed while the background work ran.
            ThreadUtils.runOnMainThread {
                if (isActivityDestroyed) {
                    return@runOnMainThread
                }
                hideLoading()
                initViews()
                bindClickListeners()
            }
        }.start()
    }

    private fun bindClickListeners() {
        findViewById<View>(R.id.tv_local).setOnClickListener(this)
        findViewById<View>(R.id.ve_back_img).setOnClickListener(this)
        findViewById<View>(R.id.tv_ok).setOnClickListener(this)
    }

    /**
     * Builds one thumbnail descriptor per non-null clip of the video track, copying its trim and
     * timeline points. Duration comes from the cloned ClipInfo at the same track index, or is
     * probed from the media file when the list is shorter. The list is cleared and reused if it
     * already exists.
     */
    private fun buildThumbnailDescs() {
        val timeline = timeline ?: return
        val videoTrack = timeline.videoTrack
        if (videoTrack != null) {
            val videoClipCount = videoTrack.clipCount
            if (clipThumbnails == null) {
                clipThumbnails = ArrayList()
            } else {
                clipThumbnails!!.clear()
            }
            for (i in 0 until videoClipCount) {
                val clip = videoTrack.getClipAtIndex(i)
                if (clip == null) continue
                val desc = MultiThumbnailSequenceView.ThumbnailSequenceDesc()
                desc.mediaFilePath = clip.filePath
                desc.trimIn = clip.trimIn
                desc.trimOut = clip.trimOut
                desc.inPoint = clip.inPoint
                desc.outPoint = clip.outPoint
                if (clipInfos != null && clipInfos != null) {
                    desc.duration = if (i < clipInfos!!.size) {
                        clipInfos!![i].duration
                    } else {
                        HyTimelineUtil.getMediaDuration(desc.mediaFilePath)
                    }
                }
                // Clip type 2 is flagged as a still image for the thumbnail view.
                desc.stillImageHint = clip.type == 2
                clipThumbnails?.add(desc)
            }
        }
    }

    /**
     * With no timeline, the whole video group is hidden and the screen falls back to image mode,
     * so OK saves from the zoom view. Otherwise the track view is wired up, and only scroll events
     * matter.
     */
    private fun setupTrackView() {
        val timeline = timeline
        if (timeline == null) {
            val groupVideo = findViewById<Group>(R.id.group_video)
            groupVideo.visibility = View.INVISIBLE
            isCoverMode = false
            return
        }
        val timelineData = TimelineData.instance()
        pixelsPerMicrosecond = timelineData.pixelPerMicrosecond as Double

        findViewById<TrackFrameView>(R.id.timeline_editor).fromChangeCover = true
        findViewById<TrackFrameView>(R.id.timeline_editor).setTrackFrameCallback(object : TrackFrameView.TrackFrameCallback {

            // position is a pixel offset along the track; seekToPosition converts it into a seek
            // time for the preview.
            override fun onTimelineScrolled(position: Int) {
                seekToPosition(position)
            }

            override fun onScaleChanged(mPixelPerMillisecond: Double, isScaling: Boolean) {}
            override fun onTrackUpdated(trackData: TrackData, clipIndex: Int, isDragEnd: Boolean) {}
            override fun onSelectionChanged(trackData: TrackData) {}
            override fun onOverlapWarning() {}
            override fun onFrameSelected(time: Int, index: Int) {}
            override fun onRulerTouched() {
            }
        })

        findViewById<TrackFrameView>(R.id.timeline_editor).setTimeline(timeline, pixelsPerMicrosecond, clipThumbnails, 0, true);
    }

    /**
     * Creates the preview fragment on the shared playerContext and timeline. When it finishes
     * loading it seeks to the current time, and when playback completes it rewinds to 0. The
     * project's makeRatio is passed as the "ratio" argument before the fragment replaces
     * video_layout.
     */
    private fun setupPreviewFragment() {
        if (timeline == null) {
            return
        }
        if (isActivityDestroyed) {
            return
        }
        previewFragment = HyVideoPreviewFragment()
        previewFragment?.setFragmentLoadFinisedListener {
            previewFragment?.seekCurrentTime()
        }
        previewFragment!!.setTimeline(timeline, playerContext)
        previewFragment?.setVideoPlayListener(object : SimpleHyVideoPlayListener() {
            override fun onPlayComplete() {
                previewFragment?.seekTimeline(0)
            }
        })

        if (isActivityDestroyed) {
            return
        }
        val argument = Bundle()
        argument.putInt("ratio", TimelineData.instance().makeRatio)
        previewFragment?.arguments = argument
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.video_layout, previewFragment).commitAllowingStateLoss()
        fragmentTransaction.show(previewFragment)
    }

    private fun initViews() {
        (findViewById<Group>(R.id.group_video)).setReferencedIds(intArrayOf(R.id.video_layout, R.id.timeline_editor, R.id.view_time_line))
        setupPreviewFragment()
        setupTrackView()
        findViewById<ZoomImageView>(R.id.zv_local).setMask(ColorMask.createDefaultMask())
        // The zoom view's crop outline is fixed at 16:9, with the default colour mask around it.
        val ratio = 16.0f / 9.0f //裁剪比例 16:9
        val clipPathRatio = ClipPathRatio(ratio)
        findViewById<ZoomImageView>(R.id.zv_local).setShape(clipPathRatio)
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE, then opens the system picker for openable images with
     * request code 0, which is the only code onActivityResult handles. Any exception while
     * launching shows the same toast as a denied permission.
     */
    private fun requestStorageAndPickImage() {
        AndPermissions.request().runtime().permission(Manifest.permission.READ_EXTERNAL_STORAGE).onGranted(object : Action<Void?> {
            override fun onAction(data: Void?) {
                try {
                    val mimeTypes = arrayOf("image/*")
                    val action: String = Intent.ACTION_GET_CONTENT
                    val intent = Intent(action)
                    intent.type = "image/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(intent, 0)
                } catch (e: Exception) {
                    ArkToast.show(getString(R.string.ve_storage_permissions_denied))
                    e.printStackTrace()
                }
            }
        }).onDenied(object : Action<Void?> {
            override fun onAction(data: Void?) {
                ArkToast.show(getString(R.string.ve_storage_permissions_denied))
            }
        }).start()
    }


    /**
     * Returns the chosen cover to the caller: cover_type is 2 for a video frame and 1 for a local
     * image, alongside the saved path and time.
     */
    private fun saveResultAndFinish() {
        val data = Intent()
        data.putExtra("cover_path", coverPath)
        data.putExtra("cover_time", coverTime)
        val resultCode = if (isCoverMode) 2 else 1
        data.putExtra("cover_type", resultCode)
        L.debug("VideoCoverActivity", "onSaveFinsh time:%d,path %s,type %d", coverTime, coverPath, resultCode)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Rounds to the nearest whole unit. For example, a scroll of 540 px at 0.036 px per unit gives
     * 540 / 0.036 = 15000, and 15000 + 0.5 floored is 15000.
     */
    private fun seekToPosition(position: Int) {
        val timeMicroseconds = Math.floor(position / pixelsPerMicrosecond + 0.5).toLong()
        previewFragment?.seekTimeline(timeMicroseconds)
    }

    /**
     * Writes the zoom view's current bitmap on a pool thread. An empty path shows a toast and
     * keeps the screen open; otherwise coverTime 0 is returned with the path.
     */
    private fun saveCoverFromZoomView() {
        ThreadPoolUtil.executorAsync(Runnable {
            coverPath = VideoCompileUtil.saveVideoImage(findViewById<ZoomImageView>(R.id.zv_local).currentBitmap)
            if (TextUtils.isEmpty(coverPath)) {
                ArkToast.show("截图失败")
            } else {
                coverTime = 0
                saveResultAndFinish()
            }
        })
    }

    /**
     * Reads the player position before asking for the frame, so the returned coverTime matches the
     * captured frame. The bitmap is written on a pool thread and recycled after writing. Nothing
     * happens when there is no playerContext.
     */
    private fun saveVideoFrame() {
        if (playerContext != null) {
            val time = playerContext!!.currentPosition
            playerContext?.saveFrame(time, object : IResultListener<Bitmap?> {
                override fun onResult(bitmap: Bitmap?) {
                    if (bitmap == null) {
                        ArkToast.show("截图失败")
                        return
                    } else {
                        ThreadPoolUtil.executorAsync(Runnable {
                            coverPath = VideoCompileUtil.saveVideoImage(bitmap)
                            bitmap.recycle()
                            if (TextUtils.isEmpty(coverPath)) {
                                ArkToast.show("截图失败")
                                return@Runnable
                            } else {
                                coverTime = time
                                saveResultAndFinish()
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * Loads the chosen image scaled to the zoom view's size. If the view has not been laid out yet
     * (size 0), it uses the screen size minus 45 dp instead; for example, 1080x2340 at density 3
     * gives 1080x2205. Success and failure are both posted to the main handler because they touch
     * views.
     */
    private fun loadZoomImage(filePath: String) {
        val startTime = System.currentTimeMillis()
        showLoading()
        var width: Int = findViewById<ZoomImageView>(R.id.zv_local).width
        var height: Int = findViewById<ZoomImageView>(R.id.zv_local).height
        if (width == 0 || height == 0) {
            val point: Point = ViewUtils.getScreenSize(this)
            width = point.x
            height = point.y - SystemUI.dpToPx(45f)
        }
        L.info("VideoCoverActivity", "setZoomImage width " + width + " , height " + height)
        ImageBind.loadBitmap(context, filePath, width, height, object : ImageLoaderListener<Bitmap> {
            override fun onLoadSuccess(bitmap: Bitmap) {
                ArkValue.gMainHandler.post(Runnable {
                    hideLoading()
                    L.info("VideoCoverActivity", "onResourceReady User time " + (System.currentTimeMillis() - startTime))
                    // Showing the image hides the frame picker and the local-image button, and
                    // switches to image mode so OK saves from the zoom view.
                    findViewById<Group>(R.id.group_video).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_local).visibility = View.INVISIBLE
                    findViewById<ZoomImageView>(R.id.zv_local).setImageBitmap(bitmap)
                    findViewById<ZoomImageView>(R.id.zv_local).visibility = View.VISIBLE
                    isCoverMode = false
                })
            }

            override fun onFail() {
                ArkValue.gMainHandler.post(Runnable {
                    ArkToast.show("图片加载失败")
                    hideLoading()
                })
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for request code 0 with data is handled; other results are
        // ignored.
        if (resultCode == RESULT_OK && data != null && requestCode == 0) {
            val uri: Uri? = data.data
            if (uri != null) {
                val filePath = UriUtils.getPathFromUri(this, uri)
                // The URI is turned into a file path and the file must exist before loading;
                // otherwise a no-file toast is shown.
                if (!TextUtils.isEmpty(filePath) && FileUtils.exists(filePath)) {
                    loadZoomImage(filePath!!)
                } else {
                    ArkToast.show(getString(R.string.ve_no_file))
                }
            }
        }
    }

    /**
     * Back closes the screen in cover mode. In image mode it returns to the frame picker, or
     * closes when there is no timeline to return to. OK saves according to the current mode.
     */
    override fun onClick(v: View?) {
        val id: Int? = v?.id
        if (id == R.id.ve_back_img) {
            if (isCoverMode) {
                finish()
            } else {
                if (timeline == null) {
                    finish()
                    return
                }
                isCoverMode = true
                findViewById<Group>(R.id.group_video).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_local).visibility = View.VISIBLE
                findViewById<ZoomImageView>(R.id.zv_local).visibility = View.GONE
            }
        } else if (id == R.id.tv_local) {
            requestStorageAndPickImage()
        } else if (id == R.id.tv_ok) {
            if (isCoverMode) {
                saveVideoFrame()
            } else {
                saveCoverFromZoomView()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen closes at once when the global context is missing or video editing is
        // switched off.
        if (ArkValue.gContext == null || !VideoConstant.enableVideoEdit) {
            L.error("base api need init")
            finish()
            return
        }

        ThemeUtil.setImmersiveStatusBar(this, true)

        setContentView(R.layout.activity_video_cover)
        // If no scale is set yet, one screen width spans 30000 timeline units; a 1080 px screen
        // gives 1080 / 30000 = 0.036.
        if (TimelineData.instance().pixelPerMicrosecond == 0.0) {
            TimelineData.instance().pixelPerMicrosecond = (ScreenUtils.getScreenWidth(activity).toDouble() / 30000)
        }

        initData()
    }

    /**
     * Clears the fragment's listener and sets playerReleased under the lock before releasing. The
     * release runs on a pool thread and nulls the field first. It unbinds and releases the
     * timeline when one exists, releases the player, and removes it from SdkTracker under the same
     * hashCode key used when it was added in initData.
     */
    override fun onDestroy() {
        previewFragment?.clearLister()
        synchronized(this) {
            playerReleased = true
        }
        ThreadPoolUtil.executorAsync(Runnable {
            val playerContext: PlayerContext? = playerContext
            playerContext?.let {
                val timeline: SvTimeline? = timeline
                this@VideoCoverActivity.playerContext = null
                timeline?.let {
                    playerContext.unBind(timeline)
                    releaseTimeline()
                }
                it.release(null)
                SdkTracker.getInstance().removePlayerContext(it.hashCode())
            }
        })
        super.onDestroy()
    }

    companion object
}
