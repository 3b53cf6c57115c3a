/*
 * Hosts the phone-check login screen. initView creates LoginPhoneCheckFragment with the dialog
 * mode and the launching intent's extras, then adds it to the login container. Activity results,
 * permission outcomes and the login result are all passed on to that fragment when it exists. When
 * request code 3006 or 3007 comes back with RESULT_OK, the activity hands the result code to its
 * caller and closes. The nested OnGrantedListener checks permission outcomes for the two location
 * permissions and calls the matching onPermission method on the activity; for any other set it can
 * log an error.
 */
package com.dallevex.nimo.account.ui.login

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.ViewGroup

import com.dallevex.nimo.accountimpl.R
import com.dallevex.nimo.login.thirdlogin.bean.LoginVkResult
import huya.com.manager.PermissionManager

import java.util.Arrays

class LoginPhoneCheckActivity : BaseAccountActivityKt() {

    /**
     * Null until initView runs. Each forwarding method checks it first, so a callback that arrives
     * before creation does nothing.
     */
    private var fragment: LoginPhoneCheckFragment? = null
    private var contentLayout: ViewGroup? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_check_layout
    }


    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        contentLayout  = findViewById(R.id.content_layout)
        fragment = LoginPhoneCheckFragment.newInstance(dialogMode, intent.extras)
        addFragment(R.id.login_layout, fragment!!, "LoginPhoneCheckFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (fragment != null) {
            fragment!!.onActivityResult(requestCode, resultCode, data)
        }
        // In Kotlin && binds tighter than ||, so this reads as (3007 and OK) or (3006 and OK). The
        // fragment has already received the result before the activity finishes.
        if (requestCode == 3007 &&
            resultCode == Activity.RESULT_OK
            || requestCode == 3006
            && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    /**
     * The rationale callback maps to the fragment's onPermissionGranted, while handleGranted below
     * refreshes the area code instead.
     */
    override fun handleRationale() {
        if (fragment != null) {
            fragment!!.onPermissionGranted()
        }
    }

    override fun handleDenied() {
        if (fragment != null) {
            fragment!!.onResetState()
        }
    }

    override fun handleNeverAsk() {
        if (fragment != null) {
            fragment!!.onPermissionNeverAsk()
        }
    }

    override fun handleGranted() {
        if (fragment != null) {
            fragment!!.refreshAreaCode()
        }
    }

    override fun handleVkLoginResult(loginVkResult: LoginVkResult) {
        if (fragment != null) {
            fragment!!.onLoginVKResult(loginVkResult)
        }
    }

    /**
     * Each callback sorts the given array in place, then compares it element by element with the
     * two location permissions, which are listed in sorted order. The match therefore holds
     * whatever order the permissions were requested in.
     */
    class OnGrantedListener : huya.com.anotation.OnGrantedListener<LoginPhoneCheckActivity> {
        internal var mArrays: Arrays? = null

        override fun onGranted(activity: LoginPhoneCheckActivity, permissions: Array<String>) {
            Arrays.sort(permissions)
            // Only that exact two-element set matches. A single location permission, or any extra
            // permission, falls through to the logging branch.
            if (Arrays.equals(permissions, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))) {
                activity.onPermissionGranted()
            } else if (PermissionManager.getInstance().granted) {
                Log.e("PermissionManager",
                    String.format("LoginPhoneCheckActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)))
            }
        }

        override fun onDenied(activity: LoginPhoneCheckActivity, permissions: Array<String>) {
            Arrays.sort(permissions)
            if (Arrays.equals(permissions, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))) {
                activity.onPermissionDenied()
            } else if (PermissionManager.getInstance().granted) {
                Log.e("PermissionManager",
                    String.format("LoginPhoneCheckActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)))
            }
        }

        /**
         * Declared without override, so it is not part of the listener interface and has to be
         * called by name.
         */
        fun onShowRationale(activity: LoginPhoneCheckActivity, permissions: Array<String>) {
            Arrays.sort(permissions)
            if (Arrays.equals(permissions, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))) {
                activity.onPermissionRationale()
            } else if (PermissionManager.getInstance().granted) {
                Log.e("PermissionManager",
                    String.format("LoginPhoneCheckActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)))
            }
        }

        override fun onNeverAsk(activity: LoginPhoneCheckActivity, permissions: Array<String>) {
            Arrays.sort(permissions)
            if (Arrays.equals(permissions, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"))) {
                activity.onPermissionNeverAsk()
            } else if (PermissionManager.getInstance().granted) {
                Log.e("PermissionManager",
                    String.format("LoginPhoneCheckActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)))
            }
        }

    }

    companion object
}
