/*
 * Floating birthday entry built on BaseFloatingLayout. Each constructor runs inflateVertical,
 * which, after the base inflation, finds the image and content views, sets the party icon, and
 * fixes the size to the dp48 by dp44 dimensions. The background switches between a landscape and a
 * portrait drawable based on the inherited landscape and laidOut flags. It is applied both when
 * updateState changes those flags and when the view is attached to a window.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils

class BirthdayLayout : BaseFloatingLayout {
    var mImageView: ImageView? = null
    var mContent: View? = null

    constructor(context: Context) : super(context) {
        inflateVertical()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateVertical()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateVertical()
    }


    fun updateState(isLand: Boolean, isStarShow: Boolean) {
        this.landscape = isLand
        // isStarShow is stored in laidOut, and either flag being true selects the landscape
        // background.
        this.laidOut = isStarShow
        updateBackground()
    }

    private fun updateBackground() {
        if (landscape || laidOut) {
            mContent?.setBackgroundResource(R.drawable.living_ic_birthday_land_bg)
        } else {
            mContent?.setBackgroundResource(R.drawable.living_ic_birthday_bg)
        }
    }

    override fun inflateVertical() {
        super.inflateVertical()
        mImageView = contentView.findViewById(R.id.birthdayImage)
        mContent = contentView.findViewById(R.id.content)
        mImageView?.setImageResource(R.drawable.ic_birthday_party)
        // Replaces the layout params with new FrameLayout params, so any params set on this view
        // before the call are discarded.
        layoutParams = FrameLayout.LayoutParams(
            ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp48),
            ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp44)
        )
    }

    override fun getLandLayoutId(): Int {
        return R.layout.living_item_floating_birthday
    }

    override fun getVerticalLayoutID(): Int {
        return R.layout.living_item_floating_birthday
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateBackground()
    }
}
