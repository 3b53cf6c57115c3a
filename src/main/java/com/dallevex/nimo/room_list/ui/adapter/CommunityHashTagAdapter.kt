/*
 * Shows hot hashtags as at most one content row inside a sectioned list. setHashTagData stores the
 * response and the click listener, then sets or clears the single item. The content bind ignores
 * its content object and reads the stored response instead. updateFollowStatus changes the stored
 * tag in place and redraws, so the stored response acts as shared state between these methods.
 */
package com.dallevex.nimo.room_list.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.personal.view.PersonalHashTagItemView
import com.dallevex.nimo.push.utils.parseIntOrZero
import com.dallevex.nimo.room_list.ui.widget.community.CommunityHashTagViewLayout
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import huya.com.libcommon.R

/**
 * 社区频道页 - 热门话题Adapter
 */
class CommunityHashTagAdapter(private val context: Context) : SectionDelegateAdapter<GetHotHashTagRsp>() {

    private var clickListener: PersonalHashTagItemView.IOnClickListener? = null
    private var hashTagData: GetHotHashTagRsp? = null

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val layoutview = CommunityHashTagViewLayout(context)
        // The existing layout params are edited in place when the view already has them; otherwise
        // new full-width, wrap-height params are made.
        val lp = layoutview.layoutParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        } ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutview.layoutParams = lp
        return TopicViewHolder(layoutview)
    }

    /**
     * The row is hidden when no response is stored, when its hashtag list is null, or when that
     * list is empty.
     */
    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: GetHotHashTagRsp) {
        val layout = (viewHolder as TopicViewHolder).getLayout()
        val hashTagRsp = hashTagData
        if (hashTagRsp != null) {
            val hashtagViewList = hashTagRsp.hashTagViewList
            if (hashtagViewList != null) {
                if (hashtagViewList.communityHashTagViews.isEmpty()) {
                    layout.visibility = View.GONE
                } else {
                    layout.visibility = View.VISIBLE
                    layout.bindData(1, hashtagViewList.communityHashTagViews, clickListener)
                }
                return
            }
        }
        layout.visibility = View.GONE
    }

    /**
     * A null response only updates the listener and leaves the current item and data as they are.
     * A response with zero hashtags clears both.
     */
    fun setHashTagData(data: GetHotHashTagRsp?, onClickListener: PersonalHashTagItemView.IOnClickListener?) {
        clickListener = onClickListener
        if (data != null) {
            val size = data.hashTagViewList?.communityHashTagViews?.size ?: 0
            if (size > 0) {
                hashTagData = data
                setItems(mutableListOf(data))
            } else {
                hashTagData = null
                clearItems()
            }
        }
    }

    /**
     * The tag whose hashId, after parseIntOrZero, equals hashTagId gets followStatus 1 for follow
     * or 0 for unfollow.
     */
    fun updateFollowStatus(hashTagId: Int, isFollow: Boolean) {
        val hashTagViews = hashTagData?.hashTagViewList?.communityHashTagViews
        var index = -1
        var found = false
        if (hashTagViews != null) {
            // 只更新第一个匹配的话题
            for ((i, view) in hashTagViews.withIndex()) {
                // Only the first match is changed, since the loop breaks there.
                if (hashTagId == view.hashId.parseIntOrZero()) {
                    view.followStatus = if (isFollow) 1 else 0
                    found = true
                    index = i
                    break
                }
            }
        }
        if (found && index >= 0) {
            val size = hashTagData?.hashTagViewList?.communityHashTagViews?.size ?: 0
            if (index < size) {
                // The whole adapter is redrawn, so the content bind reads the changed followStatus
                // from the stored response.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Wraps the hashtag layout, and the content bind reaches it through getLayout.
     */
    class TopicViewHolder(itemView: CommunityHashTagViewLayout) : RecyclerView.ViewHolder(itemView) {
        private val layout = itemView
        private val container: ViewGroup = itemView.findViewById(R.id.container)
        private val firstItemView: PersonalHashTagItemView = itemView.findViewById(R.id.item1)
        private val secondItemView: PersonalHashTagItemView = itemView.findViewById(R.id.item2)

        fun getLayout(): CommunityHashTagViewLayout = layout
    }
}
