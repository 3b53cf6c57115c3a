/*
 * Builds the requests for the clip-sharing flow, encrypts each with AES and sends it over HTTP as
 * an RxJava Observable. Each method fills a request object, encrypts its string form with the key
 * picked by that request's own key type, and calls a Retrofit service; the reply goes through
 * HttpResultFunc. Work is subscribed on the IO scheduler and delivered on the Android main thread.
 * The methods share no state, so they can be called in any order.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.api.DataReportingService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ShareVideoInfoResponse;
import com.dallevex.nimo.repository.living_room.model.IShareVideoModel;
import com.dallevex.nimo.repository.living_room.request.ShareVideoInfoRequest;
import com.dallevex.nimo.repository.living_room.request.UpdateUploadStatusRequest;
import com.dallevex.nimo.repository.living_room.request.VideoDotRequest;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareVideoModelImpl implements IShareVideoModel{
    @Override
    public Observable<ShareVideoInfoResponse> getShareVideoInfo2(long yyid,
                                                                long anchorId,
                                                                int status,
                                                                long roomId,
                                                                String uploadId,
                                                                String fileName) {
        ShareVideoInfoRequest request = new ShareVideoInfoRequest();
        request.yyid = yyid;
        request.roomId = roomId;
        request.status = status;
        request.anchorId = anchorId;
        request.uploadId = uploadId;
        request.fileName = fileName;
        // The fields must all be set before this line, because the encrypted body is made from the
        // request's string form at this point.
        String body = AESUtil.encrypt(CommonUtil.getAesKey(request.getKeyType()),request.toString());
        return RetrofitManager.get(LivingRoomReportService.class)
                .getShareVideoInfo(body, RegionProvider.getRegionCode(), AppProvider.getInstance().getLanguage(), RegionProvider.getCountryCode())
                .retry(3)
                .map(new HttpResultFunc<ShareVideoInfoResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> deleteShareVideo(String clipId) {
        // No field of this request is set. The clip id travels as a separate argument to
        // updateUploadStatus, not inside the encrypted body.
        UpdateUploadStatusRequest request = new UpdateUploadStatusRequest();
        String body = AESUtil.encrypt(CommonUtil.getAesKey(request.getKeyType()),request.toString());
        return RetrofitManager.get(LivingRoomReportService.class)
                .updateUploadStatus(body,clipId)
                .retry(3)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> submitShareVideo(long anchorId, long yyid, String briefText) {
        VideoDotRequest request = new VideoDotRequest();
        request.setAnchorId(anchorId);
        request.setYyid(yyid);
        request.setBriefText(briefText);
        String body = AESUtil.encrypt(CommonUtil.getAesKey(request.getKeyType()),request.toString());
        // Unlike the other two calls, this one passes the key type alongside the body and has no
        // retry, so a single failure reaches the subscriber.
        return RetrofitManager.get(DataReportingService.class)
                .reportClipFinish(request.getKeyType(), body)
                .map(new HttpResultFunc<CommonResponseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
