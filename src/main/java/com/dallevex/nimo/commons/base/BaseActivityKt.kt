/*
 * Fills every abstract hook of BaseActivity with neutral defaults, so Kotlin activities override
 * only what they need. The defaults give no presenter, back stack, transitions, night shift,
 * network or event-bus handling, and no fragment container. Both generic parameters are bound to
 * Any.
 */
package com.dallevex.nimo.commons.base

import android.os.Bundle
import android.view.View
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter

abstract class BaseActivityKt : BaseActivity<Any, AbsBasePresenter<Any>>(){
    override fun initView2() {
    }

    override fun useBackStack(): Boolean {
        return false
    }

    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }


    /**
     * The same value BaseDisplayActivity uses outside dialog mode.
     */
    override fun getTransitionMode(): Int {
        return 1
    }

    override fun isTransitionEnabled(): Boolean {
        return false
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

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onEventReceived(event: EventCenter<*>?) {

    }

    override fun getFragmentContainerId(): Int {
        return -1
    }

    /**
     * Appending this adds the instance's toString, so two live instances of one class get
     * different keys.
     */
    override fun getPageKey(): String {
        return componentName.className + this
    }
    override fun initData3(extras: Bundle?) {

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


}
