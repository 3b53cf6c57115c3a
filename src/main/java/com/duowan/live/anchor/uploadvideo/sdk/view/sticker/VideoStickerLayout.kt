/*
 * Shows sticker materials as tabbed pages on top of BaseMoreLayout, with mItemCount set to 4 and
 * passed to each page adapter. Each page gets a VeStickerAdapter built by StickerPageAdatper.
 * Normal sticker clicks travel back through listenerRef to applyStickerSelection, which calls
 * iVideoSticker and reports the selection. Mosaic clicks go to the IMosaicSticker that was copied
 * into the page adapter when it was created, so iMosaicSticker must be set before the adapter is
 * built. mCurrentPosition tracks the last clicked tab so that refreshCurrentPage can refresh it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.live.anchor.uploadvideo.assetdownload.VideoAssetUtil
import com.duowan.live.anchor.uploadvideo.event.VideoReportConstant
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.BaseMoreLayout
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.BaseMorePageAdapter
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.astuetz.PagerSlidingTabStrip

@SuppressLint("ViewConstructor")
class VideoStickerLayout(context: Context) : BaseMoreLayout<VideoModel>(context) {
    fun interface IVideoSticker {
        fun applySticker(imagePath: String, stickerPath: String)
    }

    fun interface IMosaicSticker {
        fun applyMosaic(imagePath: String, mosaicPath: String)
    }

    fun interface IOnLocalClickListener {
        fun onLocalClick()
    }

    var iVideoSticker: IVideoSticker? = null
    var iMosaicSticker: IMosaicSticker? = null
    var iIOnLocalClickListener: IOnLocalClickListener? = null

    private fun applyStickerSelection(position: Int, videoModel: VideoModel, packagePath: String, tabName: String?) {
        iVideoSticker?.apply {
            val imagePath = VideoAssetUtil.getIconFilePath(videoModel)
            applySticker(imagePath, packagePath)
        }
        // Falls back to the layout's mTabName when the page title is null or empty. The reported
        // position is 1-based.
        val name = if (!tabName.isNullOrEmpty()) tabName else mTabName
        VideoReportUtil.reportStickerSelect(name, position + 1, "" + videoModel.id)
    }

    override fun createPageAdapter(layout: BaseMoreLayout<VideoModel>): BaseMorePageAdapter<VideoModel> {
        val stickerPageAdatper = StickerPageAdatper(this, mItemCount)
        // Copied only at creation, so setting iMosaicSticker later does not reach an existing
        // adapter.
        iMosaicSticker?.let {
            stickerPageAdatper.mosaicSticker = it
        }
        return stickerPageAdatper
    }

    /**
     * Updated only by the tab click listener and starts at 0.
     */
    var mCurrentPosition = 0

    override fun getTabClickListener(): PagerSlidingTabStrip.OnTabClickListener {
        return object : PagerSlidingTabStrip.OnTabClickListener {
            override fun onTabClick(v: View?, position: Int) {
                mCurrentPosition = position
                // Reports an empty title when the adapter or the title is missing.
                VideoReportUtil.reportTabClick(mPageAdatper?.getPageTitle(position)?.toString() ?: "", VideoReportConstant.secondLevelTabLabel)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_video_sticker
    }

    override fun getType(): EPresenterVideoMaterial {
        return EPresenterVideoMaterial.EPresenterVideoMaterial_paster
    }

    /**
     * Does nothing when no adapter is cached for that position.
     */
    fun refreshCurrentPage() {
        mPageAdatper?.getCachedAdapter(mCurrentPosition)?.let {
            it.notifyDataSetChanged()
        }
    }

    /**
     * Only iVideoSticker is cleared here, and the mosaic and local-click listeners stay set.
     */
    override fun onDetachedFromWindow() {
        iVideoSticker = null
        mPageAdatper?.clearAdapters()
        super.onDetachedFromWindow()
    }

    class StickerPageAdatper(listener: BaseMorePageAdapter.IMoreListener, itemCount: Int) : BaseMorePageAdapter<VideoModel>(listener, itemCount) {
        var mosaicSticker: IMosaicSticker? = null

        override fun createAdapter(pageSubInfo: PageSubInfo<VideoModel>, position: Int): RecyclerView.Adapter<*> {
            val videoStickerAdapter = VeStickerAdapter()
            val videoModels = pageSubInfo.list
            // Uses span alignment when the page has more items.
            videoStickerAdapter.setSpanAligned(pageSubInfo.hasMore)
            videoStickerAdapter.setDatas(videoModels)
            videoStickerAdapter.setStickerClickListener(object : VeStickerAdapter.OnClickStickerListener {
                override fun onStickerClick(itemPosition: Int, videoModel: VideoModel, packagePath: String) {
                    // The click is ignored unless the listener is still present and is a
                    // VideoStickerLayout.
                    val listener = listenerRef?.get()
                    // 页签名取当前页的标题
                    val tabName = getPageTitle(position)
                    if (listener is VideoStickerLayout) {
                        listener.applyStickerSelection(itemPosition, videoModel, packagePath, tabName as String?)
                    }
                }
            })
            videoStickerAdapter.setMosaicStickerListener(object : VeStickerAdapter.OnMosaicStickerListener {
                // A null model is ignored. The mosaic uses the model's iconPath and filePath, not
                // the packagePath argument.
                override fun onMosaicStickerClick(position: Int, videoModel: VideoModel?, packagePath: String) {
                    videoModel?.let {
                        VideoReportUtil.reportPackagePosition(position)
                        mosaicSticker?.applyMosaic(it.iconPath, it.filePath)
                    }
                }
            })
            return videoStickerAdapter
        }
    }

    init {
        // Runs after BaseMoreLayout's constructor. createPageAdapter passes this count to each
        // StickerPageAdatper.
        mItemCount = 4
    }
}
