package com.dallevex.nimo.gift.model

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.gift.api.CPGiftRecordService
import com.dallevex.nimo.gift.api.ChatContentCheckService
import com.calnorel.wup.giftreportbase.GetCPGiftRecordReq
import com.calnorel.wup.messageaudit.ChatContentAuditReq
import io.reactivex.Observable

class ChatContentCheckModel {
    /**
     * Returns the service call as is, untyped and with no subscribeOn or observeOn; callers pick
     * threads and cast results.
     */
    fun auditChatContent(req: ChatContentAuditReq): Observable<*> {
        return NS.b(ChatContentCheckService::class.java).chatContentAudit(req)
    }

    fun getCpGiftRecord(req: GetCPGiftRecordReq): Observable<*> {
        return NS.b(CPGiftRecordService::class.java).getCPGiftRecord(req)
    }
}
