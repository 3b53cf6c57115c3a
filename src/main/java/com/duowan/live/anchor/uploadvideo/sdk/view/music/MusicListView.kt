/*
 * Builds a music picker panel: a tabbed, paged list of music categories, plus entries for local
 * music, search and closing. Construction inflates the layout, wires a VideoMusicAdapter into the
 * ViewPager and tab strip, then attaches click listeners. fetchMusicData loads audio material
 * pages through PageTabNsHelper, switching between the progress, list and empty views. If
 * setToHostMusicTab(true) was called, it then jumps to the tab named by
 * MusicMenuActionCons.hostMusicName. The listener passed to setIVideoMusic goes to both the
 * adapter and the search container, and closing search redraws the current tab.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.auk.ArkUtils
import com.duowan.auk.ui.utils.UIUtils
import com.duowan.auk.util.L
import com.duowan.live.anchor.uploadvideo.adapter.VideoMusicAdapter
import com.duowan.live.anchor.uploadvideo.albums.utils.PermissionUtil
import com.duowan.live.anchor.uploadvideo.event.VideoEditInterface
import com.duowan.live.anchor.uploadvideo.event.VideoReportConstant
import com.duowan.live.anchor.uploadvideo.info.VideoInterface
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicInfo
import com.duowan.live.anchor.uploadvideo.sdk.data.MusicMenuActionCons
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.IPageNsCallback
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.PageTabNsHelper
import com.duowan.live.anchor.uploadvideo.search.IVideoSearchListener
import com.duowan.live.anchor.uploadvideo.search.VideoMusicSearchContainer
import com.duowan.live.anchor.uploadvideo.util.ActivityUtil
import com.duowan.live.anchor.uploadvideo.util.VideoReportUtil
import com.duowan.live.anchor.videoedit.impl.R
import com.dallevex.astuetz.PagerSlidingTabStrip

class MusicListView : ConstraintLayout {

    private var viewPager: ViewPager? = null
    private var tabStrip: PagerSlidingTabStrip? = null
    private var localMusicView: View? = null
    private var emptyView: View? = null
    private var progressView: View? = null
    private var adapter: VideoMusicAdapter? = null
    /**
     * Set only after a non-empty list arrives, so an empty or failed load lets a later
     * fetchMusicData call try again.
     */
    private var fetched: Boolean = false
    private var iVideoMusic: VideoMusicLayout.IVideoMusic? = null
    private var closeView: View? = null
    private var searchLayout: View? = null
    private var searchContainer: VideoMusicSearchContainer? = null
    /**
     * Read inside onListLoaded, so it must be set before loading finishes to have any effect.
     */
    private var toHostMusicTab = false

    fun setToHostMusicTab(toHostMusicTab: Boolean) {
        this.toHostMusicTab = toHostMusicTab
    }

    fun isToHostMusicTab(): Boolean {
        return toHostMusicTab
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    /**
     * Shared by every constructor. Inflating with this as parent attaches the layout directly, so
     * the findViewById calls below search this view's own children.
     */
    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.ve_view_music_lists, this)
        viewPager = view.findViewById(R.id.vp_music)
        tabStrip = view.findViewById(R.id.tab_strip_music)
        localMusicView = view.findViewById(R.id.ve_local_music)
        emptyView = view.findViewById(R.id.ll_view_music_empty)
        progressView = view.findViewById(R.id.pb_video_music)
        closeView = view.findViewById(R.id.iv_music_close)
        searchLayout = view.findViewById(R.id.music_search_ly)
        searchContainer = view.findViewById(R.id.music_search_view)

        initViewPager()
        initListeners()
    }

    private fun initListeners() {
        localMusicView?.setOnClickListener {
            // Without the permission, the local page is not opened; a CheckPermissionVideo event
            // is sent on the ArkUtils bus instead.
            if (PermissionUtil.granted) {
                ActivityUtil.startLocalMusicPage(ActivityUtil.getActivity(context))
            } else {
                ArkUtils.send(VideoInterface.CheckPermissionVideo())
            }
        }

        closeView?.let {
            it.setOnClickListener {
                ArkUtils.send(VideoEditInterface.HideSearchDialog(true))
            }
        }

        searchLayout?.setOnClickListener {
            toggleSearch(true)
        }

        searchContainer?.setListener(object : IVideoSearchListener {
            override fun onClose() {
                toggleSearch(false)
            }
        })

    }

    private fun initViewPager() {
        adapter = VideoMusicAdapter()
        // iVideoMusic is still null during construction, so setIVideoMusic passes the real
        // listener to the adapter later.
        adapter?.setMusicListener(iVideoMusic)
        // Keeps one page on each side of the current one built.
        viewPager?.setOffscreenPageLimit(1)
        viewPager?.adapter = adapter
        tabStrip?.setViewPager(viewPager)
        tabStrip?.setOnTabClickListener(object : PagerSlidingTabStrip.OnTabClickListener {
            override fun onTabClick(view: View, i: Int) {
                // Falls back to an empty title when the adapter or the title is null, so the
                // report still runs.
                val tabTitle = adapter?.getPageTitle(i)?.toString() ?: ""
                //设置分页
                mCurrentPop = i
                // Redraws the clicked tab's cached list.
                adapter?.getLayout(i)?.refreshPage()
                VideoReportUtil.reportTabShow(
                    tabTitle, VideoReportConstant.firstLevelTabLabel
                )
            }
        })
    }

    /**
     * Tab clicks and toggleSearch(false) update this in this class. toggleSearch(false) refreshes
     * the page at this index.
     */
    var mCurrentPop: Int = 0

    var mNsHelper: PageTabNsHelper<MusicInfo>? = null

    /**
     * Returns at once only after a successful load. A second call made while a request is still
     * pending starts another request, because fetched is set only on success.
     */
    fun fetchMusicData() {
        if (fetched) {
            return
        }
        L.info("MusicListView", "start fetchMusicData")
        progressView?.visibility = View.VISIBLE
        // Created lazily and reused across retries.
        if (mNsHelper == null) {
            mNsHelper = PageTabNsHelper()
        }
        mNsHelper?.loadMaterialData(
            EPresenterVideoMaterial.EPresenterVideoMaterial_audio,
            null, false,
            object : IPageNsCallback<MusicInfo> {
                // Shows the empty state and leaves fetched false, so a later call retries.
                override fun onReset() {
                    emptyView?.visibility = View.VISIBLE
                    progressView?.visibility = View.GONE
                    L.error("MusicListView", "fetchMusicData onMaterialNsError")
                }

                override fun onListLoaded(list: java.util.ArrayList<MusicInfo>, quickFunc: String?) {
                    L.info("MusicListView", "fetchMusicData:" + list)
                    if (list.size > 0) {
                        // INVISIBLE here, unlike GONE in the other branches, keeps the progress
                        // view's space in the layout.
                        progressView?.visibility = View.INVISIBLE
                        adapter?.setPages(list)
                        adapter?.notifyDataSetChanged()
                        fetched = true
                        emptyView?.visibility = View.GONE
                        if (isToHostMusicTab()) {
                            // Any negative index, including the -1 used when the adapter is null,
                            // leaves the current page as it is. For example, an index of 2 selects
                            // the third tab.
                            var mIndex = -1
                            mIndex = adapter?.findPageIndex(MusicMenuActionCons.hostMusicName) ?: -1
                            if (mIndex > -1) {
                                viewPager?.currentItem = mIndex
                            }
                        }
                    } else {
                        progressView?.visibility = View.GONE
                        emptyView?.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Forwards the listener to both the adapter and the search container, so picks from the tabs
     * and from search reach the same receiver.
     */
    fun setIVideoMusic(iVideoMusic: VideoMusicLayout.IVideoMusic?) {
        this.iVideoMusic = iVideoMusic
        adapter?.setMusicListener(iVideoMusic)
        searchContainer?.setIMusicListener(this.iVideoMusic)
    }

    /**
     * Opening search focuses the input and clears old results. It then posts the keyboard display
     * on the container 50 ms later, rather than showing it immediately.
     */
    private fun toggleSearch(showSearch: Boolean) {
        if (showSearch) {
            searchContainer?.visibility = View.VISIBLE
            searchContainer?.focusSearchInput()
            searchContainer?.clearResults()
            searchContainer?.postDelayed(object : Runnable {
                override fun run() {
                    UIUtils.showKeyBoard(context)
                }
            }, 50)
        } else {
            searchContainer?.visibility = View.GONE
            // The cached list of the shown tab is redrawn when search closes.
            mCurrentPop = viewPager?.currentItem ?: mCurrentPop
            adapter?.getLayout(mCurrentPop)?.refreshPage()
        }
    }

    /**
     * Only the adapter cache is cleared. fetched stays true, so reattaching does not reload the
     * data.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter?.clearCache()
    }

    companion object

}
