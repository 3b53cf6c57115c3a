/*
 * Shows the splash screen again when the app returns from the background, hosting a SplashFragment
 * inside its own activity. launchIfEligible is the entry point: it reads two SplashSwitcher
 * configs and the SplashShowManager state, and starts this activity only when every gate passes.
 * While the activity is open, SplashShowManager is marked as showing with type 2, and the finish
 * override sets it back to not showing with type -1. The fragment callback decides how the screen
 * closes: a removed splash forwards its bundle and finishes, while a hidden splash only resets the
 * state and reports an error event.
 */
package com.dallevex.nimo.homepage.ui.activity

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.event.BackStageSplashEvent
import com.dallevex.nimo.event.SplashRemoveError
import com.dallevex.nimo.homepage.ui.SplashFragment
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ad.BackstageSplashSwitch
import com.dallevex.nimo.splashswitch.ad.BackstageSplashTime
import com.dallevex.nimo.utils.LogUtil

/**
 * 后台 启播页
 *
 * 启动条件：启播开关打开 且 距离上次启播时间满足 "启播页后台展示间隔(单位秒)"
 */

class BackstageSplashActivity : BaseActivityKt() {

    private var splashFragment : SplashFragment? = null
    private var splashContainer : ViewGroup? = null
    override fun getLayoutId(): Int = R.layout.activity_backstage_splash

    override fun initView() {
        SplashShowManager.updateSplashShowingType(true, 2)

        splashContainer = findViewById(R.id.splash_container)

        splashFragment = SplashFragment().apply {
            setSplashCallBack(object : SplashFragment.ISplashCallBack {
                override fun onSplashRemoved(from: String, bundle: Bundle) {
                    LogUtil.info(
                            "BackstageSplashActivity",
                            "BackstageSplashActivity : removeSplash jump: $from, bundle obj: ${bundle?.toString() ?: "null"}, activity bundle : ${intent?.extras?.toString() ?: "null"}"
                    )
                    // The bundle is posted only when an EventBus subscriber exists, but finish()
                    // runs in every case, and through the finish override it also clears the
                    // showing state.
                    bundle?.let { EventBusManager.postIfHasSubscriber(BackStageSplashEvent(it)) }
                    finish()
                }

                // Unlike removal, hiding does not finish the activity; it only clears the showing
                // flag and posts SplashRemoveError with code "0" and reason_2.
                override fun onSplashHidden(from: String) {
                    SplashShowManager.updateSplashShowingType(false, -1)
                    EventBusManager.postIfHasSubscriber( SplashRemoveError("0", SplashRemoveError.reason_2))
                }
            })
        }

        addFragment(R.id.splash_container, splashFragment!!, "SplashFragment")
    }



    /**
     * The state is cleared here rather than in the callbacks, so every way of closing the activity
     * leaves SplashShowManager not showing and does not block the next launchIfEligible check.
     */
    override fun finish() {
        super.finish()
        SplashShowManager.updateSplashShowingType(
                false,
                -1
        )
    }

    override fun onDestroy() {
        // The detach is skipped when the fragment or its controller is null.
        splashFragment?.splashController?.detach("backstageSplashActivity")
        super.onDestroy()
        LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity : onDestroy ")
    }

    companion object {

        /**
         * Looks for a running process whose name matches processName exactly. It returns false for
         * a null context, a missing ActivityManager, a null process list, no match, or any
         * Throwable raised while querying.
         */
        private fun isProcessRunning(context: Context?, processName: String?): Boolean {
            if (context == null) {
                return false
            }
            try {
                val activityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                        ?: return false
                val appProcesses = activityManager.runningAppProcesses ?: return false
                for (process in appProcesses) {
                    if (process != null && processName == process.processName) {
                        return true
                    }
                }
            } catch (t: Throwable) {
                LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity : isProcessRunning get activityManager error")
                t.printStackTrace()
            }
            return false
        }

        /**
         * The gates run in this order, and each one returns early: switch off, too little time
         * since the last splash, a splash already showing, a pending dismissed flag, then a
         * running streamer process.
         */
        fun launchIfEligible(context: Context?){

            val backstageSplashSwitch = SplashSwitcher.getConfig(BackstageSplashSwitch::class.java).value == 1
            // The config is in seconds and diffTime is in milliseconds. For example, a value of 30
            // gives 30000 ms, so a splash shown 20000 ms ago stops the launch and one shown 31000
            // ms ago lets it continue.
            val backstageSplashTime = SplashSwitcher.getConfig(BackstageSplashTime::class.java).value!! * 1000

            LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity : backstageSplashSwitch :$backstageSplashSwitch, backstageSplashTime : ${backstageSplashTime} ms")

            if (!backstageSplashSwitch) return

            val diffTime = System.currentTimeMillis() - SplashShowManager.getSplashTime()
            LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity : diffTime :${diffTime} ms")

            if (diffTime < backstageSplashTime) return

            if (SplashShowManager.isSplashShowing()) {
                LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity splash activity is showing type: ${SplashShowManager.getShowType()}")
                return
            }

            // A set dismissed flag blocks exactly one launch attempt, because it is cleared before
            // returning.
            if (SplashShowManager.isSplashDismissed()) {
                SplashShowManager.setSplashDismissed(false)
                LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity splash activity float window is Showing")
                return
            }

            // Targets the app's process with the ":streamer" suffix; while that process is
            // running, no splash is started.
            val processName = context?.packageName + ":streamer"
            if (isProcessRunning(context, processName)) {
                LogUtil.info("BackstageSplashActivity", "BackstageSplashActivity splash streamer is running")
                return
            }


            context?.let {
                val intent = Intent(it, BackstageSplashActivity::class.java).apply {
                    putExtra("isColdStart", false)
                    // A non-Activity context has no task to launch into, so FLAG_ACTIVITY_NEW_TASK
                    // is added only in that case.
                    if (!(context is Activity)) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }
                it.startActivity(intent)
            }

        }
    }
}
