/*
 * Binds one joined family into a list row: avatar, name, member count, member avatars and level
 * icon. Tapping the row opens the family home web page, and tapping the review label opens the
 * review web page. Both pages carry the family id as the _familyId parameter, and each tap also
 * sends its own click report through FamilyReporter. The review label is shown only when
 * FamilyViewModel.canCreateFamily() returns true, and this is checked again on every bind.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.AvatarGroup
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.dallevex.nimo.mine.ui.viewmodel.FamilyViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo

import huya.com.libcommon.utils.Constant

class FamilyHasJoinViewHolder(itemView: View) : BaseViewHolder<WealthFamilyInfo>(itemView) {
    private val avatarView: AvatarView = itemView.findViewById(R.id.iv_avatar)
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)
    private val memberCountView: TextView = itemView.findViewById(R.id.tv_member_count)
    private val reviewView: TextView = itemView.findViewById(R.id.tv_review)
    private val avatarGroup: AvatarGroup = itemView.findViewById(R.id.group_family_member)
    private val levelIcon: ImageView = itemView.findViewById(R.id.iv_level_font)
    /**
     * One builder per holder, shared by both click handlers; each handler begins its URL with
     * startUrl before appending the id.
     */
    private val urlBuilder = JsUrlBuilder()

    /**
     * Opens the review page in a web activity using the row's context, then reports the
     * new-application click.
     */
    private fun openReview(holder: FamilyHasJoinViewHolder, info: WealthFamilyInfo, view: View) {
        holder.urlBuilder.startUrl(Constant.FAMILY_REVIEW)
            .append("_familyId", info.sFamilyId)
            .gotoWebActivity(holder.itemView.context, "")
        FamilyReporter.reportNewApplicationClick()
    }

    private fun openHome(holder: FamilyHasJoinViewHolder, info: WealthFamilyInfo, view: View) {
        holder.urlBuilder.startUrl(Constant.FAMILY_HOME)
            .append("_familyId", info.sFamilyId)
            .gotoWebActivity(holder.itemView.context, "")
        FamilyReporter.reportMyFamilyClick()
    }

    override fun bindData(item: WealthFamilyInfo, position: Int) {
        avatarView.setAvatarAndCrown(item.sFamilyAvatar, "")
        nameView.text = item.sFamilyName
        memberCountView.text =
            "${ResourceUtils.getString2(R.string.wealth_family_3202)}: ${item.iCurrentMemberNum}/${item.iMaxMemberNum}"
        val avatars: ArrayList<WealthFamilyUserInfo> = item.vFamilyUserInfo
        avatarGroup.avatarList = FamilyAdapter.getAvatars(avatars)
        avatarGroup.avatarSize = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp28)
        // Border width and color are given as resource ids, while size and margin are first
        // resolved to pixels.
        avatarGroup.outSideBorderWidth = huya.com.libcommon.R.dimen.dp1
        avatarGroup.marginStart = ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.n_dp8)
        avatarGroup.outSideBorderColor = huya.com.libcommon.R.color.color_ffdd8b
        // Called after every property is set, so the redraw uses this bind's list and styling.
        avatarGroup.refreshAvatars()
        reviewView.visibility = if (FamilyViewModel.canCreateFamily()) View.VISIBLE else View.GONE
        // Listeners are reassigned on every bind so that a recycled holder captures the current
        // item, not an earlier one.
        reviewView.setOnClickListener { view -> openReview(this, item, view) }
        itemView.setOnClickListener { view -> openHome(this, item, view) }
        levelIcon.setImageResource(FamilyAdapter.getLevelIcon(item.iFamilyLevel))
    }
}
