/*
 * Shows one page of followed users as a RecyclerView list with avatar, name, ID, gender icon and a
 * selection mark. It keeps its own copy of the selected contacts, which can be replaced through
 * setSelectedUsers. Row taps toggle selection and notify the outside through the select and
 * deselect callbacks. Each change redraws the whole list.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wupbean.nimo_buss.FollowInfo

import huya.com.image.manager.ImageLoadManager

class ContactAdapter(private val context: Context?, private val sourceType: Int) :
    RecyclerView.Adapter<ShareImHolder>() {
    private val listData = arrayListOf<FollowInfo>()
    private val selectedUsers = arrayListOf<ContactUser>()

    private var selectListener: ((ContactUser) -> Unit)? = null
    private var deselectListener: ((ContactUser) -> Unit)? = null

    /**
     * A `lastId` of 0 starts a fresh list and drops earlier rows; any other value appends, as a
     * following page would.
     */
    fun addFollowInfos(lastId: Long, ContactUsers: java.util.ArrayList<FollowInfo>) {
        if ((lastId) == 0L) {
            listData.clear()
        }
        listData.addAll(ContactUsers)
        notifyDataSetChanged()
    }

    fun setSelectListener(listener: ((ContactUser) -> Unit)?) {
        selectListener = listener
    }

    fun setDeselectListener(listener: ((ContactUser) -> Unit)?) {
        deselectListener = listener
    }

    /**
     * Replaces the selection with a copy of `selected`; null leaves it empty.
     */
    fun setSelectedUsers(selected: ArrayList<ContactUser>?) {
        selectedUsers.clear()
        selected?.let {
            selectedUsers.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(shareImHolder: ShareImHolder, position: Int) {
        val data = listData[position]
        if (!TextUtils.isEmpty(data.image)) {
            ImageLoadManager.getInstance().with(context)
                .url(data.image).asCircle()
                .placeHolder(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .into(shareImHolder.avatarView)
        } else {
            ImageLoadManager.getInstance().with(context)
                .res(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                .into(shareImHolder.avatarView)
        }

        shareImHolder.userView.text = data.name
        shareImHolder.idView.text = "ID:${data.userId} "
        shareImHolder.genderView.setImageResource(getSexIconRes(data.sex))

        // A row counts as selected when any stored contact's `lId` equals the row's `udbUserId`.
        val selected = !selectedUsers.none {
            it.lId == data.udbUserId
        }
        if (selected) {
            shareImHolder.selectedView.setImageResource(R.drawable.ic_share_selected)
        } else {
            shareImHolder.selectedView.setImageResource(R.drawable.ic_share_select)
        }

        // A new ContactUser is built for every bind and tagged with this adapter's `sourceType`.
        val contactUser = ContactUser(
            data.image,
            data.name,
            data.udbUserId,
            data.sex,
            source = sourceType
        )

        // `selected` is captured at bind time; the `notifyDataSetChanged` call at the end rebinds
        // every row, so the next tap sees the updated state.
        shareImHolder.rootView.setOnClickListener {
            if (selected) {
                // Removes every entry with this ID, so duplicates do not survive a deselect.
                selectedUsers.removeAll { it.lId == data.udbUserId }
                deselectListener?.invoke(contactUser)
            } else {
                // at most 10 contacts can be selected
                if (selectedUsers.size == 10) {
                    ToastUtil.showShort(ResourceUtils.getString(R.string.share_message_15))
                    return@setOnClickListener
                }
                selectedUsers.add(contactUser)
                selectListener?.invoke(contactUser)
            }
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareImHolder {
        return ShareImHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_share_im_list, parent, false)
        )
    }

    /**
     * Maps 1 to the male icon and 2 to the female icon; every other value, 0 included, gets the
     * neutral icon.
     */
    private fun getSexIconRes(sex: Int): Int {
        var resId = huya.com.libcommon.R.drawable.ic_user_info_other
        when (sex) {
            1 -> resId = huya.com.libcommon.R.drawable.ic_male
            2 -> resId = huya.com.libcommon.R.drawable.ic_female
        }
        return resId
    }


}
