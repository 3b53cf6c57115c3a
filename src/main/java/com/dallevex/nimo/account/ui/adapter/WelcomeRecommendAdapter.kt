/*
 * Shows a list of live rooms as avatar-and-name cells that the user can tick or untick, with every
 * cell ticked by default. setData fills both the data list and the selection list.
 * onBindViewHolder draws each cell according to whether its item is in the selection, and a click
 * flips that membership and redraws that one row. Callers read the outcome through
 * getSelectedItems, which returns the live list held by the adapter.
 */
package com.dallevex.nimo.account.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveRoomView

import huya.com.image.manager.ImageLoadManager

class WelcomeRecommendAdapter(private val context: Context) :
    BaseRcvAdapter<LiveRoomView, WelcomeRecommendAdapter.ViewHolder>() {
    /**
     * Matching uses contains and remove, so it relies on LiveRoomView equality. The list object is
     * never replaced, only cleared and refilled.
     */
    private var selectedItems = ArrayList<LiveRoomView>()

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getSelectedItems(): ArrayList<LiveRoomView> {
        return selectedItems
    }

    // Every item starts out selected when new data arrives
    override fun setData(dataList: List<LiveRoomView>) {
        // Clearing first stops selections from an earlier data set from carrying over. The
        // selection is filled before the base class takes the new list, so rows drawn after the
        // refresh already appear ticked.
        selectedItems.clear()
        selectedItems.addAll(dataList)
        super.setData(dataList)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item: LiveRoomView? = getDataList().get(position)
        if (item != null) {
            ImageLoadManager.getInstance().with(context)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .url(item.anchorAvatarUrl).into(viewHolder.avatar)
            viewHolder.nameView.text = item.anchorName

            // This value is captured by the click listener below, so a click acts on the state
            // seen at bind time. notifyItemChanged then rebinds the row and installs a new
            // listener with the updated state.
            val isSelected = selectedItems.contains(item)
            if (isSelected) {
                viewHolder.checkIcon.setImageResource(R.drawable.ic_welcome_recommend_checked)
                viewHolder.avatarRing.setBorderColor(
                    ResourceUtils.getColor2(R.color.common_purple))
            } else {
                viewHolder.checkIcon.setImageResource(R.drawable.ic_welcome_recommend_check)
                viewHolder.avatarRing.setBorderColor(
                    ResourceUtils.getColor2(R.color.color_e5e5e5_222222))
            }
            viewHolder.itemView.setOnClickListener { view ->
                toggleSelection(
                    isSelected,
                    this,
                    item,
                    position,
                    view
                )
            }
        }
    }

    /**
     * Adds or removes the item based on the captured state, then redraws only the row at position.
     * Example: a row bound as selected loses its item and is redrawn with the unchecked icon and
     * the grey ring.
     */
    private fun toggleSelection(
        isSelected: Boolean,
        adapter: WelcomeRecommendAdapter,
        item: LiveRoomView,
        position: Int,
        v: View
    ) {
        if (isSelected) {
            adapter.selectedItems.remove(item)
        } else {
            adapter.selectedItems.add(item)
        }
        adapter.notifyItemChanged(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_welcome_recommend, viewGroup, false
            )
        )
    }

    /**
     * Looks up the four child views once per inflated row, so binding does not search the layout
     * each time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView
        val avatarRing: NiMoShapeView
        val checkIcon: ImageView
        val nameView: TextView

        init {
            avatarRing = itemView.findViewById(R.id.avatar_ring)
            avatar = itemView.findViewById(R.id.iv_avatar)
            checkIcon = itemView.findViewById(R.id.iv_check)
            nameView = itemView.findViewById(R.id.tv_name)
        }
    }
}
