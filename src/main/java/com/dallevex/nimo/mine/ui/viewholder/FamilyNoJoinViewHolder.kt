/*
 * Row shown when the user has joined no family. Its action label is visible only if a family id
 * was stored through setFamilyId, and tapping it opens that family's home page.
 */
package com.dallevex.nimo.mine.ui.viewholder

import android.view.View
import android.widget.TextView

import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.commons.list.BaseViewHolder
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter
import com.calnorel.wup.wealthfamilystruct.WealthFamilyInfo

import huya.com.libcommon.utils.Constant

class FamilyNoJoinViewHolder(itemView: View) : BaseViewHolder<WealthFamilyInfo>(itemView) {
    /**
     * Stays empty until setFamilyId is called, and bindData reads it. setFamilyId must therefore
     * run before bindData for the label's visibility to be right.
     */
    private var familyId: String = ""
    private val urlBuilder = JsUrlBuilder()
    private val actionView: TextView = itemView.findViewById(R.id.tv_review)

    /**
     * Uses the stored familyId at click time, not the bound item's id.
     */
    private fun openHome(holder: FamilyNoJoinViewHolder, view: View) {
        holder.urlBuilder.startUrl(Constant.FAMILY_HOME)
            .append("_familyId", familyId)
            .gotoWebActivity(holder.itemView.context, "")
        FamilyReporter.reportFamilyListClick()
    }

    override fun bindData(item: WealthFamilyInfo, position: Int) {
        if (familyId.isEmpty()) actionView.visibility = View.GONE
        else actionView.visibility = View.VISIBLE
        actionView.setOnClickListener { view -> openHome(this, view) }
    }

    fun setFamilyId(familyId: String){
        this.familyId = familyId
    }
}
