/*
 * Holds the views of one grid cell: the shaped avatar frame, the avatar image, the selection mark,
 * the name and the clickable root. Each view is looked up once, when the holder is created.
 */
package com.dallevex.nimo.share.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.share.R

class GridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatarShape: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)
    val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    val selected: ImageView = itemView.findViewById(R.id.iv_selected)
    val nameText: TextView = itemView.findViewById(R.id.tv_user_name)
    val root: RelativeLayout = itemView.findViewById(R.id.root)
    private val itemLayout =  itemView
}
