/*
 * Shows one page of caption materials (box, fancy font or text animation) as a paged grid, and
 * turns a tapped item into a font or animation callback. Loading goes through the PageTabNsHelper
 * created in init and started by setupAdapter. The helper reports back through onListLoaded or
 * onReset, which fill the grid or show the empty view. Each grid page gets its adapter from
 * CaptionPageAdatpter, whose click handler updates selection and then calls handleStickerClick on
 * this layout. Selection lives in the isSelected flags of the loaded VideoModel objects, so
 * clearSelection and setSelectedState change the same items the adapters draw.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.data.VideoProperties
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.BaseMoreLayout
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.BaseMorePageAdapter
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.IPageNsCallback
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.PageTabNsHelper
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.astuetz.PagerSlidingTabStrip

/**
 * mEPresenterVideoMaterial must be set before setupAdapter is called, or no material data is
 * requested. The two listeners can be set afterwards, because they are only read when an item is
 * tapped.
 */
class VideoCaptionLayout(context: Context) : BaseMoreLayout<VideoModel>(context), ICaptionListener, IPageNsCallback<PageTabInfo<VideoModel>> {
    val TAG = "VideoCaptionLayout"

    var mCaptionListener: VideoCaptionPageAdapter.CaptionListener? = null
    var mcaptionAnimListener: VideoCaptionPageAdapter.CaptionAnimListener? = null
    var mPageTabPop = 0
    /**
     * Null makes getType report the all-materials type and makes setupAdapter skip loading.
     */
    var mEPresenterVideoMaterial: EPresenterVideoMaterial? = null
    /**
     * 保存底板和花字样式的配置路径
     */
    var mCaptionBoxConfigPath: String? = null
    /**
     * Like the box path, this is set only from the mFancyFontPath argument of
     * onCaptionStyleChanged.
     */
    var mCaptionFancyFontConfigPath: String? = null

    init {
        // mItemCount is passed to CaptionPageAdatpter as its itemCount in createPageAdapter.
        this.mItemCount = 4
        mNsHelper = PageTabNsHelper<VideoModel>()
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_video_caption
    }

    override fun getType(): EPresenterVideoMaterial {
        return mEPresenterVideoMaterial ?: EPresenterVideoMaterial.EPresenterVideoMaterial_all
    }

    override fun getTabClickListener(): PagerSlidingTabStrip.OnTabClickListener? {
        return null
    }

    override fun setupAdapter() {
        super.setupAdapter()
        // The helper must hold this callback before loading starts, so that onListLoaded and
        // onReset reach this layout.
        mNsHelper?.setPageCallbackRef(this)
        mEPresenterVideoMaterial?.let {
            // With no material type, no request is made and the page stays as super.setupAdapter
            // left it.
            mNsHelper?.loadMaterialData(it, null, false, null)
        }
    }

    override fun createPageAdapter(layout: BaseMoreLayout<VideoModel>): BaseMorePageAdapter<VideoModel> {
        val adapter = CaptionPageAdatpter(this, mItemCount)
        adapter.setSpacing(12f)
        return adapter
    }


    /**
     * 去除选中状态
     */
    fun clearSelection() {
        val list = mSubList
        if (list == null || list.isEmpty()) {
            return
        }
        for (info in list) {
            val items = info.list
            if (items != null) {
                for (model in items) {
                    model.isSelected = false
                }
            }
        }

        // Flags are cleared in every sub-list, but only the cached adapter for page 0 is told to
        // redraw.
        mPageAdatper?.getCachedAdapter(0)?.notifyDataSetChanged()

    }

    /**
     * Puts one placeholder VideoModel with id -1 at the head of each sub-list of the first tab.
     * The same object is shared by all those lists, so a change to its fields shows in each of
     * them. An empty tab list does nothing.
     */
    private fun addPlaceholderModel(list: ArrayList<PageTabInfo<VideoModel>>) {
        if (list.size <= 0) {
            return
        }
        val model = VideoModel()
        //用-1占位
        model.id = -1
        // With no material type set, the placeholder's source type is 0.
        model.videoSourceType = mEPresenterVideoMaterial?.value() ?: 0

        //在第一个tab的每个子列表头部插入占位model
        val subList = list[0].list
        if (subList != null) {
            for (info in subList) {
                info.list?.add(0, model)
            }
        }
    }

    override fun onReset() {
        showEmptyView()
    }

    /**
     * Only the first tab is displayed. Placeholders are added before setData, so they appear as
     * the first item of each sub-list. An empty list shows the empty view instead.
     */
    override fun onListLoaded(list: ArrayList<PageTabInfo<VideoModel>>, quickFunc: String?) {
        if (list.size > 0) {
            hideEmptyView()
            addPlaceholderModel(list)
            setData(list[0].list, list[0].id, list[0].title)
        } else {
            showEmptyView()
        }
    }


    /**
     * True when either the tab id or the tab name contains 入场, and false when both are null.
     * isExitTab and isLoopTab follow the same rule with 出场 and 循环.
     */
    fun isEnterTab(): Boolean {
        if (mTabId != null && mTabId!!.contains("入场")) {
            return true
        }
        if (mTabName != null && mTabName!!.contains("入场")) {
            return true
        }
        return false
    }

