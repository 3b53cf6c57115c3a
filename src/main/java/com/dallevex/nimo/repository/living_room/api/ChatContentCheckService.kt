/*
 * Declares one call on servant "nimoui" that submits a ChatContentAuditReq and emits a
 * ChatContentAuditRsp.
 */
package com.dallevex.nimo.repository.living_room.api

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
    @WupFunc(value = "chatContentAudit")
    fun chatContentAudit(req: ChatContentAuditReq): Observable<ChatContentAuditRsp>
}
