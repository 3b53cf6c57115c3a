/*
 * Declares the WUP call on the nimoui servant that fetches one page of a show room's audience
 * list.
 */
package com.dallevex.nimo.component.rank.repository.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.duowan.NimoStreamer.GetRoomAudienceListReq
import com.duowan.NimoStreamer.GetRoomAudienceListRsp
import io.reactivex.Observable
import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimoui")
interface RoomAudienceService{

    /**
     * The remote function name starts with an uppercase G, unlike the Kotlin method name.
     */
    @WupFunc("GetShowRoomAudienceList")
    fun getShowRoomAudienceList(@Body req: GetRoomAudienceListReq): Observable<GetRoomAudienceListRsp>
}
