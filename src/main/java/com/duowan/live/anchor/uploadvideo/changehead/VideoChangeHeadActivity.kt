/*
 * Hosts a screen for swapping the stickers on one video clip. The clip, its message info and the
 * input stickers are read from shared state in ChangeHeadConstant, and a single-clip timeline and
 * player context are built from them. A ChangeHeadPreviewFragment plays the clip and holds the
 * stickers, a horizontal frame list seeks it, and a StickerListView adds built-in stickers or
 * local images and gifs. onCreate must run initData before initTimelineAndStickers, and the
 * fragment must exist before the frame list, which reads the fragment's original array. Confirming
 * returns the timeline's stickers and the clip index as the activity result, and onDestroy
 * releases the player on a background thread.
 */
package com.duowan.live.anchor.uploadvideo.changehead

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.auk.ArkValue
import com.duowan.auk.ui.widget.ArkToast
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.VideoConstant
import com.duowan.live.anchor.uploadvideo.activity.VideoBaseEditActivity
import com.duowan.live.anchor.uploadvideo.albums.utils.PermissionUtil
import com.duowan.live.anchor.uploadvideo.changehead.adapter.ChangeHeadAdapter
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoMsgInfo
import com.duowan.live.anchor.uploadvideo.changehead.info.VideoStickerInInfo
import com.duowan.live.anchor.uploadvideo.helper.UploadVideoHelper
import com.duowan.live.anchor.uploadvideo.sdk.SdkTracker
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipMsgInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData
import com.duowan.live.anchor.uploadvideo.sdk.utils.GifConvertUtil
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil
import com.duowan.live.anchor.uploadvideo.sdk.utils.PathUtils
import com.duowan.live.anchor.uploadvideo.sdk.utils.UriUtils
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerAnimUtil
import com.duowan.live.anchor.uploadvideo.sdk.view.sticker.StickerListView
import com.duowan.live.anchor.uploadvideo.sdk.view.video.OnFragmentLoadFinishedListener
import com.duowan.live.anchor.uploadvideo.sdk.view.video.SimpleHyVideoPlayListener
import com.duowan.live.anchor.uploadvideo.util.ActivityUtil
import com.duowan.live.anchor.uploadvideo.util.StickerExportUtil
import com.duowan.live.anchor.uploadvideo.util.SysUtil
import com.duowan.live.anchor.uploadvideo.util.ThemeUtil
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.duowan.live.common.widget.LiveAlert
import com.duowan.live.one.util.ThreadPoolUtil
import com.duowan.live.one.util.UiUtil
import com.dallevex.live.base.ui.widget.LiveTextView
import com.dallevex.live.sdk.result.PickVisualMedia
import com.dallevex.live.sdk.result.pickVisualMediaRequest
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.svkit.edit.PlayerContext
import com.dallevex.svkit.edit.SvTimeline

/**
 * Acts as the preview fragment's ChangeHeadListener (registered in initPreviewFragment), so the
 * fragment drives the sticker panel, loading indicator and panel height through the overrides at
 * the end of the class.
 */
class VideoChangeHeadActivity : VideoBaseEditActivity(), View.OnClickListener, ChangeHeadListener {
    private var previewFragment: ChangeHeadPreviewFragment? = null

    /**
     * -1 means no clip was supplied; initData finishes on that value, and otherwise it is returned
     * unchanged as "clip_index".
     */
    private var mClipIndex = -1
    private var mClipInfo: ClipInfo? = null
    private var mClipMsgInfo: ClipMsgInfo? = null
    private var mInputInfo: VideoStickerInInfo? = null
    private val mFrameAdapter = ChangeHeadAdapter()

    companion object {
        private const val TAG = "VideoChangeHeadActivtiy"
    }

