/*
 * Sends living-room report traffic through LivingRoomReportService from RetrofitManager: it
 * fetches a pre-signed S3 URL, uploads an image, loads report reasons, and reports a barrage
 * message or a whole room. Every call maps the response with HttpResultFunc, subscribes on io and
 * delivers on the main thread; the class keeps no state. uploadReportImage sends bytes to a URL
 * the caller supplies and, on success, returns that URL without its query string.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomReportModel;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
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

public class LivingRoomReportModelImpl implements ILivingRoomReportModel {

    /**
     * Requests a pre-signed URL for a report upload, passing preUrlRequest through unchanged.
     */
    @Override
    public Observable getS3PreSignedUrl(S3PreSignedRequest preUrlRequest) {
        LivingRoomReportService service = RetrofitManager.get(LivingRoomReportService.class);
        return service.getS3PreSignedUrlForReport(preUrlRequest)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps imageData in a RequestBody and sends it to url exactly as given, including any query
     * string.
     */
    @Override
    public Observable uploadReportImage(String url, byte[] imageData) {
        RequestBody fileImage = RequestBody.create(MediaType.parse(""), imageData);

        LivingRoomReportService service = RetrofitManager.get(LivingRoomReportService.class);
        return service.uploadImage(url, fileImage)
                .map(new HttpResultFunc<>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    @Override
                    public UploadResultBean apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                        // Only an exact 200 counts as success. Any other status, or a null
                        // response, throws ServerException(59999), which the subscriber receives
                        // as onError.
                        if (responseBodyResponse != null && responseBodyResponse.code() == 200) {
                            UploadResultBean bean = new UploadResultBean();
                            // Cuts at the first '?', so "bucket/a.png?sig=1" becomes
                            // "bucket/a.png"; a URL without '?' is kept whole.
                            int index = url.indexOf('?');
                            String cleanUrl = (index >= 0) ? url.substring(0, index): url;
                            bean.setImageUrl(cleanUrl);
                            return bean;
                        } else {
                            throw new ServerException(59999);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same shape as getS3PreSignedUrl: one service call mapped by HttpResultFunc, with the request
     * passed through unchanged.
     */
    @Override
    public Observable getReportReason(ReportReasonRequest request) {
        LivingRoomReportService service = RetrofitManager.get(LivingRoomReportService.class);
        return service.getReportReason(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a barrage report through the same HttpResultFunc mapping and thread switch.
     */
    @Override
    public Observable reportBarrage(BarrageReportRequest request) {
        LivingRoomReportService service = RetrofitManager.get(LivingRoomReportService.class);
        return service.reportBarrage(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a whole-room report the same way.
     */
    @Override
    public Observable reportLivingRoom(RoomReportRequest request) {
        LivingRoomReportService service = RetrofitManager.get(LivingRoomReportService.class);
        return service.reportLivingRoom(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
