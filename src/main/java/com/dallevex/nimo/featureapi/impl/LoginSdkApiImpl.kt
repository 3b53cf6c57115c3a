/*
 * Implements the login SDK's host-side interface by forwarding each call to shared app components:
 * account and third-party login helpers, bind-phone checks and metrics, flavor and dynamic config,
 * region lookups, event tracking and web page launching. Most methods are fixed lookup tables or
 * one-step delegations, and the class keeps no fields of its own. The state it does share lives in
 * LivingRoomManager. The login and register screens subscribe to its floating-window property and
 * rewrite its loginInfo, and registerActivityRestoreData later clears the same fields and press
 * flags. Each subscription is tied to its activity through disposeOnDestroy, so it ends when that
 * activity is destroyed.
 */
package com.dallevex.nimo.featureapi.impl

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.account.ui.utils.BindPhoneChecker
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.baseapi.api.BaseFeatureApi
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.common.SwitchConfig.business.LoginCoinSwitchManager
import com.dallevex.nimo.common.utils.NimoBindPhoneDataHelper
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.common.widget.dialog.CommonPermissionDialog
import com.dallevex.nimo.common.widget.dialog.PermissionDialogFactory
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LoginToStreamEvent
import com.dallevex.nimo.flavorapi.manager.FlavorManager
import com.dallevex.nimo.homepage.util.RegionUtils
import com.dallevex.nimo.homepage.util.ScoreUtils
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatInteractBean
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.api.ui.LoginHostConstant
import com.dallevex.nimo.login.manager.AccountMgr
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.common.model.RegionLocalModel
import com.dallevex.nimo.livingroom.bean.UserLoginInfoBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.splashswitch.SplashSwitcher
import com.dallevex.nimo.splashswitch.ban.SimLocationForbiddenListSwitch
import com.dallevex.nimo.splashswitch.ban.SimLocationForbiddenWhiteSwitch
import com.dallevex.nimo.usersystem.util.ABTestUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.PermissionUtils
import huya.com.libcommon.utils.Constant
import huya.com.network.NimoNetworkSdk
import io.reactivex.disposables.Disposable
import java.util.HashMap

/**
 * Every override here returns a fixed value, reads config or forwards to another component, so any
 * instance behaves the same as another.
 */
class LoginSdkApiImpl : BaseFeatureApi(), ILoginSdkApi{
    /**
     * The three room-type getters return the fixed codes 3, 2 and 1; getRoomType falls back to 1,
     * the same code getRoomGameType returns.
     */
    override fun getRoomVoiceType(): Int {
        return 3
    }
    override fun getRoomShowType(): Int {
        return 2
    }
    override fun getRoomGameType(): Int {
      return 1
    }
    override fun init() {
        // The base setup runs first, then LoginHostConstant is passed by class to the network
        // SDK's addAnalysisHostUrl.
        super.init()
        //domain
        NimoNetworkSdk.addAnalysisHostUrl(LoginHostConstant::class.java)
    }

    override fun isStreamerApp(): Boolean {
        return false
    }


    /**
     * The show event is tracked even when view is null; only a non-null view is made visible and
     * given the click handler.
     */
    override fun loginCoinGuide(context: Context, view: View?) {
        // The status is read from isLoginCoinStale here and read again inside the click listener,
        // so the show and click events can carry different values if the flag changes in between.
        DataTrackerManager.getInstance().track("sys/show/me_page/login_lottery_guide_icon",
            mapOf("status" to if (LoginCoinSwitchManager.instance.isLoginCoinStale()) "float_shown" else "float_not_shown"))
        view?.visibility = View.VISIBLE
        view?.setOnClickListener {
            DataTrackerManager.getInstance().track("usr/click/me_page/login_lottery_guide_icon",
                mapOf("status" to if (LoginCoinSwitchManager.instance.isLoginCoinStale()) "float_shown" else "float_not_shown"))
            // Opens the URL built with false in the in-app web page with an empty title.
            WebBrowserActivity.launch(context, LoginCoinSwitchManager.instance.buildOriginUrl(false), "")

        }
    }

