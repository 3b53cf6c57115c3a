/*
 * Declares the gift wall entry call on the "xyzui" servant, which maps a GiftWallReq to an
 * Observable of GiftWallEntryRsp and passes the request without @Body.
 */
package com.dallevex.nimo.gift.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.giftwallv2.GiftWallEntryRsp
import com.calnorel.wup.giftwallv2.GiftWallReq

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface GiftWallServiceNs {
    @WupFunc("getGiftWallEntry")
    fun getGiftWallEntry(req: GiftWallReq): Observable<GiftWallEntryRsp>
}
