/*
 * Holds the views of one grid cell: the avatar shape and image, a selection icon, the user name
 * and the root layout. Each view is looked up by ID once when the holder is created, so an adapter
 * can bind data without further lookups.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.libpayment.R

class GridHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val rootView = itemView
    val avatarShape: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)
    val avatarImage: ImageView = itemView.findViewById(R.id.iv_avatar)
    val selectedIcon: ImageView = itemView.findViewById(R.id.iv_selected)
    val userNameText: TextView = itemView.findViewById(R.id.tv_user_name)
    val rootLayout: RelativeLayout = itemView.findViewById(R.id.root)
}
