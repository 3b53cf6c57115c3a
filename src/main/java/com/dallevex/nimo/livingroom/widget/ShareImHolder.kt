/*
 * Holds a recycled share row's views, each looked up once when the row is inflated so binding
 * doesn't repeat the search. All five properties are non-null, so every ID must exist in the item
 * layout. If one is missing, building the holder throws.
 */
package com.dallevex.nimo.livingroom.widget

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.libpayment.R

class ShareImHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val avatarShape: NiMoShapeView = itemView.findViewById(R.id.shape_avatar)
    val avatar: ImageView = itemView.findViewById(R.id.iv_avatar)
    val selectedIcon: ImageView = itemView.findViewById(R.id.iv_selected)
    val nameText: TextView = itemView.findViewById(R.id.tv_user_name)
    val rootLayout: RelativeLayout = itemView.findViewById(R.id.root)
}
