/*
 * Shows voice-room members in a RecyclerView, one fixed-height LivingAudioPageMemberItemView per
 * MemberInfo, and reports taps to one IClickListener. setItems replaces the data, addItems appends
 * a batch, and removeMember drops a member by user id; each path notifies the RecyclerView. A tap
 * goes through dispatchItemClick, which hands the listener the constructor's room id, the member's
 * lUid, the position and the bean. Exceptions during binding and list changes are swallowed.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.living_room.ui.widget.voice.LivingAudioPageMemberItemView
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.voiceroomclub.MemberInfo

class LivingAudioPageMemberAdapter constructor(context: Context, roomId: Long, anchorId: Long) :
    RecyclerView.Adapter<LivingAudioPageMemberAdapter.LivingAudioPageMemberHolder>() {
    private var items: ArrayList<MemberInfo>
    private var context: Context? = null
    private var roomId: Long = 0
    private var anchorId: Long = 0
    private var listener: IClickListener? = null
    /**
     * Row height in pixels, computed once from 50f through DensityUtil.dip2px and applied to every
     * created row.
     */
    private var itemHeight = 0

    init {
        this.context = context
        this.items = ArrayList()
        this.roomId = roomId
        this.anchorId = anchorId
        this.itemHeight = DensityUtil.dip2px(context, 50f)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivingAudioPageMemberHolder {
        val view = LivingAudioPageMemberItemView(parent.context)
        // When the new view already has layout params they are changed in place; otherwise the
        // else branch creates MATCH_PARENT by itemHeight params.
        var lp = view.layoutParams
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = itemHeight
        } else {
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
        }
        return LivingAudioPageMemberHolder(view)
    }

    override fun onBindViewHolder(holder: LivingAudioPageMemberHolder, position: Int) {
        try {
            // Out-of-range positions return early and leave the recycled row as it was.
            if (items == null || position < 0 || position >= items?.size ?: 0) {
                return
            }
            val item = items?.get(position)
            // The click listener is set before the data is bound and captures the item and
            // position from this bind.
            holder.memberView?.setOnClickListener { view ->
                dispatchItemClick(this@LivingAudioPageMemberAdapter, item, position, view)
            }
            holder.memberView?.bindMemberInfo(item)
        } catch (e: Throwable) {
        }

    }

    /**
     * Does nothing while no listener is set; the room id passed on is the one given at
     * construction.
     */
    private fun dispatchItemClick(adapter: LivingAudioPageMemberAdapter, data: MemberInfo?, position: Int, view: View?) {
        adapter.listener?.let {
            adapter.listener?.onMemberClick(adapter.roomId, data?.lUid!!, position, data)
        }
    }

    /**
     * The member view is the row's itemView itself, with no child lookup.
     */
    class LivingAudioPageMemberHolder(itemView: LivingAudioPageMemberItemView) : RecyclerView.ViewHolder(itemView) {
        val memberView: LivingAudioPageMemberItemView?

        init {
            memberView = itemView
        }
    }

    fun setItems(newItems: List<MemberInfo>?) {
        try {
            if (newItems != null) {
                items?.clear()
                items?.addAll(newItems)
                notifyDataSetChanged()
            }
        } catch (e: Throwable) {
        }

    }

    /**
     * When both the current list and the batch are non-empty, only the new range is announced,
     * e.g. 20 existing plus 10 new gives notifyItemRangeInserted(20, 10); otherwise the whole list
     * is refreshed.
     */
    fun addItems(newItems: List<MemberInfo>?) {
        try {
            if (newItems != null) {
                val oldSize = items?.size ?: 0
                val newSize = newItems?.size ?: 0
                items?.addAll(newItems)
                if (oldSize > 0 && newSize > 0) {
                    notifyItemRangeInserted(oldSize, newSize)
                } else {
                    notifyDataSetChanged()
                }
            }
        } catch (e: Throwable) {
        }

    }

    /**
     * Holds a single listener, and passing null stops click callbacks.
     */
    fun setClickListener(listener: IClickListener?) {
        this.listener = listener
    }

    interface IClickListener {
        fun onMemberClick(roomId: Long, memberUdbUserId: Long, position: Int, data: MemberInfo?)
    }

    /**
     * Finds the member by memberUdbUserId alone and removes only the first match; if none matches,
     * nothing is notified, and a removal triggers a full refresh.
     */
    fun removeMember(position: Int, memberUdbUserId: Long) {
        items?.let {
            try {
                var has = false
                // Removing through the iterator lets the loop delete an element while walking the
                // list.
                val iter = items.iterator()
                while (iter.hasNext() && !has) {
                    val item = iter.next()
                    if (item != null) {
                        if (item.lUid == memberUdbUserId) {
                            iter.remove()
                            has = true
                        }
                    }
                }
                if (has) {
                    notifyDataSetChanged()
                }
            } catch (e: Throwable) {
            }
        }
    }
}
