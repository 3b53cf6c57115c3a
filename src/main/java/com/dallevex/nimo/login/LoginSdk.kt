/*
 * Acts as a process-wide hub for login. It launches account screens by class name, and it reports
 * login outcomes first to an optional pair of RxJava consumers and then to every registered
 * ILoginSdkCallBack. It also relays login-state and SIM-location results to their observables. The
 * SIM-location check starts with startSimLocationTimeout, which arms a five-second fallback; an
 * answer through querySimLocation cancels that fallback, and otherwise the fallback reports the
 * location as forbidden and the user as not white-listed. Auto-login and logout are handed to an
 * ILoginSdkApi feature looked up through FeatureManager, and they do nothing when no such feature
 * is registered.
 */
package com.dallevex.nimo.login

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.sim.SimLocationForbiddenObservable
import com.dallevex.nimo.login.sim.SimLocationForbiddenObserver
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ThreadUtils

import io.reactivex.functions.Consumer

object LoginSdk {

    /** Java callers reach the hub as LoginSdk.instance as well as LoginSdk.INSTANCE. */
    @JvmField
    val instance: LoginSdk = this

    /**
     * Nothing in this object removes entries, so each callback stays registered for the life of
     * the process, and a callback added twice is notified twice.
     */
    private val loginCallBacks = ArrayList<ILoginSdkCallBack>()

    private val loginStateObservable : LoginStateObservable = LoginStateObservable.create()

    private val simLocationForbiddenObservable : SimLocationForbiddenObservable = SimLocationForbiddenObservable.create()

    /**
     * Set together by setCallbacks and cleared by clearCallbacks; the success consumer receives
     * null and the error consumer receives a Throwable describing the cause.
     */
    private var successCallback: Consumer<Any?>? = null
    private var errorCallback: Consumer<Any?>? = null

    /**
     * Kept as a single instance so that removeCallbacks can find and cancel the pending timeout.
     */
    private val simLocationWhiteTimeoutRunnable: Runnable = Runnable {
        querySimLocationWhiteTimeout()
    }

