/*
 * Lets the user switch login protection on or off. The switch only reflects confirmed state: a tap
 * sends a request and puts the switch back, and the switch moves when a result or a shared status
 * update arrives. Users without a bound phone are sent through a dialog to a bind or rebind page.
 * That page's result either returns to the settings caller or logs the user out and opens the
 * login page.
 */
package com.dallevex.nimo.mine.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.commons.base.BaseBindingActivityKt
import com.dallevex.nimo.event.ReqLoginProtectionStatusEvent
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.manager.AccountMgr
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.databinding.ActivityLoginProtectionBinding
import com.dallevex.nimo.mine.ui.reporter.LoginProtectionReport
import com.dallevex.nimo.mine.ui.viewmodel.AccountProtectViewModel
import com.dallevex.nimo.mine.ui.viewmodel.LoginProtectionUtil
import com.dallevex.nimo.mine.ui.widget.BindPhoneDialog
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.jalronor.udbwebview.IResponseCallBack
import com.jalronor.udbwebview.UdbWebviewProxy
import com.jalronor.udbwebview.WebviewNotifyBean
import com.sydarel.msg.response.MsgUserLoginProtectRes

class LoginProtectionActivity : BaseBindingActivityKt<ActivityLoginProtectionBinding>(R.layout.activity_login_protection) {

    /**
     * True only when the "from" extra names the settings activity; it decides what
     * onActivityResult does after a successful phone binding.
     */
    private var fromSettingPage: Boolean = false
    private lateinit var loginProtectionViewModel: AccountProtectViewModel
    /**
     * The last confirmed protection state; a tap never changes it directly, only updateSwitch
     * does.
     */
    private var isProtectionOpen = false

    override fun initData3(extras: Bundle?) {
        super.initData3(extras)
        extras?.let {
            fromSettingPage = "com.dallevex.nimo.mine.ui.SettingActivity" == it.getString("from", "")
        }
    }

    override fun initView() {
        initTitleBar()
        initViewModel()
        // The current value of the shared status LiveData is read at start, and false is used when
        // nothing has been published yet.
        val protectionOpen = LoginProtectionUtil.getSwitchStatusLiveData().value ?: false
        updateSwitch(protectionOpen)
        LoginProtectionReport.reportSignProtectShow(protectionOpen)
        bindViews()
    }

    private fun bindViews() {
        binding.itemCell.rootLayout.setOnClickListener { onSwitchClick(it) }
        binding.itemCell.setRightSwitchOnCheckedListener { buttonView, isChecked -> onSwitchChanged(buttonView, isChecked) }
        LoginProtectionUtil.getSwitchStatusLiveData().observe(this, protectionStatusObserver)
        loginProtectionViewModel.getProtectResultLiveData().observe(this, loginProtectResObserver)
        // Posted after both observers are attached, so a status the request produces is seen by
        // protectionStatusObserver.
        EventBusManager.postIfHasSubscriber(ReqLoginProtectionStatusEvent("loginProtectionPage"))
    }

