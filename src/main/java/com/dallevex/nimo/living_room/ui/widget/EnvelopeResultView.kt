/*
 * Shows the outcome of opening a red envelope, choosing a screen from the type and the lottery
 * response. For FANS, response code 4400 shows a join prompt whose confirm button carries a gift
 * icon. Otherwise a positive award amount shows a congratulation with the amount, and anything
 * else shows an empty result. Other types only choose between congratulation and empty. The join
 * prompt's icon comes from loadTicketIcon, which passes either a loaded gift icon or a local
 * fallback icon to setIconSpan.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.EnveloperBean
import com.dallevex.nimo.commons.utils.setRoundCornersClipped
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.gift.api.GiftSdk
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.live_view.R
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class EnvelopeResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var bgImage: ImageView? = null
    private var titleText: TextView? = null
    private var detailImage: ImageView? = null
    private var resultText: TextView? = null
    private var confirmText: TextView? = null
    private var closeImage: ImageView? = null
    private var type = LivingEnveloperContainer.Type.NORMAL
    private var envelopeData: EnveloperBean? = null

    init {

        initViews()
    }

    private fun initViews() {
        View.inflate(context, R.layout.living_envelope_result, this)
        setBackgroundResource(R.drawable.bg_ffffff_32_radius_stroke)
        bgImage = findViewById(R.id.bg_image)
        // Clips the background image's corners to a 32dp radius.
        bgImage?.setRoundCornersClipped(DensityUtil.dpToPx(context, 32f))
        titleText = findViewById(R.id.title_text)
        detailImage = findViewById(R.id.detail_image)
        resultText = findViewById(R.id.result_text)
        confirmText = findViewById(R.id.confirm_text)
        closeImage = findViewById(R.id.close_result_image)

        // consume clicks on the background so they don't fall through
        bgImage?.setOnClickListener {

        }
    }

    fun bindResult(type: LivingEnveloperContainer.Type, envelopeBean: EnveloperBean?) {

        this.type = type
        envelopeData = envelopeBean

        // Default label. The join branch replaces it with icon text, possibly later, once the icon
        // load completes.
        confirmText?.text = "OK"

        if (type == LivingEnveloperContainer.Type.FANS) {
            bgImage?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_dialog)

            // Checked before the award, so a 4400 response shows the join prompt even if it also
            // carries an award.
            if (envelopeBean?.lotteryGiftRedBagRsp?.code == 4400) {
                titleText?.text = ResourceUtils.getStringFrom(context, R.string.super_gift_fan_red_envelope_fansonly)
                loadTicketIcon()
                detailImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_join))
                confirmText?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_join_fan_btn)

                resultText?.visibility = View.GONE
                return
            }

            // A present award with amount 0 or less falls through to the empty screen below.
            // Amount 0 shows the empty artwork; amount 5 shows "x 5".
            if (envelopeBean?.lotteryGiftRedBagRsp?.awardItem != null) {

                if ((envelopeBean?.lotteryGiftRedBagRsp?.awardItem?.amount ?: 0L) > 0L) {
                    titleText?.text = ResourceUtils.getStringFrom(context, R.string.result_congratulats)
                    detailImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_diamond))
                    confirmText?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_btn)

                    resultText?.text = "x " + envelopeBean?.lotteryGiftRedBagRsp?.awardItem?.amount
                    resultText?.visibility = View.VISIBLE

                    return
                }
            }

            // Empty result for FANS. The non-FANS branch reuses the same title string with
            // different artwork.
            titleText?.text = ResourceUtils.getStringFrom(context, R.string.super_gift_fan_red_envelope_)
            detailImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_empty))
            confirmText?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_fan_btn)
            resultText?.visibility = View.GONE

        } else {
            bgImage?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_dialog)
            // Set before the branch, so both the congratulation and empty screens of non-FANS
            // types use this button background.
            confirmText?.background = ResourceUtils.getDrawable2(R.drawable.bg_envelope_btn)

            if (envelopeBean?.lotteryGiftRedBagRsp?.awardItem != null &&
                (envelopeBean?.lotteryGiftRedBagRsp?.awardItem?.amount ?: 0L)
                > 0L
            ) {
                titleText?.text = ResourceUtils.getStringFrom(context, R.string.result_congratulats)
                detailImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_diamond))

                resultText?.text = "x " + envelopeBean?.lotteryGiftRedBagRsp?.awardItem?.amount
                resultText?.visibility = View.VISIBLE

                return
            }

            titleText?.text = ResourceUtils.getStringFrom(context, R.string.super_gift_fan_red_envelope_)
            detailImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.bg_envelope_empty))
            resultText?.visibility = View.GONE

        }

    }

    /**
     * Throw NullPointerException if the inflated layout lacks these ids.
     */
    fun getConfirmView() = confirmText!!
    fun getCloseView() = closeImage!!

    private fun loadTicketIcon() {
        // Reads only the value currently held; if none is held yet, the id is null and the
        // fallback icon is used.
        val micStatusRsp =
            (LiveFeatureSdk.getBadgeInfoListData().value)
        val ticketGiftId: String?
        ticketGiftId = micStatusRsp?.ticketGiftId
        if (!TextUtils.isEmpty(ticketGiftId)) {
            // toInt throws NumberFormatException for a non-numeric id, because only emptiness is
            // checked above.
            val gift = GiftSdk.getGiftById(ticketGiftId!!.toInt())
            if (gift != null) {
                ImageLoadManager.getInstance().with(context)
                    .url(gift.tGiftResource.sIcon)
                    .asBitmap(object : RequestConfig.BitmapListener<Bitmap?> {
                        override fun onSuccess(bitmap: Bitmap?) {
                            // Scales the loaded bitmap with a 32dp size before wrapping it in a
                            // VerticalImageSpan.
                            val bitmap = BitmapUtils.scaleBitmap(
                                bitmap,
                                DensityUtil.dpToPx(context, 32f)
                            )
                            val imageSpan = VerticalImageSpan(context, bitmap, true)
                            setIconSpan(imageSpan)
                        }

                        // On load failure the local fans icon is used, the same fallback as for a
                        // missing gift or an empty id.
                        override fun onFail(errorMsg: String, errorImage: Drawable) {
                            val fanIcon = VerticalImageSpan(
                                ResourceUtils.getDrawable2(R.drawable.envelope_fans_icon)
                            )
                            setIconSpan(fanIcon)
                        }
                    })
            } else {
                val fanIcon = VerticalImageSpan(
                    ResourceUtils.getDrawable2(R.drawable.envelope_fans_icon)
                )
                setIconSpan(fanIcon)
            }
        } else {
            val fanIcon = VerticalImageSpan(
                ResourceUtils.getDrawable2(R.drawable.envelope_fans_icon)
            )
            setIconSpan(fanIcon)
        }

    }

    private fun setIconSpan(imageSpan: VerticalImageSpan) {
        // Prefixes a %s placeholder to the join text, then covers those two characters with the
        // icon span, so the icon is drawn before the text.
        val s = "%s" + ResourceUtils.getString2(R.string.super_gift_fan_red_envelope_join)
        val spannableStringBuilder = SpannableStringBuilder(s)

        val token = "%s"
        val index = s.indexOf(token)
        // The placeholder is at index 0, so the span is applied only when the join text adds at
        // least one character. Otherwise the bare placeholder string is shown as plain text.
        if (index >= 0 && index + token.length < s.length) {
            spannableStringBuilder.setSpan(
                imageSpan,
                index,
                index + token.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            confirmText?.text = spannableStringBuilder
        } else {
            confirmText?.text = s
        }
    }
}
