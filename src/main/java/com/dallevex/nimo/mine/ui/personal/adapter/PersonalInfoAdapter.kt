/*
 * Shows a list of profile info rows, each a title with either a text value or an icon, and turns
 * taps on the first two rows into navigation to the follow list. updateInfo replaces all rows
 * together with the follower and following open flags, and those flags are later copied into the
 * PersonalFollowDataBean that a tap sends. Rows 0 and 1 open the list with their position as the
 * bean's first argument and also report a click event, but only while both stored user ids are
 * positive.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.entity.common.PersonalFollowDataBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R

class PersonalInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val infoItems: MutableList<InfoItem> = ArrayList()
    private var userId = 0L
    private var otherUserId = 0L
    private var followerListOpen: Boolean = false
    private var followingListOpen: Boolean = false
    private var pageSource: String = ""

    /**
     * Holds one row's content. iconRes stays -1 under the text constructor, and onBindViewHolder
     * uses that -1 to choose a text row over an icon row.
     */
    class InfoItem {
        var title: String? = null
            private set
        var value: String? = null
        var iconRes: Int? = -1
            private set

        constructor(title: String?, value: String?) {
            this.title = title
            this.value = value
        }

        /**
         * A null iconRes still takes the icon branch, which shows the icon view with no image set
         * by this adapter.
         */
        constructor(title: String?, iconRes: Int?) {
            this.title = title
            this.iconRes = iconRes
        }
    }

    class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val valueView: TextView = itemView.findViewById(R.id.tv_value)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun getItemCount(): Int {
        return infoItems.size
    }

    /**
     * The cast relies on onCreateViewHolder being the only source of holders, and it always
     * returns an InfoViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InfoViewHolder
        val item = infoItems[position]
        // Example: InfoItem("Followers", "12") shows the text 12 and hides the icon, while
        // InfoItem(title, someDrawable) shows the icon and hides the text.
        if (item.iconRes == -1) {
            holder.valueView.text = item.value
            holder.iconView.visibility = View.GONE
            holder.valueView.visibility = View.VISIBLE
        } else {
            item.iconRes?.let {
                holder.iconView.setImageResource(it)
            }
            holder.iconView.visibility = View.VISIBLE
            holder.valueView.visibility = View.GONE
        }
        holder.titleView.text = item.title

        holder.itemView?.setOnClickListener {
            // The position is captured at bind time, so the listener matches its row only as long
            // as rows are rebound after changes, which updateInfo does with a full refresh.
            if (position == 0 || position == 1) {
                if (userId > 0 && otherUserId > 0) {
                    PersonalFollowListActivity.start(holder.itemView.context,
                            PersonalFollowDataBean(
                                    position,
                                    userId,
                                    otherUserId,
                                    pageSource,
                                    followerListOpen,
                                    followingListOpen
                            ))

                    // Position 0 maps to the followers event and position 1 to the following
                    // event; the same position is passed as the bean's first argument above.
                    val eventId: String = when (position) {
                        0 -> {
                            "usr/click/porfile/followers-to-list"
                        }
                        1 -> {
                            "usr/click/porfile/following-to-list"
                        }
                        else -> ""
                    }

                    if (!TextUtils.isEmpty(eventId)) {
                        PersonalDataReport.reportPageUser(
                                eventId,
                                userId,
                                UserMgr.getInstance().udbUserId
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_personal_info_list, parent, false)
        return InfoViewHolder(view)
    }


    /**
     * Returns the backing list itself, so a caller's edits change what binds next but trigger no
     * notify.
     */
    fun getInfoItems(): MutableList<InfoItem> {
        return infoItems
    }

    /**
     * The open flags are read when a row is tapped, not when it is bound, so changes made here
     * reach existing listeners too.
     */
    fun updateInfo(isFollowerOpen: Boolean, isFollowingOpen: Boolean, list: List<InfoItem>) {
        infoItems.clear()
        infoItems.addAll(list)
        followerListOpen = isFollowerOpen
        followingListOpen = isFollowingOpen
        notifyDataSetChanged()
    }
}
