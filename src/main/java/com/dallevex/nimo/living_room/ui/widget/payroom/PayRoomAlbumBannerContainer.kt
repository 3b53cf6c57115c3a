/*
 * Configures the shared banner container for the paid-room album. It plugs in
 * PayRoomAlbumBannerAdapter and supplies an indicator bottom margin, a loop time, disabled scaling
 * and a default height of 190 dp.
 */
package com.dallevex.nimo.living_room.ui.widget.payroom

import android.content.Context
import android.util.AttributeSet
import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer
import com.dallevex.nimo.utils.DensityUtil
import huya.com.libcommon.CommonApplication

/**
 * 付费房间，相册轮播
 */
class PayRoomAlbumBannerContainer : NormalBannerContainer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getBannerAdapter():BaseBannerAdapter {
        return PayRoomAlbumBannerAdapter()
    }

    /**
     * 8 is returned unconverted, unlike the height below.
     */
    override fun getIndicatorMarginBottom(): Int {
        return 8
    }

    /**
     * 3000 is handed to the base container, which decides its unit.
     */
    override fun getLoopTime(): Int {
        return 3000
    }

    override fun isScaleEnabled(): Boolean {
        return false
    }

    override fun getDefaultHeight(): Int {
        // 190f is converted by DensityUtil.dip2px with the application context, not this view's
        // context.
        return DensityUtil.dip2px(CommonApplication.getContext(), 190f)
    }
}
