/*
 * Shows the result of a check-in and lets the user send the rewarded gift from their package to
 * the current anchor. initView takes the gift and count from the first reward when its type is 4.
 * onViewCreated asks PackageViewModel to reload packages, and the send button calls sendGift and
 * reloads again whenever that returns false. The dialog joins the event bus in onCreate and leaves
 * in onDestroy. giftResult handles GiftCostSuccessEvent: when the event matches the chosen gift it
 * shows a toast and dismisses.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.gift.event.GiftCostSuccessEvent
import com.dallevex.nimo.gift.bean.PackageBean
import com.dallevex.nimo.gift.viewmodel.PackageViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.databinding.DialogMixiPushRewardSendBinding
import com.dallevex.nimo.living_room.ui.reporter.MixiRewardReport
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.checkinservant.AnchorCheckInRsp
import com.calnorel.wup.nimobase.GiftItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MixiPushRewardSendDialog: BaseBindingDialogFragment<DialogMixiPushRewardSendBinding>(R.layout.dialog_mixi_push_reward_send) {

    private var checkinResponse: AnchorCheckInRsp? = null

    private var room: RoomBean? =null
    private var giftItem: GiftItem? = null
    /**
     * Stays 1 unless the first reward is a gift reward.
     */
    private var giftCount = 1

    private var description = ""
    companion object


    private fun refreshPackageData() {
        LogUtil.info("MixiPushRewardSendDialog", "refreshPackageData")
        ViewModelProviders.of(requireActivity()).get(PackageViewModel::class.java).requestPackages()
    }



    /**
     * Returns true only once the request is handed to GiftViewModel. It returns false for a
     * missing gift or id -1, a missing or finished activity, a package count of zero or less, or a
     * throw. Success of the send itself arrives later through giftResult.
     */
    private fun sendGift():Boolean {
        LogUtil.info("MixiPushRewardSendDialog", "sendGift giftItem=$giftItem")
        val giftId = giftItem?.iGiftId ?: -1

        if (giftItem == null || giftId == -1) {
            return false
        }
        val activity = activity
        if (activity == null || CommonViewUtil.isActivityFinished(activity)) {
            LogUtil.info("MixiPushRewardSendDialog", "sendGift error ac=$activity")
            return false
        }


        // Both values come from the static package model that refreshPackageData asks to reload.
        val giftPkgCount = PackageViewModel.getPackageModel().getGiftCount(giftId)
        val packageGiftInfo = PackageViewModel.getPackageModel().getPackageGiftInfo(giftId)
        val anchorId = LivingRoomManager.getInstance().currentAnchorId
        if (giftPkgCount <= 0) {
            LogUtil.error("MixiPushRewardSendDialog", "giftPkgCount[$giftPkgCount]<=0.")
            return false
        }
        // A throw from the send, such as from an empty sub-package list, is logged and false is
        // returned, so the caller reloads packages.
        try {
            // Sends giftCount using the first sub-package's businessOrderId, to a set holding only
            // the current anchor id. room is null if hostRoomProperty had no value.
            ViewModelProviders.of(activity).get(GiftViewModel::class.java).sendPackageGift(activity, room, packageGiftInfo, giftCount,
                (packageGiftInfo.subPackageGiftViews[0] as PackageBean.DataBean.PackageGiftInfosViewsBean.SubPackageGiftViewsBean).businessOrderId,
                mutableSetOf(anchorId), null)
        } catch (e: Throwable) {
            LogUtil.error("MixiPushRewardSendDialog","send gift error.")
            return false
        }
        return true
    }


    private fun initListener(){
        binding.closeImage.setOnClickListener{
            dismissAllowingStateLoss()
        }

        binding.sendButton.setOnClickListener {
            // The click is reported with giftCount before sending, so it is reported even when
            // sendGift fails.
            MixiRewardReport.reportRewardSuccessClick(LivingRoomManager.getInstance().currentAnchorId, giftCount)
            if (!sendGift()) {
                refreshPackageData()
            }
        }
    }


    override fun initArguments(bundle: Bundle?) {
        bundle?.let {
            checkinResponse = it.getSerializable("param_info") as AnchorCheckInRsp?
        }
    }


    override fun initView() {
        isCancelable = false
        binding.clRoot.setRoundCorners(DisplayUtil.a(context, 16F))

        MixiRewardReport.reportRewardSuccessShow(LivingRoomManager.getInstance().currentAnchorId)

        // Falls back to "" when there is no response; the value goes into the subtitle.
        val continueCount = checkinResponse?.iContinuosCheckin ?: ""
        val tReward = checkinResponse?.vReward?.safeGet(0)
        tReward?.let {
            // Only a gift reward (type 4) sets the gift, its count and the description
            if (it.iType == 4) {
                // lId is converted to Int for the lookup. If the lookup finds no item, giftItem is
                // null and sendGift returns false.
                giftItem = GiftDataListManager.getInstance().getGiftItem(it.lId.toInt())
                giftCount = it.iAmount
                if (it.mExtAttr?.containsKey("sup_desc_key") == true) {
                    description = it.mExtAttr?.get("sup_desc_key") ?: ""
                }
            }
        }

        room = LivingRoomManager.getInstance().hostRoomProperty.propertiesValue

        binding.subtitleText.text = ResourceUtils.getFormattedString(R.string.mixi_liveroom4, continueCount)
        // The price uses the first reward's amount whatever its type, for example amount 3 gives
        // "x3"; with no reward it shows "x1".
        binding.priceText.text = ResourceUtils.getFormattedString(R.string.mixi_liveroom5,
            "x" + (tReward?.iAmount ?: 1))

        // Stays empty unless a gift reward carried "sup_desc_key".
        binding.titleText.text=description
        initListener()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun giftResult(giftCostSuccessEvent: GiftCostSuccessEvent) {
        LogUtil.info("MixiPushRewardSendDialog", "giftResult giftCostSuccessEvent=$giftCostSuccessEvent")

        // With no gift chosen, giftId is -1 and every event is ignored.
        val giftId = giftItem?.iGiftId ?: -1
        if (giftId == -1 || giftCostSuccessEvent.count != giftId) {
            return
        }
        val tReward = checkinResponse?.vReward?.safeGet(0)
        // The toast gets the first reward's amount, or null when there is no reward.
        val count = if (tReward?.iAmount != null)tReward?.iAmount else null
        val string = ResourceUtils.getFormattedString(R.string.mixi_liveroom7, count)
        ToastUtil.showTextToast(string, Toast.LENGTH_LONG)
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PushDialog)
        // The registration is needed for giftResult to receive events, and is undone in onDestroy.
        EventBusManager.registerSafely(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregisterSafely(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads packages as soon as the view exists, so sendGift reads current counts.
        refreshPackageData()
    }

}
