/*
 * Declares the WUP calls used to publish a video. One asks for a presigned upload address, and the
 * other submits the uploaded video's details. The servant is given on each function rather than on
 * the interface.
 */
package com.dallevex.nimo.features.edit_video.iInterface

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

/** 个人首页, 发布视频 */
@NSApi(WupProtocol::class)
interface IPersonalPostVideoService {
    @WupFunc(value = "genPostUploadVideoPreSignedUrl", servant = "xyzui")
    fun genPostUploadVideoPreSignedUrl(@Body tReq: GenUploadVideoPreSignedForm): Observable<UploadVideoPresignView>

    /**
     * Unlike the same call in IPersonalPostVideoHttpServiceTaf, this response arrives wrapped in
     * NSResponse.
     */
    @WupFunc(value = "updatePostUploadedVideoInfo", servant = "xyzui")
    fun updatePostUploadedVideoInfo(@Body tReq: UploadedVideoForm): Observable<NSResponse<UpdatePostUploadedVideoInfoRsp>>
}
