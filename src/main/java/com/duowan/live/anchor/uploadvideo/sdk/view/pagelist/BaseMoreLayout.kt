/*
 * Shows a tab strip over a view pager of paged sub lists, using a layout from the subclass, and
 * adds later pages to a sub list as the user scrolls. setupAdapter builds the page adapter and
 * hands it the same mSubList instance that this layout later appends to. When a page is scrolled
 * to its end, the adapter calls onLoadMore. onLoadMore marks that sub list as pending in
 * mSecondClassIndexMap and asks mNsHelper for the next page. onSubInfoLoaded and onSubInfoFailed
 * remove the mark; on success they append the items and refresh that page's RecyclerView. Replies
 * for any other tab id are ignored.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.duowan.HUYA.EPresenterVideoMaterial
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.dallevex.astuetz.PagerSlidingTabStrip
import com.dallevex.live.videoedit.core.R
import java.util.concurrent.atomic.AtomicInteger

abstract class BaseMoreLayout<T> : FrameLayout, IMorePageNsCallback<T>, BaseMorePageAdapter.IMoreListener {

    private var mContext: Context? = null
    private var mRootView: View? = null
    private var mTabStrip: PagerSlidingTabStrip? = null
    private var mEmptyView: View? = null
    private var mViewPager: ViewPager? = null
    protected var mNsHelper: PageTabNsHelper<T>? = null
    var mTabId: String? = null
    var mTabName: String? = null
    var mPageAdatper: BaseMorePageAdapter<T>? = null
    /**
     * Used only as the lock object for the synchronized blocks in the two load callbacks; its
     * counter value is never read.
     */
    private val mLock = AtomicInteger(0)
    var mSubList: MutableList<PageSubInfo<T>> = ArrayList()
    /**
     * Maps a sub list id to its page index while a load-more request for it is pending. A key
     * being present blocks a second request for the same id. The key may be null.
     */
    private val mSecondClassIndexMap = HashMap<String?, Int>()
    var mItemCount: Int = 4

    protected abstract fun getTabClickListener(): PagerSlidingTabStrip.OnTabClickListener?

    protected abstract fun getLayoutResId(): Int

    protected abstract fun getType(): EPresenterVideoMaterial

    protected abstract fun createPageAdapter(layout: BaseMoreLayout<T>): BaseMorePageAdapter<T>?

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // getLayoutResId runs during construction, so a subclass must return it without relying on
        // its own fields. initView must come first because bindViews searches mRootView.
        initView(context)
        bindViews()
    }

    // 初始化视图
    private fun initView(context: Context) {
        mContext = context
        // With attachToRoot true, inflate returns the root passed in, so mRootView is this layout
        // itself.
        mRootView = LayoutInflater.from(context).inflate(getLayoutResId(), this, true)
    }

    // 绑定视图
    private fun bindViews() {
        mTabStrip = mRootView?.findViewById(R.id.tab_strip_sec)
        mViewPager = mRootView?.findViewById(R.id.vp_sec)
        mViewPager?.offscreenPageLimit = 1
        mEmptyView = mRootView?.findViewById(R.id.empty_view)
        mRootView?.findViewById<TextView>(R.id.video_tv_empty_tip)?.setText(R.string.ve_empty_video_material)
    }

    private fun notifyPageChanged(position: Int) {
        // Without an adapter, this uses the same formula as getViewId; for example, position 2
        // gives list_view_id + 2.
        val id = mPageAdatper?.getViewId(position) ?: (position + R.id.list_view_id)
        // Finds the page only while its RecyclerView is attached to the pager; a destroyed page is
        // not refreshed.
        val listView = findViewById<View>(id)
        if (listView is RecyclerView) {
            listView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onSubInfoLoaded(newSubInfo: PageSubInfo<T>, sFirstClassId: String, sSecondClassId: String?) {
        // Drops replies for a different tab, or that arrive after the sub lists were emptied.
        if (sFirstClassId != mTabId || mSubList.isEmpty()) {
            return
        }
        synchronized(mLock) {
            // Acts only when a request for this id is pending; otherwise the block after the elvis
            // operator runs.
            mSecondClassIndexMap[sSecondClassId]?.let { index ->
                val oldSubInfo = if (mSubList.size > index) mSubList[index] else null
                // The mark is cleared before validation, so an empty or unusable reply still
                // allows a later retry.
                mSecondClassIndexMap.remove(sSecondClassId)
                val rawList = newSubInfo.list
                if (rawList.isNullOrEmpty() || oldSubInfo == null || oldSubInfo.list == null) {
                    return@let
                }
                // Appends in place to the list the page adapter shares. For example, 20 items at
                // iPage 1 plus 20 new items become 40 items at iPage 2.
                oldSubInfo.list?.addAll(rawList)
                oldSubInfo.hasMore = newSubInfo.hasMore
                oldSubInfo.iPage = newSubInfo.iPage
                notifyPageChanged(index)
            } ?: {
                mSecondClassIndexMap.remove(sSecondClassId)
            }()
        }
    }

    override fun onSubInfoFailed(sFirstClassId: String, sSecondClassId: String?) {
        if (sFirstClassId != mTabId || mSubList.isEmpty()) {
            return
        }
        synchronized(mLock) {
            // A failure only clears the mark, so the next scroll to the end asks again.
            mSecondClassIndexMap.remove(sSecondClassId)
        }
    }

    // 標簽加載更多
    @Synchronized
    override fun onLoadMore(index: Int) {
        // Ignores indexes left over from an older, longer sub list.
        if (mSubList.size <= index) {
            return
        }
        val subInfo = mSubList[index]
        val tabId = mTabId
        // Requests nothing when the sub list reports no more pages or no tab is set.
        if (!subInfo.hasMore || tabId.isNullOrEmpty()) {
            return
        }
        if (mSecondClassIndexMap.containsKey(subInfo.id)) {
            return
        }
        mSecondClassIndexMap[subInfo.id] = index
        // Creates the helper lazily and registers this layout to receive its load callbacks.
        if (mNsHelper == null) {
            mNsHelper = PageTabNsHelper()
            mNsHelper?.setMoreCallbackRef(this)
        }
        // Asks for the page after the sub list's current iPage.
        mNsHelper?.loadMoreMaterial(getType(), 0, tabId, subInfo.id, subInfo.iPage + 1, false, null, null)
    }

    fun hideEmptyView() {
        mEmptyView?.visibility = View.GONE
    }

    open fun setupAdapter() {
        mPageAdatper = createPageAdapter(this)
        mPageAdatper?.subList = mSubList
        mViewPager?.adapter = mPageAdatper
        // The pager is linked after its adapter is set, so the strip can take page titles from
        // that adapter.
        mTabStrip?.setViewPager(mViewPager)
        mTabStrip?.setOnTabClickListener(getTabClickListener())
    }

    fun setData(subList: MutableList<PageSubInfo<T>>?, tabId: String?, tabName: String?) {
        // Unlike updateTabInfo, also gives the new list to the adapter and refreshes the pager.
        updateTabInfo(subList, tabId, tabName)
        // 更新
        mPageAdatper?.subList = mSubList
        mPageAdatper?.notifyDataSetChanged()
    }

    // 更新標簽信息
    fun updateTabInfo(subList: MutableList<PageSubInfo<T>>?, tabId: String?, tabName: String?) {
        mTabId = tabId
        mTabName = tabName
        // A null list becomes an empty one, so load callbacks and onLoadMore then do nothing.
        mSubList = subList ?: ArrayList()
        // A single untitled sub list hides the tab strip. Any other list shows it again.
        if (mSubList.size == 1 && TextUtils.isEmpty(mSubList[0].title)) {
            mTabStrip?.visibility = View.GONE
        } else {
            mTabStrip?.visibility = View.VISIBLE
        }
    }

    fun showEmptyView() {
        mEmptyView?.visibility = View.VISIBLE
    }

    override fun onDetachedFromWindow() {
        // Late replies no longer reach this view, and cleared marks let a reattached view request
        // again.
        mNsHelper?.clearCallbacks()
        mSecondClassIndexMap.clear()
        super.onDetachedFromWindow()
    }
}
