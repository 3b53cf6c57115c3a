/*
 * First step of phone login, in which the user picks an area code, types a mobile number and taps
 * send to ask loginViewModule whether the number is registered. The answer comes back through
 * loginCallback.onMobileChecked, which opens the register page (request 3007) or the sign-in page
 * (request 3006) with area code, country code and mobile in the fragment's arguments. The same
 * callback receives third-party platform lists for the horizontal list and finishes logins. A
 * login that ends while the SIM location is forbidden stays loading until
 * onSimLocationForbiddenChanged delivers the whitelist state. The country-code listener lives from
 * bindListeners to onDestroy, and the SIM observer from onResume to onStop.
 */
package com.dallevex.nimo.account.ui.login

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.account.ui.adapter.LoginThirdAdapter
import com.dallevex.nimo.account.ui.view.ILoginView
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.PermissionCompat
import com.dallevex.nimo.commons.base.BaseActivity
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.sim.SimLocationForbiddenObserver
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.bean.PlatformInfo
import com.dallevex.nimo.usersystem.util.AreaCodeUtil
import com.dallevex.nimo.usersystem.util.AreaCodeUtil.OnGetCountryCodeListener
import com.dallevex.nimo.usersystem.util.MobileNumberUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.sydarel.bean.ResCheckRegMobile

/**
 * 类描述：手机登录一步
 * @see LoginPhoneCheckFragment.newInstance 使用newInstance方法来初始化Fragment
 */
class LoginPhoneCheckFragment : BaseLoginFragment(), SimLocationForbiddenObserver {
    /**
     * Read from the "is_dialog" argument in onCreate and passed to both launched pages so they
     * open in the same mode.
     */
    private var isDialogMode: Boolean = false

    /**控件**/
    private var backImage: ImageView? = null //返回图标
    private var mobileEdit: EditText? = null//手机号码输入框
    private var flagImage: ImageView? = null//国家图标
    private var areaCodeLayout: ViewGroup? = null//国家码布局
    private var areaCodeText: TextView? = null//国家码
    private var sendLayout: ViewGroup? = null//发送验证码布局
    private var otherLoginRecycler: RecyclerView? = null//其他方式登录布局
    private var gdprTips: TextView? = null//协议提示
    private var clearPhoneImage: ImageView? = null//删除手机号码


    /**变量**/
    private var thirdLoginAdapter: LoginThirdAdapter? = null//三方登录适配器
    /**
     * Defaults shown until the country-code listener or the area picker supplies values; areaCode
     * is sent with the mobile check and both go into the next page's bundle.
     */
    private var areaCode: String = "62"//区号
    private var countryCode: String = "ID"//国家码
    private var countryCodeListener: OnGetCountryCodeListener? = null//获取国家码监听
    /**
     * Set only by onLoginSuccess when the SIM location is forbidden, and cleared only when a
     * whitelist callback arrives while user info exists.
     */
    private var waitingForbiddenWhite: Boolean = false //是否等待地区受限白名单状态回调


