/*
 * Shows a grid of six ban durations for one user and reports the choice to an IOnClickListener.
 * The same listener is handed to the grid, which can call onTimeSelected, while a Consumer keeps
 * banTime current. The submit button then calls onConfirm with banTime and udbUserId and closes
 * the dialog.
 */
package com.dallevex.nimo.usercard.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.base.BaseSizeDialog
import com.dallevex.nimo.personal.bean.BanTimeBean
import com.dallevex.nimo.personal.view.widget.UserCardBanGridView
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.utils.ResourceUtils
import io.reactivex.functions.Consumer

class UserCardBanTimeDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.Dialog_DatePicker,
                            dialogWindowType: Int = 0) : BaseSizeDialog(context, themeResId, dialogWindowType) {

    private var closeImage: ImageView? = null
    private var banGridView: UserCardBanGridView? = null
    private var submitText: TextView? = null

    /**
     * The grid receives this reference once, in bindListeners, so a listener set after setupViews
     * still gets onConfirm but is never seen by the grid.
     */
    private var clickListener: IOnClickListener? = null
    /**
     * Duration in seconds: 600 after initBanTimes, 0 if the grid reports null.
     */
    private var banTime: Long = 0
    /**
     * Target user id; 0 until showForUser sets it.
     */
    private var udbUserId: Long = 0L

    interface IOnClickListener {
        fun onTimeSelected(time: Long, udbUserIdToBan: Long)
        fun onConfirm(time: Long, udbUserIdToBan: Long)
    }

    fun setOnClickListener(listener: IOnClickListener?) {
        clickListener = listener
    }

    override fun setupViews() {
        closeImage = findViewById(R.id.close_image)
        banGridView = findViewById(R.id.user_card_ban_grid_view)
        submitText = findViewById(R.id.submit_text)
        bindListeners()
        initBanTimes()
    }

    private fun bindListeners() {
        banGridView?.setBanCallbacks(clickListener, Consumer {
            banTime = it ?: 0
        })
        closeImage?.setOnClickListener {
            dismissDialog(it)
        }
        submitText?.setOnClickListener {
            confirmSelection(it)
        }
    }

    private fun dismissDialog(v: View) {
        dismiss()
    }

    /**
     * Reports before dismissing; e.g. onConfirm(600, udbUserId) if nothing was picked since setup.
     */
    private fun confirmSelection(v: View) {
        clickListener?.onConfirm(banTime, udbUserId)
        dismiss()
    }

    /**
     * Six durations, starting with 600 seconds, which is the only entry created with true.
     */
    private fun initBanTimes() {
        val times = mutableListOf<BanTimeBean>()

        // durations in seconds: 10 minutes, then 1, 7, 30, 90 and 365 days
        times.add(BanTimeBean(600, ResourceUtils.getString2(R.string.user_block_13), true))
        // Keeps banTime in step with the first entry.
        banTime = 600

        times.add(BanTimeBean(86400L, ResourceUtils.getString2(R.string.user_block_10), false))
        times.add(BanTimeBean(604800L, ResourceUtils.getString2(R.string.user_block_17), false))
        times.add(BanTimeBean(2592000L, ResourceUtils.getString2(R.string.user_block_16), false))
        times.add(BanTimeBean(7776000L, ResourceUtils.getString2(R.string.user_block_15), false))
        times.add(BanTimeBean(31536000L, ResourceUtils.getString2(R.string.user_block_14), false))

        banGridView?.setTimeDataList(times)
        banGridView?.setUdbUserIdToBan(udbUserId)
    }

    override fun getLayoutId(): Int {
        return R.layout.user_card_ban_time_dialog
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
     * Stores the target for confirmSelection and also passes it to the grid, which initBanTimes
     * may have given an earlier id.
     */
    fun showForUser(udbUserId: Long) {
        this.udbUserId = udbUserId
        banGridView?.setUdbUserIdToBan(udbUserId)
        show()
    }
}
