/*
 * Provides the shared login logic for concrete login fragments: onCreate reads the launch
 * arguments, gets the login SDK feature and two activity-scoped view models, and initViews builds
 * the list of third-party platforms. A tap handled by itemClickListener goes either to
 * launchPhoneLogin or to doThirdLogin, which records loginMode, starts the platform flow and
 * reports the click. The result comes back through onLoginFailed or loginSuccessEvent, and both
 * branch on loginMode to choose toasts and analytics events, so loginMode must be set before
 * either is called. On success the code may also open a welcome page, finish the host activity and
 * open a bind-phone page. isLoading is only ever set to true within this class.
 */
package com.dallevex.nimo.account.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.feedback.FeedbackManager
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.account.ui.LoginActivity
import com.dallevex.nimo.account.ui.adapter.LoginThirdAdapter
import com.dallevex.nimo.account.ui.presenter.LoginViewModule
import com.dallevex.nimo.account.ui.presenter.RegisterViewModel
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker
import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.usersystem.bean.PlatformInfo
import com.dallevex.nimo.event.AutoSendHeartEvent
import com.dallevex.nimo.event.LoginVkType
import com.dallevex.nimo.event.ShowNickEditDialogEvent
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.event.LoginSuccessEvent
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil

import java.lang.ref.WeakReference

abstract class BaseLoginFragment : BaseFragmentKt() {

    /**
     * Read from the "show_type" argument in onCreate and stays 0 when that argument is absent.
     */
    private var showType = 0
    /**
     * Entry source from the "from" argument, or "other" when the key is missing. It is sent to the
     * welcome page, mapped by resolveFromSource for login_success, and it decides whether the
     * bind-phone check runs.
     */
    var from = ""
    /**
     * Passed to the welcome page as loginInLivingRoom and to hasNotJumpToWelcome. Only onCreate
     * sets it.
     */
    var isInRoom = false
        private set

    /**
     * When true, neither welcome launch in loginSuccessEvent happens, so showedWelcome stays false
     * and hasNotJumpToWelcome is called instead.
     */
    private var skipWelcome = false

    /**
     * ShowNickEditDialogEvent is posted only when this flag and the new-user (register) check in
     * loginSuccessEvent are both true.
     */
    private var showNickEditDialog = false

    /**
     * Values 1 to 3 replace the report source in resolveFromSource. Any other value keeps from
     * unchanged.
     */
    var loginViewFrom = 0
    /**
     * Platform key set by doThirdLogin. It stays null until then, and a null value takes the final
     * fallback branches in onLoginFailed and loginSuccessEvent.
     */
    var loginMode: String? = null
    /**
     * Taken from "loginView_third" and forwarded unchanged in ShowNickEditDialogEvent.
     */
    var thirdLoginType = ""
    /**
     * Guard that makes itemClickListener ignore further platform taps (yandex excepted) once a
     * third-party login has started.
     */
    var isLoading = false
    /**
     * Gates the whole reporting block of loginSuccessEvent, which also saves the last login type
     * and posts AutoSendHeartEvent. Defaults to false and is changed only through
     * setReportEnabled.
     */
    private var needReport = false
    var extraFrom = ""
    /**
     * Fetched in onCreate and again in onResume if still null. Every use is a null-safe call, so
     * while it is null those steps are skipped without error.
     */
    var loginSdkApi: ILoginSdkApi? = null
    /**
     * Obtained from the host activity's ViewModelProvider, so fragments in the same activity share
     * one instance.
     */
    var loginViewModule: LoginViewModule? = null
        private set
    var registerViewModel: RegisterViewModel? = null
        private set
    /**
     * Shared tap handler for the platform list. It checks the loading guard, then the network, and
     * only then starts a login.
     */
    val itemClickListener = object : LoginThirdAdapter.IItemClickListener {
        override fun onPlatformClick(view: View, platformInfo: PlatformInfo, position: Int) {
            // yandex bypasses the loading guard. For example, with isLoading true a "google" tap
            // is ignored, while a "yandex" tap goes on to the network check.
            val isLoading = checkLoading() && "yandex" != platformInfo.type
            LogUtil.info("BaseLoginFragment", "BaseLoginFragment : onItemClick third: type: " + platformInfo.type + ", position: " + position + ", isLoading: " + isLoading)
            if (isLoading) return
            if (!NetworkUtils.isNetworkAvailable()) {
                LogUtil.info("BaseLoginFragment", "BaseLoginFragment : onLoginThirdAdapterListener network error")
                ToastUtil.showShortResource(R.string.network_error)
                return
            }
            // A phone tap opens the phone check page and leaves isLoading untouched. Other types
            // set the flag first and call doThirdLogin with origin 1, which reports with from
            // "login".
            if ("phonenum" == platformInfo.type) {
                launchPhoneLogin(false)
            } else {
                this@BaseLoginFragment.isLoading = true
                showStatus("", ResourceUtils.getColor2(R.color.color_transparent))
                doThirdLogin(platformInfo.type, 1)
            }
        }
    }

