package com.dallevex.nimo.gift.giftFragment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.databinding.LayoutGarageTipsBinding
import com.dallevex.nimo.gift.utils.TimeUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.virtualprops.VirtualPropsInfo
import huya.com.image.manager.ImageLoadManager

/**
 * 车库物品升级提示：背包里可升级的车辆（BackpackTipsLayout 从 ViewStub 展开），显示车辆图标和升级有效期。
 */
class GarageTipsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val binding = LayoutGarageTipsBinding.inflate(LayoutInflater.from(context), this, true)

    fun showUpgradeInfo(item: VirtualPropsInfo) {
        ImageLoadManager.getInstance().with(context).url(item.sIcon).into(binding.icon)
        val time = TimeUtil.convertSeconds(item.iUpgradeValidTime.toLong())
        val validTime = if (time.days > 0) {
            ResourceUtils.getFormattedString(R.string.mybag_day, time.days) + ResourceUtils.getFormattedString(R.string.mybag_hour, time.hours)
        } else {
            ResourceUtils.getFormattedString(R.string.mybag_hour, time.hours)
        }
        binding.text.text = ResourceUtils.getFormattedString(R.string.garage_upgrade_valid_time, validTime)
    }
}
