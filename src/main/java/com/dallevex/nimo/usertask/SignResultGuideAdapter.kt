/*
 * Shows a list of check-in rewards in a RecyclerView, one guide row per reward. submitRewards
 * hands the list to an AsyncListDiffer, which diffs it against the current list off the main
 * thread and then updates the adapter. Item count and binding both read the differ's current list.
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
import com.dallevex.nimo.databinding.ItemSignResultGuideBinding
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward

class SignResultGuideAdapter(
        private val context: Context
) : RecyclerView.Adapter<SignResultGuideViewHolder>() {
    class DiffCallback: DiffUtil.ItemCallback<NewUserCheckInReward>() {
        /**
         * Items match only when they are the same instance, so a list rebuilt with new reward
         * objects shows as removals and insertions rather than changes.
         */
        override fun areItemsTheSame(item1: NewUserCheckInReward, item2: NewUserCheckInReward): Boolean {
            return item1 === item2
        }

        override fun areContentsTheSame(oldItem: NewUserCheckInReward, newItem: NewUserCheckInReward): Boolean {
            return oldItem == newItem
        }

    }

    private val differ: AsyncListDiffer<NewUserCheckInReward> by lazy { AsyncListDiffer(this, DiffCallback()) }

    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: SignResultGuideViewHolder, position: Int) {
        // If safeGet yields null for this position, the holder is left as it was.
        safeGet(differ.currentList, position)?.let { holder.bindReward(context, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignResultGuideViewHolder {
        val binding = DataBindingUtil.inflate<ItemSignResultGuideBinding>(
                LayoutInflater.from(context),
                R.layout.item_sign_result_guide,
                parent,
                false
        )
        return SignResultGuideViewHolder(binding)
    }

    fun submitRewards(toList: List<NewUserCheckInReward>) {
        differ.submitList(toList)
    }
}