    /**
     * Starts the activity with the given class name
     * @param context             Context
     * @param className           跳转的ActivityClassName
     * @param bundle              参数
     */
    fun startActivity(context: Context, className: String?, bundle: Bundle) {
        val intent = Intent().apply {
            // A null className throws here, before anything is launched.
            component = ComponentName(context, className!!)
            putExtras(bundle)
        }

        // A non-Activity context has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Starts the activity with the given class name and intent flags
     * @param context             Context
     * @param className           跳转的ActivityClassName
     * @param bundle              参数
     * @param flags              flags
     */
    fun startActivityWithFlags(context: Context, className: String?, bundle: Bundle, flags: Int) {
        val intent = Intent().apply {
            component = ComponentName(context, className!!)
            putExtras(bundle)
        }

        if (context !is Activity) {
            // The caller's flags are merged with NEW_TASK; for example, passing
            // FLAG_ACTIVITY_CLEAR_TOP yields NEW_TASK|CLEAR_TOP.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or flags)
        } else {
            intent.addFlags(flags)
        }
        context.startActivity(intent)
    }

    /**
     * Starts the activity with the given class name for a result
     * @param context             Activity
     * @param className           跳转的ActivityClassName
     * @param bundle              参数
     */
    fun startActivityForResult(context: Activity, className: String?, bundle: Bundle, requestCode: Int) {
        val intent = Intent().apply {
            component = ComponentName(context, className!!)
            putExtras(bundle)
        }
        context.startActivityForResult(intent, requestCode)
    }

    fun startActivityForResultFromFragment(fragment: Fragment, className: String?, bundle: Bundle, requestCode: Int) {
        val intent = Intent().apply {
            // requireContext throws IllegalStateException if the fragment is not attached.
            component = ComponentName(fragment.requireContext(), className!!)
            putExtras(bundle)
        }
        // The result is delivered to the fragment with this requestCode, not to its host activity.
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * 页面标签对应的Activity类名，未知标签返回空串
     */
    fun getActivityClassName(fromTag:String?) : String {
        // Null and unknown tags both fall through to the empty string (for example, "LOGIN"
        // returns ""), so callers can test for emptiness.
        if (fromTag != null) {
            when (fromTag) {
                "BIND_PHONE" -> return "com.dallevex.nimo.account.ui.BindPhoneActivity"
                "CHOOSE_AREA_CODE" -> return "com.dallevex.nimo.account.ui.ChooseAreaCodeActivity"
                "LOGIN_PHONE_REGISTER" -> return "com.dallevex.nimo.account.ui.login.LoginPhoneRegisterActivity"
                "LOGIN_PHONE_CHECK" -> return "com.dallevex.nimo.account.ui.login.LoginPhoneCheckActivity"
                "LOGIN_NEW" -> return "com.dallevex.nimo.account.ui.LoginActivity"
                "LOGIN_PHONE_SIGNIN" -> return "com.dallevex.nimo.account.ui.login.LoginPhoneSignInActivity"
                "SET_BIRTHDAY" -> return "com.dallevex.nimo.account.ui.SetBirthdayActivity"
                "REGISTER_FIND_PASSWORD" -> return "com.dallevex.nimo.account.ui.RegisterOrFindPwdActivity"
                "REBIND_PHONE" -> return "com.dallevex.nimo.account.ui.RebindPhoneActivity"
                "SET_PASSWORD" -> return "com.dallevex.nimo.account.ui.SetPasswordActivity"
                "LOGIN_WELCOME" -> return "com.dallevex.nimo.account.ui.login.LoginWelcomeActivity"
                "MODIFY_PASSWORD" -> return "com.dallevex.nimo.account.ui.ModifyPasswordActivity"
                "MULTI_ACCOUNT_PAGE" -> return "com.dallevex.nimo.account.ui.MultiAccountActivity"
                "LOGIN_REWARD" -> return "com.dallevex.nimo.account.ui.LoginRewardActivity"
            }
        }
        return ""
    }

    fun isSimLocationForbidden(): Boolean {
        return simLocationForbiddenObservable.isSimLocationForbidden
    }

    fun isSimLocationAllowed(): Boolean {
        return simLocationForbiddenObservable.isSimLocationWhiteUser
    }

    fun addLoginSdkCallBack(iObserver: ILoginSdkCallBack?) {
        if (iObserver != null) {
            // A new list iterator is positioned before the first element, so add inserts at index
            // 0: callbacks registered as A and then B are notified B first, then A.
            val listIterator = loginCallBacks.listIterator()
            listIterator.add(iObserver)
        }
    }

    fun notifyLogout() {
        // The consumer runs before the listeners; if accept throws, no listener is notified.
        errorCallback?.accept(Throwable("from callBackLogout"))
        for (callback in loginCallBacks) {
            callback.logout()
        }
    }

    fun notifyLoginError(err: Int, msg: String?) {
        errorCallback?.accept(Throwable("code: $err, msg: $msg"))
        for (callback in loginCallBacks) {
            callback.onLoginError(err, msg)
        }
    }

    fun notifyLoginSuccess(type: Int, isAutoLoging: Boolean) {
        // The success consumer is given null rather than a result value.
        successCallback?.accept(null)
        for (callback in loginCallBacks) {
            callback.onLoginSuccess3(type, isAutoLoging)
        }
    }

    fun addLoginStateObserver(observer : LoginStateObserver?) {
        loginStateObservable.addObserver(observer)
    }

    fun addSimLocationForbiddenObserver(observer : SimLocationForbiddenObserver?) {
        simLocationForbiddenObservable.addObserver(observer)
    }

    fun querySimLocation(isForbidLocation: Boolean, isWhiteUser: Boolean) {
        // The pending fallback is cancelled first so that a later timeout cannot overwrite this
        // real answer.
        ThreadUtils.removeCallbacks(simLocationWhiteTimeoutRunnable)
        simLocationForbiddenObservable.notifyObservers(isForbidLocation, isWhiteUser)
    }

    fun startSimLocationTimeout(){
        // If no result arrives within 5 seconds, the location is treated as forbidden and the user as not white-listed
        ThreadUtils.removeCallbacks(simLocationWhiteTimeoutRunnable)
        // The delay is 1000*5 = 5000 ms; removing the runnable first keeps only one timeout
        // pending when this method is called repeatedly.
        ThreadUtils.postDelayed(simLocationWhiteTimeoutRunnable, 1000*5)
        // The timer is armed before the refresh, so a result that reaches querySimLocation during
        // the refresh cancels it.
        simLocationForbiddenObservable.refreshWhiteState()
    }

    fun removeSimLocationForbiddenObserver(observer : SimLocationForbiddenObserver?) {
        simLocationForbiddenObservable.removeObserver(observer)
    }

    fun updateLoginState(state : Int) {
        loginStateObservable.setLoginState(state)
    }

    fun setCallbacks(onSuccessAction: Consumer<Any?>?, onErrorAction: Consumer<Any?>?) {
        successCallback = onSuccessAction
        errorCallback = onErrorAction
    }

    fun clearCallbacks() {
        successCallback = null
        errorCallback = null
    }

    /**
     * With isRelogin set, the stored login type is reset before auto-login is attempted.
     */
    fun autoLogin(isRelogin : Boolean) {
        (FeatureManager.getFeature(ILoginSdkApi::class.java) as ILoginSdkApi?)?.let {
            if (isRelogin) {
                it.reSetLoginType()
            }
            it.autoLoginIfNeed()
        }
    }

    fun logoutWithSource(from :String?) {
        // The source is only logged; this path notifies no callbacks here.
        LogUtil.info("LoginSdk","LoginSdk : logout from: $from")
        (FeatureManager.getFeature(ILoginSdkApi::class.java) as ILoginSdkApi?)?.let {
            it.logout()
        }
    }

    private fun querySimLocationWhiteTimeout() {
        LogUtil.info("LoginSdk","mQuerySimLocationWhiteTimeoutRunnable run")
        // The timeout outcome is forbidden = true and whiteUser = false; the removeCallbacks
        // inside querySimLocation has nothing left to cancel, because this runnable has already
        // run.
        querySimLocation(true, false)
    }

}
