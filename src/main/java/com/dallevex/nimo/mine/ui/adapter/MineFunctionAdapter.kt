/*
 * Shows a list of "mine" function entries, each with an icon, subtitle, optional tip text, notify
 * arrow and "new" badge. The caller hands lists to submitList2, which passes them to an
 * AsyncListDiffer; the differ works out changes with FunctionListDiffCallback and sends them to
 * this adapter. onBindViewHolder then reads the differ's current list and lets VH.bind set each
 * row. Clicks go back through the OnMineItemClickListener given to the constructor. Binding the
 * item named "mystery" also records a show event.
 */
package com.dallevex.nimo.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.manager.RoyalManager
import com.dallevex.nimo.mine.databinding.ItemMineFunctionBinding
import com.dallevex.nimo.mine.ui.adapter.NewMineAdapter.OnMineItemClickListener
import com.dallevex.nimo.repository.account.bean.DynamicMineItem
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.utils.LogUtil

import huya.com.image.manager.ImageLoadManager

/**
 * 我的功能适配器
 */
class MineFunctionAdapter(
    private val context: Context,
    private val itemClickListener: OnMineItemClickListener?,
) : RecyclerView.Adapter<MineFunctionAdapter.VH>() {

    /**
     * Built on first use with this adapter as its target, so every submitted list's insert,
     * remove, move and change updates reach this adapter's notifications without manual notify
     * calls.
     */
    private val differ by lazy {
        AsyncListDiffer(
            this,
            FunctionListDiffCallback()
        )
    }

    /**
     * Counts the differ's current list, so the count only changes once a submitted list has been
     * diffed and applied.
     */
    override fun getItemCount(): Int = differ.currentList.size

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(
        viewHolder: VH,
        position: Int,
    ) {
        val currentList = differ.currentList
        val bean = currentList.safeGet(position)
        // A null lookup result binds nothing, leaving whatever the recycled holder last showed.
        bean?.let {
            viewHolder.bind(it, itemClickListener)
            // The show event is sent on every bind of this item, not once, so scrolling it off
            // screen and back records it again.
            if (it.name == "mystery") {
                val map: HashMap<String, Any> = HashMap<String, Any>()
                DataTrackerManager.getInstance().track("show/mysterious_entrance", map)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VH {
        val inflater =
            DataBindingUtil.inflate<ItemMineFunctionBinding>(LayoutInflater.from(parent.context),
                com.dallevex.nimo.libpayment.R.layout.item_mine_function,
                parent,
                false)
        return VH(inflater)
    }

    /**
     * AsyncListDiffer ignores a list that is the same instance as the one it already holds, so
     * changes need a new list object to appear.
     */
    fun submitList2(list: List<ItemDataBean>) {
        differ.submitList(list)
    }

    /**
     * 我的功能ViewHolder
     */
    class VH(private val binding: ItemMineFunctionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(
            onItemClickListener: OnMineItemClickListener?,
            bean: ItemDataBean,
            v: View,
        ) {
            onItemClickListener?.onMineItemClick(bean)
        }

        fun bind(
            bean: ItemDataBean,
            onItemClickListener: OnMineItemClickListener?,
        ) {
            LogUtil.info("MineFunctionAdapter", "showContent=${bean.showContent} bean.iconResId=${bean.iconResId}");
            binding.subtitleText.text = bean.showContent
            if (bean is DynamicMineItem) {
                // In night mode the night icon is used if present, otherwise the normal one; for
                // example, night mode with iconNightUrl null still loads iconUrl.
                val url =
                    (if (NightShiftManager.getInstance().isNightMode) bean.iconNightUrl
                        ?: bean.iconUrl else bean.iconUrl)
                ImageLoadManager.getInstance().with(binding.iconImage.context).url(url)
                    .into(binding.iconImage)
            } else {
                binding.iconImage.setImageResource(bean.iconResId)
            }
            //一个Item只处于一种状态，显示以下三种情况的优先级为：1.有提示，2.有提醒，3.无提示
            if (!bean.showTips.isNullOrEmpty()) {
                binding.titleText.setVisible()
                binding.titleText.isSelected = true
                binding.titleText.text = bean.showTips
                binding.arrowImage.setGone()
            } else {
                binding.titleText.setGone()
                if (bean.isNeedNotify) {
                    // The arrow shows only when there is no tip text; with a tip set, isNeedNotify
                    // is ignored.
                    binding.arrowImage.setVisible()
                } else {
                    binding.arrowImage.setGone()
                }
            }
            //是否显示“new”
            if (bean.isShowNew) {
                // This runs after the tip block and can override it: with no tip, isNeedNotify
                // true and isShowNew true, the arrow ends up gone and only the badge shows.
                binding.arrowImage.setGone()
                binding.badgeText.setVisible()
            } else {
                binding.badgeText.setGone()
            }
            if ("royal_title" == bean.content) {
                // Runs after the icon was set above, so for the "royal_title" item this drawable
                // replaces the loaded or resource icon.
                if (RoyalManager.getInstance().isNobleDiscount()) {
                    binding.iconImage.setImageResource(R.drawable.ic_mine_item_icon_nobel_discount)
                } else {
                    binding.iconImage.setImageResource(R.drawable.ic_mine_item_icon_nobel)
                }
            }
            // The listener is replaced on each bind so that a recycled view reports the bean it
            // currently shows, not one from an earlier position.
            binding.root.setOnClickListener { v -> onItemClick(onItemClickListener, bean, v) }
        }
    }

    /**
     * 我的功能DiffUtil.ItemCallback
     */
    class FunctionListDiffCallback : DiffUtil.ItemCallback<ItemDataBean>() {
        override fun areItemsTheSame(
            oldItem: ItemDataBean,
            newItem: ItemDataBean,
        ): Boolean {
            // Rows count as the same when their names match, so a new bean with a known name is
            // animated as a change to the old row rather than as a remove and insert.
            return oldItem === newItem || oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ItemDataBean,
            newItem: ItemDataBean,
        ): Boolean {
            // Relies on ItemDataBean equality; a false result makes the row rebind.
            return oldItem == newItem
        }
    }
}