    override fun loginCoinGuideIsEnable(): Boolean {
        return LoginCoinSwitchManager.instance.isAvailable()
    }

    override fun getLoginLastTypeKey(): String {
        return "pref_key_login_last_type"
    }

    override fun checkGoToBindPhone(from: String): Int {
        return BindPhoneChecker.checkGoToBindPhone(from)
    }

    override fun bindPhoneDialog(
        activity: FragmentActivity?,
        from: String,
        status: Int
    ): Boolean {

        return BindPhoneChecker.showBindPhoneDialog(activity, from, status)
    }

    /**
     * Dispatches bind-phone metrics by tag; a null or unknown tag does nothing, and a null data
     * map turns the keyed branches into no-ops.
     */
    override fun reportBindPhoneData(tag: String?, data: HashMap<String, String>?) {

        when (tag) {
            "from" -> {
                val fromV = data?.get("from")
                // The key must be present; a present key mapped to null stores an empty string as
                // the source.
                if (data?.containsKey("from") == true) {
                    NimoBindPhoneDataHelper.setFrom(fromV ?: "")
                }
            }

            "report" -> {
                // Metrics are sent before reset so the collected marks are reported first and then
                // cleared for the next flow.
                NimoBindPhoneDataHelper.reportMetrics()
                NimoBindPhoneDataHelper.reset()
            }

            "in_bind_activity" -> {
                NimoBindPhoneDataHelper.markInBindActivity()
            }

            "no_bind_finish" -> {
                NimoBindPhoneDataHelper.markNoBindFinish()
            }

            "no_send_sms_finish" -> {
                NimoBindPhoneDataHelper.markNoSendSmsFinish()
            }

            "bind_error" -> {
                NimoBindPhoneDataHelper.markBindError()
            }

            "bind_success" -> {
                NimoBindPhoneDataHelper.markBindSuccess()
            }

            "sms_error" -> {
                NimoBindPhoneDataHelper.markSmsError()
            }

            "sms_voice_success" -> {
                // The voice-code success tag is recorded through markSmsRetry.
                NimoBindPhoneDataHelper.markSmsRetry()
            }

            "sms_success" -> {
                NimoBindPhoneDataHelper.markSmsSuccess()
            }

            "sms_error_code" -> {
                if (data?.containsKey("errorCode") == true) {
                    val codestr = data.get("errorCode")
                    // A non-numeric code such as "12a" makes toLong throw; runCatching swallows
                    // it, so no code is stored and nothing propagates to the caller.
                    codestr?.let { runCatching { NimoBindPhoneDataHelper.setSmsErrorCode(it.toLong()) } }
                }
            }

            "bind_error_code" -> {
                if (data?.containsKey("errorCode") == true) {
                    val codestr = data.get("errorCode")
                    // Same parsing rule as the SMS error code: only values that parse as Long are
                    // stored.
                    codestr?.let { runCatching { NimoBindPhoneDataHelper.setBindErrorCode(it.toLong()) } }
                }
            }
            else -> {}
        }
    }


    override fun getLoginChannelApi(): Class<*>? {
        // Returns null when the flavor has no third-login config; the trailing elvis adds nothing
        // beyond that.
        return FlavorManager.getThirdLoginConfig()?.loginImplClass?:null
    }

    /**
     * These fixed key and file names are handed to the login module, so renaming one changes what
     * the module looks up.
     */
    override fun getChooseCountryCodeKey(): String {
        return "choose_country_code"
    }

    override fun getChooseAreaCodeKey(): String {
        return "choose_area_code"
    }

    override fun getCountryAreaJsonName(): String {
      return  "country_area.json"
    }

