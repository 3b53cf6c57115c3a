/*
 * Shows an anchor's bonus card: the layout is inflated into this ConstraintLayout at construction,
 * and bindBonusInfo then fills the level and amount labels from an AnchorBounsInfoRsp. The amount
 * also gets a gem icon that is picked by businessId and placed on the start side for the current
 * text direction.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp

class AnchorBonusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var bonusView: View? = null
    private var levelText: TextView? = null
    private var amountText: TextView? = null


    init {
        inflateView()
    }

    private fun inflateView() {
        // With this as the root, View.inflate attaches the layout and returns this view itself, so
        // the background set next covers the whole widget.
        bonusView = View.inflate(context, R.layout.anchor_bonus_layout, this)
        bonusView?.setBackground(context.resources.getDrawable(R.drawable.anchor_bonus_bg))
        levelText = bonusView?.findViewById<TextView>(R.id.bonus_level_text)
        amountText = bonusView?.findViewById<TextView>(R.id.bonus_amount_text)
    }

    fun bindBonusInfo(anchorBounsInfoRsp: AnchorBounsInfoRsp?) {
        // A null response leaves the views showing whatever they held before.
        if (anchorBounsInfoRsp == null) return
        try {
            // Business id 1004 gets the red gem and 1041 the blue one. Any other id keeps whatever
            // compound drawable was set earlier.
            if(anchorBounsInfoRsp.businessId == 1004){
                // In a left-to-right locale the icon takes the left slot and in a right-to-left
                // one the right slot, so it comes before the number either way.
                if(!CommonUtil.isRtlLocale()){
                    amountText?.setCompoundDrawablesWithIntrinsicBounds(context?.resources?.getDrawable(R.drawable.red_gem_small),null,null,null)

                }else{
                    amountText?.setCompoundDrawablesWithIntrinsicBounds(null,null,context?.resources?.getDrawable(R.drawable.red_gem_small),null)

                }
            }else if (anchorBounsInfoRsp.businessId == 1041){
                if(!CommonUtil.isRtlLocale()){
                    amountText?.setCompoundDrawablesWithIntrinsicBounds(context?.resources?.getDrawable(R.drawable.blue_gem_small),null,null,null)
                }else{
                    amountText?.setCompoundDrawablesWithIntrinsicBounds(null,null,context?.resources?.getDrawable(R.drawable.blue_gem_small),null)
                }
            }
            // TextUtils.isEmpty treats null and an empty string alike. A missing level name shows
            // Bonus, and a missing currAwardAmount shows 0. Any exception in this block is caught
            // and dropped, which leaves the labels partly set.
            levelText?.text =
                if (TextUtils.isEmpty(anchorBounsInfoRsp.currLevelName)) "Bonus" else anchorBounsInfoRsp.currLevelName
            amountText?.text =
                if (TextUtils.isEmpty(anchorBounsInfoRsp.currAwardAmount)) "0" else anchorBounsInfoRsp.currAwardAmount
        }catch (e : Throwable){

        }
    }

}
