/*
 * Inflates a ViewStub lazily into a World Cup tips panel and fills it from a GiftTab. The first
 * call to show inflates the stub; later calls reuse the stored root. Each call runs initView
 * again, which rebinds listeners and reloads the description, background and coin balance from the
 * given tab. A details icon opens a dialog of diamond-to-F-coin conversions computed from the
 * tab's DIAMOND_TO_FCOIN value, and the obtain and more buttons open the same web page. Before the
 * first show, hide does nothing and isShowing returns false.
 */
package com.dallevex.nimo.gift.giftFragment

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.common.utils.TextHelper
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.info.BalanceType
import com.dallevex.nimo.gift.api.info.GiftWebPageInfo
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftTab
import huya.com.image.manager.ImageLoadManager

class ShowWorldCupTips(private val viewStub: ViewStub) {

    /**
     * Set in initView on the first show. Because it is non-null afterwards, show never inflates
     * the stub a second time, which a ViewStub does not allow.
     */
    private var rootView:View? = null

    /**
     * Stays null until the first show, so refreshCoinText has no effect before then.
     */
    private var coinText:TextView? = null


    /**
     * Builds eight lines, one for each diamond amount 1, 10, 30, 100, 299, 999, 4999 and 9999,
     * each paired with that amount times changeRate next to the F-coin icon. With changeRate 3,
     * the line for 30 shows 90 and the line for 9999 shows 29997. A newline separates the lines,
     * with none after the last.
     */
    private  fun buildRateText(changeRate:Int):Spannable{
        val iconSizeId = R.dimen.dp16
        val diamondIcon = R.drawable.ic_coupon_unit_diamond
        val fCoinIcon = R.drawable.ic_unit_fcoin

       return  SpannableStringBuilder().apply {
            append(TextHelper.createImageSpanFromResource("% 1 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% $changeRate ", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 10 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*10}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 30 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*30}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 100 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*100}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 299 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*299}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 999 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*999}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 4999 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*4999}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
            append('\n')
            append(TextHelper.createImageSpanFromResource("% 9999 = ", diamondIcon, iconSizeId, iconSizeId, 0, 1))
            append(TextHelper.createImageSpanFromResource("% ${changeRate*9999}", fCoinIcon, iconSizeId, iconSizeId, 0, 1))
        }
    }


    /**
     * A missing DIAMOND_TO_FCOIN key gives 1 and "25" gives 25. A non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    private fun parseDiamondToFcoin(giftTab: GiftTab):Int{
        val config = giftTab.mExtraData.get("DIAMOND_TO_FCOIN")
        return  if(config != null){
            Integer.parseInt(config)
        } else {
            1
        }
    }


    private fun initView(view: View, tab: GiftTab): View {
        this.rootView = view
        view.findViewById<ImageView>(R.id.world_cup_details).setOnClickListener {
            // Casts the view's context to Activity, so the panel must sit in an Activity context
            // or the click throws ClassCastException.
            object : BaseDialog(view.context as Activity) {

                override fun createView(activity: Activity?, inflater: LayoutInflater): View {
                    val dialogView = inflater.inflate(R.layout.world_cup_coin_exchange_dialog, null)

                    dialogView.findViewById<ImageView>(R.id.dialog_close).setOnClickListener { onCloseClick(it) }
                    val desView = dialogView.findViewById<TextView>(R.id.dialog_des)
                    // The rate is read on every click from the tab captured by the latest
                    // initView, so the dialog follows the most recent show.
                    val changeRate = this@ShowWorldCupTips.parseDiamondToFcoin(tab)
                    desView.text = ResourceUtils.getString(R.string.gift_worldcup7) + "\n" + String.format(ResourceUtils.getString(R.string.gift_worldcup8),changeRate)
                    val contentView = dialogView.findViewById<TextView>(R.id.dialog_content)
                    val contentText = this@ShowWorldCupTips.buildRateText(changeRate)
                    contentView.text = contentText

                    dialogView.findViewById<TextView>(R.id.dialog_button).setOnClickListener { onButtonClick(it) }
                    return dialogView
                }

                private fun onButtonClick(view: View) {
                    dismiss()
                }

                private fun onCloseClick(view: View) {
                    dismiss()
                }
            }.show()
        }
        view.findViewById<TextView>(R.id.world_cup_tips).apply {
            gravity = if(CommonUtil.isRtlLocale(view.context)) Gravity.END else Gravity.START
            text = tab.sDescription
        }

        coinText = view.findViewById(R.id.world_cup_coin_text)
        // Must come after coinText is assigned; otherwise the refresh would hit the old or null
        // view.
        refreshCoinText()
        view.findViewById<ImageView>(R.id.world_cup_bg).apply {
            ImageLoadManager.getInstance().with(view.context).url(tab.sBackground).into(this )
        }
        view.findViewById<TextView>(R.id.world_cup_coin_obtain).apply {
            setOnClickListener { onObtainClick(tab,view, it) }
        }.also { obtainView ->
            view.findViewById<TextView>(R.id.world_cup_coin_more).setOnClickListener {
                onMoreClick(obtainView, it)
            }
        }
        return view
    }

    private fun onMoreClick(view: TextView, view1: View) {
        view.performClick()
    }

    private fun onObtainClick(info: GiftTab, view: View, view1:View) {
        val colorProps = JsUrlBuilder()
        // Adds the current anchor id, room id and anchor country code from GiftManager to the
        // tab's sGotoURL as _anchorId, _roomId and _anchorCountryCode.
        val uriStr = colorProps.startUrl(info.sGotoURL)
                .append("_anchorId", "${GiftManager.instance.getAnchorId()}")
                .append("_roomId", "${GiftManager.instance.getRoomId()}")
                .append("_anchorCountryCode", GiftManager.instance.getRoomInfo().anchorCountryCode)
                .build()
        // Needs a FragmentActivity context to get its support fragment manager.
        GiftManager.instance.showWebPage(GiftWebPageInfo((view.context as FragmentActivity).supportFragmentManager, uriStr , "f_coin_obtain_tag"))
    }

    fun hide() {
        rootView?.visibility = View.GONE
    }


    fun isShowing(): Boolean {
        return rootView?.visibility == View.VISIBLE
    }


    /**
     * Inflates the stub only while rootView is null. initView stores that root and returns it, and
     * the last step makes it visible.
     */
    fun show(info: GiftTab) {
        (rootView ?: viewStub.inflate())
                .let {initView(it, info)}
                .let { it.visibility = View.VISIBLE }
    }


    /**
     * Reads the FCoin balance from GiftManager at call time. Any caller can use it after the
     * balance changes, but it only takes effect once show has run.
     */
    fun refreshCoinText() {
        coinText?.apply {
            text = NumberConvertUtil.formatCountMKSuffix(GiftManager.instance.getBalance(BalanceType.FCoin))
        }
    }


}
