/*
 * Backs a share-to-contacts screen by loading recent message sessions as ContactUser entries into
 * contactsLiveData and sending a shared card to chosen contact ids through the message center.
 * Both flows create RxJava subscriptions that are kept in one CompositeDisposable and disposed in
 * onCleared. Sending encodes a MsgCommType into JCE bytes and calls batchSendMsg with the current
 * time as the temporary id. When the batch as a whole succeeds, the text the user typed goes out
 * as a second message to the same ids, and sendResultLiveData receives true.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.duowan.taf.jce.JceOutputStream
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.im.impl.MessageCenterModelImpl
import com.dallevex.nimo.im.model.IMessageCenterModel
import com.dallevex.nimo.libpayment.R as UR
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.share.model.ShareModel
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.entity.jce.MsgCommType
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import com.dallevex.nimogameassist.bean.tafbean.UserInfo

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class ShareRecentViewModel: ViewModel() {

    private var shareModel :ShareModel = ShareModel()
    private val disposables = CompositeDisposable()

    val contactsLiveData = MutableLiveData<ArrayList<ContactUser>>()
    val sendResultLiveData = MutableLiveData<Boolean>()
    private val messageCenterModel: IMessageCenterModel = MessageCenterModelImpl()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    fun loadRecentContacts() {
        val src = shareModel.recentContacts2
        // flatMap wraps the mapped list in a new Observable. Observers receive null both when the
        // response has no sessions and on any error.
        val d = src.flatMap { rsp -> Observable.just(mapRecentContacts(rsp)) }
            .subscribe({ list ->
                contactsLiveData.postValue(list)
            }, {
                contactsLiveData.postValue(null)
            })
        disposables.add(d)
    }

    private fun sendTextContent(content: String, ids: ArrayList<Long>?)
    {
        // Nothing is sent for empty text, which is what sendMsg passes when there was no input, or
        // when there are no recipients.
        if (content.isNullOrEmpty() || ids == null)
            return

        val commType = MsgCommType()
        commType.setSBody(content)
        // Plain text goes out with data type 0 and action type 0, and the avatar is attached only
        // when UserMgr has user info.
        commType.iActionType = 0
        if (UserMgr.getInstance().getUserInfo() != null) {
            commType.setSHead(UserMgr.getInstance().getUserInfo().avatarUrl)
        }

        val os = JceOutputStream()
        commType.writeTo(os)
        val bytes = os.toByteArray()

        // The send time in milliseconds serves as the temporary message id.
        val tmpdId = System.currentTimeMillis()
        val batchSendMsg = messageCenterModel.batchSendMsg(0, bytes, tmpdId, ids)
        val d = batchSendMsg.subscribe({
        }, {
            System.out.print(it.stackTrace)
        })
        disposables.add(d)
    }

    companion object {
        private fun mapRecentContacts(rsp: RecentContactsRsp?): ArrayList<ContactUser>? {
            if (rsp?.vMsgSessions == null)
                return null
             val data = arrayListOf<ContactUser>()
            rsp?.vMsgSessions?.let {
                it.forEach {
                    // Every contact built here is marked recent, and a session whose type is 5 is
                    // also flagged popular.
                    val item = ContactUser(it.sPic,it.sTitle,it.lId,isRecent = true,isPopular = it.getISessionType() == 5)
                    data.add(item)
                }
            }
            return data
        }


    }

    fun sendMsg(inputContent: String?, msgData: ShareIMDate?, ids: List<Long>?) {
        if (null == msgData)
            return
        val commType = MsgCommType()
        val msgDataType = msgData.eMsgDataType
        commType.iActionType = msgData.iActionType
        commType.setSAction(msgData.sAction)
        commType.setSPic(msgData.sPic)
        commType.setSBody(msgData.sBody)
        commType.setSTitle(msgData.sTitle)
        val userInfo = UserInfo()
        userInfo.setSAvatarUrl(msgData.userAvatarUrl)
        userInfo.setSNickName(msgData.userName)
        commType.setTSrcUser(userInfo)

        // Each corner label is wrapped in a one-element list, keyed by its corner name.
        val subscript = mapOf(
            "LeftDown" to listOf(msgData.bottomLeft),
            "RightDown" to listOf(msgData.bottomRight),
            "LeftUp" to listOf(msgData.topLeft),
            "RightUp" to listOf(msgData.topRight)
        )
        commType.mSubscript = subscript

        val os = JceOutputStream()
        commType.writeTo(os)
        val bytes = os.toByteArray()

        val tmpdId = System.currentTimeMillis()
        val iIds = ids?.toArrayList()
        // The card's data type comes from eMsgDataType of the share data, not the fixed 0 used for
        // follow-up text.
        val batchSendMsg = messageCenterModel.batchSendMsg(msgDataType, bytes, tmpdId, iIds)
        val d = batchSendMsg.subscribe({ rspContent ->
            if (rspContent != null && rspContent.iCode == 0) {
                val sendRsps = rspContent.vMsgSendRsp
                // The success toast appears if at least one recipient got code 0, so two failures
                // out of three still count as sent.
                val sendRsp = sendRsps?.firstOrNull { it.iCode == 0 }

                if (sendRsp != null) {
                    ToastUtil.showShort(ResourceUtils.getString(UR.string.share_message_11))
                } else {
                    ToastUtil.showShort(ResourceUtils.getString(UR.string.share_message_12))
                }

                // Follow the shared card with the text the user typed.
                sendTextContent(inputContent?:"", iIds)
                // True is posted whenever the batch returned code 0, even if every recipient
                // failed; failures never post false.
                sendResultLiveData.postValue(true)
            } else {
                ToastUtil.showShort(ResourceUtils.getString(UR.string.share_message_12))
            }
        }, {
            System.out.print(it.stackTrace)
            ToastUtil.showShort(ResourceUtils.getString(UR.string.share_message_12))
        })
        disposables.add(d)
    }

    /**
     * Copies the list into a new ArrayList, the form that batchSendMsg receives here and that
     * sendTextContent accepts.
     */
    fun <T> List<T>.toArrayList(): ArrayList<T> {
        return ArrayList(this)
    }
}
