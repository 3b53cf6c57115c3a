/*
 * Supplies one music category page: a BaseMoreLayout for audio material whose sub-pages are lists
 * built by MusicPageAdatper. Each sub-list gets a MusicListAdapter. Its item clicks go back
 * through the page adapter's listenerRef to this layout, which forwards them to the IVideoMusic
 * receiver and reports picks. Tab clicks and refreshPage both redraw the cached adapter of the
 * sub-tab held in mPageTabPop. Detaching drops the receiver and the cached adapters.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.live.anchor.uploadvideo.event.VideoReportConstant
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.BaseMoreLayout
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.BaseMorePageAdapter
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.astuetz.PagerSlidingTabStrip

class VideoMusicLayout(context: Context) : BaseMoreLayout<MusicInfo>(context) {

    var iVideoMusic: IVideoMusic? = null
    var mPageTabPop: Int = 0

    init {
        // Passed as itemCount to each MusicPageAdatper made in createPageAdapter.
        mItemCount = 1
    }

    /**
     * Ignores the layout argument and passes this layout as the listener, which is how item
     * callbacks reach notifyMusicPicked and notifyMusicSelected.
     */
    override fun createPageAdapter(layout: BaseMoreLayout<MusicInfo>): BaseMorePageAdapter<MusicInfo> {
        return MusicPageAdatper(this, mItemCount)
    }

    class MusicPageAdatper(
        listener: BaseMorePageAdapter.IMoreListener,
        itemCount: Int
    ) : BaseMorePageAdapter<MusicInfo>(listener, itemCount) {

        override fun createAdapter(subInfo: PageSubInfo<MusicInfo>, position: Int): RecyclerView.Adapter<*> {
            val listAdapter = MusicListAdapter()
            listAdapter.setDatas(subInfo.list as List<MusicInfo>?)
            listAdapter.setOnMusicItemListener(object : MusicListAdapter.OnMusicItemListener {
                override fun onMusicUse(pos: Int, musicInfo: MusicInfo) {
                    // Clears the list's selection before notifying, then tags the pick with this
                    // sub-page's title.
                    listAdapter.clearSelection()
                    val pageTitle = getPageTitle(position)
                    // let runs even when the reference yields null, but the is-check skips a null
                    // or non-VideoMusicLayout listener.
                    listenerRef?.get().let {
                        if (it is VideoMusicLayout) {
                            it.notifyMusicPicked(pos, musicInfo, pageTitle as String?)
                        }
                    }
                }

                override fun onMusicClick(musicInfo: MusicInfo) {
                    listenerRef?.get().let {
                        if (it is VideoMusicLayout) {
                            it.notifyMusicSelected(musicInfo)
                        }
                    }
                }

            })

            return listAdapter;
        }
    }

    override fun getTabClickListener(): PagerSlidingTabStrip.OnTabClickListener? {
        return object : PagerSlidingTabStrip.OnTabClickListener {
            override fun onTabClick(view: View, i: Int) {
                // Stored so that refreshPage later redraws this same sub-tab.
                mPageTabPop = i
                val tabTitle = mPageAdatper?.getPageTitle(i)?.toString() ?: ""
                mPageAdatper?.getCachedAdapter(i)?.notifyDataSetChanged()
                VideoReportUtil.reportTabShow(
                    tabTitle, VideoReportConstant.secondLevelTabLabel
                )
            }
        }
    }


    override fun getLayoutResId(): Int {
        return R.layout.layout_video_music
    }

    override fun getType(): EPresenterVideoMaterial {
        return EPresenterVideoMaterial.EPresenterVideoMaterial_audio
    }

    private fun notifyMusicSelected(musicInfo: MusicInfo) {
        iVideoMusic?.onMusicSelected(musicInfo)
    }

    private fun notifyMusicPicked(
        position: Int,
        musicInfo: MusicInfo,
        pageTitle: String?
    ) {
        iVideoMusic?.onMusicPicked(musicInfo)
        val firstLevelLabel =
            if (pageTitle.isNullOrEmpty()) mTabName else pageTitle
        // Position is reported 1-based, so the first item (pos 0) is sent as 1; the id is sent as
        // a string.
        VideoReportUtil.reportSoundSelect(firstLevelLabel, position+1, "" + musicInfo.id)
    }

    interface IVideoMusic {
        fun onMusicSelected(musicInfo: MusicInfo)
        fun onMusicPicked(musicInfo: MusicInfo)
    }

    /**
     * With the receiver cleared first, later item clicks forward nothing.
     */
    override fun onDetachedFromWindow() {
        iVideoMusic = null
        mPageAdatper?.clearAdapters()
        super.onDetachedFromWindow()
    }

    /**
     * Called by MusicListView on tab clicks and when search closes. It redraws the sub-tab last
     * clicked, which is index 0 until a click happens.
     */
    public fun refreshPage(){
        mPageAdatper?.getCachedAdapter(mPageTabPop)?.notifyDataSetChanged()
    }

}
