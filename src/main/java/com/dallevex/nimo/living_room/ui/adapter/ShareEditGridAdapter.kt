/*
 * Shows a grid of contact avatars and names and lets the user toggle each one in or out of a
 * selection. Selection is kept in `selectedUsers` and matched by `lId`, not by object equality.
 * `setData` replaces the shown list and adds every given user to the selection, so new items start
 * selected. Each tap changes the selection, calls the matching listener and rebinds that one cell
 * so the border and tick icon redraw.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class ShareEditGridAdapter : RecyclerView.Adapter<GridHolder>() {
    /**
     * Set in `onCreateViewHolder` and used by the image loads in `bindUser`, so it is filled
     * before any bind runs.
     */
    private var context: Context? = null

    private val listData = arrayListOf<ContactUser>()

    private var selectedUsers = arrayListOf<ContactUser>()

    var onSelectedListener: ((ContactUser) -> Unit)? = null
    var onDeselectedListener: ((ContactUser) -> Unit)? = null

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(gridHolder: GridHolder, position: Int) {
        // Holders are recycled, and `bindUser` only turns the selected look on, so every bind
        // first resets the border, tick icon and image.
        gridHolder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.color_transparent))
        gridHolder.selectedIcon.visibility = View.INVISIBLE
        gridHolder.avatarImage.setImageResource(0)
        val user = listData[position]
        bindUser(user, gridHolder, position)

    }

    private fun bindUser(user: ContactUser?, holder: GridHolder, position: Int) {
        user?.run {
            // The avatar URL is used when it is not empty; otherwise groups get the group
            // placeholder and single users the circle placeholder.
            if (!TextUtils.isEmpty(this.avatar)) {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(this.avatar)
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .into(holder.avatarImage)
            } else {
                if (isGroup) {
                    ImageLoadManager.getInstance()
                            .with(context)
                            .res(com.dallevex.nimo.libpayment.R.drawable.place_holder_group_chat)
                            .into(holder.avatarImage)
                } else {
                    ImageLoadManager.getInstance()
                            .with(context)
                            .res(R.drawable.place_holder_avatar_circle)
                            .into(holder.avatarImage)
                }
            }
            // An empty name clears whatever text the recycled holder showed last.
            holder.userNameText.text = name
            // Computed once per bind, and the click listener below reuses this snapshot rather
            // than checking the list again.
            val isSelected = selectedUsers.any { user.lId == it.lId }
            if(isSelected){
                holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.common_text_purple))
                holder.selectedIcon.visibility = View.VISIBLE
            }

            holder.rootLayout.setOnClickListener {
                if (isSelected){
                    // Removes every entry with this `lId`, so duplicates added by `setData` and by
                    // taps are all cleared together.
                    selectedUsers.removeAll { user.lId == it.lId }
                    onDeselectedListener?.invoke(user)
                } else {
                    selectedUsers.add(user)
                    onSelectedListener?.invoke(user)
                }
                // Rebinding recomputes `isSelected` and sets a fresh listener, so the next tap
                // toggles the other way.
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_edit_grid_layout, parent, false)
        return GridHolder(view)
    }

    fun setData(list: ArrayList<ContactUser>?) {
        this.listData.clear()
        list?.let {
            this.listData.addAll(it)
            this.selectedUsers.addAll(it)
        }
        notifyDataSetChanged()
    }


}