    /**
     * Returns -1 for an unknown type, so callers must check for it before using the value as a
     * drawable id.
     */
    fun getPlatformIconRes(platformType: String): Int {
        return when (platformType) {
            "google" -> R.drawable.login_new_google
            "twitter" -> R.drawable.login_new_twitter
            "facebook" -> R.drawable.ic_facebook
            "line" -> R.drawable.login_new_line
            "instagram" -> R.drawable.login_new_ins
            "apple" -> R.drawable.login_new_apple
            "huawei" -> R.drawable.bg_huawei
            "vk" -> R.drawable.login_new_vk_white
            "yandex" -> R.drawable.login_new_yandex
            else -> -1
        }
    }

    /**
     * Uses the localized string while the fragment has a context and falls back to the English
     * literal when detached. "huawei" always returns the literal, and unknown types return
     * "login".
     */
    fun getPlatformName(type: String): String {
        return when (type) {
            "google" -> context?.resources?.getString(R.string.new_login_google) ?: "Google"
            "twitter" -> context?.resources?.getString(R.string.new_login_twitter)
                    ?: "Twitter"
            "facebook" -> context?.resources?.getString(R.string.new_login_facebook)
                    ?: "Facebook"
            "line" -> context?.resources?.getString(R.string.new_login_line) ?: "Line"
            "instagram" -> context?.resources?.getString(R.string.new_login_ins)
                    ?: "Instagram"
            "apple" -> context?.resources?.getString(R.string.new_login_appstore)
                    ?: "Apple"
            "huawei" -> "huawei"
            "vk" -> context?.resources?.getString(R.string.new_login_vk)
                    ?: "VKontakte"
            "yandex" -> context?.resources?.getString(R.string.new_login_yandex) ?: "Yandex"
            else -> "login"
        }
    }

