package com.dallevex.nimo.account.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.account.ui.adapter.LoginThirdAdapter
import com.dallevex.nimo.account.ui.view.ILoginView
import com.dallevex.nimo.account.ui.view.IRegisterView
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.bean.PlatformInfo
import com.dallevex.nimo.usersystem.util.AreaCodeUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.sydarel.bean.ResCheckRegMobile

/**
 * Phone-number sign-up step, for a number the check page found unregistered: a verification code
 * is sent to it, and the code page (show_type 1) carries on with birthday and password. A finished
 * registration comes back as request 3002 with RESULT_OK and closes this screen.
 */
class LoginPhoneRegisterFragment : BaseLoginFragment() {
    companion object {
        fun newInstance(isDialog: Boolean, extras: Bundle?): LoginPhoneRegisterFragment {
            return LoginPhoneRegisterFragment().apply {
                val bundle = Bundle()
                if (extras != null) {
                    bundle.putAll(extras)
                }
                bundle.putBoolean("is_dialog", isDialog)
                arguments = bundle
            }
        }
    }

    private var backImage: ImageView? = null
    private var mobileText: TextView? = null
    private var flagImage: ImageView? = null
    private var areaCodeText: TextView? = null
    private var sendLayout: View? = null
    private var otherPlatformsRecycler: RecyclerView? = null
    private var gdprTips: TextView? = null

    private var thirdPlatformAdapter: LoginThirdAdapter? = null
    private var mobile: String = ""
    private var areaCode: String = "62"
    private var countryCode: String = "ID"

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_register_layout
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            mobile = bundle.getString("mobile", "")
            areaCode = bundle.getString("area_code", "")
            countryCode = bundle.getString("country_code", "")
            if (CommonUtil.isEmptyString(areaCode)) {
                areaCode = "62"
                countryCode = "ID"
            }
        }
        loginMode = "phonenum"
        setReportEnabled(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerViewModel?.setView(registerCallback)
        loginViewModule?.setView(loginCallback)
        backImage = view.findViewById(R.id.back_img)
        mobileText = view.findViewById(R.id.mobile_text)
        flagImage = view.findViewById(R.id.iv_flag)
        areaCodeText = view.findViewById(R.id.tv_area_code)
        sendLayout = view.findViewById(R.id.send_layout)
        otherPlatformsRecycler = view.findViewById(R.id.other_recycler_view)
        gdprTips = view.findViewById(R.id.gdpr_tips)
        thirdPlatformAdapter = LoginThirdAdapter()
        otherPlatformsRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        otherPlatformsRecycler?.adapter = thirdPlatformAdapter
        thirdPlatformAdapter?.setItemClickListener(itemClickListener)
    }

    override fun initViews() {
        super.initViews()
        mobileText?.text = mobile
        areaCodeText?.text = areaCode
        flagImage?.setImageResource(AreaCodeUtil.getFlagResId(areaCode, countryCode))
        refreshLastLoginType()
        setupGdprText(gdprTips)
        backImage?.setOnClickListener { activity?.finish() }
        sendLayout?.setOnClickListener { sendCode() }
    }

    private fun refreshLastLoginType() {
        extraFrom = SharedPreferenceManager.getString(loginSdkApi?.settingFileKey, loginSdkApi?.loginLastTypeKey, "")
        thirdPlatformAdapter?.setPlatformData(platformList, extraFrom, false)
    }

    private fun sendCode() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showShortResource(R.string.network_error)
            return
        }
        if (checkLoading()) {
            return
        }
        isLoading = true
        showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
        registerViewModel?.sendSmsCode(areaCode, mobile, 0)
    }

    private fun openCodePage() {
        val activity = activity ?: return
        val bundle = Bundle()
        bundle.putString("mobile", mobile)
        bundle.putString("area_code", areaCode)
        bundle.putString("country_code", countryCode)
        bundle.putInt("show_type", 1)
        bundle.putString("from", from)
        PageFly.startPageForResultWithExtras(activity, "com.dallevex.nimo.account.ui.VerificationCodeInputActivity", bundle, 3002)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)
        }
        if (requestCode == 3002 && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    fun requestAreaCode() {
        activity?.let { loginSdkApi?.onPermissionNeverAskForAreaCode(it, LoginSdk.getActivityClassName("CHOOSE_AREA_CODE")) }
    }

    fun onThirdLoginCancel() {
    }

    fun onThirdLoginStart() {
    }

    fun onThirdLoginEnd() {
    }

    fun handleVkLoginResult(loginVkResult: LoginVkResult) {
        runCatching {
            if (loginVkResult.success) {
                loginVkResult.result?.let { loginViewModule?.loginWithThirdPartyResult(OpenType.VK, it) }
            } else {
                loginCallback.onAccountLoginError(loginVkResult.errorCode, loginVkResult.errorMessage)
            }
        }
    }

    private fun showError(code: Int, msg: String?) {
        isLoading = false
        hideError()
        ToastUtil.showShortText("[$code] ${msg ?: ""}")
    }

    private val registerCallback = object : IRegisterView {
        override fun onError(errorCode: Int, msg: String?) {
            showError(errorCode, msg)
        }

        override fun onRegisterError(errorCode: Int, msg: String?) {
            showError(errorCode, msg)
        }

        override fun showMessage(msg: String) {
        }

        override fun hideProgress() {
            hideError()
        }

        override fun onRegisterSuccess() {
            isLoading = false
            loginSuccessEvent(true)
        }

        override fun onSendCodeError(errorCode: Int, msg: String?, deliverType: Int) {
            showError(errorCode, msg)
        }

        override fun onCodeSentToMobile(sessionData: String) {
            isLoading = false
            hideError()
            ToastUtil.showShortResource(R.string.send_code_success)
            openCodePage()
        }

        override fun onCodeSentToEmail(sessionData: String) {
            onCodeSentToMobile(sessionData)
        }

        override fun onVerifySuccess(sessionData: String) {
        }
    }

    private val loginCallback = object : ILoginView {
        override fun onPlatformsLoaded(list: MutableList<Any>) {
        }

        override fun onAccountLoginError(errorCode: Int, msg: String?) {
            isLoading = false
            hideError()
            onLoginFailed(errorCode, msg)
        }

        override fun onPhoneLoginError(errorCode: Int, msg: String?) {
            refreshLastLoginType()
        }

        override fun showMessage(msg: String?) {
        }

        override fun onLoginSuccess() {
            isLoading = false
            hideError()
            loginSuccessEvent()
        }

        override fun hideLoading() {
        }

        override fun onPlatformInfoLoaded(list: MutableList<Any>?) {
            list?.let {
                platformList.clear()
                platformList.addAll(ThirdLoginUtil.filterChannels(it) as List<PlatformInfo>)
                refreshLastLoginType()
            }
        }

        override fun onMobileChecked(resCheckRegMobile: ResCheckRegMobile?, areaCode: String, mobile: String, errCode: Int, des: String?) {
        }
    }
}
