/*
 * Declares the hash tag calls made through the NS WUP layer: follow, unfollow, hot tags, followed
 * tags and community tags for a country. Each method sends its request body to the remote function
 * named in its WupFunc annotation, on the servant given by WupServant, and returns an Observable
 * of the response.
 */
package com.dallevex.nimo.app_main.model

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.FollowHashTagReq
import com.calnorel.wup.nimo_buss.FollowHashTagRsp
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryReq
import com.calnorel.wup.nimo_buss.GetCommunityHashTagByCountryRsp
import com.calnorel.wup.nimo_buss.GetFollowedHashTagReq
import com.calnorel.wup.nimo_buss.GetFollowedHashTagRsp
import com.calnorel.wup.nimo_buss.GetHotHashTagReq
import com.calnorel.wup.nimo_buss.GetHotHashTagRsp
import com.calnorel.wup.nimo_buss.UnFollowHashTagRsp
import com.calnorel.wup.nimo_buss.UnfollowHashTagReq

import io.reactivex.Observable

import retrofit2.http.Body

@WupServant("xyzui")
@NSApi(WupProtocol::class)
interface ICommunityHashTagService {
    /**
     * Only this call wraps its response in NSResponse; the others return the response type itself.
     */
    @WupFunc("followHashTag")
    fun followHashTag(@Body req: FollowHashTagReq): Observable<NSResponse<FollowHashTagRsp>>

    @WupFunc("getCommunityHashTagByCountry")
    fun getCommunityHashTagByCountry(@Body req: GetCommunityHashTagByCountryReq): Observable<GetCommunityHashTagByCountryRsp>

    @WupFunc("getFollowedHashTag")
    fun getFollowedHashTag(@Body req: GetFollowedHashTagReq): Observable<GetFollowedHashTagRsp>

    @WupFunc("getHotHashTag")
    fun getHotHashTag(@Body req: GetHotHashTagReq): Observable<GetHotHashTagRsp>

    @WupFunc("unFollowHashTag")
    fun unFollowHashTag(@Body req: UnfollowHashTagReq): Observable<UnFollowHashTagRsp>
}
