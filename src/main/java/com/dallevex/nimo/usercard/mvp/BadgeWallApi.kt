/*
 * Declares the remote badge wall entry call, routed through the WUP protocol to the "nimoui"
 * servant as function "getBadgeWallEntry", returning an Observable of the response.
 */
package com.dallevex.nimo.usercard.mvp

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryReq
import com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface BadgeWallApi {

    @WupFunc("getBadgeWallEntry")
    fun getBadgeWallEntry(
            @Body req : GetBadgeWallEntryReq
    ): Observable<GetBadgeWallEntryRsp>
}
