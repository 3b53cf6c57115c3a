/*
 * Binds a titled section whose items are laid out in a four-column grid. The item clicks are
 * forwarded to the shared listener.
 */
package com.dallevex.nimo.mine.ui.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.mine.databinding.LayoutItemMineFunctionBinding
import com.dallevex.nimo.mine.ui.adapter.MineFunctionAdapter
import com.dallevex.nimo.mine.ui.adapter.NewMineAdapter
import com.dallevex.nimo.repository.account.bean.mine.MineFunctionItemBean

class FunctionItemViewHolder (
    private val binding: LayoutItemMineFunctionBinding,
    private val listener: NewMineAdapter.OnMineItemClickListener?
) : RecyclerView.ViewHolder(binding.root){
    fun bindItem(bean: MineFunctionItemBean) {
        binding.titleView.text = bean.title
        // Each bind installs a new layout manager and adapter, so nothing from an earlier bind
        // carries over.
        binding.recyclerView.apply {
            // Keeps the inner grid from scrolling by itself inside the outer list.
            isNestedScrollingEnabled = false
            layoutManager= GridLayoutManager(context, 4)
            this.adapter = MineFunctionAdapter(context, listener)
        }.let {
            (it.adapter as MineFunctionAdapter).submitList2(bean.list)
        }
    }
}
