/*
 * Supplies a section adapter whose content cells inflate the personal_empty_adapter layout and
 * which creates no header or footer.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.personal_impl.R

class PersonalEmptyAdapter : SectionDelegateAdapter<String>() {

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The content string is ignored because each cell shows only the static layout, so there is
     * nothing to bind.
     */
    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: String) {

    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The view is inflated with attachToRoot false, so the RecyclerView, not the inflater, adds it
     * to the parent.
     */
    override fun onCreateContentViewHolder(viewGroup: ViewGroup): PersonalEmptyViewHolder? {
        val context: Context = viewGroup.context
        val view = LayoutInflater.from(context).inflate(R.layout.personal_empty_adapter, viewGroup, false)
        return PersonalEmptyViewHolder(view)
    }

    /**
     * Holds no child view references, since no content is bound into the view.
     */
    class PersonalEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
    }
}
