/*
 * An adapter for the saved-account list, which mixes account rows with an add row. Each row's view
 * type comes from AccountItem.itemType, and any value other than TYPE_ACCOUNT inflates the add
 * layout. The current user's row shows a check mark and takes no clicks. Other rows are clickable
 * and show a remove button in edit mode. setData diffs by uid through AccountDiffCallback when
 * both the old and new lists have items. A remove click tells the listener and then drops the row
 * locally.
 */
package com.dallevex.nimo.account.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.account.ui.bean.AccountItem
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.AppLoginData
import android.view.View

class MultiAccountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(loginData: AppLoginData)
        fun onRemoveClick(loginData: AppLoginData)
        fun onAddClick()
    }
    class AccountItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatarView: AvatarView = itemView.findViewById(R.id.avatar_view)
        val nicknameView: TextView = itemView.findViewById(R.id.tv_nickname)
        val nimoIdView: TextView = itemView.findViewById(R.id.tv_nimo_id)
        val checkedView: ImageView  = itemView.findViewById(R.id.iv_checked)
        val removeView: TextView = itemView.findViewById(R.id.tv_remove)
    }
    class AddItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * This is the only named type. Every other itemType value is treated as the add row.
         */
        const val TYPE_ACCOUNT = 1
    }
    /**
     * setData stores the caller's list by reference, so removeAt below changes that same list.
     */
    private var items: MutableList<AccountItem> = mutableListOf()
    private var itemClickListener : OnItemClickListener? = null
    private var editable: Boolean = false
    override fun getItemCount(): Int {
        return items.size
    }
    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(holder) {
            is AccountItemViewHolder -> {
                (item.bean as? AppLoginData)?.let { data ->
                    holder.avatarView.setAvatar(data.avatarUrl)
                    // Rows whose bean is not AppLoginData are left unbound.
                    holder.nicknameView.text = data.nickname
                    holder.nimoIdView.text = "Nimo ID:${data.userId}"
                    // Matching the logged-in user's id marks this row as the current account.
                    if (data.userId == UserMgr.getInstance().getUserId()) {
                        holder.checkedView.visibility = View.VISIBLE
                        holder.removeView.visibility = View.GONE
                        // The click listener is cleared because a recycled holder may still carry
                        // one from a previous row.
                        holder.itemView.setOnClickListener(null)
                    } else {
                        holder.checkedView.visibility = View.GONE
                        // editable is read only at bind time.
                        holder.removeView.visibility = if (editable) View.VISIBLE else View.GONE
                        holder.itemView.setOnClickListener {
                            itemClickListener?.onItemClick(data)
                        }
                        holder.removeView.setOnClickListener {
                            itemClickListener?.onRemoveClick(data)
                            // The bound position may be stale after earlier removals
                            val currentPosition = holder.adapterPosition
                            if (currentPosition != RecyclerView.NO_POSITION) {
                                // The listener is told first, and then the row is removed from
                                // items and animated out.
                                items.removeAt(currentPosition)
                                notifyItemRemoved(currentPosition)
                            }
                        }
                    }
                }
            }
            is AddItemViewHolder -> {
                holder.itemView.setOnClickListener {
                    itemClickListener?.onAddClick()
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than 1 falls through to the add-row layout.
        if (viewType == TYPE_ACCOUNT) {
            return AccountItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.multi_account_item_layout,parent,false))
        }
        return AddItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.multi_account_add_item_layout,parent,false))
    }
    fun getEditable(): Boolean {
        return editable
    }
    fun setData(list: MutableList<AccountItem>) {
        // A full refresh is used when either list is empty. Otherwise the diff path gives animated
        // updates.
        if (items.isNullOrEmpty() || list.isNullOrEmpty()) {
            items = list
            notifyDataSetChanged()
        } else {
            // The diff runs while items still holds the old list, and only then is it swapped for
            // the new one.
            val result = DiffUtil.calculateDiff(AccountDiffCallback(items,list))
            items = list
            result.dispatchUpdatesTo(this)
        }
    }
    fun setItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }
    /**
     * No notify is sent here, so the remove button shows or hides only when rows are next bound.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
    }
    class AccountDiffCallback(private val oldList: List<AccountItem>, private val newList: List<AccountItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }
        override fun getNewListSize(): Int {
            return newList.size
        }
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Items of different types never match. Two add rows always match, and two account
            // rows match when their uid values are equal.
            if(oldList[oldItemPosition].itemType == newList[newItemPosition].itemType) {
               return if (oldList[oldItemPosition].itemType == TYPE_ACCOUNT) {
                   (oldList[oldItemPosition].bean as AppLoginData).uid == (newList[newItemPosition].bean as AppLoginData).uid
               } else true
            }
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Content equality relies on AccountItem's equals, and a mismatch causes the row to be
            // rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

}