    /**
     * Requires mode, clipInfo and stickerInfo to be set; clipMsgInfo may be null, in which case
     * videoId 0 is used when copying sticker state. The trim is then reset to cover the whole
     * clip, e.g. duration 10000 gives trimIn 0 and trimOut 10000, so the timeline spans the full
     * clip.
     */
    private fun initData() {
        mClipIndex = ChangeHeadConstant.mode
        mClipInfo = ChangeHeadConstant.clipInfo
        mClipMsgInfo = ChangeHeadConstant.clipMsgInfo
        mInputInfo = ChangeHeadConstant.stickerInfo
        L.info(TAG, "mClipInfo " + mClipInfo)
        L.info(TAG, "mInputInfo " + mInputInfo)
        // finish() does not stop onCreate, which is why onCreate checks isFinishing right after
        // this call.
        if (mClipIndex == -1 || mClipInfo == null || mInputInfo == null) {
            L.error(TAG, "mClipIndex " + mClipIndex + ",mClipInfo " + mClipInfo + ",activity finish!")
            finish()
            return
        }
        mClipInfo!!.trimIn = 0
        mClipInfo!!.trimOut = mClipInfo!!.duration
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as
     * registerForActivityResult requires; a null Uri (picker dismissed) is ignored.
     */
    private val imagePickerLauncher = registerForActivityResult(
        PickVisualMedia(),
    ) {
        it?.let {
            importLocalSticker(it)
        }
    }

    /**
     * Source 1 counts stickers whose packagePath lies outside PathUtils.SDK_FILE_ROOT_DIRECTORY, 0
     * counts those inside it, and any other source gives 0. For example, with three stickers and
     * one under the SDK root, source 0 gives 1 and source 1 gives 2; a null or empty list gives 0
     * for both.
     */
    private fun countStickersBySource(stickers: ArrayList<StickerInfo>?, source: Int): Int {
        return if (stickers.isNullOrEmpty()) 0 else {
            when (source) {
                1 -> {
                    // 用户自己的贴纸
                    stickers.filter {
                        val path = it.packagePath
                        !path.startsWith(PathUtils.SDK_FILE_ROOT_DIRECTORY)
                    }.size
                }

                0 -> {
                    // 系统自带贴纸
                    stickers.filter {
                        val path = it.packagePath
                        path.startsWith(PathUtils.SDK_FILE_ROOT_DIRECTORY)
                    }.size
                }

                else -> 0
            }
        }
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.ve_back_img).setOnClickListener(this)
        findViewById<LiveTextView>(R.id.tv_ok).setOnClickListener(this)
    }

    /**
     * Needs timeline and playerContext set first, since both are passed to the fragment; finishes
     * the activity when the input stickers convert to nothing.
     */
    private fun initPreviewFragment() {
        val fragment = ChangeHeadPreviewFragment()
        previewFragment = fragment
        fragment.setFragmentLoadFinisedListener(object : OnFragmentLoadFinishedListener {
            override fun onLoadFinished() {
                // Once the fragment has loaded, the preview is moved to the fragment's current
                // time.
                previewFragment?.seekCurrentTime()
            }
        })
        fragment.setTimeline(timeline, playerContext)
        fragment.setVideoPlayListener(object : SimpleHyVideoPlayListener() {
            override fun onPlayComplete() {
                // Rewinds the preview to the start after playback ends.
                previewFragment?.setTimeLine(0)
            }
        })
        val bundle = Bundle()
        // The fragment reads the aspect ratio from this "ratio" argument.
        bundle.putInt("ratio", TimelineData.instance().makeRatio)
        fragment.arguments = bundle

        val manager = fragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(R.id.video_layout, fragment).commit()
        transaction.show(fragment)

        val list = if(mInputInfo != null) {
            StickerExportUtil.convertToStickerInfos(mInputInfo!!, 0L, 0L)
        } else {
            null
        }

        // list is null when mInputInfo is null or the conversion returns null; an empty list is
        // handled the same way.
        if (list == null || list.size <= 0) {
            L.error(TAG, "stickerList is null!!")
            finish()
            return
        }

        VideoReportUtil.reportChangeGoal(mClipInfo?.vid, list.size)

        // The clones are taken before copyStickerState runs on list, so the fragment gets both the
        // converted stickers and a separate copy.
        val copyList = ArrayList<StickerInfo>().apply {
            list.forEach {
                add(it.clone())
            }
        }

        // Only timeline stickers belonging to this clip's videoId are used as the source of the
        // copied state.
        val timelineStickerList = TimelineData.instance().frameStickerArray
        StickerAnimUtil.copyStickerState(list,
            StickerAnimUtil.filterStickersByVideo(
                timelineStickerList, mClipMsgInfo?.videoId ?: 0, true)
        )

        fragment.setStickerArray(list, copyList)
        fragment.mChangeHeadListener = this

        // Tapping the preview area hides the sticker panel.
        findViewById<FrameLayout>(R.id.video_layout).setOnClickListener {
            onShowStickerList(false, 0)
        }
    }

    /**
     * Each item carries a timestamp; selecting one shows the loading view and seeks the preview,
     * and the fragment's onSeekTime callback hides it again. The first item is selected at start.
     */
    private fun initFrameList() {
        findViewById<RecyclerView>(R.id.rv_video_frame).run {
            layoutManager = LinearLayoutManager(this@VideoChangeHeadActivity, LinearLayoutManager.HORIZONTAL, false)
            val datas = StickerExportUtil.buildVideoMsgInfos(
                previewFragment?.getOriginalArray(),
                mClipInfo?.filePath
            )
            mFrameAdapter.setDatas(datas)
            mFrameAdapter.setCallback(object : ChangeHeadAdapter.IChangeHeadAdapterCallback{
                override fun onItemSelected(pos: Int, info: VideoMsgInfo) {
                    showLoadingImmediately(false)
                    previewFragment?.setTimeLine(info.timestamp)
                    L.info(TAG, "onViedeoItemClick $pos,${info.timestamp}")
                }
            })
            adapter = mFrameAdapter
            mFrameAdapter.setSelectedPosition(0, true)
        }
    }

