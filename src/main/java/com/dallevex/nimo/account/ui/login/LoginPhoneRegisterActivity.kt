/*
 * Hosts the phone registration fragment and passes this activity's callbacks on to it. initView
 * creates the fragment from dialogMode and the intent extras, keeps it in a field and adds it to
 * the login container. The permission, result and VK hooks forward to that field through
 * null-checked calls, so any hook that runs before initView does nothing.
 */
package com.dallevex.nimo.account.ui.login

import android.content.Intent
import android.view.ViewGroup
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult

class LoginPhoneRegisterActivity : BaseAccountActivityKt() {
    private var contentLayout: ViewGroup? = null
    private var fragment: LoginPhoneRegisterFragment? = null

    override fun handleNeverAsk() {
        fragment?.requestAreaCode()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_register_layout
    }

    override fun initView() {
        super.initView()
        contentLayout = findViewById(R.id.content_layout)
        val bundle = intent.extras
        fragment =  LoginPhoneRegisterFragment.newInstance(dialogMode, bundle)
        // The non-null assertion holds because the field was assigned on the line above.
        addFragment(R.id.login_layout, fragment!!, "LoginPhoneRegisterFragment")
    }

    override fun isEventBusEnabled(): Boolean = false

    /**
     * A denial goes to the fragment's cancel step; a grant goes to its start step and a rationale
     * to its end step.
     */
    override fun handleDenied() {
        fragment?.onThirdLoginCancel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment sees each result after the base class has handled it.
        fragment?.onActivityResult(requestCode, resultCode, data)
        // The returned result code is reused as this activity's own result.
        setResult(resultCode)
    }

    override fun handleGranted() {
        fragment?.onThirdLoginStart()
    }

    override fun handleRationale() {
        fragment?.onThirdLoginEnd()
    }

    override fun handleVkLoginResult(loginVkResult: LoginVkResult) {
        fragment?.handleVkLoginResult(loginVkResult)
    }

    companion object
}
