/*
 * Shows a user's social platform links in a three-column grid, or a join-fan prompt in the grid's
 * place. Construction inflates the layout and sets up the grid. bindData stores the user id and
 * click callback and copies the links into its own list. It then pushes them to the adapter before
 * switching whether the grid or the prompt is visible.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.mine.ui.personal.adapter.UserSocialLinksItemAdapter
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil

/**
 * @description: 个人页面 社交链接
 */
class UserSocialLinksView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var view: View? = null
    private var recyclerView: RecyclerView? = null
    private var joinFanLayout: ViewGroup? = null
    private var joinLayout: ViewGroup? = null
    private var detailList: ArrayList<Any>? = null
    private var adapter: UserSocialLinksItemAdapter? = null
    private var clickCallBack: (() -> Unit)? = null
    private var udbUserId: Long? = 0

    init {
        initView()
    }

    private fun initView() {
        view = View.inflate(context, R.layout.personal_social_link_layout, this)
        recyclerView = view?.findViewById(R.id.recyclerview) as RecyclerView?
        joinFanLayout = view?.findViewById(R.id.social_links_join_fan_layout) as ViewGroup?
        joinLayout = view?.findViewById(R.id.join_layout) as ViewGroup?
        adapter = UserSocialLinksItemAdapter(context)
        recyclerView?.layoutManager = GridLayoutManager(context, 3)
        // Offsets of 0dp and 8dp are converted to pixels with this view's context before reaching
        // the decoration.
        recyclerView?.addItemDecoration(CommonItemDecoration(DensityUtil.dp2px(context, 0F), DensityUtil.dp2px(context, 8F), DensityUtil.dp2px(context, 0F), DensityUtil.dp2px(context, 8F)))
        recyclerView?.adapter = adapter
    }

    private fun updateVisibility(showSocialLinks: Boolean) {
        if (showSocialLinks) {
            recyclerView?.visibility = VISIBLE
            joinFanLayout?.visibility = GONE
        } else {
            recyclerView?.visibility = GONE
            joinFanLayout?.visibility = VISIBLE
            // The lambda reads clickCallBack when tapped, so it runs the callback from the latest
            // bindData.
            joinFanLayout?.setOnClickListener { clickCallBack?.invoke() }
        }
    }

    private fun refreshAdapter() {
        // Items are cast to PlatformInfo, so callers must put that type in the list.
        adapter?.setData(udbUserId, detailList as List<com.calnorel.wup.userinfocard.PlatformInfo>?)
    }

    fun bindData(showSocialLinks: Boolean, udbUserId: Long?, mDetailList: List<Any>?, clickCallBack: (() -> Unit)?) {
        this.udbUserId = udbUserId
        this.clickCallBack = clickCallBack
        // For a null list the id and callback are still stored, but the items and the grid/prompt
        // visibility stay as they were.
        mDetailList ?: return

        if (detailList == null) {
            detailList = ArrayList()
        }
        detailList?.clear()
        detailList?.addAll(mDetailList)
        refreshAdapter()
        // Visibility changes after the adapter has the new items. For example, showSocialLinks
        // false hides the grid and shows the prompt even though items were just set.
        updateVisibility(showSocialLinks)
    }
}
