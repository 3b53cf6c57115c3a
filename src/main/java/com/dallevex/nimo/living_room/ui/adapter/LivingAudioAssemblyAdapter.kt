/*
 * Shows audio assembly groups as selectable chips in a RecyclerView, styling each chip by its item
 * id, and lets callers read back what the user picked. setItems refills the backing list. Tapping
 * a row flips that bean's isSelected flag and rebinds only that row, so the selection is stored in
 * the beans themselves and not in the adapter. getSelectedIds and getSelectedCount scan the same
 * list, so they reflect every tap made since the last setItems call. Exceptions thrown while
 * binding or updating the list are swallowed.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyItemBean

class LivingAudioAssemblyAdapter constructor(context: Context, roomId: Long, anchorId: Long) :
    RecyclerView.Adapter<LivingAudioAssemblyAdapter.LivingAudioAssemblyViewHolder>() {
    /**
     * Created empty in init and only refilled in place by setItems, so the adapter always works on
     * this one list instance.
     */
    private var items: ArrayList<AudioAssemblyItemBean>? = null
    private var context: Context? = null
    private var roomId: Long = 0
    private var anchorId: Long = 0

    init {
        this.context = context
        items = ArrayList()
        this.roomId = roomId
        this.anchorId = anchorId
    }


    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * Collects ids of selected items in list order, e.g. ids 0, 1, 2 with selected flags true,
     * false, true give [0, 2]; if nothing is selected the result is an empty list, and an
     * exception mid-scan returns the ids gathered so far.
     */
    fun getSelectedIds(): ArrayList<Int> {
        val ids: ArrayList<Int> = ArrayList()
        items?.let {
            try {
                for (item in items!!) {
                    if (item.isSelected) {
                        ids.add(item.id)
                    }
                }
            } catch (e: Throwable) {
            }
        }
        return ids
    }

    /**
     * Sums the count field of selected items, e.g. a selected friends item with count 12 and a
     * selected family item with count 5 give 17; an exception during the scan returns 0 instead of
     * a partial sum.
     */
    fun getSelectedCount(): Long {
        var count: Long = 0
        items?.let {
            try {
                for (item in items!!) {
                    if (item.isSelected) {
                        count += item.count
                    }
                }
            } catch (e: Throwable) {
                return 0
            }
        }
        return count
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivingAudioAssemblyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.living_audio_assembly_item,
            parent,
            false)
        return LivingAudioAssemblyViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: LivingAudioAssemblyViewHolder, position: Int) {
        try {
            // The index is clamped to at least 0 before lookup; if anything here or below throws,
            // the recycled row keeps its previous look.
            val item = items!![position.coerceAtLeast(0)
                .coerceAtMost(items?.size ?: 0)]
            // The label is the content followed by the count in parentheses, e.g. content "Fans"
            // and count 8 show "Fans(8)".
            holder.nameView?.text = item.content + "(" + item.count + ")"
            // id 0: friends, 1: fans, 2: family
            if (item.id == 0) {
                holder.containerLayout?.background = context?.resources?.getDrawable(R.drawable.living_assembly_friend_bg)
                // Without a context the text color falls back to 0.
                holder.nameView?.setTextColor(context?.resources?.getColor(huya.com.libcommon.R.color.color_8161FE) ?: 0)
                holder.iconView?.setBackgroundResource(R.drawable.living_assembly_friend_icon)
                holder.checkView?.setBackgroundResource(R.drawable.living_assembly_friend_select)
                holder.frameView?.setBackgroundResource(R.drawable.bg_living_assembly_8161fe)
            } else if (item.id == 1) {
                holder.containerLayout?.background = context?.resources?.getDrawable(R.drawable.living_assembly_fans_bg)
                holder.nameView?.setTextColor(context?.resources?.getColor(huya.com.libcommon.R.color.color_EB52B3) ?: 0)
                holder.iconView?.setBackgroundResource(R.drawable.living_assembly_fans_icon)
                holder.checkView?.setBackgroundResource(R.drawable.living_assembly_fans_select)
                holder.frameView?.setBackgroundResource(R.drawable.bg_living_assembly_eb52b3)
            } else if (item.id == 2) {
                holder.containerLayout?.background = context?.resources?.getDrawable(R.drawable.living_assembly_family_bg)
                holder.nameView?.setTextColor(context?.resources?.getColor(huya.com.libcommon.R.color.color_349AE2) ?: 0)
                holder.iconView?.setBackgroundResource(R.drawable.living_assembly_family_icon)
                holder.checkView?.setBackgroundResource(R.drawable.living_assembly_family_select)
                holder.frameView?.setBackgroundResource(R.drawable.bg_living_assembly_349ae2)
            }
            // The check mark and the frame both follow isSelected, so these two views are the only
            // visible sign of selection.
            holder.checkView?.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            holder.frameView?.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            // The listener is replaced on every bind and captures the position as it was at that
            // bind.
            holder.itemView.setOnClickListener { view ->
                toggleItemSelected(this@LivingAudioAssemblyAdapter, position, view)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Flips isSelected on the bean in place, then notifyItemChanged makes onBindViewHolder redraw
     * just that row with the new check and frame visibility.
     */
    private fun toggleItemSelected(adapter: LivingAudioAssemblyAdapter, position: Int, view: View?) {
        items?.let {
            val item = items!![position.coerceAtLeast(0)
                .coerceAtMost(items?.size ?: 0)]
            item?.let {
                item.isSelected = !item.isSelected
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Looks up the row's child views once per inflated row; each field is nullable because
     * findViewById returns null when the id is not in the layout.
     */
    class LivingAudioAssemblyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val containerLayout: ConstraintLayout?
        val nameView: TextView?
        val iconView: ImageView?
        val frameView: FrameLayout?
        val checkView: ImageView?

        init {
            containerLayout = itemView.findViewById(R.id.container_layout)
            nameView = itemView.findViewById(R.id.name_view)
            iconView = itemView.findViewById(R.id.icon_img_view)
            frameView = itemView.findViewById(R.id.frame_layout)
            checkView = itemView.findViewById(R.id.check_img_view)
        }
    }

    /**
     * Replaces the contents with the given beans as the same objects, so later taps change the
     * caller's beans too; null input is ignored and keeps the current list and selection.
     */
    fun setItems(newItems: List<AudioAssemblyItemBean>?) {
        try {
            if (newItems != null) {
                items?.clear()
                items?.addAll(newItems)
                notifyDataSetChanged()
            }
        } catch (e: Throwable) {
        }

    }
}
