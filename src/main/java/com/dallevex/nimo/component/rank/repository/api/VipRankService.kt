/*
 * Declares the WUP call on the nimoui servant that fetches the VIP bar list.
 * RoomAudienceListDataMapper can convert its response into an audience list.
 */
package com.dallevex.nimo.component.rank.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.duowan.NimoStreamer.VipBarListReq
import com.duowan.NimoStreamer.VipBarListRsp
import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface VipRankService {

    @WupFunc("getVipBarList")
    fun getVipBarList(tReq: VipBarListReq): Observable<VipBarListRsp>
}