    private fun onSwitchClick(view: View) {
        val isChecked = !isProtectionOpen
        LogUtil.info(TAG, "OnClick: isChecked=$isChecked")
        // Puts the switch back to the confirmed state, undoing the toggle the tap may have shown;
        // it moves only once the server answers.
        binding.itemCell.setRightSwitchState(isProtectionOpen)
        LoginProtectionReport.reportSignProtectClick(LoginProtectionUtil.getSwitchStatusLiveData().value
                ?: false)
        requestSetProtection(isChecked)
    }

    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LogUtil.info(TAG, "OnChecked: isChecked=$isChecked")
    }

    private fun initViewModel() {
        this.loginProtectionViewModel = ViewModelProviders.of(this).get(AccountProtectViewModel::class.java)
    }

    private fun requestSetProtection(isChecked: Boolean) {
        // Without a bound phone, no request is sent and the user is offered the bind flow instead.
        if (hasBoundPhone()) {
            loginProtectionViewModel.setLoginProtect(isChecked)
        } else {
            showBindPhoneDialog()
        }
    }

    /**
     * A phone counts as bound when the user's mobileMask is non-empty.
     */
    private fun hasBoundPhone() = UserMgr.getInstance().userInfo.mobileMask!!.isNotEmpty()

    private fun showBindPhoneDialog() {
        val bindPhoneDialog = BindPhoneDialog.newInstance()
        bindPhoneDialog.setListener(object : BindPhoneDialog.OnBtnClickListener {
            override fun onConfirm() {
                openBindOrRebindPage()
            }

            override fun onCancel() {

            }

        })
        bindPhoneDialog.show(supportFragmentManager, "BindPhoneDialog")
    }


    /**
     * Null values are ignored, so the switch keeps its last state.
     */
    private val protectionStatusObserver: Observer<Boolean> = Observer {
        it?.let {
            updateSwitch(it)
        }
    }
    private val loginProtectResObserver: Observer<MsgUserLoginProtectRes> = Observer {
        // on success the switch flips from its current state
        val isChecked = !isProtectionOpen
        // On failure the switch keeps its confirmed state, and only the report, a toast or a web
        // view shows the outcome.
        if (it.code == 0) {
            loginProtectionViewModel.updateSwitchValue(isChecked)
            LoginProtectionReport.reportSignProtectStatus(isChecked)
            updateSwitch(isChecked)
        } else {
            LogUtil.error(TAG_VIEW_MODEL, "setUserLoginProtectStatus fail!")
            LoginProtectionReport.reportSignProtectStatus(false)
            when (it.code) {
                // A toast is shown only when the server sent a non-empty description.
                10036 -> if (it.description.isNotEmpty()) {
                    ToastUtil.showTextToast(it.description, Toast.LENGTH_SHORT)
                }
                10030 ->
                    UdbWebviewProxy.getInstance().openJalroNorWebview(this@LoginProtectionActivity, it.description, false, object : IResponseCallBack<WebviewNotifyBean>(WebviewNotifyBean::class.java) {
                        override fun onResponse(retData: WebviewNotifyBean?) {
                        }
                    })
                else -> LogUtil.error(TAG_VIEW_MODEL, "unkown code[${it.code}]")
            }
        }
    }

    private fun updateSwitch(isChecked: Boolean) {
        isProtectionOpen = isChecked
        binding.itemCell.setRightSwitchState(isProtectionOpen)
    }

    private fun initTitleBar() {
        // Every step uses safe calls, so a layout without a toolbar or without these views is left
        // as it is.
        binding.toolbar?.root?.run {
            setTitleText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.login_protection4))
            val backBtn: View? = findViewById(com.dallevex.nimo.libpayment.R.id.back_btn)
            backBtn?.setOnClickListener { onBackPressed() }
            val titleTv: TextView? = findViewById(com.dallevex.nimo.libpayment.R.id.title_text_view)
            titleTv?.run {
                setTextSize(16f)
                (layoutParams as? FrameLayout.LayoutParams)?.run {
                    gravity = Gravity.CENTER
                }
            }
        }
    }


    private fun openBindOrRebindPage() {
        // Nothing opens without user info; otherwise the bind or rebind page opens under request
        // code 3009, which onActivityResult checks.
        if (UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            if (!hasBoundPhone()) {
                bundle.putInt("show_type", 4)
                bundle.putString("from", "me_info")
                PageFly.startPageForResultWithExtras(this, LoginSdk.getActivityClassName("BIND_PHONE"), bundle, 3009)
            } else {
                // The rebind page receives the current masked number as "number".
                bundle.putString("number", UserMgr.getInstance().userInfo.mobileMask)
                bundle.putInt("show_type", 5)
                PageFly.startPageForResultWithExtras(this, LoginSdk.getActivityClassName("REBIND_PHONE"), bundle, 3009)
            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.infoFormat(TAG, "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode)
        LogUtil.info(TAG, "fromSettingPage=$fromSettingPage")

        // Only an OK result from the bind or rebind pages is handled, and any other result leaves
        // this screen open.
        if (requestCode == 3009) {
            if (resultCode == Activity.RESULT_OK) {
                // When opened from settings, the OK result is passed back and this screen closes
                // without logging out.
                if (fromSettingPage) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return
                }
                if (UserMgr.getInstance().hasUserInfo()) {
                    // Otherwise the user is logged out if signed in, and after this screen
                    // finishes the login page is opened.
                    AccountMgr.getInstance().logout()
                }
                setResult(Activity.RESULT_OK)
                finish()
                PageFly.startPage(this, LoginUtil.loginPage)
            }
        }
    }


    companion object {
        private const val TAG = "LoginProtectionActivity"
        private const val TAG_VIEW_MODEL = "AccountProtectViewModel"
    }
}
