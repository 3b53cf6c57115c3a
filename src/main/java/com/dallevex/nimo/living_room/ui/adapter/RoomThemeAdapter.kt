/*
 * Shows theme preview images with a check mark on the selected theme, followed by four blank
 * cells. setThemes must run first: it stores the list and pre-selects the entry whose iThemeID
 * matches the given current theme. Tapping a preview then replaces selectedTheme, tells
 * itemSelectedListener and redraws every cell, so only one check mark shows at a time.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.calnorel.wup.livemeetingserverbase.MeetingThemeInfo
import huya.com.image.manager.ImageLoadManager

class RoomThemeAdapter(private val context: Context) : BaseRcvAdapter<MeetingThemeInfo, RoomThemeAdapter.ThemeItemViewHolder>() {

    /**
     * Only read inside setThemes, where it is used to find the matching entry in the new list.
     */
    private var currentTheme : MeetingThemeInfo ?= null
    /**
     * The highlighted theme, compared to rows by iThemeID rather than by object identity.
     */
    private var selectedTheme : MeetingThemeInfo ?= null

    var itemSelectedListener : ItemSelectedListener ?= null

    override fun getItemCount(): Int {
        // four extra empty cells after the themes
        return dataList.size + 4
    }

    override fun onBindViewHolder(baseViewHolder: ThemeItemViewHolder, position: Int) {
        // Positions from dataList.size to dataList.size + 3 are the padding cells, so with 6
        // themes, positions 6 to 9 bind as null.
        val theme = if (position >= dataList.size) {
            null
        } else {
            dataList[position]
        }
        if (theme != null) {
            // Matching by id lets a theme from a newly loaded list still show the mark, even when
            // it is a different object from the one that was selected.
            baseViewHolder.selectedIcon.visibility = if (selectedTheme?.iThemeID == theme.iThemeID) View.VISIBLE else View.GONE
            ImageLoadManager.getInstance().with(context)
                .url(theme.sThemePreview)
                .into(baseViewHolder.themeImage)
            baseViewHolder.themeImage.setOnClickListener {
                selectedTheme = theme
                itemSelectedListener?.onItemSelected(theme)
                // A full refresh is needed because the previously checked cell, wherever it is,
                // must hide its mark.
                notifyDataSetChanged()
            }
        } else {
            // Holders are recycled, so a padding cell must drop the click handler, image and mark
            // it may have kept from a theme row.
            baseViewHolder.themeImage.setOnClickListener(null)
            baseViewHolder.themeImage.setImageResource(0)
            baseViewHolder.selectedIcon.visibility  = View.GONE
        }

    }




    class ThemeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val themeImage: ImageView = itemView.findViewById(R.id.room_meeting_setting_theme_preview_iv)
        val selectedIcon : ImageView = itemView.findViewById(R.id.room_meeting_setting_theme_preview_select_iv)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ThemeItemViewHolder {
        return ThemeItemViewHolder(
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_room_meeting_setting_theme_preview,
                viewGroup,
                false
            )
        )
    }

    /**
     * Selection is resolved before setData, so the first bind of the new list already shows the
     * right check mark.
     */
    fun setThemes(themeList : MutableList<MeetingThemeInfo>, currentTheme : MeetingThemeInfo) {
        this.currentTheme = currentTheme
        if (this.currentTheme != null) {
            for (theme in themeList) {
                if (theme.iThemeID == this.currentTheme!!.iThemeID) {
                    selectedTheme = theme
                    break
                }
            }
        }
        setData(themeList)
    }

    interface ItemSelectedListener {
        fun onItemSelected(item : MeetingThemeInfo)
    }
}
