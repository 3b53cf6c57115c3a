/*
 * Shows the password step of phone sign-in for a mobile number passed in through arguments, plus
 * an area-code picker result, a forgot-password link and a row of third-party login platforms.
 * onCreate reads the arguments and onViewCreated binds the views and the platform adapter.
 * initViews then fills the views and attaches listeners; it needs the bound views, because every
 * view access is a safe call that silently does nothing while the fields are still null. Tapping
 * the send area validates the input, sets isLoading and calls loginViewModule.loginWithAccount,
 * and the outcome returns through loginCallback. A success while the SIM location is forbidden is
 * held in isWaitForbiddenWhiteState until the observer callback decides whether login completes.
 */
package com.dallevex.nimo.account.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.account.ui.adapter.LoginThirdAdapter
import com.dallevex.nimo.account.ui.view.ILoginView
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.sim.SimLocationForbiddenObserver
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.bean.PlatformInfo
import com.dallevex.nimo.usersystem.util.AreaCodeUtil
import com.dallevex.nimo.usersystem.util.MobileNumberUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.sydarel.bean.ResCheckRegMobile

/**
 * Acts as the sign-in screen and as a SIM location observer; the observer side only has an effect
 * after onLoginSuccess has set isWaitForbiddenWhiteState.
 */
class LoginPhoneSignInFragment : BaseLoginFragment(), SimLocationForbiddenObserver {
    companion object {
        /**
         * Copies every extra into a new bundle and then writes is_dialog, so an is_dialog value
         * inside extras is replaced by the isDialog argument; onCreate later reads the mobile,
         * area_code, country_code and from keys from this bundle.
         */
        fun newInstance(isDialog: Boolean, extras: Bundle?): LoginPhoneSignInFragment {
            return LoginPhoneSignInFragment().apply {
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
    private var areaCodeLayout: ViewGroup? = null
    private var areaCodeText: TextView? = null
    private var passwordEdit: EditText? = null
    private var sendLayout: ViewGroup? = null
    private var otherPlatformsRecycler: RecyclerView? = null
    private var gdprTips: TextView? = null
    private var forgetPasswordText: TextView? = null
    /**
     * Shown only while the password field holds text, as the TextWatcher in setListeners sets it;
     * the setter is private, so other classes can only read it.
     */
    var clearPasswordImage: ImageView? = null
        private set
    var passwordVisibilityImage: ImageView? = null
        private set
    /**
     * Starts false, so the first tap on the eye icon switches the field to plain text.
     */
    private var isPasswordVisible = false

    private var thirdPlatformAdapter: LoginThirdAdapter? = null
    private var mobile: String? = null
    /**
     * Used when there are no arguments at all; onCreate also falls back to this pair when the
     * area_code argument is empty.
     */
    private var areaCode: String = "62"
    private var countryCode: String = "ID"
    // Set when login succeeded but the SIM location check result is still pending
    private var isWaitForbiddenWhiteState = false
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_sign_in_layout
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }
    
    /**
     * isForbidden is only logged; the decision rests on isAllow. The pending flag is cleared
     * before acting, so a later notification for the same login does nothing. When allowed, the
     * login completes through loginSuccessEvent; otherwise the user sees a toast and a
     * rejected-area event is reported.
     */
    override fun onSimLocationForbiddenChanged(isForbidden: Boolean, isAllow: Boolean) {
        val isLogin = UserMgr.getInstance().hasUserInfo()
        LogUtil.info(
            "LoginPhoneSignInFragment",
            "onSimLocationForbiddenState, isForbidLocation: "
                    + isForbidden
                    + " ;isWhiteUser: "
                    + isAllow
                    + " ;isLogin: "
                    + isLogin
                    + "; isWaitForbiddenWhiteState: "
                    + isWaitForbiddenWhiteState
        )
        // Both conditions must hold, so notifications that arrive while no phone login is waiting
        // on the location check are ignored.
        if (isLogin && isWaitForbiddenWhiteState) {
            isWaitForbiddenWhiteState = false
            isLoading = false
            hideError()
            if (isAllow) {
                loginSuccessEvent()
            } else {
                ToastUtil.showLongResToast(R.string.not_allow_tip)
                DataReportManager.getInstance().reportEvent("sys/login_failed/rejeceted_area", null)
            }
        }
    }
    
    /**
     * Hides the soft keyboard bound to the password field after the base class has finished the
     * activity.
     */
    override fun finishActivity() {
        super.finishActivity()
        toggleSoftInput(passwordEdit, false)
    }
    
    /**
     * Sets the mobile text, pushes the last login type to the adapter, shows the area code and
     * flag, then attaches listeners. The send background starts in the disabled look whatever the
     * field holds; the TextWatcher updates it on the next edit.
     */
    override fun initViews() {
        super.initViews()
        mobileText?.text = mobile
        refreshLastLoginType()
        updateAreaCodeView()
        setListeners()
        setupGdprText(gdprTips)
        // Delayed by 150 ms; showPasswordKeyboard checks that the activity is still valid and the
        // fragment is still added, since either may have changed by the time the task runs.
        postDelayedTask({ showPasswordKeyboard() }, 150L)
        updateSendLayoutBackground(false)
    }

    private fun showPasswordKeyboard() {
        if (!CommonViewUtil.isActivityInvalid(activity) && isAdded) {
            toggleSoftInput(passwordEdit, true)
        }
    }

    /**
     * Reads the saved last login type, defaulting to "" when none is stored, keeps it in extraFrom
     * and hands it to the adapter with the current platformList. It runs at init, after the
     * platform list loads and after a phone login error.
     */
    private fun refreshLastLoginType() {
        val handledExtraFrom = SharedPreferenceManager.ReadStringPreferences(
            loginSdkApi?.getSettingFileKey(),
            loginSdkApi?.getLoginLastTypeKey(), ""
        )
        extraFrom = handledExtraFrom
        thirdPlatformAdapter?.setPlatformData(platformList, extraFrom, false)
    }
    
    /**
     * Any result that carries data is forwarded to the third-party login handler first. Only
     * request code 3001 is then read for an area-code pick. A result without data is forwarded
     * only for request code 140 with RESULT_CANCELED.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)
            if (requestCode == 3001) {
                val areaCodeResult = data.getStringExtra("area_code")
                val countryCodeResult = data.getStringExtra("country_code")
                // Both extras must be non-empty. If either is missing, the previous pair is kept,
                // so the flag lookup in updateAreaCodeView never mixes an old code with a new one.
                if (!TextUtils.isEmpty(areaCodeResult) && !TextUtils.isEmpty(countryCodeResult)) {
                    areaCode = areaCodeResult!!
                    countryCode = countryCodeResult!!
                    updateAreaCodeView()
                }
            }
        } else if (requestCode == 140 && resultCode == Activity.RESULT_CANCELED) {
            loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)
        }
    }
    
    /**
     * getString with a default returns "" only when the key is absent. When area_code comes out
     * empty, both codes are reset to 62/ID and any country_code argument is dropped. A non-empty
     * area_code with an empty country_code is kept as it is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            mobile = bundle.getString("mobile")
            areaCode = bundle.getString("area_code", "")
            countryCode = bundle.getString("country_code", "")
            from = bundle.getString("from", "")
            if (CommonUtil.isEmptyString(areaCode)) {
                areaCode = "62"
                countryCode = "ID"
            }
        }
        // Saved as the last login type on each submit, and shown in the error toast of
        // onAccountLoginError.
        loginMode = "phonenum"
        setReportEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        toggleSoftInput(passwordEdit, false)
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts from onResume until onStop, so SIM location notifications still reach
        // this fragment while it is paused.
        LoginSdk.addSimLocationForbiddenObserver(this)
    }

    override fun onStop() {
        super.onStop()
        LoginSdk.removeSimLocationForbiddenObserver(this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is attached before the views are bound, so results from the view module go
        // to loginCallback from this point on.
        loginViewModule?.setView(loginCallback)
        backImage = view.findViewById(R.id.back_img)
        mobileText = view.findViewById(R.id.mobile_text)
        flagImage = view.findViewById(R.id.iv_flag)
        areaCodeLayout = view.findViewById(R.id.ln_area_code)
        areaCodeText = view.findViewById(R.id.tv_area_code)
        passwordEdit = view.findViewById(R.id.password_edit)
        sendLayout = view.findViewById(R.id.send_layout)
        otherPlatformsRecycler = view.findViewById(R.id.other_recycler_view)
        gdprTips = view.findViewById(R.id.gdpr_tips)
        forgetPasswordText = view.findViewById(R.id.forget_password_text)
        clearPasswordImage = view.findViewById(R.id.iv_clear_password_text)
        passwordVisibilityImage = view.findViewById(R.id.password_image)
        thirdPlatformAdapter = LoginThirdAdapter()
        // Third-party platforms are laid out in one horizontal row; item clicks go to the
        // itemClickListener held by the base class.
        otherPlatformsRecycler?.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        otherPlatformsRecycler?.adapter = thirdPlatformAdapter
        thirdPlatformAdapter?.setItemClickListener(itemClickListener)
        CommonUtil.setTextDirectionForLocale(passwordEdit)
        // Only RTL locales outside night mode get the mirrored arrow; in every other case the
        // layout's own drawable stays.
        if (CommonUtil.isRtlLocale() && !NightShiftManager.getInstance().isNightMode()) {
            forgetPasswordText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.arrow_icon_right_rtl, 0, 0, 0)
        }
    }
    
    private fun setListeners() {
        // Opens the find-password page with show_type 2 and the current area code, country code
        // and displayed mobile, using request code 3002. That code is not matched in
        // onActivityResult beyond the general forward.
        forgetPasswordText?.setOnClickListener { v ->
            val bundle = Bundle()
            bundle.putInt("show_type", 2)
            bundle.putString("area_code", areaCode)
            bundle.putString("country_code", countryCode)
            mobileText?.let { textView ->
                bundle.putString("mobile", textView.getText().toString())
            }
            DataReportManager.getInstance().reportEvent("no_signup_lead_signupnow_click", null)
            activity?.let { activity ->
                val className = LoginSdk.getActivityClassName("REGISTER_FIND_PASSWORD")
                PageFly.startPageForResultWithExtras(activity, className, bundle, 3002)
            }
        }
        clearPasswordImage?.setOnClickListener { view ->
            passwordEdit?.text?.clear()
        }
        // Changing the transformation method moves the cursor, so the selection start is read
        // first and restored afterwards. A cursor at position 0, or a null field giving -1, is not
        // restored.
        passwordVisibilityImage?.setOnClickListener { view ->
            isPasswordVisible = !isPasswordVisible
            if (isPasswordVisible) {
                val selectionStart = passwordEdit?.selectionStart ?: -1
                passwordEdit?.transformationMethod = HideReturnsTransformationMethod.getInstance()
                passwordVisibilityImage?.setImageResource(R.drawable.ic_psw_show)
                if (selectionStart > 0) {
                    passwordEdit?.setSelection(selectionStart)
                }
            } else {
                val selectionStart = passwordEdit?.selectionStart ?: -1
                passwordEdit?.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordVisibilityImage?.setImageResource(R.drawable.ic_psw_hide)
                if (selectionStart > 0) {
                    passwordEdit?.setSelection(selectionStart)
                }
            }
        }
        passwordEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any length above 0 shows the clear and eye icons and switches the send area to the
            // enabled look. Clearing the field hides both icons again.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                if (length > 0) {
                    clearPasswordImage?.visibility = View.VISIBLE
                    passwordVisibilityImage?.visibility = View.VISIBLE
                } else {
                    clearPasswordImage?.visibility = View.GONE
                    passwordVisibilityImage?.visibility = View.GONE
                }
                updateSendLayoutBackground(length > 0)
            }
        })
        // With no network, a login_click event with result network_anomaly is reported and a toast
        // is shown, and nothing is sent. Otherwise the keyboard is hidden, and if checkLoading()
        // returns true the tap is only logged, which keeps a second request from starting.
        sendLayout?.setOnClickListener { view ->
            if (!NetworkUtils.isNetworkAvailable()) {
                LogUtil.info("LoginPhoneSignInFragment", "LoginPhoneSignInFragment : setListener network error")
                val attrs = HashMap<String, String>()
                attrs["result"] = "network_anomaly"
                DataReportManager.getInstance().reportEvent("login_click", attrs)
                ToastUtil.showShortResource(R.string.network_error)
            } else {
                toggleSoftInput(passwordEdit, false)
                if (checkLoading()) {
                    LogUtil.info(
                        "LoginPhoneSignInFragment",
                        "LoginPhoneSignInFragment : setListener isRequestLoading: " + isLoading
                    )
                } else {
                    submitPhoneLogin()
                }
            }
        }
        backImage?.setOnClickListener { view ->
            activity?.let { activity ->
                toggleSoftInput(passwordEdit, false)
                activity.finish()
            }
        }
        // Tapping the root view closes the keyboard, but only while the password field has focus.
        view?.setOnClickListener { v ->
            if (passwordEdit?.isFocused() == true) {
                toggleSoftInput(passwordEdit, false)
            }
        }
    }
    
    /**
     * A successful result with a null payload does nothing. A failure goes through
     * loginCallback.onAccountLoginError, so VK errors get the same reset, toast and onLoginFailed
     * handling as account errors. Any Throwable thrown while handling is swallowed.
     */
    fun onVkLoginResult(loginVkResult: LoginVkResult) {
        try {
            if (loginVkResult.success) {
                val loginResult = loginVkResult.result
                if (loginResult != null) {
                    loginViewModule?.loginWithThirdPartyResult(OpenType.VK, loginResult)
                }
            } else {
                loginCallback.onAccountLoginError(loginVkResult.errorCode, loginVkResult.errorMessage)
            }
        } catch (t: Throwable) {
            // Failures while handling the VK result are ignored
        }
    }

    fun onLoginStart() {
    }

    fun onLoginEnd() {
    }

    /**
     * Does nothing while the fragment is detached; otherwise passes the activity and the class
     * name registered for CHOOSE_AREA_CODE to the login SDK.
     */
    fun requestAreaCodePermission() {
        activity?.let { activity ->
            loginSdkApi?.onPermissionNeverAskForAreaCode(
                activity,
                LoginSdk.getActivityClassName(
                    "CHOOSE_AREA_CODE"
                )
            )
        }
    }

    fun onLoginCancel() {
    }

    /**
     * Both views must be bound, or the method returns without doing anything. The number comes
     * from the displayed mobile text, not from the arguments. The number is checked before the
     * password, and each empty case shows a toast, reports login_click with its own result value
     * and returns before any request.
     */
    private fun submitPhoneLogin() {
        mobileText?.let { mobileView ->
            passwordEdit?.let { passwordView ->
                val fullNumber = MobileNumberUtil.extractDigits(mobileView.text.toString())
                // Stored before validation, so the login mode is saved under the
                // last-login-type key even when the number or password turns out empty.
                SharedPreferenceManager.putString(
                    loginSdkApi?.getSettingFileKey(),
                    loginSdkApi?.getLoginLastTypeKey(),
                    loginMode
                )
                if (TextUtils.isEmpty(fullNumber)) {
                    ToastUtil.showShortResource(R.string.mobile_phone)
                    val attrs = HashMap<String, String>()
                    attrs["result"] = "no_phone"
                    DataReportManager.getInstance().reportEvent("login_click", attrs)
                    return
                }
                val password = passwordView.text.toString()
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShortResource(R.string.input_password)
                    val attrs = HashMap<String, String>()
                    attrs["result"] = "no_password"
                    DataReportManager.getInstance().reportEvent("login_click", attrs)
                    return
                }
                // Set before the request, so checkLoading blocks repeat taps until
                // onAccountLoginError, a non-forbidden onLoginSuccess or the SIM observer callback
                // clears it.
                isLoading = true
                showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
                loginViewModule?.let { loginViewModule ->
                    loginViewModule.loginWithAccount(areaCode, fullNumber, password)
                }
            }
        }
    }

    /**
     * Changes only the look. The click listener on sendLayout stays active either way, and
     * submitPhoneLogin does its own empty checks.
     */
    private fun updateSendLayoutBackground(enabled: Boolean) {
        sendLayout?.background = if (!enabled) {
            ResourceUtils.getDrawable2(R.drawable.bg_e5e5e5_8_radius)
        } else {
            ResourceUtils.getDrawable2(R.drawable.bg_622df7_8_radius)
        }
    }

    /**
     * The flag is looked up from both codes, so areaCode and countryCode must be updated together
     * before this is called.
     */
    private fun updateAreaCodeView() {
        val prefix = areaCode
        areaCodeText?.text = prefix
        val flagRes = AreaCodeUtil.getFlagResId(prefix, countryCode)
        flagImage?.setImageResource(flagRes)
    }

    /**
     * Attached to loginViewModule in onViewCreated. showMessage, onPlatformsLoaded and hideLoading
     * have empty bodies.
     */
    private val loginCallback = object : ILoginView {
        override fun showMessage(msg: String?) {
        }

        override fun onPlatformsLoaded(list: MutableList<Any>) {
        }

        override fun hideLoading() {
        }

        // Only logs the checked number and, when a result exists, its status; no state changes
        // here.
        override fun onMobileChecked(result: ResCheckRegMobile?, countryCode: String, mobile: String, errorCode: Int, des: String?) {
            LogUtil.info(
                "LoginPhoneCheckFragment",
                "LoginPhoneCheckFragment : checkPhoneIsRegister, countryCode: $countryCode, mobile: $mobile"
            )
            result?.let {
                LogUtil.info(
                    "LoginPhoneCheckFragment",
                    "LoginPhoneCheckFragment : checkPhoneIsRegister status: ${it.status}, countryCode: $countryCode, mobile: $mobile"
                )
            }
        }

        // Clears loading and the status overlay, then shows a toast for every code except 2035 and
        // 2. For example, code 1001 with message "x" shows "[1001] mode: phonenum x".
        // onLoginFailed is called for all codes, including the two that show no toast.
        override fun onAccountLoginError(code: Int, message: String?) {
            isLoading = false
            hideError()
            if (code != 2035 && code != 2) {
                ToastUtil.showShortText("[$code] mode: $loginMode $message")
            }
            onLoginFailed(code, message)
        }

        // A null list leaves the previous platformList untouched. A non-null list replaces it with
        // the filtered channels, and refreshLastLoginType then pushes the new list to the adapter.
        override fun onPlatformInfoLoaded(platformInfoList: MutableList<Any>?) {
            LogUtil.info(
                "LoginFragment",
                "LoginFragment : onGetThirdPlatformListSuccess size: " + (platformInfoList?.size ?: "null")
            )
            if (platformInfoList != null) {
                platformList.clear()
                platformList.addAll(ThirdLoginUtil.filterChannels(platformInfoList) as List<PlatformInfo>)
                refreshLastLoginType()
            }
        }

        // When the SIM location is not forbidden, login completes at once. Otherwise isLoading
        // stays true, so sends remain blocked, and the flag is set and a timeout is started. The
        // login is then finished or rejected in onSimLocationForbiddenChanged.
        override fun onLoginSuccess() {
            val loginSdk = LoginSdk
            val isForbidden = loginSdk.isSimLocationForbidden()
            LogUtil.info("LoginPhoneSignInFragment", "onLoginSuccess, isSimLocationForbidden: $isForbidden")
            if (!isForbidden) {
                isLoading = false
                hideError()
                loginSuccessEvent()
            } else {
                isWaitForbiddenWhiteState = true
                loginSdk.startSimLocationTimeout()
            }
        }

        // Refreshes the last login type shown by the adapter, and shows a "code message" toast
        // only when a message is present.
        override fun onPhoneLoginError(code: Int, message: String?) {
            refreshLastLoginType()
            message?.let { ToastUtil.showShortText("${code} $it") }
        }
    }
}
