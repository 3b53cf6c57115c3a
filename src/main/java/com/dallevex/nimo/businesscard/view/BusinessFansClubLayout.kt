/*
 * Shows one fans-club entry on a business card. It has a name, a count in short format, and a
 * badge whose level comes from a separate max-level record.
 */
package com.dallevex.nimo.businesscard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.personal_impl.databinding.ViewLayoutBusinessFansClubBinding
import com.calnorel.wup.userinfocard.CradPrivilegeInfo

class BusinessFansClubLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding = ViewLayoutBusinessFansClubBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindFansClub(name: String, fansClubInfo: CradPrivilegeInfo, fansClubMaxLevel: CradPrivilegeInfo?) {
        binding.secondText.text = name
        binding.firstText.text = NumberConvertUtil.formatShortCountWithBillions(fansClubInfo.lValue)

        // The left icon is set only when mExtraData is non-null. If the EXTRA_ICON_V2 key is
        // missing, null is passed to setLeftIcon.
        fansClubInfo.mExtraData?.let { data ->
            binding.fansBadge.setLeftIcon(data["EXTRA_ICON_V2"])
        }

        // The level is the max-level lValue cut to Int, so 7L gives 7. If either the record or its
        // lValue is null, the level falls back to 1.
        binding.fansBadge.setBadge(
            fansClubMaxLevel?.lValue?.toInt() ?: 1,
            fansClubInfo.sDesc,
            fansClubInfo.sIcon,
            1
        )
    }
}
