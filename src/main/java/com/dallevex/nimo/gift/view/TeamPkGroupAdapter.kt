/*
 * A RecyclerView adapter that shows each team member as a circular avatar loaded from
 * user.sAvatarUrl, with a placeholder while the image loads. setItems replaces the whole list and
 * redraws every row.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.gift.R
import com.duowan.Nimo.PKUserBase
import huya.com.image.manager.ImageLoadManager

class TeamPkGroupAdapter(private val context: Context) :
        RecyclerView.Adapter<TeamPkGroupAdapter.UserViewHolder>() {
    /**
     * Typed Any? so that setItems accepts any collection, but onBindViewHolder casts every entry
     * to PKUserBase, so only those may be stored here.
     */
    private val items: MutableList<Any?> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        if (position < items.size) {
            val user = items[position] as PKUserBase
            ImageLoadManager.getInstance().with(context)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(user.user?.sAvatarUrl).asCircle().into(holder.avatar)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.team_pk_group_gift_panel_item, parent, false)
        return UserViewHolder(view)
    }

    /**
     * A null collection keeps the current items and still forces a full redraw, while an empty one
     * clears the list.
     */
    fun setItems(data: Collection<*>?) {
        data?.let {
            items.clear()
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    }
}