    /**
     * Protocol and birthday URLs append the current location code, the policy and GDPR links use
     * the fixed 1033 path segment, the Apple and Instagram entries come from AppConfig, and any
     * other tag, including null, yields an empty string.
     */
    override fun getWebUrl(tag: String?): String {
        when(tag){
            "WEB_ARTICLE_STATIC_PROTOCOL_URL"->{
                return "${Constant.WEB_ARTICLE_STATIC_URL}default/userprotocol.html?_country=${NiMoAppApi.getLocationCode()}"
            }
            "WEB_ARTICLE_STATIC_POLICY_URL"->{
                return "${Constant.WEB_ARTICLE_STATIC_URL}1033/privacy_policy.html"
            }
            "WEB_SET_BIRTHDAY_URL"->{
                return "${Constant.WEB_SET_BIRTHDAY_URL}${NiMoAppApi.getLocationCode()}"
            }
            "WEB_PHONE_LOST_FIND_URL"->{
                return Constant.PHONE_LOST_FIND_URL
            }
            "APPLE_REDIRECT_ID"->{
                return AppConfig.APPLE_REDIRECT_URL.get()
            }
            "WEB_GDPR_US_TERMS_USERPROTOCOL_URL"->{
                return "${Constant.GDPR_US_TERMS}1033/userprotocol.html"
            }
            "WEB_GDPR_US_PRIVACY_PRIVACY_POLICY_URL"->{
                return "${Constant.GDPR_US_PRIVACY}1033/privacy_policy.html"
            }
            "WEB_INS_REPRESENTATION"->{
                return AppConfig.INS_REPRESENTATION_URL.get()
            }
            else->{
                return ""
            }
        }
    }


    override fun querySimLocationForbiddenWhiteState() {
        // Only starts a dynamic config query and returns at once; it reads no result.
        DynamicConfigManager.getInstance().queryDynamicConfig();
    }

    override fun isSimLocationWhiteUser(): Boolean {
        //单独弹板逻辑白名单列表
        val simLocationForbiddenSwitch = SplashSwitcher.instance.getConfig(SimLocationForbiddenWhiteSwitch::class.java)
        // A user counts as white-listed only when the switch value is exactly 1.
        return (simLocationForbiddenSwitch.getValue() == 1)
    }

    /**
     * Returns false whenever the check is skipped, the forbidden list is empty or the SIM country
     * is empty; only otherwise is the SIM country compared with the list.
     */
    override fun isSimLocationForbidden(): Boolean {
        if(CommonViewUtil.shouldSkipSimLocationCheck()){
            return false
        }

        val simLocationForbiddenSwitch = SplashSwitcher.instance.getConfig(SimLocationForbiddenListSwitch::class.java)
        val forbidConfig = simLocationForbiddenSwitch.getValue()
        LogUtil.info("LoginSdkApiImpl", "isSimLocationForbidden  forbidConfig: $forbidConfig")
        if(TextUtils.isEmpty(forbidConfig)){
            return false
        }
        val country = RegionUtils.getSimCountryCode(AppProvider.getContext())
        LogUtil.info("LoginSdkApiImpl", "isSimLocationForbidden  country: $country")
        if(TextUtils.isEmpty(country)){
            return false
        }
        // The list is split on commas with no trimming and compared exactly: with list "XX,YY" a
        // SIM country "YY" is forbidden, but list "XX, YY" yields the entry " YY", which does not
        // match.
        val split = forbidConfig.split(",")
        return split.contains(country)
    }


    /**
     * The context argument is not used; the app context is always used, and a null regionCode
     * falls back to RegionProvider's current country code.
     */
    override fun getMobileCodeByRegionCode(context: Context?, regionCode: String?): String  = RegionLocalModel().getMobileCode(AppProvider.getContext(), regionCode ?: RegionProvider.getCountryCode())


    override fun getMobileCodeByCountryCode(context: Context?, countryCode: String?): String {
        val regionByCode = RegionLocalModel().getRegionByCode(AppProvider.getContext(), countryCode)
        // An unknown country or a region without a mobile code returns an empty string.
        if(regionByCode != null && regionByCode.mobileCode != null){
            return regionByCode.mobileCode
        }
        return ""
    }


