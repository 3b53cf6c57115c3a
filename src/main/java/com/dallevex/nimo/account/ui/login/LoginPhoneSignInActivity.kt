/*
 * Hosts the phone sign-in fragment and passes this activity's callbacks on to it. initView builds
 * the fragment from dialogMode and the intent extras, stores it and adds it to the login
 * container. The other hooks reach the stored fragment through null-checked calls, so a hook that
 * runs before initView has no effect.
 */
package com.dallevex.nimo.account.ui.login

import android.content.Intent
import android.view.ViewGroup
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult

class LoginPhoneSignInActivity : BaseAccountActivityKt() {
    private var contentLayout: ViewGroup? = null
    private var fragment: LoginPhoneSignInFragment? = null

    override fun handleNeverAsk() {
        fragment?.requestAreaCodePermission()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_signin_layout
    }

    override fun initView() {
        super.initView()
        contentLayout = findViewById(R.id.content_layout)
        val bundle = intent.extras
        fragment =  LoginPhoneSignInFragment.newInstance(dialogMode, bundle)
        // The assertion cannot fail, since the field was set on the previous line.
        addFragment(R.id.login_layout, fragment!!, "LoginPhoneSignInFragment")
    }

    override fun isEventBusEnabled(): Boolean = false

    /**
     * A denial maps to the fragment's cancel step, a grant to its start step and a rationale to
     * its end step.
     */
    override fun handleDenied() {
        fragment?.onLoginCancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResult(requestCode, resultCode, data)
        // The incoming result code is copied to this activity's result after the fragment has
        // handled it.
        setResult(resultCode)
    }

    override fun handleGranted() {
        fragment?.onLoginStart()
    }

    override fun handleRationale() {
        fragment?.onLoginEnd()
    }

    override fun handleVkLoginResult(loginVkResult: LoginVkResult) {
        fragment?.onVkLoginResult(loginVkResult)
    }

    companion object
}
