/*
 * Declares one chat-content audit call on the "nimoui" servant: a ChatContentAuditReq goes out,
 * and a ChatContentAuditRsp comes back through an Observable, with the request passed without
 * @Body.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.messageaudit.ChatContentAuditReq
import com.calnorel.wup.messageaudit.ChatContentAuditRsp

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface ChatContentCheckService {
    @WupFunc("chatContentAudit")
    fun chatContentAudit(req: ChatContentAuditReq): Observable<ChatContentAuditRsp>

}
