/*
 * Renders one recharge coupon card from a ChargePkgItemBean, or an empty-coupon placeholder when
 * there is no usable coupon. Every constructor runs init, which builds the shadow, inflates the
 * layout, looks up the child views, wires the expand arrow and renders once with no item, so the
 * empty state shows first. setData stores the item and calls updateViews again, which switches
 * visibility and images between the two states and fills in the texts. The shadow built in init is
 * only applied later, from onSizeChanged, once the view has a real size.
 */
package com.dallevex.nimo.payments.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowWrapper
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.ResourceUtils

class CouponsView : ConstraintLayout {
    /**
     * Two dp converted to pixels, used for all three values passed to setShadow.
     */
    var dp2 = 0f
    private lateinit var shadowBuilder: ShadowWrapper.Builder
    /**
     * Gates the shadow step in onSizeChanged.
     */
    private var shadowEnabled = true
    private var rebateText: TextView? = null
    private var diamondIcon: ImageView? = null
    private var conditionText: TextView? = null
    private var limitText: TextView? = null
    private var periodText: TextView? = null
    private var channelsText: TextView? = null
    private var leadImage: ImageView? = null
    private var contentImage: ImageView? = null
    private var expandArrow: ImageView? = null
    private var emptyText: TextView? = null
    /**
     * A null item, or one with an empty couponsId, makes updateViews show the empty state.
     */
    private var pkgItem: ChargePkgItemBean? = null
    /**
     * True while the channel list is opened to three lines; setData does not reset it.
     */
    private var expanded = false

    constructor(context: Context): super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Fixed to left-to-right so the card keeps its layout under right-to-left locales.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        dp2 = resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp2).toFloat()
        // Built before inflation, but apply() only runs in onSizeChanged once width and height are
        // positive.
        shadowBuilder = ShadowWrapper.Builder(this)
            .shadowColor(Color.parseColor("#10000000"))
            .setShadow(dp2, dp2, dp2)
            .hideLeftShadow(true)
            .hideTopShadow(true)
            .cornerRadius(resources.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp8).toFloat())
            .build()
        // Inflates with this view as parent, so the findViewById calls below find the card's
        // children.
        View.inflate(context, R.layout.layout_coupons, this)
        rebateText = findViewById(R.id.rebateText)
        diamondIcon = findViewById(R.id.diamondIcon)
        conditionText = findViewById(R.id.conditionText)
        limitText = findViewById(R.id.limitText)
        periodText = findViewById(R.id.periodText)
        channelsText = findViewById(R.id.channelsText)
        leadImage = findViewById(R.id.leadImage)
        contentImage = findViewById(R.id.contentImage)
        expandArrow = findViewById(R.id.expandArrow)
        emptyText = findViewById(R.id.emptyText)
        // Toggles the channel list between one line and three lines
        expandArrow?.setOnClickListener{
            // expanded still holds the state before this click: when false, the list opens to
            // three lines and the arrow turns to 180 degrees, and then the flag flips.
            channelsText?.maxLines = if(expanded) 1 else 3
            expandArrow?.rotation = if(expanded) 0f else 180f
            expanded = !expanded
        }
        // pkgItem is still null here, so this first render always shows the empty state.
        updateViews()
    }

    // Remaining time until expireTime as "[days <unit>] h:m:s", or "00:00:00" once expired
    private fun formatCountdown(expireTime: Long): String {
        // Example: 90,061,000 ms left gives 1 day, 1 hour, 1 minute and 1 second, so the result is
        // "1 <unit> 1:1:1". Fields are not zero-padded.
        val countdown = expireTime - System.currentTimeMillis()
        // Unit word placed after the day count.
        val placeHolderStr = ResourceUtils.getString2(R.string.recharge_incentive_2490)
        var ret = "00:00:00"
        if(countdown > 0) {
            var days = 0
            if(countdown > 24 * 3600 * 1000) {
                days = (countdown / (24 * 3600 * 1000)).toInt()
            }
            val hours = countdown % (24 * 3600 * 1000) / (3600 * 1000)
            val minutes = countdown % (3600 * 1000) / (60 * 1000)
            val seconds = countdown % (60 * 1000) / 1000
            ret = if(days > 0) {
                "$days $placeHolderStr $hours:$minutes:$seconds"
            } else {
                "$hours:$minutes:$seconds"
            }
        }
        return ret
    }

    private fun updateViews() {
        // Hides all detail views and swaps both images for their empty versions.
        if(pkgItem == null || TextUtils.isEmpty(pkgItem?.couponsId)) {
            rebateText?.visibility = View.GONE
            conditionText?.visibility = View.GONE
            limitText?.visibility = View.GONE
            periodText?.visibility = View.GONE
            channelsText?.visibility = View.GONE
            expandArrow?.visibility = View.GONE
            diamondIcon?.visibility = View.GONE
            emptyText?.visibility = View.VISIBLE
            leadImage?.setImageResource(R.drawable.bg_coupon_lead_empty)
            contentImage?.setImageResource(R.drawable.bg_coupon_content_empty)
        } else {
            rebateText?.visibility = View.VISIBLE
            conditionText?.visibility = View.VISIBLE
            limitText?.visibility = View.VISIBLE
            periodText?.visibility = View.VISIBLE
            channelsText?.visibility = View.VISIBLE
            expandArrow?.visibility = View.VISIBLE
            emptyText?.visibility = View.GONE
            leadImage?.setImageResource(R.drawable.bg_coupon_lead)
            contentImage?.setImageResource(R.drawable.bg_coupon_content)
            // Type 1 shows a fixed diamond amount next to the icon. Any other type shows a
            // percentage, for example rebatePercentage 10 gives "+10%".
            if(pkgItem?.rebateType == 1) {
                diamondIcon?.visibility = View.VISIBLE
                rebateText?.text = "${pkgItem?.couponsDiamond}"
            } else {
                diamondIcon?.visibility = View.GONE
                rebateText?.text = "+" + pkgItem?.rebatePercentage + "%"
            }
            // A lowerLimit of zero or less means the coupon needs no minimum top-up.
            if(pkgItem?.lowerLimit!! <= 0) {
                conditionText?.text = ResourceUtils.getString2(R.string.topup_bonuscoupon_noneeded)
            } else {
                conditionText?.text = ResourceUtils.getFormattedString(R.string.topup_bonuscoupon_needed, pkgItem?.lowerLimit!!)
            }
            // Overrides the VISIBLE set above: the cap line shows only when upLimit is positive.
            if(pkgItem?.upLimit!! > 0) {
                limitText?.visibility = View.VISIBLE
                limitText?.text =
                    ResourceUtils.getString2(R.string.topup_bonuscoupon_highest) + pkgItem?.upLimit
            } else {
                limitText?.visibility = View.GONE
            }
            // The countdown is computed once, at render time, from expiredTime.
            periodText?.text =
                ResourceUtils.getString2(R.string.topup_bonuscoupon_period) + ":" + formatCountdown(
                    pkgItem?.expiredTime!!
                )
            // The channel list is appended in its string form after the label.
            channelsText?.text =
                ResourceUtils.getString2(R.string.topup_bonuscoupon_channels) + ":" + pkgItem?.channelNameList
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips zero-sized layouts. The shadow is applied again on every later size change that
        // has positive dimensions.
        if (w > 0 && h > 0) {
            if (shadowEnabled) {
                shadowBuilder.apply()
            }
        }
    }

    /**
     * Passing null returns the card to the empty state.
     */
    fun setData(pkgItem: ChargePkgItemBean?) {
        this.pkgItem = pkgItem
        updateViews()
    }
}
