/*
 * Shows the new-user check-in tasks in a RecyclerView, with list changes diffed off the main
 * thread by AsyncListDiffer. Callers hand whole lists to submitList4. The differ's current list
 * drives the item count and the binding, and each holder keeps the click listener that was set
 * when the holder was created.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.databinding.ItemMineNewUserSignTaskBinding

class HomeNewUserTaskAdapter(private val context: Context) : RecyclerView.Adapter<HomeUserTaskViewHolder>() {

    private val differ by lazy { AsyncListDiffer(this, DiffCallback()) }

    class DiffCallback : DiffUtil.ItemCallback<NewUserTaskBean>() {
        override fun areItemsTheSame(item1: NewUserTaskBean, item2: NewUserTaskBean): Boolean {
            // This compares identity, not equality, so a new list of equal but newly built beans
            // is treated as removals and inserts rather than in-place changes.
            return item1 === item2
        }

        override fun areContentsTheSame(oldItem: NewUserTaskBean, newItem: NewUserTaskBean): Boolean {
            return oldItem == newItem
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: HomeUserTaskViewHolder, position: Int) {
        // A holder is bound only when safeGet yields an item for the position.
        differ.currentList.safeGet(position)?.let { bean ->
            holder.bind(context, bean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeUserTaskViewHolder {
        val binding = DataBindingUtil.inflate<ItemMineNewUserSignTaskBinding>(LayoutInflater.from(context), R.layout.item_mine_new_user_sign_task, parent, false)
        val holder = HomeUserTaskViewHolder(binding)
        // The listener is copied at creation, so holders made before setOnItemClickListener keep
        // the listener they got then.
        holder.itemClickListener = onItemClickListener
        return holder
    }

    private var onItemClickListener: NewUserTaskViewHolder.OnItemClickListener? = null
    fun setOnItemClickListener(listener: NewUserTaskViewHolder.OnItemClickListener?) {
        this.onItemClickListener = listener
    }

    /**
     * The diff finishes asynchronously, so getItemCount changes only once the result is applied,
     * and the passed list must not be changed afterwards.
     */
    fun submitList4(toList: List<NewUserTaskBean>) {
        differ.submitList(toList)
    }

}
