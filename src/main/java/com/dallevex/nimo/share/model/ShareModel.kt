/*
 * Builds message-center and share requests for the current user, sends them through the
 * ShareService obtained from NS, and returns RxJava streams. Each method creates a fresh request,
 * so no state is kept between calls. Every returned Observable runs the call on the io scheduler
 * and delivers results on the Android main thread, so subscribers may update views directly.
 */
package com.dallevex.nimo.share.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.share.api.ShareService
import com.calnorel.wup.liveshareservant.InternalShareReq
import com.calnorel.wup.liveshareservant.InternalShareRsp
import com.calnorel.wup.msgcenterstruct.BatchSendMsgReq
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp
import com.duowan.NimoStreamer.MsgSendReq
import com.calnorel.wup.msgcenterstruct.RecentContactsReq
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import huya.com.network.manager.NetworkCoreManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShareModel {

    /**
     * Wraps one MsgSendReq in a batch request. The sender id goes on the inner message, and the
     * receivers come from list rather than the single receiver field.
     */
    fun  sendBatchMessage(iDataType:Int,vData:ByteArray,lClientMsgId:Long,list:ArrayList<Long>): Observable<BatchSendMsgRsp> {

        val batchSendMsgReq = BatchSendMsgReq()
        val msgSendReq: MsgSendReq = MsgSendReq()
        msgSendReq.setTUserId(NetworkCoreManager.getInstance().getUserId())
        // The receiver is left as 0 because delivery targets are carried by vRcvrUids on the outer
        // request.
        msgSendReq.setLRcvrUid(0)
        msgSendReq.setIDataType(iDataType)
        msgSendReq.setVData(vData)
        msgSendReq.setIReqVer(1)
        msgSendReq.setLClientMsgId(lClientMsgId)
        batchSendMsgReq.setTMsgReq(msgSendReq)
        batchSendMsgReq.setVRcvrUids(list)

        val shareServer: ShareService = NS.get(ShareService::class.java)
        return shareServer.batchSendMsg(batchSendMsgReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRecentContacts2(): Observable<RecentContactsRsp> {

        val recentContactsReq = RecentContactsReq()
        // Unlike the other two methods, this one takes the user id from NiMoAppApi rather than
        // NetworkCoreManager.
        recentContactsReq.tUserId = NiMoAppApi.getUserId()
        val shareServer: ShareService = NS.get(ShareService::class.java)
        val observable = shareServer.getRecentContacts(recentContactsReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        return observable
    }

    /**
     * Builds the same inner message as sendBatchMessage. Here the sender id, receiver list, share
     * type and anchor id go on the outer InternalShareReq, and uidList is passed through as given,
     * null included.
     */
    fun shareInternal(iDataType:Int,vData:ByteArray,lClientMsgId:Long,uidList: ArrayList<Long>?,iShareType:Int,lAnchorId:Long): Observable<InternalShareRsp>{
        val internalShareReq = InternalShareReq()
        val msgSendReq = MsgSendReq()
        msgSendReq.setLRcvrUid(0L)
        msgSendReq.setIDataType(iDataType)
        msgSendReq.setVData(vData)
        msgSendReq.setIReqVer(1)
        msgSendReq.setLClientMsgId(lClientMsgId)
        internalShareReq.setTMsgReq(msgSendReq)
        internalShareReq.setTUserId(NetworkCoreManager.getInstance().getUserId())
        internalShareReq.setVRcvrUids(uidList)
        internalShareReq.setIShareType(iShareType)
        internalShareReq.setLAnchorId(lAnchorId)
        val shareServer: ShareService = NS.get(ShareService::class.java)
        return shareServer.internalShare(internalShareReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