    override fun onPermissionNeverAskForAreaCode(activity: Activity?, pages: String) {
        // A null activity shows no dialog.
        activity?.let {
            PermissionDialogFactory.locationPermissionDialog(it).setButtonClickListener(object : CommonPermissionDialog.DialogButtonClickListener(){
                override fun onCancelClick(dialog: CommonPermissionDialog, view: View) {
                    super.onCancelClick(dialog, view)
                    // Cancel opens the given page for result, and the caller receives that result
                    // under request code 3001.
                    PageFly.startPageForResult(
                        activity,
                        pages,
                        3001
                    )
                }

                override fun onConfirmClick(dialog: CommonPermissionDialog, view: View, functionId: Int) {
                    // Confirm sends the user to the app's system details page with request code -1
                    // and the living-float failure tip text.
                    super.onConfirmClick(dialog, view, functionId)
                    //去设置开启权限
                    PermissionUtils.openAppDetailsForResult(
                        activity,
                        -1,
                        AppProvider.getContext().resources.getString(R.string.common_living_float_fail_tips)
                    )
                }
            }
            ).show()
        }

    }

    override fun getInsRedirectUri(): String {
        return FlavorManager.getThirdLoginConfig().insRedirectUri
    }

    override fun getInsKey(): String {

        return FlavorManager.getThirdLoginConfig().insKey
    }

