/*
 * Shows the people a user can mention, in one of two row styles fixed for the whole adapter by
 * followType. Each row is a PersonalAtFollowItemView created in code, set to full width and 80 dp
 * high, and told its type once at creation. Binding passes the owner id, the row data, its
 * position and the dialog's click listener to the view. setData only appends, so it suits paged
 * loading, and it uses a range insert when possible.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.mine.ui.personal.fragment.PersonalAtDialog
import com.dallevex.nimo.mine.ui.personal.view.PersonalAtFollowItemView
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBeanForSdk
import com.dallevex.nimo.utils.DensityUtil

class PersonalAtFollowAdapter(
    private val followType: Int,
    private val ownerUdbUserId:Long,
    private val clickListener: PersonalAtDialog.IOnClickListener?
    ) : RecyclerView.Adapter<PersonalAtFollowAdapter.PostAtFollowViewHolder>() {

    /**
     * Public and mutable. Since setData never clears it, changes from outside are not announced to
     * the RecyclerView unless the caller notifies.
     */
    val items: MutableList<PersonalAtFollowBeanForSdk>? = mutableListOf()

    /**
     * Every row reports the same view type, so all recycled views share one style.
     */
    override fun getItemViewType(position: Int): Int {
        return followType
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PostAtFollowViewHolder, position: Int) {

        // Only types 0 and 1 are bound, and both currently make the same call; any other type
        // leaves rows unbound.
        when (followType) {
            0 -> {
                bindTypeZeroItem(holder, position)
            }
            1 -> {
                onBindTypeOneItem(holder, position)
            }
        }



    }

    private fun onBindTypeOneItem(holder: PostAtFollowViewHolder, position: Int) {
        runCatching {
            items?.run {
                holder.itemView.bindData(ownerUdbUserId,this[position], position, clickListener)
            }
        }
    }

    private fun bindTypeZeroItem(holder: PostAtFollowViewHolder, position: Int) {
        runCatching {
            items?.run {
                holder.itemView.bindData(ownerUdbUserId,this[position], position, clickListener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostAtFollowViewHolder {

        val itemView = PersonalAtFollowItemView(parent.context)

        // A view built in code usually has no layout params yet, so the fallback creates
        // full-width, 80 dp params. Existing params are resized instead.
        itemView.layoutParams?.let {
            it.height = DensityUtil.dip2px(parent.context, 80f)
            it.width = RecyclerView.LayoutParams.MATCH_PARENT
        } ?: let {
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(parent.context, 80f)
            )
        }
        itemView.setType(followType)

        return PostAtFollowViewHolder(itemView)
    }

    fun setData(data: List<PersonalAtFollowBeanForSdk>?) {
        runCatching {
            if (data == null) return
            val oldListSize = items?.size ?: 0
            val newListSize = data.size

            items?.addAll(data)
            // Appending 10 items to 20 announces an insert of 10 at position 20. A first load, or
            // an empty batch, falls back to a full refresh.
            if (oldListSize > 0 && newListSize > 0){
                notifyItemRangeInserted(oldListSize, newListSize)
            }else{
                notifyDataSetChanged()
            }

        }
    }

    /**
     * Redeclares itemView with the concrete view type so the bind methods can call bindData
     * without a cast.
     */
    class PostAtFollowViewHolder(val itemView: PersonalAtFollowItemView) : RecyclerView.ViewHolder(itemView)

    companion object
}
