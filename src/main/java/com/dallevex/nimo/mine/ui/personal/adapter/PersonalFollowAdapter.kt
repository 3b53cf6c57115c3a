/*
 * Backs a follow list RecyclerView whose rows are all PersonalFollowItemView instances, each full
 * width with a fixed height. The list only grows: setData appends pages to the shared items list
 * and picks either a range insert or a full refresh, while updateRelationStatus edits the status
 * of matching entries in place and refreshes one row. Binding passes the owner id, the entry, its
 * position and the click listener to the row view, and it happens only when followType is 0 or 1.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.view.PersonalFollowItemView
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wupbean.nimo_buss.FollowInfo

class PersonalFollowAdapter(private val followType: Int, private val ownerUdbUserId: Long,
                            private val clickListener: IPersonalAdapterClickListener?) :
        RecyclerView.Adapter<PersonalFollowAdapter.FollowViewHolder>() {

    companion object

    /**
     * Backing list shared by binding, counting, appends and status updates; it starts empty, so
     * getItemCount is 0 until setData runs.
     */
    private var items: MutableList<FollowInfo>? = ArrayList()

    class FollowViewHolder(itemView: PersonalFollowItemView) : RecyclerView.ViewHolder(itemView) {
        val followItemView = itemView
    }

    private fun bindFollowItemType0(holder: FollowViewHolder, position: Int) {
        try {
            items?.let {
                holder.followItemView.bind(ownerUdbUserId, it[position],
                        position, clickListener)
            }
        } catch (e: Throwable) {
        }
    }

    private fun bindFollowItemType1(holder: FollowViewHolder, position: Int) {
        try {
            items?.let {
                holder.followItemView.bind(ownerUdbUserId, it[position],
                        position, clickListener)
            }
        } catch (e: Throwable) {
        }
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Every row reports the same view type, the constructor's followType, so all holders are
     * interchangeable.
     */
    override fun getItemViewType(position: Int): Int {
        return followType
    }

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        // Any followType other than 0 or 1 leaves a recycled holder showing whatever it last
        // bound.
        when (followType) {
            0 -> bindFollowItemType0(holder, position)
            1 -> bindFollowItemType1(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val followItemView = PersonalFollowItemView(parent.context)
        val params = followItemView.layoutParams
        // A new view may or may not already carry layout params, so existing ones are edited in
        // place and otherwise new ones are attached; either way the row is full width with its
        // height taken from DensityUtil.dip2px(context, 80f).
        if (params != null) {
            params.height = DensityUtil.dip2px(parent.context, 80f)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(parent.context, 80f))
            followItemView.layoutParams = lp
        }

        return FollowViewHolder(followItemView)
    }

    fun updateRelationStatus(udbUserId: Long?, relationShip: Int) {
        items?.let {
            try {
                var targetPosition = 0
                it.forEachIndexed { index, followInfo ->
                    if (followInfo.udbUserId == udbUserId ?: 0L) {
                        targetPosition = index
                        followInfo.status = relationShip
                    }
                }

                if(targetPosition in 0 until itemCount){
                    notifyItemChanged(targetPosition)
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun setData(data: List<FollowInfo>?) {
        data?.let {
            try {
                val positionStart = items?.size ?: 0
                val itemCount = it.size
                items?.addAll(it)

                // Appends go to the end, so positionStart is the old size: two items plus one new
                // one gives notifyItemRangeInserted(2, 1). A first page added to an empty list, or
                // an empty page, takes the full refresh instead.
                if (positionStart > 0 && itemCount > 0) {
                    notifyItemRangeInserted(positionStart, itemCount)
                } else {
                    notifyDataSetChanged()
                }
            } catch (e: Throwable) {
            }
        }
    }
}
