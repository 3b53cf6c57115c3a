/*
 * Shows the available live caption languages, one row per LiveSubtitleConf, with the shown name
 * resolved from the item's language code by LanguageUtil. Each row sends taps to the base
 * adapter's itemClickListener with the row view, the item and its position.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.viewholder.CaptionLanguageViewHolder
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.entranceconfigservant.LiveSubtitleConf

class CaptionLanguageListAdapter : BaseRcvAdapter<LiveSubtitleConf, CaptionLanguageViewHolder>() {

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(baseViewHolder: CaptionLanguageViewHolder, i: Int) {
        if (i < 0 || i >= mDataList.size) {
            return
        }
        val data = mDataList[i]
        // iLang is passed to LanguageUtil as its decimal string.
        baseViewHolder.languageText?.text = LanguageUtil.getLanguageDisplayName(data.iLang.toString())

        // languageRow is hidden only on the last row; with 3 items, positions 0 and 1 show it and
        // position 2 hides it. Both branches set visibility because recycled holders keep their
        // old state.
        if (i == mDataList.size - 1) {
            baseViewHolder.languageRow?.visibility = View.GONE
        } else {
            baseViewHolder.languageRow?.visibility = View.VISIBLE
        }
        baseViewHolder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(baseViewHolder.itemView, data, i)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CaptionLanguageViewHolder {
        return CaptionLanguageViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_caption_language, viewGroup, false))
    }
}
