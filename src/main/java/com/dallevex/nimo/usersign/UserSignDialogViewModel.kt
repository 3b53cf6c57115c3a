/*
 * Drives the new-user check-in dialog. fetchCheckInStatus loads the status, caches it in
 * statusLiveData, copies flags into NewUserSignInManager and UserTaskHelper, and posts a show or
 * no-show decision to dialogShowLiveData. doCheckIn hands an Observable to the caller and, on
 * success, patches the day status inside the cached response. That patch only takes effect after a
 * fetch has stored a response. confirmCheckIn sends a confirmation and only logs the result.
 */
package com.dallevex.nimo.usersign

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.newusercheckinbase.ComfirmNewUserCheckInReq
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInReq
import com.calnorel.wup.newusercheckinbase.DoNewUserCheckInRsp
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusReq
import com.calnorel.wup.newusercheckinbase.GetNewUserCheckInStatusRsp
import com.calnorel.wup.newusercheckinbase.NewUserCheckInStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserSignDialogViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "UserSignDialogViewModel"
    }

    /**
     * Starts holding null, so observers receive null until the first fetch decides.
     */
    private val dialogShowLiveData = MutableLiveData<DialogShowData?>(null)
    fun getDialogShowLiveData(): MutableLiveData<DialogShowData?> {
        return dialogShowLiveData
    }

    /**
     * Unlike the dialog data, this has no initial value, so observers are not called until a
     * response arrives.
     */
    private val statusLiveData = MutableLiveData<GetNewUserCheckInStatusRsp?>()

    fun getStatusLiveData(): MutableLiveData<GetNewUserCheckInStatusRsp?> {
        return statusLiveData
    }

    fun fetchCheckInStatus(@SourceType sourceType: Int) {
        LogUtil.info(TAG, "getNewUserCheckInStatus: sourceType=$sourceType")
        val request = GetNewUserCheckInStatusReq().apply {
            tUser = NiMoAppApi.getUserId()
            iSourceType = sourceType
        }
        // The request flag is 1 only while AppFlyReportHelper has no reported history.
        request.iWaitAppFlys = if(!AppFlyReportHelper.hasReportedHistory()) 1 else 0
        LogUtil.debug(TAG, "req=$request")
        subscribeWithCallbacks(
            NS.get(INewUserSignTaskService::class.java).getNewUserCheckInStatus(request)
        ) {
            // This runs before the null check. A null response therefore clears the cached status,
            // sets hasSignedIn to false and sets signInSource to an empty string.
            updateStatusRsp(it)
            it?.apply {
                LogUtil.debug(TAG, "updateGetNewUserCheckInStatusRsp: rsp=$it")
                val notifier = NewUserSignInManager
                notifier.signInFlag = iBuyUser == 1
                notifier.signInDays = tNowStatus?.iNowDay ?: 0
                // Only source types 1 and 3 count as launched from home.
                val fromHome = sourceType == 1 || sourceType == 3
                val shouldShow = iCode == 0                   //返回成功
                        && iShowPopups == 1                   //且可以显示登录弹窗
                        && iIsNewUser == 1                    //且是新用户
                        && fromHome                           //且是从首页启动，否则不能弹窗
                        && isTodayUnchecked()                 //且今天未签到
                // This is set for every non-null response, whether or not the dialog will show.
                UserTaskHelper.dialogShownToday = true
                LogUtil.infoFormat(TAG, "iCode=%s, iShowPopups=%s, iIsNewUser=%s, fromHome=%s, todayUnChecked=%s",
                    iCode, iShowPopups, iIsNewUser, fromHome, isTodayUnchecked())
                // Both branches post a value tagged with sourceType, so observers learn the
                // outcome either way.
                if (shouldShow) {
                    LogUtil.info(TAG, "shown dialog.")
                    dialogShowLiveData.value = DialogShowData(sourceType, true)
                } else {
                    LogUtil.info(TAG, "do not show dialog.")
                    dialogShowLiveData.value = DialogShowData(sourceType, false)
                }
            }
        }
    }

    fun doCheckIn(): Observable<DoNewUserCheckInRsp> {
        val request = DoNewUserCheckInReq().apply {
            tUser = NiMoAppApi.getUserId()
        }
        // Work runs on the io scheduler, but map runs on the main thread. There, assigning
        // LiveData.value directly is permitted.
        return NS.get(INewUserSignTaskService::class.java)
            .doNewUserCheckIn(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                LogUtil.info(TAG, "doNewUserCheckIn: rsp=$it")
                LogUtil.info(TAG, "doNewUserCheckIn: action=${it.sGuideAction}")
                // Only a successful code patches the cached status. The response is passed through
                // unchanged in every case.
                if (it.iCode == 0) {
                    updateNowStatus(it.tNowStatus)
                }
                it
            }
    }

    fun confirmCheckIn(@SourceType sourceType: Int) {
        val request = ComfirmNewUserCheckInReq().apply {
            tUser = NiMoAppApi.getUserId()
            iSourceType = sourceType
        }
        subscribeWithCallbacks(
            NS.get(INewUserSignTaskService::class.java)
                .confirmNewUserCheckIn(request)
        ) {
            LogUtil.info(TAG, "confirmNewUserCheckIn success. it=$it")
        }
    }


    private fun updateStatusRsp(rsp: GetNewUserCheckInStatusRsp?) {
        statusLiveData.value = rsp
        // This reads back the value just stored. hasSignedIn mirrors iIsNewUser == 1, and a null
        // response gives false.
        val isFirstUser = statusLiveData.value?.iIsNewUser == 1
        val manager = NewUserSignInManager
        manager.hasSignedIn = isFirstUser
        manager.signInSource = rsp?.sCheckinNotice ?: ""
    }

    private fun updateNowStatus(newNowStatus: NewUserCheckInStatus?) {
        LogUtil.info(TAG, "updateGetNewUserCheckInStatus: newNowStatus=$newNowStatus")
        // apply mutates the cached response in place. Reassigning it makes observers fire again.
        // With nothing cached, the value stays null.
        statusLiveData.value = statusLiveData.value?.apply {
            tNowStatus = newNowStatus
        }
    }
}
