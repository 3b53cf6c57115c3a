/*
 * Holds the caption language text view and row view. Both are nullable because findViewById
 * returns null when the layout lacks that id.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.libpayment.R

class CaptionLanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val languageText: TextView? = itemView.findViewById(R.id.caption_language_text)
    val languageRow: View? = itemView.findViewById(R.id.caption_language_row)
}
