/*
 * Shows the outcome of a finished recharge as a centered dialog, built from a PurchaseData and a
 * charge type. createContentView inflates the layout and picks one of two layouts. When
 * couponDiamond is positive it shows a breakdown of base, coupon and bonus amounts; otherwise it
 * shows one combined amount line. Every currency icon goes through setCurrencyIcon, so the image
 * depends only on chargeType. A tappable bind-phone prompt appears only when user info exists and
 * has no mobileMask, and tapping its highlighted part closes the dialog and opens the bind-phone
 * page.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.libpayment.purchase.PurchaseData
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R as CommonR

class PaymentSuccessDialog(activity: Activity, resultData: PurchaseData,
                           mChargeType: Int) : BaseCenterContentDialog(activity) {
    /**
     * Both fields are only read after construction; chargeType is consulted by setCurrencyIcon for
     * every icon it fills.
     */
    private var purchaseData: PurchaseData = resultData
    private var chargeType: Int = mChargeType

    /**
     * The inflater is forced non-null with !!, so a null inflater throws here; every view looked
     * up below must exist in layout_recharge_result_dialog or findViewById fails on the non-null
     * type.
     */
    override fun createContentView(activity: Activity, inflater: LayoutInflater?): View {
        val contentView = inflater!!.inflate(R.layout.layout_recharge_result_dialog, null, false)

        val imgCoupon: ImageView = contentView.findViewById(R.id.img_coupon)

        val couponTitle: TextView = contentView.findViewById(R.id.tv_coupon)
        val couponHint: TextView = contentView.findViewById(R.id.tv_hint)
        val luckyCurrencyLabel: TextView = contentView.findViewById(R.id.tv_lucky_currency_label)
        val diamondTitle: TextView = contentView.findViewById(R.id.tv_diamond)
        val couponCurrencyIcon: ImageView = contentView.findViewById(R.id.img_coupon_currency_icon)
        val currencyIcon: ImageView = contentView.findViewById(R.id.img_currency_icon)
        val luckyCurrencyIcon: ImageView = contentView.findViewById(R.id.img_lucky_currency_icon)
        val totalCurrencyIcon: ImageView = contentView.findViewById(R.id.img_total_currency_icon)

        val totalCurrency: TextView = contentView.findViewById(R.id.tv_currency_total)
        val couponCurrency: TextView = contentView.findViewById(R.id.tv_coupon_currency)
        val luckyCurrency: TextView = contentView.findViewById(R.id.tv_lucky_currency)
        val bala: TextView = contentView.findViewById(R.id.tv_currency)
        val singleCurrencyContainer: LinearLayout = contentView.findViewById(R.id.layout_single_currency_container)
        val singleBalaTip: TextView = contentView.findViewById(R.id.tv_single_currency)
        val currencyIcon1: ImageView = contentView.findViewById(R.id.img_currency_single_bala)
        val luckIcon: TextView = contentView.findViewById(R.id.tv_lucky_rechage)

        val tvBindPhone: TextView = contentView.findViewById(R.id.tv_bind_phone)

        // Only a luckUser value of exactly 1 shows the lucky-recharge badge; any other value hides
        // it.
        if (purchaseData.luckUser == 1){
            luckIcon.visibility = View.VISIBLE
        }else{
            luckIcon.visibility = View.GONE
        }



        // Coupon case: the single-amount container is hidden and all breakdown rows are shown,
        // then the lucky row is adjusted below.
        if (purchaseData.couponDiamond > 0) {
            imgCoupon.visibility = View.VISIBLE
            couponTitle.visibility = View.VISIBLE
            couponHint.visibility = View.VISIBLE
            diamondTitle.visibility = View.VISIBLE
            couponCurrencyIcon.visibility = View.VISIBLE
            currencyIcon.visibility = View.VISIBLE
            luckyCurrencyIcon.visibility = View.VISIBLE
            totalCurrencyIcon.visibility = View.VISIBLE
            totalCurrency.visibility = View.VISIBLE
            couponCurrency.visibility = View.VISIBLE
            luckyCurrency.visibility = View.VISIBLE
            bala.visibility = View.VISIBLE
            singleCurrencyContainer.visibility = View.GONE
            setCurrencyIcon(couponCurrencyIcon)
            setCurrencyIcon(currencyIcon)
            setCurrencyIcon(luckyCurrencyIcon)
            setCurrencyIcon(totalCurrencyIcon)
            // Base amount is appCurrency minus coupon and bonus, e.g. appCurrency 1200,
            // couponDiamond 100, presentedDiamond 100 gives 1000; no lower bound is applied, so
            // the raw difference is displayed.
            totalCurrency.text = (purchaseData.appCurrency - purchaseData.couponDiamond - purchaseData.presentedDiamond).toString()
            couponCurrency.text = purchaseData.couponDiamond.toString()

            // The lucky icon was already made visible above, so this branch either fills the lucky
            // row or hides all three of its views, and picks the coupon background to match.
            if (purchaseData.presentedDiamond > 0) {
                luckyCurrencyLabel.visibility = View.VISIBLE
                luckyCurrencyIcon.visibility = View.VISIBLE
                luckyCurrency.visibility = View.VISIBLE
                luckyCurrency.text = purchaseData.presentedDiamond.toString()
                imgCoupon.setBackgroundResource(R.drawable.bg_recharge_coupon_lucky)
            } else {
                luckyCurrencyIcon.visibility = View.GONE
                luckyCurrencyLabel.visibility = View.GONE
                luckyCurrency.visibility = View.GONE
                imgCoupon.setBackgroundResource(R.drawable.bg_recharge_coupon)
            }

            // The total row shows the full appCurrency, which already includes the coupon and
            // bonus amounts.
            bala.text = purchaseData.appCurrency.toString()

        } else {
            // No coupon: all breakdown views are hidden and one label shows base plus bonus, e.g.
            // appCurrency 550 and presentedDiamond 50 gives "500+50", or just "550" when there is
            // no bonus.
            imgCoupon.visibility = View.GONE
            couponTitle.visibility = View.GONE
            couponHint.visibility = View.GONE
            diamondTitle.visibility = View.GONE
            couponCurrencyIcon.visibility = View.GONE
            currencyIcon.visibility = View.GONE
            luckyCurrencyLabel.visibility = View.GONE
            luckyCurrencyIcon.visibility = View.GONE
            totalCurrencyIcon.visibility = View.GONE
            totalCurrency.visibility = View.GONE
            couponCurrency.visibility = View.GONE
            luckyCurrency.visibility = View.GONE
            bala.visibility = View.GONE
            singleCurrencyContainer.visibility = View.VISIBLE
            singleBalaTip.text = buildCountLabel(purchaseData.appCurrency - purchaseData.presentedDiamond, purchaseData.presentedDiamond)
            // The background follows whether a bonus amount is shown in the single label.
            if (purchaseData.presentedDiamond > 0) {
                singleCurrencyContainer.setBackgroundResource(R.drawable.bg_recharge_success_text)
            } else {
                singleCurrencyContainer.setBackgroundResource(R.drawable.bg_f5f8ff_4_radius)
            }
            setCurrencyIcon(currencyIcon1)
        }
        // Without user info the tip stays hidden; with it, an empty or null mobileMask means no
        // phone is bound, so the prompt is shown.
        if (UserMgr.getInstance().hasUserInfo()){
            if (TextUtils.isEmpty(UserMgr.getInstance().userInfo.mobileMask)) {
                tvBindPhone.visibility = View.VISIBLE
                tvBindPhone.text = buildBindPhoneTip(activity);
                // LinkMovementMethod is what lets the ClickableSpan inside the tip receive taps.
                tvBindPhone.movementMethod = LinkMovementMethod.getInstance()
            } else {
                tvBindPhone.visibility = View.GONE
            }
        }else{
            tvBindPhone.visibility = View.GONE
        }

        return contentView
    }

    /**
     * Inserts tips2 into the tips1 template, then makes the tips2 part clickable and colored.
     * tips2 is forced non-null, so a null string throws. If tips2 is not found in the text, the
     * plain text is returned without spans.
     */
    private fun buildBindPhoneTip(activity: Activity): CharSequence? {
        val tips2 = ResourceUtils.getString2(R.string.recharge_acsecurity_tips2)
        val tips1 = ResourceUtils.getFormattedString(R.string.recharge_acsecurity_tips1, tips2)

        val tips = String.format(tips1)

        val startIndex = tips.indexOf(tips2!!)

        val ss = SpannableStringBuilder(tips)
        // indexOf returns -1 when tips2 is absent, which this range check excludes.
        if (startIndex in 0 until tips.length) {
            try {
                // Both spans cover startIndex up to startIndex + tips2.length; any exception from
                // setSpan is only logged, and the text is still returned.
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The dialog is dismissed first, then the bind-phone page is started from
                        // the activity that was passed into createContentView.
                        dismiss()
                        PageFly.startPage(activity, LoginSdk.getActivityClassName("BIND_PHONE"))
                    }
                }, startIndex, startIndex + tips2.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(ForegroundColorSpan(ResourceUtils.getColor2(CommonR.color.color_622DF7)), startIndex, startIndex + tips2.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ss
    }

    /**
     * Returns bala as plain text when luckyBala is zero or less. Otherwise it returns
     * "bala+luckyBala" with the "+luckyBala" part colored, e.g. (500, 50) gives "500+50" with
     * "+50" tinted.
     */
    private fun buildCountLabel(bala: Int, luckyBala: Int): CharSequence {
        var tip: CharSequence = bala.toString()
        if (luckyBala > 0) {
            tip = SpannableString(bala.toString() + "+" + luckyBala)
            val end = tip.length
            // The text holds exactly one '+', since both numbers come from Int.toString and
            // luckyBala is positive here.
            val position = tip.indexOf('+')
            tip.setSpan(ForegroundColorSpan(Color.parseColor("#FF4040")), position, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return tip
    }

    /**
     * Maps chargeType to an icon: 2 gives the coin icon, 3 the r_diamond icon, 4 the chips icon,
     * and any other value the diamond icon.
     */
    private fun setCurrencyIcon(imageView: ImageView) {
        if (chargeType == 2) {
            imageView.setImageResource(CommonR.drawable.ic_account_unit_coin)
        } else if (chargeType == 3) {
            imageView.setImageResource(CommonR.drawable.ic_account_unit_r_diamond)
        } else if (chargeType == 4) {
            imageView.setImageResource(CommonR.drawable.ic_account_unit_chips)
        } else {
            imageView.setImageResource(CommonR.drawable.ic_account_unit_diamond)
        }
    }
}
