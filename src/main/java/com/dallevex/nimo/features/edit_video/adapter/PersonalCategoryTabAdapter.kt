/*
 * Shows a list of tags, each either a game detail bean or a Language, and marks at most one as
 * selected by id. A game bean matches by its id as a string and a Language by its lcid. selectTag
 * redraws the old and the new selected rows, and bindTag reads selectedTagId to show or hide the
 * check mark. A click only reports to itemClickListener; the selection changes only when selectTag
 * is called.
 */
package com.dallevex.nimo.features.edit_video.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.entity.common.PersonalVideoCategoryListRsp
import com.dallevex.nimo.features.edit_video.R
import huya.com.libdatabase.bean.Language

class PersonalCategoryTabAdapter<T> : BaseRcvAdapter<T, RecyclerView.ViewHolder>(){

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tabRsp = dataList[position]
        // Items of any other type are not bound.
        if (holder is PersonalCategoryTabAdapter<*>.PersonalCategoryTagViewHolder && (tabRsp is PersonalVideoCategoryListRsp.DataBean.GameDetailListBean || tabRsp is Language)) {
            holder.bindTag(tabRsp, position)
        }
        // The listener captures tabRsp from this bind, and items of other types never report a
        // click.
        holder.itemView.setOnClickListener { v ->
            // only report clicks on a tag that is not selected yet
            if ((tabRsp is PersonalVideoCategoryListRsp.DataBean.GameDetailListBean && (selectedTagId != tabRsp.id.toString()))
                    || (tabRsp is Language && selectedTagId != tabRsp.lcid)) {
                itemClickListener?.onItemClick(v, tabRsp, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PersonalCategoryTagViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_personal_category_tag_item, parent, false))
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Selected tag id in string form; null means nothing selected, and selectTag briefly sets it
     * to an empty string while clearing the old row.
     */
    private var selectedTagId: String? = null

    /**
     * Example: with A selected, selectTag(B) finds A's row and notifies it, then stores B and
     * notifies B's row; both rows rebind later against B. selectTag(null) notifies only the old
     * row, and passing the current id skips the first scan.
     */
    fun selectTag(tagId: String?) {
        // 取消之前的选中效果
        if (selectedTagId != null && tagId != selectedTagId) {
            var i = 0
            val size = dataList.size
            while (i < size) {
                val tagRsp = dataList[i]
                if ((tagRsp is PersonalVideoCategoryListRsp.DataBean.GameDetailListBean && selectedTagId == tagRsp.id.toString())
                        || (tagRsp is Language && selectedTagId == tagRsp.lcid)) {
                    selectedTagId = ""
                    notifyItemChanged(i)
                    // Each scan stops at the first match, so only one row per id is redrawn.
                    break
                }
                i++
            }
        }
        selectedTagId = tagId
        if (selectedTagId != null) {
            var i = 0
            val size = dataList.size
            while (i < size) {
                val tagRsp = dataList[i]
                if ((tagRsp is PersonalVideoCategoryListRsp.DataBean.GameDetailListBean && selectedTagId.equals(tagRsp.id.toString()))
                        || (tagRsp is Language && selectedTagId.equals(tagRsp.lcid))) {
                    notifyItemChanged(i)
                    break
                }
                i++
            }
        }
    }

    /**
     * Inner class so bindTag can read the adapter's selectedTagId.
     */
    inner class PersonalCategoryTagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val titleView = itemView.findViewById<TextView>(R.id.tv_hashtag)
        private val checkView = itemView.findViewById<ImageView>(R.id.iv_check)
        fun bindTag(tagRsp: Any?, pos: Int) {
            var title = ""
            var isSelected = false
            if (tagRsp is PersonalVideoCategoryListRsp.DataBean.GameDetailListBean) {
                title = tagRsp.name ?: title
                isSelected = selectedTagId != null && selectedTagId == tagRsp.id.toString()
                // A leading '#' is dropped when more text follows, so "#fps" shows as "fps" while
                // a lone "#" stays.
                if (title.indexOf("#") == 0 && title.length > 1) {
                    title = title.substring(1)
                }
            } else if (tagRsp is Language) {
                // Language rows clear the title's compound drawables.
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                title = tagRsp.languageName ?: title
                isSelected = selectedTagId != null && selectedTagId == tagRsp.lcid
            }

            titleView.text = title
            if (isSelected) {
                checkView.visibility = View.VISIBLE
            } else {
                checkView.visibility = View.GONE
            }
        }
    }
}
