/*
 * Fills the shared recommendation adapter with increase content and submits an increase operation
 * when the user confirms a selection. initData watches the view model's recommendation status and
 * rebuilds the content through InspectionDataHelper on each non-null value. A confirmed selection
 * is turned into the parameters for submitOperation. A dialog is shown first unless the "no more
 * notice" preference is already true, in which case the operation is submitted at once. Ticking
 * the dialog's check box writes that preference immediately, whichever button is pressed
 * afterwards.
 */
package com.dallevex.nimo.living_room.ui.inspection.fragment

import android.view.View
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.inspection.InspectionDataHelper
import com.dallevex.nimo.living_room.ui.inspection.bean.ItemBean
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager

class RecommendIncreaseFragment : BaseInspectionRecommendFragment() {

    private val noMoreNoticeKey = "key_inspection_increase_confirm_no_more_notice"
    override fun initData() {
        getInspectionViewModel()?.recommendationStatusLive?.observe(this) { response ->
            response?.apply {
                val content = InspectionDataHelper.buildIncreaseContent(increaseRecommendationContents)
                getRecommendAdapter()?.setContent(content)
            }
        }
    }

    override fun onSelectionConfirmed(selectedList: List<ItemBean>) {
        showConfirmDialog(selectedList)
    }

    private fun showConfirmDialog(selectedList: List<ItemBean>) {
        // Any content type missing from the selection is submitted with these defaults: 0 for the
        // numbers, an empty string for the reason.
        var liveTimeType = 0
        var durationType = 0
        var startTime = 0
        var reason = ""
        // Collect the selected value of each content type
        selectedList.forEachIndexed { _, bean ->
            when (bean.contentType) {
                // If several items share a type, the later one wins. Types 4 and 5 both write
                // reason, so the later of them is kept, and all other types are ignored.
                0 -> {
                    liveTimeType = bean.id
                }
                1 -> {
                    durationType = bean.id
                }
                3 -> {
                    startTime = bean.id
                }
                4, 5 -> {
                    reason = bean.text
                }
            }
        }
        // The default is false, so the dialog appears until the box has been ticked.
        if (!SharedPreferenceManager.getBoolean("living_preference", "KEY_INSPECTION_INCREASE_CONFIRM_NO_MORE_NOTICE", false)) {
            // Start time 1 and 2 mean 30 and 60 minutes
            val dialogMsg = when(startTime) {
                // durationType is always the first format argument. For example, startTime 2 with
                // durationType 3 formats streamer_inspection_17 with 3 and 60. Any start time
                // other than 1 or 2, including the default 0, uses the message without minutes.
                1 -> {
                    String.format(ResourceUtils.getString2(R.string.streamer_inspection_17), durationType, 30)
                }
                2 -> {
                    String.format(ResourceUtils.getString2(R.string.streamer_inspection_17), durationType, 60)
                }
                else -> String.format(ResourceUtils.getString2(R.string.streamer_inspection_18), durationType)
            }
            CommonTextDialog(requireActivity())
                .setMessage(dialogMsg)
                .setCheckBoxVisible(true)
                .setCheckBoxText(ResourceUtils.getString2(R.string.streamer_inspection_19))
                .setCheckBoxListener(object : BaseCommonDialog.DialogCheckBoxListener {
                    override fun onCheckChanged(isChecked: Boolean) {
                        // Each toggle writes the new value, so unticking restores the dialog.
                        // Because the write happens before a button is pressed, ticking and then
                        // pressing the negative button still suppresses future dialogs.
                        SharedPreferenceManager.putBoolean("living_preference", "KEY_INSPECTION_INCREASE_CONFIRM_NO_MORE_NOTICE", isChecked)
                    }
                })
                .setChecked(false)
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        // The anchor id is read when the button is pressed, not when the dialog
                        // was opened.
                        val anchorUid = LivingRoomManager.getInstance().getCurrentAnchorId()
                        getInspectionViewModel()?.submitOperation(anchorUid, liveTimeType, durationType, startTime, reason)
                        dialog.dismiss()
                    }

                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                })
                .setCanceledOnTouchOutsideChained(false)
                .show()
        } else {
            // This path sends the same submit as the positive button, but without asking first.
            val anchorUid = LivingRoomManager.getInstance().getCurrentAnchorId()
            getInspectionViewModel()?.submitOperation(anchorUid, liveTimeType, durationType, startTime, reason)
        }
    }
}
