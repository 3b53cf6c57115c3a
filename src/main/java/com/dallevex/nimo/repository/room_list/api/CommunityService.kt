/*
 * Declares the two community-tab calls, one for the tab configuration and one for the post list,
 * sent through NS with the WUP protocol to the servant named in @WupServant. Each WupFunc value
 * names the remote function that receives the body request, and both results arrive as bare
 * response types without an NSResponse wrapper.
 */
package com.dallevex.nimo.repository.room_list.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.CommunityTabConfigReq
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.CommunityTabPostListReq
import com.calnorel.wup.nimo_buss.CommunityTabPostListRsp

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface CommunityService {

    @WupFunc("getCommunityTabConfig")
    fun getCommunityTabConfig(@Body tReq: CommunityTabConfigReq): Observable<CommunityTabConfigRsp>


    @WupFunc("getCommunityTabPostList")
    fun getCommunityTabPostList(@Body tReq: CommunityTabPostListReq): Observable<CommunityTabPostListRsp>
}
