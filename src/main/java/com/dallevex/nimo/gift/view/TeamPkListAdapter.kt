/*
 * Shows one horizontal row of team PK recipients, drawing each user's avatar and marking it
 * selected when the shared GiftSelected singleton holds its uid. Selection lives only in
 * GiftSelected: binding reads it, and a tap toggles it, posts a RecipientChangeEvent and rebinds
 * that row. updateItems swaps in a new user list, re-selects only earlier choices that are still
 * present, and selects the anchor id when nothing else is selected.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.event.RecipientChangeEvent
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.Nimo.PKUserBase
import huya.com.image.manager.ImageLoadManager

internal class TeamPkListAdapter(private val context: Context) : RecyclerView.Adapter<TeamPkListAdapter.UserViewHolder>() {
    /**
     * Typed as Any, but binding and updateItems cast every entry to PKUserBase, so only PKUserBase
     * values may be stored here.
     */
    val items: MutableList<Any> = mutableListOf()

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        if (position < items.size) {
            val user = items[position] as PKUserBase
            val uid = user.lUid
            ImageLoadManager.getInstance().with(context)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .url(user.user?.sAvatarUrl)
                .into(holder.avatarView)
            // A selected user gets the highlight border and the tag. The else branch resets both
            // because a recycled holder keeps the previous row's state.
            if (GiftSelected.getInstance().isUserSelected(uid)) {
                holder.avatarRing.setBorderColor(ResourceUtils.getColor2(R.color.gift_user_team_pk_selected))
                holder.tagView.visibility = View.VISIBLE
            } else {
                holder.avatarRing.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
                holder.tagView.visibility = View.GONE
            }
            // The position is captured at bind time and used to refresh just this row after the
            // toggle.
            holder.itemView.setOnClickListener { onItemClick(uid, this, position, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.team_pk_gift_panel_item, parent, false)
        return UserViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagView: View = itemView.findViewById(R.id.iv_tag)
        val avatarRing: NiMoShapeView = itemView.findViewById(R.id.iv_avatar_ring)
        val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
    }

    companion object {
        /**
         * The event is posted before the toggle. The row is then rebound so its ring and tag
         * follow the new GiftSelected state.
         */
        private fun onItemClick(uid: Long, adapter: TeamPkListAdapter, position: Int, view: View) {
            EventBusManager.postIfHasSubscriber(RecipientChangeEvent())
            GiftSelected.getInstance().toggleSelectedUser(uid)
            adapter.notifyItemChanged(position)
        }
    }

    fun updateItems(beforeSet: HashSet<Long>, data: Collection<Any>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        run {
            (items as List<PKUserBase>).forEach { user ->
                val uid = user.lUid
                // Only ids found both in beforeSet and in the new list are restored. With
                // beforeSet {5, 7} and users 5 and 9, only 5 is selected again.
                if (beforeSet.contains(uid)) {
                    GiftSelected.getInstance().addSelectedUser(uid)
                }
            }
        }
        // Keeps at least one recipient: when no id was restored, the anchor id is selected.
        if (GiftSelected.getInstance().getSelectedUserIds().isEmpty()) {
            GiftSelected.getInstance().addSelectedUser(GiftManager.instance.getAnchorId())
        }
        notifyDataSetChanged()
    }
}
