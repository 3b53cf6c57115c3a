package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.commons.views.base.AbsViewHolder
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.LiveVideoView

import huya.com.libcommon.R

class EmptyViewHolder(itemView: View) : AbsViewHolder(itemView) {

    fun bindVideo(liveVideoView: LiveVideoView) {
        if (liveVideoView.businessType == 536870912) {
            val layoutParams = itemView.layoutParams
            layoutParams.height = ResourceUtils.getDimensionPixelSize2(R.dimen.dp230)
            itemView.layoutParams = layoutParams
        }
    }
}
