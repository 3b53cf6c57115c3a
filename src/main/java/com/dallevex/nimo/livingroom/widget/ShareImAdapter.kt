/*
 * Adapter for a share strip: a message button, the contacts, then a more button. With 3 users,
 * itemCount is 5, and positions 1 to 3 map to userList[0] to userList[2]. With no users, the count
 * is 0, so the two buttons are not shown either. Tapping a contact toggles it in selectedUsers, up
 * to 10, and reports the count through selectClick. Tapping either button passes that same list to
 * flyToContactClick, together with a tag for which button was tapped.
 */
package com.dallevex.nimo.livingroom.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import huya.com.image.manager.ImageLoadManager

class ShareImAdapter: RecyclerView.Adapter<ShareImHolder>() {

    private var userList: ArrayList<ContactUser> = ArrayList()
    /**
     * Kept across setUserList calls. A bound row counts as selected when any entry here has the
     * same lId.
     */
    private var selectedUsers: ArrayList<ContactUser> = ArrayList()
    private var selectClick: ((selectCount: Int) -> Boolean)? = null
    private var flyToContactClick: ((list:ArrayList<ContactUser>, from: String) -> Boolean)? = null

    private var context: Context? = null

    fun setSelectClick(click: ((selectCount: Int) -> Boolean)?) {
        this.selectClick = click
    }

    fun setFlyToContactClick(click: ((list:ArrayList<ContactUser>, from: String) -> Boolean)?) {
        this.flyToContactClick = click
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareImHolder {
        // Saved for the image loader calls in the bind methods. onCreateViewHolder always runs
        // before any bind, so the value is set by then.
        context = parent.context

        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_aif_image, parent, false)
        return ShareImHolder(view)
    }

    override fun onBindViewHolder(holder: ShareImHolder, position: Int) {
        val count = itemCount
        // Holders are recycled, so the border, the tick and the image are reset before each bind.
        // Otherwise a button row could keep a previous contact's selected look.
        holder.avatarShape.borderColor = ResourceUtils.getColor(huya.com.libcommon.R.color.color_transparent)
        holder.selectedIcon.visibility = View.INVISIBLE
        holder.avatar.setImageResource(0)
        // The first and last items are the message and "more" buttons; users sit in between.
        if (position == 0) {
            bindShareButton(holder, 0)
        } else if (position == count - 1) {
            bindShareButton(holder, 1)
        } else {
            val realPosition = position - 1
            val data = userList[realPosition]
            bindUser(data, holder, position)
        }
    }

    private fun bindShareButton(holder: ShareImHolder, type: Int) {
        val iconRes: Int
        val name: String
        if (type == 0) {
            iconRes = R.drawable.ic_share_msg
            name = ResourceUtils.getString(R.string.share_message_1)
        } else {
            iconRes = R.drawable.share_im_more
            name = ResourceUtils.getString(R.string.share_message_4)
        }
        ImageLoadManager.getInstance().with(context)
                .res(iconRes)
                .into(holder.avatar)
        holder.rootLayout.setOnClickListener {
            // Hands over the live selection list itself, not a copy. Later taps therefore change
            // what the receiver holds.
            flyToContactClick?.invoke(selectedUsers, if (type == 0) "message_icon" else "more_icon")
        }
        holder.nameText.text = name
    }

    private fun bindUser(data: ContactUser?, holder: ShareImHolder, position: Int) {
        if (data == null) {
            return
        }

        if (!TextUtils.isEmpty(data.avatar)) {
            ImageLoadManager.getInstance().with(context)
                    .url(data.avatar)
                    .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .into(holder.avatar)
        } else {
            if (data.isGroup) {
                ImageLoadManager.getInstance().with(context)
                        .res(R.drawable.place_holder_group_chat)
                        .into(holder.avatar)
            } else {
                ImageLoadManager.getInstance().with(context)
                        .res(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                        .into(holder.avatar)
            }
        }

        if (!TextUtils.isEmpty(data.name)) {
            holder.nameText.text = data.name
        } else {
            holder.nameText.text = ""
        }

        // Each bind decides the selected state once. The click handler below uses that captured
        // value.
        val userId = data.lId
        var selected = false
        val contactUser = selectedUsers.firstOrNull {
            it.lId == userId
        }

        if (contactUser != null) {
            selected = true
        }

        if (selected) {
            holder.avatarShape.borderColor = ResourceUtils.getColor(huya.com.libcommon.R.color.common_text_purple)
            holder.selectedIcon.visibility = View.VISIBLE
        }

        holder.rootLayout.setOnClickListener {
            if (selected) {
                // The contact object is removed from the selection. Its equals decides which entry
                // goes.
                selectedUsers.remove(data)
            } else {
                // When 10 contacts are already selected, tapping an 11th only shows a toast. No
                // callback runs and no rebind happens.
                if (selectedUsers.size == 10) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.share_message_15))
                    return@setOnClickListener
                }
                selectedUsers.add(data)
            }
            selectClick?.invoke(selectedUsers.size)
            // Rebinding this row refreshes the border and tick. It also installs a new handler
            // that has the updated selected flag, so the next tap toggles the other way.
            this@ShareImAdapter.notifyItemChanged(position)
        }
    }

    fun clearSelection() {
        selectedUsers.clear()
        // All rows are rebound, because any of them may be showing the selected style.
        notifyDataSetChanged()
    }

    fun getSelectedUsers(): ArrayList<ContactUser> {
        // Returns the internal list itself, so callers see later selection changes.
        return selectedUsers
    }

    override fun getItemCount(): Int {
        return if (userList.isNotEmpty()) userList.size + 2 else 0
    }

    fun setUserList(userList: ArrayList<ContactUser>?) {
        // Copies the given contacts into the internal list, and a null argument leaves it empty.
        // The selection is kept as it was.
        this.userList.clear()
        if (userList != null) {
            this.userList.addAll(userList)
        }
        this.notifyDataSetChanged()
    }
}
