/*
 * Wraps the report endpoints of LivingRoomReportService as RxJava chains for a screen hosted in a
 * fragment. Each chain gets the service from the shared RetrofitManager and maps the reply through
 * HttpResultFunc. It then ties the stream to the fragment lifecycle until DESTROY and applies
 * RxThreadComposeUtil's schedulers. The upload step sends raw image bytes to a given URL and turns
 * an HTTP 200 reply into an UploadResultBean whose URL has lost its query. Methods that return an
 * Observable send nothing until the caller subscribes, while reportBarrage2 and getReportReasons
 * subscribe the given Observer at once.
 */
package com.dallevex.nimo.livingroom.model.impl;

import com.dallevex.nimo.repository.living_room.bean.UploadResultBean;
import com.dallevex.nimo.livingroom.model.ILivingRoomReportModel;
import com.dallevex.nimo.livingroom.serviceapi.api.LivingRoomReportService;
import com.dallevex.nimo.livingroom.serviceapi.request.BarrageReportRequest;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.livingroom.serviceapi.request.RoomReportRequest;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.ReportResponse;
import com.dallevex.nimo.repository.account.bean.S3PresignedBean;
import com.dallevex.nimo.usersystem.serviceapi.request.S3PreSignedRequest;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;
import huya.com.network.exception.ServerException;
import huya.com.network.manager.RetrofitManager;
import huya.com.network.rx.HttpResultFunc;
import huya.com.network.rx.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * livingRoom 直播间举报 model 实现
 */
public class LivingRoomReportModelImpl implements ILivingRoomReportModel {

    /**
     * Asks for a presigned upload target for report images, sent only once the returned Observable
     * is subscribed.
     */
    @Override
    public Observable<S3PresignedBean> getS3PresignedUrl(RxFragmentLifeManager lifeManager, S3PreSignedRequest s3PrepareUploadReq) {
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .getS3PreSignedUrlForReport(s3PrepareUploadReq)
                .map(new HttpResultFunc<S3PresignedBean>())
                .compose((lifeManager.bindUntilEvent(FragmentEvent.DESTROY)))
                .compose(RxThreadComposeUtil.applySchedulers());
    }

    @Override
    public Observable<UploadResultBean> uploadReportImage(RxFragmentLifeManager lifeManager, final String imageUrl, byte[] imageBytes) {
        // The whole byte array becomes the request body, so its length sets the size of the
        // upload.
        RequestBody requestBody = RequestBody.create(MediaType.parse(""), imageBytes);
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class).uploadImage(imageUrl, requestBody)
                .map(new HttpResultFunc<Response<ResponseBody>>())
                .map(new Function<Response<ResponseBody>, UploadResultBean>() {
                    // Runs once per reply that came through HttpResultFunc and picks between a
                    // result bean and an error.
                    @Override
                    public UploadResultBean apply(@NonNull Response<ResponseBody> responseBody) throws Exception {
                        // Only status 200 counts as success, so 201 and 204 take the error branch,
                        // and so does a null reply.
                        if (responseBody != null && responseBody.code() == 200) {
                            UploadResultBean uploadResultBean = new UploadResultBean();
                            // The full URL is stored first and kept as is when it has no query,
                            // and the lines below may overwrite it.
                            uploadResultBean.setImageUrl(imageUrl);
                            // The result URL is imageUrl with its query removed, e.g.
                            // "a/b.jpg?sig=1" becomes "a/b.jpg". If there is no '?', the URL stays
                            // imageUrl itself.
                            int index = imageUrl.indexOf('?');
                            // The '>= 0' test also matches a '?' in the first position, which cuts
                            // the URL down to nothing.
                            if(index>=0){
                                uploadResultBean.setImageUrl(imageUrl.substring(0, index));
                            }

                            return uploadResultBean;
                        } else {
                            // A throw inside map reaches the subscriber as onError, so the caller
                            // gets a ServerException instead of an UploadResultBean.
                            throw new ServerException(59999);
                        }
                    }
                })
                .compose(lifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * Sends the report itself. Here the lifecycle binding comes before the HttpResultFunc map,
     * while the presign and upload chains put it after.
     */
    @Override
    public Observable<ReportResponse> reportRoom(RxFragmentLifeManager lifeManager, RoomReportRequest reportRequest) {
        return RetrofitManager
                .getInstance()
                .get(LivingRoomReportService.class)
                .reportLivingRoom(reportRequest)
                .compose(lifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.applySchedulers());
    }


    /**
     * Subscribes at once with the caller's Observer and returns nothing. The request can be
     * stopped early only through the Disposable the Observer receives in onSubscribe, or by the
     * DESTROY binding.
     */
    @Override
    public void reportBarrage2(RxFragmentLifeManager fragmentLifeManager, BarrageReportRequest request, Observer<ReportResponse> observer) {
        RetrofitManager.getInstance().get(LivingRoomReportService.class).reportBarrage(request)
                .compose(fragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReportResponse>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Loads the report reasons in the same way as reportBarrage2: it subscribes here and delivers
     * results and errors to the given Observer.
     */
    @Override
    public void getReportReasons(RxFragmentLifeManager fragmentLifeManager, ReportReasonRequest reportReasonRequest, Observer<ReasonResponse> observer) {
        RetrofitManager.getInstance().get(LivingRoomReportService.class).getReportReason(reportReasonRequest)
                .compose(fragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new HttpResultFunc<ReasonResponse>())
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(observer);
    }
}
