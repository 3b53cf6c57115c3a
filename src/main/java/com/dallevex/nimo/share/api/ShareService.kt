/*
 * Declares remote calls for recent contacts, batch message sending, in-room sharing and
 * multi-language settings. Each sends a request object as the body and returns an RxJava
 * Observable of its response, so callers subscribe to get the result.
 */
package com.dallevex.nimo.share.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.liveshareservant.InternalShareReq
import com.calnorel.wup.liveshareservant.InternalShareRsp
import com.calnorel.wup.msgcenterstruct.BatchSendMsgReq
import com.calnorel.wup.msgcenterstruct.BatchSendMsgRsp
import com.calnorel.wup.msgcenterstruct.RecentContactsReq
import com.calnorel.wup.msgcenterstruct.RecentContactsRsp
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp
import com.calnorel.wup.nimosailtafoperation.OuterBussMultiLangSettingReq

import io.reactivex.Observable

import retrofit2.http.Body

@WupServant("nimoui")
@NSApi(WupProtocol::class)
interface ShareService {


    /**
     * 最近聊天列表
     */
    @WupFunc(value = "getRecentContacts")
    fun getRecentContacts(@Body req: RecentContactsReq): Observable<RecentContactsRsp>

    /**
     * 批量发送消息
     */
    @WupFunc(value = "batchSendMsg")
    fun batchSendMsg(@Body body: BatchSendMsgReq): Observable<BatchSendMsgRsp>

    /**
     * 直播间内分享接口
     */
    @WupFunc(value = "internalShare", servant = "xyzui")
    fun internalShare(@Body req: InternalShareReq):Observable<InternalShareRsp>

    /**
     * 获取业务多国语言点配置
     */
    @WupFunc(value = "outerGetBussMultiLangSettings",servant = "nimosailui")
    fun outerGetBussMultiLangSettings(@Body tReq: OuterBussMultiLangSettingReq): Observable<MultiLangSettingsRsp>

}
