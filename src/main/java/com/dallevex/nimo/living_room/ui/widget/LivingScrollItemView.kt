/*
 * Renders a single red-envelope award notice as a row: the winner's circular avatar and nickname,
 * a tip line with an inline diamond icon, an optional fans badge and a background chosen by
 * envelope type. The layout is inflated and its child views looked up once in init. Afterwards the
 * caller stores a notice with setAwardNotice and then calls bindData, which fills every view from
 * that notice and ends by picking the background.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.FansBadgeView
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.giftredbagservant.GiftRedBagAwardNotice

import huya.com.image.manager.ImageLoadManager

class LivingScrollItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bgImage: ImageView
    private val avatarView: ImageView
    private val fansBadgeView: FansBadgeView
    private val nameText: TextView
    private val tipsText: TextView
    /**
     * This is kept between setAwardNotice and bindData; while it is null, bindData changes nothing
     * and refreshEnvelopeBackground uses the default background.
     */
    private var awardNotice: GiftRedBagAwardNotice? = null

    init {
        View.inflate(context, R.layout.living_scroll_item_view, this)
        CommonUtil.applyLayoutDirection(this, true)
        bgImage = findViewById(R.id.bg_image)
        avatarView = findViewById(R.id.avatar_view)
        fansBadgeView = findViewById(R.id.fans_badge_view)
        nameText = findViewById(R.id.name_text)
        tipsText = findViewById(R.id.tips_text)
    }

    /**
     * Formats the tip string with the literal token &icon plus the amount and sender nickname. It
     * then covers the token's five characters with the centred diamond drawable, sized to its
     * intrinsic bounds.
     */
    private fun buildTipsSpan(dimand: String?, giftSenderNick: String?): SpannableStringBuilder {
        val text : String = ResourceUtils.getFormattedStringFrom(context, R.string.super_gift_red_envelope_tips, "&icon",
            dimand, giftSenderNick)
        var builder = SpannableStringBuilder(text)
        val imageDrawable = ResourceUtils.getDrawableFrom(context, R.drawable.ic_envelope_diamond)
        imageDrawable?.setBounds(0, 0, imageDrawable.intrinsicWidth, imageDrawable.intrinsicHeight)
        val imageSpan = imageDrawable?.let { ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER) }
        val start = text.indexOf("&icon")
        val end = start + 5
        // The icon is set only when the token lies strictly inside the text, not at its first
        // character and not ending at its last; otherwise the tip keeps the raw token.
        if (start > 0 && end < text.length)
            builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    fun refreshEnvelopeBackground() {
        // Type 2 gets the fan background; type 1, any other value and a null notice all get the
        // standard one.
        val drawable = when (awardNotice?.regBagType) {
            2 -> {
                ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_barrage)
            }
            1 -> {
                ResourceUtils.getDrawable2(R.drawable.bg_envelope_barrage)
            }
            else -> {
                ResourceUtils.getDrawable2(R.drawable.bg_envelope_barrage)
            }
        }
        bgImage.setImageDrawable(drawable)
    }

    fun setAwardNotice(giftRedBagAwardNotice: GiftRedBagAwardNotice) {
        this.awardNotice = giftRedBagAwardNotice
    }

    fun bindData() {
        awardNotice?.let {

            ImageLoadManager.getInstance()
                    .with(context)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(it.avatar)
                    .asCircle()
                    .into(avatarView)

            nameText.text = it.winnerNick
            // The amount goes in as a string, and a missing sender becomes empty text.
            val amoutStr = awardNotice?.awardItem?.amount.toString()
            val sennderNick = awardNotice?.giftSenderNick ?: ""

            tipsText.text = buildTipsSpan(amoutStr, sennderNick)
            //FanBadge更新
            val fansBadge = it.fansBadge
            // Without a fans badge the badge view is not touched, so it keeps whatever it showed
            // before.
            if (fansBadge != null) {
                fansBadgeView.setLeftIcon(fansBadge.leftBadgeIconV2)
                fansBadgeView.setBadge(fansBadge.fanLevel, fansBadge.badgeName, it.fansBadge.badgeIcon, 1)
            }
            refreshEnvelopeBackground()
        }
    }

}
