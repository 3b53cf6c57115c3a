/*
 * Shared base for personal-page lists. Subclasses supply the adapter, its item click listener and
 * loadData, and this class wires them into a SnapPlayRecyclerView with both refresh and load-more
 * turned on. Pull-to-refresh calls loadData("onRefresh", 1). Load-more first marks the footer as
 * loading, then calls loadData("onLoadMore", 2). Subclasses report back through setLoadMoreStatus
 * and setEmptyVisible, and read the stored "from" argument with getFrom.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalBaseRecyclerAdapter
import com.dallevex.nimo.personal_impl.R

abstract class PersonalBaseRecyclerViewFragment : BaseFragmentKt(), OnRefreshListener, OnLoadMoreListener {
    private var userId: Long = 0 /* 当前查看个人信息页用户Id */
    private var from: Int = 0

    private var recyclerView: SnapPlayRecyclerView? = null
    private var emptyView: ViewGroup? = null
    /**
     * Set only when the list's footer is a CommonLoaderMoreView; otherwise setLoadMoreStatus does
     * nothing.
     */
    private var loadMoreView: CommonLoaderMoreView? = null
    private var itemClickListener: IOnItemClickListener? = null

    abstract fun createItemClickListener(): IOnItemClickListener?

    abstract fun createAdapter(): PersonalBaseRecyclerAdapter<*>?

    abstract fun loadData(from: String, type: Int)

    override fun getLayoutId(): Int {
        return R.layout.personal_base_recycler_fragment
    }

    override fun initViews() {
        // These keys are read without defaults, so missing ones give 0.
        arguments?.let {
            userId = it.getLong("udbUserId")
            from = it.getInt("from")
        }
        recyclerView = view?.findViewById(R.id.recycler_view)
        emptyView = view?.findViewById(R.id.empty_layout)
        (recyclerView?.loadMoreFooterView as? CommonLoaderMoreView)?.run { loadMoreView = this }
        // createItemClickListener runs once, here, and its result goes to the adapter. A null
        // adapter is still passed to the list.
        createAdapter().apply {
            itemClickListener = createItemClickListener()
            this?.setItemClickListener(itemClickListener)
            recyclerView?.setRecycleViewAdapter(this)
        }

        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.setOnRefreshListener(this)
        recyclerView?.setOnLoadMoreListener(this)
        recyclerView?.setRefreshEnabled(true)
        recyclerView?.setLoadMoreEnabled(true)
    }

    override fun onRefresh() {
        loadData("onRefresh", 1)
    }

    override fun onLoadMore() {
        loadMoreView?.run {
            // Any exception thrown while setting the status is swallowed, so loadData below still
            // runs.
            runCatching {
                if (status != CommonLoaderMoreView.Status.LOADING) {
                    status = CommonLoaderMoreView.Status.LOADING
                }
            }
        }
        loadData("onLoadMore", 2)
    }

    override fun onPositionChanged(firstPositionTop: Int) {

    }

    override fun onScrollLoad(scrolledDistance: Int, totalDistance: Int, upOrDown: Boolean) {
    }

    fun setLoadMoreStatus(status: CommonLoaderMoreView.Status) {
        loadMoreView?.status = status
    }

    fun setEmptyVisible(isShow: Boolean) {
        emptyView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    public fun getFrom(): Int = from

    public fun getRecyclerView(): SnapPlayRecyclerView? {
        return recyclerView
    }

    /**
     * Declares no methods; subclasses decide what a click carries.
     */
    interface IOnItemClickListener {

    }

    companion object

}
