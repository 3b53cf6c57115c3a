/*
 * Decides whether a user without a bound phone should be sent to bind one, and opens that prompt.
 * updateAbData sets the switch, the business type and the interval in days, and wipes all stored
 * state when the type changes. Callers first ask checkGoToBindPhone for a status code, then pass
 * it to showBindPhoneDialog. That method re-checks the rule for the type, records the showing
 * through SharedPreferenceManager and opens a dialog, a bind page or the login page. Every stored
 * key sits in one preference group and is built as prefix + from + udbUserId, so each source and
 * account is tracked apart.
 */
package com.dallevex.nimo.account.ui.utils

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.account.ui.widget.BindPhoneTipsDialogFragment
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.LoginSdk
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import java.util.Calendar

/**
 * 越南绑定手机功能统一管理类
 */
object BindPhoneChecker {

    private const val TAG = "BindPhoneChecker"
    /**
     * Every key this object writes lives in this one group, so clearFirstTimeDate removes all of
     * them at once, KEY_LAST_TYPE included.
     */
    private const val SP_GROUP_NAME = "BindPhoneChecker"

    /**
     * Key prefix for the fixed 7-day timestamps, read and written only by update7DayTime and
     * hasShown7Day.
     */
    private const val BIND_TYPE_7 = "bind7Phone"

    //上次触发时间的 key 前缀（业务2用）
    private const val BIND_TYPE_X = "bindXPhone"

    //是否首次触发的 key 前缀（业务3用）
    private const val BIND_TYPE_FIRST = "checkerFirstKey"

    /**
     * Holds the business type from the last updateAbData call; reads default to 1 when nothing is
     * stored.
     */
    private const val KEY_LAST_TYPE = "checkerLastType"

    /**
     * Stays false until updateAbData runs, so until then checkGoToBindPhone returns -1 and clears
     * the group on each call.
     */
    private var vnOpen: Boolean = false

    /**
     * Selects the branch in checkGoToBindPhone: 1 prompts every time, 2 prompts once per
     * businessDialog2X days, 3 prompts once per source and account, and any other value never
     * prompts.
     */
    private var businessDialogType: Int = 1

    /**
     * Interval in days for type 2, passed straight to isIntervalElapsed.
     */
    private var businessDialog2X: Int = 1

    /**
     * Fetched again in each public entry point while still null; it is used only to launch login.
     */
    private var loginSdkApi: ILoginSdkApi? = null

    /**
     * 更新 AB 数据
     * 业务类型与上次不同时，清理缓存数据
     */
    fun updateAbData(
        vpOpen: Boolean,
        businessDialogType: Int,
        businessDialog2X: Int
    ) {
        this.loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        this.vnOpen = vpOpen
        this.businessDialogType = businessDialogType
        this.businessDialog2X = businessDialog2X
        // The clear must run before the put below, or the new type would be erased with the group.
        // Example: stored 2, new 3 → group cleared, then 3 stored; stored 3, new 3 → timestamps
        // and first-shown flags kept.
        val last = SharedPreferenceManager.getInt(SP_GROUP_NAME, KEY_LAST_TYPE, 1)
        if (last != businessDialogType) {
            clearFirstTimeDate()
        }
        SharedPreferenceManager.putInt(SP_GROUP_NAME, KEY_LAST_TYPE, businessDialogType)
        LogUtil.info(TAG, "$TAG : updateABData vnOpen $vpOpen, "
                + "businessDialogType: $businessDialogType, "
                + "businessDialog2X: $businessDialog2X")
    }

