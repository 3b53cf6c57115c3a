/*
 * Declares two remote calls over the WUP protocol for posted videos: one reports details of an
 * uploaded video, and the other requests presigned upload data. Each call takes a request object
 * as its body and returns an RxJava Observable of the reply.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.calnorel.wup.nimo_buss.GenUploadVideoPreSignedForm
import com.calnorel.wup.nimo_buss.UpdatePostUploadedVideoInfoRsp
import com.calnorel.wup.nimo_buss.UploadVideoPresignView
import com.calnorel.wup.nimo_buss.UploadedVideoForm

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
interface VideoPostService {


    /**
     * The reply comes wrapped in NSResponse, unlike the same call in VideoPostServiceTaf, which
     * returns the bare reply type.
     */
    @WupFunc(value = "updatePostUploadedVideoInfo", servant = "xyzui")
    fun updatePostUploadedVideoInfo(@Body tReq : UploadedVideoForm) : Observable<NSResponse<UpdatePostUploadedVideoInfoRsp>>

    @WupFunc(value = "genPostUploadVideoPreSignedUrl", servant = "xyzui")
    fun genPostUploadVideoPreSignedUrl(@Body tReq : GenUploadVideoPreSignedForm) : Observable<UploadVideoPresignView>

}
