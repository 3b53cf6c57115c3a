/*
 * Fills one section of a sectioned list with the user's social links. No header is created, the
 * footer is an inflated empty item, and the content row is a single UserSocialLinksView that
 * receives the whole PlatformInfo list. The visibility flag and the click callback are held here
 * and passed on at each bind, so configure must run before binding for them to take effect.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.mine.ui.personal.view.UserSocialLinksView
import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.userinfocard.PlatformInfo

class UserSocialLinksAdapter(
    private var context: Context,
    private var udbUserId: Long?,
) : SectionDelegateAdapter<List<PlatformInfo>>() {

    /**
     * Null until configure is called, so rows bound before that pass null to the view.
     */
    private var clickCallback: (() -> Unit)? = null
    /**
     * Defaults to true, so rows bound before configure show the links.
     */
    private var showSocialLinks = true

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {

    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {

    }

    /**
     * Returning null means the section has no header row, which is why the header bind does
     * nothing.
     */
    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    /**
     * The footer is a plain inflated layout with nothing to fill in, so its bind method stays
     * empty.
     */
    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val itemView =
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.personal_empty_item_view, viewGroup, false)
        return ItemEmptyViewHolder(itemView)
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        val view = UserSocialLinksView(viewGroup.context)
        // A newly built view may have no layout params, which takes the run branch. Either way the
        // row ends up full width and as tall as its content.
        view.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = it
        } ?: run {
            view.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return SocialLinkViewHolder(view)
    }

    override fun onBindContentViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        contentPostion: Int,
        contentObject: List<PlatformInfo>,
    ) {
        // The type check turns any other holder type into a no-op. The view gets the current flag,
        // user id, full list and callback on every bind.
        if (viewHolder is SocialLinkViewHolder) {
            viewHolder.socialLinksView?.bindData(showSocialLinks,
                udbUserId, contentObject, clickCallback)
        }
    }

    /**
     * Changes affect only rows bound afterwards, because nothing here triggers a rebind.
     */
    fun configure(showSocialLinks: Boolean, clickCallBack: (() -> Unit)) {
        this.showSocialLinks = showSocialLinks
        this.clickCallback = clickCallBack
    }

    class SocialLinkViewHolder(itemView: UserSocialLinksView) :
        RecyclerView.ViewHolder(itemView) {
        val socialLinksView: UserSocialLinksView? = itemView
    }
}