    /**
     * Finds the agreement and policy phrases in the TextView's current text using a case-sensitive
     * search and rebuilds the text with clickable spans that open their web URLs. If a phrase is
     * missing, indexOf returns -1 and applyClickSpan leaves that part plain. For example, a phrase
     * of length 5 found at index 10 gets a span over 10 to 15. Any exception is printed and the
     * text is kept as it was, unless it was already replaced.
     */
    fun setupGdprText(tvGdprTip: TextView?) {
        if (tvGdprTip == null){
            return
        }
        try {
            val gdprText = tvGdprTip.text.toString()
            val privacyAgreement = ResourceUtils.getString2(R.string.logpage_agreement)
            val privacyPolicy = ResourceUtils.getString2(R.string.logpage_policy)
            val spannableStringBuilder = SpannableStringBuilder()
            val startAgreementIndex = gdprText.indexOf(privacyAgreement, 0, false)
            val startPolicyIndex = gdprText.indexOf(privacyPolicy, 0, false)
            spannableStringBuilder.append(gdprText)
            applyClickSpan(spannableStringBuilder, startAgreementIndex, startAgreementIndex + privacyAgreement.length, loginSdkApi?.getWebUrl("WEB_ARTICLE_STATIC_PROTOCOL_URL")?: "")
            applyClickSpan(spannableStringBuilder, startPolicyIndex, startPolicyIndex + privacyPolicy.length, loginSdkApi?.getWebUrl("WEB_ARTICLE_STATIC_POLICY_URL")?: "")
            // Without LinkMovementMethod the ClickableSpan never receives taps. The transparent
            // highlight hides the tap background.
            tvGdprTip.movementMethod = LinkMovementMethod.getInstance()
            tvGdprTip.text = spannableStringBuilder
            tvGdprTip.highlightColor = ResourceUtils.getColor2(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the builder unchanged for null input, an empty URL, a negative start, an end past
     * the text, or start greater than end. Otherwise it adds the click span, and adds the colour
     * span only while a context is present. requireContext throws when the fragment is detached,
     * and the catch absorbs that.
     */
    private fun applyClickSpan(sourceSpannable: SpannableStringBuilder?, start: Int, end: Int, webUrl: String): SpannableStringBuilder? {
        if (sourceSpannable == null || TextUtils.isEmpty(webUrl) || start < 0 || end > sourceSpannable.length || start > end){
            return sourceSpannable
        }
        try {
            // SPAN_INCLUSIVE_INCLUSIVE makes the span grow over text inserted at either of its
            // edges.
            sourceSpannable.setSpan(ClickSpan(requireContext(), loginSdkApi, webUrl), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            context?.resources?.getColor(R.color.common_text_level1)?.let {
                sourceSpannable.setSpan(ForegroundColorSpan(it), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return sourceSpannable
    }

    fun checkLoading(): Boolean {
        return isLoading
    }

    /**
     * errorCode -1 is treated as a cancel: it is only logged with no toast, but it is still
     * reported below. An empty message gives a generic failure toast with the code. Codes 2017 and
     * 2035 show nothing. For example, 50006 with message "x" shows "[50006]" plus the try-again
     * text.
     */
    fun onLoginFailed(errorCode: Int, message: String?) {
        LogUtil.info("BaseLoginFragment", "BaseLoginFragment : loginFail errorCode: $errorCode, message: $message, loginMode: $loginMode")
        if (errorCode == -1) {
            LogUtil.error("Login", "cancel")
        } else {
            if (TextUtils.isEmpty(message)) {
                ToastUtil.showShortText("[" + errorCode + "]" + ResourceUtils.getString2(R.string.third_login_failed))
            } else {
                when (errorCode) {
                    50003, 50006, 59999 -> {   // 网络异常，请稍后重试
                        ToastUtil.showShortText("[" + errorCode + "]" + ResourceUtils.getString2(R.string.try_again))
                    }
                    2017, 2035 -> { }
                    else -> {
                        ToastUtil.showShortText("[" + errorCode + "]" + message)
                    }
                }
            }
        }
        // Phone logins report fixed result labels for known codes. Any other code becomes
        // "other[code]message", so 10010 with "x" gives "other[10010]x".
        if ("phonenum" == loginMode) {
            var result = ""
            result = when (errorCode) {
                2001 -> {
                    "unknow_phone"
                }
                2013 -> {
                    "account_exception"
                }
                2017 -> {
                    "not_signup"
                }
                10005 -> {
                    "password_error"
                }
                50003, 50006, 59999 -> {
                    "network_anomaly"
                }
                else -> {
                    "other[$errorCode]$message"
                }
            }
            val loginReport = HashMap<String, String>()
            loginReport["result"] = result
            DataReportManager.getInstance().reportEvent("login_click", loginReport)
        } else {
            // Other modes send two events, one per platform and one "all_" event carrying
            // from=login. Any mode not listed, including null and "huawei", falls to the zalo
            // pair.
            val failReport = HashMap<String, String>()
            val allFailReport = HashMap<String, String>()
            failReport["result"] = "[$errorCode]$message"
            allFailReport["result"] = "[$errorCode]$message"
            allFailReport["from"] = "login"
            val (failEvent, allFailEvent) = when {
                "facebook" == loginMode -> {
                    "login_facebook_fail" to "all_facebook_fail"
                }
                "google" == loginMode -> {
                    "login_google_fail" to "all_google_fail"
                }
                "twitter" == loginMode -> {
                    "login_twitter_fail" to "all_twitter_fail"
                }
                "line" == loginMode -> {
                    "login_line_fail" to "all_line_fail"
                }
                "instagram" == loginMode -> {
                    "login_ins_fail" to "all_ins_fail"
                }
                "apple" == loginMode -> {
                    "login_apple_fail" to "all_apple_fail"
                }
                "vk" == loginMode -> {
                    "login_vk_fail" to "all_vk_fail"
                }
                "yandex" == loginMode -> {
                    "login_yandex_fail" to "all_yandex_fail"
                }
                else -> {
                    "login_zalo_fail" to "all_zalo_fail"
                }
            }
            DataReportManager.getInstance().reportEvent(failEvent, failReport)
            DataReportManager.getInstance().reportEvent(allFailEvent, allFailReport)
        }
    }

    /**
     * Called after a successful login. It picks a toast and an optional welcome page, broadcasts
     * LoginSuccessEvent, sends reports if enabled, may finish the host activity, and may finally
     * open the bind-phone page.
     */
    fun loginSuccessEvent(fromPhoneLogin: Boolean = false, needClosePage: Boolean = true) {
        val userInfo = UserMgr.getInstance().userInfo
        // Treats userType 0 as a newly registered account. This drives the third-party welcome
        // page and the nick-name dialog.
        val register = userInfo != null && userInfo.userType == 0
        LogUtil.info("BaseLoginFragment", "loginSuccessEvent mLoginMode: " + loginMode + " register=" +
                register + " isShowNickEditDialog=" + showNickEditDialog + " isSkipWelcome=" + skipWelcome)
        var showedWelcome = false
        // For a phone login the welcome page opens unless skipWelcome is set, with isFromThird
        // true only for the eight listed modes. "huawei" therefore gets false.
        if (fromPhoneLogin) {
            if (!skipWelcome) {
                val extras = Bundle()
                if (("google" == loginMode || "twitter" == loginMode ||
                                "facebook" == loginMode || "line" == loginMode ||
                                "instagram" == loginMode || "apple" == loginMode||
                                "vk" == loginMode|| "yandex" == loginMode)
                ) {
                    extras.putBoolean("isFromThird", true)
                } else {
                    extras.putBoolean("isFromThird", false)
                }
                extras.putBoolean("loginInLivingRoom", isInRoom)//是否在直播间登陆
                extras.putString("loginFrom", from)//登录来源
                showedWelcome = true
                PageFly.startPageForResultWithExtras(activity, "com.dallevex.nimo.account.ui.login.LoginWelcomeActivity", extras, 3008)
            }
            ToastUtil.showShortResource(R.string.register_success)
        } else {
            ToastUtil.showShortResource(R.string.logged_in)
        }
        // Posted whatever needReport is, before any reporting.
        EventBusManager.postIfHasSubscriber(LoginSuccessEvent())
        var isThird = false
        if (needReport) {
            loginSdkApi?.saveCountDownFinishedToSp(false)
            FeedbackManager.getInstance().queryIsNeedUploadLog()
            if ("phonenum" == loginMode) {
                val loginReport = HashMap<String, String>()
                loginReport["result"] = "login_success"
                DataReportManager.getInstance().reportEvent("login_click", loginReport)
            } else {
                val loginReport = HashMap<String, String>()
                loginReport["from"] = "login"
                // isThird is set only for these eight modes, so "huawei", "phonenum" and null
                // leave it false. The mode labels sent differ in capitalisation from loginMode.
                if ("google" == loginMode) {
                    loginReport["mode"] = "Google"
                    isThird = true
                } else if ("twitter" == loginMode) {
                    loginReport["mode"] = "Twitter"
                    isThird = true
                } else if ("facebook" == loginMode) {
                    loginReport["mode"] = "Facebook"
                    isThird = true
                } else if ("line" == loginMode) {
                    loginReport["mode"] = "Line"
                    isThird = true
                } else if ("instagram" == loginMode) {
                    loginReport["mode"] = "Instagram"
                    isThird = true
                } else if ("apple" == loginMode) {
                    loginReport["mode"] = "apple"
                    isThird = true
                } else if ("vk" == loginMode) {
                        loginReport["mode"] = "vk"
                        isThird = true
                } else if ("yandex" == loginMode) {
                    loginReport["mode"] = "yandex"
                    isThird = true
                }
                // Stores every mode except "quicklogin" as the last login type. This branch is
                // never reached for "phonenum", so that mode is not saved here.
                if ("quicklogin" != loginMode) {
                    SharedPreferenceManager.putString(loginSdkApi?.getSettingFileKey(), loginSdkApi?.getLoginLastTypeKey(), loginMode)
                }
                DataReportManager.getInstance().reportEvent("all_platform_success", loginReport)
                val userInfoPari = UserMgr.getInstance().userInfo
                // Second welcome route: a third-party login by a new user, with user info present
                // and skipWelcome off.
                if (isThird && null != userInfoPari) {
                    if (UserMgr.getInstance().hasUserInfo()) {
                        LogUtil.info("BaseLoginFragment", "BaseLoginFragment : loginSuccessEvent userType: " + userInfoPari.userType + ", isSkipWelcome: " + skipWelcome)
                        if (register) {
                            if (!skipWelcome) {
                                val extras = Bundle()
                                extras.putBoolean("isFromThird", true)
                                extras.putBoolean("loginInLivingRoom", isInRoom)//是否在直播间登陆
                                extras.putString("loginFrom", from)//登录来源
                                showedWelcome = true
                                PageFly.startPageForResultWithExtras(activity, "com.dallevex.nimo.account.ui.login.LoginWelcomeActivity", extras, 3008)
                            }
                        }
                    }
                }
            }
            if ("homerewards" == from) {
                val loginReport = HashMap<String, String>()
                loginReport["result"] = "login"
                DataReportManager.getInstance().reportEvent("invite_home_1rewardsclick", loginReport)
            }

            val loginSuccessReport = HashMap<String, String>()
            loginSuccessReport["mode"] = loginMode ?: ""
            // The source is mapped through loginViewFrom, and "from" is omitted when the result is
            // empty.
            val mFrom = resolveFromSource(from)
            if (!TextUtils.isEmpty(mFrom)) {
                loginSuccessReport["from"] = mFrom
            }

            // commercialGameId is added only when it is present and non-empty.
            arguments?.getString("commercialGameId", "")?.let {
                if (!TextUtils.isEmpty(it)) {
                    loginSuccessReport["game_baseid"] = it
                }
            }

            // Because it sits inside the needReport block, the heart event is posted only when
            // reporting is enabled.
            if (!TextUtils.isEmpty(from) && from == "liveroom_loveheart") {
                EventBusManager.postIfHasSubscriber(AutoSendHeartEvent())
            }
            // shape follows LoginActivity.screenMode: 1 gives "full", 2 gives "full_noforce",
            // anything else "half". runCatching stops a failure here from blocking the
            // login_success report. It is added only when arguments exist.
            arguments?.let {
                runCatching {
                    it.getInt("screen_type", 2)
                    val screenMode = LoginActivity.screenMode
                    loginSuccessReport["shape"] = if (screenMode == 1) "full" else if (screenMode == 2) "full_noforce" else "half"
                }

            }
            DataReportManager.getInstance().reportEvent("login_success", loginSuccessReport)
        }

        LogUtil.info("BaseLoginFragment", "isThird login ?= $isThird")
        // isThird is still false here whenever needReport was off, because it is only set inside
        // that block.
        if (showNickEditDialog && register) {
            EventBusManager.postIfHasSubscriber(ShowNickEditDialogEvent(thirdLoginType, isThird))
        }
        // Finishes the host with RESULT_OK. requireActivity throws if the fragment is already
        // detached.
        if (needClosePage){
            requireActivity().setResult(Activity.RESULT_OK, Intent())
            requireActivity().finish()
        }
        // When no welcome page was launched, the SDK is told instead, with the room flag and
        // whether the source was "new_display_popup".
        if (!showedWelcome) {
            loginSdkApi?.hasNotJumpToWelcome(
                    isInRoom,
                    "new_display_popup" == from,
                    from
            )
        }

        LogUtil.info("BaseLoginFragment", "BaseLoginFragment : loginSuccessEvent bind phone mLoginMode: $loginMode, mFrom: $from")
        // Runs for non-phone logins started from gift, post, message or comment sources, or for
        // "communityVideoComment" under any mode. For example, google with "send post" enters,
        // phonenum with "send post" does not, and phonenum with "communityVideoComment" enters.
        val NO_NEED_BIND_PHONE_FROM = loginMode == "phonenum"
        if ((!(NO_NEED_BIND_PHONE_FROM) &&
                (from == "click_bottom_send_gift" || (
                        from == "send gift" || from == "send post"
                                || from == "send message" || from == "videoComment"
                                || from == "postComment"
                        ))) || from == "communityVideoComment") {
            val bindType = BindPhoneChecker.checkGoToBindPhone(from)
            // A config value of 0, default 1, skips the bind page only for the two gift sources.
            // The early return is safe because this is the last step.
            val controlDynamicConfig = DynamicConfigManager.getInstance().getInt("ab_bind_phone_country_sendgift", 1)
            if ((from == "send gift" || from == "click_bottom_send_gift") && (controlDynamicConfig == 0)) return


            // Needs UserMgr to hold user info here, since userInfo is read without a null check.
            // An empty or null mobileMask counts as unbound.
            val unBindPhone = UserMgr.getInstance().userInfo.mobileMask.isNullOrEmpty()
            if (unBindPhone && BindPhoneChecker.shouldShowBind(bindType)) {
                val bundle = Bundle().apply {
                    // Opens the bind-phone page with request code 3011, and hide_back set to true.
                    putInt("show_type", 4)
                    putString("from", from)
                    putBoolean("hide_back", true)
                }
                LoginSdk.startActivityWithFlags(requireActivity(), LoginSdk.getActivityClassName("BIND_PHONE"), bundle, 3011)
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity or the activity is invalid. It passes this
     * fragment's own arguments on with request code 3005 and reports the phone click even when
     * loginSdkApi is null.
     */
    fun launchPhoneLogin(isDialogMode: Boolean) {
        val activity = activity
        if (activity == null || CommonViewUtil.isInvalidActivity(activity)) {
            return
        }
        val args = arguments
        loginSdkApi?.launchCheckPhoneActivity(activity, args,
                3005, isDialogMode)
        val reportPlatformClick = HashMap<String, String>()
        reportPlatformClick["platform"] = "phone"
        DataReportManager.getInstance().reportEvent("login_platform_click", reportPlatformClick)
    }

    /**
     * Enables or disables the reporting block in loginSuccessEvent.
     */
    fun setReportEnabled(enabled: Boolean) {
        this.needReport = enabled
    }

    /**
     * Shows or hides the soft keyboard for [editText].
     */
    protected open fun toggleSoftInput(editText: EditText?, show: Boolean) {
        // Does nothing for a null view. The application context gives the input service.
        if (editText != null) {
            val manager = NiMoAppApi.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (show) {
                // The view is made focusable first because requestFocus fails on a view that
                // cannot take focus.
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            } else {
                // Hiding uses the view's window token, then drops focus so the keyboard does not
                // come back.
                manager.hideSoftInputFromWindow(editText.windowToken, 0)
                editText.clearFocus()
            }
        }
    }

    /**
     * Fetches the SDK again if it is still missing. When returning with a yandex login still
     * loading, hideError is called, and isLoading itself is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (loginSdkApi == null) {
            loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        }
        if ("yandex" == loginMode && isLoading) {
            hideError()
        }
    }

    /**
     * Clears the list first so repeated calls do not add duplicates, keeps only the channels
     * allowed by filterChannels, then asks the view model for the remote list.
     */
    override fun initViews() {
        platformList.clear()
        platformList.addAll(ThirdLoginUtil.filterChannels(createPlatformList()) as List<PlatformInfo>)
        loginViewModule?.requestThirdPartyLoginList()
    }

    /**
     * Returns a new list of nine entries each call, in the default order used before filtering.
     */
    fun createPlatformList(): List<PlatformInfo> {
        return ArrayList<PlatformInfo>().apply {
            add(PlatformInfo("facebook", 1))
            add(PlatformInfo("twitter", 2))
            add(PlatformInfo("google", 3))
            add(PlatformInfo("instagram", 3))
            add(PlatformInfo("apple", 4))
            add(PlatformInfo("line", 5))
            add(PlatformInfo("huawei", 6))
            add(PlatformInfo("vk", 7))
            add(PlatformInfo("yandex",8))
        }
    }

    /**
     * Property initializers run at construction, so the list exists before initViews fills it.
     */
    val platformList = arrayListOf<PlatformInfo>()

    /**
     * loginSdkApi is set before super.onCreate runs. The arguments are parsed in runCatching, so a
     * failure part way leaves the remaining fields at their defaults and is only logged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        super.onCreate(savedInstanceState)
        arguments?.let {
            runCatching {
                showType = it.getInt("show_type")
                from = it.getString("from", "other")
                LogUtil.info("BaseLoginFragment", "BaseLoginFragment : onCreate from: $from")
                thirdLoginType = it.getString("loginView_third", "")
                loginViewFrom = it.getInt("loginView_from", 0)
                skipWelcome = it.getBoolean("is_skip_welcome", false)
                showNickEditDialog = it.getBoolean("isShowNickEditDialog", false)
                isInRoom = it.getBoolean("in_room")
                LogUtil.info("BaseLoginFragment", "BaseLoginFragment : onCreate from: $from, isSkipWelcome: $skipWelcome ,isShowNickEditDialog=$showNickEditDialog")
            }.exceptionOrNull()?.let { LogUtil.info("BaseLoginFragment", it.message) }
        }
        // Both view models come from the activity's store and outlive this fragment.
        loginViewModule = ViewModelProviders.of(requireActivity()).get(LoginViewModule::class.java)
        registerViewModel = ViewModelProviders.of(requireActivity()).get(RegisterViewModel::class.java)
    }

    /**
     * Maps the entry page given by [loginViewFrom] to its report source, otherwise keeps [mFrom].
     */
    fun resolveFromSource(mFrom: String): String = when {
        // For example, loginViewFrom 2 gives "follow_page_top_entrance", while 0 or 4 returns
        // mFrom unchanged.
        loginViewFrom > 0 -> when (loginViewFrom) {
            1 -> "me_page_top_entrance"
            2 -> "follow_page_top_entrance"
            3 -> "first_click_mepage_to_login"
            else -> mFrom
        }
        else -> mFrom
    }

    /**
     * The from parameter hides the from property. Here it is the click origin, where 1, 2 and 3
     * pick the report event. An empty type or an invalid activity ends the call with no report.
     * Each known type sets loginMode, starts ThirdLoginUtil and notifies the view model. An
     * unknown type changes nothing but still sends the reports without a platform key.
     */
    fun doThirdLogin(type: String?, from: Int) {
        val activity = activity
        if (CommonUtil.isEmptyString(type) || CommonViewUtil.isInvalidActivity(activity)) {
            LogUtil.info("BaseLoginFragment", "BaseLoginFragment : doThirdLogin return type is null: " + type.isNullOrEmpty())
            return
        }
        LogUtil.info("BaseLoginFragment", "BaseLoginFragment : doThirdLogin return type : $type, from: $from")

        val reportPlatformClick = HashMap<String, String>()
        when (type) {
            "google" -> {
                loginMode = "google"
                reportPlatformClick["platform"] = "google"
                ThirdLoginUtil.getInstance().loginWith(requireActivity(), 0)
                loginViewModule?.loginWithThirdParty(OpenType.GG)
            }
            "twitter" -> {
                loginMode = "twitter"
                reportPlatformClick["platform"] = "twitter"
                ThirdLoginUtil.getInstance().loginWith(activity, 2)
                loginViewModule?.loginWithThirdParty(OpenType.TW)
            }
            "facebook" -> {
                loginMode = "facebook"
                reportPlatformClick["platform"] = "facebook"
                ThirdLoginUtil.getInstance().loginWith(activity, 1)
                loginViewModule?.loginWithThirdParty(OpenType.FB)
            }
            "line" -> {
                loginMode = "line"
                reportPlatformClick["platform"] = "line"
                ThirdLoginUtil.getInstance().loginWith(activity, 14)
                loginViewModule?.loginWithThirdParty(OpenType.LINE)
            }
            "instagram" -> {
                loginMode = "instagram"
                reportPlatformClick["platform"] = "instagram"
                ThirdLoginUtil.getInstance().loginWith(activity, 3)
                loginViewModule?.loginWithThirdParty(OpenType.INS)
            }
            "apple" -> {
                loginMode = "apple"
                reportPlatformClick["platform"] = "apple"
                ThirdLoginUtil.getInstance().loginWith(activity, 24)
                loginViewModule?.loginWithThirdParty(OpenType.APPLE)
            }
            "huawei" -> {
                loginMode = "huawei"
                reportPlatformClick["platform"] = "huawei"
                ThirdLoginUtil.getInstance().loginWith(activity, 20)
                loginViewModule?.loginWithThirdParty(OpenType.HUAWEI)
            }
            "vk" -> {
                // vk is handed to the host activity only when it is a BaseAccountActivityKt.
                // Otherwise nothing starts, but the reports below are still sent.
                loginMode = "vk"
                reportPlatformClick["platform"] = "vk"
                (this.activity as? BaseAccountActivityKt)?.onLoginVkEvent(LoginVkType("doThirdLogin, ${this@BaseLoginFragment::class.java.simpleName}") )
            }
            "yandex" -> {
                loginMode = "yandex"
                reportPlatformClick["platform"] = "yandex"
                ThirdLoginUtil.getInstance().loginWith(activity, 37)
                loginViewModule?.loginWithThirdParty(OpenType.YANDEX)
            }
        }

        // Same screenMode-to-shape mapping as in loginSuccessEvent.
        val screenMode = LoginActivity.screenMode
        reportPlatformClick["shape"] = if (screenMode == 1) "full" else if (screenMode == 2) "full_noforce" else "half"
        // Origins outside 1 to 3 send no per-origin event and send all_platform_click without a
        // from key.
        when (from) {
            1 -> DataReportManager.getInstance().reportEvent("login_platform_click", reportPlatformClick)
            2 -> DataReportManager.getInstance().reportEvent("signup_phone_platform_click", reportPlatformClick)
            3 -> DataReportManager.getInstance().reportEvent("signup_code_platform_click", reportPlatformClick)
            else -> Unit
        }

        val allPlatformClickReport = HashMap<String, String>()
        if (from == 1) {
            allPlatformClickReport["from"] = "login"
        } else if (from == 2) {
            allPlatformClickReport["from"] = "signup_phone"
        } else if (from == 3) {
            allPlatformClickReport["from"] = "signup_code"
        }
        DataReportManager.getInstance().reportEvent("all_platform_click", allPlatformClickReport)
    }

    /**
     * Holds the context and SDK weakly so a span kept by the TextView does not keep them alive. A
     * tap does nothing once the context or the SDK has been collected. The page opens with an
     * empty title.
     */
    class ClickSpan(mContext: Context, api: ILoginSdkApi?, webUrl: String?) : ClickableSpan(){
        private val contextRef: WeakReference<Context> = WeakReference(mContext)
        private val apiRef: WeakReference<ILoginSdkApi?> = WeakReference(api)
        private val webUrl = webUrl

        override fun onClick(widget: View) {
            val mContext: Context = contextRef.get()?: return
            apiRef.get()?.goToWebBrowerActivity(mContext, "", webUrl)

        }

    }

    companion object
}
