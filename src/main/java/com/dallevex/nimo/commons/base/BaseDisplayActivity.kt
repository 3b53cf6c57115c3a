/*
 * Activity base that reads display_type from the launch extras in onCreate and runs either full
 * screen or as a bottom-anchored dialog. A value of 2 selects dialog mode. In that mode the
 * no-background theme is skipped and transition mode 3 is used. When the window attaches, the
 * decor view is sized to full width and 65% of the real screen height, set at the bottom, rounded
 * and dimmed behind. parseDisplayType runs before super.onCreate so that theme and transition
 * choices already see the mode. The remaining hooks get neutral defaults.
 */
package com.dallevex.nimo.commons.base

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.component.commons.ui.R
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

/**
 * description: 支持两种模式显示的Activity.
 * 1. 窗口模式全屏显示, 默认为该模式
 * 2. 对话框模式显示, 适用于内容较少时
 */
abstract class BaseDisplayActivity<T, M : AbsBasePresenter<T>> : BaseActivity<T, M>() {

    companion object {
        private const val TAG = "BaseDisplayActivity"
    }

    /**
     * Raw value from the extras, 0 when absent; subclasses read it through getDisplayType.
     */
    private var displayType = 0

    private fun parseDisplayType(intent: Intent?) {
        if (null != intent) {
            val bundle = intent.extras
            if (null != bundle) {
                // Any value other than 2, including a missing key, leaves dialog mode off.
                displayType = bundle.getInt("display_type", 0)
                // 类型 2 为对话框模式
                isDialogMode = displayType == 2
            }
        }
    }

    override fun initView2() {
    }

    override fun useBackStack(): Boolean {
        return false
    }


    override fun createPresenter(): M? {
        return null
    }

    override fun getFragmentContainerId(): Int {
        return -1
    }

    override fun getPageKey(): String {
        return componentName.className + this
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun getTransitionMode(): Int {
        // Mode 3 for dialog and 1 otherwise, the same value BaseActivityKt always returns.
        return if (isDialogMode) {
            3
        } else {
            1
        }
    }

    override fun isTransitionEnabled(): Boolean {
        return true
    }

    override fun isNightShiftEnabled(): Boolean {
        return false
    }

    override fun keepNetworkReceiver(): Boolean {
        return false
    }

    override fun isNetworkListenerEnabled(): Boolean {
        return false
    }

    override fun initData3(extras: Bundle?) {
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onEventReceived(event: EventCenter<*>?) {}

    protected fun getDisplayType(): Int {
        return displayType
    }

    override fun isExtrasOptional(): Boolean {
        return true
    }

    override fun onNetworkStateChanged(type: Int) {
    }

    override fun onNetworkAvailable() {
    }

    override fun isStatusBarTransparent(): Boolean {
        return false
    }

    /**
     * Set only by parseDisplayType; stays false when the intent or its extras are null.
     */
    private var isDialogMode: Boolean = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isDialogMode) {
            try {
                val decorView = window.decorView.rootView
                val layoutParams = decorView.layoutParams
                // The decor's params may be either window or frame params, and both branches apply
                // the same sizing. For example, a 2400 px real height gives a 1560 px tall window.
                if (layoutParams is WindowManager.LayoutParams) {
                    layoutParams.gravity = Gravity.BOTTOM
                    layoutParams.width = CommonUtil.getScreenWidth(this)
                    layoutParams.height = (CommonUtil.getRealScreenHeight(this) * 0.65).toInt()
                    decorView.setRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp16))
                    // 更新
                    windowManager.updateViewLayout(decorView, layoutParams)
                } else if (layoutParams is FrameLayout.LayoutParams) {
                    layoutParams.gravity = Gravity.BOTTOM
                    layoutParams.width = CommonUtil.getScreenWidth(this)
                    layoutParams.height = (CommonUtil.getRealScreenHeight(this) * 0.65).toInt()
                    decorView.setRoundCorners(ResourceUtils.getDimensionPixelSize2(R.dimen.dp16))
                    // 更新
                    windowManager.updateViewLayout(decorView, layoutParams)
                }
                // A dim amount of 0.3 lightly darkens what lies behind the window. It is applied
                // even when neither params type matched.
                window.setDimAmount(0.3f)
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.info(TAG, e.localizedMessage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        parseDisplayType(intent)
        // The no-background theme applies only in window mode. It is set before super.onCreate so
        // it is in place before the base class builds the content.
        if (!isDialogMode) {
            setTheme(R.style.NoBackgroundTheme)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * 显示类型
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DisplayType
}
