/*
 * Shows a bottom-sheet dialog where the user picks one of three price tiers for the gift held in
 * CustomGiftSelected and pays diamonds to activate it. onCreate fetches the gift and a
 * CustomGiftViewModel. onCreateView binds views from the subclass's layout. onViewCreated fills
 * each tier's price, wires the clicks and observes activeLiveData. A tier click writes priceType
 * and restyles the three options. The active button compares the diamond balance with the chosen
 * price and either offers a recharge or disables itself and asks the view model to activate. The
 * observed result re-enables the button, then either shows the success dialog and closes or toasts
 * the server message.
 */
package com.dallevex.nimo.gift.giftFragment

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.gift.api.info.BalanceType
import com.dallevex.nimo.gift.event.CustomGiftActivedEvent
import com.dallevex.nimo.gift.manager.CustomGiftSelected
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.viewmodel.CustomGiftViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.giftlist.ActiveCustomizeGiftRsp
import com.calnorel.wup.giftlist.CustomizeGiftInfo
import java.util.regex.Pattern

/**
 * 定制礼物激活
 */
abstract class BaseCustomGiftActiveDialogFragment: BaseDialogFragment() {

    /**
     * Title of each tier; updateOptionSelection makes only the selected tier's title bold.
     */
    private lateinit var tvTitleRoom: TextView
    private lateinit var tvTitleArea: TextView
    private lateinit var tvTitleGlobal: TextView

    /**
     * Price labels, filled in onViewCreated from the gift's vPrice list and matched by
     * iCustomizeType.
     */
    private lateinit var tvPriceRoom: TextView
    private lateinit var tvPriceArea: TextView
    private lateinit var tvPriceGlobal: TextView

    /**
     * Check marks; only the selected tier's is VISIBLE, the other two are GONE.
     */
    private lateinit var ivSelectedRoom: ImageView
    private lateinit var ivSelectedArea: ImageView
    private lateinit var ivSelectedGlobal: ImageView

    /**
     * Clickable containers of the three tiers; their background shows which tier is selected.
     */
    private lateinit var optionRoom: View
    private lateinit var optionArea: View
    private lateinit var optionGlobal: View

    /**
     * Starts activation; it is made unclickable while a request is pending and clickable again
     * when any result arrives.
     */
    private lateinit var btnActive: TextView

    /**
     * Scoped to this fragment through ViewModelProviders.of(this) in onCreate.
     */
    private var viewModel: CustomGiftViewModel? = null

    // 当前选择的礼物
    private var selectedGift: CustomizeGiftInfo? = null
    // 当前选择的价格类型: 1 房间, 2 区域, 3 全球
    private var priceType = 1


    /**
     * The handlers take the fragment as a parameter rather than capturing it, and reach its
     * private members, which a companion object is allowed to do.
     */
    companion object {

        /**
         * Each option handler only records its tier number (1, 2 or 3) and redraws the selection;
         * the clicked view is not used.
         */
        private fun onRoomOptionClick(fragment: BaseCustomGiftActiveDialogFragment, view: View) {
            fragment.priceType = 1
            fragment.updateOptionSelection()
        }

        private fun onAreaOptionClick(fragment: BaseCustomGiftActiveDialogFragment, view: View) {
            fragment.priceType = 2
            fragment.updateOptionSelection()
        }

        private fun onGlobalOptionClick(fragment: BaseCustomGiftActiveDialogFragment, view: View) {
            fragment.priceType = 3
            fragment.updateOptionSelection()
        }

        /**
         * Forwards the button click; the balance check and the request happen in activateGift.
         */
        private fun onActiveClick(fragment: BaseCustomGiftActiveDialogFragment, view: View?) {
            fragment.activateGift()
        }

        /**
         * Runs for every value posted to activeLiveData. The button is re-enabled first, so every
         * outcome, including a null response, allows another attempt. An iCode of 0 counts as
         * success: the success dialog is shown and this dialog closes.
         */
        private fun onActiveResult(fragment: BaseCustomGiftActiveDialogFragment, rsp: ActiveCustomizeGiftRsp?) {
            fragment.btnActive.isClickable = true
            if (rsp != null && rsp.iCode == 0) {
                fragment.showSuccessDialog()
                fragment.dismissAllowingStateLoss()
            } else if (!TextUtils.isEmpty(rsp?.sMessage)) {
                ToastUtil.showShortText(rsp?.sMessage)
            }
        }

    }