    /**
     * Creates the player context and timeline, then the fragment and frame list in that order; if
     * no timeline can be built it returns before any of them are created.
     */
    private fun initTimelineAndStickers() {
        playerContext = PlayerContext(this)
        // The tracker entry is keyed by the context's hashCode, and onDestroy removes it with the
        // same key.
        SdkTracker.getInstance().addPlayerContext(playerContext.hashCode(), "ChangeHead")
        timeline = HyTimelineUtil.createSingleClipTimeline(playerContext, mClipInfo, true)
        if (timeline == null) {
            L.error(TAG, "mTimeline is null!")
            return
        }

        initPreviewFragment()
        initFrameList()

        findViewById<StickerListView>(R.id.sticker_list_view).run {
            // Picking a built-in sticker closes the panel and adds it to the preview with its
            // image and sticker paths.
            setIVideoSticker {
                    imagePath: String,
                    stickerPath: String ->
                onShowStickerList(false, 0)
                previewFragment?.addAnimateStickers(imagePath, stickerPath)
            }
            // Without storage permission this only requests it; onRequestPermissionsResult updates
            // PermissionUtil.granted, and the user must tap again. Apps targeting Android 13 use
            // the photo picker, others the system album, whose result arrives in onActivityResult.
            setIOnLocalClickListener {
                if (!PermissionUtil.granted) {
                    checkPermission()
                    return@setIOnLocalClickListener
                }
                if (SysUtil.isTargetingAndroid13(this@VideoChangeHeadActivity)) {
                    imagePickerLauncher.launch(pickVisualMediaRequest(PickVisualMedia.ImageOnly));
                } else {
                    ActivityUtil.openSystemAlbum(this@VideoChangeHeadActivity)
                }
            }
            setChangeHead(true)
            loadStickers()
        }
    }

