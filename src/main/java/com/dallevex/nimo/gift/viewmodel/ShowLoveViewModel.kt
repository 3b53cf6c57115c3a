/*
 * Checks chat text through an audit service before it is used for a show-love gift, and looks up
 * the user's CP gift record for an anchor. checkContent reports its verdict through the two
 * callbacks instead of LiveData. queryCpRecord publishes the first record on cpRecordLiveData.
 * Both go through one ChatContentCheckModel.
 */
package com.dallevex.nimo.gift.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.gift.manager.GiftManager
import com.dallevex.nimo.gift.model.ChatContentCheckModel
import com.calnorel.wup.giftreportbase.CPGiftRecord
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.messageaudit.ChatContentAuditReq
import huya.com.network.manager.NetworkCoreManager

class ShowLoveViewModel : BaseViewModel() {
    val auditResultLiveData: MutableLiveData<Any?> = MutableLiveData()
    val cpStateLiveData: MutableLiveData<String?> = MutableLiveData()
    val cpLiveData: MutableLiveData<Int?> = MutableLiveData()
    val cpRecordLiveData: MutableLiveData<CPGiftRecord?> = MutableLiveData()

    private val contentCheckModel = ChatContentCheckModel()

    fun checkContent(content: String, contentPass: (content: String) -> Unit, notAllowed: (content: String) -> Unit) {
        val req = ChatContentAuditReq(NetworkCoreManager.getInstance().userId, GiftManager.instance.getAnchorId(), content)

        subscribeWithCallbacks(contentCheckModel.auditChatContent(req), {
            // Codes 300 to 303 reject the text with the server's message; any other code, or a
            // null reply, passes the original text.
            if (it != null && (it.iCode == 300 || it.iCode == 301 || it.iCode == 302 || it.iCode == 303)) {
                notAllowed.invoke(it.sErrMsg)
            } else {
                contentPass.invoke(content)
            }
        }, {
            // A failed request counts as a rejection, with an empty message.
            notAllowed.invoke("")
        })
    }

    fun queryCpRecord(giftId: Int, anchorId: Long) {
        subscribeWithCallbacks(contentCheckModel.getCpGiftRecord(GetCPGiftRecordReq(NetworkCoreManager.getInstance().userId, giftId, anchorId)),
                {
                    // Only a reply with code 0 and a non-empty vRecord sets a record, and only its
                    // first entry; every other case sets null.
                    if (it != null && it.code == 0 && it.data != null) {
                        if (it.data!!.vRecord != null && it.data!!.vRecord.isNotEmpty()) {
                            cpRecordLiveData.value = it.data!!.vRecord[0]
                        } else {
                            cpRecordLiveData.value = null
                        }
                    } else {
                        cpRecordLiveData.value = null
                    }
                },
                {
                    cpRecordLiveData.value = null
                })
    }
}
