/*
 * Shows a floating bubble built from a subclass's layout above an anchor view, then hides it after
 * a countdown. The constructor inflates the layout and wraps it in a PopupWindow right away, so
 * subclass overrides of getLayoutId and onContentReady run inside the base constructor, before the
 * subclass's own fields are initialized. Showing is deferred with post, measures the content,
 * places it above the anchor and only then starts the timer. The timer's finish, like an explicit
 * dismiss call, closes the window, and the tick and finish hooks let subclasses react.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.UiUtil

abstract class BasePopupWindow(private val mContext: Context?){

    /**
     * Created once in initPopupWindow and never set back to null.
     */
    private var popupWindow: PopupWindow? = null
    private lateinit var mContentView: View
    /**
     * At most one timer is live, because startCountdown cancels the previous one before replacing
     * it.
     */
    private var countDownTimer: CountDownTimer? = null

    init {
        initPopupWindow()
    }

    /**
     * 初始化
     */
    private fun initPopupWindow() {
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        // Inflated with no parent, so any layout params declared on the root are not applied.
        mContentView = inflater.inflate(getLayoutId(), null,false)
        popupWindow = PopupWindow(mContentView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow!!.isOutsideTouchable = false
        popupWindow!!.isTouchable = true

        //传出contentView，以便设置显示内容
        onContentReady(mContentView)
    }

    /**
     * 获取到PopupWindow的内容ViewID
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 当PopupWindow内容View初始化完成后传出contentView
     *
     * @param contentView
     */
    open fun onContentReady(contentView: View) {
    }

    /**
     * window dismiss
     */
    fun dismiss() {
        // Cancelling first stops a pending onFinish from firing after a manual dismiss, which
        // keeps onCountdownFinish from running for windows closed by other means.
        countDownTimer?.cancel()
        if (null != popupWindow) {
            // Any Throwable from dismiss is swallowed, so callers may call this at any time.
            try{
                popupWindow!!.dismiss()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 默认展示5秒后消失
     */
    fun show(view: View?, compatibilityArabic: Boolean) {
        // 5 * 1000 = 5000 ms, shown for five seconds.
        showWithDuration(view, compatibilityArabic, 5 * 1000)
    }

    /**
     * 指定显示位置
     */
    fun showWithDuration(view: View?, compatibilityArabic: Boolean, duration: Long) {
        if (view == null) {
            return
        }
        // Positioning runs later on the anchor's message queue, so it reads the anchor's screen
        // location then rather than at call time.
        view.post {
                // An UNSPECIFIED measure gives the content's natural size, which is used to place
                // the bubble above the anchor.
                mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                // Nothing is shown and no timer starts when the host activity is finishing.
                if (mContext is Activity && (mContext as Activity).isFinishing) return@post
                try {
                    val gVw = mContentView.measuredWidth
                    val gVh = mContentView.measuredHeight
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    // Passed as the gravity; 0 is Gravity.NO_GRAVITY, so x and y count from the
                    // screen's top-left.
                    val tag = 0
                    val screenWidth: Int = CommonUtil.getScreenWidth(mContext)
                    // In an RTL locale with the flag set, x is 12 dp from the left. Otherwise the
                    // bubble's right edge sits 12 dp from the screen's right edge: with a width of
                    // 1080, a bubble width of 300 and 12 dp = 36 px, x = 744.
                    val leftExtra = (if ((CommonUtil.isRtlLocale() && compatibilityArabic)) UiUtil.dpToPx(mContext, 12f)
                        else screenWidth - gVw - UiUtil.dpToPx(mContext, 12f)).toInt()
                    // y is the anchor's top minus the bubble height, so the bubble sits just above
                    // the anchor: 1500 - 200 = 1300.
                    popupWindow!!.showAtLocation(view, tag, leftExtra, location[1] - gVh)
                    // If showAtLocation throws, the catch skips this, so a failed show never
                    // starts a timer.
                    startCountdown(duration)
                } catch (e: Throwable) {
                }
        }
    }

    /**
     * 处理PopupWindow的计时逻辑
     *
     * @param duration
     */
    fun startCountdown(duration: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(duration, 1000) {
            override fun onFinish() {
                dismiss()
                onCountdownFinish()
                LogUtil.debug("送心气泡已经展示5秒，现在隐藏")
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms remaining reports 4.
                val tempMillisUntilFinished = millisUntilFinished / 1000
                onCountdownTick(tempMillisUntilFinished)
                LogUtil.debug("送心气泡已经展示$tempMillisUntilFinished 秒")
            }
        }
        countDownTimer!!.start()
    }

    /**
     * A no-op by default, called once per tick with whole seconds left.
     */
    open fun onCountdownTick(second: Long) {}

    open fun onCountdownFinish() {}

    companion object
}
