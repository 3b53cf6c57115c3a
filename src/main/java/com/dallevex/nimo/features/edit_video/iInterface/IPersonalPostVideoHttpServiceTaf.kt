/*
 * Declares one WUP call, updatePostUploadedVideoInfo, on the servant set at type level. It sends
 * an UploadedVideoForm and emits the response object directly, without an NSResponse wrapper.
 */
package com.dallevex.nimo.features.edit_video.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.UpdatePostUploadedVideoInfoRsp
import com.calnorel.wup.nimo_buss.UploadedVideoForm

import io.reactivex.Observable

import retrofit2.http.Body

/** 个人首页, 发布视频 */
@NSApi(WupProtocol::class)
@WupServant("xyzui")
interface IPersonalPostVideoHttpServiceTaf {
    @WupFunc("updatePostUploadedVideoInfo")
    fun updatePostUploadedVideoInfo(@Body tReq: UploadedVideoForm): Observable<UpdatePostUploadedVideoInfoRsp>
}
