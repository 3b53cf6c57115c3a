/*
 * Shows follow entries as rows with an avatar, name, ID and gender icon, and lets the user pick up
 * to 10 of them. loadUsers fills the rows page by page, and setSelectedUsers seeds the selection
 * from outside. A row click toggles its entry in selectedUsers, matching udbUserId against
 * ContactUser.lId, and calls the select or deselect listener. The whole list is then redrawn so
 * each check icon matches the shared selection.
 */
package com.dallevex.nimo.share.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.share.R
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wupbean.nimo_buss.FollowInfo
import huya.com.image.manager.ImageLoadManager

class ContactAdapter(private var context: Context?, private val type: Int) : RecyclerView.Adapter<ContactAdapter.ShareImHolder>() {
    private var contacts = ArrayList<FollowInfo>()
    /**
     * Read in onBindViewHolder to choose each row's check icon, and changed only through
     * setSelectedUsers and onItemClick.
     */
    private var selectedUsers = ArrayList<ContactUser>()
    private var onSelectListener : ((ContactUser) -> Unit)? = null
    private var onDeselectListener : ((ContactUser) -> Unit)? = null

    override fun onBindViewHolder(holder: ShareImHolder, position: Int) {
        val contact = contacts[position]
        // A null or empty image URL skips the URL load and shows the circular placeholder
        // resource.
        if (!TextUtils.isEmpty(contact.image)) {
            ImageLoadManager.getInstance().with(context)
                    .url(contact.image)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(holder.avatar)
        } else {
            ImageLoadManager.getInstance().with(context)
                    .res(R.drawable.place_holder_avatar_circle)
                    .into(holder.avatar)
        }

        holder.nameText.text = contact.name

        holder.idText.text = "ID:${contact.userId} "

        holder.gender.setImageResource(getGenderIcon(contact.sex))

        val hashCode = contact.udbUserId
        // The selected state is worked out here at bind time and captured by the click listener,
        // so a click flips the state this row was drawn with.
        val selected = selectedUsers.firstOrNull { item -> item.lId == hashCode } != null
        if (selected) {
            holder.selected.setImageResource(R.drawable.ic_share_selected)
        } else {
            holder.selected.setImageResource(R.drawable.ic_share_select)
        }

        // A new ContactUser is built on every bind, so the entry added on click is never one of
        // the objects passed to setSelectedUsers.
        val contactUser = ContactUser(contact.image, contact.name, contact.udbUserId, contact.sex, false, false, type)
        holder.root.setOnClickListener {
            onItemClick(selected, this, contactUser, hashCode, it)
        }
    }

    override fun getItemCount(): Int {
       return contacts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareImHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.contacts_item_layout, parent, false)
        return ShareImHolder(view)
    }

    fun setOnSelectListener(listener : ((ContactUser) -> Unit)? ) {
            onSelectListener = listener
    }

    fun setOnDeselectListener(listener : ((ContactUser) -> Unit)? ) {
        onDeselectListener = listener
    }

    /**
     * Replaces the selection with a copy of users, and null just clears it. Later changes to the
     * caller's list are not seen.
     */
    fun setSelectedUsers(users : ArrayList<ContactUser>?) {
        selectedUsers.clear()
        if (users != null) {
            selectedUsers.addAll(users)
        }
        notifyDataSetChanged()
    }

    fun loadUsers(offset : Long, data : ArrayList<FollowInfo>) {
        // Offset 0 drops the old rows and any other offset appends. For example, a first page of
        // 20 followed by offset 20 with 20 more gives 40 rows.
        if (offset == 0L) {
            contacts.clear()
        }
        contacts.addAll(data)
        notifyDataSetChanged()
    }

    class ShareImHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
        val selected: ImageView = itemView.findViewById(R.id.iv_selected)
        val nameText: TextView = itemView.findViewById(R.id.tv_user)
        val idText: TextView = itemView.findViewById(R.id.tv_id)
        val gender: ImageView = itemView.findViewById(R.id.iv_gender)
        val root: ConstraintLayout = itemView.findViewById(R.id.root)
    }

    companion object {
        private fun isSameUser(contactId : Long, item : ContactUser) : Boolean {
            return item.lId == contactId
        }

        /**
         * Sex 1 maps to the male icon and 2 to the female icon. Any other value, including 0, gets
         * the generic icon.
         */
        private fun getGenderIcon(sex : Int) : Int {
            return when (sex) {
                1 -> R.drawable.ic_male
                2 -> R.drawable.ic_female
                else -> R.drawable.ic_user_info_other
            }
        }

        private fun onItemClick(selected: Boolean, adapter : ContactAdapter,contactUser: ContactUser, hashCode: Long, view: View  ) {
            if (selected) {
                // Removes by id rather than by object, so entries seeded through setSelectedUsers
                // are removed as well.
                adapter.selectedUsers.removeAll { item -> isSameUser(hashCode, item) }
                adapter.onDeselectListener?.invoke(contactUser)
            } else {
                // With 10 already selected, the next pick shows a toast and returns before the
                // list, the listener or the redraw is touched.
                if (adapter.selectedUsers.size == 10) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.share_message_15))
                    return
                } else {
                    adapter.selectedUsers.add(contactUser)
                    adapter.onSelectListener?.invoke(contactUser)
                }
            }
            // Redraws the full list so the clicked row rebinds and captures its new selected
            // state.
            adapter.notifyDataSetChanged()
        }
    }
}
