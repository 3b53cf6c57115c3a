/*
 * Backs a RecyclerView of new-user sign-in days on the "my" page, one MineUserTaskViewHolder per
 * bean. setData is the only way the list changes. onBindViewHolder hands each bean to its holder,
 * and the listener set up in onCreateViewHolder turns a tap into an EventBus event.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.common.utils.safeGetOrNull
import com.dallevex.nimo.databinding.ItemMineNewUserSignTaskBinding
import com.dallevex.nimo.event.DoSignInActionEvent
import com.dallevex.nimo.event.ShowUserSignDetailDialogEvent
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk
import com.dallevex.nimo.usersign.NewUserSignInManager
import com.dallevex.nimo.utils.LogUtil

class MineUserTaskAdapter(private val context: Context): RecyclerView.Adapter<MineUserTaskViewHolder>() {

    /**
     * Owned by the adapter: setData copies the caller's elements in, so later changes to the
     * caller's list don't reach the rows.
     */
    private var items = mutableListOf<NewUserTaskBean>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MineUserTaskViewHolder, position: Int) {
        // The bean is nullable here; when it is null nothing is bound, so a recycled row keeps the
        // content from its previous use.
        val bean = items.safeGetOrNull(position)
        bean?.let {
            holder.bind(context, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineUserTaskViewHolder {
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<ItemMineNewUserSignTaskBinding>(inflater, R.layout.item_mine_new_user_sign_task, parent, false)
        return MineUserTaskViewHolder(binding).apply {
            itemClickListener = object : NewUserTaskViewHolder.OnItemClickListener {
                override fun onItemClick(bean: NewUserTaskBean, status: NewUserTaskViewHolder.Status) {
                    // Only today's unchecked day reports the icon click with source "my" and asks
                    // for sign-in. Future, Expired and Checked days all ask for the detail dialog
                    // with that day and its reward list.
                    if (status == NewUserTaskViewHolder.Status.TodayUnCheck) {
                        UserTaskReport.reportSignIconClick("my", bean.day.toString(), NewUserSignInManager.signInFlag, AppFlyerSdk.getInstance().source)
                        EventBusManager.postIfHasSubscriber(DoSignInActionEvent())
                    } else {
                        EventBusManager.postIfHasSubscriber(ShowUserSignDetailDialogEvent(bean.day, bean.checkRewardList))
                    }
                }
            }
        }
    }

    /**
     * Clears and refills in place, then redraws every row with no diffing, so even an identical
     * list rebinds all holders.
     */
    fun setData(toList: List<NewUserTaskBean>) {
        LogUtil.debugWithTag("MineUserTaskAdapter", "set newData: $toList")
        items.clear()
        items.addAll(toList)
        notifyDataSetChanged()
    }

    /**
     * Sameness is reference identity while content uses equals, so a re-fetched bean with equal
     * data still counts as a different item.
     */
    class MineDiffCallback : DiffUtil.ItemCallback<NewUserTaskBean>() {
        override fun areItemsTheSame(item1: NewUserTaskBean, item2: NewUserTaskBean): Boolean {
            return item1 === item2
        }

        override fun areContentsTheSame(oldItem: NewUserTaskBean, newItem: NewUserTaskBean): Boolean {
            return oldItem == newItem
        }
    }
}
