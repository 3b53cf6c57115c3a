/*
 * Member background, used only when SVIP info reports level 1 or above; it tints the color view by
 * level and loads a member image at a 375:282 ratio.
 */
package com.dallevex.nimo.mine.ui.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.svipservant.GetSVipInfoRsp
import huya.com.image.manager.ImageLoadManager

/**
 * Function: 会员 背景
 *
 */
class SvipMineBgStrategy(context: Context, var vipInfoRsp: GetSVipInfoRsp?): MineBgStrategy(Priority.SVIP.priority, context) {

    override fun applyBackground(ivImg: ImageView, bgViewColor: View): Boolean {
        // Returning false for missing info or a level below 1 passes the choice to the dynamic or
        // default strategy.
        if (vipInfoRsp == null || vipInfoRsp!!.iLevel < 1) return false
        val lp = ivImg.layoutParams as ConstraintLayout.LayoutParams
        bgViewColor.setVisible()
        bgViewColor.setBackgroundColor(ResourceUtils.getColorOrDefault(context, SvipUtil.getLevelColor(vipInfoRsp!!.iLevel)))
        lp.dimensionRatio = "375:282"
        ivImg.layoutParams = lp
        var bgUrl:String? = null
        // vMeTabBG is read by position: night mode takes index 2 if the list has more than two
        // items, otherwise index 1 is taken if it has more than one; for example, two URLs at
        // night give urls[1], and one or none leaves bgUrl null.
        vipInfoRsp?.vMeTabBG?.let { urls ->
            if (NightShiftManager.getInstance().isNightMode && urls.size > 2) {
                //夜间模式开启
                bgUrl = urls[2]
            } else if (urls.size > 1) {
                //白天模式，或无夜间背景
                bgUrl = urls[1]
            }
        }
        ImageLoadManager.getInstance().with(context)
            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .placeHolder(com.dallevex.nimo.mine.R.drawable.mine_bg_svip_default)
            .url(bgUrl)
            .into(ivImg)
        return true
    }
}
