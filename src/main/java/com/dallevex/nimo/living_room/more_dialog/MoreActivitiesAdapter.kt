/*
 * Shows each ActivityPosition as a rounded icon with an optional red dot and reports clicks with
 * the item's current position. Assigning data does not refresh the list, so the caller has to
 * notify the adapter.
 */
package com.dallevex.nimo.living_room.more_dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.nimo_buss.ActivityPosition
import huya.com.libcommon.R

class MoreActivitiesAdapter : RecyclerView.Adapter<MoreActivitiesAdapter.MoreActivitiesViewHolder>() {

    private var onItemClickListener: ((Int, ActivityPosition) -> Unit)? = null

    var data: List<ActivityPosition> = arrayListOf()

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MoreActivitiesViewHolder, position: Int) {
        data.getOrNull(position)?.also { data ->
            Glide.with(holder.icon).load(data.picture).placeholder(R.drawable.more_ic_default_18).into(holder.icon)
        }
        // The dot shows whenever remindStrategy is 2, or when it is 1 and the item's id is not yet
        // stored in the living_more_function_preference preferences; any other value hides it.
        val needShowDot = data.getOrNull(position)?.let {
            it.remindStrategy == 2 || (it.remindStrategy == 1
                    && !SharedPreferenceManager.containsKey2("living_more_function_preference", it.id.toString()))
        } ?: false
        holder.badgeView.visibility = if (needShowDot) View.VISIBLE else View.GONE
        // The position is read when the click happens, not when the row is bound, so a moved item
        // reports where it is now; NO_POSITION (-1) finds no item, and the listener is skipped.
        holder.itemView.setOnClickListener {
            data.getOrNull(holder.adapterPosition)?.also { data ->
                onItemClickListener?.invoke(holder.adapterPosition, data)
            }
        }
    }

    fun setOnItemClickListener(onItemClick: ((position: Int, data: ActivityPosition) -> Unit)?) {
        onItemClickListener = onItemClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreActivitiesAdapter.MoreActivitiesViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.living_view__more_activities_bottom_sheet_item, parent, false)
        val holder = MoreActivitiesViewHolder(inflate)
        val icon = holder.icon
        // Corners are rounded once for each created holder, because the view is reused across
        // binds.
        val radius =
            ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp4)
        icon.setRoundCorners(radius)
        return holder
    }

    inner class MoreActivitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.living_view__icon)
        val badgeView: View = itemView.findViewById(R.id.living_view__badge_view)
    }

}
