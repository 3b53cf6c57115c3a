/*
 * Feeds check-in rewards to task rows in a RecyclerView through an AsyncListDiffer. submitRewards
 * starts a diff against the current list; once the diff completes, the differ's list becomes what
 * getItemCount and onBindViewHolder read.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.databinding.ItemSignResultTaskBinding
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward

class SignResultTaskAdapter(
        private val context: Context
) : RecyclerView.Adapter<SignResultTaskViewHolder>() {
    class DiffCallback: DiffUtil.ItemCallback<NewUserCheckInReward>() {
        /**
         * Uses an identity comparison, so equal but separately created rewards count as different
         * items, and rebuilding the list replaces those rows.
         */
        override fun areItemsTheSame(item1: NewUserCheckInReward, item2: NewUserCheckInReward): Boolean {
            return item1 === item2
        }

        override fun areContentsTheSame(oldItem: NewUserCheckInReward, newItem: NewUserCheckInReward): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Created on first use, with this adapter as the target of the diff's update calls.
     */
    private val differ: AsyncListDiffer<NewUserCheckInReward> by lazy { AsyncListDiffer(this, DiffCallback()) }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: SignResultTaskViewHolder, position: Int) {
        safeGet(differ.currentList, position)?.let { holder.bindReward(context, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignResultTaskViewHolder {
        val binding = DataBindingUtil.inflate<ItemSignResultTaskBinding>(
                LayoutInflater.from(context),
                R.layout.item_sign_result_task,
                parent,
                false
        )
        return SignResultTaskViewHolder(binding)
    }

    /**
     * AsyncListDiffer ignores a resubmitted list that is the same instance, so pass a new list to
     * trigger an update.
     */
    fun submitRewards(toList: List<NewUserCheckInReward>) {
        differ.submitList(toList)
    }
}
