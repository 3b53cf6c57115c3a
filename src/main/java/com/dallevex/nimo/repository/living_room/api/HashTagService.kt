/*
 * Declares one call on servant "nimojavaui" that looks up hash tags by a HashTagIdReq.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.HashTagIdReq
import com.calnorel.wupbean.nimo_buss.HashTagList

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface HashTagService{
    /**
     * The result type is HashTagList from the wupbean package, not a Rsp type from the wup package
     * as in the other calls.
     */
    @WupFunc(value = "getHashTagByHashId")
    fun getHashTagByHashId(req: HashTagIdReq) : Observable<HashTagList>
}
