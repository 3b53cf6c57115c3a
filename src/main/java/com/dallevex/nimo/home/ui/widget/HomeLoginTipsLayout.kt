/*
 * Shows a tappable login prompt; a tap marks hasClick, opens the login flow with an entry-point
 * tag and logs a click event. After inflation the message text is set, and 200 ms later its
 * rendered line count decides the layout. A message that wraps onto several lines is forced onto
 * one line with 16 dp side margins; otherwise it stays multi-line with 28 dp margins. The
 * background drawable depends on whether the locale reads right to left.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil

class HomeLoginTipsLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var rootView: View
    private lateinit var messageView: TextView
    private lateinit var loginBgLayout: ViewGroup

    /**
     * Pixel sizes computed in init before initView, so they are ready by the time the delayed
     * check reads them.
     */
    var dp16 : Int = 0
    var dp28 : Int = 0

    /**
     * Becomes true on any tap of this view, and nothing in this class sets it back to false.
     */
    var hasClick = false

    init {
        dp16 = DensityUtil.dp2px(context, 16f)
        dp28 = DensityUtil.dp2px(context, 28f)

        initView()
    }

    private fun initView() {

        rootView = View.inflate(context, R.layout.home_login_tip_layout, this)
        messageView = rootView.findViewById(R.id.login_message)
        loginBgLayout = rootView.findViewById(R.id.login_bg_layout)
        messageView.setText(context.resources.getString(R.string.homepage_logintip1))
        // Delayed so the TextView has been measured and has a Layout whose lines can be counted.
        messageView.postDelayed({
            checkScrolling()
        }, 200)

        rootView.setOnClickListener {
            hasClick = true
            val bundle = Bundle()
            bundle.putString("from", "login_receive_reward_float_icon")
            // The bundle passes this view's entry point to the login flow under the key "from".
            LoginUtil.openLoginFromContext(context, bundle)
            DataTrackerManager.getInstance().onEvent("click/login_float_icon", null)
        }

        // Right-to-left locales get a separate RTL background drawable; all others get the default
        // one.
        if (CommonUtil.isRtlLocale()) {
            loginBgLayout.background = context.resources.getDrawable(huya.com.libcommon.R.drawable.home_login_tips_rtl_bg)
        } else {
            loginBgLayout.background = context.resources.getDrawable(huya.com.libcommon.R.drawable.home_login_tips_bg)
        }
    }


    private fun checkScrolling(): Boolean {
        // Returns false and changes nothing if the message has not been laid out yet.
        messageView.layout ?: return false
        // True for two or more lines, e.g. a lineCount of 2 gives 1 > 0, while a single line gives
        // false.
        val isScrolling = messageView.layout.lineCount - 1 > 0
        LogUtil.info("HomeLoginTipsLayout", "HomeLoginTipsLayout : isScrolling $isScrolling, line: ${messageView.layout.lineCount}")
        if (isScrolling) {
            // The text is set again after switching line mode, and the margins are written into
            // the existing layout params object.
            messageView.isSingleLine = true
            messageView.setText(context.resources.getString(R.string.homepage_logintip1))
            val layoutParams = messageView.layoutParams
            if (layoutParams != null && layoutParams is MarginLayoutParams) {
                layoutParams.marginStart = dp16
                layoutParams.marginEnd = dp16
            }
        } else {
            messageView.isSingleLine = false
            messageView.setText(context.resources.getString(R.string.homepage_logintip1))
            val layoutParams = messageView.layoutParams
            if (layoutParams != null && layoutParams is MarginLayoutParams) {
                layoutParams.marginStart = dp28
                layoutParams.marginEnd = dp28
            }
        }
        return isScrolling
    }

    companion object
}
