/*
 * Sends three reporting requests for shared short videos: creating a share link, reporting upload
 * status and reporting that a clip has finished. Each method builds a request object and encrypts
 * its toString() form with AESUtil, using the key that CommonUtil.getKey returns for the request's
 * key type. It sends that string rather than the object itself. Each call is subscribed on
 * Schedulers.io(), and its response is mapped through HttpResultFunc.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.livingroom.serviceapi.api.DataReportingService;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.nimo.livingroom.serviceapi.request.ShareVideoInfoRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.UpdateUploadStatusRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.VideoDotRequest;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;

import huya.com.libcommon.utils.AESUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.nimoarch.base.BaseModuleImpl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ShareVideoModelImpl  extends BaseModuleImpl {
    /**
     * 生成可分享短视频的链接
     */
    public Observable<ShareVideoInfoResponse> getShareVideoInfo2(long anchorId, long playDuration, int businessType, long authorId,String title,String subTitle){
        ShareVideoInfoRequest request = new ShareVideoInfoRequest();
        request.anchorId = anchorId;
        request.authorId = authorId;
        request.businessType = businessType;
        request.playDuration = playDuration;
        request.subTitle=subTitle;
        request.title=title;

        // Encryption runs when this method is called, before anyone subscribes, so the payload
        // holds the field values set above at that moment.
        String requestStr = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());

        // The region code and final language come from RegionHelper's current region at call time.
        // retry(3) resubscribes up to three times on error, so a single subscription can send the
        // same encrypted string up to four times.
        return RetrofitManager.getInstance().get(
                LivingRoomReportService.class).getShareVideoInfo(requestStr, RegionHelper.getInstance().getCurrentRegion().getRegionCode(),LanguageUtil.getAppLanguageId(),RegionHelper.getInstance().getCurrentRegion().getFinalLan())
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<>());

    }
    /**
     * 分享视频信息上传到recoder状态上报
     */
    public Observable<CommonResponseBean> updateUploadStatus2(String recordState) {

        UpdateUploadStatusRequest request = new UpdateUploadStatusRequest();

        // recordState is passed to updateUploadStatus as its own argument and is not part of the
        // encrypted payload.
        String requestStr = AESUtil.encode(CommonUtil.getKey(request.getKeyType()), request.toString());

        return RetrofitManager.getInstance().get(
                LivingRoomReportService.class).updateUploadStatus(requestStr,recordState)
                .subscribeOn(Schedulers.io())
                .retry(3)
                .map(new HttpResultFunc<>());
    }


    /**
     * 视频打点数据上报
     *
     */
    public Observable<CommonResponseBean> reportClipFinish2(long anchorUid,long roomId,String ext) {

        VideoDotRequest videoDotRequest = new VideoDotRequest();
        videoDotRequest.setAnchoruid(anchorUid);
        videoDotRequest.setRoomid(roomId);
        videoDotRequest.setExt(ext);

        String req = AESUtil.encode(CommonUtil.getKey(videoDotRequest.getKeyType()), videoDotRequest.toString());
        // Unlike the other two calls, this one also passes the key type to reportClipFinish and
        // has no retry, so a single error reaches the subscriber directly.
        return RetrofitManager.getInstance().get(
                DataReportingService.class).reportClipFinish(videoDotRequest.getKeyType(), req)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<>());
    }
}
