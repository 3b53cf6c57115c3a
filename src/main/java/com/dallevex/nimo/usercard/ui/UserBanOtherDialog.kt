/*
 * Lets the user pick one of two options and a ban duration for another user, then reports the
 * choice to a listener. setupViews looks up the views, then wires clicks and fills the duration
 * grid. selectType, banTime and udbUserId are the shared state: the option rows, the grid
 * callbacks and showForUser update them, and submit reads all three.
 */
package com.dallevex.nimo.usercard.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.base.BaseSizeDialog
import com.dallevex.nimo.personal.bean.BanTimeBean
import com.dallevex.nimo.personal.view.widget.UserCardBanGridView
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ResourceUtils
import io.reactivex.functions.Consumer

class UserBanOtherDialog(context: Context, themeResId: Int = R.style.Dialog_DatePicker) : BaseSizeDialog(context, themeResId) {

    companion object {

    }

    private var banLayout: ViewGroup? = null
    private var closeImage: ImageView? = null
    private var blockLayout: ViewGroup? = null
    private var checkBan: ImageView? = null
    private var checkBlock: ImageView? = null
    private var banGridView: UserCardBanGridView? = null
    private var submitText: TextView? = null

    /**
     * Receives the submit result; while null, submit clicks do nothing.
     */
    private var clickListener: IOnClickListener? = null
    /**
     * Duration in seconds: initBanTimes sets it to 86400, grid callbacks replace it, and a null
     * from the grid makes it 0.
     */
    private var banTime: Long = 0
    /**
     * Target user id; stays 0 until showForUser sets it.
     */
    private var udbUserId: Long = 0L
    /**
     * 1 when the ban row is chosen, 2 for the block row; starts at 1.
     */
    private var selectType: Int = 1

    interface IOnClickListener {
        fun onSubmit(selectType: Int, time: Long, udbUserIdToBan: Long)
    }

    fun setOnClickListener(listener: IOnClickListener?) {
        clickListener = listener
    }

    /**
     * Lookups must come first because both later steps use the view fields; initBanTimes runs
     * last, so its 86400 default overwrites banTime.
     */
    override fun setupViews() {
        banLayout = findViewById(R.id.ban_layout)
        closeImage = findViewById(R.id.close_image)
        blockLayout = findViewById(R.id.block_layout)
        checkBan = findViewById(R.id.check_ban)
        checkBlock = findViewById(R.id.check_block)
        banGridView = findViewById(R.id.user_card_ban_grid_view)
        submitText = findViewById(R.id.submit_text)
        bindListeners()
        initBanTimes()
    }

    private fun bindListeners() {
        closeImage?.setOnClickListener {
            dismissDialog(it)
        }
        banGridView?.let {
            // Only onTimeSelected and the Consumer change banTime; onConfirm is empty, so the
            // result leaves only through the submit button.
            it.setBanCallbacks(object : UserCardBanTimeDialog.IOnClickListener {
                override fun onConfirm(time: Long, udbUserIdToBan: Long) {
                }

                override fun onTimeSelected(time: Long, udbUserIdToBan: Long) {
                    banTime = time
                }
            }, Consumer { time ->
                onTimeChanged(time)
            })
        }
        banLayout?.setOnClickListener {
            selectFirstOption(it)
        }
        blockLayout?.setOnClickListener {
            selectSecondOption(it)
        }
        submitText?.setOnClickListener {
            submitBan(it)
        }
    }

    /**
     * Marks the ban row by giving its checkbox the checked background and the block checkbox the
     * unchecked one.
     */
    private fun selectFirstOption(v:View) {
        selectType = 1
        checkBan?.background = ResourceUtils.getDrawable2(R.drawable.bg_checkbox_enable_check)
        checkBlock?.background = ResourceUtils.getDrawable2(R.drawable.bg_checkbox_protocol_uncheck)
    }

    /**
     * Mirror of selectFirstOption for the block row.
     */
    private fun selectSecondOption(v:View) {
        selectType = 2
        checkBlock?.background = ResourceUtils.getDrawable2(R.drawable.bg_checkbox_enable_check)
        checkBan?.background = ResourceUtils.getDrawable2(R.drawable.bg_checkbox_protocol_uncheck)
    }

    /**
     * Does not dismiss the dialog; e.g. after choosing block and a grid report of 604800, the
     * listener gets (2, 604800, udbUserId).
     */
    private fun submitBan(v:View) {
        clickListener?.onSubmit(selectType,banTime,udbUserId)
    }

    /**
     * Builds five durations; the first, the only one created with true, matches the 86400 default
     * put into banTime, and the grid then gets the list and the current target id.
     */
    private fun initBanTimes() {
        val times = mutableListOf<BanTimeBean>()

        // durations in seconds: 1, 7, 30, 90 and 365 days
        times.add(BanTimeBean(86400L, ResourceUtils.getString2(R.string.no_talking_hours_24), true))

        times.add(BanTimeBean(604800L, ResourceUtils.getString2(R.string.last_7_days), false))
        times.add(BanTimeBean(2592000L, ResourceUtils.getString2(R.string.main_forbid_days_30_1), false))
        times.add(BanTimeBean(7776000L, ResourceUtils.getString2(R.string.main_forbid_days_90_1), false))
        times.add(BanTimeBean(31536000L, ResourceUtils.getString2(R.string.main_forbid_days_365_1), false))

        banTime = 86400L

        banGridView?.setTimeDataList(times)
        banGridView?.setUdbUserIdToBan(udbUserId)
    }

    private fun dismissDialog(v:View) {
        dismiss()
    }

    /**
     * A null time from the grid becomes 0.
     */
    private fun onTimeChanged(time: Long?) {
        banTime = time?:0
    }

    override fun getLayoutId(): Int {
        return R.layout.user_ban_other_dialog
    }

    override fun getWidthRatio(): Float {
        return 1.0f
    }

    override fun getHeightRatio(): Float {
        return -2f
    }

    override fun getAnimationStyle(): Int {
        return 0
    }

    /**
     * Stores the target so submit reports it, and passes it to the grid as well, because
     * initBanTimes may have given the grid an earlier id such as 0.
     */
    fun showForUser(udbUserId: Long) {
        this.udbUserId = udbUserId
        banGridView?.setUdbUserIdToBan(udbUserId)
        show()
    }
}
