/*
 * Shows the upgrade panel for a backpack item and reports by event whether it is shown.
 */
package com.dallevex.nimo.gift.giftFragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.gift.databinding.LayoutBackpackGiftTipsBinding
import com.dallevex.nimo.gift.event.BackpackGiftTipsShowEvent
import com.calnorel.wup.virtualprops.VirtualPropsInfo

/**
 * 背包的文本区域
 */
class BackpackTipsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    /**
     * Inflated with this layout as parent, so the views are attached at construction.
     */
    var binding: LayoutBackpackGiftTipsBinding = LayoutBackpackGiftTipsBinding.inflate(LayoutInflater.from(context), this)
    private var garageTipsLayout: GarageTipsLayout? = null

    /**
     * The stub is inflated once, on the first item with iShowUpgrade 1 and iType 2; later items
     * only show or hide it. The event carries true only when that panel is shown.
     */
    fun showTips(item: VirtualPropsInfo) {
        var isShowTips = true
        if (item.iShowUpgrade == 1
                && item.iType == 2) { //车辆信息，只有车辆类型才有升级提示
            if (garageTipsLayout == null) {
                garageTipsLayout = binding.stub.inflate() as GarageTipsLayout
            }
            garageTipsLayout?.setVisible()
            garageTipsLayout?.showUpgradeInfo(item)
        } else {
            garageTipsLayout?.setGone()
            isShowTips = false
        }

        EventBusManager.postIfHasSubscriber(BackpackGiftTipsShowEvent(isShowTips))
    }
}
