/*
 * Shows a centred confirmation for an exchange, displaying the coin count and the bean amount
 * along with an icon and tips text chosen by unit type. The setters only store values.
 * createContentView reads them once, so they must be called before the content view is built.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

class ExchangeConfirmDialog(activity: Activity) : BaseCenterContentDialog(activity) {

    private var coinCount: Int = 0
    private var beanAmount: Long = 0L
    // 1003 is the coin unit; any other value shows chips
    private var unitType = 1003
    fun setCoinCount(coinCount: Int) {
        this.coinCount = coinCount
    }

    fun setBeanAmount(beanAmount: Long) {
        this.beanAmount = beanAmount
    }

    fun setUnitType(unitType: Int){
        this.unitType =unitType
    }

    override fun createContentView(activity: Activity?, inflater: LayoutInflater?): View {

        val view = inflater!!.inflate(R.layout.dialog_exchange_confirm, null, false)

        val coinCountView: TextView = view.findViewById(R.id.tv_coin_count)
        val beanAmountView: TextView = view.findViewById(R.id.tv_bean_amount)
        val tvUnitView: ImageView = view.findViewById(R.id.tv_unit)
        val tvTips: TextView = view.findViewById(R.id.tv_tips)

        // Both numbers are shown as plain decimal strings; for example, 100 and 5000L become "100"
        // and "5000".
        coinCountView.text = coinCount.toString()
        beanAmountView.text = beanAmount.toString()

        // Both tips strings receive the coin count and then the bean amount as format arguments.
        // Only the string resource and the icon differ; for example, unitType 2 picks the chips
        // icon and the bean tips.
        if (unitType == 1003){
            tvUnitView.setImageResource(R.drawable.ic_account_unit_coin)
            tvTips.text = ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.wallet_exchange_coin_tips,coinCount.toString(),beanAmount.toString())
        } else {
            tvUnitView.setImageResource(R.drawable.ic_account_unit_chips)
            tvTips.text = ResourceUtils.getFormattedString(com.dallevex.nimo.libpayment.R.string.wallet_exchange_bean_tips,coinCount.toString(),beanAmount.toString())
        }

        return view
    }

}