    /**
     * Places the window at the bottom of the screen, full width and as tall as its content,
     * through setWindowAttributesWithAnim.
     */
    override fun onConfigureWindow(window: Window) {
        window.setWindowAttributesWithAnim(0.0f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(CustomGiftViewModel::class.java)
        // The gift comes from the shared CustomGiftSelected singleton rather than from fragment
        // arguments, so it has to be set before this dialog is created; without one the dialog
        // dismisses itself straight away.
        selectedGift = CustomGiftSelected.instance.selectedGift
        if (selectedGift == null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Subclasses supply a layout that must contain every id looked up in onCreateView.
     */
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // parent; the window size is set in onConfigureWindow.
        val view = LayoutInflater.from(activity).inflate(getLayoutId(), null, false)
        optionRoom = view.findViewById(R.id.cl_option_room)
        optionArea = view.findViewById(R.id.cl_option_area)
        optionGlobal = view.findViewById(R.id.cl_option_global)

        tvTitleRoom = view.findViewById(R.id.tv_option_room)
        tvTitleArea = view.findViewById(R.id.tv_option_area)
        tvTitleGlobal = view.findViewById(R.id.tv_option_global)

        tvPriceRoom = view.findViewById(R.id.tv_option_room_price)
        tvPriceArea = view.findViewById(R.id.tv_option_area_price)
        tvPriceGlobal = view.findViewById(R.id.tv_option_global_price)

        ivSelectedRoom = view.findViewById(R.id.iv_selected_room)
        ivSelectedArea = view.findViewById(R.id.iv_selected_area)
        ivSelectedGlobal = view.findViewById(R.id.iv_selected_global)

        btnActive = view.findViewById(R.id.btn_active)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 更新价格
        selectedGift?.vPrice?.forEach {
            when (it.iCustomizeType) {
                1 -> {
                    tvPriceRoom.text = it.iPrice.toString()
                }

                2 -> {
                    tvPriceArea.text = it.iPrice.toString()
                }

                3 -> {
                    tvPriceGlobal.text = it.iPrice.toString()
                }
            }
        }

        // 监听
        viewModel?.activeLiveData?.observe(this, Observer {
            onActiveResult(this, it)
        })

        optionRoom.setOnClickListener { onRoomOptionClick(this, it) }
        optionArea.setOnClickListener { onAreaOptionClick(this, it) }
        optionGlobal.setOnClickListener { onGlobalOptionClick(this, it) }
        btnActive.setOnClickListener { onActiveClick(this, it) }
    }

    /**
     * Redraws all three tiers from priceType. The selected tier gets the selected background, a
     * bold title and a visible check mark; the other two get the normal state. Any value other
     * than 1 or 2 falls into the global branch.
     */
    private fun updateOptionSelection() {
        if (priceType == 1) {
            optionRoom.setBackgroundResource(R.drawable.bg_custom_active_selected)
            optionArea.setBackgroundResource(R.drawable.bg_custom_active_normal)
            optionGlobal.setBackgroundResource(R.drawable.bg_custom_active_normal)

            tvTitleRoom.setTypeface(null, Typeface.BOLD)
            tvTitleArea.setTypeface(null, Typeface.NORMAL)
            tvTitleGlobal.setTypeface(null, Typeface.NORMAL)

            ivSelectedRoom.visibility = View.VISIBLE
            ivSelectedArea.visibility = View.GONE
            ivSelectedGlobal.visibility = View.GONE
        } else if (priceType == 2) {
            optionRoom.setBackgroundResource(R.drawable.bg_custom_active_normal)
            optionArea.setBackgroundResource(R.drawable.bg_custom_active_selected)
            optionGlobal.setBackgroundResource(R.drawable.bg_custom_active_normal)

            tvTitleRoom.setTypeface(null, Typeface.NORMAL)
            tvTitleArea.setTypeface(null, Typeface.BOLD)
            tvTitleGlobal.setTypeface(null, Typeface.NORMAL)

            ivSelectedRoom.visibility = View.GONE
            ivSelectedArea.visibility = View.VISIBLE
            ivSelectedGlobal.visibility = View.GONE
        } else {
            optionRoom.setBackgroundResource(R.drawable.bg_custom_active_normal)
            optionArea.setBackgroundResource(R.drawable.bg_custom_active_normal)
            optionGlobal.setBackgroundResource(R.drawable.bg_custom_active_selected)

            tvTitleRoom.setTypeface(null, Typeface.NORMAL)
            tvTitleArea.setTypeface(null, Typeface.NORMAL)
            tvTitleGlobal.setTypeface(null, Typeface.BOLD)

            ivSelectedRoom.visibility = View.GONE
            ivSelectedArea.visibility = View.GONE
            ivSelectedGlobal.visibility = View.VISIBLE
        }
    }

    // 激活礼物
    private fun activateGift() {
        // Balance and price are compared as Long. For example, a balance of 300 against a price of
        // 500 opens the recharge prompt with a shortfall of 200. When the tier has no price entry,
        // getSelectedPrice returns Int.MAX_VALUE, so the recharge branch is taken for any smaller
        // balance.
        val balance = GiftManager.instance.getBalance(BalanceType.Diamond)
        val price = getSelectedPrice().toLong()
        if (balance < price) {
            showRechargeDialog(price - balance)
            return
        }

        // 防重点击
        btnActive.isClickable = false
        // Sends the anchor id, the gift id and the tier number; the reply arrives through
        // activeLiveData and is handled in onActiveResult. selectedGift!! relies on onCreate
        // having found a gift.
        viewModel?.let {
            it.activateGift(GiftManager.instance.getAnchorId(), selectedGift!!.iGiftID, priceType)
        }
    }

    /**
     * Returns the price of the first vPrice entry whose iCustomizeType equals priceType; the
     * return inside forEach exits getSelectedPrice itself. With no gift, no list or no match, the
     * result is Int.MAX_VALUE.
     */
    private fun getSelectedPrice(): Int {

        selectedGift?.let {

            it.vPrice?.forEach {

                if (it.iCustomizeType == priceType) {

                    return it.iPrice
                }

            }

        }

        return Int.MAX_VALUE
    }

    // 显示充值弹窗
    private fun showRechargeDialog(balanceDiff: Long) {

        // CommonTextDialog is built on the host Activity, so context is cast to it.
        val commonTextDialog = CommonTextDialog(context as Activity)
        commonTextDialog.setPositiveText(ResourceUtils.getStringFrom(context, R.string.recharge_now))
        commonTextDialog.setNegativeText(ResourceUtils.getStringFrom(context, R.string.cancel))
        commonTextDialog.setMessage(buildBalanceMessage(balanceDiff))
        commonTextDialog.setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener{
            override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                // Opens recharge through GiftManager and closes only the prompt; the activation
                // dialog stays open.
                GiftManager.instance.jumpToRecharge(activity!!, 0)
                dialog.dismiss()
            }

            override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                dialog.dismiss()
            }
        })
        commonTextDialog.setCancelable(true)
        commonTextDialog.show()
    }

    /**
     * Formats the shortfall into the charge message and colours the first run of digits in the
     * result. With a diff of 200, "200" is coloured, provided the template has no earlier digits.
     */
    private fun buildBalanceMessage(balanceDiff: Long): SpannableString {
        val text = ResourceUtils.getStringFrom(context, R.string.gift_tips_dialog_charge_message)
        val formatText = String.format(text, balanceDiff.toString())
        val matcher = Pattern.compile("\\d+").matcher(formatText)

        val ss = SpannableString(formatText)
        if (matcher.find()) {
            ss.setSpan(ForegroundColorSpan(Color.parseColor("#ffc000")), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ss
    }

    // 激活成功
    private fun showSuccessDialog() {
        // The event is posted only if something subscribes; then the success dialog opens with the
        // gift's icon.
        EventBusManager.postIfHasSubscriber(CustomGiftActivedEvent())
        val dialog = CustomGiftActiveSuccessDialog(activity!!, selectedGift!!.sGiftIcon)
        dialog.show()
    }
}
