/*
 * Thin wrapper that looks up service interfaces through NS.get and returns their Observables, one
 * for chat content audits and one for CP gift records.
 */
package com.dallevex.nimo.gift.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.gift.api.CPGiftRecordService
import com.dallevex.nimo.gift.api.ChatContentCheckService
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.giftreportbase.GetCPGiftRecordRsp
import com.dallevex.mtp.hyns.NSResponse
import com.calnorel.wup.messageaudit.ChatContentAuditReq
import com.calnorel.wup.messageaudit.ChatContentAuditRsp
import io.reactivex.Observable

class ChatContentCheckModel {
    /**
     * Returns the service call as is, with no subscribeOn or observeOn; callers pick threads.
     */
    fun auditChatContent(req: ChatContentAuditReq): Observable<ChatContentAuditRsp> {
        return NS.get(ChatContentCheckService::class.java).chatContentAudit(req)
    }

    fun getCpGiftRecord(req: GetCPGiftRecordReq): Observable<NSResponse<GetCPGiftRecordRsp>> {
        // Unlike the audit call, the response comes wrapped in NSResponse. Like it, no scheduler
        // is applied here.
        return NS.get(CPGiftRecordService::class.java).getCPGiftRecord(req)
    }
}
