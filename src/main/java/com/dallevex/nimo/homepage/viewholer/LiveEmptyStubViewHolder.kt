/*
 * Placeholder holder for empty live slots that keeps its item view and binds nothing.
 */
package com.dallevex.nimo.homepage.viewholer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 直播空白占位ViewHolder
 */
internal class LiveEmptyStubViewHolder(item: View) : RecyclerView.ViewHolder(item){

    private val stubView: View = item
}
