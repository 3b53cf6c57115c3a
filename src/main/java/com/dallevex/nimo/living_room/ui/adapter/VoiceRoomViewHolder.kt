/*
 * Binds a MemberPrivilege to a row by setting its description text and loading its icon into the
 * avatar view. The icon load uses rounded corners, an avatar placeholder and the shared URL
 * replacement step.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.voiceroomclub.MemberPrivilege
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class VoiceRoomViewHolder(itemView: View) :
        BaseViewHolder<MemberPrivilege>(itemView) {

    private val avatarView: ImageView = itemView.findViewById(R.id.avatar_view)
    private val descriptionView: TextView = itemView.findViewById(R.id.descriptionView)

    /**
     * A null item leaves the views as they were, so a recycled row keeps its earlier text and
     * icon.
     */
    override fun bindData(item: MemberPrivilege?, position: Int) {
        if(item != null){
            descriptionView.text = item.sDesc
            // The placeholder shows until sIcon loads, and the URL passes through
            // ImageRequestUrlReplaceImpl before it is requested.
            ImageLoadManager.getInstance().with(itemView.context)
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(R.dimen.dp4))
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .url(item.sIcon)
                    .into(avatarView)
        }
    }
}
