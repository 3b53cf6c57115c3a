/*
 * Declares a final view holder with no fields whose only constructor is protected and takes no
 * item view.
 */
package com.dallevex.nimo.common.viewholder

import androidx.recyclerview.widget.RecyclerView

class LiveShowPlayingViewHolder protected constructor() : RecyclerView.ViewHolder(null)
