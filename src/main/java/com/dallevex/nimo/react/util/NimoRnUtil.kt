/*
 * Helpers for React Native setup. They track the React Native version in shared preferences, check
 * whether the bundle is ready and whether React is initialized, read the status bar height, show
 * toasts and detect snapshot app builds. getReactNativeVersion builds a "major.minor.patch"
 * string, parseVersionCode turns it into an integer, and checkRnVersion compares that integer with
 * the stored one. Most helpers catch exceptions and return a default instead of failing.
 */
package com.dallevex.nimo.react.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.facebook.react.modules.systeminfo.ReactNativeVersion
import com.dallevex.hybrid.react.HYReact
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.pkg.HYRNBundleManager
import com.dallevex.hybrid.react.utils.ThreadCenter

object NimoRnUtil {
    const val preferenceName = "preference_rn_setting"
    const val keyEnableRn = "sp_key_enable_rn"
    const val keyLiveEndUrl = "sp_key_web_live_end_url"
    const  val liveEndUrl = "https://article.streaming.example/rn/liveend/index.html?_lang=1033" //直播结束页地址
    const  val liveEndTestUrl = "https://article-test.streaming.example/rn/liveend/index.html?_lang=1033" //直播结束页地址
    const val keySubscribersUrl = "sp_key_web_subscribers_url"
    const  val subscribersUrl = "https://article.streaming.example/rn/subscribers/index.html?_lang=1033&_theme=1"
    const  val subscribersTestUrl = "https://article-test.streaming.example/rn/subscribers/index.html?_lang=1033&_theme=1"
    private const val keyRnVersionCode = "sp_key_rn_version_CODE"

    /**
     * When the code changes, this only saves the new code and logs whether the bundle is ready.
     * Any exception is logged and swallowed.
     */
    fun checkRnVersion(context: Context) {
        try {
            val sharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            // The default of 0 on first run means any parsed version counts as a change and gets
            // stored.
            val oldVersionCode = sharedPreferences.getInt(keyRnVersionCode, 0)
            val newVersionCode = parseVersionCode()
            ReactLog.debug("dq-rn", "old=$oldVersionCode,new=$newVersionCode")
            if (newVersionCode != oldVersionCode) {
                val editor = sharedPreferences.edit()
                editor.putInt(keyRnVersionCode, newVersionCode)
                editor.apply()
                ReactLog.debug("dq-rn", "clear ${isBundleReady()}")

            }
        } catch (e: Exception) {
            ReactLog.debug("dq-rn", "error clear %s", e)
        }
    }

    @JvmStatic
    fun isBundleReady(): Boolean {
        return HYRNBundleManager.getInstance().isReady()
    }

    /**
     * 获取状态栏的高度
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var result: Int
        try {
            val resources = context.resources
            // If the resource is missing, getIdentifier returns 0 and getDimensionPixelSize then
            // throws, which leads to the 0 fallback below.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            result = resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
            result = 0
        }
        return result

    }

    fun showToast(context: Context?, s: String?) {
        // Posting to the main handler lets callers on any thread show the toast, because Toast
        // needs a looper thread.
        ThreadCenter.getMainHandler().post {
            Toast.makeText(context, s, Toast.LENGTH_LONG)
                .show()
        }
    }

    @JvmStatic
    fun isReactInitialized(): Boolean {
        try {
            // Initialization is judged only by whether this call throws. Its return value is
            // ignored.
            HYReact.getApplication()
        } catch (e: Exception) {
            Log.d("ReactRouter", "dq-rn error:${e.message}")
            return false
        }
        return true
    }

    private fun parseVersionCode(): Int {
        return try {
            // Removing the dots turns "0.62.2" into "0622", which parses to 622. The fallback 622
            // matches the fallback version string below.
            Integer.parseInt(Regex("\\.").replace(NimoRnUtil.getReactNativeVersion(), ""))

        } catch (e: Exception) {
            e.printStackTrace()
            622
        }
    }

    fun getReactNativeVersion(): String {
        return try {
            val version = ReactNativeVersion.VERSION
            // A missing key or a non-Int value makes a cast throw, which leads to the "0.62.2"
            // fallback.
            val major = version["major"] as Int
            val minor = version["minor"] as Int
            val patch = version["patch"] as Int
            "$major.$minor.$patch"
        } catch (e: Exception) {
            e.printStackTrace()
            "0.62.2"
        }
    }

    /**
     * 获取当前app的versionName
     */
    fun getAppVersionName(context: Context): String {
        // Stays "0.0.1" if the package lookup throws.
        var versionName = "0.0.1"
        try {
            versionName = context.packageManager
                .getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionName
    }

    @JvmStatic
    fun isSnapshotBuild(context: Context): Boolean {
        val versionName = getAppVersionName(context)
        // The check is case-sensitive for the two spellings only. "1.2-SNAPSHOT" matches, but
        // "1.2-Snapshot" does not.
        return TextUtils.isEmpty(versionName) || versionName.contains("SNAPSHOT") || versionName.contains("snapshot")
    }
}