    /**
     * Resolves the Uri to a file path, rejects missing files and suffixes that are neither gif nor
     * image, then converts the file to a sticker. The conversion reports through a listener, which
     * hides the loading view and adds the sticker or shows a failure toast. Exceptions are only
     * logged.
     */
    private fun importLocalSticker(uri: Uri) {
        try {
            val filePath = UriUtils.getPathFromUri(this, uri)
            if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
                ArkToast.show(R.string.ve_no_file)
                return
            }
            val formatSuffix = UploadVideoHelper.getSuffix(filePath)
            if (!UploadVideoHelper.isGifOrImageSuffix(formatSuffix)) {
                ArkToast.show(R.string.ve_no_support_sticker_format)
                return
            }
            onShowStickerList(false, 0)
            showLoadingImmediately(false)
            val format = FileUtils.getFileExtension(filePath)
            // The comparison ignores case, so an extension of ".GIF" also takes the gif path.
            if (format.endsWith(".gif", true)) {
                GifConvertUtil.convertGifToSticker(filePath, object : GifConvertUtil.GifConvertListener {
                    override fun onConvertResult(resultPath: String?) {
                        hideLoading()
                        if (!TextUtils.isEmpty(resultPath)) {
                            previewFragment?.addAnimateStickers(filePath, resultPath!!)
                        } else {
                            ArkToast.show(R.string.ve_add_customsticker_fail)
                        }
                    }
                })
            } else {
                GifConvertUtil.convertImageToSticker(filePath, object : GifConvertUtil.GifConvertListener {
                    override fun onConvertResult(resultPath: String?) {
                        hideLoading()
                        if (!TextUtils.isEmpty(resultPath)) {
                            previewFragment?.addAnimateStickers(filePath, resultPath!!)
                        } else {
                            ArkToast.show(R.string.ve_add_customsticker_fail)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            L.error(TAG, "onGetLocalSticker error")
        }
    }

    /**
     * A null or empty timeline result becomes an empty list, so the caller always receives a list.
     * The report sends the input count, the result count and the counts of user and built-in
     * stickers.
     */
    private fun returnStickerResult() {
        var list = previewFragment?.getStickerFromTimeline()
        list = if(list.isNullOrEmpty()) ArrayList<StickerInfo>()
               else list
        list.forEach {
            L.info(TAG, "onOkClick item:$it")
        }
        val intent = Intent()
        val bundle = Bundle()

        VideoReportUtil.reportChangeResult(
            mClipInfo?.vid,
            mInputInfo?.stickerList?.size ?: 0,
            list.size,
            countStickersBySource(list, 1),
            countStickersBySource(list, 0))
        // The caller reads "sticker_list" and "clip_index" from the Bundle stored under the
        // "bundle" extra.
        bundle.putParcelableArrayList("sticker_list", list)
        bundle.putInt("clip_index", mClipIndex)
        intent.putExtra("bundle", bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Only request code 4 with RESULT_OK and a non-null data Uri imports a sticker; super is
     * called in every case.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                if (data == null) return
                val pathUri: Uri? = data.data
                if(pathUri == null) return
                importLocalSticker(pathUri)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Asks for confirmation first; only the positive button finishes, and since no result is set,
     * the caller gets the default RESULT_CANCELED.
     */
    override fun onBackPressed() {
        LiveAlert.Builder(this).setMessage(R.string.ve_changehead_quit).setNegativeText(R.string.hyzs_cancel)
            .setPositiveText(R.string.ve_changehead_quit_btn).setListener { _, which ->
                    if(which == DialogInterface.BUTTON_POSITIVE) {
                        finish()
                    }
            }.show()
    }

    override fun onClick(v: View) {
        v.run {
            when(id) {
                // The back arrow goes through the same confirmation dialog as the system back key.
                R.id.ve_back_img -> onBackPressed()
                R.id.tv_ok -> returnStickerResult()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen cannot work without the global context and the video-edit switch, so it
        // closes immediately.
        if (ArkValue.gContext == null || !VideoConstant.enableVideoEdit) {
            L.error("base api need init")
            finish()
            return
        }

        ThemeUtil.setImmersiveStatusBar(this, true)
        setContentView(R.layout.video_activity_change_head)
        initData()
        // initData may already have called finish() when its input was missing.
        if (isFinishing) return
        initTimelineAndStickers()
        bindClickListeners()
    }

    /**
     * The timeline and player are read into locals on the worker thread, then unbound and released
     * there. playerContext is cleared afterwards.
     */
    override fun onDestroy() {
        VideoConstant.enableUploadFeature = false
        previewFragment?.clearLister()
        ThreadPoolUtil.executorAsync {
            L.info(TAG, "onDestroy executorAsync...")
            val localTimeline: SvTimeline? = timeline
            val localPlayer: PlayerContext? = playerContext
            if (localTimeline != null) {
                localPlayer?.unBind(localTimeline)
                releaseTimeline()
            }
            localPlayer?.run {
                release(null)
                SdkTracker.getInstance().removePlayerContext(localPlayer.hashCode())
            }
            playerContext = null
            L.info(TAG, "onDestroy executorAsync finsh...")
        }

        super.onDestroy()
    }

    /**
     * Clamps the panel height to between 200dp and 300dp, e.g. 350dp becomes 300dp, 150dp becomes
     * 200dp, and 250dp is kept.
     */
    override fun onLiveWindowSize(bottom: Int) {
        var height = bottom
        height = if (height > UiUtil.dp2px(300f)) {
            UiUtil.dp2px(300f)
        } else if (height < UiUtil.dp2px(200f)) {
            UiUtil.dp2px(200f)
        } else {
            height
        }
        val layoutParams = findViewById<View>(R.id.sticker_list_view).layoutParams
        layoutParams.height = height
        findViewById<View>(R.id.sticker_list_view).layoutParams = layoutParams
    }

    /**
     * Shows the loading view while the preview refreshes; onSeekTime hides it again.
     */
    override fun onRefeshTime(reset: Boolean) {
        showLoadingImmediately(false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only records the outcome in PermissionUtil.granted; no picker is opened here.
        PermissionUtil.
            onRequestPermissionsResult(this, permissions, grantResults, object : PermissionUtil.PermissionCallBack {
            override fun onShowRationale() {
                L.info("获取到权限onShouldShow")
                PermissionUtil.granted = false
            }

            override fun onFailed() {
                L.info("获取到权限onFailed")
                PermissionUtil.granted = false
            }

            override fun onSuccess() {
                L.info("获取到权限请求视频")
                PermissionUtil.granted = true
            }
        })
    }

    override fun onSeekTime(progress: Long) {
        hideLoading()
    }

    /**
     * With isShow true it sets the panel title from selectedCount and runs animateOut; otherwise
     * animateIn. The call (false, 0) is used throughout the class to close the panel.
     */
    override fun onShowStickerList(isShow: Boolean, selectedCount: Int) {
        if (isShow) {
            findViewById<StickerListView>(R.id.sticker_list_view).setTvLeftTitle(getString(R.string.ve_sticker_replace_tips, selectedCount))
            findViewById<StickerListView>(R.id.sticker_list_view).animateOut()
        } else {
            findViewById<StickerListView>(R.id.sticker_list_view).animateIn()
        }
    }


}
