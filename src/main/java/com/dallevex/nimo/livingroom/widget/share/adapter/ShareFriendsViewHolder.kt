/*
 * Binds one FollowInfo entry to a circular avatar and a name, with two status values switching the
 * row into special states. A status of -123 turns the row into a "more" entry with a fixed icon
 * and label. A status of -124 marks the friend as invited: it overlays a mask on the avatar and
 * turns off its clicks.
 */
package com.dallevex.nimo.livingroom.widget.share.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.R
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wupbean.nimo_buss.FollowInfo

import huya.com.image.manager.ImageLoadManager

class ShareFriendsViewHolder(itemView: View) : BaseViewHolder<FollowInfo>(itemView) {

    private val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar)
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)

    override fun bindData(data: FollowInfo?, position: Int) {
        // A null item leaves the views untouched, so a recycled row keeps its previous avatar,
        // name and click state.
        data?.let {
            ImageLoadManager.getInstance()
                .with(itemView.context)
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(it.image)
                .asCircle()
                .into(avatarView)
            nameView.text = it.name
            // Replaces both the avatar request and the name set just above with the fixed "more"
            // icon and label.
            if (it.status == -123) {
                avatarView.setImageResource(R.drawable.ic_voice_share_more)
                nameView.text = ResourceUtils.getString(R.string.share_more)
            }

            avatarView.setOnDebounceClickListener {
                itemClickListener.onItemClick(it, position)
            }

            // Both branches set the foreground and clickability, so a recycled row never keeps an
            // earlier item's invited state. The foreground property exists only from API 23, so
            // older devices show no mask.
            if (it.status == -124) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    avatarView.foreground = ResourceUtils.getDrawable(R.drawable.share_item_mask)
                }
                nameView.text = ResourceUtils.getString(R.string.voiceroom_share_invited)
                avatarView.isClickable = false
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    avatarView.foreground = ResourceUtils.getDrawable(R.color.color_transparent)
                }
                avatarView.isClickable = true
            }
        }
    }


}
