/*
 * Wraps the three network calls used when posting a video, and each method fetches its service
 * from RetrofitManager per call. The presign and video-info calls return the raw Observable and
 * leave threading to the caller. The game list call builds its own request from the app's
 * location, language and lcid.
 */
package com.dallevex.nimo.features.edit_video.module

import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.entity.common.PersonalVideoCategoryListRsp
import com.dallevex.nimo.features.edit_video.iInterface.IPersonalPostVideoHttpService
import com.dallevex.nimo.features.edit_video.iInterface.IPersonalPostVideoService
import com.dallevex.nimo.repository.mine.request.CommonRequest
import huya.com.libcommon.utils.LanguageUtil
import com.calnorel.wup.nimo_buss.GenUploadVideoPreSignedForm
import com.calnorel.wup.nimo_buss.UpdatePostUploadedVideoInfoRsp
import com.calnorel.wup.nimo_buss.UploadVideoPresignView
import com.calnorel.wup.nimo_buss.UploadedVideoForm

import huya.com.network.manager.RetrofitManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** 个人首页, 发布视频 */
class PersonalVideoPostModelImpl {

    /** 获取视频上传的预签名地址 */
    fun genPresignedUploadUrl(req: GenUploadVideoPreSignedForm): Observable<UploadVideoPresignView> {
        // No scheduler is applied here; PersonalVideoPostViewModel adds subscribeOn and observeOn
        // itself.
        return RetrofitManager.get(IPersonalPostVideoService::class.java).genPostUploadVideoPreSignedUrl(req)
    }

    /** 上传视频信息 */
    fun updatePostUploadedVideoInfo2(request: UploadedVideoForm): Observable<NSResponse<UpdatePostUploadedVideoInfoRsp>> {
        return RetrofitManager.get(IPersonalPostVideoService::class.java).updatePostUploadedVideoInfo(request)
    }

    /**
     * Unlike the other methods, this one already subscribes on Schedulers.io() and delivers on the
     * main thread, so callers must not assume raw threading.
     */
    fun fetchUploadGameList(): Observable<PersonalVideoCategoryListRsp> {
        // The request is built with 0 and then split: its string form becomes the body field, and
        // its keyType becomes the keyType field.
        val param = CommonRequest(0)
        val service = RetrofitManager.get(IPersonalPostVideoHttpService::class.java)
        // Path values are read at call time, so a changed location or language applies to the next
        // request.
        return service.gameListForUploadVideo(
            body = param.toString(),
            keyType = param.keyType,
            countryCode = NiMoAppApi.getLocationCode(),
            language = LanguageUtil.getAppLanguageId(),
            lcid = NiMoAppApi.getLcid()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
