/*
 * Shows the linked-mic users as a row of avatars that can be picked as gift recipients. The picks
 * are not stored here: they live in the GiftSelected singleton, which each bind reads to colour
 * the ring and tag. A row click toggles one user, and selectAll adds every user. setUsers swaps
 * the list and keeps only the picks still present, falling back to the host or the first real user
 * when no pick survives. Each change posts a RecipientChangeEvent so listeners can react to the
 * new recipient set.
 */
package com.dallevex.nimo.gift.view

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.event.RecipientChangeEvent
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.manager.GiftSelected
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.duowan.NimoStreamer.LinkMicUserInfo
import huya.com.image.manager.ImageLoadManager

class MultiUserAdapter(private val context: Context) :
    RecyclerView.Adapter<MultiUserAdapter.UserViewHolder>() {

    /**
     * Rows in display order; only setUsers replaces them, and an empty seat appears as an entry
     * with lUID 0.
     */
    private val users = mutableListOf<LinkMicUserInfo>()

    //全选时记录之前选择的用户id
    private val selectedUids = HashSet<Long>()

    //保底选个人
    private var lastSelectedUid = 0L

    override fun getItemCount(): Int {
        return users.size
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        // Guards against a position past the end of users, which then binds nothing.
        if (users.size < position + 1) return
        val user = users[position]
        var uid: Long
        val params = holder.tagView.layoutParams as RelativeLayout.LayoutParams
        // The host gets a centred 33dp "Host" tag and its avatar is always loaded, even when
        // sAvatar is empty.
        if (user.lUID == GiftManager.instance.getAnchorId()) {
            holder.itemView.visibility = View.VISIBLE
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            params.width = DensityUtil.dpToPx(context, 33F)
            holder.tagView.text = "Host"
            holder.tagView.visibility = View.VISIBLE
            holder.tagView.setBackgroundResource(R.drawable.audio_list_tag_bg)
            ImageLoadManager.getInstance().with(context)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .url(user.sAvatar).into(holder.avatar)
            uid = user.lUID
        } else {
            // An empty seat is hidden but still takes a position, so adapter positions keep
            // matching seat order.
            if (user.lUID == 0L) {
                //空的麦位人数
                holder.itemView.visibility = View.GONE
            } else {
                holder.itemView.visibility = View.VISIBLE
            }
            // iPos counts from zero, so a user with iPos 2 shows the tag "3".
            holder.tagView.text = (user.iPos + 1).toString()
            holder.tagView.visibility = View.VISIBLE
            params.addRule(RelativeLayout.ALIGN_PARENT_END)
            params.width = DensityUtil.dpToPx(context, 14F)
            uid = user.lUID
            // With no avatar URL nothing is loaded, so a recycled view keeps the image from its
            // previous binding.
            if (!TextUtils.isEmpty(user.sAvatar)) {
                ImageLoadManager.getInstance().with(context)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(user.sAvatar).into(holder.avatar)
            }
        }

        // Selection comes from GiftSelected rather than the adapter, so picks made elsewhere show
        // up on the next bind.
        if (GiftSelected.getInstance().isUserSelected(uid)) {
            holder.avatarRing.setBorderColor(ResourceUtils.getColor2(R.color.common_text_purple))
            holder.avatarRing.setSecondBorderColor(ResourceUtils.getColor2(R.color.white))
            holder.tagView.setTextColor(ResourceUtils.getColor2(R.color.white))
            holder.tagView.setBackgroundResource(R.drawable.audio_list_tag_bg)
        } else {
            holder.avatarRing.setBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
            holder.avatarRing.setSecondBorderColor(ResourceUtils.getColor2(R.color.color_transparent))
            holder.tagView.setTextColor(ResourceUtils.getColor2(R.color.common_text_level1))
            holder.tagView.setBackgroundResource(R.drawable.audio_list_tag_bg_gray)
        }
        // The event is posted before the toggle; only this row is then rebound, and other rows
        // keep their colours until their next bind.
        holder.itemView.setOnClickListener {
            EventBusManager.postIfHasSubscriber(RecipientChangeEvent())
            GiftSelected.getInstance().toggleSelectedUser(uid)
            this.notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.audience_link_gift_panel_item, parent, false)
        return UserViewHolder(view)
    }

    /**
     * selectAll(true) snapshots the current picks and then adds every listed uid. selectAll(false)
     * calls setSelectedUser(0) and re-adds only the snapshot uids that are still listed.
     */
    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            selectedUids.clear()
            selectedUids.addAll(GiftSelected.getInstance().selectedUserIds)
            users.forEach {
                GiftSelected.getInstance().addSelectedUser(it.lUID)
            }
        } else {
            GiftSelected.getInstance().setSelectedUser(0)
            users.forEach {
                if (selectedUids.contains(it.lUID)) {
                    GiftSelected.getInstance().addSelectedUser(it.lUID)
                }
            }
            // If the restore leaves nothing selected, the fallback user is picked so at least one
            // recipient remains.
            if (GiftSelected.getInstance().selectedUserIds.size == 0 && lastSelectedUid > 0) {
                GiftSelected.getInstance().addSelectedUser(lastSelectedUid)
            }
            selectedUids.clear()
        }
        EventBusManager.postIfHasSubscriber(RecipientChangeEvent())
        notifyItemRangeChanged(0, users.size)
    }

    /**
     * For example, old picks {5, 7}, new uids [7, 9] and host 9: uid 7 stays selected and
     * lastSelectedUid becomes 9, but no fallback is added because the selection is not empty.
     */
    fun setUsers(data: Collection<LinkMicUserInfo>?) {
        val oldUids = HashSet(GiftSelected.getInstance().selectedUserIds)
        GiftSelected.getInstance().setSelectedUser(0L)
        users.clear()
        data?.let { users.addAll(it) }
        var hasHost = false
        // -1 means "not found yet"; uid 0 is an empty seat and is skipped.
        var firstUid = -1L
        val hostUid = GiftManager.instance.getAnchorId()
        for (i in users.indices) {
            val uid = users[i].lUID
            if (oldUids.contains(uid)) {
                GiftSelected.getInstance().addSelectedUser(uid)
            }
            if (hostUid == uid) {
                hasHost = true
            }
            if (firstUid == -1L && uid > 0) {
                firstUid = uid
            }
        }
        // -1 is below the "> 0" checks, so a list with no real users adds no fallback.
        lastSelectedUid = -1
        if (hasHost) {
            lastSelectedUid = hostUid
        } else if (firstUid > 0) {
            lastSelectedUid = firstUid
        }

        if (GiftSelected.getInstance().selectedUserIds.size == 0 && lastSelectedUid > 0) {
            GiftSelected.getInstance().addSelectedUser(lastSelectedUid)
        }
        // This only covers the new size; MultiUserListView.refresh follows it with
        // notifyDataSetChanged.
        notifyItemRangeChanged(0, users.size)
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagView: TextView = itemView.findViewById(R.id.tv_tag)

        val avatarRing: NiMoShapeView = itemView.findViewById(R.id.iv_avatar_ring)

        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    }
}
