/*
 * Adapts a list of UserBlockInfo entries into avatar, name and unblock-button rows, forwarding
 * unblock taps with the user's id to one listener. setData replaces the whole list, and removeUser
 * drops a single row with an item-level notification.
 */
package com.dallevex.nimo.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.userprivilegeteservant.UserBlockInfo

import huya.com.image.manager.ImageLoadManager

//屏蔽列表
class BlockListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typed as Any, but binding and removeUser cast entries to UserBlockInfo.
     */
    private val items = ArrayList<Any>()
    private var listener: OnUnblockClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_block_list_item, parent, false)
        return BlockViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //传送过来的data 就是List<UserBlockInfo>
        val info = items.get(position) as UserBlockInfo
        val viewHolder = holder as BlockViewHolder
        viewHolder.nameView.setText(info.sNickName)
        ImageLoadManager.getInstance()
            .with(viewHolder.itemView.context)
            .url(info.sAvatarUrl)
            .asCircle()
            .placeHolder(R.drawable.place_holder_avatar_circle)
            .error(R.drawable.place_holder_avatar_circle)
            .into(viewHolder.avatarView)
        // The listener is read at tap time, so a listener set after binding still receives the uid
        // of the row bound here.
        viewHolder.unblockView.setOnClickListener{v: View? ->
            if (listener !== null) {
                val udbUserId = info.lUID
                listener?.onUnblockClick(udbUserId)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(data: ArrayList<UserBlockInfo>) {
        items.clear()
        items.addAll(data)
        // The new list is copied into items and the whole view is redrawn.
        notifyDataSetChanged()
    }

    fun setOnUnblockClickListener(listener: OnUnblockClickListener?) {
        this.listener = listener
    }

    fun removeUser(udbUserId: Long) {
        val size = items.size
        // Scans for the first entry with that uid; for example, removing B from [A, B, C] removes
        // index 1 and notifies position 1. The break stops the loop before the shrunk list is
        // indexed past its end, and an unknown uid changes nothing.
        for (i in 0 until size) {
            val o = items.get(i) as UserBlockInfo
            if (o.lUID == udbUserId) {
                items.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    class BlockViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
        val unblockView: ImageView = itemView.findViewById(R.id.iv_unblock)
        val nameView: TextView = itemView.findViewById(R.id.tv_name)

    }

    interface OnUnblockClickListener {
        fun onUnblockClick(udbUserId: Long)
    }

}
