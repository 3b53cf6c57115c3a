/*
 * Lists share targets as one message action, then one cell per contact, then one more action, and
 * lets the user pick up to 10 contacts. Row positions are shifted by one, so position p between
 * the two actions shows items[p-1]. Clicking a contact toggles it in selectedItems and reports the
 * new count. Clicking either action passes the current selection and a location tag to
 * onShareListener. When items is empty no rows are shown, not even the two actions.
 */
package com.dallevex.nimo.share.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.share.R
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager

class ShareImAdapter : RecyclerView.Adapter<ShareImAdapter.ShareImHolder>() {

    class ShareImHolder(view : View) : RecyclerView.ViewHolder(view) {
        val avatarShape: NiMoShapeView = view.findViewById(R.id.shape_avatar)
        val avatar: ImageView = view.findViewById(R.id.iv_avatar)
        val selected: ImageView = view.findViewById(R.id.iv_selected)
        val nameText: TextView = view.findViewById(R.id.tv_user_name)
        val root: RelativeLayout = view.findViewById(R.id.root)
        private val itemLayout =  view
    }

    private var context: Context? = null
    private val items = arrayListOf<ContactUser>()
    private val selectedItems = arrayListOf<ContactUser>()
    /**
     * The Boolean results of both listeners are ignored by this adapter.
     */
    private var onShareListener: ((items : ArrayList<ContactUser>, location : String) -> Boolean)? = null
    private var onSelectionChangeListener : ((count: Int) -> Boolean)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareImHolder {
        context = parent.context
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.share_im_item, parent, false)
        return ShareImHolder(itemView)
    }

    override fun onBindViewHolder(holder: ShareImHolder, position: Int) {
        // itemCount is items.size + 2. For example, 3 contacts give 5 rows: rows 0 and 4 are
        // actions, and rows 1 to 3 show items[0] to items[2].
        val count = itemCount
        holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.color_transparent))
        holder.selected.visibility = View.INVISIBLE
        // Clears the previous image so a recycled cell does not keep another contact's avatar
        // while the new one loads.
        holder.avatar.setImageResource(0)
        when (position) {
            0 -> {
                bindActionItem(holder, 0)
            }
            count - 1 -> {
                bindActionItem(holder, 1)
            }
            else -> {
                bindUserItem(items[position - 1], holder, position)
            }
        }
    }

    private fun bindUserItem(data: ContactUser, holder: ShareImHolder, position: Int) {
        if (!TextUtils.isEmpty(data.avatar)) {
            ImageLoadManager.getInstance().with(context)
                    .url(data.avatar)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(holder.avatar)
        } else {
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

        // A null or empty name is set as an empty string, which overwrites any text the recycled
        // view still holds.
        if (!TextUtils.isEmpty(data.name)) {
            holder.nameText.text = data.name
        } else {
            holder.nameText.text = ""
        }

        val hashCode = data.lId
        val selected = selectedItems.firstOrNull { item -> item.lId == hashCode } != null
        if (selected) {
            holder.avatarShape.setBorderColor(ResourceUtils.getColor(R.color.common_text_purple))
            holder.selected.visibility = View.VISIBLE
        }

        holder.root.setOnClickListener {
            // Deselecting removes the captured data object by equals, not by lId.
            if (selected) {
                selectedItems.remove(data)
            } else {
                // With 10 already selected, an eleventh pick shows a toast and returns without
                // notifying the listener or redrawing.
                if (selectedItems.size == 10) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.share_message_15))
                    return@setOnClickListener
                } else {
                    selectedItems.add(data)
                }
            }
            // Reports the count after the change, for example 4 after a fourth pick, then rebinds
            // only this cell.
            onSelectionChangeListener?.invoke(selectedItems.size)
            notifyItemChanged(position)
        }
    }

    /**
     * position is the 0 or 1 passed from onBindViewHolder, not the adapter position. 0 builds the
     * message action and 1 builds the more action.
     */
    private fun bindActionItem(shareImHolder: ShareImHolder, position: Int) {
        val resId : Int
        val nameText : String
        if (position == 0) {
            // 私信
            resId = R.drawable.ic_share_msg
            nameText = ResourceUtils.getString(R.string.share_message_1)
        } else {
            // 更多
            resId = R.drawable.ic_share_more
            nameText = ResourceUtils.getString(R.string.share_message_4)
        }
        ImageLoadManager.getInstance().with(context)
        .res(resId).into(shareImHolder.avatar)
        shareImHolder.root.setOnClickListener {
            // The adapter's own selectedItems list is passed, not a copy, so the listener sees the
            // live selection.
            onShareListener?.invoke(selectedItems, if (position == 0) "message_icon" else "more_icon")
        }
        shareImHolder.nameText.text = nameText
    }

    override fun getItemCount(): Int {
        return if (items.isNotEmpty()) items.size + 2 else 0
    }

    fun setOnSelectionChangeListener(listener : ((count : Int) -> Boolean)?) {
        onSelectionChangeListener = listener
    }

    fun setOnShareListener(listener : ((items : ArrayList<ContactUser>, location : String) -> Boolean)?) {
        this.onShareListener = listener
    }

    fun setItems(newItems : ArrayList<ContactUser>?) {
        items.clear()
        newItems?.let {
            items.addAll(it)
        }
        notifyDataSetChanged()
    }

    /**
     * Empties the selection and redraws every row so all borders and marks are cleared.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the internal list itself, so callers share it with the adapter.
     */
    fun getSelectedItems() : ArrayList<ContactUser> {
        return selectedItems
    }
}
