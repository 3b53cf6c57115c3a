/*
 * Shows the "mine" page as one list mixing four kinds of rows: wallet, function, new-user sign-in
 * and normal sign-in. submitList3 hands a list of MineBaseItemBean to an AsyncListDiffer that uses
 * MineDiffCallback and updates this adapter. getItemViewType maps each bean's class to a type
 * constant, onCreateViewHolder builds the matching binding and holder, and onBindViewHolder binds
 * only when the holder and bean kinds match. Any other bean gets a stub holder. The click listener
 * set through setItemClickListener is handed to holders when they are created, so it has to be set
 * before the list first shows.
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

import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.common.utils.safeGetOrNull
import com.dallevex.nimo.homepage.viewholer.LiveEmptyStubViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.mine.databinding.LayoutItemMineFunctionBinding
import com.dallevex.nimo.mine.databinding.LayoutItemMineNewUserSignInBinding
import com.dallevex.nimo.mine.databinding.LayoutItemMineNormalSignInBinding
import com.dallevex.nimo.mine.databinding.LayoutItemMineWalletBinding
import com.dallevex.nimo.mine.ui.viewholder.FunctionItemViewHolder
import com.dallevex.nimo.mine.ui.viewholder.NormalSignItemViewHolder
import com.dallevex.nimo.mine.ui.viewholder.UserSignItemViewHolder
import com.dallevex.nimo.mine.ui.viewholder.WalletItemViewHolder
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.account.bean.ItemDataBean
import com.dallevex.nimo.repository.account.bean.mine.MineBaseItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineFunctionItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineNormalSignItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineSignInItemBean
import com.dallevex.nimo.repository.account.bean.mine.MineWalletItemBean
import com.dallevex.nimo.utils.LogUtil

/**
 * 我的
 */
class NewMineAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in onCreateViewHolder and passed into wallet, function and normal sign-in holders;
     * holders made before setItemClickListener keep the value they got, and new-user sign-in
     * holders never receive it.
     */
    private var itemClickListener: OnMineItemClickListener? = null

    /**
     * Diffs each submitted list against the current one and applies the changes to this adapter.
     */
    private val differ by lazy {
        AsyncListDiffer(
            this,
            MineDiffCallback()
        )
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        val currentList = differ.currentList
        // The class of the bean picks the type; a null lookup or any other bean type falls to
        // ITEM_TYPE_UNKNOWN.
        return when (val item = currentList.safeGet(position)) {
            is MineWalletItemBean ->
                ITEM_TYPE_WALLET

            is MineFunctionItemBean ->
                ITEM_TYPE_FUNCTION

            is MineSignInItemBean ->
                ITEM_TYPE_NEW_USER_SIGN_IN

            is MineNormalSignItemBean ->
                ITEM_TYPE_NORMAL_SIGNIN

            else -> ITEM_TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ITEM_TYPE_WALLET -> {
                val binding = DataBindingUtil.inflate<LayoutItemMineWalletBinding>(
                    inflater,
                    R.layout.layout_item_mine_wallet,
                    parent,
                    false)
                WalletItemViewHolder(binding, itemClickListener)
            }

            ITEM_TYPE_FUNCTION -> {
                val binding = DataBindingUtil.inflate<LayoutItemMineFunctionBinding>(
                    inflater,
                    R.layout.layout_item_mine_function,
                    parent,
                    false)
                FunctionItemViewHolder(binding, itemClickListener)
            }

            ITEM_TYPE_NEW_USER_SIGN_IN -> {
                val binding = DataBindingUtil.inflate<LayoutItemMineNewUserSignInBinding>(
                    inflater,
                    R.layout.layout_item_mine_new_user_sign_in,
                    parent,
                    false)
                UserSignItemViewHolder(context, binding)
            }

            ITEM_TYPE_NORMAL_SIGNIN -> {
                val binding = DataBindingUtil.inflate<LayoutItemMineNormalSignInBinding>(
                    inflater,
                    R.layout.layout_item_mine_normal_sign_in,
                    parent,
                    false)
                NormalSignItemViewHolder(context, binding, itemClickListener)
            }

            else -> {
                // Unknown types get a stub holder: new users get the inflated stub layout, others
                // get a bare View made in code.
                if (AppProvider.isNewUser()) {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_live_empty_stub, parent, false)
                    LiveEmptyStubViewHolder(view)
                } else {
                    LiveEmptyStubViewHolder(View(parent.context))
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The base implementation forwards to the two-argument onBindViewHolder, so partial-update
        // payloads still cause a full rebind; the log runs after that bind.
        super.onBindViewHolder(holder, position, payloads)
        LogUtil.info("NewMineAdapter", "onBindViewHolder position=$position, payloads=$payloads")
    }

    /**
     * Like any AsyncListDiffer submit, passing the same list instance again is ignored, so updates
     * need a new list.
     */
    fun submitList3(toList: List<MineBaseItemBean>) {
        differ.submitList(toList)
    }

    /**
     * Only affects holders created after this call.
     */
    fun setItemClickListener(listener: OnMineItemClickListener?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val currentList = differ.currentList
        val bean = currentList.safeGetOrNull(position)
        LogUtil.info("NewMineAdapter", "onBindViewHolder position=$position, bean=$bean")
        // A null lookup binds nothing.
        bean ?: return
        // Each holder binds only when the bean's class matches it, so a mismatch, such as a stub
        // holder or a bean whose class changed at this position, leaves the view as it was.
        if (viewHolder is WalletItemViewHolder) {
            if (bean is MineWalletItemBean) {
                viewHolder.bind(bean)
            }
        } else if (viewHolder is FunctionItemViewHolder) {
            if (bean is MineFunctionItemBean) {
                viewHolder.bindItem(bean)
            }
        } else if (viewHolder is UserSignItemViewHolder) {
            if (bean is MineSignInItemBean) {
                viewHolder.bind(bean)
            }
        } else if (viewHolder is NormalSignItemViewHolder) {
            if (bean is MineNormalSignItemBean) {
                viewHolder.bindData(bean)
            }
        }
    }

    companion object {
        private const val ITEM_TYPE_WALLET = 1 //我的钱包
        private const val ITEM_TYPE_FUNCTION = 2 //我的功能
        private const val ITEM_TYPE_NEW_USER_SIGN_IN = 3 //新人签到
        private const val ITEM_TYPE_NORMAL_SIGNIN = 4 //签到
        /**
         * Also the fallback type in getItemViewType; it has no binding branch in onBindViewHolder.
         */
        private const val ITEM_TYPE_UNKNOWN = 0
    }

    /**
     * 我的
     */
    interface OnMineItemClickListener {
        /**
         * Called by holders given the listener, with the bean of the clicked row.
         */
        fun onMineItemClick(item: ItemDataBean)
    }


    class MineDiffCallback : DiffUtil.ItemCallback<MineBaseItemBean>() {
        override fun areItemsTheSame(
            oldItem: MineBaseItemBean,
            newItem: MineBaseItemBean,
        ): Boolean {
            // Rows are matched by title, so a new bean whose title equals an old one is treated as
            // the same row and animated as a change.
            return oldItem === newItem || oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: MineBaseItemBean,
            newItem: MineBaseItemBean,
        ): Boolean {
            // Uses the bean's equals; false triggers a rebind of that row.
            return oldItem == newItem
        }
    }
}
