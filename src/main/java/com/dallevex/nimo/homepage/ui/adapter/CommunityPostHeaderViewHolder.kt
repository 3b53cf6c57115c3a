/*
 * Holds the header's two sort tabs, which it looks up once at construction, so both ids must exist
 * in the inflated layout.
 */
package com.dallevex.nimo.homepage.ui.adapter

import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.views.base.AbsViewHolder
import huya.com.libcommon.R

/**
 * 帖子列表头部 viewholder
 */
class CommunityPostHeaderViewHolder(itemView: View) : AbsViewHolder(itemView) {

    val allText: TextView = itemView.findViewById(R.id.id_all)

    val videoText: TextView = itemView.findViewById(R.id.id_video)

}
