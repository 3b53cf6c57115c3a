/*
 * A bare view holder that only wraps the given item view.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NewGameDefaultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
