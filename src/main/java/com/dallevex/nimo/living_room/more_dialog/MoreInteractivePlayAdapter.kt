/*
 * Binds ActivityPosition items into RecyclerView cells, each showing a circular picture, a title
 * and one badge icon, and reports taps to onItemClickListener. getItemViewType marks a single slot
 * as a separator. onCreateViewHolder inflates the layout for each type, and onBindViewHolder fills
 * only the regular cells. Assigning data does not refresh the view, so callers must notify the
 * adapter themselves.
 */
package com.dallevex.nimo.living_room.more_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ActivityPosition
import huya.com.libcommon.R

/**
 * Interactive Play Adapter
 */
class MoreInteractivePlayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter position at the moment of the tap along with the item there; when it is
     * null, taps do nothing.
     */
    var onItemClickListener: ((Int, ActivityPosition) -> Unit)? = null
    var data: List<ActivityPosition> = ArrayList()

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only index 2 with an id of 0 becomes a separator. For example, four items where the third
     * has id 0 give types 0, 0, 1, 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = data[position]
        return if (position == 2) {
            if (item.id == 0L) {
                1
            } else {
                0
            }
        } else {
            0
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Separator cells have no content to bind and no click handling.
        if (viewHolder !is MoreActivitiesViewHolder) {
            return
        }
        data.elementAtOrNull(position)?.let { item ->
            Glide.with(viewHolder.avatarView)
                .load(item.picture)
                .circleCrop()
                .placeholder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(viewHolder.avatarView)
            viewHolder.titleView.text = item.title
            // Hidden first because holders are reused; otherwise a recycled cell would keep the
            // previous item's badge.
            viewHolder.remindIconView.visibility = View.GONE
            if(item.remindType ==1){
                viewHolder.remindIconView.setImageResource(R.drawable.activity_reminder_set_icon)
                viewHolder.remindIconView.visibility = View.VISIBLE
            }
            // The tag and the remind mark share one ImageView, so a tagId of 1, 2 or 3 replaces
            // the remind icon. Any other tagId leaves the icon as remindType set it.
            when (item.tagId) {
                1 -> {
                    viewHolder.remindIconView.setImageResource(R.drawable.ic_activity_tag_ticket)
                    viewHolder.remindIconView.visibility = View.VISIBLE
                }
                2 -> {
                    viewHolder.remindIconView.setImageResource(R.drawable.ic_activity_tag_hot)
                    viewHolder.remindIconView.visibility = View.VISIBLE
                }
                3 -> {
                    viewHolder.remindIconView.setImageResource(R.drawable.ic_activity_tag_recommend)
                    viewHolder.remindIconView.visibility = View.VISIBLE
                }
            }
        }
        // The click reads adapterPosition when the tap happens rather than capturing position
        // here, so an item that has moved reports its current index.
        viewHolder.itemView.setOnClickListener {
            handleItemClick(viewHolder, it)
        }
    }

    private fun handleItemClick(holder: MoreActivitiesViewHolder, view: View) {
        // A stale position such as NO_POSITION (-1) makes elementAtOrNull return null, and the tap
        // is dropped.
        val item = data.elementAtOrNull(holder.adapterPosition) ?: return
        onItemClickListener?.invoke(holder.adapterPosition, item)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.more_function_view_activity_line, viewGroup, false)
            return LineViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.more_function_view_activity, viewGroup, false)
            val holder = MoreActivitiesViewHolder(itemView)
            // Code overrides the inflated sizes: the avatar gets dp50 on both sides and the cell
            // gets a width of dp72.
            holder.avatarView.layoutParams.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp50)
            holder.avatarView.layoutParams.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp50)
            holder.itemView.layoutParams.width = ResourceUtils.getDimensionPixelSize2(R.dimen.dp72)
            return holder
        }
    }

    inner class MoreActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each !! makes a layout without the matching id fail when the holder is created rather
         * than later at bind time.
         */
        val avatarView = itemView.findViewById<ImageView>(R.id.activity_icon)!!
        val titleView = itemView.findViewById<TextView>(R.id.activity_title)!!
        private val subtitleView = itemView.findViewById<TextView>(R.id.activity_subtitle)!!
        private val coverView = itemView.findViewById<ImageView>(R.id.activity_cover)!!
        val remindIconView = itemView.findViewById<ImageView>(R.id.activity_more_function_tag)!!
    }

    inner class LineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object
}
