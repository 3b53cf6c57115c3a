/*
 * Sends a share card to chosen receivers and loads recent chat sessions as contacts.
 * sendShareMessage packs a ShareIMDate into a MsgCommType, serialises it with JceOutputStream and
 * passes the bytes to ShareModel.shareInternal. If the response succeeds, it shows a toast, sends
 * any typed text to the same receivers as a second batch message, and posts true to sendResult.
 * loadRecentContacts turns the recent-sessions response into ContactUser entries and posts them,
 * or posts null on failure. Every subscription is kept in one CompositeDisposable that onCleared
 * disposes.
 */
package com.dallevex.nimo.share.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.duowan.taf.jce.JceOutputStream
import com.dallevex.nimo.live_api.LiveFeatureSdk
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.share.R
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.share.entity.ShareIMDate
import com.dallevex.nimo.share.model.ShareModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.entity.jce.MsgCommType
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import com.dallevex.nimogameassist.bean.tafbean.UserInfo
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ShareRecentViewModel : ViewModel() {
    private var shareModel = ShareModel()
    private val disposables = CompositeDisposable()

    /**
     * Exposes the same MutableLiveData object as recentContactsResult, so callers can still post
     * to it.
     */
    val recentContacts: MutableLiveData<ArrayList<ContactUser>?>
        get() = recentContactsResult
    private val recentContactsResult = MutableLiveData<ArrayList<ContactUser>?>()
    /**
     * Only true is ever posted, after a response with top-level iCode 0; a failure posts nothing.
     */
    val sendResult = MutableLiveData<Boolean>()

    fun sendShareMessage(content: String?, shareDate: ShareIMDate?, vRcvrUid: List<Long>?) {
        // Without shareDate, nothing is sent and no toast is shown.
        shareDate ?: return
        val msg = MsgCommType().apply {
            iActionType = shareDate.iActionType
            sAction = shareDate.sAction
            sPic = shareDate.sPic
            sBody = shareDate.sBody
            sTitle = shareDate.sTitle
            tSrcUser = UserInfo().apply {
                sAvatarUrl = shareDate.userAvatarUrl
                sNickName = shareDate.userName
            }
            // Each corner value is stored under its position key as a one-element list.
            mSubscript = mapOf(
                    "LeftDown" to arrayListOf(shareDate.bottomLeft),
                    "RightDown" to arrayListOf(shareDate.bottomRight),
                    "LeftUp" to arrayListOf(shareDate.topLeft),
                    "RightUp" to arrayListOf(shareDate.topRight)
            )
        }
        val jco = JceOutputStream()
        msg.writeTo(jco)
        val internalMsg = jco.toByteArray()
        // The same copy goes to both shareInternal and sendMessage; null receivers stay null.
        val receivers = vRcvrUid?.copyToArrayList()
        shareModel.shareInternal(shareDate.eMsgDataType,
                internalMsg, System.currentTimeMillis(),
                receivers,
                shareDate.getMsgTypeCode(),
                LiveFeatureSdk.getAnchorId()
        ).subscribe({
            // A null response or a non-zero top-level iCode shows only the failure toast, with no
            // text message and no sendResult.
            if (it == null || it.iCode != 0) {
                ToastUtil.showShortText(ResourceUtils.res2String(R.string.share_message_12))
            } else {
                val rspList = it.vMsgSendRsp
                // One receiver result with iCode 0 is enough for the success toast. For example,
                // codes [3, 0] succeed, while [3, 3], an empty list or a null list fail. In either
                // case the text message and sendResult still follow.
                if (rspList?.any { msgSendRsp ->
                        msgSendRsp.iCode == 0
                    } == true) {
                    ToastUtil.showShortText(ResourceUtils.res2String(R.string.share_message_11))
                }else {
                    ToastUtil.showShortText(ResourceUtils.res2String(R.string.share_message_12))
                }

                sendMessage(content ?: "", receivers)
                sendResult.postValue(true)
            }
        }, {
            print(it.stackTrace)
            ToastUtil.showShortText(ResourceUtils.res2String(R.string.share_message_12))
        })?.let { disposable ->
            disposables.add(disposable)
        }
    }

    private fun sendMessage(content: String?, vRcvrUid: ArrayList<Long>?){
        // With empty or null text, or a null receiver list, only the share card is sent.
        if(!TextUtils.isEmpty(content)&&vRcvrUid!=null){
            val msg = MsgCommType()
            msg.sBody = content
            msg.iActionType = 0
            // The sender's avatar goes into sHead only when user info exists; otherwise sHead is
            // left unset.
            val userInfo = UserMgr.getInstance().getUserInfo();
            if (userInfo !=null){
                msg.sHead =  userInfo.avatarUrl
            }
            val jco = JceOutputStream()
            msg.writeTo(jco)
            val internalMsg = jco.toByteArray()
            // The result is ignored, and an error only prints the stack trace, with no toast.
            val send = shareModel.sendBatchMessage(0, internalMsg, System.currentTimeMillis(), vRcvrUid)
                    .subscribe({

                    }, {
                        print(it.stackTrace)
                    })
            send?.let{
                disposables.add(send)
            }
        }


    }

    /**
     * This member extension can be used only inside this ViewModel, and it always builds a new
     * ArrayList.
     */
    fun <T> List<T>.copyToArrayList(): ArrayList<T> {
        return ArrayList(this)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadRecentContacts() {
        // flatMap with Observable.just acts as a map here, so each response becomes exactly one
        // list.
        shareModel.getRecentContacts2()
                .flatMap {
                    return@flatMap Observable.just(toContactUsers(it))
                }
                .subscribe({ list ->
                    recentContactsResult.postValue(list)
                }, {
                    recentContactsResult.postValue(null)
                })?.let { disposable ->
                    disposables.add(disposable)
                }
    }

    /**
     * Returns null both for a null response and for a null session list, so observers see those
     * the same way as a failure; an empty session list gives an empty list.
     */
    private fun toContactUsers(recentContactsRsp: RecentContactsRsp?): ArrayList<ContactUser>? {
        if (recentContactsRsp == null || recentContactsRsp.vMsgSessions == null) {
            return null
        }

        return recentContactsRsp.vMsgSessions.map {
            ContactUser(
                    it.sPic,
                    it.sTitle,
                    it.lId,
                    isFromRecent = true,
                    isGroup = it.iSessionType == 5
            )
        }.copyToArrayList()
    }

    companion object
}
