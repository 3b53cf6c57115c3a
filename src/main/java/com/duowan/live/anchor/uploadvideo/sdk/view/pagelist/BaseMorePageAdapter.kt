/*
 * A pager adapter that builds one RecyclerView per sub list. Pages use a grid with spacing when
 * the span count is above 1, and a vertical list otherwise. Item adapters come from the subclass's
 * createAdapter and are cached by page position. Each RecyclerView is tagged with its position and
 * given the id list_view_id + position, so the owning layout can find it later. When scrolling
 * stops on the last item, the page reports its position to the listener's onLoadMore.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.pagelist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.duowan.auk.ArkValue
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageSubInfo
import com.duowan.live.anchor.uploadvideo.widget.GridSpacingItemDecoration
import com.duowan.live.one.util.SystemUI
import com.dallevex.live.utils.collections.MapEx
import com.dallevex.live.videoedit.core.R
import java.lang.ref.WeakReference

abstract class BaseMorePageAdapter<T>(listener: IMoreListener, itemCount: Int) : PagerAdapter() {

    interface IMoreListener {
        fun onLoadMore(index: Int)
    }

    /**
     * Held weakly, so calls are skipped once the listener is gone.
     */
    private val mListenerRef: WeakReference<IMoreListener> = WeakReference(listener)
    var subList: MutableList<PageSubInfo<T>> = ArrayList()
    private val mAdapterMap: MutableMap<Int, RecyclerView.Adapter<*>?> = LinkedHashMap()
    /**
     * 20dp by default, converted to pixels; instantiateItem reads it, so a change affects only
     * pages created afterwards.
     */
    private var mSpacing: Int = SystemUI.dip2px(20f)
    /**
     * A value of 1 or less gives a single-column vertical list.
     */
    private val mSpanCount: Int = itemCount

    protected val listenerRef: WeakReference<IMoreListener> get() = mListenerRef

    protected abstract fun createAdapter(subInfo: PageSubInfo<T>, position: Int): RecyclerView.Adapter<*>?

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the RecyclerView returned by instantiateItem; its cached adapter is kept.
        container.removeView(`object` as View)
    }

    fun getCachedAdapter(position: Int): RecyclerView.Adapter<*>? {
        val retVal = MapEx.containsKey(mAdapterMap, position, false)
        return if (retVal) MapEx.get(mAdapterMap, position, null) else null
    }

    override fun getCount(): Int = subList.size

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns null for a position out of range, and an empty string for a missing title.
        return if (subList.size > position) subList[position].title ?: "" else null
    }

    /**
     * Must match the fallback in BaseMoreLayout.notifyPageChanged; for example, position 3 gives
     * list_view_id + 3.
     */
    fun getViewId(position: Int): Int = R.id.list_view_id + position

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = RecyclerView(container.context)
        if (mSpanCount > 1) {
            val gridLayoutManager = GridLayoutManager(ArkValue.gContext, mSpanCount)
            view.layoutManager = gridLayoutManager
            view.addItemDecoration(GridSpacingItemDecoration(mSpanCount, mSpacing, 0))
        } else {
            view.layoutManager = LinearLayoutManager(container.context, RecyclerView.VERTICAL, false)
        }
        val adapter = createAdapter(subList[position], position)
        view.adapter = adapter
        MapEx.put(mAdapterMap, position, adapter)
        // The position tag tells the scroll listener which sub list to load more for.
        view.setTag(R.id.ve_vd_tab_id, position)
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager ?: return
                val lastItemPosition = manager.itemCount
                val count = recyclerView.childCount
                // For example, with 20 items and the last visible position 19, 19 >= 20 - 1 holds,
                // so an idle stop asks for more.
                val lastVisibleItemPosition = if (manager is GridLayoutManager) {
                    manager.findLastVisibleItemPosition()
                } else {
                    (manager as LinearLayoutManager).findLastVisibleItemPosition()
                }

                // Request more items once scrolling stops at the last item
                if (newState == 0 && lastVisibleItemPosition >= lastItemPosition - 1 && count > 0) {
                    // State 0 is RecyclerView's idle state. The count check skips empty pages.
                    val index = recyclerView.getTag(R.id.ve_vd_tab_id) as Int
                    // Skips pages whose sub list was removed by a shorter replacement list.
                    if (subList.size <= index) {
                        return
                    }
                    listenerRef.get()?.onLoadMore(index)
                }
            }
        })
        // Set so that BaseMoreLayout can find this view by id to refresh it.
        view.id = getViewId(position)
        container.addView(view)

        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    fun clearAdapters() {
        // Drops only the cached references; pages still showing keep their adapters.
        MapEx.clear(mAdapterMap)
    }

    fun setSpacing(spac: Float) {
        // Applies only to pages instantiated after this call.
        mSpacing = SystemUI.dip2px(spac)
    }
}
