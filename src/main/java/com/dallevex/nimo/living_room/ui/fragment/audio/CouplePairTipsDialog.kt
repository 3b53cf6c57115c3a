/*
 * Dialog explaining the pairing rules as four lines, each led by its own icon. buildRuleText puts
 * a placeholder character in front of each rule string and swaps that character for the icon
 * image. The close view dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

/**
 * @Desc 匹配玩法介绍 dialog
 */
class CouplePairTipsDialog(activity: Activity) : BaseDialog(activity) {

    override fun createView(activity: Activity, inflater: LayoutInflater): View? {
        val view = inflater.inflate(R.layout.layout_couple_pair_tips, null)

        val closeImageView = view.findViewById<View>(R.id.undisplay)
        val ruleTextView1 = view.findViewById<TextView>(R.id.pair_rule_1)
        val ruleTextView2 = view.findViewById<TextView>(R.id.pair_rule_2)
        val ruleTextView3 = view.findViewById<TextView>(R.id.pair_rule_3)
        val ruleTextView4 = view.findViewById<TextView>(R.id.pair_rule_4)

        ruleTextView1.text = this.buildRuleText(R.string.voiceroom_pickup_rule1_newest1, R.drawable.ic_pair_one)
        ruleTextView2.text = this.buildRuleText(R.string.voiceroom_pickup_rule2_newest1, R.drawable.ic_pair_two)
        ruleTextView3.text = this.buildRuleText(R.string.voiceroom_pickup_rule3_newest1, R.drawable.ic_pair_three)
        ruleTextView4.text = this.buildRuleText(R.string.voiceroom_pickup_rule4_newest1, R.drawable.ic_pair_four)

        closeImageView.setOnClickListener{ dismiss() }

        // The dialog size is fixed in dp rather than measured from the four rule lines.
        setWidthDp(313)
        setHeightDp(366)
        return view
    }


    /**
     * The leading "0 " is a placeholder. The ImageSpan covers only index 0, so the icon replaces
     * the "0" and the space stays as a gap before the rule text.
     */
    private fun buildRuleText(stringId: Int, iconId: Int): SpannableStringBuilder {
        val formattedString = "0 " + ResourceUtils.getString2(stringId)
        val ruleTextSpan = SpannableStringBuilder(formattedString)
        val imageSpan = ImageSpan(activity, iconId)
        ruleTextSpan.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return ruleTextSpan
    }
}
