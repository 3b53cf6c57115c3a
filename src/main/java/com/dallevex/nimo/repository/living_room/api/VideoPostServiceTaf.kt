/*
 * Declares the same two video-post calls as VideoPostService, with the servant set once on the
 * interface so each function names only its remote method.
 */
package com.dallevex.nimo.repository.living_room.api

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.GenUploadVideoPreSignedForm
import com.calnorel.wup.nimo_buss.UpdatePostUploadedVideoInfoRsp
import com.calnorel.wup.nimo_buss.UploadVideoPresignView
import com.calnorel.wup.nimo_buss.UploadedVideoForm

import io.reactivex.Observable

import retrofit2.http.Body

@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface VideoPostServiceTaf {


    /**
     * Returns the reply type directly rather than inside NSResponse.
     */
    @WupFunc("updatePostUploadedVideoInfo")
    fun updatePostUploadedVideoInfo(@Body tReq : UploadedVideoForm) : Observable<UpdatePostUploadedVideoInfoRsp>

    @WupFunc("genPostUploadVideoPreSignedUrl")
    fun genPostUploadVideoPreSignedUrl(@Body tReq : GenUploadVideoPreSignedForm) : Observable<UploadVideoPresignView>

}