    /**
     * 检查是否需要跳转绑定手机
     * return:
     * -1 不跳转
     * 0 需要登录
     * 其余为业务弹窗类型
     * @param from 绑定手机弹窗的来源
     */
    fun checkGoToBindPhone(from: String): Int {
        if (null == loginSdkApi) {
            loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        }
        // With the switch off, the whole group is wiped, so turning it back on starts with no
        // stored timestamps or flags.
        if (!vnOpen) {
            LogUtil.info(TAG, "$TAG : checkGoToBindPhone vnOpen false")
            //重置缓存
            clearFirstTimeDate()
            return -1
        }
        // Login is checked before the phone because mobileMask comes from the user info; 0 tells
        // showBindPhoneDialog to launch login.
        if (!UserMgr.getInstance().hasUserInfo()) {
            LogUtil.info(TAG, "$TAG : checkGoToBindPhone login")
            //需要登录
            return 0
        }
        // A non-empty mobileMask means a phone is bound; a null userInfo counts as not bound.
        val userInfo: UserInfo? = UserMgr.getInstance().userInfo
        //已绑定手机则不跳转
        if (!userInfo?.mobileMask.isNullOrEmpty()) {
            LogUtil.info(TAG, "$TAG : checkGoToBindPhone has mobileMask")
            return -1
        }
        //主播相关场景直接弹，不做任何限制
        if (from == "streamer game" || from == "streamer audio" || from == "streamer show") {
            // Streamer sources get 1 whatever businessDialogType is, so showBindPhoneDialog
            // prompts them without storing any timestamp or flag.
            LogUtil.info(TAG, "$TAG : checkGoToBindPhone streamer 1")
            return 1
        }
        // This method only reads stored state; the matching writes happen in showBindPhoneDialog,
        // so repeated checks without showing keep giving the same answer.
        when (businessDialogType) {
            1 -> {
                LogUtil.info(TAG, "$TAG : checkGoToBindPhone buiness 1")
                return businessDialogType
            }

            2 -> {
                //按周期触发绑定手机
                val udbUserId = if (UserMgr.getInstance().hasUserInfo()) {
                    UserMgr.getInstance().udbUserId
                } else {
                    0L
                }
                // Reads the same key that updateLastTriggerDate writes; with nothing stored,
                // isIntervalElapsed returns true, so the first check passes.
                if (isIntervalElapsed(businessDialog2X, BIND_TYPE_X + from + udbUserId)) {
                    LogUtil.info(TAG, "$TAG : checkGoToBindPhone buiness 2, show")
                    return businessDialogType
                } else {
                    LogUtil.info(TAG, "$TAG : checkGoToBindPhone buiness 2, has show")
                }
                return -1
            }

            3 -> {
                //只在首次触发绑定手机
                if (!hasShownFirstTime(from)) {
                    LogUtil.info(TAG, "$TAG : checkGoToBindPhone buiness 3, show")
                    return businessDialogType
                } else {
                    LogUtil.info(TAG, "$TAG : checkGoToBindPhone buiness 3, has show")
                }
                return -1
            }

            else -> {
                LogUtil.info(TAG, "$TAG : checkGoToBindPhone unknow business type")
                return -1
            }
        }
    }

