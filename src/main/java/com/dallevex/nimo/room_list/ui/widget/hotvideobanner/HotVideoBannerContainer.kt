/*
 * Configures the shared banner container for the trending-video banner: no scaling, touch enabled,
 * no padding, HotVideoBannerAdapter for its pages, and a default height of 160dp beside a real
 * height computed from the screen width.
 */
package com.dallevex.nimo.room_list.ui.widget.hotvideobanner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

/**
 * 热门回放banner
 */
class HotVideoBannerContainer : NormalBannerContainer {
    /**
     * Converted to pixels once, with the application context, when the view is constructed.
     */
    private var defaultHeightPx = DensityUtil.dip2px(CommonApplication.getContext(), 160f)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs
    )


    /**
     * 关闭缩放
     */
    override fun isScaleEnabled(): Boolean {
        return false
    }

    override fun isTouchEnabled(): Boolean {
        return true
    }

    override fun getBannerAdapter(): BaseBannerAdapter {
        return HotVideoBannerAdapter()
    }

    override fun onTouchUp(ev: MotionEvent?) {

    }

    override fun onTouchDown(ev: MotionEvent) {

    }

    override fun getDefaultHeight(): Int {
        return defaultHeightPx
    }

    /**
     * 实际Banner的大小,标题栏的大小 + 内容部分的大小
     */
    override fun getReallyHeight(): Int {
        // The real height is the title bar plus the content area. (screen width − dp2_half) / 2 is
        // an Int division done before the 0.56 factor; for example, a 1080px screen with a 4px
        // dp2_half gives 538 × 0.56 = 301.28, which is added to dp28 and then truncated.
        return (ResourceUtils.getDimensionPixelSize2(R.dimen.dp28) +
                (DensityUtil.getScreenWidth(context) - ResourceUtils.getDimensionPixelSize2(R.dimen.dp2_half)) / 2 * 0.56f).toInt()
    }

    override fun getPadding(): Int {
        return 0
    }

    override fun getIndicatorMarginBottom(): Int {
        return 3
    }

    override fun getLoopTime(): Int {
        return 4000
    }
}
