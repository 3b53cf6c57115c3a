/*
 * Shows one achievement section in a shared section adapter. The section has no header or footer
 * holder, and its single content row is a full-width UserAchievementView. On each bind, the row
 * receives the bean's achievement list, clicked user info and enabled flag. The click listener is
 * attached once, when the holder is created.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.bean.UserAchievementBean
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.view.UserAchievementView

class UserAchievementAdapter(
    private val context: Context,
    private val clickListener: IPersonalAdapterClickListener?) : SectionDelegateAdapter<UserAchievementBean>() {
    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): ViewHolder ?{
        return null
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): ViewHolder? {
        return null
    }

    override fun onBindContentViewHolder(
        viewHolder: ViewHolder,
        contentPostion: Int,
        contentObject: UserAchievementBean
    ) {
        // Only holders made by onCreateContentViewHolder are filled; any other holder passed here
        // is left untouched.
        if(viewHolder is UserAchievementViewHolder) {
            viewHolder.view.setAchievements(
                contentObject.achievements,
                contentObject.clickedUserInfo,
                contentObject.enabled
            )
        }
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): ViewHolder {
        // A freshly built view has no layoutParams yet, so the run branch normally supplies
        // match-parent width and wrap-content height. If params do exist, they are changed in
        // place and reassigned so the view picks up the change.
        with(UserAchievementView(context)) {
            layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams = this
            } ?: run {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            this
        }.run {
            // The listener, which may be null, is fixed at creation time, so every content holder
            // shares the same listener.
            setListener(clickListener)
            return UserAchievementViewHolder(this)
        }
    }

    override fun onBindFooterViewHolder(viewHolder: ViewHolder, footerObject: Any?) {
    }

    override fun onBindHeaderViewHolder(viewHolder: ViewHolder, headerObject: Any?) {
    }


    class UserAchievementViewHolder(val view: UserAchievementView) : RecyclerView.ViewHolder(view)
}
