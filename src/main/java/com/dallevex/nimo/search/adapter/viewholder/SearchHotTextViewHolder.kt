/*
 * Shows one plain text suggestion. On tap it gives the text to SearchManager as the new keyword
 * with search type 3 and does not navigate itself. Both showing and clicking are reported.
 */
package com.dallevex.nimo.search.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.repository.search.manager.SearchManager
import com.dallevex.nimo.search.utils.SearchDataReporter
import huya.com.libcommon.R

class SearchHotTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val textView: TextView = itemView.findViewById(R.id.name_text)

    fun bind(searchword: String, text: String, position: Int) {
        textView.text = text
        itemView.setOnClickListener {
            onItemClick(text, searchword, position, it)
        }
        // Passes -1 as the user id and false as the streamer flag, since a text row carries no
        // user.
        SearchDataReporter.reportSuggestShow(searchword, false, text, -1, position)
    }

    companion object {
        private fun onItemClick(text: String, searchword: String, position: Int, itemView: View) {
            SearchManager.getInstance().setSearchType(3)
            SearchManager.getInstance().setKeyword(text)
            SearchDataReporter.reportSuggestClick(searchword, false, text, -1, position)
            SearchDataReporter.reportSearchMethod("suggest", text)
        }
    }
}
