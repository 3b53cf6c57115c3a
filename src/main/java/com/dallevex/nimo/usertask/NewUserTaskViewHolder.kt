/*
 * Base holder for a new-user sign-in day card. bind turns the bean into a Status, attaches a click
 * handler that reports the bean and status, and then hands both to the subclass's bindItemView.
 */
package com.dallevex.nimo.usertask

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.databinding.ItemMineNewUserSignTaskBinding
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil

@Suppress("MemberVisibilityCanBePrivate")
abstract class NewUserTaskViewHolder(
        val binding: ItemMineNewUserSignTaskBinding
) : RecyclerView.ViewHolder(binding.root) {

    interface OnItemClickListener {
        fun onItemClick(bean: NewUserTaskBean, status: Status)
    }

    enum class Status {
        Future,
        TodayUnCheck,
        Checked,
        Expired
    }

    var itemClickListener: OnItemClickListener? = null

    val cardWidth = DisplayUtil.a(AppProvider.getContext(), 130F)

    fun bind(context: Context, bean: NewUserTaskBean) {
        LogUtil.debugWithTag("NewUserTaskViewHolder", "bean = $bean")
        // The branch order sets priority. A received day is Checked even if it is also past, a
        // past day that was not received is Expired before isToday is tested, and the current day
        // that was not received becomes TodayUnCheck.
        val status = when {
            bean.received -> Status.Checked
            bean.expired -> Status.Expired
            bean.isToday -> Status.TodayUnCheck
            else -> Status.Future
        }
        binding.clItem.setOnClickListener { itemClickListener?.onItemClick(bean, status) }
        bindItemView(context, bean, status)
    }

    abstract fun bindItemView(context: Context, bean: NewUserTaskBean, status: Status)
}