    fun isLoopTab(): Boolean {
        if (mTabId != null && mTabId!!.contains("循环")) {
            return true
        }
        if (mTabName != null && mTabName!!.contains("循环")) {
            return true
        }
        return false
    }

    fun isExitTab(): Boolean {
        if (mTabId != null && mTabId!!.contains("出场")) {
            return true
        }
        if (mTabName != null && mTabName!!.contains("出场")) {
            return true
        }
        return false
    }


    /**
     * Only the box and fancy-font paths are kept; this page ignores the other style values.
     */
    override fun onCaptionStyleChanged(
        mProText: Int,
        mProStroke: Int,
        mProBackground: Int,
        mFontPath: String?,
        mColor: String?,
        mStrokeColor: String?,
        mBgColor: String?,
        mFontBean: CaptionFontBean?,
        mFancyFontPath: String?,
        mBoxPath: String?
    ) {
        mCaptionBoxConfigPath = mBoxPath
        mCaptionFancyFontConfigPath = mFancyFontPath
    }

    /**
     * A null or empty path clears every item. A non-empty path marks the items whose filePath
     * equals it and leaves the rest unchanged. As in clearSelection, only the cached adapter for
     * page 0 is redrawn.
     */
    fun setSelectedState(filePath: String?) {

        val list = mSubList
        if (list == null || list.isEmpty()) {
            return
        }
        for (info in list) {
            val items = info.list
            if (items != null) {
                for (model in items) {
                    if (filePath == null || filePath.isEmpty()) {
                        model.isSelected = false
                    } else {
                        if (filePath == model.filePath) {
                            model.isSelected = true
                        }
                    }

                }
            }
        }

        mPageAdatper?.getCachedAdapter(0)?.notifyDataSetChanged()

    }

    /**
     * Type 8 items are animations and go to mcaptionAnimListener with 81, 82 or 83, depending on
     * whether the current tab is an enter, exit or loop tab, checked in that order. Every other
     * type goes to mCaptionListener as a font change. A null stickerPath sends nothing, and
     * tabTitle is not used.
     */
    fun handleStickerClick(position: Int, data: VideoModel?, stickerPath: String?, tabTitle: String?) {
        if (data == null) {
            return
        }

        val type = data.videoSourceType
        if (type == 8) { //动画
            L.info(TAG, "是文字动画啊")
            if (isEnterTab()) {
                //入场
                if (stickerPath != null) {
                    mcaptionAnimListener?.onAnimChanged(81, stickerPath)
                    VeReportUtil.reportAnimationIconClick(
                        mTabName,
                        position,
                        VideoProperties.lastUpdateTime
                    )
                }
            } else if (isExitTab()) {
                //出场
                if (stickerPath != null) {
                    mcaptionAnimListener?.onAnimChanged(82, stickerPath)
                    VeReportUtil.reportAnimationIconClick(
                        mTabName,
                        position,
                        VideoProperties.lastUpdateTime
                    )
                }
            } else if (isLoopTab()) {
                //循环
                if (stickerPath != null) {
                    mcaptionAnimListener?.onAnimChanged(83, stickerPath)
                    VeReportUtil.reportAnimationIconClick(
                        mTabName,
                        position,
                        VideoProperties.lastUpdateTime
                    )
                }
            } else {
                // The tab name and id match none of the three keywords, so the tap is only logged.
                L.info(TAG, "动画的tab配错了或者都不匹配，暂时不支持")
            }
        } else {
            if (stickerPath != null) {
               // Example: type 6 sends 6, while type 5, 0 or any other value sends 5.
               val fontType = if (type == 6) 6 else 5
                mCaptionListener?.onFontChanged(fontType, stickerPath, null)
                L.debug(TAG, "changeCaptionFontBean type $fontType path $stickerPath")
            }
        }

    }

    /**
     * Builds one VideoCaptionAdapter per sub-page, with selectMode taken from hasMore, and wires
     * its click callback back to the owning VideoCaptionLayout through listenerRef.
     */
    class CaptionPageAdatpter(listener: BaseMorePageAdapter.IMoreListener, itemCount: Int) : BaseMorePageAdapter<VideoModel>(listener, itemCount) {

        override fun createAdapter(subInfo: PageSubInfo<VideoModel>, position: Int): RecyclerView.Adapter<*> {
            val adapter = VideoCaptionAdapter()
            val items = subInfo.list
            adapter.selectMode = subInfo.hasMore
            adapter.setDatas(items)
            adapter.setStickerClickListener(object : VideoCaptionAdapter.OnClickStickerListener {
                override fun onStickerClick(position: Int, data: VideoModel, stickerPath: String) {
                    val listener = listenerRef?.get()
                    val tabTitle = getPageTitle(position)
                    //需要取消其他item的选中状态
                    if (data != null && data.videoSourceType == 8) {
                        if (items != null) {
                            for (model in items) {
                                //这里要注意，默认添加一个-1的位置，如果model的id是-1，那么需要特殊处理，
                                val modelId = model.id
                                model.isSelected = modelId > 0 && modelId == data.id
                            }
                        }
                    }
                    (listener as? VideoCaptionLayout)?.let {
                        it.handleStickerClick(position, data, stickerPath, tabTitle as String?);
                    }
                    // Redraws after both the selection change and the callback, so the tapped
                    // state is shown.
                    adapter.notifyDataSetChanged()
                }
            })
            return adapter
        }

    }
}
