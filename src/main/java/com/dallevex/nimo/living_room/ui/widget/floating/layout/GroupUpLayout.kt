/*
 * Shows a small framed badge with a countdown label and a clipped progress image for a group-up
 * activity. initView inflates the layout and fixes the size during construction. setRoomInfo
 * stores orientation and room type, and onAttachedToWindow reads them to pick portrait or
 * landscape styling, so setRoomInfo must be called before the view is attached. setCountdownText
 * and setProgress can be called at any time afterwards to update the label and the fill level.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.common.utils.TimeUtils
import huya.com.libcommon.R
import com.dallevex.nimo.utils.ResourceUtils

class GroupUpLayout @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var frameView: View? = null
    private var badgeView: View? = null
    private var countdownText: TextView? = null
    private var progressView: ImageView? = null
    /**
     * With the defaults (false, 0) the view gets landscape styling until setRoomInfo is called.
     */
    private var isLandscape = false
    private var roomType = 0

    init{
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.living_float_activity_group_up, this)
        frameView = findViewById(R.id.group_up_frame)
        countdownText = findViewById(R.id.group_up_countdown)
        badgeView = findViewById(R.id.group_up_badge)
        progressView = findViewById(R.id.group_up_progress_gif)
        badgeView?.setBackgroundResource(R.drawable.ic_frame_height_light_badge)
        // Replaces any existing layout params with a fixed 48 by 44 dp size.
        layoutParams = FrameLayout.LayoutParams(
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp48),
                ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp44))
    }

    fun setRoomInfo(isLandscape: Boolean, roomType: Int) {
        this.isLandscape = isLandscape
        this.roomType = roomType
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only portrait with roomType 1 gets the tall frame with dark text. Every other
        // combination, including the defaults, gets the horizontal frame with white text.
        if (!isLandscape && roomType == 1) {
            //竖屏直播
            frameView?.setBackgroundResource(R.drawable.ic_frame_height_tag)
            countdownText?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.color_1a1a1a))
            countdownText?.setBackgroundResource(R.drawable.ic_frame_height_text)
        } else {
            frameView?.setBackgroundResource(R.drawable.ic_frame_horizontal_tag)
            countdownText?.setTextColor(ResourceUtils.getColorOrDefault(context, huya.com.libcommon.R.color.white))
            countdownText?.setBackgroundResource(R.drawable.ic_frame_horizontal_text)
        }
    }

    fun setCountdownText(millisecond: Long) {
        var countdown = TimeUtils.formatTimeOfDayUtc(millisecond)
        // A formatted "00:00" while time still remains is blanked rather than shown. Zero or
        // negative time shows the activity-end string instead.
        if ("00:00" == countdown && millisecond > 0) {
            countdown = ""
        }
        if (millisecond <= 0) {
            countdown = ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.float_activity_end)
        }
        countdownText?.text = countdown
    }

    fun setProgress(progress: Int) {
        var newProgress = progress
        // The value is clamped to 0..100 and then multiplied by 100: 150 becomes 100 and level
        // 10000, and 37 gives level 3700. The background must be a ClipDrawable, otherwise the
        // cast throws.
        if (newProgress < 0) {
            newProgress = 0
        }
        if (newProgress > 100) {
            newProgress = 100
        }
        if (progressView != null) {
            // ClipDrawable levels run from 0 to 10000
            (progressView!!.background as ClipDrawable).level = newProgress * 100
        }
    }
}
