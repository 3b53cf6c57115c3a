package com.dallevex.nimo.gift.giftFragment

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.gift.R
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp
import com.calnorel.wup.nimobase.GiftItem
import huya.com.image.manager.ImageLoadManager

/**
 * 幸运礼物奖池提示：选中奖池礼物时展开 ViewStub，显示礼物图标和奖池当前分数。
 */
class FortuneGiftTips(private val viewStub: ViewStub) {

    private var inflatedView: View? = null
    private var iconView: ImageView? = null
    private var scoreView: TextView? = null

    fun show(gift: GiftItem, fortune: GetSuperFortunePoolRsp) {
        // A ViewStub inflates only once; later calls reuse the view.
        if (inflatedView == null) {
            inflatedView = viewStub.inflate().also {
                iconView = it.findViewById(R.id.iv_icon)
                scoreView = it.findViewById(R.id.tv_text)
            }
        }
        iconView?.let { ImageLoadManager.getInstance().with(it.context).url(gift.tGiftResource?.sIcon).into(it) }
        scoreView?.text = (fortune.tPoolInfo?.lScore ?: 0L).toString()
        inflatedView?.visibility = View.VISIBLE
    }

    fun hide() {
        inflatedView?.visibility = View.GONE
    }
}
