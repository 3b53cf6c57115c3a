/*
 * Shows a transparent hint popup above a bottom tab that links to a login reward web page. init
 * inflates and wires the content, and showAboveTarget measures the content and places it above the
 * tab while setting LoginCoinSwitchManager's flag to 1. The tap, link and 3000 ms timer paths set
 * the flag back to 0 before dismissing.
 */
package com.dallevex.nimo.home.ui.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class LoginCoinGuildPop(mContext:Context) : PopupWindow(mContext) {

    private val context = mContext

    private var arrowView:ImageView ? = null

    init {
        // Inflated without a parent, so the popup's size comes from the WRAP_CONTENT width and
        // height set below.
        val activityHomeIconView = (mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.activity_login_tab_icon, null, false)
        arrowView = activityHomeIconView.findViewById(R.id.image_down_arrow)

        activityHomeIconView.findViewById<ImageView>(R.id.image_tab_icon).setOnClickListener {
            openWebPage()
        }

        activityHomeIconView.findViewById<TextView>(R.id.tv_tab_icon).setOnClickListener {
            openWebPage()
        }
        arrowView = activityHomeIconView.findViewById(R.id.image_down_arrow)
        setContentView(activityHomeIconView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Neither focusable nor closed by outside touches, so the screen underneath keeps
        // receiving input while the hint is up.
        isFocusable = false
        isOutsideTouchable = false
        val drawable = ColorDrawable(Color.TRANSPARENT)
        setBackgroundDrawable(drawable)
        activityHomeIconView.setOnClickListener {
            LoginCoinSwitchManager.instance.flag = 0
            dismiss()
        }

        // Closes the hint 3000 ms after construction, run on the main thread through the view's
        // queue, whether or not it was shown.
        activityHomeIconView.postDelayed({
            LoginCoinSwitchManager.instance.flag = 0
            dismiss()
        }, 3000)
    }

    private fun openWebPage() {
        WebBrowserActivity.startWebBrowser(context,LoginCoinSwitchManager.instance.buildOriginUrl(true), "")
        LoginCoinSwitchManager.instance.flag = 0
        dismiss()
    }

    override fun dismiss() {
        // The context must be an Activity, since the cast throws otherwise; once that Activity is
        // destroyed the call does nothing.
        if (!CommonViewUtil.isActivityDestroyed(context as Activity))
            super.dismiss()

    }

    fun showAboveTarget(targetView: View) {
        LogUtil.error("Xel." ," from  line:62")
        LoginCoinSwitchManager.instance.flag = 1
        DataTrackerManager.getInstance().track("sys/show/bottom_tab/login_lottery_guide_icon", null)

        val contentView = getContentView()

        if (CommonUtil.isRtlLocale()){
            if (arrowView != null){
                arrowView!!.setRotationY(180F)
            }
        }

        // 先测量 popView（只测量自身，不考虑 anchor 宽度）
        contentView.measure(makeSpec(width), makeSpec(height))
        val popupWidth = contentView.measuredWidth
        val popupHeight = contentView.measuredHeight

        // 获取 anchor 的位置和尺寸
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        val targetY = location[1]
        val targetWidth = targetView.measuredWidth

        val xOff = if (CommonUtil.isRtlLocale()){
            0
        }else{
            // Example: screen 1080, popup 400, tab 216 gives 1080 - 400 - 108 = 572, so the
            // popup's right edge ends half a tab width from the screen's right edge; right-to-left
            // locales use offset 0 from the start side instead.
            CommonUtil.getScreenWidth(context) - popupWidth - targetWidth/2
        }
        // y 坐标是 anchor 的顶部减去 popView 高
        val yOff = targetY - popupHeight
        // Example: a tab top at 1800 and a popup height of 150 give y 1650, so the popup's bottom
        // meets the tab's top.
        showAtLocation(targetView, if (CommonUtil.isRtlLocale()) Gravity.START or Gravity.TOP else Gravity.LEFT or Gravity.TOP, xOff, yOff)
        LogUtil.error("Xel.showAtTop" ," from  line:76")
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec so the content reports its natural size; any other
     * value, such as 300, becomes EXACTLY 300.
     */
    private fun makeSpec(measureSpec:Int) : Int {
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), toMeasureMode(measureSpec));
    }

    private fun toMeasureMode(dimenSize: Int): Int {
        return if (dimenSize == ViewGroup.LayoutParams.WRAP_CONTENT)
            View.MeasureSpec.UNSPECIFIED
        else
            View.MeasureSpec.EXACTLY
    }

}
