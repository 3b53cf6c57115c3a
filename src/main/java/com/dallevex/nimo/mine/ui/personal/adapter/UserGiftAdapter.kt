/*
 * Shows a gift wall, medals from a badge-wall response and a garage from an enter-effect overview,
 * all in one PersonalDetailsMedalLayout row. Gift data comes from the bound UserGiftBean on every
 * bind. Badge and effect data are stored in fields and applied at each bind when non-null.
 * setBadgeWallEntry also pushes medals at once to the most recently created layout, while
 * setEnterEffectWall only stores its value until the next bind. The fragment is held weakly, and
 * no content holder is created once it is gone.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.mine.ui.personal.bean.UserGiftBean
import com.dallevex.nimo.mine.ui.personal.view.PersonalDetailsMedalLayout
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp
import com.calnorel.wup.userinfocard.EnterEffectWallOverview
import java.lang.ref.WeakReference

class UserGiftAdapter(context: Fragment?) : SectionDelegateAdapter<UserGiftBean>() {

    /**
     * A WeakReference does not keep the fragment from being collected; after collection,
     * onCreateContentViewHolder returns null.
     */
    private var fragmentRef = WeakReference<Fragment?>(context)

    /**
     * Overwritten each time a content holder is created, so it refers only to the latest layout.
     */
    private var medalLayout: PersonalDetailsMedalLayout? = null

    private var badgeWallEntry: GetBadgeWallEntryRsp? = null

    private var enterEffectWall: EnterEffectWallOverview? = null

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {

        return null
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {

    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {

        return null
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {

    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPostion: Int, contentObject: UserGiftBean) {

        if (viewHolder is UserGiftViewHolder) {

            // When a stored value is null, the matching update is skipped, and a recycled holder
            // keeps its earlier medals or garage.
            viewHolder.medalLayout?.updateGiftWall(contentObject, contentObject.mGiftWallList)

            badgeWallEntry?.let {

                viewHolder.medalLayout?.updateMedals(it)
            }

            enterEffectWall?.let {

                viewHolder.medalLayout?.updateGarage(it)
            }
        }
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): UserGiftViewHolder? {

        fragmentRef.get()?.let {

            val cv = PersonalDetailsMedalLayout(it)
            medalLayout = cv
            // Click listeners use the fragment's context at creation time.
            cv.bindClickListeners(it.context)
            // Existing layout params are reused, otherwise new ones are made. Either way the
            // layout is full width with wrapped height.
            cv.layoutParams?.let { lp ->

                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                cv.layoutParams = lp
            } ?: run {

                cv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            return UserGiftViewHolder(cv)
        }

        return null
    }

    class UserGiftViewHolder(itemView: PersonalDetailsMedalLayout) : RecyclerView.ViewHolder(itemView) {

        val medalLayout: PersonalDetailsMedalLayout? = itemView
    }

    fun setBadgeWallEntry(getBadgeWallEntryRsp: GetBadgeWallEntryRsp?) {

        this.badgeWallEntry = getBadgeWallEntryRsp
        medalLayout?.let {

            // Passing null clears only the stored field; the layout keeps any medals it already
            // shows.
            if (getBadgeWallEntryRsp != null) {

                it.updateMedals(getBadgeWallEntryRsp)
            }
        }
    }

    fun setEnterEffectWall(enterEffectWallOverview: EnterEffectWallOverview?) {

        // Not pushed to medalLayout here; the garage appears only when onBindContentViewHolder
        // runs next.
        this.enterEffectWall = enterEffectWallOverview
    }
}
