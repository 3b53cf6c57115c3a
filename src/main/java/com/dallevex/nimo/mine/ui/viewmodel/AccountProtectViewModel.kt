/*
 * Holds the data for the login-protection screen: a guide response fetched through the request
 * layer, and the result of switching protection on or off through LoginProxy. Each of these
 * requests posts into its own LiveData, and the getters expose that mutable object itself. Reading
 * the current status works differently: fetchUserStatus passes the parsed switch to
 * LoginProtectionUtil instead of to a LiveData. The status and switch calls return at once while
 * UserMgr has no user info.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.reporter.LoginProtectionReport
import com.dallevex.nimo.repository.mine.api.IAccountProtect
import com.dallevex.nimo.utils.LogUtil
import com.jalronor.udbwebview.IResponseCallBack
import com.sydarel.msg.response.MsgUserLoginProtectRes
import com.sydarel.msg.response.MsgUserStatusInfoRes
import com.hysdkproxy.LoginProxy
import com.calnorel.wup.sundryservant.GetLoginProtectionGuideReq
import com.calnorel.wup.sundryservant.GetLoginProtectionGuideRsp

class AccountProtectViewModel : BaseViewModel() {

    /**
     * Holds the guide response after a success and null after a failed request. A null success
     * response posts nothing, so observers keep the previous value.
     */
    private val guideLiveData: MutableLiveData<GetLoginProtectionGuideRsp?> = MutableLiveData()

    fun getGuideLiveData(): MutableLiveData<GetLoginProtectionGuideRsp?> {
        return guideLiveData
    }

    private val protectResultLiveData: MutableLiveData<MsgUserLoginProtectRes> = MutableLiveData()

    fun getProtectResultLiveData(): MutableLiveData<MsgUserLoginProtectRes> {
        return protectResultLiveData
    }

    fun requestLoginProtectionGuide() {
        val req = GetLoginProtectionGuideReq()
        req.tUser = RequestParamsHelper.getUserId()

        val request = NS.get(IAccountProtect::class.java).getLoginProtectionGuide(req)
        subscribeWithCallbacks(request, { rsp ->
            LogUtil.info(TAG, "getLoginProtectionGuide rsp=$rsp")
            if (rsp != null) {
                guideLiveData.postValue(rsp)
            }
        }, {
            guideLiveData.postValue(null)
        })
    }

    fun fetchUserStatus() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val uid = UserMgr.getInstance().udbUserId
        LogUtil.info(TAG, "getUserStatus: uid=$uid")

        LoginProxy.getInstance().getUserStatus(
            uid,
            object : IResponseCallBack<MsgUserStatusInfoRes>(MsgUserStatusInfoRes::class.java) {
                override fun onResponse(retData: MsgUserStatusInfoRes?) {
                    LogUtil.info(TAG, "getUserStatus: retData=$retData")
                    if(retData==null){
                        return
                    }
                    // Only code 0 is read. The switch is true only when the "lgnProtect" entry
                    // equals "1". A missing entry leaves the stored switch untouched.
                    if (retData.code==0) {
                        if (retData.status?.containsKey("lgnProtect") == true) {
                            val switch = "1" == retData.status["lgnProtect"]
                            updateSwitchValue(switch)
                        }
                    } else {
                        LogUtil.error(TAG, "getUserStatus fail!")
                    }

                }
            })
    }

    fun setLoginProtect(switch: Boolean) {
        if (!UserMgr.getInstance().hasUserInfo()) {
            return
        }
        val uid = UserMgr.getInstance().udbUserId
        val type = if (switch) LoginProxy.ProtectType.APPLY else LoginProxy.ProtectType.CANCEL
        LogUtil.info(TAG, "setUserLoginProtectStatus: uid=$uid, type=$type")
        LoginProxy.getInstance().setUserLoginProtectStatus(
            uid,
            type,
            object : IResponseCallBack<MsgUserLoginProtectRes>(MsgUserLoginProtectRes::class.java) {
                override fun onResponse(msgUserLoginProtectRes: MsgUserLoginProtectRes?) {
                    LogUtil.info(TAG, "setUserLoginProtectStatus: msgUserLoginProtectRes=$msgUserLoginProtectRes")

                    // A null response reports a failed change and posts nothing. Observers of
                    // protectResultLiveData therefore receive only non-null replies, and they must
                    // check each reply's own code.
                    if(msgUserLoginProtectRes==null){
                        LogUtil.error(TAG, "msgUserLoginProtectRes==null.")
                        LoginProtectionReport.reportSignProtectStatus(false)
                        return
                    }
                    // postValue can be called from any thread, and LiveData delivers the value to
                    // observers on the main thread.
                    protectResultLiveData.postValue(msgUserLoginProtectRes)
                }
            }
        )
    }

    /**
     * Logs the value and forwards it to LoginProtectionUtil, which keeps the switch state that
     * fetchUserStatus also updates.
     */
    fun updateSwitchValue(z: Boolean) {
        LogUtil.info(TAG, "updateSwitchValue: switch=$z")
        LoginProtectionUtil.updateSwitchStatus(z)
    }

    companion object{
        private const val TAG = "AccountProtectViewModel"
    }
}
