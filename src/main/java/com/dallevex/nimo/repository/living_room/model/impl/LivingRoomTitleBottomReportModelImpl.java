/*
 * Turns the living-room report endpoints into Rx observables: fetching a pre-signed S3 URL,
 * uploading image bytes to a URL, fetching report reasons and submitting a room report. Each
 * method gets LivingRoomReportService through RetrofitManager, maps the reply with HttpResultFunc
 * and then applies the thread switch. The upload is the only call that reads the HTTP status
 * itself, and it builds the image address from the URL it was given rather than from the reply
 * body.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomTitleBottomReportModel;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.mine.request.S3PreSignedRequest;

import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Each call is subscribed on Schedulers.io() and delivers its result on the Android main thread, so
 * callers may touch views in onNext.
 */
public class LivingRoomTitleBottomReportModelImpl implements ILivingRoomTitleBottomReportModel {

    @Override
    public Observable getS3PreSignedUrl(S3PreSignedRequest s3PreSignedRequest) {
        // The returned Observable is raw-typed, so its element type is not checked at compile
        // time; it emits the value HttpResultFunc maps the reply to.
        return RetrofitManager.get(LivingRoomReportService.class)
                .getS3PreSignedUrlForReport(s3PreSignedRequest)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable uploadReportImage(String url, byte[] data) {
        // The whole array goes out as a single request body; a null data throws here, on the
        // calling thread, before any network work starts.
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), data);
        return RetrofitManager.get(LivingRoomReportService.class)
                .uploadImage(url, requestBody)
                .map(new HttpResultFunc<retrofit2.Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    @Override
                    public UploadResultBean apply(retrofit2.Response<ResponseBody> response) throws Exception {
                        // 返回码正确时，根据上传的地址截取图片地址
                        if (response != null && response.code() == 200) {
                            UploadResultBean uploadResultBean = new UploadResultBean();
                            // The image address is the upload URL minus its query string, e.g.
                            // "dir/img.jpg?sig=abc" gives "dir/img.jpg". If there is no '?', the
                            // image URL is the upload URL itself.
                            int dex = url.indexOf('?');
                            String result = url;
                            if(dex >= 0) {
                                result = url.substring(0,dex);
                            }
                            uploadResultBean.setImageUrl(result);
                            return uploadResultBean;
                        }
                        // Throwing inside map turns a null or non-200 reply into onError, which is
                        // delivered on the main thread just like a success.
                        throw new ServerException(59999);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getReportReason(ReportReasonRequest reportReasonRequest) {
        // Same pipeline as getS3PreSignedUrl, sending the reasons request as given.
        return RetrofitManager.get(LivingRoomReportService.class)
                .getReportReason(reportReasonRequest)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable reportLivingRoom(RoomReportRequest roomReportRequest) {
        // Same pipeline again; the caller's report request is sent unchanged.
        return RetrofitManager.get(LivingRoomReportService.class)
                .reportLivingRoom(roomReportRequest)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