    /**
     * 展示绑定手机弹窗
     * return true 没有弹开
     */
    fun showBindPhoneDialog(
        activity: FragmentActivity?,
        from: String,
        status: Int
    ): Boolean {

        if (null == this.loginSdkApi) {
            loginSdkApi = FeatureManager.getFeature(ILoginSdkApi::class.java)
        }
        // Returns true (not shown) when there is no live activity, before any state is written.
        if (activity == null || CommonViewUtil.isActivityInvalid(activity)) {
            return true
        }
        // Display mode comes from the remote config key vn_bind_phone_ab, default 0. With 0 it
        // shows BindPhoneTipsDialogFragment, and with 1 it opens the bind page with modify_title
        // set. Any other value opens nothing yet still returns false.
        val abType = DynamicConfigManager.getInstance().getInt("vn_bind_phone_ab", 0)
        val bundle = Bundle()
        bundle.putString("from", from)
        LogUtil.info(TAG, "$TAG : bindPhoneDialog status: $status")
        when (status) {
            0 -> {
                // Status 0 from checkGoToBindPhone opens login, with the source in the bundle.
                this.loginSdkApi?.launchLogin(activity, 3010, bundle)
                return false
            }

            // Type 1 and streamer sources: shown on every call, nothing stored.
            1 -> {
                if(abType == 0) {
                    LogUtil.info(TAG, "$TAG : bindPhoneDialog buiness 1, show")
                    val dialog = BindPhoneTipsDialogFragment.newInstance(from)
                    dialog.show(activity.supportFragmentManager, "BindPhoneTipsDialogFragment")
                }else if(abType == 1){
                      bundle.putBoolean("modify_title",true)
                      PageFly.startPageForResultWithExtras(
                          activity,
                          LoginSdk.getActivityClassName("BIND_PHONE"), bundle, 3002
                      )
                }
                return false
            }

            2 -> {
                val udbUserId = if (UserMgr.getInstance().hasUserInfo()) {
                    UserMgr.getInstance().udbUserId
                } else {
                    0L
                }
                // Re-checked because time may have passed since checkGoToBindPhone. A pass stores
                // today's start before opening, so the next prompt waits the full interval.
                // Example with 3 days: shown Monday; on Tuesday the gap is 1 day < 3, so true is
                // returned; on Thursday the gap is 3 days, so it shows again.
                if (isIntervalElapsed(businessDialog2X, BIND_TYPE_X + from + udbUserId)) {
                    LogUtil.info(TAG, "$TAG : bindPhoneDialog buiness 2, show")
                    updateLastTriggerDate(from)
                    if(abType == 0){
                        val dialog = BindPhoneTipsDialogFragment.newInstance(from)
                        dialog.show(activity.supportFragmentManager, "BindPhoneTipsDialogFragment")
                    }else if(abType == 1){
                        bundle.putBoolean("modify_title",true)
                        PageFly.startPageForResultWithExtras(
                            activity,
                            LoginSdk.getActivityClassName("BIND_PHONE"), bundle, 3002
                        )
                    }
                    return false
                } else {
                    LogUtil.info(TAG, "$TAG : bindPhoneDialog buiness 2, has show")
                }
                return true
            }

            3 -> {
                //只在首次触发绑定手机
                if (!hasShownFirstTime(from)) {
                    LogUtil.info(TAG, "$TAG : bindPhoneDialog buiness 3, show")
                    // The flag is set before showing, so the prompt does not repeat even if it is
                    // closed without binding. Without a positive udbUserId nothing is stored and
                    // the prompt repeats.
                    markFirstTimeShown(from)
                    //弹出绑定手机弹窗
                    if(abType == 0){
                        val dialog = BindPhoneTipsDialogFragment.newInstance(from)
                        dialog.show(activity.supportFragmentManager, "BindPhoneTipsDialogFragment")
                    }else if(abType == 1){
                        bundle.putBoolean("modify_title",true)

                        PageFly.startPageForResultWithExtras(
                            activity,
                            LoginSdk.getActivityClassName("BIND_PHONE"), bundle, 3002
                        )
                    }
                    return false
                } else {
                    LogUtil.info(TAG, "$TAG : bindPhoneDialog buiness 3, has show")
                    return true
                }
            }

            else -> {
                // Any other status, -1 included, returns true as not shown.
                return true
            }
        }
    }

    /**
     * Compares today's midnight with a stored midnight, so the gap is whole days and the hour of
     * the last showing does not matter. The product is computed in Long, so large intervals do not
     * overflow Int. An interval of 0 or less always passes.
     */
    fun isIntervalElapsed(intervalDays: Int, key: String): Boolean {
        val todayStartMillis = getTodayStartMillis()
        val lastTriggerMillis = getLastTimestamp(key)
        LogUtil.info(TAG, "isShowXDay : key: $key, " +
                "lastTimestamp: $lastTriggerMillis, " +
                "currentTimestamp: $todayStartMillis")
        // 0 means nothing is stored under this key, so it is treated as never shown.
        if (lastTriggerMillis == 0L) {
            return true
        }
        val millisIn2Days = intervalDays * 24L * 60 * 60 * 1000
        val daysBetween = todayStartMillis - lastTriggerMillis >= millisIn2Days
        LogUtil.info(TAG, "isShowXDay : intervalDays: $intervalDays, daysBetween: $daysBetween")
        return daysBetween
    }

    /**
     * Without a positive udbUserId no flag is read, so the result is false and type 3 prompts
     * every time.
     */
    private fun hasShownFirstTime(from: String): Boolean {
        val udbUserId =
            if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId else 0L
        if (udbUserId > 0) {
            val result = SharedPreferenceManager.getBoolean(
                SP_GROUP_NAME, BIND_TYPE_FIRST + from + udbUserId, false
            )
            LogUtil.info(TAG, "$TAG : getFirstTimeDate udbUserId: $udbUserId, result: $result")
            return result
        }
        LogUtil.info(TAG, "$TAG : getFirstTimeDate false")
        return false
    }

