/*
 * Holds the views of one contact row, found by id once when the holder is created, so binding code
 * does not search the view tree again.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import huya.com.libcommon.R

class ShareImHolder(private val view: View) : RecyclerView.ViewHolder(view){
     val avatarView: ImageView = itemView.findViewById(R.id.iv_avatar);
     val selectedView: ImageView = itemView.findViewById(R.id.iv_selected);
     val userView: TextView = itemView.findViewById(R.id.tv_user);
     val idView: TextView = itemView.findViewById(R.id.tv_id);
     val genderView: ImageView = itemView.findViewById(R.id.iv_gender);
     val rootView: ConstraintLayout = itemView.findViewById(R.id.root);
}
