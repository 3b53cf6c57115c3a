/*
 * Keeps the daily check-in item for the Mine list and decides whether the home screen pops the
 * check-in dialog. fetchRsp stores the status response, updates the signed-in flag and, when
 * called from home, may post a popup URL. Each change ends in refreshItem, which rebuilds
 * itemLiveData from signedInToday, showRedPoint and the latest response.
 */
package com.dallevex.nimo.usertask

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.account.bean.mine.MineNormalSignItemBean
import com.dallevex.nimo.repository.home.api.INormalUserSignTaskService
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusReq
import com.calnorel.wup.dailycheckinbase.GetDailyCheckInStatusRsp
import java.util.Date

class NormalSignTaskViewModel : BaseViewModel() {
    companion object {
        private const val NORMAL_USER_SIGN_IN_RED_POINT_SHOW = "normal_sign_in_red_point_show"
        private const val NORMAL_USER_SIGN_IN_RED_POINT_SHOW_FLAG = "normal_sign_in_red_point_show_flag"
        private const val HOME_PREFERENCE = "home_preference"
        private const val DAILY_CHECK_IN_CLICK_X = "daily_check_in_click_x"
        private const val DAILY_CHECK_IN_DIALOG_SHOW = "daily_check_in_dialog_show"
        private const val CLICK_X_MODIFY_ICON_LIMIT = 5
        private const val SHOW_DIALOG_INTERNAL_LIMIT = 6
    }

    /**
     * Read once at construction: true unless the stored dismissal time is today, so an instance
     * kept past midnight keeps its old value.
     */
    private var showRedPoint: Boolean = !isRedPointShownToday

    /**
     * A stored 0 means the red point was never dismissed; other values are millisecond timestamps
     * written by saveRedPointShown.
     */
    private val isRedPointShownToday: Boolean
        get() {
            val redPointShownFlag = SharedPreferenceManager.getLong(NORMAL_USER_SIGN_IN_RED_POINT_SHOW, NORMAL_USER_SIGN_IN_RED_POINT_SHOW_FLAG, 0L)
            return when (redPointShownFlag) {
                0L -> false
                else -> TimeUtils.isSameDay(redPointShownFlag)
            }
        }

    private var signedInToday: Boolean = false

    val statusLiveData = MutableLiveData<GetDailyCheckInStatusRsp>()
    val itemLiveData = MutableLiveData<MineNormalSignItemBean>()
    val popupUrlLiveData = MutableLiveData<String?>(null)

    private fun saveRedPointShown() {
        SharedPreferenceManager.putLong(
                NORMAL_USER_SIGN_IN_RED_POINT_SHOW,
                NORMAL_USER_SIGN_IN_RED_POINT_SHOW_FLAG,
                System.currentTimeMillis()
        )
    }

    private fun refreshItem() {
        itemLiveData.value = MineNormalSignItemBean("normalSign", signedInToday, showRedPoint, statusLiveData.value)
    }

    fun fetchRsp(fromHome: Boolean) {
        LogUtil.info("NormalSignTaskViewModel", "fetchRsp")
        val req = GetDailyCheckInStatusReq()
        req.tUser = RequestParamsHelper.getUserId()

        subscribeWithCallbacks(
                NS.get(INormalUserSignTaskService::class.java).getDailyCheckInStatus(req)
        ) {
            // Stored before setCheckedIn so that the item rebuilt there already carries this
            // response; a null response is stored as well.
            statusLiveData.value = it
            if (it != null) {
                // Any status other than 1, or a missing tNowData, counts as not checked in.
                val checkedIn = it.tNowData != null && it.tNowData.iCheckInStatus == 1
                setCheckedIn(checkedIn)

                if (fromHome) {
                    // 今日是否已签
                    val isToday = TimeUtils.isSameDay(it.lLastCheckinTime * 1000)
                    // 签到弹窗
                    when {
                        // lLastCheckinTime is scaled by 1000 to milliseconds for these checks.
                        // Only a last check-in before today can post a popup.
                        !isToday -> {
                            // 上次签到是否为昨日
                            val isLastDay = TimeUtils.isYesterday(it.lLastCheckinTime * 1000)
                            if (isLastDay) {
                                // 直接弹出签到窗
                                popupUrlLiveData.value = it.sPopupUrl
                            } else {
                                // 关闭次数未达上限且距上次弹窗超过6天时才弹框
                                val clickXCount = SharedPreferenceManager.getInt(HOME_PREFERENCE, DAILY_CHECK_IN_CLICK_X, 0)
                                LogUtil.info("DailyCheckIn", "clickXCount: $clickXCount")
                                // A close count from 0 to 4 allows the dialog, while 5 or more
                                // suppresses it; a missing key reads as 0.
                                if (clickXCount < CLICK_X_MODIFY_ICON_LIMIT) {
                                    val lastShowTime = SharedPreferenceManager.getLong(HOME_PREFERENCE, DAILY_CHECK_IN_DIALOG_SHOW, 0L)
                                    val diffDays = TimeUtils.daysBetween(Date(lastShowTime), Date())
                                    LogUtil.info("DailyCheckIn", "lastShowTime: $lastShowTime, diffDays: $diffDays")
                                    // Needs daysBetween to be above 6, so 6 days since the last
                                    // show is not enough. A missing time reads as 0, the epoch,
                                    // which gives a large gap.
                                    if (diffDays > SHOW_DIALOG_INTERNAL_LIMIT) {
                                        popupUrlLiveData.value = it.sPopupUrl
                                    }
                                }
                            }
                        }
                    }
                }
            }
            refreshItem()
        }
    }

    /**
     * Also stores the current time, so an instance created later the same day starts with the red
     * point hidden.
     */
    fun dismissRedPoint() {
        showRedPoint = false
        saveRedPointShown()
        refreshItem()
    }

    fun setCheckedIn(checkIn: Boolean) {
        signedInToday = checkIn
        refreshItem()
    }
}