    private fun markFirstTimeShown(from: String) {
        val udbUserId =
            if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId else 0L
        if (udbUserId > 0) {
            SharedPreferenceManager.putBoolean(SP_GROUP_NAME, BIND_TYPE_FIRST + from + udbUserId, true)
            LogUtil.info(TAG, "$TAG : updateFirstTimeDate udbUserId: $udbUserId")
        } else {
            LogUtil.info(TAG, "$TAG : updateFirstTimeDate false")
        }
    }

    //-----------------日期时间逻辑------------------
    /**
     * 记录 7 天周期的触发时间
     */
    fun update7DayTime(from: String) {
        // Stores today's start under the 7-day key, but only for a positive udbUserId.
        val udbUserId =
            if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId else 0L
        val key = BIND_TYPE_7 + from + udbUserId
        if (udbUserId > 0) {
            SharedPreferenceManager.putLong(SP_GROUP_NAME, key, getTodayStartMillis())
            LogUtil.info(TAG, "$TAG : update7DayTimeDate key: $key, udbUserId: $udbUserId")
        } else {
            LogUtil.info(TAG, "$TAG : update7DayTimeDate false")
        }
    }

    /**
     * Returns true when 7 or more days have passed since update7DayTime or nothing was stored, but
     * always false for users without a positive id.
     */
    fun hasShown7Day(from: String): Boolean {
        val udbUserId =
            if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId else 0L
        val key = BIND_TYPE_7 + from + udbUserId
        val result = isIntervalElapsed(7, key)
        if (udbUserId > 0) {
           LogUtil.info(TAG, "$TAG : get7DayHasShow key: $key, udbUserId: $udbUserId isShow: $result")
            return result
        } else {
            LogUtil.info(TAG, "$TAG : get7DayHasShow false")
            return false
        }
    }

    //-------------普通方法----------------

    /**
     * 业务类型为 1、2、3 时需要显示绑定
     */
    fun shouldShowBind(type: Int): Boolean {
        // Matches the positive codes of checkGoToBindPhone; 0 (login needed) and -1 both give
        // false.
        val result = type == 1 || type == 2 || type == 3
        LogUtil.info(TAG, "$TAG : shouldShowBind type: $type, result: $result")
        return result
    }

    //交互埋点的from
    fun isInteractiveFrom(from: String?): Boolean {
        // Null or empty gives false. The streamer sources count as interactive here, but
        // getSceneCode has no entry for them and returns an empty string.
        return !from.isNullOrEmpty() && (from == "send gift" ||
                from == "click_bottom_send_gift" ||
                from == "send post" ||
                from == "send message" ||
                from == "videoComment" ||
                from == "postComment" ||
                from == "communityVideoComment" ||
                from == "streamer game" ||
                from == "streamer show" ||
                from == "streamer audio")
    }

    /**
     * Uses the default time zone, so day boundaries follow the device clock.
     */
    private fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    private fun updateLastTriggerDate(from: String) {
        val udbUserId =
            if (UserMgr.getInstance().hasUserInfo()) UserMgr.getInstance().udbUserId else 0L
        // Unlike markFirstTimeShown and update7DayTime, this writes even when udbUserId is 0,
        // under a key ending in 0.
        SharedPreferenceManager.putLong(
            SP_GROUP_NAME,
            BIND_TYPE_X + from + udbUserId,
            getTodayStartMillis()
        )
        LogUtil.info(TAG, "$TAG : updateLastTriggerDate udbUserId: $udbUserId")
    }

    private fun getLastTimestamp(key: String): Long {
        return SharedPreferenceManager.getLong(SP_GROUP_NAME, key, 0L)
    }

    /**
     * Clears the whole group, not only first-time flags: interval timestamps, 7-day timestamps and
     * KEY_LAST_TYPE are removed too.
     */
    private fun clearFirstTimeDate() {
        LogUtil.info(TAG, "$TAG : updateFirstTimeDate clean")
        SharedPreferenceManager.clearGroup(SP_GROUP_NAME)
    }

    /**
     * 交互埋点 from 对应的场景值
     */
    fun getSceneCode(from: String): String {
        // Sources not listed, the streamer ones included, map to an empty string.
        return when (from) {
            "postComment" -> "community_comment"
            "communityVideoComment" -> "community_comment"
            "videoComment" -> "video_comment"
            "send post" -> "post"
            "send message" -> "live_danmu"
            "send gift" -> "live_send"
            else -> ""
        }
    }
}
