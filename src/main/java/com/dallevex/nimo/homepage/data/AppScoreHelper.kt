/*
 * Decides whether to show the app-rating dialog, using stored preferences, A/B test values and
 * in-memory room flags that the mark methods set. updateKeepLoginDays loads the consecutive-login
 * count into memory. It must run before needShowScoreDialog, or the count stays 0. saveShowTime
 * and markGoodScored store results that later checks read back.
 */
package com.dallevex.nimo.homepage.data

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import huya.com.libcommon.manager.LifecycleManager
import java.util.Calendar

object AppScoreHelper {
    /**
     * These room-action flags live only in memory and nothing here clears them, so once set they
     * hold for the rest of the process.
     */
    private var watchTimeEnough = false
    private var msgSentInRoom = false
    private var followedInRoom = false

    private var keepLoginDays = 0

    private val keepLoginDaysTarget
        get() = ABTestManager.getInstance().scoreKeepLoginDays

    /**
     * Reads the stored good-score flag. If the flag is unset but FiveStarStateManager reports its
     * dialog as shown, the getter also stores the flag, so a read can write.
     */
    private val hasGoodScored
        get() = if (SharedPreferenceManager.getBoolean(
                HOME_PREFERENCE, GOOD_SCORE, false
            )
        ) {
            true
        } else if (FiveStarStateManager.getInstance().isShown) {
            SharedPreferenceManager.putBoolean(
                HOME_PREFERENCE, GOOD_SCORE, true
            )
            true
        } else {
            false
        }

    private val isFollowConditionEnabled
        get() = ABTestManager.getInstance().isScoreCheckFollowEnabled

    private val isMsgConditionEnabled
        get() = ABTestManager.getInstance().isScoreCheckSendMsgEnabled

    private val lastShowTime: Long
        get() = SharedPreferenceManager.getLong(
            HOME_PREFERENCE, LAST_SHOW_TIME, 0L
        )

    val dialogVariant: Int
        get() =
            ABTestManager.getInstance().scoreWatchTime

    fun markFollowInRoom() {
        val currentActivity = LifecycleManager.getInstance().currentResumedActivity
        // A follow counts only while LivingRoomActivity is the resumed activity, and the check
        // compares class names as strings.
        if (currentActivity != null && "com.dallevex.nimo.living_room.ui.LivingRoomActivity" == currentActivity.javaClass.canonicalName) {
            LogUtil.debugWithTag(TAG, "markFollowInRoom")
            followedInRoom = true
        }
    }

    fun markGoodScored() {
        SharedPreferenceManager.putBoolean(
            HOME_PREFERENCE, GOOD_SCORE, true
        )
    }

    fun markSendMsgInRoom() {
        LogUtil.debugWithTag(TAG, "markSendMsgInRoom")
        msgSentInRoom = true
    }

    fun markWatchTimeEnough() {
        LogUtil.debugWithTag(TAG, "markWatchTimeEnough")
        watchTimeEnough = true
    }

    fun needShowScoreDialog(): Boolean {
        if (hasGoodScored) {
            LogUtil.debugWithTag(TAG, " needShowScoreDialog hasGoodScored")
            return false
        }
        // If no show time was ever saved, lastShowTime is 0 and the elapsed time is huge, so the
        // 20-day gate passes. The 20 days are 1,728,000,000 ms, which still fits in an Int.
        val simSinceLastShown = System.currentTimeMillis() - lastShowTime

        //隔20天显示一次
        val isRangeLastShowTimeRight = simSinceLastShown < 1000 * 60 * 60 * 24 * 20
        if (isRangeLastShowTimeRight) {
            LogUtil.debugWithTag(TAG, " needShowScoreDialog in 20 days")
            return false
        }

        //keep login enough
        if (keepLoginDays >= keepLoginDaysTarget) {
            // Enough watch time is sufficient on its own. Sending a message or following counts
            // only when its A/B switch is on.
            LogUtil.debugWithTag(TAG, " needShowScoreDialog keepLoginDays match")

            //scene 1 更久停留
            if (watchTimeEnough) {
                return true
            }

            //scene 2 点击发消息
            if (isMsgConditionEnabled && msgSentInRoom) {
                return true
            }

            //scene 3 关注
            return isFollowConditionEnabled && followedInRoom
        } else {
            // Below the login-day target, no room action can trigger the dialog.
            return false
        }
    }

    fun saveShowTime() {
        // Saving the current time restarts the 20-day gate in needShowScoreDialog.
        SharedPreferenceManager.putLong(
            HOME_PREFERENCE, LAST_SHOW_TIME, System.currentTimeMillis()
        )
    }

    /**
     * 用于计算连续登陆天数
     */
    fun updateKeepLoginDays() {
        LogUtil.debugWithTag(TAG, "updateKeepLoginDays")
        keepLoginDays = SharedPreferenceManager.getInt(
            HOME_PREFERENCE, KEEP_LOGIN_DATE, 0
        )
        val lastLoginTime = SharedPreferenceManager.getLong(
            HOME_PREFERENCE, BEFORE_LOGIN_TIME, 0L
        )

        // Zeroing hour, minute and second gives today's midnight, and one day earlier gives
        // yesterday's.
        val now = Calendar.getInstance()
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        val today = now.timeInMillis
        now.add(Calendar.DATE, -1)
        val yesterday = now.timeInMillis
        // A last login yesterday extends the streak and stores now as the last login. For example,
        // a stored 3 becomes 4. A login already recorded today matches neither branch, so calling
        // again the same day changes nothing.
        if (lastLoginTime >= yesterday && lastLoginTime < today) {
            keepLoginDays++
            SharedPreferenceManager.putInt(
                HOME_PREFERENCE, KEEP_LOGIN_DATE, keepLoginDays
            )
            SharedPreferenceManager.putLong(
                HOME_PREFERENCE, BEFORE_LOGIN_TIME, System.currentTimeMillis()
            )
        } else if (lastLoginTime < yesterday) {
            // A last login before yesterday resets the streak to 0 and stores now. This includes
            // the default 0 on first run.
            keepLoginDays = 0
            SharedPreferenceManager.putInt(
                HOME_PREFERENCE, KEEP_LOGIN_DATE, 0
            )
            SharedPreferenceManager.putLong(
                HOME_PREFERENCE, BEFORE_LOGIN_TIME, System.currentTimeMillis()
            )
        }
    }

    private const val TAG = "AppScoreHelper"
    private const val HOME_PREFERENCE = "home_preference"
    private const val BEFORE_LOGIN_TIME = "before_login_time"
    private const val KEEP_LOGIN_DATE = "keep_login_days"
    private const val GOOD_SCORE = "good_score"
    private const val LAST_SHOW_TIME = "app_score_show_time"
}
