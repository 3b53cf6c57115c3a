/*
 * Declares one user level call on the "nimoui" servant, which takes a GetUserLevelPageBylUidReq as
 * the @Body.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.userlevelservant.GetUserLevelPageBylUidReq
import com.calnorel.wup.userlevelservant.GetUserLevelPageRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface UserLevelService {
    /**
     * The annotation names getUserLevelPageUid while the Kotlin method is getCurrentUserLevel, so
     * search for both names when tracing this call.
     */
    @WupFunc("getUserLevelPageUid")
    fun getCurrentUserLevel(@Body req : GetUserLevelPageBylUidReq): Observable<GetUserLevelPageRsp>
}
