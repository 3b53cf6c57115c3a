/*
 * Concrete world gift banner that fills the banner_show template with sender, anchor and gift name
 * in yellow, appends the count and swaps the count's trailing digits for icon spans. It then
 * builds a slide that centers the banner, entering from the screen width and leaving to minus one
 * banner width. A non-empty lottie json is played; otherwise a static background is shown and the
 * missing file is reported. The slide starts in both cases.
 */
package com.dallevex.nimo.worldbanner

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.component.buss_views.R
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.FileUtil
import com.dallevex.nimo.utils.ResourceUtils

class WorldGiftBannerItemView(
    parent: ViewGroup,
    roomType: Int,
    landscape: Boolean,
    listener: BaseGiftBannerItemView.PlayEndListener?,
    roleAdapter: IWorldBannerRoleAdapter?
) : BaseGiftBannerItemView(parent, roomType, landscape, listener, roleAdapter) {

    override fun getLayoutResId(): Int = R.layout.world_banner_effect_view_item

    override fun bindEvent(event: WorldGiftBannerEvent) {
        // getRootView() must be non-null here. The count is joined after two spaces so that its
        // digits end the built text, which appendCountIcons relies on.
        val ssb: SpannedStringBuilder = SpannedStringBuilder()
            .setContext(getRootView()!!.getContext())
            .setTemplate(getRootView()!!.getContext().getString(R.string.banner_show) + "  " + event.count)
            .setArg1(event.senderName)
            .setColor1(R.color.common_text_color_yellow)
            .setArg2(event.anchorName)
            .setColor2(R.color.common_text_color_yellow)
            .setArg3(event.propsItem.sGiftName)
            .setColor3(R.color.common_text_color_yellow)
            .setArgCount(3)

        val spannableString: SpannableString = ssb.buildSpannable()
        appendCountIcons(spannableString, event.count)

        getInfoTextView()?.setText(spannableString)

        getLottieView()?.setOnClickListener(View.OnClickListener { v: View? ->
            getRoleAdapter()?.onBannerClicked(event)
        })

        // The banner starts off-screen at the screen width and exits to minus one banner width,
        // fully past the left edge.
        startBannerAnimation(
            calculateCenteredX().toFloat(),
            CommonUtil.getScreenWidth(getContext()).toFloat(),
            (-DensityUtil.dip2px(getContext(), BANNER_WIDTH_DP.toFloat())).toFloat()
        )

        val roleAdapter = getRoleAdapter()
        val animPath: GiftAnimationEffectPath? = roleAdapter?.giftFilePathBySourceName(event.animationResource)
        if (FileUtil.isNonEmptyFile(animPath?.json)) {
            getLottieView()?.setBackgroundResource(0)
            // A repeat count of -1 keeps the lottie repeating; releaseAnimators stops it once the
            // banner exits.
            getLottieView()?.setRepeatCount(-1)
            getLottieView()?.setResource(animPath?.json, animPath?.imagesFolder)
            getLottieView()?.playAnimation()
            getAnimatorSet()!!.start()
        } else {
            getLottieView()?.setBackgroundResource(R.drawable.bg_gift_effect_banner)
            getAnimatorSet()!!.start()
            getRoleAdapter()?.feedbackSourceFileNotFound(
                event.propsItem.iGiftId, event.propsItem.sGiftName,
                event.animationResource, event.senderUid, event.anchorId, event.roomId
            )
        }
    }

    /**
     * Computes the left offset that centers the banner in the adapter's width, or in the screen
     * width when there is no adapter. Example: a width of 1080 px and a banner of 1044 px give
     * (1080 - 1044) / 2 = 18.
     */
    private fun calculateCenteredX(): Int {
        val bannerWidth = DensityUtil.dip2px(getContext(), BANNER_WIDTH_DP.toFloat())
        val roleAdapter = getRoleAdapter()
        val screenWidth = roleAdapter?.getBannerWidth() ?: CommonUtil.getScreenWidth(getContext())
        return (screenWidth - bannerWidth) / 2
    }

    // Replaces the trailing count digits of the text with digit icon spans
    private fun appendCountIcons(spannableString: SpannableString, priceNum: Int) {
        // Digit i of n covers the character at length - (n - i). Example: a count of 25 on text of
        // length 30 puts a '2' icon over 28..29 and a '5' icon over 29..30. Counts of zero or
        // below give no digits, so the text is left unchanged.
        val priceArray: IntArray = splitDigits(priceNum) ?: return
        val spanLength = spannableString.length
        val priceLength = priceArray.size

        for (i in priceArray.indices) {
            val startIndex = spanLength - (priceLength - i)
            val endIndex = startIndex + 1
            val digit = priceArray[i]
            val width = getDigitWidth(digit)
            if (endIndex > spanLength) break
            // The digit value indexes sendCountIconIds directly, so the typed array must list the
            // icons for digits 0 to 9 in order.
            val d = ResourceUtils.getDrawableById(getSendCountIconIds().get(digit))
            d.setBounds(0, 0, width, getIconSize())
            spannableString.setSpan(VerticalImageSpan(d), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Returns the width of each digit's icon; the height is always iconSize.
     */
    private fun getDigitWidth(num: Int): Int {
        return when (num) {
            0, 2, 4, 8 -> DensityUtil.dip2px(getContext(), 10f)
            1 -> DensityUtil.dip2px(getContext(), 7f)
            3, 5, 6, 7 -> DensityUtil.dip2px(getContext(), 9f)
            9 -> DensityUtil.dip2px(getContext(), 11f)
            else -> getIconSize() / 2
        }
    }

    /**
     * Example: 305 gives [3, 0, 5], while zero and negative numbers give null.
     */
    private fun splitDigits(num: Int): IntArray? {
        if (num <= 0) return null
        val sNum = num.toString()
        val chars = sNum.toCharArray()
        val digits = IntArray(sNum.length)
        for (i in chars.indices) {
            digits[i] = ("" + chars[i]).toInt()
        }
        return digits
    }

    companion object {
        private const val BANNER_WIDTH_DP = 348f
    }
}
