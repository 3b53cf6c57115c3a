/*
 * Fragment base with no presenter, event bus or network handling. After the activity is created it
 * calls initViews, initListenerKt and initData in that order. Subclasses can therefore rely on
 * their views existing before listeners and data are set up.
 */
package com.dallevex.nimo.commons.base

import android.os.Bundle
import android.view.View
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.event.EventCenter

abstract class BaseFragmentKt : BaseFragment<Any, AbsBasePresenter<Any>>(){
    override fun getLoadingTargetView(): View? {
        return null
    }

    override fun createPresenter(): AbsBasePresenter<Any>? {
        return null
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<*>?) { }

    override fun onNetworkStateChanged(type: Int) {

    }

    override fun onNetworkAvailable() {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        initListenerKt()
        initData()
    }

    override fun initViews() {

    }

    open fun initListenerKt() {

    }

    open fun initData() {

    }

    open fun showError2(msg: String?) {
        toggleLoadingWithText(true, msg)
    }
}
