/*
 * Lists one day's check-in rewards in a full-screen dialog that reuses the result dialog's layout,
 * with the guide section hidden. newInstance gives an empty argument Bundle and stores the day and
 * list directly in fields via updateData. initView then reports the popup show, labels the
 * buttons, attaches the vertical list and submits the stored rewards. The close icon and the
 * confirm button behave identically: each reports a close for the day and dismisses.
 */
package com.dallevex.nimo.usertask

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.nimo.commons.ui.dialog.base.BaseBindingDialogFragment
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.databinding.LayoutDialogNewUserSignSuccessBinding
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.newusercheckinbase.NewUserCheckInReward
import java.util.ArrayList

class NewUserSignRewardDetailDialog : BaseBindingDialogFragment<LayoutDialogNewUserSignSuccessBinding>(R.layout.layout_dialog_new_user_sign_success) {
    /**
     * Stays null unless updateData gave a list; initData then submits nothing.
     */
    private var rewardList: ArrayList<NewUserCheckInReward>? = null
    /**
     * Day number sent with every show and close report; it is 0 if updateData never ran.
     */
    private var nowDay = 0
    private val itemSpacing = DisplayUtil.a(AppProvider.getContext(),3.0f)
        private val taskAdapter by lazy {
        SignResultTaskAdapter(requireContext())
    }

    /**
     * Only stores values. It must run before initView reads them, which newInstance ensures by
     * calling it right after construction.
     */
    private fun updateData(dayId: Int,list: ArrayList<NewUserCheckInReward>?) {
        LogUtil.info(TAG,"updateData: rewardList=$list")
        nowDay = dayId
        rewardList = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE,R.style.full_screen_dialog)
        // The window height is fixed at construction, computed by DisplayUtil.a from 407f.
        setWindowHeight(DisplayUtil.a(context, 407f))
    }

    // Arguments carry nothing; the data is handed over through updateData.
    override fun initArguments(bundle: Bundle?) {}

    override fun initView() {
        // Reported on every initView call, using whatever day updateData stored.
        UserTaskReport.reportSignItemPopupShow(nowDay.toString())
        binding.closeIcon.setOnClickListener {
            UserTaskReport.reportSignItemPopupClose(nowDay.toString())
            dismissAllowingStateLoss()
        }
        binding.confirmButton.setOnClickListener {
            UserTaskReport.reportSignItemPopupClose(nowDay.toString())
            dismissAllowingStateLoss()
        }
        binding.confirmButton.text = ResourceUtils.getString2(R.string.userlevel_reward_4)
        // Same vertical gradient as the result dialog, over a different string.
        binding.actionText.apply {
            val text = this
            this.paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                text.lineHeight.toFloat(),
                Color.parseColor("#D949FF"),
                Color.parseColor("#6C2CFF"),
                Shader.TileMode.REPEAT
            )
            text.text = ResourceUtils.getString2(R.string.check_in_newuser1)
        }
        binding.listRecycler.apply {
            adapter = taskAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Each row gets itemSpacing above and below, so adjacent rows are two spacings apart.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.top = itemSpacing
                    outRect.bottom = itemSpacing
                }
            })
        }
        // The shared layout's guide section has no data in this dialog, so it is always hidden.
        binding.guideRewardsLayout.setGone()
        initData()
    }

    private fun initData(){
        rewardList?.also {
            taskAdapter.submitRewards(it)
        }
    }

    companion object {
        private const val TAG = "NewUserSignSuccessDialog"

        @JvmStatic
        fun newInstance(dayId: Int,list: ArrayList<NewUserCheckInReward>): NewUserSignRewardDetailDialog {
            val param = Bundle()
            val fragment = NewUserSignRewardDetailDialog()
            fragment.arguments = param
            fragment.updateData(dayId,list)
            return fragment
        }
    }

}
