/*
 * Shows a grid of contacts and lets the user toggle each one off and back on. setItems replaces
 * the visible list and also appends every incoming entry to selectedItems, so new cells start with
 * a purple border and check mark. A click toggles the entry by lId and reports the change through
 * onRemoveListener or onAddListener. Only the clicked cell is then redrawn, and no cap applies
 * when an entry is added back.
 */
package com.dallevex.nimo.share.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.share.R
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

class ShareEditGridAdapter : RecyclerView.Adapter<GridHolder>() {
    /**
     * Taken from the parent in onCreateViewHolder, so image loads in bindItem run only after a
     * holder has been created.
     */
    private var context: Context? = null
    private val items = arrayListOf<ContactUser>()
    private val selectedItems = arrayListOf<ContactUser>()
    private var onAddListener: ((ContactUser) -> Unit)? = null
    private var onRemoveListener: ((ContactUser) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.share_im_item, parent, false)
        return GridHolder(itemView)
    }

    override fun onBindViewHolder(holder: GridHolder, position: Int) {
        // Each cell is reset to the unselected look first, because a recycled holder keeps the
        // border and mark of its previous item.
        holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.color_transparent))
        holder.selected.visibility = View.INVISIBLE
        holder.avatar.setImageResource(0)
        bindItem(items[position], holder, position)
    }

    private fun bindItem(data: ContactUser, holder: GridHolder, position: Int) {
        if (!TextUtils.isEmpty(data.avatar)) {
            ImageLoadManager.getInstance().with(context)
                    .url(data.avatar)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(holder.avatar)
        } else {
            // Without an avatar URL, group entries get the group placeholder and all others get
            // the person placeholder.
            if (data.isGroup) {
                ImageLoadManager.getInstance().with(context)
                        .res(R.drawable.place_holder_group_chat)
                        .into(holder.avatar)
            } else {
                ImageLoadManager.getInstance().with(context)
                        .res(R.drawable.place_holder_avatar_circle)
                        .into(holder.avatar)
            }
        }

        holder.nameText.text = data.name

        val hashCode = data.lId
        val selected = selectedItems.firstOrNull { item -> item.lId == hashCode } != null
        if (selected) {
            holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.common_text_purple))
            holder.selected.visibility = View.VISIBLE
        }

        // The listener captures selected and position from this bind. notifyItemChanged rebinds
        // the cell, so the next click sees the flipped state.
        holder.root.setOnClickListener {
            if (selected) {
                selectedItems.removeAll { it.lId == hashCode }
                this@ShareEditGridAdapter.onRemoveListener?.invoke(data)
            } else {
                selectedItems.add(data)
                this@ShareEditGridAdapter.onAddListener?.invoke(data)
            }
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnAddListener(listener : ((ContactUser) -> Unit)?) {
        this.onAddListener = listener
    }

    fun setOnRemoveListener(listener : ((ContactUser) -> Unit)?) {
        this.onRemoveListener = listener
    }

    fun setItems(newItems : ArrayList<ContactUser>?) {
        items.clear()
        newItems?.let {
            items.addAll(it)
            // Incoming entries are appended to selectedItems without clearing it first. The click
            // handler removes every entry with a matching lId.
            selectedItems.addAll(it)
        }
        notifyDataSetChanged()
    }
}
