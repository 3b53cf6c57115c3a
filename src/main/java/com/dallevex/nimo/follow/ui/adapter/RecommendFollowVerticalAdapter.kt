/*
 * Shows a vertical recommendation section with one content row per AnchorInfoBean, unlike the
 * horizontal adapters, which bind a whole list to one row. Each content bind tags the row, clears
 * its selection, fills it, installs a click handler that opens the live room and reports the
 * click, and then reports an exposure. The header tag depends on whether UserMgr currently holds
 * user info.
 */
package com.dallevex.nimo.follow.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.follow.ui.FollowPageHelper
import com.dallevex.nimo.follow.ui.adapter.viewholder.OnlineAnchorViewHolder
import com.dallevex.nimo.follow.ui.adapter.viewholder.RecommendTitleViewHolder
import com.dallevex.nimo.follow.ui.data.FollowReporter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean

class RecommendFollowVerticalAdapter :
    SectionDelegateAdapter<AnchorInfoBean>() {
    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return RecommendTitleViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.follow_title_recommend_ver, parent, false)
        )
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return OnlineAnchorViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.follow_item_online_anchor, parent, false)
        )
    }

    override fun onBindHeaderViewHolder(
        holder: RecyclerView.ViewHolder,
        headerObject: Any?
    ) {
        // When no user info is present, the tag is left unchanged, so a recycled header view keeps
        // whatever tag it already had.
        if(UserMgr.getInstance().hasUserInfo()){
            holder.itemView.setTag(1)
        }
    }

    override fun onBindFooterViewHolder(
        holder: RecyclerView.ViewHolder,
        footerObject: Any?
    ) {
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        contentObject: AnchorInfoBean
    ) {
        // Every bind, including rebinds while scrolling, runs the whole sequence below, so the
        // exposure report can fire more than once for the same item.
        holder as OnlineAnchorViewHolder
        holder.itemView.setTag(3)
        // Selection is cleared before bind so a recycled holder does not show state from its
        // previous item.
        holder.setSelected(false)
        holder.bind(contentObject)
        // The listener captures this bind's position and contentObject; each rebind replaces it,
        // so a click always uses the most recent values.
        holder.itemView.setOnClickListener {
            FollowPageHelper.openLivingRoomRecommend(it.context, contentObject)
            FollowReporter.reportRecommendFollowClick(position, contentObject)
        }
        // 上报为推荐关注曝光
        FollowReporter.reportRecommendFollowShow(position, contentObject)
    }
}