    /**
     * The authorisation URL opens in the in-app web page with an empty title; doAppleLogin
     * launches the same page the same way.
     */
    override fun instagramAuthAuthorize(activity: Activity?, url: String?) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", "")
        PageFly.startPageWithExtras(activity, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)
    }

    override fun getInsAppId(): String {
        return  FlavorManager.getThirdLoginConfig().insAppId
    }

    override fun getAppleClientId(): String {
        // Returns an empty string when there is no third-login config, but throws
        // NullPointerException when the config exists and appleClientId is null.
        return FlavorManager.getThirdLoginConfig()?.let { it.appleClientId!! } ?: ""
    }

    override fun doAppleLogin(activity: Activity?, requestUrl: String?) {
        val bundle = Bundle()
        bundle.putString("url", requestUrl)
        bundle.putString("title", "")
        PageFly.startPageWithExtras(activity, "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle)
    }

    override fun getLineChannelId(): String = FlavorManager.getThirdLoginConfig().lineChannelId

    override fun getTwitterKey(): String {
        // The flavor's key is only the default; a dynamic config value stored under tw_key takes
        // precedence, and getTwitterSecret does the same with tw_sc.
        val defaultKey = FlavorManager.getThirdLoginConfig().twitterKey
        return DynamicConfigManager.getInstance().getString("tw_key", defaultKey)
    }

    override fun getTwitterSecret(): String {
        val defaultSecret = FlavorManager.getThirdLoginConfig().twitterSecret
        return DynamicConfigManager.getInstance().getString("tw_sc", defaultSecret)
    }


    override fun getGGWebClientId(): String {
        return FlavorManager.getThirdLoginConfig().ggWebClientId;
    }

    /**
     * Most tabs map to themselves; "send gift diamond" and "send package" become underscored
     * names, and any other tab, including null, yields an empty string.
     */
    override fun getBindPhoneFrom(tab: String?): String {
        when (tab) {
            "streamer game" -> return "streamer game"
            "send gift" -> return "send gift"
            "send gift diamond" -> return "send_gift_diamond"
            "send package" -> return "send_package"
            "streamer show" -> return "streamer show"
            "videoComment" -> return "videoComment"
            "postComment" -> return "postComment"
            "communityVideoComment" -> return "communityVideoComment"
            "streamer audio" -> return "streamer audio"
            "click_bottom_send_gift" -> return "click_bottom_send_gift"
            "send message" -> return "send message"
            "send post" -> return "send post"
            else -> return ""
        }
    }

    override fun getRoomType(bundle: Bundle): Int {

        // A bundle without templateType yields 1, the same code getRoomGameType returns.
        return bundle.getInt("templateType", 1)
    }

    override fun goToWebBrowerActivity(
        context: Context?,
        title: String?,
        url: String?,
        data: Bundle?
    ) {
        // A null context makes this a no-op; the three-argument overload follows the same rule.
        if(context == null){
            return
        }
        WebBrowserActivity.launchWithExtras(context,url,title, data)

    }

    override fun launchCheckPhoneActivity(
        activity: Activity?,
        bundle: Bundle?,
        request: Int,
        isDialogMode: Boolean
    ) {
        // The three phone launchers pass all arguments unchanged to the matching LoginUtil method.
        LoginUtil.openPhoneCheck(activity,bundle,request,isDialogMode)

    }

    override fun launchPhoneRegisterActivity(
        activity: Activity?,
        bundle: Bundle?,
        request: Int,
        isDialogMode: Boolean
    ) {
        LoginUtil.openPhoneRegister(activity,bundle,request,isDialogMode)
    }

    override fun launchPhoneSignInActivity(
        activity: Activity?,
        bundle: Bundle?,
        request: Int,
        isDialogMode: Boolean
    ) {
        LoginUtil.openPhoneSignIn(activity,bundle,request,isDialogMode)
    }

    /**
     * The branches are exclusive and checked in order, so a login outside the living room from
     * home_anchor_live shortly after first install claims the bonus and posts no
     * LoginToStreamEvent.
     */
    override fun loginWelcomePageFinish(loginFrom: String, loginInLivingRoom: Boolean) {
        // This branch needs a living-room login, the new_display_popup source and
        // ScoreUtils.isWithinDays(7) to be true.
        if (loginInLivingRoom && "new_display_popup" == loginFrom && ScoreUtils.isWithinDays(7)) {
            LoginUtil.checkNewUser()
        } else if (!loginInLivingRoom && ScoreUtils.isFirstInstallRecent()) {
            LoginUtil.claimNewUserBonus(loginFrom)
        } else if ("home_anchor_live" == loginFrom) {
            EventBusManager.postIfHasSubscriber(LoginToStreamEvent())
        }
    }

    override fun autoLoginIfNeed() {

        AccountMgr.getInstance().autoLogin()
    }



    override fun isNewUser(day: Int): Boolean {
        // A day of 24 is special-cased to the recent-first-install check; every other value is
        // passed to isWithinDays.
        return if (day == 24) {
            ScoreUtils.isFirstInstallRecent()
        } else {
            ScoreUtils.isWithinDays(day)
        }

    }

    override fun goToWebBrowerActivity(context: Context?, title: String?, url: String?) {
        if(context == null){
            return
        }
        WebBrowserActivity.launch(context,url,title)
    }

    override fun launchLogin(fragment: Fragment?, requestCode: Int, bundle: Bundle?) {
        LoginUtil.openLoginFromFragment(fragment,requestCode,bundle)
    }

    override fun launchLogin(context: Context?, bundle: Bundle?) {
        LoginUtil.openLoginFromContext(context,bundle)
    }

    override fun launchLogin(context: Activity?, requestCode: Int, bundle: Bundle?) {
        LoginUtil.openLogin(context,requestCode,bundle)
    }

    override fun launchMultiAccountActivity(
        context: Activity?,
        requestCode: Int,
        bundle: Bundle?
    ) {
        // LoginUtil takes the bundle before the request code, so the arguments are reordered here.
        LoginUtil.openMultiAccount(context,bundle,requestCode)

    }

    override fun getSettingFileKey(): String {
        return "preference_setting"
    }

    override fun initThirdLoginByBusiness(
        from: String,
        activity: FragmentActivity?,
        loginType: Int
    ) {
        LogUtil.info("LoginSdkApiImpl", "LoginSdkApiImpl : initThirdLoginByBusiness from: $from, loginType: $loginType")
        // The from value is only logged; the login type alone selects the provider, and nothing
        // starts while the activity is finishing.
        if(!CommonViewUtil.isActivityFinishing(activity)){
            ThirdLoginUtil.getInstance().loginWith(activity, loginType)
        }
    }

    override fun logout() {
        AccountMgr.getInstance().logout()
    }

    override fun reSetLoginType() {
        AccountMgr.getInstance().resetAutoLogin()
    }

    override fun onEventFacebookAd(event: String?, data: Bundle?) {
        // Forwards the event name and bundle unchanged to the tracker.
        DataTrackerManager.getInstance().trackBundle(event,data)
    }

    @SuppressLint("CheckResult")
    override fun loginActivityLoadData(activity: Activity) {
        // Each emission is handled on the main thread; while the activity is alive and the
        // floating window was not closed, a fresh bean copies only the register and
        // forget-password fields of the current loginInfo and replaces it, so no other field of
        // the old bean is copied across.
        val disposable = LivingRoomManager.getInstance().floatInteractProperty.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { propertiesValue ->
            if (!CommonViewUtil.isActivityFinishing(activity) && !(propertiesValue as LivingFloatInteractBean).isFloatingClosePress) {
                val info = UserLoginInfoBean()
                info.setRegisterPage(LivingRoomManager.getInstance().loginInfo.isRegisterPage)
                info.setForgetPwdPage(LivingRoomManager.getInstance().loginInfo.isForgetPwdPage)
                info.setRegisterPhone(LivingRoomManager.getInstance().loginInfo.registerPhone)
                info.setForgetPwd(LivingRoomManager.getInstance().loginInfo.forgetPwd)
                LivingRoomManager.getInstance().setLoginInfo(info)
            }
        }
        // Ties the subscription to this activity so it is disposed when the activity is destroyed.
        disposeOnDestroy(activity, disposable)
    }


    override fun onActivityResultForThirdLogin(requestCode: Int, resultCode: Int, data: Intent?) {
        LoginUtil.handleActivityResult(requestCode, resultCode, data)
    }

    override fun reportLoginEvent(result: String?, mFrom: String) {
        // A null result is reported as an empty string, and the two flagged events are sent on
        // every call.
        val params: MutableMap<String, String> = mutableMapOf("result" to (result ?: ""))
        DataReportManager.getInstance().reportEventWithFlag("signup_ok_click", params, true)

        DataReportManager.getInstance().reportEventWithFlag("market_register_complete",null, true)

        // The success event needs a non-empty from and a result of exactly "success"; loginMode 1
        // gives full, 2 gives full_noforce, and any other value gives half.
        if (!TextUtils.isEmpty(mFrom) && "success" == result) {
            val abtestparams: MutableMap<String, String> = mutableMapOf("from" to mFrom)
            val kind: String = when (LoginUtil.loginMode) {
                1 -> "full"
                2 -> "full_noforce"
                else -> "half"
            }
            abtestparams["shape"] = kind
            DataTrackerManager.getInstance().track("signup_success", abtestparams)
        }
        // This registration event is tracked on every call, whatever the result, with phone as the
        // method.
        val params1 = Bundle()
        params1.putString("fb_registration_method", "phone")
        DataTrackerManager.getInstance().trackBundle("fb_mobile_complete_registration", params1)
    }

    override fun saveCountDownFinishedToSp(hasFinished: Boolean) {
        DailyRewardViewModel.saveFirstRewardCountdownFinish(hasFinished);
    }

    override fun updateABData(vpOpen: Boolean, businessDialogType: Int, x: Int) {
        BindPhoneChecker.updateAbData(vpOpen,businessDialogType,x)
    }

    @SuppressLint("CheckResult")
    override fun registerActivityLoadData(
        activity: Activity?,
        mShowType: Int,
        phoneNum: String?
    ) {
        // Follows the same subscription pattern as loginActivityLoadData, but the bean is built
        // from the arguments: mShowType 1 fills the register page and phone, any other value fills
        // the forget-password page and phone, and a null phone is stored as empty.
        val disposable = LivingRoomManager.getInstance().floatInteractProperty.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe { propertiesValue ->
            if (!CommonViewUtil.isActivityFinishing(activity) && !(propertiesValue as LivingFloatInteractBean).isFloatingClosePress) {
                val info = UserLoginInfoBean()
                if (mShowType == 1) {
                    info.setRegisterPage(true)
                    info.setRegisterPhone(phoneNum?:"")
                } else {
                    info.setForgetPwdPage(true)
                    info.setForgetPwd(phoneNum?:"")
                }

                //old phone and pwd
                info.setUserPhone(LivingRoomManager.getInstance().loginInfo.userPhone)
                info.setUserPwd(LivingRoomManager.getInstance().loginInfo.userPwd)
                // The whole bean is replaced, so only the fields set above survive in loginInfo.
                LivingRoomManager.getInstance().loginInfo = info
            }
        }
        // With a null activity no lifecycle callback is registered, so this subscription is not
        // disposed on destroy.
        activity?.let { disposeOnDestroy(it, disposable) }
    }

    override fun registerActivityRestoreData(activity: Activity?, mShowType: Int) {

        // Reads the current value once instead of subscribing; the cast throws if the property
        // holds a type other than LivingFloatInteractBean.
        val propertiesValue = LivingRoomManager.getInstance().floatInteractProperty.propertiesValue as LivingFloatInteractBean
        // Only when the content or full-screen press flag is set are both flags cleared and the
        // page fields reset: mShowType 1 clears the register page and phone, and any other value
        // clears the forget-password page and value.
        if (propertiesValue.isFloatingContentPress
                        || propertiesValue.isFloatingFullScreenPress
        ) {
            propertiesValue.apply {
                this.setFloatingFullScreenPress(false)
                this.setFloatingContentPress(false)
            }

            if (mShowType == 1) {
                LivingRoomManager.getInstance().loginInfo.setRegisterPage(false)
                LivingRoomManager.getInstance().loginInfo.setRegisterPhone("")
            } else {
                LivingRoomManager.getInstance().loginInfo.setForgetPwdPage(false)
                LivingRoomManager.getInstance().loginInfo.setForgetPwd("")
            }
        }
    }


    override fun getIntGroup(key: String?, defalutValue: Int): Int {
        // A null or empty key returns 0 rather than defalutValue; only a non-empty key consults
        // the A/B config with that default.
        if(! TextUtils.isEmpty(key)){
            return ABTestManager.getInstance().getConfigIntWithDefault(key,defalutValue)
        }
        return 0
    }

    override fun isAGroup(): Boolean {
        // True only for A/B group 1.
        return ABTestUtil.getAbTestGroup() == 1

    }

    override fun hasNotJumpToWelcome(
        inLivingRoom: Boolean,
        isFromRoomNewUser: Boolean,
        mFrom: String
    ) {
        // Uses the same exclusive branch order as loginWelcomePageFinish, except the living-room
        // case depends on isFromRoomNewUser instead of the new_display_popup source.
        if (inLivingRoom && isFromRoomNewUser && ScoreUtils.isWithinDays(7)) {
            LoginUtil.checkNewUser()
        } else if (!inLivingRoom && ScoreUtils.isFirstInstallRecent()) {
            LoginUtil.claimNewUserBonus(mFrom)
        } else if ("home_anchor_live" == mFrom) {
            EventBusManager.postIfHasSubscriber(LoginToStreamEvent())
        }
    }

    override fun addActivity(activity: Activity) {

    }

    private fun disposeOnDestroy(activity: Activity, disposable: Disposable) {
        // Each call registers its own callback on the application; the callback matches the
        // activity by identity, disposes the subscription when that instance is destroyed, and
        // then unregisters itself so callbacks do not pile up across screens.
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a === activity) {
                    disposable.dispose()
                    a.application.unregisterActivityLifecycleCallbacks(this)
                }
            }
            // The other lifecycle events need no handling here.
            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
    }

    override fun removeActivity(activity: Activity) {

    }
}
