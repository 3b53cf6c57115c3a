/*
 * Binds one family into a row of the family list. The row shows avatar, name, member count, member
 * avatars and level icon, and a tap opens the family home web page for that family id. The
 * background depends on the row position.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.AvatarGroup
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.mine.ui.adapter.FamilyAdapter
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo
import com.calnorel.wup.wealthfamilystruct.WealthFamilyUserInfo

import huya.com.libcommon.R
import huya.com.libcommon.utils.Constant

class FamilyListViewHolder(itemView: View) : BaseViewHolder<WealthFamilyInfo>(itemView) {
    /**
     * The ids resolve against huya.com.libcommon.R, the R imported here. The string and drawable
     * below name the libpayment R explicitly.
     */
    private val avatarView: AvatarView = itemView.findViewById(R.id.iv_family_avatar)
    private val nameView: TextView = itemView.findViewById(R.id.tv_name)
    private val memberCountView: TextView = itemView.findViewById(R.id.tv_member_count)
    private val avatarGroup: AvatarGroup = itemView.findViewById(R.id.group_family_member)
    private val backgroundView: View = itemView.findViewById(R.id.root_bg)
    private val levelIcon: ImageView = itemView.findViewById(R.id.iv_level_font)
    private val urlBuilder = JsUrlBuilder()

    /**
     * Builds the home URL with _familyId from the bound item, opens it with the row's context,
     * then reports a family-list click.
     */
    private fun openHome(holder: FamilyListViewHolder, info: WealthFamilyInfo, view: View) {
        holder.urlBuilder.startUrl(Constant.FAMILY_HOME)
            .append("_familyId", info.sFamilyId)
            .gotoWebActivity(holder.itemView.context, "")
        FamilyReporter.reportFamilyListClick()
    }

    override fun bindData(item: WealthFamilyInfo, position: Int) {
        // Position 1 gets the white rounded-top background, and every other position gets the
        // common background. Both branches set a background so that a recycled holder never keeps
        // the previous row's one.
        if (position != 1) backgroundView.setBackgroundResource(R.color.common_bg)
        else backgroundView.setBackgroundResource(com.dallevex.nimo.libpayment.R.drawable.bg_white_top16)
        avatarView.setAvatarAndCrown(item.sFamilyAvatar, "")
        nameView.text = item.sFamilyName
        memberCountView.text =
            "${ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.wealth_family_3202)}: ${item.iCurrentMemberNum}/${item.iMaxMemberNum}"
        val avatars: ArrayList<WealthFamilyUserInfo> = item.vFamilyUserInfo
        avatarGroup.avatarList = FamilyAdapter.getAvatars(avatars)
        avatarGroup.avatarSize = ResourceUtils.getDimensionPixelSize2(R.dimen.dp28)
        avatarGroup.outSideBorderWidth = R.dimen.dp1
        avatarGroup.marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.n_dp8)
        avatarGroup.outSideBorderColor = R.color.color_ffdd8b
        avatarGroup.refreshAvatars()
        // Reassigned each bind so the click uses the item now bound.
        itemView.setOnClickListener { view -> openHome(this, item, view) }
        levelIcon.setImageResource(FamilyAdapter.getLevelIcon(item.iFamilyLevel))
    }
}
