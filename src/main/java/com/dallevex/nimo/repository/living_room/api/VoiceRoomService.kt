/*
 * Declares one plain Retrofit POST to a fixed absolute URL, not a WUP call, which sends
 * announcement settings and returns an Observable of the shared BaseRsp.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.nimo.repository.common.bean.BaseRsp
import com.dallevex.nimo.repository.living_room.request.LiveSettingReq

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface VoiceRoomService {
    /**
     * 公告设置
     */
    @POST("https://api.live.example/oversea/app/api/v1/liveRoom/updateAnchorAnnouncement")
    fun updateAnchorAnnouncement(@Body req : LiveSettingReq?) : Observable<BaseRsp>
}