    companion object {
        /**
         * @param isDialogMode 当前是否展示的以Dialog形式
         * @param bundle   绑定参数
         * @return LoginPhoneCheckFragment
         */
        fun newInstance(isDialogMode: Boolean, bundle: Bundle?): LoginPhoneCheckFragment {
            // A fresh Bundle gets a copy of the caller's entries, so adding "is_dialog" does not
            // change the caller's bundle.
            val args = Bundle()
            bundle?.let { args.putAll(it) }
            args.putBoolean("is_dialog", isDialogMode)
            val fragment = LoginPhoneCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_login_layout
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    /**
     * Only called while the fragment is between onResume and onStop, because that is when it is
     * registered as an observer.
     */
    override fun onSimLocationForbiddenChanged(isForbidLocation: Boolean, isWhiteUser: Boolean) {
        val isLogin = UserMgr.getInstance().hasUserInfo()
        LogUtil.info("LoginPhoneCheckFragment", "onSimLocationForbiddenState, isForbidLocation: $isForbidLocation ;isWhiteUser: $isWhiteUser ;isLogin: $isLogin; isWaitForbiddenWhiteState: $waitingForbiddenWhite")
        // Callbacks that arrive with no logged-in user or with no pending login are only logged,
        // so a late state change cannot finish a login on its own.
        if (isLogin && waitingForbiddenWhite) {
            waitingForbiddenWhite = false
            isLoading = false
            hideError()

            // A whitelisted user finishes the login; anyone else gets a toast and a rejected-area
            // report, and stays logged in as far as this code goes.
            if (isWhiteUser) {
                loginSuccessEvent()
            } else {
                ToastUtil.showLongResToast(R.string.not_allow_tip)
                DataReportManager.getInstance().reportEvent("sys/login_failed/rejeceted_area", null)
            }
        }
    }

    override fun initViews() {
        super.initViews()

        // 加载上次登录平台信息
        loadLoginPreferences()

        // 给各个控件设置监听器
        bindListeners()

        //初始化国家码
        initAreaCodeSelector()

        //设置GDPR提示
        setupGdprText(gdprTips)

        //设置登录按钮颜色
        updateSendButtonBackground(false)

        //延迟保证手机号码输入框获取焦点
        postDelayedTask({
            // The task runs 150 ms later, so the activity may be gone or the fragment detached by
            // then; both are checked before the keyboard is shown.
            if (CommonViewUtil.isActivityInvalid(activity)) {
                return@postDelayedTask
            }

            //如果界面没有被销毁
            if (isAdded) {
                //手机号码输入框获取焦点，弹出软键盘
                toggleSoftInput(mobileEdit, true)
            }
        }, 150L)
    }

    fun isDialogMode(): Boolean {
        return isDialogMode
    }

    fun getMobileEdit(): EditText? {
        return mobileEdit
    }

    fun getClearPhoneImage(): ImageView? {
        return clearPhoneImage
    }

    /**
     * 初始化国家码
     */
    private fun initAreaCodeSelector() {
        // Nothing is returned here: any area code that results arrives through the listener added
        // in bindListeners. With no context the call is skipped.
        context?.let { AreaCodeUtil.notifyCountryCodeListeners(it) }
    }

    /**
     * 当地区码改变时调用，更新地区码文本以及国旗图标
     */
    private fun refreshAreaCodeView() {
        areaCodeText?.text = areaCode
        // The flag is looked up from both codes, so the two must be kept in step whenever one
        // changes.
        val index = AreaCodeUtil.getFlagResId(areaCode, countryCode)
        flagImage?.setImageResource(index)
    }

    /**
     * 根据输入内容控制发送验证码按键背景
     *
     * @param canSend 是否可点击
     */
    private fun updateSendButtonBackground(canSend: Boolean) {
        // Purely visual: the send click handler is always attached and does its own empty check,
        // so a grey button can still be tapped.
        sendLayout?.background = if (canSend) {
            ResourceUtils.getDrawable2(R.drawable.bg_622df7_8_radius)
        } else {
            ResourceUtils.getDrawable2(R.drawable.bg_e5e5e5_8_radius)
        }
    }

    /**
     * 加载上次登录方式并刷新三方登录列表
     */
    private fun loadLoginPreferences() {
        // The last login type comes from the login settings file, with "" when nothing is stored,
        // and is kept in extraFrom so the adapter can mark that platform. Runs again whenever
        // platformList changes or a phone login error arrives.
        val lastLoginType = SharedPreferenceManager.getString(loginSdkApi?.settingFileKey
                , loginSdkApi?.loginLastTypeKey, "")
        extraFrom = lastLoginType
        thirdLoginAdapter?.setPlatformData(platformList, extraFrom, false)
    }

    /**
     * 给各个控件设置监听器
     */
    private fun bindListeners() {
        // 获取国家码回调监听
        val listener = OnGetCountryCodeListener { areaCodeRes, countryCodeRes ->
            if (CommonUtil.isEmpty(areaCodeRes)) {
                // An empty area code is ignored, so the current codes and flag stay as they are.
                return@OnGetCountryCodeListener
            }

            if (CommonViewUtil.isActivityInvalid(activity)) {
                return@OnGetCountryCodeListener
            }

            //赋值默认数据
            areaCode = areaCodeRes!!
            // A non-empty area code is taken to come with a non-null country code.
            countryCode = countryCodeRes!!
            refreshAreaCodeView()
        }
        // Kept so onDestroy can unregister the same instance.
        countryCodeListener = listener
        AreaCodeUtil.addCountryCodeListener(listener)

        // 选择区号
        areaCodeLayout?.setOnClickListener {
            // 关闭软键盘
            mobileEdit?.let {
                toggleSoftInput(it, false)
            }

            // The picker opens only when both location permissions are already held; otherwise
            // only the request is made, and since onPermissionGranted is empty the user must tap
            // again. Result code 3001 is matched in onActivityResult.
            val p = activity as? BaseActivity<*, *> ?: return@setOnClickListener
            val permission = PermissionUtils.checkPermissions(p, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            if (!permission) {
                PermissionCompat.requestPermissions(p, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            } else {
                PageFly.startPageForResult(p, "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity", 3001)
            }
        }

        clearPhoneImage?.setOnClickListener { clearPhoneImage?.setVisibility(View.GONE); mobileEdit?.text?.clear() }

        mobileEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {//判断输入框是否输入了内容，决定是否打开清除按钮
                    clearPhoneImage?.setVisibility(View.VISIBLE)
                } else {
                    clearPhoneImage?.setVisibility(View.GONE)
                }
                // Uses the raw text length, so spaces or symbols alone enable the look;
                // onSendClick then strips them and shows the empty-number toast.
                updateSendButtonBackground((s?.length ?: 0) > 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        //校验手机号是否注册
        sendLayout?.setOnClickListener { onSendClick(it) }

        /**登录返回按键**/
        backImage?.setOnClickListener { onBackClick(it) }

        /**点击外界干掉键盘**/
        view?.setOnClickListener { v -> onRootClick(v) }
    }

    /**
     * Checks run in order: network, pending request, then a non-empty digit string. Each failure
     * except the pending-request case is reported under "click/verify_phone" with its own result.
     */
    private fun onSendClick(view: View) {
        val dataReport = mutableMapOf<String, String>()
        if (!NetworkUtils.isNetworkAvailable()) {
            LogUtil.info("LoginPhoneCheckFragment", "LoginPhoneCheckFragment : setListener network error")
            dataReport["result"] = "network_anomaly"
            DataReportManager.getInstance().reportEvent("click/verify_phone", dataReport)
            ToastUtil.showShortResToast(R.string.network_error)
            return
        }
        if (checkLoading()) {
            LogUtil.info("LoginPhoneCheckFragment", "LoginPhoneCheckFragment : setListener isRequestLoading: ${isLoading}")
            return
        }
        val mobile = MobileNumberUtil.extractDigits(mobileEdit?.text.toString())
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showShortResToast(R.string.mobile_phone)
            dataReport["result"] = "no_phone"
            DataReportManager.getInstance().reportEvent("click/verify_phone", dataReport)
            return
        }
        // Set before the request so checkLoading stops repeat taps until onMobileChecked or an
        // error callback clears it.
        isLoading = true
        showStatus("", ResourceUtils.getColor(R.color.color_transparent))
        dataReport["result"] = "success"
        DataReportManager.getInstance().reportEvent("click/verify_phone", dataReport)
        // Only the digits are sent here, while onMobileChecked passes the raw text on to the next
        // page.
        loginViewModule?.checkMobileRegistered(areaCode, mobile)
    }

    private fun onBackClick(view: View) {
        val activity = activity ?: return
        toggleSoftInput(mobileEdit, false)
        activity.finish()
    }

    private fun onRootClick(view: View) {
        if (mobileEdit?.isFocused == true) {
            toggleSoftInput(mobileEdit, false)
        }
    }

    fun onResetState() {}

    /**
     * Every non-null result is forwarded to third-party login first, including area-picker
     * results. With null data only request 140 with result 0 (RESULT_CANCELED) is forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 三方登录回调处理，注意在有些错误码下intent为空
        if (null != data) {
            loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)

            if (requestCode == 3001) {
                //地区码选择页面返回
                val areaCodeResult = data.getStringExtra("area_code")
                val countryCodeResult = data.getStringExtra("country_code")

                // Both extras must be non-empty; otherwise the previous codes and flag are kept.
                if (!TextUtils.isEmpty(areaCodeResult) && !TextUtils.isEmpty(countryCodeResult)) {
                    areaCode = areaCodeResult!!
                    countryCode = countryCodeResult!!
                    refreshAreaCodeView() //更新国家码
                }
            }
        } else {
            if (requestCode == 140 && resultCode == 0) {
                loginSdkApi?.onActivityResultForThirdLogin(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave isDialogMode false.
        if (arguments != null) {
            isDialogMode = arguments?.getBoolean("is_dialog", false) ?: false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops AreaCodeUtil from calling back into a destroyed fragment; it
        // is nulled so a second pass does nothing.
        countryCodeListener?.let {
            AreaCodeUtil.removeCountryCodeListener(it)
            countryCodeListener = null
        }

        // 关闭软键盘
        toggleSoftInput(mobileEdit, false)
    }

    override fun onResume() {
        super.onResume()
        // Paired with removal in onStop, so SIM state changes are missed while the fragment is
        // stopped.
        LoginSdk.addSimLocationForbiddenObserver(this)
    }

    override fun onStop() {
        super.onStop()
        LoginSdk.removeSimLocationForbiddenObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every result from loginViewModule, from the mobile check to platform lists and login
        // outcomes, comes back through loginCallback.
        loginViewModule?.setView(this@LoginPhoneCheckFragment.loginCallback)
        setReportEnabled(true)

        backImage = view.findViewById(R.id.back_img)
        mobileEdit = view.findViewById(R.id.et_mobile)
        flagImage = view.findViewById(R.id.iv_flag)
        areaCodeLayout = view.findViewById(R.id.ln_area_code)
        areaCodeText = view.findViewById(R.id.tv_area_code)
        sendLayout = view.findViewById(R.id.send_layout)
        otherLoginRecycler = view.findViewById(R.id.other_recycler_view)
        gdprTips = view.findViewById(R.id.gdpr_tips)
        clearPhoneImage = view.findViewById(R.id.iv_clear_phone_text)

        // Created before initViews' loadLoginPreferences can reach it; item clicks go to the
        // inherited itemClickListener.
        thirdLoginAdapter = LoginThirdAdapter()
        otherLoginRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        otherLoginRecycler?.adapter = thirdLoginAdapter
        thirdLoginAdapter?.setItemClickListener(itemClickListener)
    }

    /**
     * 刷新地区码回调
     */
    fun refreshAreaCode() {
        initAreaCodeSelector()
    }

    /**
     * 不再询问权限回调
     */
    fun onPermissionNeverAsk() {
        //更新国家码
        initAreaCodeSelector()
        // Skipped when detached; otherwise the choose-area-code activity name from LoginSdk is
        // handed on for the never-ask case.
        activity?.let {
            loginSdkApi?.onPermissionNeverAskForAreaCode(it, LoginSdk.getActivityClassName("CHOOSE_AREA_CODE"))
        }
    }

    /**
     * 权限授权回调
     */
    fun onPermissionGranted() {}

    /**
     * Vk登录回调
     */
    fun onLoginVKResult(loginVkResult: LoginVkResult) {
        // Any exception thrown while handling the VK result is swallowed, so neither success nor
        // error handling reports it.
        runCatching {
            if (loginVkResult.success) {
                loginVkResult.result?.let {
                    // A successful result with a null payload does nothing, so loading is not
                    // cleared on that path.
                    loginViewModule?.loginWithThirdPartyResult(OpenType.VK, it)
                }
            } else {
                loginCallback.onAccountLoginError(loginVkResult.errorCode, loginVkResult.errorMessage)
            }
        }
    }

    /**
     * 登录回调
     *
     */
    private val loginCallback: ILoginView = object : ILoginView {
        override fun showMessage(msg: String?) {}

        override fun onLoginSuccess() {
            val manager = LoginSdk
            // When forbidden, isLoading stays true and a timer starts; the outcome arrives later
            // through onSimLocationForbiddenChanged.
            val isSimLocationForbiddenState = manager.isSimLocationForbidden()
            LogUtil.info("LoginPhoneSignInFragment", "onLoginSuccess, isSimLocationForbidden: $isSimLocationForbiddenState")

            if (isSimLocationForbiddenState) { //SIM 地区受限时保持Loading，等待白名单状态回调
                waitingForbiddenWhite = true
                manager.startSimLocationTimeout() //开启定时器
                return
            }

            isLoading = false
            isLoading = false
            hideError()
            loginSuccessEvent()
        }

        override fun hideLoading() {}

        override fun onAccountLoginError(errorCode: Int, errorDes: String?) {
            // Codes 2035 and 2 skip the toast, but every error still clears loading and reaches
            // onLoginFailed.
            if (errorCode != 2035 && errorCode != 2) {
                ToastUtil.showShortText("[$errorCode] mode: $loginMode $errorDes")
            }
            isLoading = false
            hideError()
            this@LoginPhoneCheckFragment.onLoginFailed(errorCode, errorDes)
        }

        /**
         * 获取三方登录数据失败回调，按现有数据刷新列表
         */
        override fun onPhoneLoginError(errorCode: Int, message: String?) {
            // Rebuilds the list from the platformList already held, which is empty if no platform
            // data has arrived yet.
            loadLoginPreferences()
        }

        override fun onPlatformsLoaded(list: MutableList<Any>) {}

        /**
         * 获取三方登录数据回调
         *
         * @param list 三方登录数据
         */
        override fun onPlatformInfoLoaded(list: MutableList<Any>?) {
            LogUtil.info("LoginFragment", "LoginFragment : onGetThirdPlatformListSuccess size: ${list?.size ?: "null"}")
            // A null list leaves platformList unchanged; otherwise it is replaced by the filtered
            // list before the adapter is refreshed.
            list?.let {
                platformList.clear()
                platformList.addAll(ThirdLoginUtil.filterChannels(it) as List<PlatformInfo>)
                loadLoginPreferences()
            }
        }

        /**
         * 账号检测结果
         *  @param result       账号检测结果
         *  @param countryCode  国家码
         *  @param mobile       手机号码
         *  @param errorCode    错误码
         *  @param des          描述
         */
        override fun onMobileChecked(result: ResCheckRegMobile?, countryCode: String, mobile: String, errorCode: Int, des: String?) {
            LogUtil.info("LoginPhoneCheckFragment", "LoginPhoneCheckFragment : checkPhoneIsRegister, countryCode: $countryCode, mobile: $mobile")
            isLoading = false
            hideError()
            hideLoading()
            // Loading is cleared before this check, so a detached fragment still unblocks the send
            // button.
            val activity = this@LoginPhoneCheckFragment.activity ?: return

            // These puts write into the fragment's own arguments when present, so the keys stay
            // there and are overwritten by the next check.
            val bundle = arguments ?: Bundle()
            bundle.putString("area_code", areaCode)
            bundle.putString("country_code", this@LoginPhoneCheckFragment.countryCode)
            bundle.putString("mobile", mobileEdit?.text.toString())

            // Worked cases: a non-null result opens register (3007, "unknow_phone"); null with 0
            // opens sign-in (3006, "know_phone"); null with 50006 opens sign-in and reports
            // "timeout"; null with 404 reports "other[404]" and opens nothing.
            if (result != null) {
                //检测成功,且带有结果
                LogUtil.info("LoginPhoneCheckFragment", "LoginPhoneCheckFragment : checkPhoneIsRegister register status: ${result.status}, countryCode: $countryCode, mobile: $mobile")
                loginSdkApi?.launchPhoneRegisterActivity(activity, bundle, 3007, isDialogMode())
                val dataReport = mutableMapOf<String, String>()
                dataReport["result"] = "unknow_phone"
                DataReportManager.getInstance().reportEvent("state/verify_phone", dataReport)
            } else {
                if (errorCode == 0) {//检测成功，且未带有结果
                    LogUtil.info("LoginPhoneCheckFragment", "LoginPhoneCheckFragment : checkPhoneIsRegister login, countryCode: $countryCode, mobile: $mobile")
                    loginSdkApi?.launchPhoneSignInActivity(activity, bundle, 3006, isDialogMode())
                    val dataReport = mutableMapOf<String, String>()
                    dataReport["result"] = "know_phone"
                    DataReportManager.getInstance().reportEvent("state/verify_phone", dataReport)
                } else {
                    val dataReport = mutableMapOf<String, String>()
                    // These three codes still lead to sign-in, with a bundle built the same way as
                    // the one above.
                    if (errorCode == 50003 || errorCode == 50006 || errorCode == 59999) {
                        val activityV = this@LoginPhoneCheckFragment.activity
                        if (activityV != null) {
                            val bundleV = arguments ?: Bundle()
                            bundleV.putString("area_code", areaCode)
                            bundleV.putString("country_code", this@LoginPhoneCheckFragment.countryCode)
                            bundleV.putString("mobile", mobileEdit?.text.toString())

                            loginSdkApi?.launchPhoneSignInActivity(activityV, bundleV, 3006, isDialogMode())
                            dataReport["result"] = "timeout"
                        }
                    } else {
                        //其他错误
                        dataReport["result"] = "other[$errorCode]"
                    }
                    DataReportManager.getInstance().reportEvent("state/verify_phone", dataReport)
                    LogUtil.info("LoginPhoneCheckFragment", "LoginPhoneCheckFragment : checkPhoneIsRegister other error, countryCode: $countryCode, mobile: $mobile, errorCode: $errorCode, des: $des")
                    // Any non-null description is shown for every non-zero code, including the
                    // three that continue to sign-in.
                    if (des != null) {
                        ToastUtil.showShortText(des)
                    }
                }
            }
        }
    }
}
